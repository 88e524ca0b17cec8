/*
 * Loads an anchored adaptive banner into a FrameLayout placeholder, first with the AdMob unit id
 * and, if that load fails, once more with the ADX unit id. The listener reports each outcome to
 * the caller as 1 for loaded or 0 for failed. It also updates the shared adLoaded flag and the
 * app's ad-showing state. Each call replaces the placeholder's views with a new AdView.
 */
package app.ads

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowManager
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import app.config.AdConfig
import cynevex.sound.effects.musicmixplayer.MyAppClass

object BannerAd {
    val TAG: String? ="BannerAd"
    /**
     * Written by the listener on every load result and read through isAdLoaded; one flag is shared
     * by every banner this object loads.
     */
    private var adLoaded = false

    fun isAdLoaded(): Boolean = adLoaded

    fun setAdLoaded(loaded: Boolean) {
        adLoaded = loaded
    }

    /**
     * Takes the placeholder's laid-out width, or the screen width while it is still 0, and divides
     * by density to get dp; for example 1080 px at density 2.75 gives 392.
     */
    @Suppress("DEPRECATION")
    fun getAdSize(context: Context, fl_adplaceholder_home: FrameLayout): AdSize {
        val display = context.getSystemService(WindowManager::class.java).defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        var adWidthPixels = fl_adplaceholder_home.width.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
    }

    /**
     * Casts context to Activity, so any other Context throws ClassCastException. Computes dp like
     * getAdSize but from the AdView's width, using window bounds on API 30+ and display metrics
     * below that.
     */
    @Suppress("DEPRECATION")
    @SuppressLint("NewApi")
    fun getAdWidth(context: Context, adView: AdView): Int {
        val windowManager = (context as Activity).windowManager
        var adWidthPixels = 0f

        // If the ad hasn't been laid out, default to the full screen width.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            val bounds = windowMetrics.bounds
            adWidthPixels = adView.width.toFloat()
            if (adWidthPixels == 0f) {
                adWidthPixels = bounds.width().toFloat()
            }
        } else {
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            adWidthPixels = adView.width.toFloat()
            if (adWidthPixels == 0f) {
                adWidthPixels = displayMetrics.widthPixels.toFloat()
            }
        }
        val density = context.resources.displayMetrics.density
        return (adWidthPixels / density).toInt()
    }

    @SuppressLint("MissingPermission")
    fun loadBannerAd(context: Context, fl_adplaceholder_home: FrameLayout, isAdx: Boolean,listener: (isLoad: Int) -> Unit) {
        Log.d(TAG, "loadBannerAd: addddd")
        val bannerAdView = AdView(context)
        // For ADX an absent config or id yields an empty unit id, while for AdMob an absent config
        // or id throws NullPointerException.
        val bannerId =if (isAdx) {
            AdConfig.getInstance()?.let { config ->
                config.getAdxBannerId() ?: ""
            } ?: ""
        } else {
            AdConfig.getInstance()?.getAdmobBannerId()!!
        }
        bannerAdView.setAdUnitId(bannerId)
        val adWidth = getAdWidth(context, bannerAdView)

        bannerAdView.setAdSize(getAdSize(context, fl_adplaceholder_home))

        val adRequest: AdRequest = AdRequest.Builder().build()
        bannerAdView.loadAd(adRequest)
        bannerAdView.setAdListener(BannerAdListener(listener, isAdx, context, fl_adplaceholder_home))
        // Clearing first keeps only the newest AdView in the placeholder, so the ADX retry
        // replaces the failed AdMob view.
        fl_adplaceholder_home.removeAllViews()
        fl_adplaceholder_home.addView(bannerAdView)

    }

    class BannerAdListener(
        private val listener: (isLoad: Int) -> Unit,
        private val isAdx: Boolean,private val context: Context,private val fl_adplaceholder_home: FrameLayout) : AdListener() {
        /**
         * Opening or clicking the ad sets the app-wide ad-showing flag and closing it clears the
         * flag.
         */
        override fun onAdClosed() {
            MyAppClass.setAdShowing(false)
        }

        /**
         * The caller gets 0 on each failure, so an AdMob failure followed by an ADX failure
         * reports 0 twice; an ADX failure starts no further load, so the chain stops at two
         * attempts.
         */
        override fun onAdFailedToLoad(adError: LoadAdError) {
            adLoaded = false
            listener(0)
            if (isAdx) {
                Log.d("TAG", "MEDIUM_RECTANGLE onAdFailedToLoad: BannerAds ->ADX ${adError.message}")
            } else {
                Log.d("TAG", "MEDIUM_RECTANGLE onAdFailedToLoad: BannerAds ->AdMob ${adError.message}")
            }
            // Fall back to the ADX unit when the AdMob unit fails
            if (!isAdx) {
                loadBannerAd(context, fl_adplaceholder_home, true,listener)
            }


        }


        override fun onAdImpression() {

            Log.d(TAG, "onAdImpression: 1")
        }

        /**
         * Reports 1 before setting adLoaded, so a caller that checks isAdLoaded inside this
         * callback still sees false.
         */
        override fun onAdLoaded() {
            listener(1)
            adLoaded = true
            Log.d(TAG, "onAdImpression: 2")
            if (isAdx) {
                Log.d("TAG", "MEDIUM_RECTANGLE onAdLoaded: BannerAds ->ADX ")
            } else {
                Log.d("TAG", "MEDIUM_RECTANGLE onAdLoaded: BannerAds ->AdMob ")
            }
        }

        override fun onAdOpened() {
            MyAppClass.setAdShowing(true)
            Log.d(TAG, "onAdImpression: 3")
        }

        override fun onAdClicked() {
            MyAppClass.setAdShowing(true)

        }
    }
}
