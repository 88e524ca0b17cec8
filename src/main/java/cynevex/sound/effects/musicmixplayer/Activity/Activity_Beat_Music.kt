/*
 * Runs a beat pad screen. Twelve image pads play short asset samples through a shared SoundPool, a
 * looping MediaPlayer plays a backing track, and a MediaRecorder records the microphone into a
 * file. onCreate binds the views and routes each button to a private handler, which receives the
 * activity itself. The handlers ignore quick repeat taps through the shared lastClickTime, change
 * button looks through the set*State methods, and start or stop a take through startRecording and
 * stopRecording, while uiHandler drives the elapsed-time text. The chosen backing track comes in
 * through the companion's currentTrack and trackChanged, which onResume reads to restart playback,
 * and permission requests are answered in onRequestPermissionsResult.
 */
package cynevex.sound.effects.musicmixplayer.Activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.AssetFileDescriptor
import android.graphics.Color
import android.media.AudioManager
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.media.MediaScannerConnection
import android.media.SoundPool
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.example.basemodule.base.BaseActivity

import cynevex.sound.effects.musicmixplayer.Ads.ConnectionLiveData
import cynevex.sound.effects.musicmixplayer.MyAppClass
import cynevex.sound.effects.musicmixplayer.R

import app.ads.nativebanner.NativeAdLoader
import app.model.AudioModel
import app.util.ElapsedTimer
import app.util.MusicFileUtils
import app.ads.InterstitialAdManager
import app.dj.mixer.common.prefs.SharedPrefs
import app.toast.ToastUtil
import com.example.basemodule.base.utils.AdFlags
import subscription.prefs.SubscriptionChecker

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel

class Activity_Beat_Music : BaseActivity() {
    /**
     * Chooses which pad set is active. When true, pad n plays Beat/0n and the pads show frame_1 to
     * frame_12 in order. When false, pad n plays the file twelve numbers higher and the pad images
     * run in reverse. Only onTrackAClick and onTrackBClick change it.
     */
    private var isSetA: Boolean = true
    /**
     * Non-null only while a take is set up or running. startRecording sets it back to null when
     * prepare or start throws, and stopRecording clears it after the take is saved or dropped.
     * Callers test it for null to learn whether a take really started.
     */
    var recorder: MediaRecorder? = null
    /**
     * Created in onCreate and replaced, with the old one released, whenever playback restarts or
     * the track changes. Nearly every use dereferences it with !!, so it has to hold a player at
     * all times.
     */
    private var player: MediaPlayer? = null

    /**
     * Holds the last value reported by ConnectionLiveData; showBannerAd reads it to decide whether
     * to request a banner.
     */
    private var isConnected = false
    /**
     * startRecording first sets this to the folder returned by MusicFileUtils.createMusicDir and
     * then to the full destination file path. stopRecording copies the finished take into that
     * path, or deletes it if the take is too short.
     */
    private var recordPath: String? = null
    /**
     * Counts taps on the A and B track tabs. On exactly the third tap an interstitial is shown, or
     * loaded if none is ready, and only the interstitial callbacks set the count back to 0.
     */
    private var clickCount = 0
    /**
     * One timestamp is shared by every debounced button, so a tap on any of them is ignored within
     * 500 ms of the last accepted tap on any other (1000 ms for back). For example, a tap on
     * record at 10,000 ms blocks a play tap at 10,300 ms.
     */
    private var lastClickTime = 0L
    /**
     * Set to true by onSoundLoaded after the first sample load completes, and never set back to
     * false.
     */
    private var soundLoaded = false

    /**
     * These accessors expose internal state to other code. setRecording only flips the flag; it
     * neither starts nor stops the recorder, and it does not touch the timer messages.
     */
    fun getHandler() = uiHandler
    fun getPlayer() = player
    fun getTimer() = timer
    fun isRecording() = recording
    fun setRecording(recording: Boolean) {
        this.recording = recording
    }

    /**
     * Shared by all instances of the screen. currentTrack supplies the path and title of the
     * chosen backing track. trackChanged tells onResume to show that title and reload the player,
     * and onResume then clears it.
     */
    companion object {
        var currentTrack: AudioModel? = null
        var trackChanged = false
    }


    private var backButton: ImageView? = null
    private var recordButton: ConstraintLayout? = null
    private var creationButton: ConstraintLayout? = null
    private var durationView: TextView? = null
    private var playButton: ConstraintLayout? = null
    private var track1Button: ConstraintLayout? = null
    private var songNameView: TextView? = null
    /**
     * Started by uiHandler message 0 and stopped by message 1. Its string form is what
     * durationView shows.
     */
    private val timer = ElapsedTimer()

    private var trackAText: TextView? = null
    private var trackBText: TextView? = null

    private var aLayout: ConstraintLayout? = null
    private var bLayout: ConstraintLayout? = null

    private var trackLabel: TextView? = null
    private var trackIcon: ImageView? = null
    private var playLabel: TextView? = null
    private var playIcon: ImageView? = null
    private var creationLabel: TextView? = null
    private var creationIcon: ImageView? = null
    private var recordLabel: TextView? = null
    private var recordIcon: ImageView? = null
    /**
     * True only while a take is running. Both start paths set it after checking that
     * startRecording left a recorder, and stopRecording does nothing unless it is true.
     */
    private var recording = false
    /**
     * Mixes up to 20 pad sounds at once on the music stream. onDestroy releases it and sets it to
     * null.
     */
    private var soundPool: SoundPool? = null
    /**
     * Points to the fixed file test.mp3 in the cache directory. The recorder writes there, and
     * each new take overwrites it before the result is copied to recordPath.
     */
    private var tempRecordFile: File? = null

    /**
     * The twelve pads. Each one has a click handler that picks its asset according to isSetA.
     */
    private var beatSlot1: ImageView? = null
    private var beatSlot2: ImageView? = null
    private var beatSlot3: ImageView? = null
    private var beatSlot4: ImageView? = null
    private var beatSlot5: ImageView? = null
    private var beatSlot6: ImageView? = null
    private var beatSlot7: ImageView? = null
    private var beatSlot8: ImageView? = null
    private var beatSlot9: ImageView? = null
    private var beatSlot10: ImageView? = null
    private var beatSlot11: ImageView? = null
    private var beatSlot12: ImageView? = null

    private var bannerLayout: FrameLayout? = null
    /**
     * Shown only when NativeAdLoader reports status 1; it is hidden when offline or subscribed.
     */
    private var adBanner: FrameLayout? = null
    //Permission
    fun hasRecordPermissions(): Boolean {
        // Both write storage and the microphone must be granted. This single check guards both
        // opening the music picker and starting a take.
        return ContextCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) ==
                PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    applicationContext,
                    Manifest.permission.RECORD_AUDIO
                ) ==
                PackageManager.PERMISSION_GRANTED
    }
    /*===================================INITIALIZE VIEWS=================================*/
    override fun getLayoutResId(): Int? {
        // Returns the default layout. onCreate also calls setContentView itself so that it can
        // choose a device-specific variant.
        return R.layout.grwinft_activity_beat_music
    }

@SuppressLint(
    "ResourceAsColor",
    "CutPasteId",
    "MissingInflatedId",
    "UseCompatLoadingForDrawables",
    "CommitPrefEdits"
)
/**
 * The player and the pool are created before any listener is attached, because the handlers
 * dereference them with !!. The window flags are applied before the content view is set.
 */
override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    applyImmersiveWindow()
    // Devices whose manufacturer string equals "10or" get their own layout. Both layouts must
    // contain every id looked up below, because most of these views are later used with !!.
    if (Build.MANUFACTURER == "10or") {
        setContentView(R.layout.grwinft_activity_beat_music_10or)
    } else {
        setContentView(R.layout.grwinft_activity_beat_music)
    }


    player = MediaPlayer()
    // This is the older SoundPool constructor: at most 20 streams, STREAM_MUSIC, and a quality
    // argument of 0.
    soundPool = SoundPool(20, AudioManager.STREAM_MUSIC, 0)


    val headerLayout = findViewById<ConstraintLayout>(R.id.appbar)
    val bottomContainer = findViewById<ConstraintLayout>(R.id.btnLay)
    aLayout = findViewById(R.id.A_lay)
    bLayout = findViewById(R.id.B_lay)
    trackIcon = findViewById(R.id.xx01)
    trackLabel = findViewById(R.id.tt01)
    playIcon = findViewById(R.id.xx02)
    playLabel = findViewById(R.id.tt02)
    creationIcon = findViewById(R.id.xx03)
    creationLabel = findViewById(R.id.tt03)
    recordIcon = findViewById(R.id.xx04)
    recordLabel = findViewById(R.id.tt04)
    trackAText = findViewById(R.id.track_A_text)
    trackBText = findViewById(R.id.track_B_text)

    backButton = findViewById(R.id.back)
    recordButton = findViewById(R.id.record)
    creationButton = findViewById(R.id.creation)
    durationView = findViewById(R.id.duration)
    playButton = findViewById(R.id.play)
    track1Button = findViewById(R.id.track1)
    songNameView = findViewById(R.id.songName)

    beatSlot1 = findViewById(R.id.one)
    beatSlot2 = findViewById(R.id.two)
    beatSlot3 = findViewById(R.id.three)
    beatSlot4 = findViewById(R.id.four)
    beatSlot5 = findViewById(R.id.five)
    beatSlot6 = findViewById(R.id.six)
    beatSlot7 = findViewById(R.id.seven)
    beatSlot8 = findViewById(R.id.eight)
    beatSlot9 = findViewById(R.id.nine)
    beatSlot10 = findViewById(R.id.ten)
    beatSlot11 = findViewById(R.id.eleven)
    beatSlot12 = findViewById(R.id.twelve)

    bannerLayout = findViewById(R.id.banner)
    adBanner = findViewById(R.id.ad_banner)

    // The interstitial is preloaded only when the "subscribed" flag is false, so that it may be
    // ready by the time a creation or tab tap asks for it.
    if (!SubscriptionChecker.getBoolean(this, "subscribed", false)) {
        InterstitialAdManager.getInstance()!!.loadInterstitial(this)
    }

    // -------------------- CLICK HANDLING --------------------

    backButton!!.setOnClickListener {
        onBackClick(this, it)
    }

    track1Button!!.setOnClickListener {
        onTrack1Click(this, it)
    }

    songNameView?.isSelected = true

    playButton?.setOnClickListener {
        togglePlayback(this, it)
    }

    creationButton!!.setOnClickListener {
        onCreationClick(this, it)
    }

    recordButton!!.setOnClickListener {
        onRecordClick(this, it)
    }

    bLayout!!.setOnClickListener {
        onTrackBClick(this, it)
    }

    aLayout!!.setOnClickListener {
        onTrackAClick(this, it)
    }

    beatSlot1!!.setOnClickListener { onBeatOneClick(this, it) }
    beatSlot2!!.setOnClickListener { onBeatTwoClick(this, it) }
    beatSlot3!!.setOnClickListener { onBeatThreeClick(this, it) }
    beatSlot4!!.setOnClickListener { onBeatFourClick(this, it) }
    beatSlot5!!.setOnClickListener { onBeatFiveClick(this, it) }
    beatSlot6!!.setOnClickListener { onBeatSixClick(this, it) }
    beatSlot7!!.setOnClickListener { onBeatSevenClick(this, it) }
    beatSlot8!!.setOnClickListener { onBeatEightClick(this, it) }
    beatSlot9!!.setOnClickListener { onBeatNineClick(this, it) }
    beatSlot10!!.setOnClickListener { onBeatTenClick(this, it) }
    beatSlot11!!.setOnClickListener { onElevenClick(this, it) }
    beatSlot12!!.setOnClickListener { onTwelveClick(this, it) }

    // The observer is tied to this activity's lifecycle. Each connectivity change is passed to
    // onConnectionChanged, which shows or hides the banner.
    ConnectionLiveData(this).observe(this) { connected ->
        onConnectionChanged(this, connected)
    }
}

    /**
     * Uses a longer 1000 ms guard. onBackPressed saves any running take before the screen
     * finishes.
     */
    private fun onBackClick(music: Activity_Beat_Music, view: View) {
        if (SystemClock.elapsedRealtime() - music.lastClickTime < 1000L) return
        music.lastClickTime = SystemClock.elapsedRealtime()
        music.onBackPressed()
    }

    /**
     * Gives the track button the selected look and resets the other three. With permissions
     * granted, it opens the picker and restores the look 300 ms later. Without them,
     * openSelectMusic asks for storage access, and onRequestPermissionsResult opens the picker
     * once both are granted. The check also needs RECORD_AUDIO, so a user with storage granted but
     * not the microphone still goes through the request.
     */
    private fun onTrack1Click(music: Activity_Beat_Music, view: View) {
        if (SystemClock.elapsedRealtime() - music.lastClickTime < 500L) return
        music.lastClickTime = SystemClock.elapsedRealtime()
        music.setTrack1State(0)
        music.setPlayButtonState(1)
        music.setCreationButtonState(1)
        music.setRecordButtonState(1)
        if (music.hasRecordPermissions()) {
            // This runs on the main thread, so myLooper is the main looper. The delay lets the
            // pressed look show briefly while the next screen opens.
            Handler(Looper.myLooper()!!).postDelayed({
                music.setTrack1State(1)
            }, 300)
            val intent2 = Intent(music, Activity_SelectMusic::class.java)
            // SINGLE_TOP reuses the picker if it is already at the top of the stack instead of
            // stacking a second copy.
            intent2.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            music.startActivity(intent2)
        } else {
            music.openSelectMusic()
        }
    }

    /**
     * Pauses if the player is playing. Otherwise it always builds a fresh player: from
     * currentTrack when one is set, or from the bundled raw beat when it is not. The new player
     * loops from the start and the play button shows its Pause look.
     */
    private fun togglePlayback(music: Activity_Beat_Music, view: View) {
        if (SystemClock.elapsedRealtime() - music.lastClickTime < 500L) return
        music.lastClickTime = SystemClock.elapsedRealtime()
        if (music.player!!.isPlaying) {
            music.player!!.pause()
            music.setPlayButtonState(1)
            music.playButton?.setBackgroundDrawable(music.getDrawable(R.drawable.unselect_button))
        } else {
            if (currentTrack != null) {
                try {
                    // Every play after a pause releases the paused player and builds a new one, so
                    // playback starts again from the beginning rather than resuming.
                    music.player!!.release()
                    music.player = MediaPlayer()
                    music.player!!.setDataSource(currentTrack!!.path)
                    music.player!!.prepare()
                } catch (e: IOException) {
                    // The track is missing or unreadable: nothing plays and the buttons stay as
                    // they are.
                    e.printStackTrace()
                    return
                }
            } else {
                music.player!!.release()
                // MediaPlayer.create returns a player that is already prepared, so no prepare call
                // follows on this path.
                music.player = MediaPlayer.create(music, R.raw.record1_beat)
            }
            // Looping is set before start, so the backing track repeats until it is paused.
            music.player!!.isLooping = true
            music.setTrack1State(1)
            music.setPlayButtonState(0)
            music.setCreationButtonState(1)
            music.setRecordButtonState(1)
            music.player!!.start()
        }
    }

    /**
     * For non-subscribers with an interstitial ready, the ad is shown and navigation to the
     * creation list runs in either of its first two callbacks. In every other case it navigates at
     * once. Each path first stops a running take and pauses playback.
     */
    private fun onCreationClick(music: Activity_Beat_Music, view: View) {
        if (SystemClock.elapsedRealtime() - music.lastClickTime < 500L) return
        music.lastClickTime = SystemClock.elapsedRealtime()
        // Set on every accepted tap, before the subscription and ad checks.
        AdFlags.isAdRequested = true
        if (!SubscriptionChecker.getBoolean(music, "subscribed", false)) {
            if (InterstitialAdManager.getInterstitial() != null) {
                InterstitialAdManager.getInstance()!!.showInterstitial(music, {
                    music.run {
                        setTrack1State(1)
                        setPlayButtonState(1)
                        setCreationButtonState(0)
                        setRecordButtonState(1)
                        // Sending message 1 stops the timer and writes the final time; the
                        // duration view is then hidden until the next take.
                        if (music.recording) {
                            music.stopRecording()
                            music.recording = false
                            music.uiHandler.sendEmptyMessage(1)
                            music.durationView?.setVisibility(View.GONE)
                        }
                        if (music.player!!.isPlaying) {
                            music.player!!.pause()
                            music.setTrack1State(1)
                            music.setPlayButtonState(1)
                            music.setCreationButtonState(0)
                            music.setRecordButtonState(1)
                        }
                        // The creation button goes back to its unselected look 300 ms after the
                        // list is opened.
                        Handler(Looper.myLooper()!!).postDelayed({
                            music.setCreationButtonState(
                                1
                            )
                        }, 300)
                        val intent1 = Intent(music, Activity_Creation_List::class.java)
                        intent1.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                        // The creation list receives "beat" under the extra "key".
                        intent1.putExtra("key", "beat")
                        music.startActivity(intent1)
                    }
                }, {
                    music.run {
                        setTrack1State(1)
                        setPlayButtonState(1)
                        setCreationButtonState(0)
                        setRecordButtonState(1)
                        if (music.recording) {
                            music.stopRecording()
                            music.recording = false
                            music.uiHandler.sendEmptyMessage(1)
                            music.durationView?.setVisibility(View.GONE)
                        }
                        if (music.player!!.isPlaying) {
                            music.player!!.pause()
                            music.setTrack1State(1)
                            music.setPlayButtonState(1)
                            music.setCreationButtonState(0)
                            music.setRecordButtonState(1)
                        }
                        Handler(Looper.myLooper()!!).postDelayed({
                            music.setCreationButtonState(
                                1
                            )
                        }, 300)
                        val intent3 = Intent(music, Activity_Creation_List::class.java)
                        intent3.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                        intent3.putExtra("key", "beat")
                        music.startActivity(intent3)
                    }
                }, {})
            } else {
                music.run {
                    setTrack1State(1)
                    setPlayButtonState(1)
                    setCreationButtonState(0)
                    setRecordButtonState(1)
                    if (music.recording) {
                        music.stopRecording()
                        music.recording = false
                        music.uiHandler.sendEmptyMessage(1)
                        music.durationView?.setVisibility(View.GONE)
                    }
                    if (music.player!!.isPlaying) {
                        music.player!!.pause()
                        music.setTrack1State(1)
                        music.setPlayButtonState(1)
                        music.setCreationButtonState(0)
                        music.setRecordButtonState(1)
                    }
                    Handler(Looper.myLooper()!!).postDelayed({
                        music.setCreationButtonState(
                            1
                        )
                    }, 300)
                    val intent4 = Intent(music, Activity_Creation_List::class.java)
                    intent4.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    intent4.putExtra("key", "beat")
                    music.startActivity(intent4)
                }
            }
        } else {
            music.run {
                setTrack1State(1)
                setPlayButtonState(1)
                setCreationButtonState(0)
                setRecordButtonState(1)
                if (music.recording) {
                    music.stopRecording()
                    music.recording = false
                    music.uiHandler.sendEmptyMessage(1)
                    music.durationView?.setVisibility(View.GONE)
                }
                if (music.player!!.isPlaying) {
                    music.player!!.pause()
                    music.setTrack1State(1)
                    music.setPlayButtonState(1)
                    music.setCreationButtonState(0)
                    music.setRecordButtonState(1)
                }
                Handler(Looper.myLooper()!!).postDelayed({
                    music.setCreationButtonState(
                        1
                    )
                }, 300)
                val intent5 = Intent(music, Activity_Creation_List::class.java)
                intent5.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                intent5.putExtra("key", "beat")
                music.startActivity(intent5)
            }
        }
        // This block runs on every path once the branch above returns. A running take and playback
        // are therefore stopped by the tap itself, whatever the ad manager does with its
        // callbacks. On the direct paths the flags are already cleared, so only the button looks
        // are reset again.
        music.run {
            setTrack1State(1)
            setPlayButtonState(1)
            setCreationButtonState(0)
            setRecordButtonState(1)
            if (music.recording) {
                music.stopRecording()
                music.recording = false
                music.uiHandler.sendEmptyMessage(1)
                music.durationView?.setVisibility(View.GONE)
            }
            if (music.player!!.isPlaying) {
                music.player!!.pause()
                music.setTrack1State(1)
                music.setPlayButtonState(1)
                music.setCreationButtonState(0)
                music.setRecordButtonState(1)
            }
        }
    }

    /**
     * Acts as a toggle. With permission and no take running, it starts a take and returns. In
     * every other case (a take is running, or permission is missing) it falls through to the stop
     * steps. When permission is missing, the request is sent first, and stopRecording returns
     * early because recorder is null, so only the flag, timer and duration view are reset.
     */
    private fun onRecordClick(music: Activity_Beat_Music, view: View) {
        if (SystemClock.elapsedRealtime() - music.lastClickTime < 500L) return
        music.lastClickTime = SystemClock.elapsedRealtime()
        if (music.player!!.isPlaying) {
            // Any state other than 1 selects the Pause look, so 200 here (and 20 in
            // startRecording) acts the same as 0.
            music.setPlayButtonState(200)
        }
        if (music.hasRecordPermissions()) {
            if (!music.recording) {
                // startRecording leaves recorder null when the recorder could not start.
                music.startRecording()
                // This check keeps recording false and the timer idle when the microphone could
                // not be opened.
                if (music.recorder == null) return
                music.recording = true
                // Message 0 starts the timer and begins the once-per-second text updates.
                music.uiHandler.sendEmptyMessage(0)
                music.durationView!!.setVisibility(View.VISIBLE)
                return
            }
        } else {
            music.requestRecordPermissions()
        }
        // durationView must be bound here, since it is read with !! for the log.
        Log.d(music.getClassName(), "requestPermissionsForRecoding: " + music.durationView!!.getText())
        music.stopRecording()
        music.recording = false
        music.uiHandler.sendEmptyMessage(1)
        music.durationView!!.setVisibility(View.GONE)
    }

    /**
     * Switches to set B. It highlights the B tab, shows the pad images in reverse (pad 1 gets
     * frame_12), and sets isSetA to false so pad n plays Beat file n + 12. The third tap since the
     * last reset shows or preloads an interstitial; preloading is skipped when SharedPrefs reports
     * a purchase.
     */
    private fun onTrackBClick(music: Activity_Beat_Music, view: View) {
        if (SystemClock.elapsedRealtime() - music.lastClickTime < 500L) return
        music.clickCount++
        if (music.clickCount == 3) {
            if (InterstitialAdManager.getInterstitial() != null) {
                InterstitialAdManager.getInstance()!!.showInterstitial(music, {
                    music.clickCount = 0
                }, {
                    music.clickCount = 0
                }, {})
            } else if (!SharedPrefs(music).isPurchased()) {
                InterstitialAdManager.getInstance()!!.loadInterstitial(music)
            }
        }
        music.lastClickTime = SystemClock.elapsedRealtime()
        // A resource id of 0 removes the tab background, so only the active tab keeps
        // track_btn_background.
        music.trackAText?.setBackgroundResource(0)
        music.trackAText?.setTextColor(music.resources.getColor(R.color.m3_ref_palette_neutral80))
        music.trackBText?.setTextColor(music.resources.getColor(R.color.white))
        music.trackBText?.setBackgroundResource(R.drawable.track_btn_background)
        music.beatSlot1!!.setImageResource(R.drawable.frame_12)
        music.beatSlot2!!.setImageResource(R.drawable.frame_11)
        music.beatSlot3!!.setImageResource(R.drawable.frame_10)
        music.beatSlot4!!.setImageResource(R.drawable.frame_9)
        music.beatSlot5!!.setImageResource(R.drawable.frame_8)
        music.beatSlot6!!.setImageResource(R.drawable.frame_7)
        music.beatSlot7!!.setImageResource(R.drawable.frame_6)
        music.beatSlot8!!.setImageResource(R.drawable.frame_5)
        music.beatSlot9!!.setImageResource(R.drawable.frame_4)
        music.beatSlot10!!.setImageResource(R.drawable.frame_3)
        music.beatSlot11!!.setImageResource(R.drawable.frame_2)
        music.beatSlot12!!.setImageResource(R.drawable.frame_1)
        music.isSetA = false
    }

    /**
     * Mirrors onTrackBClick for set A. It restores the pad images frame_1 to frame_12 in order and
     * sets isSetA to true, so pad n plays Beat/0n again.
     */
    private fun onTrackAClick(music: Activity_Beat_Music, view: View) {
        if (SystemClock.elapsedRealtime() - music.lastClickTime < 500L) return
        music.lastClickTime = SystemClock.elapsedRealtime()
        music.clickCount++
        if (music.clickCount == 3) {
            if (InterstitialAdManager.getInterstitial() != null) {
                InterstitialAdManager.getInstance()!!.showInterstitial(music, {
                    music.clickCount = 0
                }, {
                    music.clickCount = 0
                }, {})
            } else if (!SharedPrefs(music).isPurchased()) {
                InterstitialAdManager.getInstance()!!.loadInterstitial(music)
            }
        }
        music.trackBText?.setBackgroundResource(0)
        music.trackBText!!.setTextColor(music.resources.getColor(R.color.m3_ref_palette_neutral80))
        music.trackAText?.setTextColor(music.resources.getColor(R.color.white))
        music.trackAText?.setBackgroundResource(R.drawable.track_btn_background)
        music.beatSlot1!!.setImageResource(R.drawable.frame_1)
        music.beatSlot2!!.setImageResource(R.drawable.frame_2)
        music.beatSlot3!!.setImageResource(R.drawable.frame_3)
        music.beatSlot4!!.setImageResource(R.drawable.frame_4)
        music.beatSlot5!!.setImageResource(R.drawable.frame_5)
        music.beatSlot6!!.setImageResource(R.drawable.frame_6)
        music.beatSlot7!!.setImageResource(R.drawable.frame_7)
        music.beatSlot8!!.setImageResource(R.drawable.frame_8)
        music.beatSlot9!!.setImageResource(R.drawable.frame_9)
        music.beatSlot10!!.setImageResource(R.drawable.frame_10)
        music.beatSlot11!!.setImageResource(R.drawable.frame_11)
        music.beatSlot12!!.setImageResource(R.drawable.frame_12)
        music.isSetA = true
    }

    /**
     * Opens the system app-details screen for this package, where permissions denied with "don't
     * ask again" can be turned back on. The flags start that screen as a new task that is kept out
     * of history and recents. setSuppressAds(true) is called before leaving the app.
     */
    private fun onStorageSettingsConfirm(music: Activity_Beat_Music, dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        MyAppClass.setSuppressAds(true)
        val intent3 = Intent()
        intent3.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        intent3.addCategory("android.intent.category.DEFAULT")
        intent3.data = Uri.parse("package:${music.getPackageName()}")
        intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent3.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent3.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        music.startActivity(intent3)
    }

    private fun onStorageSettingsDismiss(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * Same settings route as the storage dialog, but reached from a denied record request.
     */
    private fun onAudioSettingsConfirm(music: Activity_Beat_Music, dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        MyAppClass.setSuppressAds(true)
        val intent2 = Intent()
        intent2.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        intent2.addCategory("android.intent.category.DEFAULT")
        intent2.data = Uri.parse("package:${music.getPackageName()}")
        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent2.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent2.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        music.startActivity(intent2)
    }

    private fun onAudioSettingsDismiss(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * sampleId is the sample id from SoundPool.load. It plays at full volume on both sides,
     * priority 1, no loop, normal rate.
     */
    private fun onSoundLoaded(music: Activity_Beat_Music, sampleId: Int, sndPool: SoundPool, loadedSampleId: Int, status: Int) {
        // The status from the load callback is not checked before play is called. The flag stays
        // true once any load has completed.
        music.soundLoaded = true
        sndPool.play(sampleId, 1.0f, 1.0f, 1, 0, 1.0f)
    }

    /**
     * Pad n plays Beat/0n.m4a in set A and the file twelve numbers higher in set B. Pad 1 gives 01
     * or 13, and pad 12 gives 12 or 24. Every pad handler below follows the same pattern and
     * passes 1 as position.
     */
    private fun onBeatOneClick(music: Activity_Beat_Music, it: View?) {
        if (isSetA) {
            playBeatFromAssets("Beat/01.m4a", 1)
        } else {
            playBeatFromAssets("Beat/13.m4a", 1)
        }
    }

    private fun onBeatTwoClick(music: Activity_Beat_Music, it: View?) {
        if (isSetA) {
            playBeatFromAssets("Beat/02.m4a", 1)
        } else {
            playBeatFromAssets("Beat/14.m4a", 1)
        }
    }

    private fun onBeatThreeClick(music: Activity_Beat_Music, it: View?) {
        if (isSetA) {
            playBeatFromAssets("Beat/03.m4a", 1)
        } else {
            playBeatFromAssets("Beat/15.m4a", 1)
        }
    }

    private fun onBeatFourClick(music: Activity_Beat_Music, it: View?) {
        if (isSetA) {
            playBeatFromAssets("Beat/04.m4a", 1)
        } else {
            playBeatFromAssets("Beat/16.m4a", 1)
        }
    }

    private fun onBeatFiveClick(music: Activity_Beat_Music, it: View?) {
        if (isSetA) {
            playBeatFromAssets("Beat/05.m4a", 1)
        } else {
            playBeatFromAssets("Beat/17.m4a", 1)
        }
    }

    private fun onBeatSixClick(music: Activity_Beat_Music, it: View?) {
        if (isSetA) {
            playBeatFromAssets("Beat/06.m4a", 1)
        } else {
            playBeatFromAssets("Beat/18.m4a", 1)
        }
    }

    private fun onBeatSevenClick(music: Activity_Beat_Music, it: View?) {
        if (isSetA) {
            playBeatFromAssets("Beat/07.m4a", 1)
        } else {
            playBeatFromAssets("Beat/19.m4a", 1)
        }
    }

    private fun onBeatEightClick(music: Activity_Beat_Music, it: View?) {
        if (isSetA) {
            playBeatFromAssets("Beat/08.m4a", 1)
        } else {
            playBeatFromAssets("Beat/20.m4a", 1)
        }
    }

    private fun onBeatNineClick(music: Activity_Beat_Music, it: View?) {
        if (isSetA) {
            playBeatFromAssets("Beat/09.m4a", 1)
        } else {
            playBeatFromAssets("Beat/21.m4a", 1)
        }
    }

    private fun onBeatTenClick(music: Activity_Beat_Music, it: View?) {
        if (isSetA) {
            playBeatFromAssets("Beat/10.m4a", 1)
        } else {
            playBeatFromAssets("Beat/22.m4a", 1)
        }
    }

    private fun onElevenClick(music: Activity_Beat_Music, it: View?) {
        if (isSetA) {
            playBeatFromAssets("Beat/11.m4a", 1)
        } else {
            playBeatFromAssets("Beat/23.m4a", 1)
        }
    }

    private fun onTwelveClick(music: Activity_Beat_Music, it: View?) {
        if (isSetA) {
            playBeatFromAssets("Beat/12.m4a", 1)
        } else {
            playBeatFromAssets("Beat/24.m4a", 1)
        }
    }

    /*=======================================CLASS FUNCTIONS==============================*/
    fun applyImmersiveWindow() {
        // On API 19 and 20 only, the status bar is made translucent. From API 19 on, content is
        // laid out behind the status bar. From API 21 on, the translucent flag is cleared again
        // and the bar is given a transparent colour instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                setWindowFlag(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    true
                )
            }
        }

        // make fully Android Transparent Status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                false
            )
            window.statusBarColor = Color.TRANSPARENT
        }
    }

    /**
     * Sets or clears the given bits in the window's flags and writes the parameters back, since
     * changing the copy alone has no effect on the window. For example, flags 0110 with bits 0100
     * and on false gives 0110 and 1011, which is 0010.
     */
    fun setWindowFlag(
        bits: Int,
        on: Boolean
    ) {
        val win: Window = window
        val winParams: WindowManager.LayoutParams = win.attributes
        if (on) {
            winParams.flags = winParams.flags or bits
        } else {
            winParams.flags = winParams.flags and bits.inv()
        }
        win.attributes = winParams
    }

    /**
     * Each tap loads the sample again and replaces the single load listener. The sound plays from
     * onSoundLoaded once loading completes, using the id the listener reports.
     */
    fun playBeatFromAssets(filePath: String?, position: Int) {
        var assetFileDescriptor: AssetFileDescriptor? = null
        try {
            assetFileDescriptor = assets.openFd(filePath!!)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Plays the id passed to the listener, which is the sample that just finished loading, so
        // when two pads are tapped before the first sample loads, each still plays its own sound.
        soundPool!!.load(assetFileDescriptor, 1)
        // Each call installs a new listener in place of the previous one. All of them do the same
        // thing, so the listener installed last handles every load still pending.
        soundPool!!.setOnLoadCompleteListener { sndPool, sampleId, status ->
            onSoundLoaded(this, sampleId, sndPool, sampleId, status)
        }
    }

    /**
     * When offline, the banner is hidden without a request. When online, a native banner is loaded
     * into adBanner, which stays visible only if the loader reports status 1.
     */
    private fun showBannerAd(music: Activity_Beat_Music) {
        if (music.isConnected) {
            NativeAdLoader.loadBanner(music, false, music.adBanner!!) { status ->
                if (status == 1) {
                    music.adBanner!!.setVisibility(View.VISIBLE)
                } else {
                    music.adBanner!!.setVisibility(View.GONE)
                }
            }
        }else {
            adBanner!!.visibility = View.GONE
        }

    }
    /**
     * Stores the new connectivity state. The banner is requested, after a 100 ms delay, only when
     * connected and not subscribed; in every other case it is hidden.
     */
    private fun onConnectionChanged(music: Activity_Beat_Music, connected: Boolean) {
        music.isConnected = connected
        if (music.isConnected) {
            if (!SubscriptionChecker.getBoolean(music, "subscribed", false)) {
                Handler(Looper.myLooper()!!).postDelayed(
                    { music.showBannerAd(music) },
                    100
                )
            } else music.adBanner!!.setVisibility(View.GONE)
        } else {
            music.adBanner!!.setVisibility(View.GONE)
        }
    }

    /**
     * Drives the duration text. Message 0 starts the timer and sends the first tick. Message 2
     * writes the timer and schedules itself again in 1000 ms, so the text changes at 0 s, 1 s, 2 s
     * and so on. Message 1 removes the pending tick before stopping the timer; without that
     * removal, ticks would keep posting. The no-argument Handler binds to the looper of the thread
     * that builds the activity.
     */
    @SuppressLint("HandlerLeak")
    private var uiHandler : Handler = object : Handler() {
        @SuppressLint("HandlerLeak", "SetTextI18n")
        override fun handleMessage(message: Message) {
            super.handleMessage(message)
            when (message.what) {
                0 -> {
                    timer.start()
                    sendEmptyMessage(2)
                }
                1 -> {
                    removeMessages(2)
                    timer.stop()
                    durationView!!.text = "" + timer
                }
                2 -> {
                    durationView!!.text = "" + timer
                    sendEmptyMessageDelayed(2, 1000)
                }
                else -> {}
            }
        }
    }

    /**
     * State 1 gives the idle look (music icon, white label, unselected background). Any other
     * value gives the selected look. Label colours change only on API 23 and up, where
     * Context.getColor(int) exists.
     */
    fun setTrack1State(state: Int) {
        if (state == 1) {
            trackIcon?.setImageResource(R.drawable.music_icon)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                trackLabel?.setTextColor(getColor(R.color.white))
            }
            track1Button?.setBackgroundDrawable(getDrawable(R.drawable.unselect_button))
        } else {
            trackIcon?.setImageResource(R.drawable.beat_select_music_btn_icon)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                trackLabel?.setTextColor(getColor(R.color.BG_color))
            }
            track1Button?.setBackgroundDrawable(getDrawable(R.drawable.select_button))
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun setPlayButtonState(state: Int?) {
        if (state == 1) {
            playIcon?.setImageResource(R.drawable.beat_play_btn_unselect)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                playLabel?.setTextColor(getColor(R.color.white))
            }
            playLabel?.text = "Play"
            playButton?.setBackgroundDrawable(getDrawable(R.drawable.unselect_button))
        } else {
            playIcon?.setImageResource(R.drawable.beat_pause_btn_select)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                playLabel?.setTextColor(getColor(R.color.BG_color))
            }
            playLabel?.text = "Pause"
            playButton?.setBackgroundDrawable(getDrawable(R.drawable.select_button))
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun setCreationButtonState(state: Int?) {
        if (state == 1) {
            creationIcon?.setImageResource(R.drawable.beat_music_list_icon)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                creationLabel?.setTextColor(getColor(R.color.white))
            }
            creationButton?.setBackgroundDrawable(getDrawable(R.drawable.unselect_button))
        } else {
            creationIcon?.setImageResource(R.drawable.beat_music_list_select_icon)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                creationLabel?.setTextColor(getColor(R.color.BG_color))
            }
            creationButton?.setBackgroundDrawable(getDrawable(R.drawable.select_button))
        }
    }

    /*=====================================RECORDING=======================================*/
    fun stopRecording() {
        // Returns at once when no recorder exists (no take started, or start failed). It also does
        // nothing while recording is false, and in that case recorder keeps its value.
        if (recorder == null) {
            return
        }
        if (recording) {
            setRecordButtonState(1)
            try {
                recorder!!.stop()
            } catch (_: RuntimeException) {
                // stop() throws when no audio was written yet, as when a take is stopped at once;
                // the take then has no length and is dropped below as too short.
            }
            recorder!!.release()
            // The length is measured on the cache file the recorder wrote, not on the destination,
            // which is still empty at this point.
            val duration = formatDuration(tempRecordFile?.absolutePath)
            Log.d(
                getClassName(),
                "pauseRecording 1: " + File(recordPath).exists() + " , " + duration
            )
            // formatDuration never pads and never yields negative parts, so this string comparison
            // is above zero exactly when at least one part is non-zero. For example, 800 ms gives
            // "0:0:0" and is dropped, while 1500 ms gives "0:0:1" and is kept.
            if (duration.compareTo("0:0:0") > 0) {
                copyRecording(this, tempRecordFile?.absolutePath, recordPath)
            } else {
                // The empty destination file created by startRecording is removed along with the
                // cache file, so no zero-length file is left in the music folder.
                tempRecordFile?.delete()
                recordPath?.let {
                    File(it).delete()
                }
                ToastUtil.warning(
                    this,
                    "Recording time less then 1 second, not saved",
                    Toast.LENGTH_SHORT
                ).show()
            }
            // Clearing the recorder here lets the next startRecording build a new one, and makes
            // later stop calls return early.
            recorder = null
        }
    }

    /**
     * Creates the destination if it does not exist and copies the whole cache file into it with
     * one channel transfer. Nothing here catches I/O errors, so a missing source or an unwritable
     * destination throws out to the caller of stopRecording.
     */
    fun copyRecording(context: Context, tempRecordPath: String?, path: String?) {
        if (!File(path).exists()) {
            File(path).createNewFile()
        }
        val inStream = FileInputStream(tempRecordPath)
        val outStream = FileOutputStream(path)
        val source: FileChannel = inStream.channel
        val destination: FileChannel = outStream.channel
        source.transferTo(0, source.size(), destination)
        inStream.close()
        outStream.close()
        ToastUtil.success(this, "Recording Stopped, Audio File Save", Toast.LENGTH_SHORT).show()
    }

    /**
     * Builds the destination path as the music folder plus "Beat", the current epoch milliseconds
     * and ".mp3", and creates the empty file. It then sets up the recorder to write microphone
     * audio in the 3GPP format with AMR-NB encoding to the cache file. The button looks change
     * only after the recorder has started.
     */
    fun startRecording() {
        // Holds only the folder path for a moment; it is replaced by the full file path once the
        // file object exists.
        recordPath = MusicFileUtils.createMusicDir("Beat_Music")
        val file = File(recordPath, "Beat" + System.currentTimeMillis() + ".mp3")
        val mp3path = cacheDir.toString() + "/test.mp3"
        tempRecordFile = File(mp3path)
        MediaScannerConnection.scanFile(this, arrayOf(file.absolutePath), null, null)
        try {
            file.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
            Log.d("TAG", "createFile: " + e.message)
        }
        recordPath = file.toString()

        recorder = MediaRecorder()
        recorder!!.setAudioSource(MediaRecorder.AudioSource.MIC)
        recorder!!.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
        recorder!!.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
        recorder!!.setOutputFile(tempRecordFile?.absolutePath)
        // Clears any error and info listeners, so recorder errors are not reported back to this
        // screen.
        recorder!!.setOnErrorListener(null)
        recorder!!.setOnInfoListener(null)

        // prepare and start share one try. When either throws (microphone busy, output not
        // writable), the recorder is released and left null and the empty destination removed,
        // so the caller does not mark a recording.
        try {
            recorder!!.prepare()
            recorder!!.start()
        } catch (e: Exception) {
            Log.d("TAG", "prepare() failed" + e.message)
            recorder!!.release()
            recorder = null
            file.delete()
            return
        }

        // While the backing track plays, the play button keeps its Pause look, since 20 is not 1.
        if (player!!.isPlaying()) {
            setPlayButtonState(20)
        }
        setTrack1State(1)
        setCreationButtonState(1)
        setRecordButtonState(0)
        ToastUtil.success(this, "Recording Started", Toast.LENGTH_SHORT).show()
    }

    /**
     * Reads the length of the file at path and returns it as h:m:s with no padding. For example,
     * 3725000 ms gives 3725 s, then h = 1, m = 2, s = 5, returning "1:2:5". A file with no readable
     * length, such as an empty take, gives "0:0:0".
     */
    fun formatDuration(path: String?): String {
        val retriever = MediaMetadataRetriever()
        try {
            // A null path also ends up here, because the NullPointerException thrown by !! is a
            // RuntimeException. It is then handled like an unreadable file.
            retriever.setDataSource(path!!)
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
        val durationText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        // Milliseconds are cut down to whole seconds, so 999 ms gives 0 s and the take counts as
        // empty in stopRecording.
        val totalSeconds = (durationText?.toLong() ?: 0L) / 1000
        val h = totalSeconds / 3600
        val m = (totalSeconds - 3600 * h) / 60
        val s = totalSeconds - (3600 * h + 60 * m)
        return "" + h + ":" + m + ":" + s
    }

    /*=====================================PERMISSIONS=======================================*/
    fun openSelectMusic() {
        // Only API level 5 exactly opens the picker directly. Every other level requests read and
        // write storage with code 1001, and the answer arrives in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT == 5) {
            Log.d(
                "TAG",
                "onRequestPermissionsResult: requestPermissions Version 5"
            )
            val intent2 = Intent(this, Activity_SelectMusic::class.java)
            intent2.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent2)
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                1001
            )
        }
    }

    /**
     * Uses request code 1002, with storage and the microphone requested together. The result
     * starts the take from onRequestPermissionsResult, not from onRecordClick.
     */
    fun requestRecordPermissions() {
        if (Build.VERSION.SDK_INT == 5) {
            Log.d(
                "TAG",
                "onRequestPermissionsResult: requestPermissions Version 5"
            )
            startRecording()
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO
                ),
                1002
            )
        }
    }

    /**
     * grantResults is read by position, in the order of each request array: for 1001 read then
     * write, for 1002 read, write, then microphone. A denial with no rationale to show opens a
     * dialog that leads to the app settings. A denial where a rationale could be shown does
     * nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            1001 -> if ((grantResults[0] == PackageManager.PERMISSION_GRANTED) && (grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                val intent2 = Intent(this, Activity_SelectMusic::class.java)
                intent2.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(intent2)
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                // user has denied this permission with also never ask again flag
                // open app setting screen
                val builder = AlertDialog.Builder(this)
                builder.setTitle("Permission Required")
                builder.setMessage("Storage Permission are required.")
                builder.setPositiveButton(
                    "OK"
                ) { dialog, which -> onStorageSettingsConfirm(this, dialog, which) }
                builder.setNegativeButton(
                    "Cancel"
                ) { dialog, which -> onStorageSettingsDismiss(dialog, which) }
                builder.create().show()
            }

            1002 -> if ((grantResults[0] == PackageManager.PERMISSION_GRANTED) && (grantResults[1] == PackageManager.PERMISSION_GRANTED) && (grantResults[2] == PackageManager.PERMISSION_GRANTED)) {
                startRecording()
                // This is the same start sequence as in onRecordClick. The flag, timer and
                // duration view change only if the recorder really started.
                if (recorder == null) return
                recording = true
                uiHandler.sendEmptyMessage(0)
                durationView!!.setVisibility(View.VISIBLE)
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                // user has denied this permission with also never ask again flag
                // open app setting screen
                val builder = AlertDialog.Builder(this)
                builder.setTitle("Permission Required")
                builder.setMessage("Storage Permission are required.")
                builder.setPositiveButton("Allow Permission") { dialog, which ->
                    onAudioSettingsConfirm(
                        this, dialog, which
                    )
                }
                builder.setNegativeButton(
                    "Deny"
                ) { dialog, which -> onAudioSettingsDismiss(dialog, which) }
                builder.create().show()
            }

            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * State 1 gives the idle record look; any other value gives the active look. recordButton is
     * dereferenced with !!, so it must be bound before this is called.
     */
    fun setRecordButtonState(state: Int) {
        if (state == 1) {
            recordIcon?.setImageResource(R.drawable.beat_record_btn)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                recordLabel?.setTextColor(getColor(R.color.white))
            }
            recordButton!!.setBackgroundDrawable(getDrawable(R.drawable.unselect_button))
        } else {
            recordIcon?.setImageResource(R.drawable.beat_record_icon)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                recordLabel?.setTextColor(getColor(R.color.BG_color))
            }
            recordButton!!.setBackgroundDrawable(getDrawable(R.drawable.select_button))
        }
    }

    /*====================================LIFE-CYCLE=========================================*/
    override fun onBackPressed() {
        // A running take is stopped and saved, or dropped if it is too short, before the screen
        // finishes.
        if (recording) {
            stopRecording()
        }
        finish()
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onPause() {
        // Only the backing track pauses here. A running take keeps recording, because only
        // onBackPressed, onDestroy and the record and creation buttons stop it.
        super.onPause()
        if (player!!.isPlaying()) {
            player!!.pause()
            setPlayButtonState(1)
        }
    }

    override fun onResume() {
        super.onResume()
        // currentTrack must be set whenever trackChanged is true, since both are read with !!.
        // Either branch restarts the new track from its beginning. If the file cannot be read, the
        // fresh player stays unprepared and silent, and the flag is still cleared, so the next
        // resume does not try again.
        if (trackChanged) {
            songNameView!!.text = currentTrack!!.title
            if (player!!.isPlaying()) {
                player!!.stop()
                setPlayButtonState(1)
                player!!.release()
                try {
                    player = MediaPlayer()
                    player!!.setDataSource(currentTrack!!.path)
                    player!!.prepare()
                    player!!.start()
                    setPlayButtonState(0)
                    setTrack1State(1)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            } else {
                try {
                    player!!.release()
                    player = MediaPlayer()
                    player!!.setDataSource(currentTrack!!.path)
                    player!!.prepare()
                    player!!.start()
                    setPlayButtonState(0)
                    setTrack1State(1)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            trackChanged = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A take still running is finished and saved as on Back, and pending timer ticks are
        // dropped so they no longer hold the screen.
        if (recording) {
            stopRecording()
        }
        uiHandler.removeCallbacksAndMessages(null)
        // The player is stopped and released only if it is playing at this point.
        if (player!!.isPlaying()) {
            player!!.stop()
            player!!.release()
        }
        // Releasing the pool frees every loaded sample. Setting the field to null means any later
        // use through !! throws instead of touching a released pool.
        soundPool!!.release()
        soundPool = null
    }
}
