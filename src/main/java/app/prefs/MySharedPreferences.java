package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import subscription.prefs.SubscriptionChecker;

/**
 * The paywall schedule's state. UserPrefs reads and writes the same file, so a value set under one
 * name is read back under the other.
 */
public class MySharedPreferences {
    public static final String PREFS_NAME = "AppPrefs";
    public static final String PREMIUM_FLAG = "premiumFlag";
    public static final String SECOND_DIALOG = "secondDialog";
    private final Context context;
    private final SharedPreferences prefs;

    public MySharedPreferences(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void setSubscribed(boolean subscribed) {
        SubscriptionChecker.putBoolean(context, "subscribed", subscribed);
    }

    public void setPremiumFlag(boolean premium) {
        prefs.edit().putBoolean(PREMIUM_FLAG, premium).apply();
    }

    public boolean getpremiumDialogFirstTime() {
        return prefs.getBoolean("premiumDialogFirstTime", false);
    }

    public void setPremiumDialogFirstTime(boolean shown) {
        prefs.edit().putBoolean("premiumDialogFirstTime", shown).apply();
    }

    /** "dd/MM/yyyy", or null before the first open. */
    public String getFirstOpenDate() {
        return prefs.getString("firstOpenDate", null);
    }

    public void setFirstOpenDate(String date) {
        prefs.edit().putString("firstOpenDate", date).apply();
    }

    public int getAppOpenCount() {
        return prefs.getInt("appOpenCount", 0);
    }

    public void setAppOpenCount(int count) {
        prefs.edit().putInt("appOpenCount", count).apply();
    }

    /** Set once the paywall has shown on a later day than the first open. */
    public boolean isFirstDialogShown() {
        return prefs.getBoolean(SECOND_DIALOG, false);
    }

    public void setSecondDialogFlag(boolean shown) {
        prefs.edit().putBoolean(SECOND_DIALOG, shown).apply();
    }

    /** While the splash waits for its app-open ad, that ad may show. */
    public boolean isAdAllowed() {
        return prefs.getBoolean("adInProgress", false);
    }

    public void setAdInProgress(boolean inProgress) {
        prefs.edit().putBoolean("adInProgress", inProgress).apply();
    }
}
