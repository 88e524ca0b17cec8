/*
 * Robolectric tests of the two paywall activities against the fake billing store TestStores.
 * reset() runs before and after every test, so no test sees another's repository, interstitial or
 * store state. Tests first check the prices the paywalls read from billing. They then drive a
 * purchase through the unlock layout and check the results: the "subscribed" flag in
 * SubscriptionChecker, the activity result, the subscription rows in the Application's local data
 * source, and whether an interstitial can still load. The last test covers how the close button
 * behaves for each "AppOpen" source.
 */
package cynevex.sound.effects.musicmixplayer.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import app.data.Subscription;
import app.repository.SubscriptionRepository;
import com.android.billingclient.api.TestStores;
import com.valrero.vision.subscription.AppSubscription;
import cynevex.sound.effects.musicmixplayer.R;
import app.ads.InterstitialAdManager;
import subscription.prefs.SubscriptionChecker;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionPaywallTest {
    /**
     * The cast requires the test Application to be an AppSubscription; otherwise the field
     * initialiser throws before any test runs.
     */
    private final AppSubscription app = (AppSubscription) RuntimeEnvironment.getApplication();

    @Before
    @After
    public void reset() throws Exception {
        // Process singletons: the repository made for another test's Application, the held interstitial, the store.
        Field instance = SubscriptionRepository.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Clears the static field, so the next repository lookup builds an instance for the
        // Application of the current test.
        instance.set(null, null);
        InterstitialAdManager.Companion.setInterstitial(null);
        TestStores.reset();
    }

    /**
     * Polls up to 1000 times. Each round idles the main looper, so posted LiveData updates are
     * delivered, then sleeps 10 ms for work running elsewhere. That gives roughly 10 s of wall
     * time before the final assert fails.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The "AppOpen" extra names the caller; the close and purchase paths depend on it.
     */
    private static Intent from(String source) {
        return new Intent(RuntimeEnvironment.getApplication(), SubscriptionBackgroundActivity.class).putExtra("AppOpen", source);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void trialPaywallShowsTheMonthlyPriceFromBilling() {
        SubscriptionBackgroundActivity activity = Robolectric.buildActivity(SubscriptionBackgroundActivity.class, from("SplashScreen")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The monthly price from billing is shown with a "/Month." suffix.
        assertEquals("$4.99/Month.", text(activity, R.id.textPrice));
        assertEquals("Continue", text(activity, R.id.txt_unlock_kriadl));
    }

    @Test
    public void plansPaywallShowsBothPricesAndTheYearlyPerMonth() {
        SubscriptionActivity activity = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("$4.99", text(activity, R.id.txt_monthly_price));
        assertEquals("$4.99", text(activity, R.id.txt_yearly_price));
        // The fake prices both plans at $4.99. Per month that is 4.99 / 12 = 0.4158, which appears
        // as "$0.42".
        assertEquals("$0.42/month as BEST price", text(activity, R.id.txt_year_bottom));
        assertEquals("Continue", text(activity, R.id.txt_unlock_kriadl));
    }

    @Test
    public void unpaidPurchaseLeavesTheUserUnsubscribedWithAds() {
        // The returned list records the product ids of the purchase flows launched; no purchase is
        // completed as paid.
        List<String> opened = TestStores.unpaidNotingFlows();
        SubscriptionBackgroundActivity activity = Robolectric.buildActivity(SubscriptionBackgroundActivity.class, from("BaseActivity")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The background paywall offers the monthly plan, as the assertion below shows.
        activity.findViewById(R.id.mCLUnlockLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("subscribe_monthly_cynevex"), opened);
        assertFalse(SubscriptionChecker.getBoolean(activity, "subscribed", false));
        assertFalse(activity.isFinishing());
        // The paywall's interstitial stays ready for its close button.
        assertNotNull(InterstitialAdManager.Companion.getInterstitial());
    }

    @Test
    public void paidYearlyPurchaseSubscribesStoresTheRowAndStopsAds() throws Exception {
        // The returned list holds the products the fake store reports as owned; a paid purchase
        // adds its id to it.
        List<String> owned = TestStores.paid();
        SubscriptionActivity activity = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        LiveData<List<Subscription>> rows = app.getLocalDataSource().getSubscriptions();
        // A no-op observer keeps the LiveData active, so its value is computed and updated for
        // later getValue() calls.
        rows.observeForever(list -> { });
        shadowOf(Looper.getMainLooper()).idle();

        // Selecting the yearly plan must come before the unlock tap, or the default plan would be
        // bought.
        activity.findViewById(R.id.mCLYearLayout).performClick();
        activity.findViewById(R.id.mCLUnlockLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("subscribe_yearly_cynevex"), owned);
        assertTrue(SubscriptionChecker.getBoolean(activity, "subscribed", false));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("isSubScribe", false));
        // The stored row arrives asynchronously, so this waits for it instead of asserting at
        // once.
        waitFor(() -> rows.getValue() != null && rows.getValue().size() == 1);
        assertEquals("subscribe_yearly_cynevex", rows.getValue().get(0).getSku());
        assertTrue(rows.getValue().get(0).isPurchased());
        // Once subscribed, a load request leaves no interstitial held.
        InterstitialAdManager.Companion.getInstance().loadInterstitial(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(InterstitialAdManager.Companion.getInterstitial());
    }

    @Test
    public void storedSubscriptionsAreKeptAndMergedWithPlayPurchases() throws Exception {
        Subscription monthly = new Subscription();
        monthly.setSku("subscribe_monthly_cynevex");
        // Stored as a purchased monthly row with token "old", next to an unpurchased yearly row.
        monthly.setPurchaseToken("old");
        monthly.setPurchased(true);
        Subscription yearly = new Subscription();
        yearly.setSku("subscribe_yearly_cynevex");
        app.getLocalDataSource().updateSubscriptions(List.of(monthly, yearly));
        LiveData<List<Subscription>> merged = app.getRepository().getSubscriptionMerged();
        merged.observeForever(list -> { });
        // Waits until both stored rows show up in the merged LiveData, before any store purchase
        // exists.
        waitFor(() -> merged.getValue() != null && merged.getValue().size() == 2);

        // Play lists the yearly plan only: the monthly row loses its entitlement, the yearly one gains it.
        TestStores.paid().add("subscribe_yearly_cynevex");
        // Building the plans paywall is what makes the repository compare the stored rows with the
        // store's purchases in this test.
        Robolectric.buildActivity(SubscriptionActivity.class).setup();

        LiveData<List<Subscription>> rows = app.getLocalDataSource().getSubscriptions();
        rows.observeForever(list -> { });
        // Rows keep the stored order, monthly then yearly. The wait ends only once the yearly row
        // is marked purchased.
        waitFor(() -> rows.getValue() != null && rows.getValue().size() == 2 && rows.getValue().get(1).isPurchased());
        assertEquals("subscribe_monthly_cynevex", rows.getValue().get(0).getSku());
        assertFalse(rows.getValue().get(0).isPurchased());
        // The fake store's token is "token-" followed by the product id, and it replaces the
        // stored row's token.
        assertEquals("token-subscribe_yearly_cynevex", rows.getValue().get(1).getPurchaseToken());
    }

    @Test
    public void closeLeadsOnAsTheAppOpenExtraSays() {
        // From the splash, an unsubscribed user sees the paywall's interstitial and then the main screen.
        SubscriptionBackgroundActivity splash = Robolectric.buildActivity(SubscriptionBackgroundActivity.class, from("SplashScreen")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        splash.findViewById(R.id.iv_closeV4).performClick();
        // Closing first shows a dialog. After 2 s the main screen starts and the paywall finishes.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Activity_MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // From the settings, back to them once the ad is closed.
        SubscriptionBackgroundActivity settings = Robolectric.buildActivity(SubscriptionBackgroundActivity.class, from("SettingsActivity")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.iv_closeV4).performClick();
        // From settings the paywall stays open while the ad shows. It then finishes without
        // starting anything, which returns to the screen underneath.
        assertFalse(settings.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(settings.isFinishing());
        assertNull(shadowOf(settings).getNextStartedActivity());

        // After a purchase, the paywall leaves at once.
        SubscriptionBackgroundActivity purchased = Robolectric.buildActivity(SubscriptionBackgroundActivity.class, from("onPurchases")).setup().get();
        // With "onPurchases" the activity is already finishing at the end of setup, before any
        // tap.
        assertTrue(purchased.isFinishing());
    }
}
