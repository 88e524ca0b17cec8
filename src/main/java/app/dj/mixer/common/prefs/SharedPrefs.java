/*
 * Keeps premium and subscribed flags in the preferences file named by
 * SubscriptionChecker.PREFS_NAME. isPurchased is true when either flag is set, and each setter
 * saves with apply.
 */
package app.dj.mixer.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import subscription.prefs.SubscriptionChecker;

/**
 * Premium and subscription state in the subscription library's file, "subscribed" under the same
 * key that SubscriptionChecker reads.
 */
public class SharedPrefs {
    private final SharedPreferences prefs;

    public SharedPrefs(Context context) {
        // Both flags default to false, so a fresh install reports not purchased.
        this.prefs = context.getSharedPreferences(SubscriptionChecker.PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean isPremium() {
        return prefs.getBoolean("premium", false);
    }

    public void setPremium(boolean premium) {
        prefs.edit().putBoolean("premium", premium).apply();
    }

    public boolean isSubscribed() {
        return prefs.getBoolean("subscribed", false);
    }

    public void setSubscribed(boolean subscribed) {
        prefs.edit().putBoolean("subscribed", subscribed).apply();
    }

    /**
     * For example, premium false and subscribed true gives true.
     */
    public boolean isPurchased() {
        return isPremium() || isSubscribed();
    }
}
