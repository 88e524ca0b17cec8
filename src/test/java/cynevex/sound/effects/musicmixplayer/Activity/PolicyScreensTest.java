/*
 * Robolectric tests that follow the plans screen's privacy and terms links into the screens they
 * open, then check what those screens show or send. Each test builds the first activity, takes the
 * intent its shadow recorded, and builds the next activity from that same intent, so the hand-off
 * works as it would on a device. Network state is set on the connectivity shadow before the
 * privacy screen is built, because that screen chooses between its web view and its offline panel.
 * reset clears the SubscriptionRepository singleton through reflection both before and after every
 * test.
 */
package cynevex.sound.effects.musicmixplayer.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import app.repository.SubscriptionRepository;
import cynevex.sound.effects.musicmixplayer.R;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PolicyScreensTest {
    /**
     * The exact address the privacy screen must load; it is compared with the web view shadow's
     * last loaded URL.
     */
    private static final String POLICY_URL = "https://privacy-policy.example/2019/03/image-crop-n-wallpaper-changer.html";

    @Before
    @After
    public void reset() throws Exception {
        // The plans screen uses the process's one repository, made for whichever test's Application came first.
        Field instance = SubscriptionRepository.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The field is static, so the target object is null; the value set is null too.
        instance.set(null, null);
    }

    @Test
    public void plansScreenOpensPrivacyWhichLoadsThePolicyPage() {
        // Online as a device is: the active network has validated internet access.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // The capabilities are attached to whichever network the shadow reports as active, so a
        // lookup through getActiveNetwork finds them.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        SubscriptionActivity plans = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        // Clicking does not launch anything; the shadow only records the intent, and
        // getNextStartedActivity removes it from the queue.
        plans.findViewById(R.id.txtPrivacyPolicy).performClick();
        Intent opened = shadowOf(plans).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), opened.getComponent().getClassName());

        // Building from the captured intent keeps any extras the plans screen put on it.
        PrivacyPolicyActivity privacy = Robolectric.buildActivity(PrivacyPolicyActivity.class, opened).setup().get();
        // Runs posted main-thread work, so the page load and the visibility changes are done
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        WebView webView = privacy.findViewById(R.id.webView);
        assertEquals(POLICY_URL, shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(View.GONE, privacy.findViewById(R.id.frameOffline).getVisibility());
    }

    @Test
    public void offlinePrivacyShowsTheOfflinePanel() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the screen sees the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        PrivacyPolicyActivity privacy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, privacy.findViewById(R.id.webView).getVisibility());
        assertEquals(View.VISIBLE, privacy.findViewById(R.id.frameOffline).getVisibility());
        // Retrying while still offline only shows a toast; the offline panel stays.
        privacy.findViewById(R.id.txtRetry).performClick();
        assertEquals("Check Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void plansScreenOpensTermsWhichSharesAndCloses() {
        SubscriptionActivity plans = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        plans.findViewById(R.id.txtTearmsCondition).performClick();
        Intent opened = shadowOf(plans).getNextStartedActivity();
        assertEquals(TermsConditionActivity.class.getName(), opened.getComponent().getClassName());

        TermsConditionActivity terms = Robolectric.buildActivity(TermsConditionActivity.class, opened).setup().get();
        terms.findViewById(R.id.btnShare).performClick();
        // Share wraps the real send intent in a chooser, and the send intent travels as the
        // chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(terms).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(terms.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text is a newline followed by a store listing address built from this app's
        // package name.
        assertEquals("\nhttps://play.google.com/store/apps/details?id=" + terms.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));

        // The back icon finishes the terms screen instead of starting another one.
        terms.findViewById(R.id.icBack).performClick();
        assertTrue(terms.isFinishing());
    }
}
