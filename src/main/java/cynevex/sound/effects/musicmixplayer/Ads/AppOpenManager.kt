/*
 * Loads and shows one app open ad at a time. The loaded ad and the loading flag live in the
 * companion object, so all instances share them: each new instance starts a load in its
 * constructor, but that load returns at once when a request is running or an ad is already held.
 * showAdIfAvailable tests three condition tiers built from stored dialog flags, a counter and
 * AdFlags, and shows the ad when one passes. The caller's listener runs when the ad closes or
 * fails, or at once when nothing is shown. Each shown ad is used up, and the next load then
 * starts.
 */
package cynevex.sound.effects.musicmixplayer.Ads

import app.config.AdConfig
import com.example.basemodule.base.utils.AdFlags
import adsupport.UserPrefs
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import app.prefs.MySharedPreferences
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import cynevex.sound.effects.musicmixplayer.MyAppClass
import java.util.Date

class AppOpenManager(myApplication: Context) :
    Application.ActivityLifecycleCallbacks, LifecycleObserver {
    private var TAG = "AppOpenManager"

    private var application: MyAppClass? = null

    private var loadTime: Long = 0
    /**
     * Per instance, unlike the shared ad; set just before show() and cleared in the dismiss and
     * failure callbacks.
     */
    var isShowingAd = false
    private var loadListener: AdLoadListener? = null

    interface AdLoadListener {
        fun onAdLoaded()
    }

    /**
     * Called when the ad step is over, whether or not an ad was shown.
     */
    interface ShowCompleteListener {
        fun onShowComplete()
    }

    /**
     * True whenever the shared ad is held, whichever instance loaded it.
     */
    val isAdAvailable: Boolean
        get() = appOpenAd != null

    /**
     * Constructor.
     */
    init {
        // The cast throws ClassCastException if the context is not a MyAppClass.
        this.application = myApplication as MyAppClass
        application?.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        loadAd(false, myApplication)

    }

    fun loadAd(load: Boolean, context: Context){

        // Keeps at most one request running and one ad held across all instances.
        if (isLoading || isAdAvailable) {
            Log.d(TAG, "loadAd: ==============> <==========")
            return
        }

        isLoading = true
        val request = AdRequest.Builder().build()

        var adStatus: String = ""

        // load picks the ID source: true reads getTestAdUnitId, false reads getAdUnitId.
        if (load){
            adStatus = AdConfig.getInstance()?.getTestAdUnitId() ?: ""
        }else{
            adStatus = AdConfig.getInstance()?.getAdUnitId() ?: ""
        }

        // Every request asks for portrait orientation.
        AppOpenAd.load(
            context,
            adStatus,
            request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    isLoading = false
                    loadTime = Date().time
                    Log.d(TAG, "onAppOpenAdLoaded: $loadTime")
                    loadListener?.onAdLoaded()
                    Log.d(
                        TAG,
                        "NextActivity :onAppOpenAdLoaded: AppOpenmanager $loadTime"
                    )
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // Handle the error.
                    isLoading = false
                    appOpenAd = null
                    // Only a failed getAdUnitId load retries, once, with getTestAdUnitId; a failed
                    // retry stops there, so failures do not loop.
                    if(!load){
                        loadAd(true,context)
                    }
                    Log.d(
                        TAG,
                        "onAdFailedToLoad: ================> sp " + loadAdError.message
                    )
                }
            })
    }

    fun showAdIfAvailable(activity: Activity, listener: ShowCompleteListener) {
        // While an ad is on screen the request is dropped and the listener is not called.
        if (isShowingAd) {
            Log.d(TAG, "The app open ad is already showing.")
            return
        }

        // With no ad held, the caller carries on at once and a load starts for the next call.
        if (!isAdAvailable) {

            Log.d(TAG, "The app open ad is not ready yet.")
            listener.onShowComplete()
            loadAd(false,activity)
            return
        }

        // Tier one needs both dialog flags true, a counter of at least 3 and adFlag false. E.g.
        // counter 3 with both flags true shows the ad here. Counter 3 with isFirstDialogShown
        // false falls to tier two, fails its counter > 4 test, and ends at isAdAllowed.
        if (MySharedPreferences(application).isFirstDialogShown == true && MySharedPreferences(application).getpremiumDialogFirstTime() == true && UserPrefs(
                application
            ).counter >= 3 && !AdFlags.adFlag!!
        ) {
            if (!isShowingAd && isAdAvailable) {
                // All three tiers register the same callback: dismissal and show failure both drop
                // the used ad, clear isShowingAd, notify the listener and start the next load.
                appOpenAd!!.setFullScreenContentCallback(object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // Called when dismissed.
                        appOpenAd = null
                        isShowingAd = false
                        Log.d(TAG, "onAdDismissedFullScreenContent.")
                        listener.onShowComplete()
                        loadAd(false,activity)
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        // Called when fullscreen content failed to show.
                        appOpenAd = null
                        isShowingAd = false
                        Log.d(
                            TAG, "onAdFailedToShowFullScreenContent: " + adError.message
                        )
                        listener.onShowComplete()
                        loadAd(false,activity)

                    }

                    override fun onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        Log.d(TAG, "onAdShowedFullScreenContent.")

                    }
                })
                // Set before show() so a call made while the ad opens hits the early return.
                isShowingAd = true
                appOpenAd!!.show(activity)
            } else {
                listener.onShowComplete()
            }
        } else {
            // Tier two needs only a counter above 4 and adFlag not true; a null AdFlags.adFlag
            // also passes this test.
            if (!isShowingAd && isAdAvailable && UserPrefs(application).counter > 4 && AdFlags.adFlag != true) {
                appOpenAd!!.setFullScreenContentCallback(object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // Called when dismissed.
                        appOpenAd = null
                        isShowingAd = false
                        Log.d(TAG, "onAdDismissedFullScreenContent.")
                        listener.onShowComplete()
                        loadAd(false,activity)

                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        // Called when fullscreen content failed to show.
                        appOpenAd = null
                        isShowingAd = false
                        Log.d(
                            TAG, "onAdFailedToShowFullScreenContent: " + adError.message
                        )
                        listener.onShowComplete()
                        loadAd(false,activity)

                    }

                    override fun onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        Log.d(TAG, "onAdShowedFullScreenContent.")
                    }
                })
                isShowingAd = true
                appOpenAd!!.show(activity)
            } else {
                // Tier three depends only on the stored isAdAllowed flag.
                if (isAdAvailable && MySharedPreferences(application).isAdAllowed) {
                    appOpenAd!!.setFullScreenContentCallback(object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            // Called when dismissed.
                            appOpenAd = null
                            isShowingAd = false
                            Log.d(TAG, "onAdDismissedFullScreenContent.")
                            listener.onShowComplete()
                            loadAd(false,activity)

                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            // Called when fullscreen content failed to show.
                            appOpenAd = null
                            isShowingAd = false
                            Log.d(
                                TAG, "onAdFailedToShowFullScreenContent: " + adError.message
                            )
                            listener.onShowComplete()
                            loadAd(false,activity)

                        }

                        override fun onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            Log.d(TAG, "onAdShowedFullScreenContent.")
                        }
                    })
                    isShowingAd = true
                    appOpenAd!!.show(activity)
                } else {
                    // No tier passed: the ad stays loaded for a later call and the listener is
                    // told at once.
                    Log.d(TAG, "NextActivity :Can not show ad.")
                    listener.onShowComplete()
                }
            }
        }
    }


    /**
     * Registered in init; every callback here has an empty body.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {

        /**
         * Shared by every AppOpenManager, so an ad loaded by one instance can be shown by another.
         */
        private var appOpenAd: AppOpenAd? = null
        /**
         * Cleared in both load callbacks; while it is true, loadAd returns early.
         */
        private var isLoading: Boolean = false
    }
}
