/*
 * Loads Google native ads into a caller's FrameLayout, as either a small layout or a big layout
 * with landscape media, and reports each outcome to a callback: 1 when an ad is shown or loaded, 0
 * when there is no network or the request fails. Both load methods check connectivity first. They
 * then reuse the ad cached in AdState.nativeAd, or start one AdLoader request guarded by the
 * shared isLoading and isLoadingBig flags. populateNativeAdView binds an ad into an inflated view
 * and stores it as that cache. The two listener classes clear the flags when a request ends, retry
 * with the ADX id after an AdMob failure, and on a click drop the cache and load a fresh ad.
 */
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
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import app.config.AdConfig
import app.ads.InterstitialAdManager
import app.ads.AdState
import app.ads.NetworkUtils

/**
 * Layouts are inflated with a null root and attached to the container only after an ad is bound,
 * so the lint warning for that is suppressed.
 */
@SuppressLint("InflateParams")
object NativeAdLoader {
    private val TAG = "Admob_" + NativeAdLoader::class.java.simpleName

    /**
     * Set when a small or big request starts and cleared by either listener or by the offline
     * path; while it is true, a new small or big live request returns without calling the listener
     * at all.
     */
    var isLoading = false
    /**
     * Set only by loadBigNativeAd and cleared only by BigNativeAdListener; it blocks a second big
     * request even before the network check runs.
     */
    var isLoadingBig = false

    fun loadNativeAd(
        context: Context,
        adx: Boolean?,
        fAdContainer: FrameLayout,
        listener: (Int) -> Unit
    ) {
        // adx true selects the ADX unit id; false or null selects the AdMob id; the id is null
        // when AdConfig has no config.
        var id: String? = null
        if (adx == true) {
            id = AdConfig.getConfig()?.getAdxId()
        } else {
            id = AdConfig.getConfig()?.getAdmobId()
        }

        // With no network the cached ad is dropped, so the next online call makes a live request,
        // and the caller gets 0 at once.
        if (!NetworkUtils.isNetworkConnected(context)) {
            AdState.nativeAd = null
            isLoading = false
            listener.invoke(0)
            return
        }

        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val adView = inflater.inflate(
            R.layout.layout_google_native_banner_ad,
            null
        ) as NativeAdView

        // A null cache means a live request; otherwise the ad already bound by an earlier call is
        // shown again in this new view.
        if (AdState.nativeAd == null) {
            Log.e(TAG, "loadOfflineNativeAdvance: live ad")
            // A request is already in flight, so this call ends with no callback; the caller hears
            // only about the earlier request.
            if (isLoading) {
                return
            }

            val builder = AdLoader.Builder(context, id!!)
            // The container's old content is replaced only once an ad arrives, so a failed request
            // leaves whatever was shown before.
            builder.forNativeAd { nativeAd ->
                populateNativeAdView(nativeAd, adView)
                fAdContainer.removeAllViews()
                fAdContainer.addView(adView)
            }
            builder.withAdListener(
                SmallNativeAdListener(
                    listener,
                    adx,
                    context,
                    fAdContainer
                )
            )
            val adLoader = builder.build()
            adLoader.loadAd(AdRequest.Builder().build())
            // Marks the request as in flight until SmallNativeAdListener clears the flag on load
            // or failure.
            isLoading = true
        } else {
            Log.e(TAG, "loadOfflineNativeAdvance: offline ad")
            // Example: a first call loads and binds an ad, which populateNativeAdView caches; a
            // second call for another container reaches this branch and shows the same ad with no
            // request, reporting 1 right away.
            val ad = AdState.nativeAd!!
            populateNativeAdView(ad, adView)
            fAdContainer.removeAllViews()
            fAdContainer.addView(adView)
            listener.invoke(1)
        }
    }

    /** The small native ad under Activity_Beat_Music's name for it. */
    fun loadBanner(
        context: Context,
        adx: Boolean?,
        fAdContainer: FrameLayout,
        listener: (Int) -> Unit
    ) = loadNativeAd(context, adx, fAdContainer, listener)

    /**
     * Works like loadNativeAd but uses the big layout and landscape media, and it also checks and
     * sets isLoadingBig.
     */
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

        // This check comes before the network check, so a pending big request stops the call even
        // when offline, without a callback.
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
            AdState.nativeAd = null
            isLoading = false
            listener.invoke(0)
            return
        }
        // The cache is shared with the small path, so an ad loaded for either layout is reused by
        // both; a pending small request also blocks a live big one.
        if (AdState.nativeAd == null) {
            Log.e(TAG, "loadOfflineNativeAdvance: live ad")
            if (isLoading) {
                return
            }

            val adOptions = NativeAdOptions.Builder().apply {
                // landscape media aspect ratio
                setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE)
            }.build()
            Log.e(TAG, "loadOfflineNativeAdvance: live ad")
            val adLoaderBuilder = AdLoader.Builder(context, id.toString())

            adLoaderBuilder.withNativeAdOptions(adOptions)
            adLoaderBuilder.forNativeAd { nativeAd ->
                populateNativeAdView(nativeAd, adView)
                fAdContainer.removeAllViews()
                fAdContainer.addView(adView)
            }
            adLoaderBuilder.withAdListener(
                BigNativeAdListener(
                    listener,
                    adx,
                    context,
                    fAdContainer
                )
            )
            val adLoader = adLoaderBuilder.build()
            adLoader.loadAd(AdRequest.Builder().build())
            // Both flags are set, and BigNativeAdListener clears them together.
            isLoadingBig = true
            isLoading = true
        } else {
            Log.e(TAG, "loadOfflineNativeAdvance: offline ad")
            val ad = AdState.nativeAd!!
            populateNativeAdView(ad, adView)
            fAdContainer.removeAllViews()
            fAdContainer.addView(adView)
            listener.invoke(1)
        }
    }

    /**
     * Registers each asset view by id, then fills it or hides it: body and icon become GONE when
     * missing, while call-to-action, stars and advertiser become INVISIBLE and keep their space.
     * setNativeAd is called last, after every asset view is registered.
     */
    fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
        // Logs the name of the current method, taken from the top frame of a fresh stack trace.
        Log.i(TAG, Throwable().stackTrace[0].methodName)
        // Caching here means every ad bound, whether live or reused, becomes the one later load
        // calls show.
        AdState.nativeAd = nativeAd
        adView.mediaView = adView.findViewById(R.id.ad_media)
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)
        (adView.headlineView as TextView).text = nativeAd.headline
        // Media content is set only when the ad has some and the layout has a media view.
        if (nativeAd.mediaContent != null && adView.mediaView != null) {
            Log.d(TAG, "populateNativeAdView: ${nativeAd.mediaContent}")
            adView.mediaView!!.setMediaContent(nativeAd.mediaContent!!)
        }
        if (nativeAd.body == null && adView.bodyView != null) {
            adView.bodyView!!.visibility = View.GONE
        } else if (adView.bodyView != null) {
            adView.bodyView!!.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }
        if (nativeAd.callToAction == null && adView.callToActionView != null) {
            adView.callToActionView!!.visibility = View.INVISIBLE
        } else if (adView.callToActionView != null) {
            adView.callToActionView!!.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.callToAction
        }
        if (nativeAd.icon == null && adView.iconView != null) {
            adView.iconView!!.visibility = View.GONE
        } else if (adView.iconView != null) {
            (adView.iconView as ImageView).setImageDrawable(
                nativeAd.icon!!.drawable
            )
            adView.iconView!!.visibility = View.VISIBLE
        }
        // Price and store views are hidden whenever they are present, whatever the ad holds.
        if (adView.priceView != null) {
            adView.priceView!!.visibility = View.GONE
        }
        if (adView.storeView != null) {
            adView.storeView!!.visibility = View.GONE
        }
        // The rating is a Double in the ad and is converted to Float for the RatingBar.
        if (nativeAd.starRating == null && adView.starRatingView != null) {
            adView.starRatingView!!.visibility = View.INVISIBLE
        } else if (adView.starRatingView != null) {
            (adView.starRatingView as RatingBar)
                .rating = nativeAd.starRating!!.toFloat()
            adView.starRatingView!!.visibility = View.VISIBLE
        }
        if (nativeAd.advertiser == null && adView.advertiserView != null) {
            adView.advertiserView!!.visibility = View.INVISIBLE
        } else if (adView.advertiserView != null) {
            (adView.advertiserView as TextView)
                .text = nativeAd.advertiser
            adView.advertiserView!!.visibility = View.VISIBLE
        }
        adView.setNativeAd(nativeAd)
    }


    /**
     * Keeps the original call's arguments so it can retry or reload into the same container with
     * the same callback.
     */
    class SmallNativeAdListener(
        private val listener: (Int) -> Unit,
        private val adx: Boolean?,
        private val context: Context,
        private val fAdContainer: FrameLayout
    ) :
        AdListener() {
        /**
         * Example: an AdMob request fails, so the callback gets 0 and loadNativeAd retries with
         * adx true; if that succeeds the callback then gets 1. An ADX failure or a null adx ends
         * here.
         */
        override fun onAdFailedToLoad(error: LoadAdError) {
            super.onAdFailedToLoad(error)
            listener.invoke(0)
            // The flag is cleared before the retry; otherwise the retry would hit the in-flight
            // guard and return.
            isLoading = false
            if (adx == true)
                Log.d(
                    InterstitialAdManager.getTag(),
                    "MEDIUM_RECTANGLE onAdFailedToLoad:nativeAd->ADX ${error.message}"
                )
            else
                Log.d(
                    InterstitialAdManager.getTag(),
                    "MEDIUM_RECTANGLE onAdFailedToLoad:nativeAd->AdMob ${error.message} "
                )

            if (adx == false) {
                loadNativeAd(context, true, fAdContainer, listener)
            }
        }

        override fun onAdLoaded() {
            super.onAdLoaded()
            listener.invoke(1)
            isLoading = false
            if (adx == true)
                Log.d(InterstitialAdManager.getTag(), "MEDIUM_RECTANGLE onAdLoaded:nativeAd->ADX ")
            else
                Log.d(InterstitialAdManager.getTag(), "MEDIUM_RECTANGLE onAdLoaded:nativeAd->AdMob ")
        }

        /**
         * Clearing the cache and the flag makes the reload below pass both guards and start a live
         * AdMob request.
         */
        override fun onAdClicked() {
            super.onAdClicked()
            Log.e(TAG, "onAdClicked")
            AdState.nativeAd = null
            isLoading = false
            loadNativeAd(context, false, fAdContainer, listener)
        }
    }

    /**
     * Same flow as SmallNativeAdListener, but it clears both flags and reloads through
     * loadBigNativeAd.
     */
    class BigNativeAdListener(
        private val listener: (Int) -> Unit,
        private val adx: Boolean?,
        private val context: Context,
        private val fAdContainer: FrameLayout
    ) : AdListener() {


        override fun onAdFailedToLoad(error: LoadAdError) {
            super.onAdFailedToLoad(error)
            listener.invoke(0)
            isLoading = false
            // Both flags must be cleared before the retry because loadBigNativeAd checks each one.
            isLoadingBig = false
            if (adx == true)
                Log.d(
                    InterstitialAdManager.getTag(),
                    "MEDIUM_RECTANGLE onAdFailedToLoad:nativeAd->ADX ${error.message}"
                )
            else
                Log.d(
                    InterstitialAdManager.getTag(),
                    "MEDIUM_RECTANGLE onAdFailedToLoad:nativeAd->AdMob ${error.message} "
                )
            if (adx == false) {
                loadBigNativeAd(context, true, fAdContainer, listener)
            }
        }

        override fun onAdLoaded() {
            super.onAdLoaded()
            listener.invoke(1)
            isLoadingBig = false
            isLoading = false
            if (adx == true)
                Log.d(InterstitialAdManager.getTag(), "MEDIUM_RECTANGLE onAdLoaded:nativeAd->ADX ")
            else
                Log.d(InterstitialAdManager.getTag(), "MEDIUM_RECTANGLE onAdLoaded:nativeAd->AdMob ")
        }

        override fun onAdClicked() {
            super.onAdClicked()
            Log.e(TAG, "onAdClicked")
            AdState.nativeAd = null
            isLoadingBig = false
            isLoading = false
            MyAppClass.setSuppressAds(true)
            // Any exception thrown while starting the reload is caught and dropped, so the click
            // callback ends normally.
            try {
                loadBigNativeAd(context, false, fAdContainer, listener)
            } catch (ex: Exception) {

            }
        }

    }
}
