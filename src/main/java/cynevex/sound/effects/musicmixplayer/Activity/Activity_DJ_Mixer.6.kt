package cynevex.sound.effects.musicmixplayer.Activity

import android.Manifest
import android.annotation.SuppressLint
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.audiofx.Equalizer
import android.os.Build
import android.os.Handler
import android.util.Log
import android.view.WindowManager
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.model.AudioModel
import com.masoudss.lib.WaveformSeekBar
import cynevex.sound.effects.musicmixplayer.Service.VolumeBoosterService

class Activity_DJ_Mixer : AppCompatActivity(), OnSeekBarChangeListener {

    companion object {
        /**
         * These are kept in the companion, so they are shared by every instance of this screen and
         * are read when the titles are refreshed.
         */
        var deckAAudioProcessor: AudioModel? = null
        var deckBAudioProcessor: AudioModel? = null
    }

    private val logTag: String

    private var playerA: MediaPlayer? = null
    private var playerB: MediaPlayer? = null

    private lateinit var waveformSeekBar_A: WaveformSeekBar
    private lateinit var waveformSeekBar_B: WaveformSeekBar

    private var discA: ImageView? = null
    private var discB: ImageView? = null

    private var activeIndex = 0
    private var handlerA: Handler? = null
    private var handlerB: Handler? = null

    private var playButtonA: ImageView? = null
    private var playButtonB: ImageView? = null

    private var cue6Position = 0
    private var cue7Position = 0

    private var cuePlayerA: MediaPlayer? = null
    private var cuePlayerB: MediaPlayer? = null

    private var bandFrequencies = intArrayOf(60, 120, 215, 300, 450, 600, 1000, 2000, 4000, 8000, 16000, 32000, 64000, 128000)
    private var bandBarsRight: Array<SeekBar?> = arrayOfNulls(5)

    private var crowd1Button: ImageView? = null
    private var crossfadeActive = false
    private var deckALoopSizeIndex = 9

    private var deckAPhaseIcon: ImageView? = null
    private var deckAFaderIcon: ImageView? = null
    private var ahYeahButton: ImageView? = null
    private var deckAVolumeIcon: ImageView? = null
    private var deckAJogIcon: ImageView? = null
    private var deckAEqIcon: ImageView? = null

    private var deckBPlayIcon: ImageView? = null
    private var deckBLoopOverlayIcon: ImageView? = null
    private var bandIconA: ImageView? = null
    private var deckBEqIcon: ImageView? = null
    private var deckBJogIcon: ImageView? = null
    private var deckBVolumeIcon: ImageView? = null

    private var deckATimeLabel: TextView? = null
    private var artistA: TextView? = null
    private var albumA: TextView? = null
    private var cueButtonA: TextView? = null
    private var bpmTextA: TextView? = null

    private var deckBTimeLabel: TextView? = null
    private var deckBTempoLabel: TextView? = null
    private var artistB: TextView? = null
    private var albumB: TextView? = null
    private var deckALoopLabel: TextView? = null
    private var bpmTextB: TextView? = null
    private var deckBLoopSizeLabel: TextView? = null
    private var deckBRecordLabel: TextView? = null

    private var coverA: ImageView? = null
    private var coverB: ImageView? = null
    private var albumArtB: ImageView? = null

    private var deckBPreviewPlayer: MediaPlayer? = null
    private var auxPlayer: MediaPlayer? = null

    private var bottomSeekbar: SeekBar? = null

    private var deckBTempoSeekBar: SeekBar? = null
    private var deckBPitchBendIcon: ImageView? = null

    private var deckBFilterSeekBar: SeekBar? = null
    private var deckBGainLabel: TextView? = null
    private var deckBMeterLabel: TextView? = null
    private var deckBCrossfaderSeekBar: SeekBar? = null
    private var deckACrossfadeSeekBar: SeekBar? = null
    private var deckBSlotLabel: TextView? = null
    private var deckBPositionLabel: TextView? = null
    private var deckAPositionLabel: TextView? = null

    private var bpmLabelB: TextView? = null
    private var pitchSeekBarA: SeekBar? = null
    private var cueTextB: TextView? = null
    private var cueTextA: TextView? = null

    private var audioManager: AudioManager? = null
    private var handlerC: Handler? = null
    private var handlerD: Handler? = null

    private var bottomLayout: RelativeLayout? = null
    private var countLayA: RelativeLayout? = null
    private var countLayB: RelativeLayout? = null
    private var creationButton: ImageView? = null

    private var balanceB = 0.5f

    fun setupSeekBarListeners() {
        deckBTempoSeekBar?.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress maps to speed as 0.5 + progress / 100, so progress 50 gives normal
                // speed and 150 gives double speed.
                val speed = 0.5f + progress / 100.0f
                try {
                    // Speed is applied to the player only while it is playing, and any exception
                    // from the playback parameters is dropped.
                    if (secondPlayer!!.isPlaying) {
                        secondPlayer!!.playbackParams = secondPlayer!!.playbackParams.setSpeed(speed)
                        // Pitch is set in a second step to tempoRatioA, so the new speed does not
                        // decide the pitch.
                        secondPlayer!!.playbackParams = secondPlayer!!.playbackParams.setPitch(tempoRatioA)
                    }
                } catch (ignored: Exception) {
                }
                // The speed is still recorded when the player is paused or the call above threw.
                setSpeedA(speed)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        deckBCrossfaderSeekBar?.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Same mapping as the other tempo bar: progress 50 gives 1.0x.
                val speed = 0.5f + progress / 100.0f
                try {
                    if (mediaPlayerA!!.isPlaying) {
                        mediaPlayerA!!.playbackParams = mediaPlayerA!!.playbackParams.setSpeed(speed)
                        mediaPlayerA!!.playbackParams = mediaPlayerA!!.playbackParams.setPitch(tempoRatioB)
                    }
                } catch (ignored: Exception) {
                }
                setSpeedB(speed)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        bottomSeekbar!!.max = 100
        bottomSeekbar!!.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Each player gets the complement of the other's volume. At progress 25
                // secondPlayer plays at 0.75 and mediaPlayerA at 0.25; at 50 both play at 0.5.
                val balance = progress / 100.0f
                val volumeA = 1.0f - balance
                secondPlayer!!.setVolume(volumeA, volumeA)
                mediaPlayerA!!.setVolume(balance, balance)
                setVolumeA(volumeA)
                setVolumeB(balance)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // Max and progress are set before the listener is attached, so the starting midpoint of 25
        // never reaches setBoostLevel; only moves the user makes do.
        deckBFilterSeekBar!!.max = 50
        deckBFilterSeekBar!!.progress = 25
        deckBFilterSeekBar!!.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress goes to the booster unscaled, so the level runs from 0 to 50.
                VolumeBoosterService.setBoostLevel(progress)
            }

            // The booster is started on each touch, bound to this player's session, before any
            // progress change arrives.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                VolumeBoosterService.start(
                    this@Activity_DJ_Mixer,
                    secondPlayer!!.audioSessionId,
                    audioManager!!.generateAudioSessionId()
                )
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        deckACrossfadeSeekBar!!.max = 50
        deckACrossfadeSeekBar!!.progress = 25
        deckACrossfadeSeekBar!!.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                VolumeBoosterService.setBoostLevel(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                VolumeBoosterService.start(
                    this@Activity_DJ_Mixer,
                    mediaPlayerA!!.audioSessionId,
                    audioManager!!.generateAudioSessionId()
                )
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    fun startRecordingOrRequestPermissions() {
        // Recording only starts when both permissions are already held; otherwise the user is
        // asked first.
        if (hasPermissions()) {
            startRecording()
        } else {
            requestStoragePermissions()
        }
    }

    fun setImmersiveMode() {
        val apiVersion = Build.VERSION.SDK_INT
        // The translucent status flag is set on KitKat only.
        if (apiVersion >= Build.VERSION_CODES.KITKAT && apiVersion < Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true)
        }
        if (apiVersion >= Build.VERSION_CODES.KITKAT) {
            window.decorView.systemUiVisibility = 0x500
        }
        if (apiVersion >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, the translucent flag is cleared and a status bar colour of 0,
            // which is fully transparent, is used instead.
            setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
            window.statusBarColor = 0
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setupTouchListenerA() {
        discA!!.setOnTouchListener { view, motionEvent ->
            onDiskATouch(
                this@Activity_DJ_Mixer,
                view,
                motionEvent
            )
        }
    }

    fun startWaveformUpdateA() {
        waveformSeekBar_A.maxProgress = playerA!!.duration
        // Any loop still posted is cleared first, so calling this again restarts the poll instead
        // of running two at once.
        handlerA?.removeCallbacksAndMessages(null)
        handlerA!!.post(object : Runnable {
            override fun run() {
                waveformSeekBar_A.progress = secondPlayer!!.currentPosition
                Log.d(
                    logTag,
                    "updateASeekbar: " + (secondPlayer!!.currentPosition.toFloat())
                )
                // The runnable re-posts itself every 200 ms and stops only when the handler's
                // callbacks are removed.
                handlerA!!.postDelayed(this, 200L)
            }
        })
    }

    fun startWaveformUpdateB() {
        waveformSeekBar_B.maxProgress = playerB!!.duration
        // Clears an earlier loop so repeated calls never stack pollers.
        handlerB?.removeCallbacksAndMessages(null)
        handlerB!!.post(object : Runnable {
            override fun run() {
                waveformSeekBar_B.progress = mediaPlayerA!!.currentPosition
                handlerB!!.postDelayed(this, 200L)
            }
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setupTouchListenerB() {
        discB!!.setOnTouchListener { view, motionEvent ->
            onDiskBTouch(
                this@Activity_DJ_Mixer,
                view,
                motionEvent
            )
        }
    }

    fun setPlaybackSpeedAndPitch(factor: Float, playerA: MediaPlayer?): Boolean {
        // Playback parameters only exist from API 23, so older devices get false and nothing
        // changes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false
        }
        val playbackParams = playerA!!.playbackParams
        // Speed and pitch get the same factor, so 1.2 plays 20% faster and higher in pitch, as a
        // sped-up record would.
        playbackParams.setSpeed(factor)
        playbackParams.setPitch(factor)
        // The changed parameters only take effect once they are assigned back to the player.
        playerA.playbackParams = playbackParams
        return true
    }

    /**
     * Returns the passed-in equalizer unchanged when both attempts fail.
     */
    fun createEqualizer(equalizer: Equalizer, player: MediaPlayer?): Equalizer {
        var eq = equalizer
        try {
            // The highest priority is requested so that this equalizer takes control of the
            // session over others.
            eq = Equalizer(Int.MAX_VALUE, player!!.audioSessionId)
        } catch (e: Exception) {
            // A null player or a session the equalizer rejects falls back to a newly generated
            // session id.
            try {
                eq = Equalizer(Int.MAX_VALUE, audioManager!!.generateAudioSessionId())
            } catch (ignored: Exception) {
            }
        }
        return eq
    }

    fun rotateDiscAndSeek(
        fromDegrees: Double,
        toDegrees: Double,
        isDeckB: Boolean,
        isForward: Boolean,
        player: MediaPlayer?
    ) {
        // Pivot type 1 with 0.5 on each axis turns the disc about its own centre.
        val animation = RotateAnimation(
            fromDegrees.toFloat(),
            toDegrees.toFloat(),
            1,
            0.5f,
            1,
            0.5f
        )
        // A zero duration with fillAfter snaps the disc to toDegrees at once and holds it there
        // until the next call.
        animation.duration = 0L
        animation.isFillEnabled = true
        animation.fillAfter = true
        if (isDeckB) {
            discB!!.startAnimation(animation)
        } else {
            discA!!.startAnimation(animation)
        }
        // Every fourth rotation step moves the playback position by 800 ms.
        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                if (!isForward) {
                    if (activeIndex == 3) {
                        activeIndex = 0
                        player!!.seekTo(player.currentPosition - 800)
                    } else {
                        activeIndex++
                    }
                } else if (activeIndex == 3) {
                    activeIndex = 0
                    player!!.seekTo(player.currentPosition + 800)
                } else {
                    activeIndex++
                }
            } else if (!isForward) {
                if (activeIndex == 3) {
                    activeIndex = 0
                    player!!.seekTo(player.currentPosition - 800)
                } else {
                    activeIndex++
                }
            } else if (activeIndex == 3) {
                activeIndex = 0
                player!!.seekTo(player.currentPosition + 800)
            } else {
                activeIndex++
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    fun updateTitlesA() {
        // With no model loaded the labels keep whatever text they had.
        if (deckAAudioProcessor == null) {
            return
        }
        deckATimeLabel!!.text = deckAAudioProcessor!!.displayName
        artistA!!.text = deckAAudioProcessor!!.displayName
        albumA!!.text = deckAAudioProcessor!!.displayName
        deckBTimeLabel!!.text = deckAAudioProcessor!!.displayName
    }

    fun updateTitlesB() {
        if (deckBAudioProcessor == null) {
            return
        }
        deckBTempoLabel!!.text = deckBAudioProcessor!!.displayName
        artistB!!.text = deckBAudioProcessor!!.displayName
        albumB!!.text = deckBAudioProcessor!!.displayName
        deckALoopLabel!!.text = deckBAudioProcessor!!.displayName
    }

    fun setupButtonClickListeners() {
        deckBPlayIcon!!.setOnClickListener { view ->
            playBustDatGroove(
                this@Activity_DJ_Mixer,
                view
            )
        }
        deckBLoopOverlayIcon!!.setOnClickListener { view ->
            playLetGo(
                this@Activity_DJ_Mixer,
                view
            )
        }
        deckAPhaseIcon!!.setOnClickListener { view ->
            playWassupAll(
                this@Activity_DJ_Mixer,
                view
            )
        }
        crowd1Button!!.setOnClickListener { view ->
            playCrowd(
                this@Activity_DJ_Mixer,
                view
            )
        }
        deckAFaderIcon!!.setOnClickListener { view ->
            playOhYeah(
                this@Activity_DJ_Mixer,
                view
            )
        }
        ahYeahButton!!.setOnClickListener { view ->
            playAhYeah(
                this@Activity_DJ_Mixer,
                view
            )
        }
        deckAVolumeIcon!!.setOnClickListener { view ->
            playVocalWub(
                this@Activity_DJ_Mixer,
                view
            )
        }
        deckAJogIcon!!.setOnClickListener { view ->
            playDirtyWub(
                this@Activity_DJ_Mixer,
                view
            )
        }
        deckAEqIcon!!.setOnClickListener { view ->
            playDrop(
                this@Activity_DJ_Mixer,
                view
            )
        }
        deckBEqIcon!!.setOnClickListener { view ->
            onDubSirenClick(
                this@Activity_DJ_Mixer,
                view
            )
        }
        deckBJogIcon!!.setOnClickListener { view ->
            onFilthWobbleClick(
                this@Activity_DJ_Mixer,
                view
            )
        }
        deckBVolumeIcon!!.setOnClickListener { view ->
            onWobbleClick(
                this@Activity_DJ_Mixer,
                view
            )
        }
    }

    fun hasPermissions(): Boolean {
        // A result of 0 is PackageManager.PERMISSION_GRANTED. Both storage write and audio
        // recording must be granted.
        val res = applicationContext
        return (ContextCompat.checkSelfPermission(res, Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0
                && ContextCompat.checkSelfPermission(res, Manifest.permission.RECORD_AUDIO) == 0)
    }


}
