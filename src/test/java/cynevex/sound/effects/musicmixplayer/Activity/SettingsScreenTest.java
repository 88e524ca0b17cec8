/*
 * Robolectric tests of the settings screen. Each test builds a fresh Activity_Setting through
 * open(), taps a row, and then checks one result: the next started intent, the latest dialog or
 * toast, a view's visibility, or what was written to shared preferences. tap() pairs a click with
 * reading the started intent. rate() drives the rating dialog from opening it to submitting.
 * storedRateFlag() reads back the value the rating flow persists, so a later open() can prove the
 * state survives into a new instance.
 */
package cynevex.sound.effects.musicmixplayer.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.solvetor.animation.maker.video.effect.myadslibrary.ui.MoreAppActivity;
import cynevex.sound.effects.musicmixplayer.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    /**
     * The web store listing that the rate, share and update flows all point at. The share text
     * expects it followed by two newlines.
     */
    private static final String LISTING = "https://play.google.com/store/apps/details?id=cynevex.sound.effects.musicmixplayer";

    /**
     * Each call builds a new activity through create, start and resume. A second open() therefore
     * re-reads stored preferences instead of reusing the first instance's views.
     */
    private static Activity_Setting open() {
        Activity_Setting activity = Robolectric.buildActivity(Activity_Setting.class).setup().get();
        // The premium and more-apps rows ignore taps within 2 s of the clock's start (a device's uptime is longer).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return activity;
    }

    /**
     * Returns null when the click started no activity. Each read pops the intent from the shadow's
     * queue, so a second read without a new tap would not see it again.
     */
    private static Intent tap(Activity_Setting activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Assumes the latest dialog is the one opened by this click. The dialog is returned so callers
     * can check whether submitting dismissed it.
     */
    private static Dialog rate(Activity_Setting activity, int star) {
        activity.findViewById(R.id.rateApp).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(star).performClick();
        dialog.findViewById(R.id.submit).performClick();
        return dialog;
    }

    /**
     * Yields 0 when nothing was ever stored. The tests expect 1 once any star count between one
     * and five has been submitted.
     */
    private static int storedRateFlag() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MySharedPref", Context.MODE_PRIVATE).getInt("key", 0);
    }

    @Test
    public void premiumOpensTheTrialPaywallFromSettings() {
        Intent paywall = tap(open(), R.id.premium);
        assertEquals(SubscriptionBackgroundActivity.class.getName(), paywall.getComponent().getClassName());
        // The extra records where the paywall was opened from. SubscriptionPaywallTest shows that
        // "SettingsActivity" makes the paywall finish back to this screen after its ad, rather
        // than start the main screen.
        assertEquals("SettingsActivity", paywall.getStringExtra("AppOpen"));
    }

    @Test
    public void fourOrFiveStarsOpenTheListingAndHideTheRateRowForGood() {
        Activity_Setting activity = open();
        Dialog dialog = rate(activity, R.id.star5);

        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse(LISTING), store.getData());
        // The intent is pinned to the store app's package rather than left for any handler of the
        // web URL.
        assertEquals("com.android.vending", store.getPackage());
        assertFalse(dialog.isShowing());
        assertEquals(View.GONE, activity.findViewById(R.id.rateApp).getVisibility());
        assertEquals(1, storedRateFlag());
        // A new instance also hides the row, so the hiding comes from the stored flag and not only
        // from the first activity's view state.
        assertEquals(View.GONE, open().findViewById(R.id.rateApp).getVisibility());
    }

    @Test
    public void noStarAsksForOneAndOneToThreeStarsThankWithoutTheStore() {
        Activity_Setting activity = open();
        activity.findViewById(R.id.rateApp).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Submitting without selecting a star keeps the dialog open and stores nothing.
        dialog.findViewById(R.id.submit).performClick();
        assertEquals("Please select rating", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(0, storedRateFlag());

        // Three stars still close the dialog and store the flag, exactly as five stars do, but no
        // store intent is started.
        dialog.findViewById(R.id.star3).performClick();
        dialog.findViewById(R.id.submit).performClick();
        assertEquals("Thanks for ratting", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(dialog.isShowing());
        assertEquals(View.GONE, activity.findViewById(R.id.rateApp).getVisibility());
        assertEquals(1, storedRateFlag());
    }

    @Test
    public void shareSendsTheAppLink() {
        Intent chooser = tap(open(), R.id.shareApp);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(LISTING + "\n\n", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void updateOpensTheMarketListingOrTheWebOneWithoutAStoreApp() {
        // Without activity checking, Robolectric accepts the market URI even though nothing
        // resolves it.
        assertEquals(Uri.parse("market://details?id=cynevex.sound.effects.musicmixplayer"), tap(open(), R.id.update).getData());

        Application app = RuntimeEnvironment.getApplication();
        // With checking on, starting an unresolvable intent fails. Only a browser is registered,
        // and only for the web listing, so the market URI cannot start; the assertion below shows
        // the screen then opens the https listing.
        shadowOf(app).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(LISTING)), browser);
        assertEquals(Uri.parse(LISTING), tap(open(), R.id.update).getData());
    }

    @Test
    public void moreAppsOpensTheAdLibrarysScreen() {
        Intent more = tap(open(), R.id.moreApp);
        assertEquals(MoreAppActivity.class.getName(), more.getComponent().getClassName());
        // Masking with the flag checks that single-top is set whatever other flags the intent
        // carries.
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP, more.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    @Test
    public void proLabelFollowsTheSubscribedFlag() {
        Activity_Setting free = open();
        assertEquals(View.GONE, free.findViewById(R.id.txtProUser).getVisibility());
        assertEquals(View.VISIBLE, free.findViewById(R.id.removeAds).getVisibility());

        // What a completed purchase stores (SubscriptionBackgroundActivity.kt).
        RuntimeEnvironment.getApplication().getSharedPreferences("SubscriptionLocal", Context.MODE_PRIVATE)
                .edit().putBoolean("subscribed", true).commit();
        // Built after the commit, so the activity reads the subscribed flag during setup.
        Activity_Setting paid = open();
        assertEquals(View.VISIBLE, paid.findViewById(R.id.txtProUser).getVisibility());
        // Remove-ads is made invisible, not gone, so it keeps its layout space.
        assertEquals(View.INVISIBLE, paid.findViewById(R.id.removeAds).getVisibility());
    }

    @Test
    public void backClosesTheScreen() {
        Activity_Setting activity = open();
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }
}
