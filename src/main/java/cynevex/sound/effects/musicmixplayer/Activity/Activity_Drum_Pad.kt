/*
 * Runs a twelve-pad drum screen where each pad plays a bundled sound on touch-down, and a record
 * button captures the microphone into a take saved under a Drum_Pad music folder. onCreate picks a
 * layout, binds and sizes the views, and wires the touch and click listeners, while a connectivity
 * observer drives updateBannerVisibility. A take flows from startRecording, which writes to a
 * cache file, through stopRecording, which checks its length with getRecordingDuration and copies
 * it with copyFile to recordingPath. isRecording, recorder and lastClickTime are shared by the
 * listeners, onBackPressed and onDestroy. startRecording must leave a recorder before isRecording
 * is set, and stopRecording needs that flag still true to save.
 */
package cynevex.sound.effects.musicmixplayer.Activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import cynevex.sound.effects.musicmixplayer.Ads.ConnectionLiveData
import cynevex.sound.effects.musicmixplayer.MyAppClass
import cynevex.sound.effects.musicmixplayer.R
import subscription.prefs.SubscriptionChecker
import app.ads.BannerAd
import app.toast.ToastUtil
import app.util.DownloaderSettings
import app.util.MusicFileUtils
import app.util.ScreenSizeUtils
import app.util.WindowUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

class Activity_Drum_Pad : AppCompatActivity() {
    /**
     * Held in the companion, so recordingPath outlives this screen and is the same for every
     * instance of it.
     */
    companion object {
        /**
         * Directory fragment built with the platform separator around DIRECTORY_MUSIC, such as
         * "/Music/"; only TEMP_STORAGE uses it.
         */
        private val PATH = File.separator + Environment.DIRECTORY_MUSIC + File.separator
        // Path of the file the current recording is saved to
        lateinit var recordingPath : String
        val TEMP_STORAGE = "${Environment.getExternalStorageDirectory().path}$PATH" + "Drum_Pad${File.separator}"
    }

    /**
     * Each pad gets its own instance of the zoom_in animation, loaded in onCreate; they stay null
     * until then.
     */
    private var drum1Animation: Animation ?=null
    private var drum2Animation: Animation?=null
    private var drum3Animation: Animation?=null
    private var drum4Animation: Animation?=null
    private var drum5Animation: Animation?=null
    private var drum6Animation: Animation?=null
    private var drum7Animation: Animation?=null
    private var drum8Animation: Animation?=null
    private var drum9Animation: Animation?=null
    private var drum10Animation: Animation?=null
    private var drum11Animation: Animation?=null
    private var drum12Animation: Animation?=null

    /**
     * Time of the last accepted tap on back, record or creation, from SystemClock.elapsedRealtime.
     * The three buttons share it, each with its own window of 2000, 100 and 1000 ms. For example,
     * a record tap at 5000 ms makes a back tap at 6500 ms be ignored, since 1500 < 2000.
     */
    private var lastClickTime: Long = 0
    lateinit var drum1Pad : ImageView
    lateinit var drum2Pad : ImageView
    lateinit var drum3Pad : ImageView
    lateinit var drum4Pad : ImageView
    lateinit var drum5Pad : ImageView
    lateinit var drum6Pad : ImageView
    lateinit var drum7Pad : ImageView
    lateinit var drum8Pad : ImageView
    lateinit var drum9Pad : ImageView
    lateinit var drum10Pad : ImageView
    lateinit var drum11Pad : ImageView
    lateinit var drum12Pad : ImageView

    /**
     * Players for pads that have their own channel; each is replaced on every tap of its pad and
     * stays null until that pad's first tap.
     */
    private var drum1Player: MediaPlayer? = null
    private var drum2Player: MediaPlayer? = null
    private var drum6Player: MediaPlayer? = null
    private var drum7Player: MediaPlayer? = null
    private var drum8Player: MediaPlayer? = null
    private var drum9Player: MediaPlayer? = null
    private var drum11Player: MediaPlayer? = null
    // Pads 3, 4, 5, 10 and 12 share one player, so each cuts off the others
    private var sharedPadPlayer: MediaPlayer? = null

    /**
     * Gain passed to setVolume for both channels of every pad player; nothing in this class
     * changes it from 1.0.
     */
    private var volume = 1.0f


    private lateinit var bannerLayout : FrameLayout
    /**
     * Last value from ConnectionLiveData; updateBannerVisibility reads it again after its 100 ms
     * delay, so a drop inside that gap still hides the banner.
     */
    private  var isConnected = false

    lateinit var backButton : ImageView
    lateinit var recordButton : ImageView
    lateinit var secondLayout : RelativeLayout

    lateinit var eightLayout : LinearLayout


    /**
     * True only between a startRecording that left a recorder and the next stop; onBackPressed and
     * onDestroy read it to save a take still in progress.
     */
    var isRecording = false
    /**
     * Non-null only while a take is open; startRecording nulls it on failure and stopRecording
     * nulls it after saving.
     */
    private var recorder: MediaRecorder? = null


    @SuppressLint("ClickableViewAccessibility", "MissingInflatedId")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupTransparentStatusBar()
        // A device whose Build.MANUFACTURER equals "10or" gets its own layout, and
        // applyLayoutSizes returns early for it, so sizes there come from that layout alone.
        if(Build.MANUFACTURER == "10or"){
            setContentView(R.layout.grwinft_activity_drum_pad_10or)
        }else{
            setContentView(R.layout.grwinft_activity_drum_pad)
        }
        DownloaderSettings(this)

        drum1Pad = findViewById(R.id.drum1)
        drum2Pad = findViewById(R.id.drum2)
        drum3Pad = findViewById(R.id.drum3)
        drum4Pad = findViewById(R.id.drum4)
        drum5Pad = findViewById(R.id.drum5)
        drum6Pad = findViewById(R.id.drum6)
        drum7Pad = findViewById(R.id.drum7)
        drum8Pad = findViewById(R.id.drum8)
        drum9Pad = findViewById(R.id.drum9)
        drum10Pad = findViewById(R.id.drum10)
        drum11Pad = findViewById(R.id.drum11)
        drum12Pad = findViewById(R.id.drum12)
        backButton = findViewById(R.id.back)
        recordButton = findViewById(R.id.record)
        secondLayout = findViewById(R.id.secondLay)
        eightLayout = findViewById(R.id.eightLay)
        val sixLayout = findViewById<RelativeLayout>(R.id.sixLay)
        bannerLayout = findViewById(R.id.banner)
        creationButton = findViewById(R.id.creation)
        // Must come after the findViewById calls above, since it sizes the bound pad and layout
        // fields.
        applyLayoutSizes()

        val connectionLiveData = ConnectionLiveData(this)
        connectionLiveData.observe(this) { isConnected ->
            this.isConnected = isConnected
            // When the connection comes up, the banner check is posted 100 ms later on the current
            // thread's looper.
            if (isConnected) {
                Handler(Looper.myLooper()!!).postDelayed({
                    updateBannerVisibility()
                }, 100)
            } else {
                // Losing the connection hides the banner at once, with no delay.
                bannerLayout.visibility = View.GONE
            }
        }
        drum1Animation = AnimationUtils.loadAnimation(applicationContext, R.anim.zoom_in)
        drum2Animation = AnimationUtils.loadAnimation(applicationContext, R.anim.zoom_in)
        drum3Animation = AnimationUtils.loadAnimation(applicationContext, R.anim.zoom_in)
        drum4Animation = AnimationUtils.loadAnimation(applicationContext, R.anim.zoom_in)
        drum5Animation = AnimationUtils.loadAnimation(applicationContext, R.anim.zoom_in)
        drum6Animation = AnimationUtils.loadAnimation(applicationContext, R.anim.zoom_in)
        drum7Animation = AnimationUtils.loadAnimation(applicationContext, R.anim.zoom_in)
        drum8Animation = AnimationUtils.loadAnimation(applicationContext, R.anim.zoom_in)
        drum9Animation = AnimationUtils.loadAnimation(applicationContext, R.anim.zoom_in)
        drum10Animation = AnimationUtils.loadAnimation(applicationContext, R.anim.zoom_in)
        drum11Animation = AnimationUtils.loadAnimation(applicationContext, R.anim.zoom_in)
        drum12Animation = AnimationUtils.loadAnimation(applicationContext, R.anim.zoom_in)

        // Every pad listener returns true, so it consumes the whole gesture and only ACTION_DOWN
        // plays; holding or lifting the finger does nothing. A tap stops and releases the pad's
        // previous player and creates a fresh one, so a repeat tap restarts the sound instead of
        // layering a second copy.
        drum1Pad.setOnTouchListener { _: View?, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                drum1Pad.startAnimation(drum1Animation)
                if (drum1Player != null) {
                    drum1Player!!.stop()
                    drum1Player!!.release()
                }
                // MediaPlayer.create builds and prepares the player from the raw resource, so
                // start can follow directly without a prepare call.
                drum1Player = MediaPlayer.create(this, R.raw.drum_sound1)
                drum1Player!!.setVolume(volume, volume)
                drum1Player!!.start()
            }
            true
        }
        drum2Pad.setOnTouchListener { _: View?, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                drum2Pad.startAnimation(drum2Animation)
                if (drum2Player != null) {
                    drum2Player!!.stop()
                    drum2Player!!.release()
                }
                drum2Player = MediaPlayer.create(this, R.raw.drum_sound2)
                drum2Player!!.setVolume(volume, volume)
                drum2Player!!.start()
            }
            true
        }
        drum3Pad.setOnTouchListener { _: View?, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                drum3Pad.startAnimation(drum3Animation)
                if (sharedPadPlayer != null) {
                    sharedPadPlayer!!.stop()
                    sharedPadPlayer!!.release()
                }
                // Pad numbers and raw sound numbers differ; pad 3 plays drum_sound9, and the other
                // pads have their own mapping below.
                sharedPadPlayer = MediaPlayer.create(this, R.raw.drum_sound9)
                sharedPadPlayer!!.setVolume(volume, volume)
                sharedPadPlayer!!.start()
            }
            true
        }
        drum4Pad.setOnTouchListener { _: View?, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                drum4Pad.startAnimation(drum4Animation)
                if (sharedPadPlayer != null) {
                    sharedPadPlayer!!.stop()
                    sharedPadPlayer!!.release()
                }
                sharedPadPlayer = MediaPlayer.create(this, R.raw.drum_sound8)
                sharedPadPlayer!!.setVolume(volume, volume)
                sharedPadPlayer!!.start()
            }
            true
        }
        drum5Pad.setOnTouchListener { _: View?, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                drum5Pad.startAnimation(drum5Animation)
                if (sharedPadPlayer != null) {
                    sharedPadPlayer!!.stop()
                    sharedPadPlayer!!.release()
                }
                sharedPadPlayer = MediaPlayer.create(this, R.raw.drum_sound11)
                sharedPadPlayer!!.setVolume(volume, volume)
                sharedPadPlayer!!.start()
            }
            true
        }
        drum6Pad.setOnTouchListener { _: View?, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                drum6Pad.startAnimation(drum6Animation)
                if (drum6Player != null) {
                    drum6Player!!.stop()
                    drum6Player!!.release()
                }
                drum6Player = MediaPlayer.create(this, R.raw.drum_sound6)
                drum6Player!!.setVolume(volume, volume)
                drum6Player!!.start()
            }
            true
        }
        drum7Pad.setOnTouchListener { _: View?, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                drum7Pad.startAnimation(drum7Animation)
                if (drum7Player != null) {
                    drum7Player!!.stop()
                    drum7Player!!.release()
                }
                drum7Player = MediaPlayer.create(this, R.raw.drum_sound7)
                drum7Player!!.setVolume(volume, volume)
                drum7Player!!.start()
            }
            true
        }
        drum8Pad.setOnTouchListener { _: View?, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                drum8Pad.startAnimation(drum8Animation)
                if (drum8Player != null) {
                    drum8Player!!.stop()
                    drum8Player!!.release()
                }
                drum8Player = MediaPlayer.create(this, R.raw.drum_sound10)
                drum8Player!!.setVolume(volume, volume)
                drum8Player!!.start()
            }
            true
        }
        drum9Pad.setOnTouchListener { _: View?, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                drum9Pad.startAnimation(drum9Animation)
               if (drum9Player != null) {
                    drum9Player!!.stop()
                    drum9Player!!.release()
                }
                drum9Player = MediaPlayer.create(this, R.raw.drum_sound3)
                drum9Player!!.setVolume(volume, volume)
                drum9Player!!.start()
            }
            true
        }

        drum10Pad.setOnTouchListener { _: View?, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                drum10Pad.startAnimation(drum10Animation)
                if (sharedPadPlayer != null) {
                    sharedPadPlayer!!.stop()
                    sharedPadPlayer!!.release()
                }
                sharedPadPlayer = MediaPlayer.create(this, R.raw.drum_sound12)
                sharedPadPlayer!!.setVolume(volume, volume)
                sharedPadPlayer!!.start()
            }
            true
        }


        drum12Pad.setOnTouchListener { _: View?, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_DOWN) {

                if (sharedPadPlayer != null) {
                    sharedPadPlayer!!.stop()
                    sharedPadPlayer!!.release()
                }
                sharedPadPlayer = MediaPlayer.create(this, R.raw.drum_sound4)
                sharedPadPlayer!!.setVolume(volume, volume)
                sharedPadPlayer!!.start()
                drum12Pad.startAnimation(drum12Animation)

            }
            true
        }
        drum11Pad.setOnTouchListener { _: View?, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                drum11Pad.startAnimation(drum11Animation)
                if (drum11Player != null) {
                    drum11Player!!.stop()
                    drum11Player!!.release()
                }
                drum11Player = MediaPlayer.create(this, R.raw.drum_sound5)
                drum11Player!!.setVolume(volume, volume)
                drum11Player!!.start()
            }
            true
        }
        backButton.setOnClickListener { view: View ->
            if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
                return@setOnClickListener
            }
            lastClickTime = SystemClock.elapsedRealtime()
            onBackPressed()
        }
        recordButton.setOnClickListener { view: View ->
            if (SystemClock.elapsedRealtime() - lastClickTime < 100) {
                return@setOnClickListener
            }
            lastClickTime = SystemClock.elapsedRealtime()
            // Both a start and a stop go through this permission check.
            if (hasRecordPermissions()) {
                if(!isRecording){
                    // startRecording runs before isRecording is set, so a stop can only see true
                    // once a recorder exists. It leaves recorder null when the recorder could not
                    // start.
                    startRecording()
                    if (recorder == null) return@setOnClickListener
                    isRecording = true
                    recordButton.setImageResource(R.drawable.start_recording_btn)
                }else{
                    // stopRecording runs while isRecording is still true, which it needs to save
                    // the take; clearing the flag first would leave the recorder open and the take
                    // unsaved.
                    stopRecording()
                    isRecording = false
                    recordButton.setImageResource(R.drawable.new_record_btn)
                }
            } else {
                // Without permission, the request is shown and any open take is still saved, since
                // isRecording is set when stopRecording runs; with no recorder, stopRecording
                // returns at once.
                requestRecordPermissions()
                stopRecording()
                isRecording = false
                recordButton.setImageResource(R.drawable.new_record_btn)
            }
        }
        // creationButton is nullable, so the safe call skips wiring when the view was not found in
        // the layout.
        creationButton?.setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return@setOnClickListener
            }
            lastClickTime = SystemClock.elapsedRealtime()
            // SINGLE_TOP reuses the list screen if it is already on top; the "key" extra with
            // value "drum" is passed to it.
            val intent = Intent(this, Activity_Creation_List::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            intent.putExtra("key", "drum")
            startActivity(intent)
        }

    }

    private var creationButton : ImageView ?= null

    /**
     * Shows the banner only when connected and the "subscribed" flag read through
     * SubscriptionChecker is false, with false used when it is unset. If BannerAd reports no ad
     * loaded, it loads one into bannerLayout and shows the layout only when the callback gives 1;
     * any other value hides it.
     */
    private fun updateBannerVisibility() {
        if (isConnected) {
            val isSubscribed = SubscriptionChecker.getBoolean(this, "subscribed", false)
            if (!isSubscribed) {
                if (!BannerAd.isAdLoaded()) {
                    BannerAd.loadBannerAd(this, bannerLayout, false) { isLoaded ->
                        bannerLayout.visibility = if (isLoaded == 1) View.VISIBLE else View.GONE
                    }
                } else {
                    bannerLayout.visibility = View.VISIBLE
                }
            } else {
                bannerLayout.visibility = View.GONE
            }
        } else {
            bannerLayout.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        BannerAd.setAdLoaded(false)
        // When the system destroys the screen, a take still running is saved as on Back, and the
        // pad players are released.
        if (isRecording) {
            stopRecording()
        }
        drum1Player?.release()
        drum2Player?.release()
        drum6Player?.release()
        drum7Player?.release()
        drum8Player?.release()
        drum9Player?.release()
        drum11Player?.release()
        sharedPadPlayer?.release()
    }

    /**
     * Sets or clears the given bits in the window's layout flags, then writes the attributes back,
     * which is what applies them. Example: flags 0b0110 with bits 0b0010 and on false gives
     * 0b0100.
     */
    private fun setWindowFlag(bits: Int, on: Boolean) {
        val window = window
        val layoutParams = window.attributes
        if (on) {
            layoutParams.flags = layoutParams.flags or bits
        } else {
            layoutParams.flags = layoutParams.flags and bits.inv()
        }
        window.attributes = layoutParams
    }

    /**
     * On API 19 and 20 the status bar is made translucent with a window flag. From API 19 the
     * layout also extends under the bar, and from API 21 the flag is cleared again and the bar is
     * drawn transparent instead. For example, API 23 gets the layout flags and the transparent
     * colour but no translucent flag.
     */
    private fun setupTransparentStatusBar() {
        if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 21) {
            setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true)
        }
        if (Build.VERSION.SDK_INT >= 19) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
            window.statusBarColor = Color.TRANSPARENT

        }
    }

    /**
     * Returns early for the manufacturer that has its own layout, keeping that layout's sizes.
     * Otherwise it loads the screen size through ScreenSizeUtils, then passes fixed width, height
     * and margin values per pad and row; several margins are negative.
     */
    private fun applyLayoutSizes() {
        if(Build.MANUFACTURER == "10or"){
            return
        }
        ScreenSizeUtils.loadScreenSize(this)
        WindowUtils.enableFullScreen(this)
        ScreenSizeUtils.setViewSize(drum1Pad,450,450)
        ScreenSizeUtils.setViewSize(drum2Pad,450,450)
        ScreenSizeUtils.setViewSize(drum4Pad,240,240)
        ScreenSizeUtils.setViewSize(drum3Pad,300,300)
        ScreenSizeUtils.setViewSize(drum11Pad,260,260)
        ScreenSizeUtils.setViewSize(drum5Pad,350 ,350)
        ScreenSizeUtils.setViewSize(drum6Pad,330 ,330)
        ScreenSizeUtils.setViewSize(drum7Pad,394 ,394)
        ScreenSizeUtils.setViewSize(drum8Pad,300 ,300)
        ScreenSizeUtils.setViewSize(drum9Pad,300 ,300)
        ScreenSizeUtils.setViewSize(drum10Pad,380 ,380)
        ScreenSizeUtils.setViewSize(drum12Pad,200 ,200)

        WindowUtils.setViewMargins(secondLayout,170,0,0,-160)
        WindowUtils.setViewMargins(drum4Pad,-110,50,0,-150)
        WindowUtils.setViewMargins(drum11Pad,0,0,0,-30)
        WindowUtils.setViewMargins(drum5Pad,-32,0,0,-90)
        WindowUtils.setViewMargins(drum7Pad,0,80,0,-140)
        WindowUtils.setViewMargins(eightLayout,0,0,0,-140)
        WindowUtils.setViewMargins(drum10Pad,-105,0,0,-70)


    }

     private fun hasRecordPermissions(): Boolean {
        // Recording needs both WRITE and RECORD_AUDIO.
        // READ is requested, but this check doesn't look at it.
        return ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * onRequestPermissionsResult matches request code 1002. The array order READ, WRITE,
     * RECORD_AUDIO fixes which grantResults index belongs to which permission. The branch for
     * SDK_INT 5 only logs.
     */
    private fun requestRecordPermissions() {
        if (Build.VERSION.SDK_INT == 5) {
            Log.d("TAG", "onRequestPermissionsResult : requestPermissions Version 5")
        } else {
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO
                ), 1002
            )
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == 1002) {
            // Shows the dialog when any of the three was refused and the system would not show a
            // storage rationale, as when the user chose not to be asked again. Example:
            // grantResults of granted, granted, denied with no rationale shows it.
            if ((grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults[1] != PackageManager.PERMISSION_GRANTED || grantResults[2] != PackageManager.PERMISSION_GRANTED)
                && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                val builder = AlertDialog.Builder(this)
                builder.setTitle("Permission Required")
                builder.setMessage("Storage Permission are required.")
                builder.setPositiveButton("Allow Permission") { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                    MyAppClass.setSuppressAds(true)
                    // Opens this app's details page in system settings, where the permissions can
                    // be granted by hand. NEW_TASK, NO_HISTORY and EXCLUDE_FROM_RECENTS keep that
                    // page out of this task and out of the recents list.
                    val intent = Intent()
                    intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    intent.addCategory("android.intent.category.DEFAULT")
                    intent.data = Uri.parse("package:$packageName")
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                    startActivity(intent)
                }
                builder.setNegativeButton("Deny") { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                builder.create().show()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Records from the microphone as 3GPP with AMR-NB into the cache file test.mp3. It sets
     * recordingPath to a new name in the Drum_Pad music folder, "Drum" plus currentTimeMillis plus
     * ".mp3", and only stopRecording copies the cache file there. Each start reuses the same cache
     * path.
     */
    fun startRecording() {
        val audioDir = MusicFileUtils.createMusicDir("Drum_Pad")
        val file = File(audioDir, "Drum" + System.currentTimeMillis() + ".mp3")
        val tempPath = this.cacheDir.toString() + "/test.mp3"
        // tempRecordFile is set before the recorder is built, because stopRecording reads it for
        // both the duration check and the copy.
        tempRecordFile = File(tempPath)
        MediaScannerConnection.scanFile(this, arrayOf(file.absolutePath), null, null)
        recordingPath = file.toString()
        recorder = MediaRecorder()
        recorder?.setAudioSource(MediaRecorder.AudioSource.MIC)
        recorder?.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
        recorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
        recorder?.setOutputFile(tempRecordFile?.absolutePath)
        recorder?.setOnErrorListener(null)
        recorder?.setOnInfoListener(null)
        // If prepare or start fails (microphone busy, output not writable), the recorder is
        // released and left null, no toast shows, and the caller does not set isRecording.
        try {
            recorder?.prepare()
            recorder?.start()
        } catch (e: Exception) {
            Log.d("TAG", "prepare() failed" + e.message)
            recorder?.release()
            recorder = null
            return
        }
        ToastUtil.makeInfoToast(this@Activity_Drum_Pad, "Recording Started", Toast.LENGTH_SHORT).show()
    }

    /**
     * Cache file the recorder writes to; startRecording sets it, and stopRecording reads it as the
     * duration source and the copy source.
     */
    var tempRecordFile: File?=null
    /**
     * recorder is only non-null after startRecording, which also assigns recordingPath, so the
     * recordingPath reads below never hit an unset lateinit.
     */
    fun stopRecording() {
        if (recorder == null) {
            return
        }
        // Saves only while isRecording is still true; callers that clear the flag do so after this
        // call, never before.
        if (isRecording) {
            try {
                recorder!!.stop()
            } catch (_: RuntimeException) {
                // stop() throws when no audio was written yet, as when a take is stopped at once;
                // the take then has no duration and is dropped below as too short.
            }
            recorder!!.release()
            // The duration is read from the cache file after stop and release, once the recorder
            // is done with it.
            var strTime =  getRecordingDuration(tempRecordFile?.absolutePath)
            Log.d("TAG", "pauseRecording 1: ${File(recordingPath).exists()} , $strTime" )
            // The check compares strings. Any take of one second or more gives something other
            // than "0:0:0", and with unpadded digit fields it sorts after it. Example: 1500 ms
            // gives "0:0:1", which is saved; 800 ms gives "0:0:0", which is not.
            if(strTime > "0:0:0") {
                copyFile(this, tempRecordFile?.absolutePath, recordingPath)
            }else{
                ToastUtil.makeErrorToast(this@Activity_Drum_Pad, "Recording time less then 1 second, not saved", Toast.LENGTH_SHORT).show()
            }
            // Clearing recorder makes any later stop call return at the first check.
            recorder = null

        }
    }

    /**
     * Creates the destination if missing, then copies the whole source with one channel transfer
     * from offset 0 for channel.size() bytes and shows the saved toast. An exception from opening
     * or copying goes to the caller.
     */
    fun copyFile(context: Context, sourcePath: String?, destPath: String?) {
        if (!File(destPath).exists()) {
            File(destPath).createNewFile()
        }
        val fileInputStream = FileInputStream(sourcePath)
        val fileOutputStream = FileOutputStream(destPath)
        val channel = fileInputStream.channel
        val channel2 = fileOutputStream.channel
        channel.transferTo(0, channel.size(), channel2)
        fileInputStream.close()
        fileOutputStream.close()
        ToastUtil.makeInfoToast(this@Activity_Drum_Pad, "Recording Stopped, Audio File Save", Toast.LENGTH_SHORT).show()

    }

    /**
     * Formats the file's duration as unpadded hour:minute:second, truncating milliseconds. For
     * example, 3,725,400 ms is 3725 s, which gives "1:2:5". A file with no duration value, such
     * as an empty take, gives "0:0:0".
     */
    fun getRecordingDuration(filePath: String?): String {
        val mmr = MediaMetadataRetriever()
        try {
            // A failed setDataSource is only logged; the code then goes on to read the duration
            // key.
            mmr.setDataSource(filePath!!)
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
        val durationText = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        val duration = durationText?.toLong() ?: 0L
        val seconds = duration / 1000
        val hour = seconds / 3600
        val minute = seconds % 3600 / 60
        val sec = seconds % 60
        return "$hour:$minute:$sec"
    }




    /**
     * Stops and releases the pad players inside one try block. An exception from any player is
     * swallowed, so the take is still saved and the screen still finishes.
     */
    override fun onBackPressed() {
        BannerAd.setAdLoaded(false)
         try {
             drum1Player?.stop()
             drum1Player?.release()

             drum2Player?.stop()
             drum2Player?.release()

             drum8Player?.stop()
             drum8Player?.release()

             drum9Player?.stop()
             drum9Player?.release()

             drum6Player?.stop()
             drum6Player?.release()

             drum7Player?.stop()
             drum7Player?.release()

             drum11Player?.stop()
             drum11Player?.release()

             sharedPadPlayer?.stop()
             sharedPadPlayer?.release()
         }catch (_:Exception){

         }
        // isRecording is still true here, which stopRecording needs in order to save the take.
        if (isRecording  ) {
            stopRecording()
        }
        finish()
    }
}
