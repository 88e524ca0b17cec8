package com.example.basemodule.base.utils

/**
 * Ad state of the running process. isSubscribed stays null until the splash has the billing answer.
 */
object AdFlags {
    @JvmStatic
    val instance: AdFlags
        get() = this

    @JvmField
    var isInterstitialAdsOpen: Boolean = false

    @JvmStatic
    var isAdShowing: Boolean = false

    @JvmStatic
    var isSubscribed: Boolean? = null

    @JvmStatic
    var adFlag: Boolean? = false

    @JvmField
    var adSkipFlag: Boolean = false

    @JvmField
    var isAdRequested: Boolean = false

    @JvmStatic
    fun setShowing(showing: Boolean) {
        isAdShowing = showing
    }

    @JvmStatic
    fun setSubscribed(subscribed: Boolean) {
        isSubscribed = subscribed
    }

    @JvmStatic
    fun setAdFlag(flag: Boolean) {
        adFlag = flag
    }
}
