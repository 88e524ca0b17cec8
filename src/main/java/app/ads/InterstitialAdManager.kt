package app.ads

import android.app.Activity
import android.util.Log
import app.config.AdConfig
import com.example.basemodule.base.utils.AdFlags
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import subscription.prefs.SubscriptionChecker

/**
 * The interstitial ad manager. One interstitial is held for the whole process: the screens load it,
 * check it is there and show it; SubscriptionBackgroundActivity loads its own into the same holder.
 */
class InterstitialAdManager private constructor() {

    /**
     * Loads an interstitial unless one is held or loading. A subscriber gets none: some screens
     * show a held interstitial without asking again.
     */
    fun loadInterstitial(activity: Activity) {
        if (SubscriptionChecker.getBoolean(activity, "subscribed", false)) return
        if (interstitialAd != null || isLoading) return
        isLoading = true
        InterstitialAd.load(
            activity,
            AdConfig.getInstance()?.interstitialId() ?: "",
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    isLoading = false
                    interstitialAd = ad
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    isLoading = false
                    interstitialAd = null
                    Log.d(TAG, "onAdFailedToLoad: ${loadAdError.message}")
                }
            })
    }

    /**
     * Shows the held interstitial and drops it. onDismissed runs when the user closes it,
     * onFailed when there is none or it cannot show, onShown when it is on screen.
     */
    fun showInterstitial(activity: Activity, onDismissed: () -> Unit, onFailed: () -> Unit, onShown: () -> Unit) {
        val ad = interstitialAd
        if (ad == null) {
            onFailed()
            return
        }
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                AdFlags.setShowing(true)
                onShown()
            }

            override fun onAdDismissedFullScreenContent() {
                interstitialAd = null
                AdFlags.setShowing(false)
                onDismissed()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                interstitialAd = null
                AdFlags.setShowing(false)
                Log.d(TAG, "onAdFailedToShowFullScreenContent: ${adError.message}")
                onFailed()
            }
        }
        ad.show(activity)
    }

    companion object {
        private const val TAG = "InterstitialAdManager"
        private var instance: InterstitialAdManager? = null
        private var interstitialAd: InterstitialAd? = null
        private var isLoading = false

        fun getInstance(): InterstitialAdManager? {
            if (instance == null) {
                instance = InterstitialAdManager()
            }
            return instance
        }

        fun getTag(): String = TAG

        fun getInterstitial(): InterstitialAd? = interstitialAd

        fun setInterstitial(ad: InterstitialAd?) {
            interstitialAd = ad
        }
    }
}
