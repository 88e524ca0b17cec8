/*
 * Shows the settings screen, where each row starts an action: rating, sharing, opening the store
 * page, the more-apps screen or the subscription screen. onCreate binds the views and picks which
 * labels show from a subscription check and a stored int. It then wires one click listener per
 * row. The more-apps and premium rows share lastClickTime, so a tap on either blocks both for two
 * seconds. The rate dialog writes 1 under "key" in the same preferences that onCreate reads, so
 * once a rating is submitted the rate row stays hidden on later launches.
 */
package cynevex.sound.effects.musicmixplayer.Activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.example.basemodule.base.BaseActivity
import com.solvetor.animation.maker.video.effect.myadslibrary.ui.MoreAppActivity
import cynevex.sound.effects.musicmixplayer.MyAppClass
import cynevex.sound.effects.musicmixplayer.R
import subscription.prefs.SubscriptionChecker
import app.toast.ToastUtil
import app.util.WindowUtils

class Activity_Setting : BaseActivity() {

    /**
     * Both are assigned in onCreate and later dereferenced with !!, so they must not be used
     * before onCreate runs; the single editor is reused for every write.
     */
    var preferences: SharedPreferences? = null
    var editor: SharedPreferences.Editor? = null
    override fun getLayoutResId(): Int {
        return R.layout.activity_setting
    }

    /**
     * Holds the elapsedRealtime of the last accepted tap on the more-apps or premium row. Starting
     * at 0 lets the first tap through once the device has been up for more than two seconds.
     */
    var lastClickTime: Long = 0
    var moreAppLayout: ConstraintLayout? = null
    var rateAppLayout: ConstraintLayout? = null
    var shareAppLayout: ConstraintLayout? = null

    /**
     * proUserText and removeAdsText are toggled as a pair: when one is visible the other is
     * hidden, depending on the subscription result.
     */
    var proUserText: TextView? = null

    var removeAdsText: TextView? = null
    var updateLayout: ConstraintLayout? = null
    var backButton: ImageView? = null
    var premiumLayout: ConstraintLayout? = null


    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        applyStatusBarColor(this)
        // Private preferences file named "MySharedPref"; showRateDialog writes to the same file
        // through editor.
        preferences = getSharedPreferences("MySharedPref", MODE_PRIVATE)
        editor = preferences!!.edit()

        // Reads 0 when nothing has been stored yet; only a submitted rating writes 1 here.
        val myValue = preferences!!.getInt("key", 0)

        moreAppLayout = findViewById(R.id.moreApp)
        rateAppLayout = findViewById(R.id.rateApp)
        shareAppLayout = findViewById(R.id.shareApp)
        proUserText = findViewById(R.id.txtProUser)
        removeAdsText = findViewById(R.id.removeAds)
        updateLayout = findViewById(R.id.update)
        backButton = findViewById(R.id.back)
        premiumLayout = findViewById(R.id.premium)
        // The result decides which of the two labels is shown; onResume repeats this check.
        val subscr = SubscriptionChecker.isSubscribed(this, "subscribed")
        if (!subscr) {
            proUserText!!.visibility = View.GONE
            removeAdsText!!.visibility = View.VISIBLE
        } else {
            proUserText!!.visibility = View.VISIBLE
            removeAdsText!!.visibility = View.GONE
        }
        // For example, a stored 1 hides the rate row, while any other value, including the default
        // 0, shows it.
        if (myValue == 1) {
            rateAppLayout!!.visibility = View.GONE
        } else {
            rateAppLayout!!.visibility = View.VISIBLE
        }
        rateAppLayout!!.setOnClickListener {
            showRateDialog(this@Activity_Setting)
        }
        backButton!!.setOnClickListener { view: View? -> onBackPressed() }
        // Sends a plain-text share through a chooser; any exception is caught and ignored, so a
        // failed share leaves the user on this screen.
        shareAppLayout!!.setOnClickListener { view: View? ->
            MyAppClass.setSuppressAds(true)
            try {
                val intent = Intent(Intent.ACTION_SEND)
                intent.setType("text/plain")
                intent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    "DJ Music Mixer "
                )
                // The store link is built from the running app's own package name and is followed
                // by two newlines.
                val shareMessage =
                    "https://play.google.com/store/apps/details?id=$packageName\n\n"
                intent.putExtra(Intent.EXTRA_TEXT, shareMessage)
                startActivity(Intent.createChooser(intent, "Choose One"))
            } catch (e: java.lang.Exception) {
            }
        }
        moreAppLayout?.setOnClickListener(View.OnClickListener {
            // Example: an accepted tap at 10000 ms followed by one at 11500 ms gives a difference
            // of 1500, which is under 2000, so the second tap is ignored and lastClickTime stays
            // 10000.
            if (SystemClock.elapsedRealtime() - lastClickTime < 2000){
                return@OnClickListener
            }
            lastClickTime = SystemClock.elapsedRealtime()
            val intent = Intent(this, MoreAppActivity::class.java)
            // SINGLE_TOP reuses an existing MoreAppActivity if it is already at the top of the
            // task instead of stacking a second copy.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
        })
        // Tries the market: scheme first; if no app handles it, ActivityNotFoundException is
        // caught and the https store page is opened instead.
        updateLayout!!.setOnClickListener { view: View? ->
            MyAppClass.setSuppressAds(true)
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$packageName")
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    )
                )
            }
        }
        premiumLayout!!.setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastClickTime < 2000){
                return@setOnClickListener
            }
            lastClickTime = SystemClock.elapsedRealtime()
            Log.d("TAG", "onClick: onClick Subscription")
            startActivity(
                Intent(this, SubscriptionBackgroundActivity::class.java)
                    .putExtra("AppOpen", "SettingsActivity")
            )
        }
    }

    fun applyStatusBarColor(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = activity.window

            // Lets the window draw the system bar backgrounds
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            // Sets the status bar color
            window.statusBarColor = activity.resources.getColor(R.color.BG_color)
        }
    }

    /**
     * Builds a fresh dialog on every call, so star state and rating start from zero each time. The
     * local rating is captured by every listener, so the stars write it and submit reads it.
     */
    fun showRateDialog(context: Context) {
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.rate_dialog)


        val submit = dialog.findViewById<TextView>(R.id.submit)
        val closeButton = dialog.findViewById<ImageView>(R.id.imageView4)
        val star1 = dialog.findViewById<ImageView>(R.id.star1)
        val star2 = dialog.findViewById<ImageView>(R.id.star2)
        val star3 = dialog.findViewById<ImageView>(R.id.star3)
        val star4 = dialog.findViewById<ImageView>(R.id.star4)
        val star5 = dialog.findViewById<ImageView>(R.id.star5)
        // 0 means no star chosen yet; valid ratings are 1 to 5.
        var rating = 0

        dialog.show()


        // The window fills the screen with a transparent background, so only the layout's own
        // views are visible, including the bg view passed to WindowUtils.setViewSize.
        dialog.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )

        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        WindowUtils.setViewSize(dialog.findViewById(R.id.bg), 850, 1250, true)
        // Outside taps do not close the dialog; the close button and submit both dismiss it.
        dialog.setCanceledOnTouchOutside(false)

        closeButton.setOnClickListener {

            dialog.dismiss()
            rating = 0
        }

        // Star N marks stars 1..N selected and the rest unselected, then sets rating to N. For
        // example, tapping star 3 after star 5 leaves stars 1-3 selected, stars 4-5 unselected,
        // and rating 3.
        star1.setOnClickListener {
            star1.setImageResource(R.drawable.rate_select_star)
            star2.setImageResource(R.drawable.rate_unselect_star)
            star3.setImageResource(R.drawable.rate_unselect_star)
            star4.setImageResource(R.drawable.rate_unselect_star)
            star5.setImageResource(R.drawable.rate_unselect_star)
            rating = 1
        }
        star2.setOnClickListener {
            star1.setImageResource(R.drawable.rate_select_star)
            star2.setImageResource(R.drawable.rate_select_star)
            star3.setImageResource(R.drawable.rate_unselect_star)
            star4.setImageResource(R.drawable.rate_unselect_star)
            star5.setImageResource(R.drawable.rate_unselect_star)
            rating = 2
        }
        star3.setOnClickListener {
            star1.setImageResource(R.drawable.rate_select_star)
            star2.setImageResource(R.drawable.rate_select_star)
            star3.setImageResource(R.drawable.rate_select_star)
            star4.setImageResource(R.drawable.rate_unselect_star)
            star5.setImageResource(R.drawable.rate_unselect_star)
            rating = 3
        }
        star4.setOnClickListener {
            star1.setImageResource(R.drawable.rate_select_star)
            star2.setImageResource(R.drawable.rate_select_star)
            star3.setImageResource(R.drawable.rate_select_star)
            star4.setImageResource(R.drawable.rate_select_star)
            star5.setImageResource(R.drawable.rate_unselect_star)
            rating = 4
        }
        star5.setOnClickListener {
            star1.setImageResource(R.drawable.rate_select_star)
            star2.setImageResource(R.drawable.rate_select_star)
            star3.setImageResource(R.drawable.rate_select_star)
            star4.setImageResource(R.drawable.rate_select_star)
            star5.setImageResource(R.drawable.rate_select_star)
            rating = 5
        }

        // Ratings above 3 open the store listing; any rating hides the rate entry afterwards
        submit.setOnClickListener {
            // With no star chosen, a toast is shown and the dialog stays open, and nothing is
            // saved.
            if (rating == 0) {
                ToastUtil.makeToast(context,"Please select rating",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            } else if (rating > 3) {

                MyAppClass.setSuppressAds(true)
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                // setPackage limits the intent to the com.android.vending app rather than offering
                // a chooser.
                intent.setPackage("com.android.vending")
                startActivity(intent)
                dialog.dismiss()

            } else {
                // Ratings of 1 to 3 show only a toast; no store page is opened.
                Toast.makeText(this, "Thanks for ratting", Toast.LENGTH_SHORT).show()

            }
            // Reached for every rating from 1 to 5. Hides the row now and stores 1 so onCreate
            // hides it on later launches. The second dismiss after the store branch has no further
            // effect on an already dismissed dialog.
            rateAppLayout!!.visibility = View.GONE
            editor!!.putInt("key", 1)
            editor!!.apply()
            dialog.dismiss()

        }


    }

    /**
     * Acts only when subscribed. It shows the pro label and makes removeAdsText INVISIBLE, which
     * keeps its space, unlike the GONE used in onCreate. When not subscribed, the labels keep
     * whatever state they already had.
     */
    public override fun onResume() {
        super.onResume()
        Log.d("123456", "onResume: ")
        val subscr = SubscriptionChecker.isSubscribed(this, "subscribed")
        if (subscr) {
            proUserText!!.visibility = View.VISIBLE
            removeAdsText!!.visibility = View.INVISIBLE
        }
    }
}
