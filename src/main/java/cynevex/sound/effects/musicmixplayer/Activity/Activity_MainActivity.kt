/*
 * Runs the home screen: it asks for storage, audio and system-settings permissions, wires tiles
 * that open the drum pad, ringtone, creations, beat music, mixer and settings screens, and shows a
 * native ad or a home image depending on connectivity and a "subscribed" flag. Connection changes
 * arrive through ConnectionLiveData into onConnectionChanged, which stores them in connected and,
 * after a 100 ms delay, lets showAdsIfOnline load ads. All tile handlers share one lastClickTime,
 * so a tap on any tile blocks every tile for two seconds. Three tiles may show a loaded
 * interstitial before opening their screen. Back opens a bottom-sheet exit dialog that is built
 * once in onCreate and reused.
 */
package cynevex.sound.effects.musicmixplayer.Activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.example.basemodule.base.BaseActivity
import com.google.android.material.bottomsheet.BottomSheetDialog

import cynevex.sound.effects.musicmixplayer.Ads.ConnectionLiveData
import cynevex.sound.effects.musicmixplayer.MyAppClass
import cynevex.sound.effects.musicmixplayer.R

import com.example.basemodule.base.utils.AdFlags
import subscription.prefs.SubscriptionChecker

import app.ads.nativebanner.NativeAdLoader

import app.ads.InterstitialAdManager

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * Views are looked up once in onCreate; the tile layouts, adsFrame, homeImage and the exit dialog
 * are later dereferenced with !!, so the layout must contain those ids.
 */
class Activity_MainActivity : BaseActivity() {
    private var drumLayout: ConstraintLayout? = null
    private var homeImage: ImageView? = null
    private var ringtoneLayout: ConstraintLayout? = null
    private var creationLayout: ConstraintLayout? = null
    private var beatMusicLayout: ConstraintLayout? = null
    private var cyneVexLayout: ConstraintLayout? = null
    private var settingImage: ImageView? = null
    private var titleText: TextView? = null
    private var subtitleText: TextView? = null
    private var footerText: TextView? = null
    private var exitDialog: BottomSheetDialog? = null
    /**
     * Inflated once with no parent and handed to exitDialog again on every back press.
     */
    private var exitDialogView: View? = null
    private var adsFrame: FrameLayout? = null
    /**
     * Latest value from ConnectionLiveData; showAdsIfOnline reads it again after the 100 ms delay,
     * so a drop inside that window still ends on the home-image path.
     */
    private var connected: Boolean = false
    /**
     * Shared debounce stamp from SystemClock.elapsedRealtime(). Because that clock counts from
     * boot, the starting 0 lets the first tap through once the device has been up more than two
     * seconds.
     */
    private var lastClickTime: Long = 0
    private val PERMISSION_REQUEST_CODE = 1111

    override fun getLayoutResId(): Int? {
        return R.layout.grwinft_activity_main
    }

    @SuppressLint("MissingInflatedId", "SuspiciousIndentation")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window flags for the status bar are set before the content view is attached.
        statusbar()
        setContentView(R.layout.grwinft_activity_main)
        // Both permission requests can start at once: the runtime dialog for the three
        // permissions, and the system write-settings screen if that access is missing.
        if (!hasAllPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO)) {
            requestStoragePermissions()
        }
        if (!canWriteSettings()) {
            requestWriteSettings();
        }
        printHashKey(this);
        drumLayout = findViewById(R.id.drum)
        homeImage = findViewById(R.id.home_img)

        ringtoneLayout = findViewById(R.id.ringtone)
        creationLayout = findViewById(R.id.creation)
        beatMusicLayout = findViewById(R.id.beat_music)
        cyneVexLayout = findViewById(R.id.cynevex)

        settingImage = findViewById(R.id.setting01)
        titleText = findViewById(R.id.textView6)
        subtitleText = findViewById(R.id.textView9)
        footerText = findViewById(R.id.textview10)

        exitDialog = BottomSheetDialog(this, R.style.BottomSheetTheme)
        @SuppressLint("InflateParams") exitDialogView =
            layoutInflater.inflate(R.layout.exit_dialog, null)
        adsFrame = findViewById(R.id.frameAdsLayouts)
        // The observer is bound to this activity as lifecycle owner, so each connectivity value it
        // delivers goes through onConnectionChanged.
        val connectionLiveData = ConnectionLiveData(this)
        connectionLiveData.observe(this) { isConnected -> onConnectionChanged(isConnected) }
        val typeface = Typeface.createFromAsset(assets, "font_family/Aladin.ttf")
        titleText?.typeface = typeface
        subtitleText?.typeface = typeface
        footerText?.typeface = typeface

        settingImage?.setOnClickListener { view -> openSettings(view) }
        drumLayout!!.setOnClickListener { view -> openDrumPad(view) }
        ringtoneLayout!!.setOnClickListener { view -> openRingtoneTune(view) }
        creationLayout!!.setOnClickListener { view -> openMyCreation(view) }
        beatMusicLayout!!.setOnClickListener { view -> openBeatMusic(view) }
        cyneVexLayout!!.setOnClickListener { view -> openCyneVex(view) }
    }

    /**
     * Three outcomes: online and not subscribed schedules the ad load, online and subscribed hides
     * the ad frame, and offline also hides it; the last two show homeImage instead.
     */
    private fun onConnectionChanged(isConnected: Boolean) {
        connected = isConnected
        if (isConnected) {
            // getBoolean falls back to false, so an unset flag counts as not subscribed and ads
            // are attempted.
            if (!SubscriptionChecker.getBoolean(this, "subscribed", false)) {
                // The observer runs on the main thread, so myLooper() there is the main looper and
                // the posted check also runs on it.
                Handler(Looper.myLooper()!!).postDelayed({ showAdsIfOnline()}, 100)

            } else {
                adsFrame!!.visibility = View.GONE
                homeImage!!.visibility = View.VISIBLE
                Log.d("TAG", "connectionLiveData: off")
            }
        } else {
            adsFrame!!.visibility = View.GONE
            homeImage!!.visibility = View.VISIBLE
            Log.d("TAG", "connectionLiveData: subscription")
        }
    }

    /**
     * Starts both the native ad and the interstitial preload, so by the time a tile is tapped
     * InterstitialAdManager.getInterstitial() may already be non-null.
     */
    private fun showAdsIfOnline() {
        if (connected) {
            loadNativeAd()
            InterstitialAdManager.getInstance()!!.loadInterstitial(this@Activity_MainActivity)
            Log.d("TAG", "connectionLiveData: on")
        } else {
            adsFrame!!.visibility = View.GONE
            homeImage!!.visibility = View.VISIBLE
            Log.d("TAG", "connectionLiveData: off")
        }
    }


    private fun openSettings(view: View) {
        // Example: a tap at 10,000 ms sets the stamp; a tap on any tile at 11,500 ms gives 1,500 <
        // 2000 and is ignored, while one at 12,100 ms passes.
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        val intent = Intent(this, Activity_Setting::class.java)
        // SINGLE_TOP reuses the target activity if it is already on top of the stack instead of
        // stacking a second copy.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
    }

    private fun openDrumPad(view: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        val intent = Intent(this, Activity_Drum_Pad::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
    }

    private fun openRingtoneTune(view: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        // Set before any ad or navigation; the same call is made by the creations and beat-music
        // tiles but not by settings, drum pad or mixer.
        AdFlags.setAdFlag(true)
        if (!SubscriptionChecker.getBoolean(this,"subscribed",false)) {
            // The interstitial is shown only for non-subscribed users when one is already loaded;
            // otherwise the screen opens at once.
            if (  InterstitialAdManager.getInterstitial()!=null ) {
                // The first two callbacks both open the ringtone screen, so either of those
                // outcomes still navigates; the third callback does nothing.
                InterstitialAdManager.getInstance()!!.showInterstitial(this, {
                    val intent = Intent(this, Activity_RingtoneTune::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    startActivity(intent)
                }, {
                    val intent = Intent(this, Activity_RingtoneTune::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    startActivity(intent)
                }, {  })

            } else {
                val intent = Intent(this, Activity_RingtoneTune::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(intent)
            }
        } else {
            val intent = Intent(this, Activity_RingtoneTune::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
        }
    }

    private fun openMyCreation(view: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        AdFlags.setAdFlag(true)
        // Same three-way choice as openRingtoneTune: interstitial then open, open directly when
        // none is loaded, or open directly when subscribed.
        if (!SubscriptionChecker.getBoolean(this,"subscribed",false)) {
            if (  InterstitialAdManager.getInterstitial()!=null ) {
                InterstitialAdManager.getInstance()!!.showInterstitial(this, {
                    val intent = Intent(this, Activity_MY_Creation::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    startActivity(intent)
                }, {
                    val intent = Intent(this, Activity_MY_Creation::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    startActivity(intent)
                }, {  })
            } else {
                val intent = Intent(
                    this,
                    Activity_MY_Creation::class.java
                )
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(intent)
            }
        } else {
            val intent = Intent(
                this,
                Activity_MY_Creation::class.java
            )
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
        }
    }

    private fun openBeatMusic(view: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        AdFlags.setAdFlag(true)
        // Same gating as the other ad-backed tiles, ending in the beat-music screen on every path.
        if (!SubscriptionChecker.getBoolean(this,"subscribed",false)) {
            if (  InterstitialAdManager.getInterstitial()!=null ) {
                InterstitialAdManager.getInstance()!!.showInterstitial(this, {
                    val intent = Intent(this, Activity_Beat_Music::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    startActivity(intent)
                }, {
                    val intent = Intent(this, Activity_Beat_Music::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    startActivity(intent)
                }, {  })
            } else {
                val intent = Intent(
                    this,
                    Activity_Beat_Music::class.java
                )
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(intent)
            }
        } else {
            val intent = Intent(
                this,
                Activity_Beat_Music::class.java
            )
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
        }

    }

    /**
     * Like settings and drum pad, this tile only debounces and navigates, with no ad flag and no
     * interstitial.
     */
    private fun openCyneVex(view: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        val intent = Intent(this, Activity_DJ_Mixer::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
    }

    override fun onBackPressed() {
        // The dialog is reconfigured before every show, so its listeners and panel visibility are
        // reset each time back is pressed.
        showExitDialog()
        exitDialog!!.show()
    }

    private fun showExitDialog() {
        exitDialog!!.setCancelable(true)
        // The same exitDialogView instance is set as the content on every call instead of being
        // inflated anew.
        exitDialog!!.setContentView(exitDialogView!!)
        val btnDismiss = exitDialogView!!.findViewById<TextView>(R.id.idBtnDismiss)
        val viewOffline = exitDialogView!!.findViewById<ConstraintLayout>(R.id.viewOffline)
        val viewOnline = exitDialogView!!.findViewById<ConstraintLayout>(R.id.viewOnline)
        val btnPositive = exitDialogView!!.findViewById<TextView>(R.id.btnPositive)
        val btnNegative = exitDialogView!!.findViewById<TextView>(R.id.btnNegative)

        // The positive button closes the whole task at once; the negative button only dismisses;
        // idBtnDismiss dismisses the sheet and then also closes the task.
        btnPositive.setOnClickListener { view -> exitApp(view) }
        btnNegative.setOnClickListener { view -> dismissExitDialog(view) }
        btnDismiss.setOnClickListener { view -> confirmExit(view) }

        // The offline panel is always the visible one here and the online panel is always hidden,
        // whatever the connection state.
        viewOffline.visibility = View.VISIBLE
        viewOnline.visibility = View.GONE
    }

    private fun exitApp(view: View) {
        // finishAffinity finishes this activity and every activity below it in the task that
        // shares its affinity.
        finishAffinity()
    }

    private fun dismissExitDialog(view: View) {
        exitDialog?.dismiss()
    }

    private fun confirmExit(view: View) {
        exitDialog!!.dismiss()
        finishAffinity()
    }

    private fun loadNativeAd() {
        // Status 1 shows the ad frame, status 0 falls back to the home image
        NativeAdLoader.loadNativeAd(this@Activity_MainActivity, false, adsFrame!!) { status ->
            when (status) {
                // Any status other than 1 or 0 leaves both views as they were.
                1 -> {
                    adsFrame?.visibility = View.VISIBLE
                    homeImage?.visibility = View.GONE
                }
                0 -> {
                    // INVISIBLE keeps the frame's layout space, unlike the GONE used on the
                    // offline and subscribed paths.
                    adsFrame?.visibility = View.INVISIBLE
                    homeImage?.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Keeps the sheet from staying open while the activity is in the background; exitDialog is
        // set in onCreate, so it is non-null here.
        exitDialog!!.dismiss()
    }

    private fun requestWriteSettings() {
        // Both ad-related flags are set before the app hands control to the system settings
        // screen.
        AdFlags.adSkipFlag = true
        MyAppClass.setSuppressAds(true)
        val intent =
            Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
        // The "package:" URI opens the write-settings toggle for this app instead of the generic
        // list.
        intent.data = Uri.parse("package:" + packageName)
        startActivity(intent)
    }


    private fun canWriteSettings(): Boolean {
        // Below API 23 there is no user-granted write-settings permission, so the check reports
        // true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true
        }
        val canWrite = Settings.System.canWrite(this)
        Log.d("TAG", "Can Write Settings: $canWrite")
        return canWrite
    }

    private fun printHashKey(pContext: Context) {
        try {
            val info = pContext.packageManager.getPackageInfo(
                pContext.packageName,
                PackageManager.GET_SIGNATURES
            )
            for (signature in info.signatures) {
                // "SHA" resolves to SHA-1, giving a 20-byte digest. Base64.DEFAULT turns that into
                // 28 characters, including one '=', plus a trailing newline.
                val md = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                val hashKey =
                    String(Base64.encode(md.digest(), Base64.DEFAULT))
                Log.i("TAG", "printHashKey() Hash Key: $hashKey")
            }
        } catch (e: NoSuchAlgorithmException) {
            Log.e("TAG", "printHashKey()", e)
        } catch (e: Exception) {
            Log.e("TAG", "printHashKey()", e)
        }
    }

    private fun requestStoragePermissions() {
        // Below API 23 these permissions are granted at install, so nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(
                arrayOf(
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.RECORD_AUDIO
                ), PERMISSION_REQUEST_CODE
            )
        }
    }

    /**
     * Example: flags 0b0100 with bits 0b0010 gives 0b0110 when on; with on false it clears 0b0010
     * from whatever is set.
     */
    private fun setWindowFlag(bits: Int, on: Boolean) {
        val win = window
        val winParams = win.attributes
        if (on) {
            winParams.flags = winParams.flags or bits
        } else {
            winParams.flags = winParams.flags and bits.inv()
        }
        // Assigning the attributes back is what applies the changed flags to the window.
        win.attributes = winParams
    }

    private fun statusbar() {
        val sdk = Build.VERSION.SDK_INT
        // On API 19–20 only, the status bar is made translucent with the window flag.
        if (sdk >= Build.VERSION_CODES.KITKAT &&
            sdk < Build.VERSION_CODES.LOLLIPOP
        ) {
            setWindowFlag(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                true
            )
        }
        if (sdk >= Build.VERSION_CODES.KITKAT) {
            val decorView = window.decorView
            // From API 19 the layout extends under the status bar while insets stay stable.
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        if (sdk >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 the translucent flag is cleared, in case it was set, and the bar is
            // painted transparent instead.
            setWindowFlag(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                false
            )
            window.statusBarColor = Color.TRANSPARENT
        }
    }

    fun hasPermission(context: Context, permission: String?): Boolean {
        // A null permission throws here because of !!; checkCallingOrSelfPermission also counts
        // this app's own grants.
        val res = context.checkCallingOrSelfPermission(permission!!)
        Log.v("TAG", "permission: " + permission + " = \t\t" + if (PackageManager.PERMISSION_GRANTED == res) "GRANTED" else "DENIED")
        return PackageManager.PERMISSION_GRANTED == res
    }

    fun hasAllPermissions(context: Context, vararg strArr: String?): Boolean {
        // The loop does not stop at the first denial, so every permission is checked and logged;
        // an empty list returns true.
        var res = true
        for (perm in strArr) {
            if (!hasPermission(context, perm)) {
                res = false
            }
        }
        return res
    }
}
