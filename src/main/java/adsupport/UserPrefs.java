/*
 * Reads and writes ad, counter, trial and subscription flags in the preferences file named by
 * MySharedPreferences.PREFS_NAME, so its premiumFlag and secondDialog keys are read here too. Each
 * setter writes with apply, which saves to disk asynchronously.
 */
package adsupport;

import android.content.Context;
import android.content.SharedPreferences;

import app.prefs.MySharedPreferences;

/**
 * The user's ad and trial state, in the same file as MySharedPreferences.
 */
public class UserPrefs {
    private final SharedPreferences prefs;

    public UserPrefs(Context context) {
        this.prefs = context.getSharedPreferences(MySharedPreferences.PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void setAdsDisplayed(boolean displayed) {
        prefs.edit().putBoolean("adsDisplayed", displayed).apply();
    }

    /**
     * Zero until a counter has been stored.
     */
    public int getCounter() {
        return prefs.getInt("counter", 0);
    }

    public void setCounter(int counter) {
        prefs.edit().putInt("counter", counter).apply();
    }

    /** Set when the trial paywall is offered; read back as isTrialUsed. */
    public boolean isTrialFlag() {
        return prefs.getBoolean("trialFlag", false);
    }

    public void setTrialFlag(boolean trial) {
        prefs.edit().putBoolean("trialFlag", trial).apply();
    }

    /**
     * Reads the same trialFlag key as isTrialFlag, so the two never differ.
     */
    public boolean isTrialUsed() {
        return isTrialFlag();
    }

    public void setSubscriptionFlag(boolean flag) {
        prefs.edit().putBoolean("subscriptionFlag", flag).apply();
    }

    /**
     * The result is boxed but never null, since getBoolean falls back to false.
     */
    public Boolean isPremium() {
        return prefs.getBoolean(MySharedPreferences.PREMIUM_FLAG, false);
    }

    /**
     * Reads the secondDialog key that MySharedPreferences.setSecondDialogFlag writes.
     */
    public boolean getSecondTime() {
        return prefs.getBoolean(MySharedPreferences.SECOND_DIALOG, false);
    }
}
