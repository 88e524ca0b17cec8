/*
 * Loads and shows a full-screen app open ad through the Google Mobile Ads SDK. Building the
 * manager registers it for activity and process lifecycle events and starts a first load with the
 * backup ID. The loaded ad and the loading flag live in the companion object, so every instance
 * shares them. showAdIfAvailable either shows the held ad or reports completion at once and starts
 * a new load. The ad reference is cleared once the ad is dismissed or fails to show, so each later
 * show needs a fresh load.
 */
package cynevex.sound.effects.musicmixplayer.Ads

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import app.config.AdConfig
import java.util.Date

class AppOpenManagerlandscape(myApplication: Context) : LifecycleObserver,
    Application.ActivityLifecycleCallbacks {

    private val tag = "AppOpenManager"
    private var loadTime: Long = 0
    private var isAdShowing: Boolean = false
    private var application: Application? = null
    private var loadedListener: OnAdLoadedListener? = null

    init {
        // The cast needs an Application instance; passing an Activity or other Context throws
        // ClassCastException here.
        application = myApplication as Application
        application!!.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        loadAd(false, application!!)
    }

    fun setAdShowing(adShowing: Boolean) {
        isAdShowing = adShowing
    }

    fun isAdAvailable(): Boolean {
        return appOpenAd != null
    }

    companion object Companion {
        /**
         * Shared by all instances, so a second manager sees the first one's ad and its in-flight
         * load instead of starting its own.
         */
        private var appOpenAd: AppOpenAd? = null
        private var isLoadingAd = false
        private var isFullScreenShowing = false

        /** MyAppClass's name for isShowing(). */
        val isShowingAd: Boolean
            get() = isFullScreenShowing

        fun isShowing(): Boolean {
            return isFullScreenShowing
        }

        fun setShowing(showing: Boolean) {
            isFullScreenShowing = showing
        }
    }

    fun loadAd(isPrimary: Boolean, context: Context) {

        // Skips the request while a load is pending or an ad is already held, which keeps at most
        // one load running.
        if (!isLoadingAd && !isAdAvailable()) {
            isLoadingAd = true
            val adConfig: AdConfig? = AdConfig.getInstance()
            var adId = ""
            // The flag picks the primary or backup ID; if AdConfig has no instance, the ID falls
            // back to an empty string.
            if (isPrimary) {
                adId = adConfig?.adIdWithDefault() ?: ""
            } else {
                adId = adConfig?.backupAdId() ?: ""
            }
            val request: AdRequest = AdRequest.Builder().build()
            val loadCallback =
                object : AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdLoaded(ad: AppOpenAd) {
                        appOpenAd = ad
                        isLoadingAd = false

                        loadTime = Date().time
                        Log.d(tag, "onAppOpenAdLoaded: $loadTime")
                        if (loadedListener != null) {
                            loadedListener!!.onAdLoaded()
                        }
                        Log.d(tag, "NextActivity :onAppOpenAdLoaded: AppOpenmanager $loadTime")
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        isLoadingAd = false
                        appOpenAd = null
                        // Fallback runs once: a failed backup load retries with the primary ID
                        // (isPrimary true), and a failed primary load stops there without
                        // retrying.
                        if (!isPrimary) {
                            loadAd(true, context)
                        }
                        Log.d(
                            tag,
                            "onAdFailedToLoad: ================> sp ${loadAdError.message}"
                        )
                    }
                }
            // 2: landscape orientation
            AppOpenAd.load(
                context, adId, request,
                2, loadCallback
            )

        } else {
            Log.d(tag, "loadAd: ==============> <==========")

        }
    }


    /**
     * Shows the ad if one isn't already showing.
     */

    fun showAdIfAvailable(activity: Activity, onShowAdCompleteListener: OnShowAdCompleteListener) {
        // isAdShowing is per instance and set just before show(); the shared isFullScreenShowing
        // only turns true once the SDK reports the ad on screen.
        if (isAdShowing) {
            Log.d(tag, "The app open ad is already showing.")
            return
        }
        if (!isAdAvailable()) {
            Log.d(tag, "The app open ad is not ready yet.")

            // The caller is told to continue at once, so it never waits on an ad that isn't
            // loaded.
            onShowAdCompleteListener.onShowAdComplete()
            loadAd(false, activity)
            return
        }
        appOpenAd?.fullScreenContentCallback =
            object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    appOpenAd = null
                    isAdShowing = false
                    setShowing(false)
                    Log.d(tag, "onAdDismissedFullScreenContent.")
                    onShowAdCompleteListener.onShowAdComplete()
                    loadAd(false, activity)
                }

                // Unlike dismissal, no reload starts here; the next load waits for a later
                // showAdIfAvailable or loadAd call.
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    appOpenAd = null
                    isAdShowing = false
                    setShowing(false)
                    Log.d(tag, "onAdFailedToShowFullScreenContent: ${adError.message}")
                    onShowAdCompleteListener.onShowAdComplete()
                }

                override fun onAdShowedFullScreenContent() {
                    setShowing(true)
                    Log.d(tag, "onAdShowedFullScreenContent.")
                }
            }
        // Set before show() so a second call made while the ad opens returns early rather than
        // showing twice.
        isAdShowing = true
        appOpenAd!!.show(activity)
    }


    /**
     * Every activity callback has an empty body, so the class does nothing in response to activity
     * events.
     */
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
    override fun onActivityDestroyed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}

    /**
     * Interface definition for a callback to be invoked when an app open ad is complete.
     */
    interface OnShowAdCompleteListener {
        /**
         * Called after dismissal, after a failed show, or right away when no ad is ready, so the
         * caller can go on in every case.
         */
        fun onShowAdComplete()
    }

    /**
     * Interface definition for a callback to be invoked when an app open ad is loaded.
     */
    interface OnAdLoadedListener {
        /**
         * Invoked from onAdLoaded only when a listener is set; the class itself never assigns one.
         */
        fun onAdLoaded()

    }
}
