package app.status

/**
 * What the splash and the paywall report of the ads and the purchase, for this process.
 */
object AdStatus {
    @JvmStatic
    val instance: AdStatus
        get() = this

    private var adsEnabled = false
    private var subscribed = false
    private var loaded = false
    private var showing = false
    private var purchased = false

    fun setAdsEnabled(enabled: Boolean) {
        adsEnabled = enabled
    }

    fun setSubscribed(value: Boolean) {
        subscribed = value
    }

    fun setLoaded(value: Boolean) {
        loaded = value
    }

    fun setShowing(value: Boolean) {
        showing = value
    }

    fun setPurchased(value: Boolean) {
        purchased = value
    }
}
