/*
 * Shows the subscription screen: onCreate finds the views, hides the system bars, then wires the
 * price observers and click handlers. Trial periods come first through pricesLiveData, and once a
 * map arrives updateTrialLabels starts watching secondPricesLiveData, whose prices fill the price
 * and per-month texts. Tapping the month or year card sets selectedProduct and the unlock label,
 * and tapping unlock buys that product after a network check and a one-second debounce. On devices
 * with a display cutout, a SubscriptionActivityInsetsListener is attached and applyCutoutInsets
 * moves the close icon aside if it overlaps the cutout. A successful purchase stores the
 * subscribed and premium flags, resets RowStore values and returns RESULT_OK.
 */
package cynevex.sound.effects.musicmixplayer.Activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowInsets
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import ui.insets.SubscriptionActivityInsetsListener
import androidx.core.content.res.ResourcesCompat

import com.bumptech.glide.Glide
import com.facebook.appevents.AppEventsLogger
import com.valrero.vision.subscription.ui.BaseSubscriptionActivity

import cynevex.sound.effects.musicmixplayer.Premium.ProductPurchaseHelper
import cynevex.sound.effects.musicmixplayer.R

import com.subkit.library.android.core.base.common.shared.helpers.view.ClickHelper.setClickListener
import com.subkit.library.android.core.base.common.shared.helpers.view.ClickHelper.show

import app.ads.NetworkUtils
import cynevex.sound.effects.musicmixplayer.database.RowStore
import app.dj.mixer.common.prefs.SharedPrefs

import kotlin.math.roundToInt

class SubscriptionActivity : BaseSubscriptionActivity() {

    /**
     * The side of the parent the close icon is pinned to when it must move off the cutout;
     * onCreate passes RIGHT.
     */
    enum class IconPosition {
        LEFT, RIGHT
    }

    /**
     * View references stay null until onCreate fills them with findViewById, so anything that runs
     * before setContentView must not touch them.
     */
    private var brandLayer: ConstraintLayout? = null
    private var yearLayout: ConstraintLayout? = null
    private var unlockLayout: ConstraintLayout? = null
    private var monthLayout: ConstraintLayout? = null
    private var closeIcon: ImageView? = null
    private var backgroundImage: ImageView? = null
    private var termsLink: TextView? = null
    private var privacyLink: TextView? = null

    private var monthSelectionIcon: ImageView? = null
    private var yearSelectionIcon: ImageView? = null
    private var yearlyPriceText: TextView? = null
    private var monthlyPriceText: TextView? = null
    private var yearBottomText: TextView? = null
    private var monthBottomText: TextView? = null
    private var unlockText: TextView? = null
    private var statusBarView: View? = null

    private var initialized = false
    /**
     * Time of the last accepted unlock tap; starting at 0 means the first tap always passes the
     * one-second check.
     */
    private var lastClickTime = 0L
    /**
     * Product id the unlock button buys; it starts as monthly, so tapping unlock without picking a
     * card buys the monthly plan.
     */
    private var selectedProduct = "subscribe_monthly_cynevex"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscription_new)

        brandLayer = findViewById(R.id.mCLBrandLayer)
        yearLayout = findViewById(R.id.mCLYearLayout)
        unlockLayout = findViewById(R.id.mCLUnlockLayout)
        monthLayout = findViewById(R.id.mCLMonthLayout)
        closeIcon = findViewById(R.id.ic_new_kriadl_close)
        backgroundImage = findViewById(R.id.imageView10)
        termsLink = findViewById(R.id.txtTearmsCondition)
        privacyLink = findViewById(R.id.txtPrivacyPolicy)
        yearSelectionIcon = findViewById(R.id.mIVYearSelection)
        monthSelectionIcon = findViewById(R.id.mIVMonthSelection)
        yearlyPriceText = findViewById(R.id.txt_yearly_price)
        monthlyPriceText = findViewById(R.id.txt_monthly_price)
        yearBottomText = findViewById(R.id.txt_year_bottom)
        monthBottomText = findViewById(R.id.txt_month_bottom)
        unlockText = findViewById(R.id.txt_unlock_kriadl)
        statusBarView = findViewById(R.id.statusBarView)

        hideSystemUi()
        // The background is loaded with Glide; the !! means the layout must contain imageView10 or
        // this line throws.
        Glide.with(this).load(R.drawable.ic_bg).into(backgroundImage!!)

        // Cutout insets exist only from API 28, so older devices keep the close icon where the
        // layout places it.
        if (supportsDisplayCutout()) {
            applyCutoutInsetsListener(brandLayer!!, closeIcon!!, IconPosition.RIGHT)
        }

        intent?.getBooleanExtra("isFromSetting", true)

        // The values in this map are read as trial periods keyed by product id, not as prices; see
        // formatTrialPeriod.
        pricesLiveData.observe(this) { tempPriceMap ->
            updateTrialLabels(tempPriceMap)
        }
        // Runs last, so every view field is already set when the click handlers capture them.
        initUi()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // finish is called after super, so the screen also closes when the base class does not
        // finish on back.
        finish()
    }

    override fun onPurchaseSuccess(orderId: String, str: String) {
        // finishWithSubscription must run before finish, because the result set there is only
        // delivered to the caller when the activity finishes.
        finishWithSubscription()
        finish()
    }

    private fun hideSystemUi() {
        // These flags let content draw under the status bar and keep the bars hidden until swiped,
        // which is why the close icon can collide with a cutout.
        window.decorView.systemUiVisibility = (
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            )
    }

    // An empty trial period means the product has no free trial
    private fun updateTrialLabels(priceMap: HashMap<String, String>) {
        // secondPricesLiveData is only observed after the first trial map has arrived, so prices
        // are never shown before the trial labels are handled.
        secondPricesLiveData.observe(this) { tempPriceMap ->
            applyPrices(tempPriceMap)
        }
        // A null entry means the map has no yearly product and the label is left unchanged; any
        // non-empty period is taken to mean a trial exists.
        when (priceMap["subscribe_yearly_cynevex"]) {
            null -> {}
            "" -> unlockText?.setText("Continue")
            else -> unlockText?.setText("start free trial")
        }
        // For a monthly period of P3D the bottom text reads Enjoy 3 Days Free Trial.
        when (val monthlyTrial = priceMap["subscribe_monthly_cynevex"]) {
            null -> {}
            "" -> monthBottomText?.show()
            else -> monthBottomText?.text = "Enjoy ${formatTrialPeriod(monthlyTrial)} Free Trial"
        }
    }

    /**
     * The values in this map are formatted prices keyed by product id.
     */
    private fun applyPrices(priceMap: HashMap<String, String>) {
        val monthId = priceMap["subscribe_monthly_cynevex"]
        val yearId = priceMap["subscribe_yearly_cynevex"]
        // The per-month figure for the yearly plan is only computed when both prices are known.
        if (monthId != null && yearId != null) {
            ProductPurchaseHelper.calculateDiscount(monthId, yearId) { _, yearlyMonthDiscountPrice ->
                Log.d("TAG", "ondffgCreate: $yearlyMonthDiscountPrice")
                // An exact match on this one string shows a fixed label instead of the computed
                // value.
                if (yearlyMonthDiscountPrice == "₹590.00") {
                    yearBottomText?.text = "₹275/month as BEST price"
                } else {
                    // Every ".00" is removed from the price, so a value ending in ".00" is shown
                    // without decimals.
                    yearBottomText?.text = "${yearlyMonthDiscountPrice.replace(".00", "")}/month as BEST price"
                }
            }
        }
        yearlyPriceText?.text = priceMap["subscribe_yearly_cynevex"].toString()
        monthlyPriceText?.text = priceMap["subscribe_monthly_cynevex"].toString()
    }

    // Turns a period such as "P3D" into readable text
    private fun formatTrialPeriod(period: String): String {
        // The first character and the last are treated as a prefix letter and a unit, and the
        // digits between them as the count. For example, "P3D" has length 3, so the count is
        // substring(1, 2) = "3" and the unit is "D", giving "3 Days". "P1Y" becomes 1 * 12 = "12
        // Months", and an unknown unit such as W falls to "Months".
        return try {
            val totalLength = period.length
            val lastIndex = totalLength - 1
            val prefix = period.substring(1, lastIndex)
            val suffix = period.substring(lastIndex, totalLength)
            Log.d("TAG", "getSubTrial: $totalLength $prefix - $suffix")
            when (suffix) {
                "D" -> "$prefix Days"
                "M" -> "$prefix Months"
                "Y" -> "${prefix.toInt() * 12} Months"
                else -> "$prefix Months"
            }
        } catch (_: Exception) {
            "12 Months"
        }
    }

    private fun setupListeners() {
        closeIcon?.setClickListener { onBackPressed() }
        termsLink?.setOnClickListener { startActivity(Intent(this, TermsConditionActivity::class.java)) }
        // Unlike the terms link, the privacy page opens only when a network is found.
        privacyLink?.setOnClickListener {
            val connectivityManager = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // From API 23 the check asks for a validated active network, which needs working
            // internet and not just a link; older versions use the deprecated NetworkInfo flags.
            val isConnected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                    ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) ?: false
            } else {
                try {
                    val activeNetworkInfo = connectivityManager.activeNetworkInfo
                    activeNetworkInfo != null && activeNetworkInfo.isConnected && activeNetworkInfo.isAvailable
                } catch (_: Exception) {
                    false
                }
            }
            if (isConnected) {
                startActivity(Intent(this, PrivacyPolicyActivity::class.java))
            } else {
                Toast.makeText(this, "Please Chack your Internet conction", Toast.LENGTH_SHORT)
                    .show()
            }
        }
        // The two cards share one pair of drawables: ic_selecat marks the chosen card and
        // ic_pro_selection the other.
        monthLayout?.setClickListener {
            yearSelectionIcon?.background = ResourcesCompat.getDrawable(resources, R.drawable.ic_pro_selection, null)
            monthSelectionIcon?.background = ResourcesCompat.getDrawable(resources, R.drawable.ic_selecat, null)
            selectedProduct = "subscribe_monthly_cynevex"
            val monthInfo = ProductPurchaseHelper.findProductById("subscribe_monthly_cynevex")
            if (monthInfo != null) {
                // A freeTrialPeriod of "Not Found", in any letter case, means no trial, so the
                // button says CONTINUE. If the product is not found at all, the label keeps its
                // current text.
                if (monthInfo.freeTrialPeriod.equals("Not Found", true)) {
                    unlockText?.text = "CONTINUE"
                } else {
                    unlockText?.text = "START FREE TRIAL"
                }
            }
        }
        yearLayout?.setClickListener {
            monthSelectionIcon?.background = ResourcesCompat.getDrawable(resources, R.drawable.ic_pro_selection, null)
            yearSelectionIcon?.background = ResourcesCompat.getDrawable(resources, R.drawable.ic_selecat, null)
            selectedProduct = "subscribe_yearly_cynevex"
            val yearInfo = ProductPurchaseHelper.findProductById("subscribe_yearly_cynevex")
            if (yearInfo != null) {
                if (yearInfo.freeTrialPeriod.equals("Not Found", true)) {
                    unlockText?.text = "CONTINUE"
                } else {
                    unlockText?.text = "START FREE TRIAL"
                }
            }
        }
        // The network check comes before the debounce, so a tap while offline shows the toast
        // without updating lastClickTime.
        unlockLayout?.setClickListener {
            if (!NetworkUtils.isNetworkConnected(this)) {
                Toast.makeText(this, "Please connect internet", Toast.LENGTH_SHORT).show()
                return@setClickListener
            }
            // Ignores repeated taps within one second
            if (System.currentTimeMillis() - lastClickTime > 1000) {
                lastClickTime = System.currentTimeMillis()
                // A selectedProduct matching neither id starts no purchase.
                if (selectedProduct == "subscribe_monthly_cynevex") {
                    buyMonthly()
                } else if (selectedProduct == "subscribe_yearly_cynevex") {
                    buyYearly()
                }
            }
        }
    }

    private fun initUi() {
        AppEventsLogger.newLogger(this)
        setupListeners()
        Log.d("TAG", "initListener: $initialized")
    }

    /**
     * API 28 is the first version where WindowInsets exposes getDisplayCutout.
     */
    private fun supportsDisplayCutout() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P

    /**
     * Used by the companion's applyCutoutInsets through with(activity).
     */
    fun logDebug(text: String, text1: String) {
        Log.d(text, text1)
    }

    // Runs the action once, after the next layout pass of the view
    private fun View.waitForLayout(action: () -> Unit) {
        // The listener removes itself before running the action, so a layout that the action
        // triggers, such as new layout params, does not run it again.
        viewTreeObserver.addOnGlobalLayoutListener(OneShotLayoutListener(this, action))
    }

    // Moves the close icon to the given side when it overlaps the display cutout
    fun applyCutoutInsetsListener(
        parentLayout: ConstraintLayout,
        closeIcon: ImageView,
        position: IconPosition
    ) {
        parentLayout.setOnApplyWindowInsetsListener(SubscriptionActivityInsetsListener(this, closeIcon, position))
    }

    companion object {
        /**
         * What SubscriptionActivityInsetsListener does with each inset dispatch.
         */
        @JvmStatic
        fun applyCutoutInsets(activity: SubscriptionActivity, closeIcon: ImageView, position: IconPosition, view: View, insets: WindowInsets) {
            // Inside with(activity), logDebug, waitForLayout and resources resolve on the
            // activity, so the companion can use its private extension.
            with(activity) {
            // A null cutout means the window has none here, and nothing happens.
            insets.displayCutout?.let { cutout ->
                val cutoutRect: Rect = cutout.boundingRects[0]
                logDebug("setCloseIconPosition", "cutOutRect::->$cutoutRect")
                // The icon's on-screen bounds are only valid after layout, so the check waits for
                // the next layout pass.
                closeIcon.waitForLayout {
                    val iconRect = Rect().also { closeIcon.getGlobalVisibleRect(it) }
                    logDebug("setCloseIconPosition", "closeIconRect::->$iconRect")
                    logDebug("setCloseIconPosition", "----------------------------------------")
                    logDebug("setCloseIconPosition", "----------------------------------------")
                    logDebug("setCloseIconPosition", "cutOut contains close::->${cutoutRect.contains(iconRect)}")
                    logDebug(
                        "setCloseIconPosition",
                        "cutOut contains close right::->${cutoutRect.contains(iconRect.right, iconRect.top)}"
                    )
                    logDebug(
                        "setCloseIconPosition",
                        "cutOut contains close left::->${cutoutRect.contains(iconRect.left, iconRect.bottom)}"
                    )
                    logDebug(
                        "setCloseIconPosition",
                        "cutOut contains close top::->${cutoutRect.contains(iconRect.left, iconRect.top)}"
                    )
                    logDebug(
                        "setCloseIconPosition",
                        "cutOut contains close bottom::->${cutoutRect.contains(iconRect.right, iconRect.bottom)}"
                    )
                    logDebug("setCloseIconPosition", "----------------------------------------")
                    logDebug("setCloseIconPosition", "----------------------------------------")
                    logDebug("setCloseIconPosition", "close contains cutOut::->${iconRect.contains(cutoutRect)}")
                    logDebug(
                        "setCloseIconPosition",
                        "close contains cutOut right::->${iconRect.contains(cutoutRect.right, cutoutRect.top)}"
                    )
                    logDebug(
                        "setCloseIconPosition",
                        "close contains cutOut left::->${iconRect.contains(cutoutRect.left, cutoutRect.bottom)}"
                    )
                    logDebug(
                        "setCloseIconPosition",
                        "close contains cutOut top::->${iconRect.contains(cutoutRect.left, cutoutRect.top)}"
                    )
                    logDebug(
                        "setCloseIconPosition",
                        "close contains cutOut bottom::->${iconRect.contains(cutoutRect.right, cutoutRect.bottom)}"
                    )
                    // Overlap counts when either rect contains the other or any corner of one lies
                    // inside the other, with Rect.contains counting left and top edges but not
                    // right and bottom. For example, a cutout of (500,0,580,80) and an icon of
                    // (540,40,600,100) match, because the cutout's corner (580,80) falls inside
                    // the icon.
                    if (
                        iconRect.contains(cutoutRect) ||
                        iconRect.contains(cutoutRect.right, cutoutRect.top) ||
                        iconRect.contains(cutoutRect.left, cutoutRect.bottom) ||
                        iconRect.contains(cutoutRect.left, cutoutRect.top) ||
                        iconRect.contains(cutoutRect.right, cutoutRect.bottom) ||
                        cutoutRect.contains(iconRect) ||
                        cutoutRect.contains(iconRect.right, iconRect.top) ||
                        cutoutRect.contains(iconRect.left, iconRect.bottom) ||
                        cutoutRect.contains(iconRect.left, iconRect.top) ||
                        cutoutRect.contains(iconRect.right, iconRect.bottom)
                    ) {
                        // The cast requires the close icon to sit directly in a ConstraintLayout.
                        val layoutParams = closeIcon.layoutParams as ConstraintLayout.LayoutParams
                        when (position) {
                            IconPosition.LEFT -> {
                                layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                                // Clearing the opposite constraint pins the icon to one side only.
                                layoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
                            }
                            IconPosition.RIGHT -> {
                                layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                                layoutParams.startToStart = ConstraintLayout.LayoutParams.UNSET
                                // Only the right-side case adds an end margin, read from the
                                // _10sdp dimension and rounded to whole pixels.
                                layoutParams.marginEnd = this.resources.getDimension(R.dimen._10sdp).roundToInt()
                            }
                        }
                        // Setting the params back on the view makes it lay out again with the new
                        // constraints.
                        closeIcon.layoutParams = layoutParams
                    }
                }
            }
            }
        }
    }

    private fun finishWithSubscription() {
        // Both preference flags are set, so code that checks either one sees the user as paying.
        SharedPrefs(this).setSubscribed(true)
        SharedPrefs(this).setPremium(true)
        val total = RowStore(this).getAll().count
        // The range is inclusive, so indices 0 through the row count are each set to "0".
        for (i in 0..total) {
            RowStore(this).setValue(i, "0")
        }
        // The count is read again after the first loop, and the second loop writes "0" through
        // setValueAt over indices 0 through that count.
        val clipboardTotal = RowStore(this).getAll().count
        for (i in 0..clipboardTotal) {
            RowStore(this).setValueAt(i, "0")
        }
        val resultIntent = Intent()
        // Callers read the isSubScribe extra together with RESULT_OK to learn that the purchase
        // completed.
        resultIntent.putExtra("isSubScribe", true)
        setResult(Activity.RESULT_OK, resultIntent)
    }
}
