/*
 * Start-path tests that run MyAppClass and the manifest's launcher through AppRun as Android
 * starts them, printing which Application and launcher started and which screen follows the
 * splash. They cover the first run reaching the paywall, a subscriber going straight home and
 * asking for microphone permission, the 2 s debounce on home cards, and the paywall shown when
 * returning from the background on the first day. They also cover the exit sheet on back. As in
 * AdsTest, the Application loads lazily and AppRun.freshProcess() clears process-wide state before
 * and after each test.
 */
package cynevex.sound.effects.musicmixplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import app.prefs.MySharedPreferences;
import com.android.billingclient.api.TestStores;
import com.example.basemodule.base.utils.AdFlags;
import cynevex.sound.effects.musicmixplayer.Activity.Activity_DJ_Mixer;
import cynevex.sound.effects.musicmixplayer.Activity.Activity_Drum_Pad;
import cynevex.sound.effects.musicmixplayer.Activity.Activity_MainActivity;
import cynevex.sound.effects.musicmixplayer.Activity.Activity_Setting;
import cynevex.sound.effects.musicmixplayer.Activity.SubscriptionBackgroundActivity;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import subscription.prefs.SubscriptionChecker;

/**
 * The start: MyAppClass and the launcher activity from the manifest, as Android starts them; the splash runs to its
 * end and the screen it opens is printed. `mvn -B -q test -Dtest=AppStartTest` is the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppStartTest {

    @Before
    @After
    public void freshProcess() throws Exception {
        AppRun.freshProcess();
    }

    private static Activity launch() throws Exception {
        Activity splash = AppRun.launch();
        System.out.println("Started " + splash.getApplication().getClass().getSimpleName() + " and the launcher "
                + splash.getClass().getSimpleName());
        return splash;
    }

    /**
     * getShortClassName() starts with "." when the class is inside the app package, so
     * substring(1) drops that dot. The screen is then built with the same intent, extras included.
     */
    private static Activity show(Intent next) throws Exception {
        System.out.println("After the splash: " + next.getComponent().getShortClassName().substring(1)
                + (next.hasExtra("AppOpen") ? " (AppOpen=" + next.getStringExtra("AppOpen") + ")" : ""));
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
    }

    @Test
    public void firstRunGoesThroughTheAdStepToThePaywall() throws Exception {
        Activity splash = launch();
        Intent next = AppRun.afterSplash(splash);

        assertEquals(SubscriptionBackgroundActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SplashScreen", next.getStringExtra("AppOpen"));
        assertTrue(splash.isFinishing());
        show(next);
        // Reads the Application's private callback list to count how often the Application itself
        // is registered.
        List<?> callbacks = ReflectionHelpers.getField(splash.getApplication(), "mActivityLifecycleCallbacks");
        // Exactly one registration, even after both the splash and the paywall have run.
        assertEquals(1, Collections.frequency(callbacks, splash.getApplication()));
    }

    @Test
    public void subscribedGoesStraightHome() throws Exception {
        // The store owns the monthly plan and the local flag is set, so both sources agree on the
        // subscription.
        TestStores.paid().add("subscribe_monthly_cynevex");
        SubscriptionChecker.putBoolean(RuntimeEnvironment.getApplication(), "subscribed", true);
        Activity splash = launch();
        Intent next = AppRun.afterSplash(splash);

        assertEquals(Activity_MainActivity.class.getName(), next.getComponent().getClassName());
        Activity home = show(next);
        // Only the latest permission request is checked, and it must include RECORD_AUDIO.
        assertTrue(Arrays.asList(shadowOf(home).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.RECORD_AUDIO));
    }

    private static Activity home() {
        Activity home = Robolectric.buildActivity(Activity_MainActivity.class).setup().get();
        // The host's clock starts at boot; a device has been up longer than the cards' 2 s debounce.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        shadowOf(home).clearNextStartedActivities();
        return home;
    }

    /**
     * Returns the started class name, or null when the tap opened nothing.
     */
    private static String clickAndGetStarted(Activity home, int id) {
        home.findViewById(id).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }

    @Test
    public void cardsOpenTheirScreensOneTapInTwoSeconds() {
        Activity home = home();

        assertEquals(Activity_Drum_Pad.class.getName(), clickAndGetStarted(home, R.id.drum));
        // A second card tapped with no clock advance after the drum tap falls inside the 2 s
        // window and opens nothing. After 2 s the same card works.
        assertNull(clickAndGetStarted(home, R.id.cynevex));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Activity_DJ_Mixer.class.getName(), clickAndGetStarted(home, R.id.cynevex));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Activity_Setting.class.getName(), clickAndGetStarted(home, R.id.setting01));
    }

    @Test
    public void homeBackFromTheBackgroundOnTheFirstDayOpensThePaywall() {
        Application app = RuntimeEnvironment.getApplication();
        // Registers the startup provider and reports the main screen as the top task, as a running
        // process would.
        AppRun.startProcess(new ComponentName(app, Activity_MainActivity.class));
        new MySharedPreferences(app).setFirstOpenDate(new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
        // Sets the flag explicitly to unsubscribed; freshProcess() had left it null.
        AdFlags.setSubscribed(false);
        ActivityController<Activity_MainActivity> home = Robolectric.buildActivity(Activity_MainActivity.class).setup();
        shadowOf(home.get()).clearNextStartedActivities();

        // Pause and stop, 1 s in the background, then restart and resume stand in for the user
        // returning to the app.
        home.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        home.restart().resume();
        Intent next = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(SubscriptionBackgroundActivity.class.getName(), next.getComponent().getClassName());
        // The paywall is told it came from "BaseActivity", a source SubscriptionPaywallTest also
        // uses.
        assertEquals("BaseActivity", next.getStringExtra("AppOpen"));
    }

    @Test
    public void backShowsTheExitSheetWhoseButtonsCloseItOrLeave() {
        Activity home = home();

        home.onBackPressed();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.btnNegative).performClick();
        // The negative button only dismisses the sheet; the activity keeps running.
        assertFalse(sheet.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        // A second back shows the same sheet instance again; its positive button then finishes the
        // activity.
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.btnPositive).performClick();
        assertTrue(home.isFinishing());
    }
}
