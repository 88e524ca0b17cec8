/*
 * Robolectric tests of the app's ads: the app-open ad on the splash, the interstitial shown before
 * a home card opens its screen, the native ad in the home frame, no ads for a subscriber or while
 * offline, and AdConfig's ids against the ad library's database. The Application loads lazily and
 * AppRun.freshProcess() runs before and after each test. Static ad state is therefore cleared
 * before the Application exists, and again once the test ends. home() builds the main screen,
 * waits past the card debounce and drops intents started during setup.
 */
package cynevex.sound.effects.musicmixplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.config.AdConfig;
import app.prefs.MySharedPreferences;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.solvetor.animation.maker.video.effect.myadslibrary.kotlin.db.AppDatabase;
import com.solvetor.animation.maker.video.effect.myadslibrary.kotlin.db.AppIdModel;
import cynevex.sound.effects.musicmixplayer.Activity.Activity_MainActivity;
import cynevex.sound.effects.musicmixplayer.Activity.Activity_RingtoneTune;
import cynevex.sound.effects.musicmixplayer.Activity.activity_Splash_Screen;
import cynevex.sound.effects.musicmixplayer.Ads.AppOpenManager;
import app.ads.InterstitialAdManager;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowNetworkInfo;

import subscription.prefs.SubscriptionChecker;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AdsTest {

    @Before
    @After
    public void freshProcess() throws Exception {
        AppRun.freshProcess();
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void onALaterDayTheSplashShowsTheAppOpenAdAndItsListenerGoesHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MySharedPreferences prefs = new MySharedPreferences(app);
        prefs.setPremiumDialogFirstTime(true);
        // The first-open date is set to yesterday: now minus 86,400,000 ms, which is 24 h, in
        // dd/MM/yyyy format. The splash therefore sees a later day than the first.
        prefs.setFirstOpenDate(new SimpleDateFormat("dd/MM/yyyy").format(new Date(System.currentTimeMillis() - 86_400_000L)));
        prefs.setSecondDialogFlag(true);
        // AppRun.launch() starts the manifest's launcher; the cast fails if that is not the
        // splash.
        activity_Splash_Screen splash = (activity_Splash_Screen) AppRun.launch();
        AppOpenManager appOpenManager = splash.getAppOpenManager();

        // Runs main-looper tasks one at a time, up to 100, and stops as soon as the ad shows. The
        // state during the ad can then be checked before idle() runs the rest.
        for (int i = 0; i < 100 && !appOpenManager.isShowingAd(); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(appOpenManager.isShowingAd());
        // The ad-allowed preference is true while the ad is up. After the remaining tasks run, the
        // ad is no longer showing and the preference is false.
        assertTrue(prefs.isAdAllowed());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(appOpenManager.isShowingAd());
        assertFalse(prefs.isAdAllowed());
        // The hand-off to the main screen is delayed by 500 ms after the ad.
        idleFor(500);
        assertEquals(Activity_MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    private static Activity home() {
        Activity home = Robolectric.buildActivity(Activity_MainActivity.class).setup().get();
        // The host's clock starts at boot; a device has been up longer than the cards' 2 s debounce.
        idleFor(2000);
        // Clears intents queued during setup, so a test sees only what its own taps start.
        shadowOf(home).clearNextStartedActivities();
        return home;
    }

    @Test
    public void anInterstitialShowsOnACardTapAndThenItsScreenOpens() {
        Activity home = home();
        assertNotNull(InterstitialAdManager.Companion.getInterstitial());

        home.findViewById(R.id.ringtone).performClick();
        // The tap starts nothing right away; the interstitial is shown first.
        assertNull(shadowOf(home).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        // Once the looper idles, the card's screen has started and the interstitial has been used
        // up, leaving none held.
        assertEquals(Activity_RingtoneTune.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertNull(InterstitialAdManager.Companion.getInterstitial());
    }

    @Test
    public void aNativeAdFillsTheHomeFrame() {
        Activity home = home();
        FrameLayout frame = home.findViewById(R.id.frameAdsLayouts);

        assertEquals(View.VISIBLE, frame.getVisibility());
        // The placeholder image is hidden once a native ad is put in the frame.
        assertEquals(View.GONE, home.findViewById(R.id.home_img).getVisibility());
        NativeAdView adView = (NativeAdView) frame.getChildAt(0);
        assertFalse(((TextView) adView.getHeadlineView()).getText().toString().isEmpty());
    }

    /**
     * No ad state at all: placeholder visible, frame empty, no interstitial held.
     */
    private static void assertNoAdOnHome(Activity home) {
        assertEquals(View.VISIBLE, home.findViewById(R.id.home_img).getVisibility());
        assertEquals(0, ((FrameLayout) home.findViewById(R.id.frameAdsLayouts)).getChildCount());
        assertNull(InterstitialAdManager.Companion.getInterstitial());
    }

    @Test
    public void noAdLoadsForASubscriber() {
        // Set before home() builds the activity, so the screen sees a subscriber from its first
        // load.
        SubscriptionChecker.putBoolean(RuntimeEnvironment.getApplication(), "subscribed", true);

        assertNoAdOnHome(home());
    }

    @Test
    public void offlineNoAdLoadsUntilTheNetworkReturns() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network reads as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity home = home();
        assertNoAdOnHome(home);

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The connectivity broadcast makes the app retry. 200 ms of looper time lets both the
        // native ad and the interstitial load.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idleFor(200);
        assertEquals(1, ((FrameLayout) home.findViewById(R.id.frameAdsLayouts)).getChildCount());
        assertNotNull(InterstitialAdManager.Companion.getInterstitial());
    }

    @Test
    public void adConfigHandsOutTheIdsTheLibraryHoldsForApp885() {
        Application app = RuntimeEnvironment.getApplication();
        Map<Integer, String> ids = new HashMap<>();
        // Maps each categoryId to its googleId for the rows stored under 885. A later row with the
        // same category overwrites an earlier one.
        for (AppIdModel row : AppDatabase.getInstance(app).appIdDao().getAppIds(885)) {
            ids.put(row.categoryId, row.googleId);
        }
        AdConfig config = AdConfig.getInstance();

        // Without rows, each comparison below would be null against null and pass; this check
        // rules that out.
        assertNotNull(ids.get(7));
        assertEquals(ids.get(1), config.getAdmobBannerId());
        assertEquals(ids.get(2), config.interstitialId());
        assertEquals(ids.get(3), config.getAdmobId());
        assertEquals(ids.get(7), config.appOpenId());
        assertEquals(ids.get(9), config.getAdxId());
        assertEquals(ids.get(10), config.getTestAdUnitId());
        assertEquals(ids.get(12), config.getAdxBannerId());
    }
}
