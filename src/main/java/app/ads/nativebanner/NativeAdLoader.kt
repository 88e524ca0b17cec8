package app.ads.nativebanner

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAdView
import cynevex.sound.effects.musicmixplayer.MyAppClass
import cynevex.sound.effects.musicmixplayer.R
import e.f.b.c.a.b
import e.f.b.c.a.d_2
import e.f.b.c.a.e_2
import e.f.b.c.a.j_2
import e.f.b.c.a.c0.a
import app.config.AdConfig
import g.a.a.a.ads.AdLogTags
import g.a.a.a.ads.AdState
import g.a.a.a.ads.NetworkUtils

/**
 * Loading flags live on this singleton, so they are shared by every container and both listener
 * classes.
 */
@SuppressLint("InflateParams")
object NativeAdLoader {
    private val TAG = "Admob_" + NativeAdLoader::class.java.simpleName

    var isLoading = false
    var isLoadingBig = false

    fun loadNativeAd(
        context: Context,
        adx: Boolean?,
        fAdContainer: FrameLayout,
        listener: (Int) -> Unit
    ) {
        var id: String? = null
        if (adx == true) {
            id = AdConfig.getConfig()?.getAdxId()
        } else {
            id = AdConfig.getConfig()?.getAdmobId()
        }

        // When offline, the cached ad is dropped, the flag is reset and the listener gets 0.
        if (!NetworkUtils.isNetworkConnected(context)) {
            AdState.interstitialAd = null
            isLoading = false
            listener.invoke(0)
        }

        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val adView = inflater.inflate(
            R.layout.layout_google_native_banner_ad,
            null
        ) as NativeAdView

        // A cached ad is shown again instead of being requested. populateNativeAdView stores every
        // ad it shows, so later calls keep reusing it until a click or going offline clears it.
        if (AdState.interstitialAd == null) {
            Log.e(TAG, "loadOfflineNativeAdvance: live ad")
            // isLoading is shared with big loads, so a pending request of either size blocks a new
            // live small request.
            if (isLoading) {
                return
            }

            val builder = d_2.a(context, id!!)
            // Each call inflates its own view. The callback replaces whatever the container held
            // with it.
            builder.c { nativeAd ->
                populateNativeAdView(nativeAd, adView)
                fAdContainer.removeAllViews()
                fAdContainer.addView(adView)
            }
            builder.e(
                SmallNativeAdListener(
                    listener,
                    adx,
                    context,
                    fAdContainer
                )
            )
            val adLoader = builder.a()
            adLoader.a(e_2.a().c())
            isLoading = true
        } else {
            Log.e(TAG, "loadOfflineNativeAdvance: offline ad")
            val ad = AdState.interstitialAd!!
            populateNativeAdView(ad, adView)
            fAdContainer.removeAllViews()
            fAdContainer.addView(adView)
            // The listener gets 1 when an ad loads or a cached one is shown, and 0 on failure or
            // when offline.
            listener.invoke(1)
        }
    }

    fun loadBigNativeAd(
        context: Context,
        adx: Boolean?,
        fAdContainer: FrameLayout,
        listener: (Int) -> Unit
    ) {

        var id: String? = null
        if (adx == true) {
            id = AdConfig.getConfig()?.getAdxId()
        } else {
            id = AdConfig.getConfig()?.getAdmobId()
        }

        // isLoadingBig is checked before inflating, so a second big call while one is pending
        // costs nothing. Only big loads set it.
        if (isLoadingBig) {
            Log.d(TAG, "loadOfflineNativeAdvanceBig: $isLoadingBig")
            return
        }
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val adView = inflater.inflate(
            R.layout.layout_native_advance_lat1,
            null
        ) as NativeAdView

        if (!NetworkUtils.isNetworkConnected(context)) {
            AdState.interstitialAd = null
            isLoading = false
            listener.invoke(0)
        }
        if (AdState.interstitialAd == null) {
            Log.e(TAG, "loadOfflineNativeAdvance: live ad")
            if (isLoading) {
                return
            }

            val adOptions = e.f.b.c.a.c0.b.a().apply {
                // landscape media aspect ratio
                c(2)
            }.a()
            Log.e(TAG, "loadOfflineNativeAdvance: live ad")
            val adLoaderBuilder = d_2.a(context, id.toString())

            adLoaderBuilder.g(adOptions)
            adLoaderBuilder.c { nativeAd ->
                populateNativeAdView(nativeAd, adView)
                fAdContainer.removeAllViews()
                fAdContainer.addView(adView)
            }
            adLoaderBuilder.e(
                BigNativeAdListener(
                    listener,
                    adx,
                    context,
                    fAdContainer
                )
            )
            val adLoader = adLoaderBuilder.a()
            adLoader.a(e_2.a().c())
            isLoadingBig = true
            // Setting isLoading as well keeps a small load from starting while a big one is
            // pending. Small loads never set isLoadingBig.
            isLoading = true
        } else {
            Log.e(TAG, "loadOfflineNativeAdvance: offline ad")
            val ad = AdState.interstitialAd!!
            populateNativeAdView(ad, adView)
            fAdContainer.removeAllViews()
            fAdContainer.addView(adView)
            listener.invoke(1)
        }
    }

    fun populateNativeAdView(nativeAd: a, adView: NativeAdView) {
        // Logs the current method name, taken from the first stack frame.
        Log.i(TAG, Throwable().stackTrace[0].methodName)
        // Stored before the asset views are filled, so this ad becomes the cached one for both
        // loaders.
        AdState.interstitialAd = nativeAd
        adView.mediaView = adView.findViewById(R.id.ad_media)
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)
        (adView.headlineView as TextView).text = nativeAd.d()
        // Each view is null if the inflated layout lacks its id, so every asset is guarded on both
        // the ad value and the view.
        if (nativeAd.f() != null && adView.mediaView != null) {
            Log.d(TAG, "populateNativeAdView: ${nativeAd.f()}")
            adView.mediaView!!.setMediaContent(nativeAd.f()!!)
        }
        if (nativeAd.b() == null && adView.bodyView != null) {
            adView.bodyView!!.visibility = View.GONE
        } else if (adView.bodyView != null) {
            adView.bodyView!!.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.b()
        }
        // Call to action, stars and advertiser go INVISIBLE and keep their space. Body and icon go
        // GONE and collapse.
        if (nativeAd.c() == null && adView.callToActionView != null) {
            adView.callToActionView!!.visibility = View.INVISIBLE
        } else if (adView.callToActionView != null) {
            adView.callToActionView!!.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.c()
        }
        if (nativeAd.e() == null && adView.iconView != null) {
            adView.iconView!!.visibility = View.GONE
        } else if (adView.iconView != null) {
            (adView.iconView as ImageView).setImageDrawable(
                nativeAd.e()!!.a()
            )
            adView.iconView!!.visibility = View.VISIBLE
        }
        if (adView.priceView != null) {
            adView.priceView!!.visibility = View.GONE
        }
        if (adView.storeView != null) {
            adView.storeView!!.visibility = View.GONE
        }
        if (nativeAd.g() == null && adView.starRatingView != null) {
            adView.starRatingView!!.visibility = View.INVISIBLE
        } else if (adView.starRatingView != null) {
            (adView.starRatingView as RatingBar)
                .rating = nativeAd.g()!!.toFloat()
            adView.starRatingView!!.visibility = View.VISIBLE
        }
        if (nativeAd.a() == null && adView.advertiserView != null) {
            adView.advertiserView!!.visibility = View.INVISIBLE
        } else if (adView.advertiserView != null) {
            (adView.advertiserView as TextView)
                .text = nativeAd.a()
            adView.advertiserView!!.visibility = View.VISIBLE
        }
        // Called after all asset views are assigned, so they are registered with the ad when it is
        // bound.
        adView.setNativeAd(nativeAd)
    }


    class SmallNativeAdListener(
        private val listener: (Int) -> Unit,
        private val adx: Boolean?,
        private val context: Context,
        private val fAdContainer: FrameLayout
    ) :
        b() {
        override fun g(error: j_2) {
            super.g(error)
            listener.invoke(0)
            isLoading = false
            if (adx == true)
                Log.d(
                    AdLogTags.getTag(),
                    "MEDIUM_RECTANGLE onAdFailedToLoad:nativeAd->ADX ${error.c()}"
                )
            else
                Log.d(
                    AdLogTags.getTag(),
                    "MEDIUM_RECTANGLE onAdFailedToLoad:nativeAd->AdMob ${error.c()} "
                )

            // Only an AdMob failure falls back to ADX. ADX or null callers stop here, so this
            // retries at most once. The listener may get 0 and later 1 from the retry.
            if (adx == false) {
                loadNativeAd(context, true, fAdContainer, listener)
            }
        }

        override fun p() {
            super.p()
            listener.invoke(1)
            isLoading = false
            if (adx == true)
                Log.d(AdLogTags.getTag(), "MEDIUM_RECTANGLE onAdLoaded:nativeAd->ADX ")
            else
                Log.d(AdLogTags.getTag(), "MEDIUM_RECTANGLE onAdLoaded:nativeAd->AdMob ")
        }

        override fun v0() {
            super.v0()
            Log.e(TAG, "onAdClicked")
            // After a click, the cache is dropped and the flag is reset so the reload below
            // requests a new ad from AdMob rather than showing the clicked one.
            AdState.interstitialAd = null
            isLoading = false
            loadNativeAd(context, false, fAdContainer, listener)
        }
    }

    class BigNativeAdListener(
        private val listener: (Int) -> Unit,
        private val adx: Boolean?,
        private val context: Context,
        private val fAdContainer: FrameLayout
    ) : b() {


        override fun g(error: j_2) {
            super.g(error)
            listener.invoke(0)
            isLoading = false
            isLoadingBig = false
            if (adx == true)
                Log.d(
                    AdLogTags.getTag(),
                    "MEDIUM_RECTANGLE onAdFailedToLoad:nativeAd->ADX ${error.c()}"
                )
            else
                Log.d(
                    AdLogTags.getTag(),
                    "MEDIUM_RECTANGLE onAdFailedToLoad:nativeAd->AdMob ${error.c()} "
                )
            if (adx == false) {
                loadBigNativeAd(context, true, fAdContainer, listener)
            }
        }

        override fun p() {
            super.p()
            listener.invoke(1)
            isLoadingBig = false
            isLoading = false
            if (adx == true)
                Log.d(AdLogTags.getTag(), "MEDIUM_RECTANGLE onAdLoaded:nativeAd->ADX ")
            else
                Log.d(AdLogTags.getTag(), "MEDIUM_RECTANGLE onAdLoaded:nativeAd->AdMob ")
        }

        override fun v0() {
            super.v0()
            Log.e(TAG, "onAdClicked")
            // The flags and cache are cleared before reloading. Otherwise the guards in
            // loadBigNativeAd would return early or reuse the clicked ad.
            AdState.interstitialAd = null
            isLoadingBig = false
            isLoading = false
            MyAppClass.setSuppressAds(true)
            try {
                loadBigNativeAd(context, false, fAdContainer, listener)
            } catch (ex: Exception) {

            }
        }

    }
}
