/*
 * Starts the Mobile Ads SDK with the given context and an empty completion callback.
 */
package adsupport

import android.content.Context
import com.google.android.gms.ads.MobileAds

/**
 * Starts the ad SDK.
 */
object AdHelper {

    fun initialize(context: Context) {
        MobileAds.initialize(context) { }
    }
}
