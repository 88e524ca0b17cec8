/*
 * Shows a full-screen subscription offer and manages one interstitial ad around leaving it; texts
 * and exits depend on the prefix of the "AppOpen" intent extra. onCreate binds the views and may
 * send subscribed users back at once. It fills the offer text from the two price LiveData maps,
 * preloads an ad into InterstitialAdManager and attaches the click listeners last. The close icon,
 * the system back button and the try-limited text all reach onBackPressed. There, an unsubscribed,
 * online user with a cached ad sees a progress dialog, then one second later the ad, whose
 * dismissal callback returns or opens Activity_MainActivity. Subscription state is read from
 * SubscriptionStore's "subscribed" flag and from SharedPrefs.isPremium, and onPurchaseSuccess
 * writes both.
 */
package cynevex.sound.effects.musicmixplayer.Activity

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.WindowInsets
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import ui.insets.SubscriptionBackgroundInsetsListener
import androidx.core.view.updateLayoutParams

import app.ads.InterstitialAdManager
import app.ads.NetworkUtils
import app.dj.mixer.common.prefs.SharedPrefs
import app.status.AdStatus
import app.config.AdConfig
import com.example.basemodule.base.utils.AdFlags
import adsupport.UserPrefs
import com.bumptech.glide.Glide
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import subscription.prefs.SubscriptionChecker as SubscriptionStore
import com.subkit.library.android.core.base.common.shared.helpers.view.ClickHelper
import com.valrero.vision.subscription.ui.BaseSubscriptionActivity
import cynevex.sound.effects.musicmixplayer.R
import kotlin.math.roundToInt

class SubscriptionBackgroundActivity : BaseSubscriptionActivity() {
    private var titleLayout: ConstraintLayout? = null
    private var statusBarView: View? = null
    private var unlockLayout: ConstraintLayout? = null
    var backgroundImage: ImageView? = null
    private var closeIcon: ImageView? = null
    private var tryLimitedText: TextView? = null
    private var unlockText: TextView? = null
    private var priceText: TextView? = null
    private var latestValue: String? = null

    /**
     * Creates an AppEventsLogger, then attaches the click listeners, so it depends on the views
     * already being looked up.
     */
    private fun initFacebookLogger() {
        AppEventsLogger.newLogger(this)
        setupClickListeners()
    }

    /**
     * Only reports whether the API level is 28 (P) or higher, where WindowInsets.getDisplayCutout
     * exists; whether a cutout is actually present is decided later from the insets.
     */
    fun hasDisplayCutout(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
    }


    /**
     * Does nothing when the "subscribed" flag is set. The default call uses the app-open ad unit
     * id and the interaction variant uses the interstitial id; a null AdConfig or null id leaves
     * the id empty.
     */
    fun loadInterstitialAd(isFromInteraction: Boolean = false) {
        val isSubscribed = SubscriptionStore.getBoolean(this, "subscribed", false)
        if (isSubscribed) return

        val adRequest = AdRequest.Builder().build()
        var adUnitId = ""
        if (isFromInteraction) {
            AdConfig.getInstance()?.interstitialId()?.let { adUnitId = it }
        } else {
            AdConfig.getInstance()?.appOpenId()?.let { adUnitId = it }
        }

        Log.d("Ads123", "Ads123:ID->$adUnitId ")

        // AdStatus is marked loaded as soon as the request starts, not when onAdLoaded fires;
        // showAdAndOpenMain sets it back to false after a dismissal.
        AdStatus.setLoaded(true)
        InterstitialAd.load(
            this,
            adUnitId,
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d("Ads123", adError.message)
                    // On failure the cached ad is cleared and loading is retried with the
                    // interstitial id, so a failed app-open request falls back to the interstitial
                    // unit; each further failure requests again while the user is unsubscribed.
                    InterstitialAdManager.setInterstitial(null)
                    loadInterstitialAd(true)
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    Log.d("Ads123", "Ad was loaded.")
                    // The stored ad is what onBackPressed checks before showing the dialog and
                    // what the showAdFrom methods display.
                    InterstitialAdManager.setInterstitial(interstitialAd)
                }
            })
    }

    private fun logDebug(tag: String, message: String) {
        Log.d(tag, message)
    }

    /**
     * Defers work until this view has been laid out and its screen position is known; the listener
     * removes itself, so each call runs the block once.
     */
    private fun View.waitForLayout(onLayout: () -> Unit) {
        viewTreeObserver.addOnGlobalLayoutListener(LayoutOnceListener(this, onLayout))
    }

    /**
     * Chooses which parent edge the close icon is pinned to when it collides with the cutout.
     */
    enum class IconPosition {
        LEFT, RIGHT
    }

    // Moves the close icon once it is laid out if it overlaps the display cutout.
    private fun setCloseIconPosition(
        fParentLayout: ConstraintLayout,
        fCloseIcon: ImageView,
        fIconPosition: IconPosition
    ) {
        // The listener is built from this activity, the icon and the side to pin, and is invoked
        // whenever window insets are dispatched to the title layout.
        fParentLayout.setOnApplyWindowInsetsListener(SubscriptionBackgroundInsetsListener(this, fCloseIcon, fIconPosition))
    }

    companion object {
        /**
         * What SubscriptionBackgroundInsetsListener does with each inset dispatch.
         */
        @JvmStatic
        fun dispatchCloseIconInsets(activity: SubscriptionBackgroundActivity, fCloseIcon: ImageView, fIconPosition: IconPosition, view: View, insets: WindowInsets) {
            // with(activity) lets this static function use the activity's private logDebug, the
            // waitForLayout extension and its resources.
            with(activity) {
            // displayCutout is null when the window has no cutout, in which case nothing moves;
            // only the first bounding rect is tested.
            insets.displayCutout?.let { displayCutout ->
                val cutOutRect: Rect = displayCutout.boundingRects[0]

                logDebug(
                    "setCloseIconPosition",
                    "cutOutRect::->$cutOutRect"
                )

                // Global visible coordinates are only meaningful once the icon has been laid out,
                // hence the wait before reading them.
                fCloseIcon.waitForLayout {
                    val closeIconRect = Rect()
                    fCloseIcon.getGlobalVisibleRect(closeIconRect)
                    // These logged checks mirror, term by term, the overlap test further down.
                    logDebug(
                        "setCloseIconPosition",
                        "closeIconRect::->$closeIconRect"
                    )
                    logDebug(
                        "setCloseIconPosition",
                        "----------------------------------------"
                    )
                    logDebug(
                        "setCloseIconPosition",
                        "----------------------------------------"
                    )
                    logDebug(
                        "setCloseIconPosition",
                        "cutOut contains close::->" + cutOutRect.contains(closeIconRect)
                    )
                    logDebug(
                        "setCloseIconPosition",
                        "cutOut contains close right::->" + cutOutRect.contains(
                            closeIconRect.right,
                            closeIconRect.top
                        )
                    )
                    logDebug(
                        "setCloseIconPosition",
                        "cutOut contains close left::->" + cutOutRect.contains(
                            closeIconRect.left,
                            closeIconRect.bottom
                        )
                    )
                    logDebug(
                        "setCloseIconPosition",
                        "cutOut contains close top::->" + cutOutRect.contains(
                            closeIconRect.left,
                            closeIconRect.top
                        )
                    )
                    logDebug(
                        "setCloseIconPosition",
                        "cutOut contains close bottom::->" + cutOutRect.contains(
                            closeIconRect.right,
                            closeIconRect.bottom
                        )
                    )
                    logDebug(
                        "setCloseIconPosition",
                        "----------------------------------------"
                    )
                    logDebug(
                        "setCloseIconPosition",
                        "----------------------------------------"
                    )
                    logDebug(
                        "setCloseIconPosition",
                        "close contains cutOut::->" + closeIconRect.contains(cutOutRect)
                    )
                    logDebug(
                        "setCloseIconPosition",
                        "close contains cutOut right::->" + closeIconRect.contains(
                            cutOutRect.right,
                            cutOutRect.top
                        )
                    )
                    logDebug(
                        "setCloseIconPosition",
                        "close contains cutOut left::->" + closeIconRect.contains(
                            cutOutRect.left,
                            cutOutRect.bottom
                        )
                    )
                    logDebug(
                        "setCloseIconPosition",
                        "close contains cutOut top::->" + closeIconRect.contains(
                            cutOutRect.left,
                            cutOutRect.top
                        )
                    )
                    logDebug(
                        "setCloseIconPosition",
                        "close contains cutOut bottom::->" + closeIconRect.contains(
                            cutOutRect.right,
                            cutOutRect.bottom
                        )
                    )

                    // Counts as a collision when either rect fully holds the other or any corner
                    // of one lies inside the other. Rect.contains(x, y) includes left and top but
                    // excludes right and bottom. Example: cutout (500,0,580,80) and icon
                    // (540,20,600,80): the icon's left-top corner (540,20) is inside the cutout,
                    // so the icon is moved.
                    if (closeIconRect.contains(cutOutRect) ||
                        closeIconRect.contains(cutOutRect.right, cutOutRect.top) ||
                        closeIconRect.contains(cutOutRect.left, cutOutRect.bottom) ||
                        closeIconRect.contains(cutOutRect.left, cutOutRect.top) ||
                        closeIconRect.contains(cutOutRect.right, cutOutRect.bottom) ||
                        cutOutRect.contains(closeIconRect) ||
                        cutOutRect.contains(closeIconRect.right, closeIconRect.top) ||
                        cutOutRect.contains(closeIconRect.left, closeIconRect.bottom) ||
                        cutOutRect.contains(closeIconRect.left, closeIconRect.top) ||
                        cutOutRect.contains(closeIconRect.right, closeIconRect.bottom)
                    ) {
                        // Each case pins one side to the parent and clears the opposite constraint
                        // so the two do not conflict.
                        fCloseIcon.updateLayoutParams<ConstraintLayout.LayoutParams> {
                            when (fIconPosition) {
                                IconPosition.RIGHT -> {
                                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                                    startToStart = ConstraintLayout.LayoutParams.UNSET
                                    // getDimension returns pixels as a float and roundToInt turns
                                    // it into a whole-pixel margin; the LEFT case leaves the
                                    // existing margins as they are.
                                    marginEnd =
                                        resources.getDimension(R.dimen._10sdp).roundToInt()
                                }
                                IconPosition.LEFT -> {
                                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                                    endToEnd = ConstraintLayout.LayoutParams.UNSET
                                }
                            }
                        }
                    }
                }
            }
            }
        }
    }


    /**
     * Routes leaving by the prefix of the "AppOpen" extra; the extra must be present, since the !!
     * throws a NullPointerException otherwise. Only unsubscribed, online users with a cached ad
     * enter the ad path; the others leave straight away.
     */
    override fun onBackPressed() {
        if (intent.getStringExtra("AppOpen")!!.startsWith("SplashScreen")) {
            if (!SubscriptionStore.getBoolean(this, "subscribed", false) && NetworkUtils.isNetworkConnected(this)) {
                // The dialog cannot be cancelled, so it stays up until the delayed showAdFrom call
                // dismisses it one second later.
                val progressDialog = ProgressDialog(this, R.style.CustomProgressBar)
                progressDialog.setMessage("Loading Ad...")
                progressDialog.setCancelable(false)
                val mInterstitialAd = InterstitialAdManager.getInterstitial()
                if (mInterstitialAd != null) {
                    progressDialog.show()
                    // The delayed runnable reads the cached ad again from InterstitialAdManager
                    // rather than using the one checked here.
                    Handler(Looper.getMainLooper()).postDelayed({ showAdFromSplash(progressDialog, this) }, 1000)
                } else {
                    // Without a cached ad, a splash caller goes directly to Activity_MainActivity
                    // and this activity finishes instead of popping back.
                    val intent = Intent(this, Activity_MainActivity::class.java)
                    startActivity(intent)
                    finish()
                }
            } else {
                startActivity(Intent(this, Activity_MainActivity::class.java))
                finish()
            }
        } else if (intent.getStringExtra("AppOpen")!!.startsWith("SettingsActivity")) {
            if (!SubscriptionStore.getBoolean(this, "subscribed", false) && NetworkUtils.isNetworkConnected(this)) {
                val progressDialog = ProgressDialog(this, R.style.CustomProgressBar)
                progressDialog.setMessage("Loading Ad...")
                progressDialog.setCancelable(false)
                val mInterstitialAd = InterstitialAdManager.getInterstitial()
                if (mInterstitialAd != null) {
                    progressDialog.show()
                    // Same flow as the splash branch, except that dismissing the ad returns to the
                    // previous screen through showAdAndReturn.
                    Handler(Looper.getMainLooper()).postDelayed({ showAdFromSettings(progressDialog, this) }, 1000)
                } else {
                    super.onBackPressed()
                }
            } else {
                super.onBackPressed()
            }
        } else if (intent.getStringExtra("AppOpen")!!.startsWith("onPurchases")) {
            // Callers coming from a purchase never see an ad here.
            super.onBackPressed()
        } else if (intent.getStringExtra("AppOpen")!!.startsWith("BaseActivity")) {
            if (!SubscriptionStore.getBoolean(this, "subscribed", false) && NetworkUtils.isNetworkConnected(this)) {
                val progressDialog = ProgressDialog(this, R.style.CustomProgressBar)
                progressDialog.setMessage("Loading Ad...")
                progressDialog.setCancelable(false)
                val mInterstitialAd = InterstitialAdManager.getInterstitial()
                if (mInterstitialAd != null) {
                    progressDialog.show()
                    // Same flow as the settings branch, routed through showAdFromBase.
                    Handler(Looper.getMainLooper()).postDelayed({ showAdFromBase(progressDialog, this) }, 1000)
                } else {
                    super.onBackPressed()
                }
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Dismisses the dialog, shows the cached ad if any, then attaches the dismissal callback from
     * showAdAndReturn; any exception is swallowed after dismissing the dialog again.
     */
    private fun showAdFromBase(progressDialog: ProgressDialog, subscriptionBackgroundActivity: SubscriptionBackgroundActivity) {
        try {
            progressDialog.dismiss()
            val mInterstitialAd = InterstitialAdManager.getInterstitial()
            mInterstitialAd?.show(subscriptionBackgroundActivity)
            subscriptionBackgroundActivity.showAdAndReturn()
        } catch (ignored: Exception) {
            progressDialog.dismiss()
        }
    }

    /**
     * Differs from showAdFromBase only in its callback, which opens the main activity after
     * dismissal.
     */
    private fun showAdFromSplash(progressDialog: ProgressDialog, subscriptionBackgroundActivity: SubscriptionBackgroundActivity) {
        try {
            progressDialog.dismiss()
            val mInterstitialAd = InterstitialAdManager.getInterstitial()
            mInterstitialAd?.show(subscriptionBackgroundActivity)
            subscriptionBackgroundActivity.showAdAndOpenMain()
        } catch (ignored: Exception) {
            progressDialog.dismiss()
        }
    }

    /**
     * Behaves exactly like showAdFromBase and serves the SettingsActivity branch.
     */
    private fun showAdFromSettings(progressDialog: ProgressDialog, subscriptionBackgroundActivity: SubscriptionBackgroundActivity) {
        try {
            progressDialog.dismiss()
            val mInterstitialAd = InterstitialAdManager.getInterstitial()
            mInterstitialAd?.show(subscriptionBackgroundActivity)
            subscriptionBackgroundActivity.showAdAndReturn()
        } catch (ignored: Exception) {
            progressDialog.dismiss()
        }
    }

    /**
     * Installs the full-screen callback on the cached ad; with no cached ad nothing is installed
     * and no navigation follows.
     */
    private fun showAdAndReturn() {
        val mInterstitialAd = InterstitialAdManager.getInterstitial()
        if (mInterstitialAd != null) {
            mInterstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                // Clears the cached ad, requests a new one with the app-open id, clears AdStatus's
                // showing flag 2 s later and performs the base back handling after 100 ms.
                override fun onAdDismissedFullScreenContent() {
                    AdFlags.setShowing(false)
                    InterstitialAdManager.setInterstitial(null)
                    loadInterstitialAd()
                    Handler(Looper.getMainLooper()).postDelayed({ AdStatus.setShowing(false) }, 2000)
                    Log.d("Ads123", "Ad was dismissed.")
                    // Goes through the base back handling, so the ad branch of this class's
                    // override is not entered a second time.
                    Handler(Looper.getMainLooper()).postDelayed({ superBackPressedSafely() }, 100)
                    InterstitialAdManager.setInterstitial(null)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    // A failed show only clears the AdFlags showing flag; the user stays on this
                    // screen with the dialog already gone.
                    AdFlags.setShowing(false)
                    Log.d("Ads123", "Ad failed to show.")
                }

                override fun onAdShowedFullScreenContent() {
                    Log.d("Ads123", "Ad showed fullscreen content.")
                }
            }
        }
    }

    /**
     * Calls the base back handling, bypassing this class's override, and ignores any exception it
     * throws.
     */
    private fun superBackPressedSafely() {
        try {
            super.onBackPressed()
        } catch (ignored: Exception) {
        }
    }

    /**
     * Same as showAdAndReturn, except it also marks AdStatus as not loaded and opens the main
     * screen 100 ms after dismissal, finishing this activity.
     */
    private fun showAdAndOpenMain() {
        val mInterstitialAd = InterstitialAdManager.getInterstitial()
        if (mInterstitialAd != null) {
            mInterstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    AdFlags.setShowing(false)
                    InterstitialAdManager.setInterstitial(null)
                    AdStatus.setLoaded(false)
                    loadInterstitialAd()
                    Handler(Looper.getMainLooper()).postDelayed({ AdStatus.setShowing(false) }, 2000)
                    Log.d("Ads123", "Ad was dismissed.")
                    Handler(Looper.getMainLooper()).postDelayed({
                        startActivity(Intent(this@SubscriptionBackgroundActivity, Activity_MainActivity::class.java))
                        finish()
                    }, 100)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    AdFlags.setShowing(false)
                    Log.d("Ads123", "Ad failed to show.")
                }

                override fun onAdShowedFullScreenContent() {
                    Log.d("Ads123", "Ad showed fullscreen content.")
                }
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trail_new)

        titleLayout = findViewById(R.id.mCLTitle)
        unlockLayout = findViewById(R.id.mCLUnlockLayout)
        closeIcon = findViewById(R.id.iv_closeV4)
        tryLimitedText = findViewById(R.id.txt_try_limited)
        unlockText = findViewById(R.id.txt_unlock_kriadl)
        priceText = findViewById(R.id.textPrice)
        statusBarView = findViewById(R.id.statusBarView)
        backgroundImage = findViewById(R.id.imageView9)

        Log.d("TAG", "onCreate: 3> setting trt limited ")

        // Only the right-hand placement is requested here; the icon moves only if a later inset
        // dispatch finds an overlap.
        if (hasDisplayCutout()) {
            setCloseIconPosition(titleLayout!!, closeIcon!!, IconPosition.RIGHT)
        }

        Glide.with(this)
            .load(R.drawable.ic_bg)
            .into(backgroundImage!!)

        hideSystemUi()

        // Subscribed users and onPurchases callers are sent back through the base handling,
        // skipping the ad flow; the rest of onCreate still runs afterwards.
        if (SubscriptionStore.getBoolean(this, "subscribed", false)) super.onBackPressed()
        if (intent.getStringExtra("AppOpen")!!.startsWith("onPurchases"))
            super.onBackPressed()

        // From the splash, the try-limited text shows only while UserPrefs.secondTime is false.
        // From settings it offers more plans, and from BaseActivity it is hidden; other prefixes
        // keep the layout's default.
        if (intent.getStringExtra("AppOpen")!!.startsWith("SplashScreen")) {
            val userPrefs = UserPrefs(this)
            val secondTime = userPrefs.secondTime
            if (secondTime) {
                tryLimitedText?.visibility = View.GONE
            } else {
                tryLimitedText?.visibility = View.VISIBLE
                tryLimitedText?.text = "OR TRY LIMITED VERSION"
            }
        } else if (intent.getStringExtra("AppOpen")!!.startsWith("SettingsActivity")) {
            tryLimitedText?.visibility = View.VISIBLE
            tryLimitedText?.text = "Click here for more plans"
        } else if (intent.getStringExtra("AppOpen")!!.startsWith("BaseActivity")) {
            tryLimitedText?.visibility = View.GONE
        }

        // Preloads with the app-open ad unit id, ready for when the user leaves.
        if (!SubscriptionStore.getBoolean(this, "subscribed", false)) {
            loadInterstitialAd(false)
        }

        // Each prices emission registers an observer on secondPricesLiveData; the first map's
        // value is read as a billing period, the second's as a price.
        pricesLiveData.observe(this) { prices ->
            secondPricesLiveData.observe(this) { secondPrices ->
                if (prices["subscribe_monthly_cynevex"] != null) {
                    // A non-empty period gives trial wording. For example, period "P3D" with price
                    // "$4.00" shows "3 Days at FREE trial, then $4/Month." and "start free trial",
                    // since replace removes every ".00". Otherwise only the price and "Continue"
                    // appear, and a missing key leaves the texts unchanged.
                    if (prices["subscribe_monthly_cynevex"] != ""
                    ) {
                        priceText?.setText(prices["subscribe_monthly_cynevex"]?.let { formatTrialPeriod(it) } + " at FREE trial, then " + secondPrices["subscribe_monthly_cynevex"]?.replace(".00", "") + "/Month.")
                        unlockText?.setText("start free trial")

                    } else {
                        priceText?.setText(secondPrices["subscribe_monthly_cynevex"]?.replace(".00", "") + "/Month.")
                        unlockText?.setText("Continue")
                    }
                }
            }
            Log.d("textPrice", "onCreate: ${priceText?.text}")
        }

        latestValueLiveData.observe(this) { value ->
            latestValue = value
        }

        // Must stay after the view lookups, because the listeners are attached only to views that
        // are already non-null.
        initFacebookLogger()
    }

    /**
     * Writes the purchase to AdStatus, SubscriptionStore, AdFlags and both SharedPrefs flags
     * before navigating, so the checks in onCreate and onResume, which read different stores, both
     * see it.
     */
    override fun onPurchaseSuccess(orderId: String, str: String) {
        AdStatus.setPurchased(true)
        SubscriptionStore.setBoolean(this, "subscribed", true)
        AdFlags.setSubscribed(true)
        SharedPrefs(this).isPremium = true
        SharedPrefs(this).isSubscribed = true
        if (intent.getStringExtra("AppOpen")!!.startsWith("SplashScreen")) {
            val intent = Intent(this, Activity_MainActivity::class.java)
            startActivity(intent)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Reads SharedPrefs.isPremium rather than SubscriptionStore's flag; a premium user returning
     * here is sent back through the base handling.
     */
    override fun onResume() {
        super.onResume()
        val isSubscribed = SharedPrefs(this).isPremium
        if (isSubscribed) {
            super.onBackPressed()
        }
    }

    private fun hideSystemUi() {
        // Sticky immersive mode with these flags hides the status bar and lets content draw under
        // it; a swipe brings the bars back temporarily.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_IMMERSIVE
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }

    private fun setupClickListeners() {
        // Close goes through this class's onBackPressed, so it gets the same ad flow as the system
        // back button.
        closeIcon?.let { icon ->
            ClickHelper.setClickListener(icon) {
                onBackPressed()
            }
        }

        tryLimitedText?.let { textView ->
            ClickHelper.setClickListener(textView) {
                when {
                    // From settings, the text opens SubscriptionActivity with the same "AppOpen"
                    // extra and leaves this screen open. Splash and BaseActivity callers leave
                    // through onBackPressed, and any other prefix ignores the click.
                    intent.getStringExtra("AppOpen")!!.startsWith("SettingsActivity") -> {
                        Intent(this@SubscriptionBackgroundActivity, SubscriptionActivity::class.java).apply {
                            putExtra("AppOpen", intent.getStringExtra("AppOpen"))
                            startActivity(this)
                        }
                    }
                    intent.getStringExtra("AppOpen")!!.startsWith("BaseActivity") -> {
                        onBackPressed()
                    }
                    intent.getStringExtra("AppOpen")!!.startsWith("SplashScreen") -> {
                        onBackPressed()
                    }
                }
            }
        }

        unlockLayout?.let { layout ->
            ClickHelper.setClickListener(layout) {
                // buyMonthly runs only when online. Offline, a toast is shown and
                // nothing else happens.
                if (NetworkUtils.isNetworkConnected(this@SubscriptionBackgroundActivity)) {
                    buyMonthly()
                } else {
                    Toast.makeText(this@SubscriptionBackgroundActivity, "Please check internet connection.", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    // Turns a billing period such as "P3D" into text such as "3 Days".
    private fun formatTrialPeriod(trialPeriod: String): String {
        // Returned when parsing throws, such as for strings shorter than two characters where
        // substring fails, or for a "Y" count that is not a number.
        var formattedPeriod = "12 Months"

        try {
            // The text between the first and last characters is the count and the last character
            // is the unit. "P1Y" gives 1 × 12, so "12 Months", and an unlisted unit such as "P2W"
            // yields "2 Months".
            val days = trialPeriod.substring(1, trialPeriod.length - 1)
            val dayC = trialPeriod.substring(trialPeriod.length - 1, trialPeriod.length)

            Log.d("TAG", "getSubTrial: " + trialPeriod.length + " " + days + " - " + dayC)
            formattedPeriod = when (dayC) {
                "D" -> "$days Days"
                "M" -> "$days Months"
                "Y" -> (days.toInt() * 12).toString() + " Months"
                else -> "$days Months"
            }
        } catch (ignored: Exception) {
        }

        return formattedPeriod
    }

}
