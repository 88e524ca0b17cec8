package com.example.basemodule.base.utils

import g.a.a.a.ads.AdState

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

    /** Shared with AdState.adFlag: one flag under both names. */
    @JvmStatic
    var adFlag: Boolean?
        get() = AdState.adFlag
        set(value) {
            AdState.adFlag = value
        }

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
