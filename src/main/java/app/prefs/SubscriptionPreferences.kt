/*
 * Wraps a private preferences file named SubscriptionLocal, with typed reads that take the
 * caller's default and one setter per subscription field, each writing under a key from
 * PreferenceKeys. Setters use apply, so the new value is visible to reads at once while the disk
 * write happens in the background.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

class SubscriptionPreferences(private val mContext: Context) {
    /**
     * Opened once per instance; MODE_PRIVATE keeps the file private to this app.
     */
    private val preferences: SharedPreferences = mContext.getSharedPreferences("SubscriptionLocal", Context.MODE_PRIVATE)

    fun readBoolean(key: String, default: Boolean) = preferences.getBoolean(key, default)
    /**
     * getBoolean and getLong throw ClassCastException if the key holds a value of another type,
     * for example an Int stored under a key read as Long.
     */
    fun readLong(key: String, default: Long) = preferences.getLong(key, default)
    /**
     * A missing key returns the non-null default, so the !! fails only if getString itself yields
     * null for a present key.
     */
    fun readString(key: String, default: String): String = preferences.getString(key, default)!!

    /**
     * Each setter opens its own editor, so setting several fields makes several separate apply
     * calls rather than one batched write.
     */
    fun setCode(code: String) = preferences.edit().putString(PreferenceKeys.Companion.getCodeKey(), code).apply()
    fun setTimestamp(timestamp: Long) = preferences.edit().putLong(PreferenceKeys.Companion.getTimestampKey(), timestamp).apply()
    fun setBasePrice(price: String) = preferences.edit().putString(PreferenceKeys.Companion.getBasePriceKey(), price).apply()
    fun setBaseTrial(trial: String) = preferences.edit().putString(PreferenceKeys.Companion.getBaseTrialKey(), trial).apply()
    fun setPromoPrice(price: String) = preferences.edit().putString(PreferenceKeys.Companion.getPromoPriceKey(), price).apply()
    fun setTrialEnd(timestamp: Long) = preferences.edit().putLong(PreferenceKeys.Companion.getTrialEndKey(), timestamp).apply()
    fun setPromoTrial(trial: String) = preferences.edit().putString(PreferenceKeys.Companion.getPromoTrialKey(), trial).apply()
    fun setDiscountPrice(price: String) = preferences.edit().putString(PreferenceKeys.Companion.getDiscountPriceKey(), price).apply()
    fun setDiscountTrial(trial: String) = preferences.edit().putString(PreferenceKeys.Companion.getDiscountTrialKey(), trial).apply()
    /**
     * Logs the flag before storing it, so the log shows every attempted change, including ones
     * that leave the stored value the same.
     */
    fun setSubscribed(subscribed: Boolean) {
        Log.d("ProcessOfSub", "clickEventExperiment1: in set Subscription of base sub and set is subscribe or not = " + subscribed)
        preferences.edit().putBoolean(
            PreferenceKeys.Companion.getSubscribedKey(), subscribed
        ).apply()
    }

    fun setLastCheck(lastCheck: Long) = preferences.edit().putLong(PreferenceKeys.Companion.getLastCheckKey(), lastCheck).apply()
}
