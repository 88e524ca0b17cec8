package subscription.prefs

import android.content.Context

/**
 * The purchase state, kept in the subscription library's own preferences file ("SubscriptionLocal"),
 * where SubscriptionPreferences keeps it too; "subscribed" is the key every ad check reads.
 */
object SubscriptionChecker {
    const val PREFS_NAME = "SubscriptionLocal"

    @JvmStatic
    val instance: SubscriptionChecker
        get() = this

    @JvmStatic
    @JvmOverloads
    fun getBoolean(context: Context, key: String, default: Boolean = false): Boolean =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(key, default)

    @JvmStatic
    fun putBoolean(context: Context, key: String, value: Boolean) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun setBoolean(context: Context, key: String, value: Boolean) = putBoolean(context, key, value)

    @JvmStatic
    fun isSubscribed(context: Context, key: String): Boolean = getBoolean(context, key, false)
}
