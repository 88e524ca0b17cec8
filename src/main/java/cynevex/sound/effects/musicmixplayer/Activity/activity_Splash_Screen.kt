/*
 * Runs the launch splash. onCreate sets up a full-screen window, creates the app open ad manager,
 * requests consent and starts a six-second countdown. When the countdown ends, unsubscribed users
 * go through showAdIfAvailable with SplashAdCallback, which calls back into decideNextScreen,
 * while subscribed users go straight to launchMainScreen. decideNextScreen reads the first-open
 * date and dialog flags from MySharedPreferences and UserPrefs, then either opens
 * SubscriptionBackgroundActivity or shows the ad before the main activity. onSubscriptionResult
 * writes the subscription outcome into the stores that these checks later read.
 */
package cynevex.sound.effects.musicmixplayer.Activity

import adkit.helpers.ConsentHelper
import com.example.basemodule.base.utils.AdFlags
import adsupport.AdHelper
import adsupport.UserPrefs
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import app.prefs.MySharedPreferences
import app.status.AdStatus
import app.util.WindowUtils
import com.valrero.vision.subscription.ui.SubSplashBaseActivity
import cynevex.sound.effects.musicmixplayer.Ads.AppOpenManager
import cynevex.sound.effects.musicmixplayer.Ads.AppOpenManagerlandscape
import cynevex.sound.effects.musicmixplayer.MyAppClass
import cynevex.sound.effects.musicmixplayer.R
import subscription.prefs.SubscriptionChecker
import java.text.SimpleDateFormat
import java.util.Date

class activity_Splash_Screen : SubSplashBaseActivity() {

    /**
     * Set in onCreate; startMainActivity uses it as the Intent's context.
     */
    var selfRef: activity_Splash_Screen? = null
    /**
     * Created in onCreate; onFinish and decideNextScreen show ads through it, so it must exist
     * before the countdown ends.
     */
    private var appOpenManager: AppOpenManager? = null
    var logoView: ImageView? = null
    /**
     * SplashAdCallback also reads this for its log line.
     */
    var TAG = "SplashScreenActivity"

    private val splashDurationSeconds = 6L
    private var countdown: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        setupFullScreen()

        setContentView(R.layout.grwinft_activity_splash_screen)

        selfRef = this

        logoView = findViewById(R.id.splashLogo)

        // Initialize the app open ad managers
        val app = applicationContext as MyAppClass
        // A new manager is made for each splash, but its ad and loading flag live in the manager's
        // companion object, so an ad loaded earlier is kept and the constructor's load returns
        // early.
        appOpenManager = AppOpenManager(app)

        // The instance is not stored in any field.
        AppOpenManagerlandscape(app)

        val consent = ConsentHelper()
        consent.requestConsent(this, this)

        loadSplashLogo()
        startCountdown(splashDurationSeconds)
        // Runs after setupFullScreen, and its assignment replaces the systemUiVisibility flags set
        // there instead of adding to them.
        hideSystemUi()

        AdHelper.initialize(this)
    }

    private fun loadSplashLogo() {
        WindowUtils.loadScreenSize(this)

        val w = 612
        val h = 612

        // Dereferences logoView, so this must run after findViewById in onCreate.
        WindowUtils.setViewSize(
            logoView!!,
            w,
            h,
            true
        )
    }

    private fun startCountdown(durationSeconds: Long) {
        // With the 6-second default this is 6000 ms in 1000 ms ticks; onTick rounds up, e.g. 5999
        // ms left gives 5999 / 1000 + 1 = 6.
        countdown = object : CountDownTimer(durationSeconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                updateCountdown(millisUntilFinished / 1000 + 1)
            }

            override fun onFinish() {
                updateCountdown(0)
                // Without an Application object the ad step is skipped and the main screen opens
                // directly.
                if (application == null) {
                    launchMainScreen()
                    return
                } else {
                    // Show ad if available
                    if (!SubscriptionChecker.instance.getBoolean(
                            this@activity_Splash_Screen,
                            "subscribed",
                            false
                        )
                    ) {
                        // A missing "subscribed" entry reads as false above, so new users take
                        // this path. The manager calls SplashAdCallback after the ad closes or
                        // fails, or at once when no ad is shown, but not when an ad is already on
                        // screen.
                        appOpenManager?.showAdIfAvailable(
                            this@activity_Splash_Screen,
                            SplashAdCallback(this@activity_Splash_Screen))
                    } else {

                        launchMainScreen()

                    }
                }
            }
        }.start()
    }

    private fun updateCountdown(secondsLeft: Long) {
        // update UI if needed


    }

    fun launchMainScreen() {
        // Starts the main activity 500 ms later on the main thread. startMainActivity checks
        // isFinishing, so once one post has finished the splash, any later post does nothing.
        Handler(Looper.getMainLooper()).postDelayed(
            { startMainActivity(this) },
            500
        )
    }

    private fun setupFullScreen() {
        val deviceSdk = Build.VERSION.SDK_INT

        // API 19 and 20 only get a translucent status bar, because window.statusBarColor exists
        // only from API 21.
        if (deviceSdk in Build.VERSION_CODES.KITKAT until Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true)
        }

        if (deviceSdk >= Build.VERSION_CODES.KITKAT) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

        // From API 21 the translucent flag is cleared again and the bar made transparent, so
        // content laid out under it shows through.
        if (deviceSdk >= Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
            window.statusBarColor = Color.TRANSPARENT
        }
    }

    private fun setWindowFlag(bits: Int, on: Boolean) {
        val win = window
        val winParams = win.attributes
        if (on) {
            // OR sets the bits; AND with the inverted mask clears only them, e.g. flags 0b0110
            // with bits 0b0100 turned off gives 0b0010.
            winParams.flags = winParams.flags or bits
        } else {
            winParams.flags = winParams.flags and bits.inv()
        }
        // Assigning the params back makes the window apply the changed flags.
        win.attributes = winParams
    }

    override fun onSubscriptionResult(
        isSuccess: Boolean,
        responseCode: Int,
        sku: String,
        orderId: String
    ) {

        // The "subscribed" key written here is the one onFinish and SplashAdCallback read. The
        // premium flag below is set to true whether isSuccess is true or false.
        SubscriptionChecker.instance.putBoolean(this@activity_Splash_Screen, "subscribed", isSuccess)
        AdStatus.instance.setSubscribed(isSuccess)
        AdFlags.instance.setSubscribed(isSuccess)
        Log.d(TAG, "onStartsdfdsfdsf: BaseActivity Start-->${isSuccess}")
        MySharedPreferences(this@activity_Splash_Screen).setSubscribed(isSuccess)
        MySharedPreferences(this@activity_Splash_Screen).setPremiumFlag(true)


    }

    private fun hideSystemUi() {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    // Opens the subscription screen or shows the app open ad, depending on the stored first-open state
    fun decideNextScreen() {
        // Returns early once the splash is finishing, so a late ad callback cannot open a second
        // screen.
        if (isFinishing) return

        // A false flag marks the first pass through here. The flag is set, today's date is saved
        // as dd/MM/yyyy, the counter is reset and the subscription screen opened.
        if (!MySharedPreferences(this).getpremiumDialogFirstTime()) {
            MySharedPreferences(this).setPremiumDialogFirstTime(true)
            val currentDateTime =
                SimpleDateFormat("dd/MM/yyyy").format(Date())
            MySharedPreferences(this).setFirstOpenDate(currentDateTime)
            UserPrefs(this).setAdsDisplayed(true)
            UserPrefs(this).counter = 0
            MySharedPreferences(this).appOpenCount = MySharedPreferences(this).appOpenCount + 1
            // Each route to SubscriptionBackgroundActivity passes the same AppOpen extra and
            // finishes the splash.
            val nextIntent = Intent(this, SubscriptionBackgroundActivity::class.java)
            nextIntent.putExtra("AppOpen", "SplashScreen")
            startActivity(nextIntent)
            finish()
        } else {
            val df1 = SimpleDateFormat("dd/MM/yyyy")
            // Formatting and then parsing drops the time of day, so todayDate is today's midnight
            // in the default time zone, comparable with the stored date saved in the same pattern.
            val todayDate = df1.parse(df1.format(Date()))
            val firstOpenUserDate = df1.parse(MySharedPreferences(this).firstOpenDate)
            // True from the day after the first open: a date stored yesterday parses to an earlier
            // midnight than todayDate.
            if (firstOpenUserDate!!.before(todayDate)) {
                // While isFirstDialogShown is false, the trial and subscription flags are set and
                // the subscription screen is shown; otherwise the app open ad is shown.
                if (!MySharedPreferences(this).isFirstDialogShown) {
                    UserPrefs(this).setAdsDisplayed(false)
                    UserPrefs(this).isTrialFlag = true
                    UserPrefs(this).setSubscriptionFlag(true)
                    UserPrefs(this).counter = 0
                    MySharedPreferences(this).setSecondDialogFlag(true)
                    val nextIntent = Intent(this, SubscriptionBackgroundActivity::class.java)
                    nextIntent.putExtra("AppOpen", "SplashScreen")
                    startActivity(nextIntent)
                    finish()
                } else {
                    Log.d(
                        TAG,
                        "newFallo: Else First Date Show Second Time Ads Show"
                    )
                    // Stays true until the ad listener clears it, just before the main screen
                    // opens.
                    MySharedPreferences(this).setAdInProgress(true)
                    if (appOpenManager != null) {
                        appOpenManager!!.showAdIfAvailable(
                            this,
                            object : AppOpenManager.ShowCompleteListener {
                                override fun onShowComplete() {
                                    MySharedPreferences(this@activity_Splash_Screen).setAdInProgress(
                                        false
                                    )
                                    launchMainScreen()
                                }
                            })
                    }
                }
            } else {
                // Reached when the first-open date is today or later. The stored date is parsed
                // again and must equal today's midnight exactly, so a stored future date fails
                // here and goes to the ad.
                if (UserPrefs(this).isPremium == true && SimpleDateFormat("dd/MM/yyyy").parse( MySharedPreferences(this).firstOpenDate)!! == todayDate && MySharedPreferences(this).getpremiumDialogFirstTime() && !UserPrefs(this).isTrialUsed
                ) {
                    UserPrefs(this).setAdsDisplayed(true)
                    UserPrefs(this).setSubscriptionFlag(true)
                    MySharedPreferences(this).appOpenCount = MySharedPreferences(this).appOpenCount + 1
                    val nextIntent = Intent(this, SubscriptionBackgroundActivity::class.java)
                    nextIntent.putExtra("AppOpen", "SplashScreen")
                    startActivity(nextIntent)
                    finish()
                } else {
                    // Same ad path as in the later-day branch above.
                    MySharedPreferences(this).setAdInProgress(true)
                    if (appOpenManager != null) {
                        appOpenManager!!.showAdIfAvailable(
                            this,
                            object : AppOpenManager.ShowCompleteListener {
                                override fun onShowComplete() {
                                    MySharedPreferences(this@activity_Splash_Screen).setAdInProgress(
                                        false
                                    )
                                    launchMainScreen()
                                }
                            })
                    }
                }
            }
        }
    }

    /**
     * Starts the main activity and finishes the splash.
     */
    fun startMainActivity(activity: activity_Splash_Screen) {
        if (!activity.isFinishing) {
            // selfRef is set in onCreate, so this relies on onCreate having run.
            val intent =
                Intent(activity.selfRef, Activity_MainActivity::class.java)
            activity.startActivity(intent)
            activity.finish()
        }
    }

    /**
     * Null until onCreate creates the manager.
     */
    fun getAppOpenManager(): AppOpenManager? {
        return appOpenManager
    }

    /** A splash left before the countdown ends shows no ad and opens nothing. */
    override fun onDestroy() {
        super.onDestroy()
        countdown?.cancel()
    }
}
