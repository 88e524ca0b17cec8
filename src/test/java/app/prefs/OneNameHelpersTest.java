/*
 * Checks that differently named preference helpers share their stored flags, so a value written
 * through one helper is read back through another. Each test uses the Robolectric application
 * context, first asserts the values start unset, then writes through one class and reads through
 * another. Further tests check the day-based trial flags and that ToastUtil produces a real toast.
 */
package app.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.Toast;

import adsupport.UserPrefs;
import app.dj.mixer.common.prefs.SharedPrefs;
import app.toast.ToastUtil;
import com.example.basemodule.base.utils.AdFlags;
import com.example.basemodule.base.utils.BaseSharedPreferences;
import subscription.prefs.SubscriptionChecker;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OneNameHelpersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void subscribedWrittenUnderOneNameIsReadUnderTheOthers() {
        // Both reads start false: SubscriptionChecker falls back to false when "subscribed" is
        // absent, and SharedPrefs.isPurchased reports the same unset state.
        assertFalse(SubscriptionChecker.getBoolean(context, "subscribed", false));
        assertFalse(new SharedPrefs(context).isPurchased());

        // Written through MySharedPreferences; the next reads go through SubscriptionChecker under
        // the key "subscribed" and through SharedPrefs, so all three helpers hold one stored
        // value.
        new MySharedPreferences(context).setSubscribed(true);

        assertTrue(SubscriptionChecker.isSubscribed(context, "subscribed"));
        assertTrue(new SharedPrefs(context).isSubscribed());
        assertTrue(new SharedPrefs(context).isPurchased());
        // isPremium stays false, so it does not follow the subscribed flag.
        assertFalse(new SharedPrefs(context).isPremium());
        // Clearing through SubscriptionChecker.setBoolean also clears what SharedPrefs reads, so
        // the link holds in both directions.
        SubscriptionChecker.setBoolean(context, "subscribed", false);
        assertFalse(new SharedPrefs(context).isSubscribed());
    }

    @Test
    public void paywallScheduleFlagsAreSharedByMySharedPreferencesAndUserPrefs() {
        MySharedPreferences prefs = new MySharedPreferences(context);
        UserPrefs user = new UserPrefs(context);
        assertFalse(user.isPremium());
        // Every flag and the first-open date start unset, so the asserts after the writes show the
        // writes and not leftover state.
        assertFalse(prefs.isFirstDialogShown() || user.getSecondTime() || user.isTrialUsed() || prefs.isAdAllowed());
        assertNull(prefs.getFirstOpenDate());

        // Each setter is read back through a differently named getter, sometimes on the other
        // class: setPremiumFlag shows in UserPrefs.isPremium, and setSecondDialogFlag in both
        // isFirstDialogShown and getSecondTime.
        prefs.setPremiumFlag(true);
        prefs.setSecondDialogFlag(true);
        prefs.setAdInProgress(true);
        user.setTrialFlag(true);
        user.setCounter(3);

        assertTrue(user.isPremium());
        assertTrue(prefs.isFirstDialogShown() && user.getSecondTime());
        assertTrue(prefs.isAdAllowed());
        assertTrue(user.isTrialUsed());
        // A fresh UserPrefs still reads 3, so the counter is stored rather than kept on the
        // instance.
        assertEquals(3, new UserPrefs(context).getCounter());
    }

    @Test
    public void dayOfTheFirstOpenDecidesOneDayOrTwoDay() {
        BaseSharedPreferences base = new BaseSharedPreferences(context);
        assertFalse(base.getoneday() || base.gettwoday());
        // Dates are stored as day/month/year text. Today gives oneday, yesterday (now minus
        // 86,400,000 ms, one day) gives twoday, and three days back gives neither.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        MySharedPreferences prefs = new MySharedPreferences(context);

        prefs.setFirstOpenDate(format.format(new Date()));
        assertTrue(base.getoneday());
        assertFalse(base.gettwoday());

        prefs.setFirstOpenDate(format.format(new Date(System.currentTimeMillis() - 86_400_000L)));
        assertFalse(base.getoneday());
        assertTrue(base.gettwoday());

        prefs.setFirstOpenDate(format.format(new Date(System.currentTimeMillis() - 3 * 86_400_000L)));
        assertFalse(base.getoneday() || base.gettwoday());
    }

    @Test
    public void toastUtilShowsARealToast() {
        // ShadowToast records the last toast shown, so its text confirms that makeErrorToast
        // builds a toast carrying the given message.
        ToastUtil.makeErrorToast(context, "Enter Your PlayList Name", Toast.LENGTH_SHORT).show();
        assertEquals("Enter Your PlayList Name", ShadowToast.getTextOfLatestToast());
    }
}
