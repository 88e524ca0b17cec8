package cynevex.sound.effects.musicmixplayer.Activity

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.media.MediaScannerConnection
import android.media.audiofx.Equalizer
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.masoudss.lib.WaveformSeekBar
import com.masoudss.lib.utils.WaveGravity

import cynevex.sound.effects.musicmixplayer.AudioViews.VuMeterView
import cynevex.sound.effects.musicmixplayer.R

import app.model.AudioModel
import app.util.DownloaderSettings
import app.util.MusicFileUtils
import app.util.WindowUtils
import app.ui.ToastUtil

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

class Activity_DJ_Mixer: AppCompatActivity(), SeekBar.OnSeekBarChangeListener {

    // --- View Components ---
    private var coverA: ImageView? = null
    private var coverB: ImageView? = null
    private var vuMeterA: VuMeterView? = null
    private var vuMeterB: VuMeterView? = null
    private lateinit var waveformSeekBar_A: WaveformSeekBar
    private lateinit var waveformSeekBar_B: WaveformSeekBar
    private var bpmTextA: TextView? = null
    private var bpmTextB: TextView? = null
    private var bpmLabelB: TextView? = null
    private var discA: ImageView? = null
    private var discB: ImageView? = null
    private var mixerPanel: RelativeLayout? = null
    private var closeButton: ImageView? = null

    private var albumArtB: ImageView? = null
    private var playButtonA: ImageView? = null
    private var playButtonB: ImageView? = null
    private var deckBBeatIcon: ImageView? = null
    private var beatButton: ImageView? = null
    private var cueButton: ImageView? = null
    private var creationButton: ImageView? = null
    private var recordButton: ImageView? = null
    private var backButton: ImageView? = null

    private var deckAStopIcon: ImageView? = null
    private var deckBStopIcon: ImageView? = null

    private var deckACueSetIcon: ImageView? = null
    private var deckBCueSetIcon: ImageView? = null
    private var bandSeekBarA0: SeekBar? = null
    private var pitchSeekBarA: SeekBar? = null
    private var bandSeekBarA2: SeekBar? = null
    private var bandSeekBarA3: SeekBar? = null
    private var bandSeekBarA4: SeekBar? = null

    private var bandSeekBarB0: SeekBar? = null
    private var bandSeekBarB1: SeekBar? = null
    private var bandSeekBarB2: SeekBar? = null
    private var bandSeekBarB3: SeekBar? = null
    private var bandSeekBarB4: SeekBar? = null

    private var deckASlotLabel: TextView? = null

    // --- Panels ---
    private var beatPanel: RelativeLayout? = null
    private var shufflePanel: RelativeLayout? = null
    private var cuesPanel: RelativeLayout? = null
    private var equalizerPanel: RelativeLayout? = null

    private var deckAHotCueLabel1: TextView? = null
    private var deckAHotCueLabel2: TextView? = null
    private var deckAHotCueLabel3: TextView? = null
    private var deckAHotCueLabel4: TextView? = null
    private var deckAHotCueLabel5: TextView? = null
    private var deckAHotCueLabel6: TextView? = null
    private var deckAHotCueLabel7: TextView? = null
    private var deckAHotCueLabel8: TextView? = null
    private var deckBHotCueLabel1: TextView? = null
    private var deckBHotCueLabel2: TextView? = null
    private var deckBHotCueLabel3: TextView? = null
    private var deckBHotCueLabel4: TextView? = null
    private var deckBHotCueLabel5: TextView? = null
    private var deckBHotCueLabel6: TextView? = null

    // --- State ---
    private var isRecording = false
    private var isDeckAPlaying = false

    // --- Audio Effects ---
    private var dirtyPlayerTwo: MediaPlayer? = null
    private var playerA: MediaPlayer? = null
    private var playerB: MediaPlayer? = null
    private var playerC: MediaPlayer? = null
    private var playerD: MediaPlayer? = null

    // --- Audio Manager ---
    private var audioManager: AudioManager? = null

    // --- Beat Manager ---
    private val beatLabels = arrayOf("1/64", "1/32", "1/16", "1/8", "1/4", "1/2", "01", "02", "04", "08", "16", "32", "64", "128")
    private var deckALoopSizeIndex = 9
    private var deckBLoopSizeIndex = 9

    //sound manager
    private var mediaRecorder: MediaRecorder? = null
    private var deckAPulseAnimation: Animation? = null
    private var deckBPulseAnimation: Animation? = null
    private var equalizerB: Equalizer? = null
    private var bandVolumeMaxA = 0

    /**
     * One slot per band slider, filled in onCreate so that the array index is the band number
     * passed to setBandLevel.
     */
    private var eqSeekbarsA = arrayOfNulls<SeekBar>(5)
    private var eqSeekbarsB = arrayOfNulls<SeekBar>(5)

    private var recordingPath: String? = null

    private var recordingFile: File? = null

    private var handlerA: Handler? = null
    private var handlerB: Handler? = null
    private var handlerC: Handler? = null
    private var handlerD: Handler? = null

    /**
     * cos(45°), about 0.7071.
     */
    private val cosineValue = Math.cos(Math.toRadians(45.0))

    private var leftEqSliderVolume = 1.0f
    private var rightEqSliderVolume = 1.0f
    private var leftEqSliderBalance = 0.5f
    private var rightEqSliderBalance = 0.5f

    var bandCount = 0
    var maxBandLevel = 100
    var minBandLevel = 0

    /**
     * The recorder writes into cacheDir/test.mp3. The timestamped file in the music directory is
     * only created empty here, and its path is kept in recordingPath.
     */
    fun startRecording() {
        val dir = MusicFileUtils.createMusicDir("DJ_Mixer")
        // The millisecond timestamp gives each recording its own file name.
        val file = File(dir, "Mixer" + System.currentTimeMillis() + ".mp3")
        val sb = StringBuilder()
        sb.append(cacheDir)
        sb.append("/test.mp3")
        recordingFile = File(sb.toString())
        MediaScannerConnection.scanFile(
            this, arrayOf(file.absolutePath), null, null
        )
        try {
            file.createNewFile()
        } catch (e2: IOException) {
            e2.printStackTrace()
        }
        recordingPath = file.toString()
        val mediaRecorder2 = MediaRecorder()
        mediaRecorder = mediaRecorder2
        // MediaRecorder needs this order: audio source, then output format, then encoder, then
        // output file, then prepare and start. Setting them out of order throws
        // IllegalStateException.
        mediaRecorder2.setAudioSource(1)
        mediaRecorder!!.setOutputFormat(1)
        mediaRecorder!!.setAudioEncoder(1)
        mediaRecorder!!.setOutputFile(recordingFile?.absolutePath)
        mediaRecorder!!.setOnErrorListener(null)
        mediaRecorder!!.setOnInfoListener(null)
        try {
            mediaRecorder!!.prepare()
            mediaRecorder!!.start()
        } catch (ignored: IOException) {
        }
        isRecording = true
        ToastUtil.makeToast(this, "Recording Started", 0).show()
    }

    fun setupWaveforms() {
        waveformSeekBar_A.apply {
            waveWidth = e.h.a.c.b.a(this@Activity_DJ_Mixer, 3)
            waveGap = e.h.a.c.b.a(this@Activity_DJ_Mixer, 2)
            waveCornerRadius = e.h.a.c.b.a(this@Activity_DJ_Mixer, 3)
            waveGravity = WaveGravity.CENTER
            waveBackgroundColor = ContextCompat.getColor(this@Activity_DJ_Mixer, R.color.wave_green)
            waveProgressColor = ContextCompat.getColor(this@Activity_DJ_Mixer, R.color.material_grey_900)
            sample = getDummyWaveform()
            onProgressChanged = object : e.h.a.b {
                @SuppressLint("SuspiciousIndentation")
                override fun a(
                    waveformSeekBar: WaveformSeekBar,
                    progress: Float,
                    fromUser: Boolean
                ) {
                    // Only drags by the user seek the player, so progress updates made from code
                    // do not feed back into seekTo.
                    if (fromUser) {
                        // The waveform of deck A seeks the player returned by getSecondPlayer().
                        // seekTo takes milliseconds, so toInt() truncates the progress to whole
                        // milliseconds.
                        val player = getSecondPlayer()!!
                        player.seekTo(progress.toInt())
                    }
                }
            }
        }

        waveformSeekBar_B.apply {
            waveWidth = e.h.a.c.b.a(this@Activity_DJ_Mixer, 3)
            waveGap = e.h.a.c.b.a(this@Activity_DJ_Mixer, 2)
            waveCornerRadius = e.h.a.c.b.a(this@Activity_DJ_Mixer, 3)
            waveGravity = WaveGravity.CENTER
            waveBackgroundColor = ContextCompat.getColor(this@Activity_DJ_Mixer, R.color.waveB)
            waveProgressColor = ContextCompat.getColor(this@Activity_DJ_Mixer, R.color.material_grey_900)
            sample = getDummyWaveform()
            onProgressChanged = object : e.h.a.b {
                @SuppressLint("SuspiciousIndentation")
                override fun a(
                    waveformSeekBar: WaveformSeekBar,
                    progress: Float,
                    fromUser: Boolean
                ) {
                    if (fromUser) {
                        // The waveform of deck B seeks the player returned by getMediaPlayerA().
                        val player = getMediaPlayerA()!!
                        player.seekTo(progress.toInt())
                    }
                }
            }
        }
    }


    fun copyRecording(context: Context, sourcePath: String?, destPath: String?) {
        try {
            // createNewFile runs only when the destination is missing. An existing file is
            // truncated anyway when FileOutputStream opens it.
            if (!File(destPath).exists()) {
                File(destPath).createNewFile()
            }
            val sourceStream = FileInputStream(sourcePath)
            val destStream = FileOutputStream(destPath)
            val sourceChannel = sourceStream.channel
            val destChannel = destStream.channel
            // Copies the whole source, from byte 0 to its current size, in one channel transfer.
            sourceChannel.transferTo(0, sourceChannel.size(), destChannel)
            sourceStream.close()
            destStream.close()
            ToastUtil.makeToast(this, "Recording Stopped, Audio File Save", 0).show()
        } catch (e2: Throwable) {
            throw e2
        }
    }

    fun getAudioManager(): AudioManager? {
        return audioManager
    }


    override fun onBackPressed() {
        // The panels are checked in this order, and each press closes only the first visible one.
        // The activity is left only when no panel is open.
        when {
            // If equalizer panel is visible, restore default layout
            equalizerPanel!!.visibility == View.VISIBLE -> {
                showDefaultLayout()
                albumArtB!!.setImageResource(R.drawable.new_ic_equilizer)
            }

            // If cues panel is visible, restore default layout
            cuesPanel!!.visibility == View.VISIBLE -> {
                showDefaultLayout()
                cueButton!!.setImageResource(R.drawable.new_cues_btn)
            }

            // If shuffle panel is visible, restore default layout
            shufflePanel!!.visibility == View.VISIBLE -> {
                showDefaultLayout()
                deckBBeatIcon!!.setImageResource(R.drawable.new_shuffle_btn)
            }

            // If beat panel is visible, restore default layout
            beatPanel!!.visibility == View.VISIBLE -> {
                showDefaultLayout()
                beatButton!!.setImageResource(R.drawable.new_ic_beat)
            }

            else -> {
                // If recording is active, pause recording before going back
                if (isRecording) {
                    pauseRecording()
                }
                // Perform default back press behavior
                super.onBackPressed()
            }
        }
    }


    @SuppressLint("WrongViewCast")
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setImmersiveMode()
        setContentView(R.layout.grwinft_activity_dj_mixer)
        // The views are looked up right after setContentView, because every later step
        // dereferences them with !!.
        findViews()
        applyLayoutSizes()
        showDefaultLayout()
        setupSeekBarListeners()
        setupTouchListenerA()
        setupTouchListenerB()
        selectAllTitles()
        setupButtonClickListeners()
        setClickListeners()
        setPadListeners()
        setupWaveforms()
        WindowUtils.enableFullScreen(this)


        // This reads equalizerB before the players below are created, so the band setup further
        // down runs only if equalizerB was already non-null at this point.
        val equalizer = equalizerB
        DownloaderSettings(this)
        this.playerA = MediaPlayer()
        this.playerB = MediaPlayer()
        this.audioManager =
            applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        this.deckAPulseAnimation =
            AnimationUtils.loadAnimation(this, R.anim.rotate_disk_anim)
        this.deckBPulseAnimation =
            AnimationUtils.loadAnimation(this, R.anim.rotate_disk_anim_b)
        // pitchSeekBarA fills slot 1, so it acts as the band 1 slider of deck A.
        eqSeekbarsA[0] = bandSeekBarA0
        eqSeekbarsA[1] = pitchSeekBarA
        eqSeekbarsA[2] = bandSeekBarA2
        eqSeekbarsA[3] = bandSeekBarA3
        eqSeekbarsA[4] = bandSeekBarA4

        eqSeekbarsB[0] = bandSeekBarB0
        eqSeekbarsB[1] = bandSeekBarB1
        eqSeekbarsB[2] = bandSeekBarB2
        eqSeekbarsB[3] = bandSeekBarB3
        eqSeekbarsB[4] = bandSeekBarB4

        // Attach a listener to each of the five band sliders of both decks
        for (i in 0..4) {
            // Set listener for the Equalizer A slider
            eqSeekbarsA[i]!!.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    try {
                        if (getEqualizerB(this@Activity_DJ_Mixer) != null) {

                            // Map progress (0-3000) to a level between the lower bound and getMaxVolume()
                            val minVolume = getCueIndexA()
                            // Integer arithmetic, multiplied before dividing. For example, with a
                            // lower bound of -1500 and a maximum of 1500, progress 1800 gives
                            // -1500 + 3000 * 1800 / 3000 = 300.
                            val mappedValue = minVolume + (getMaxVolume() - minVolume) * progress / 3000

                            // Apply the volume change to the corresponding EQ band
                            for (j in 0..4) {
                                // The band is found by comparing references with the slider that
                                // fired. The first match sets its level and returns.
                                if (getEqSeekbarsA()[j] === seekBar) {
                                    Log.d(getLogTag(), "onProgressChanged: 1" + j)
                                    // The sliders of deck A drive equalizerB, which is rebuilt on
                                    // the player from getSecondPlayer().
                                    getEqualizerB(this@Activity_DJ_Mixer)!!.setBandLevel(j.toShort(), (mappedValue).toShort())
                                    // Update the equalizer to apply changes
                                    setEqualizerB(
                                        this@Activity_DJ_Mixer,
                                        createEqualizer(getEqualizerB(this@Activity_DJ_Mixer)!!, getSecondPlayer())
                                    )
                                    return
                                }
                            }
                        }
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                    } catch (e: IllegalArgumentException) {
                        e.printStackTrace()
                    } catch (e: UnsupportedOperationException) {
                        e.printStackTrace()
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    // Optional: Handle when the user starts touching the SeekBar
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    // Optional: Handle when the user stops touching the SeekBar
                }
            })


            // Set listener for the Equalizer B slider
            eqSeekbarsB[i]!!.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    try {
                        // The sliders of deck B drive equalizerA, which is tied to the player from
                        // getMediaPlayerA().
                        if (getEqualizerA(this@Activity_DJ_Mixer) != null) {

                            // Map progress (0-3000) to a level between the lower bound and getMaxVolume()
                            val minVolume = getCueIndexA()
                            val mappedValue = minVolume + (getMaxVolume() - minVolume) * progress / 3000
                            // Only the first getCueIndexB() sliders are matched, so a slider at a
                            // higher index changes no band.
                            val sliderCount = getCueIndexB()

                            // Apply the volume change to the corresponding EQ band
                            for (j in 0 until sliderCount) {
                                if (getEqSeekbarsB()[j] === seekBar) {
                                    // The equalizer is enabled on every matched change, before its
                                    // band level is set.
                                    getEqualizerA(this@Activity_DJ_Mixer)!!.setEnabled(true)
                                    getEqualizerA(this@Activity_DJ_Mixer)!!.setBandLevel(j.toShort(), mappedValue.toShort())
                                    return
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // In case of an error, disable the equalizer
                        getEqualizerA(this@Activity_DJ_Mixer)!!.setEnabled(false)
                        setEqualizerA(
                            this@Activity_DJ_Mixer,
                            createEqualizer(getEqualizerA(this@Activity_DJ_Mixer)!!, getMediaPlayerA())
                        )
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    // Optional: Handle when the user starts touching the SeekBar
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    // Optional: Handle when the user stops touching the SeekBar
                }
            })
        }
        if (equalizer != null) {
            // Retrieve the number of bands dynamically
            bandCount = equalizer.numberOfBands.toInt()

            // Retrieve min and max volume levels dynamically
            val volumeRange = equalizerB!!.bandLevelRange
            // Index 0 of bandLevelRange is the lowest band level and index 1 the highest, both in
            // millibels. bandVolumeMaxA keeps the lower bound.
            bandVolumeMaxA = volumeRange[0].toInt()  // Min volume
            maxBandLevel = volumeRange[1].toInt()  // Max volume

            // This replaces the anonymous listeners set above with the activity itself, for the
            // first min(bandCount, 5) sliders only. Any sliders past that keep the anonymous ones.
            for (i in 0 until bandCount.coerceAtMost(5)) {  // Ensuring we don't go beyond the 5 available sliders
                eqSeekbarsA[i]!!.setOnSeekBarChangeListener(this)
                eqSeekbarsB[i]!!.setOnSeekBarChangeListener(this)
            }
            // The defaults are set after the listeners are attached, so each change that differs
            // from the current progress reaches the listener with fromUser false. On the 0 to 3000
            // scale, 1500 is the midpoint and 1800 lifts the outer bands.
            eqSeekbarsA[0]!!.progress=1800
            eqSeekbarsA[1]!!.progress=1500
            eqSeekbarsA[2]!!.progress=1500
            eqSeekbarsA[3]!!.progress=1500
            eqSeekbarsA[4]!!.progress=1800

            eqSeekbarsB[0]!!.progress=1800
            eqSeekbarsB[1]!!.progress=1500
            eqSeekbarsB[2]!!.progress=1500
            eqSeekbarsB[3]!!.progress=1500
            eqSeekbarsB[4]!!.progress=1800
        }

        this.handlerA = Handler()
        this.handlerB = Handler()
        this.handlerC = Handler()
        this.handlerD = Handler()
        Handler()
        // The VU meters start right away, whether or not a track is loaded.
        this.vuMeterA!!.setColor(ContextCompat.getColor(this, R.color.colorA))
        this.vuMeterB!!.setColor(ContextCompat.getColor(this, R.color.colorB))
        this.vuMeterB!!.scrollBarSize = 12
        vuMeterA!!.start()
        this.vuMeterB!!.start()
        this.backButton!!.setOnClickListener { Activity_DJ_Mixer.onBackClick(this, it) }
        this.playButtonA!!.setOnClickListener { Activity_DJ_Mixer.onPlayPauseA(this, it) }
        this.playButtonB!!.setOnClickListener { Activity_DJ_Mixer.onPlayPauseB(this, it) }
        this.albumArtB!!.setOnClickListener { Activity_DJ_Mixer.onEqualizerToggleClick(this, it) }
        this.beatButton!!.setOnClickListener { Activity_DJ_Mixer.onBeatToggleClick(this, it) }
        this.cueButton!!.setOnClickListener { Activity_DJ_Mixer.onCuesToggleClick(this, it) }
        this.deckBBeatIcon!!.setOnClickListener { Activity_DJ_Mixer.onShuffleToggleClick(this, it) }
        this.deckAStopIcon!!.setOnClickListener { Activity_DJ_Mixer.onMusicAClick(this, it) }
        this.deckBStopIcon!!.setOnClickListener { Activity_DJ_Mixer.onMusicBClick(this, it) }
        this.deckACueSetIcon!!.setOnClickListener { Activity_DJ_Mixer.resetBandSliders(this, it) }
        this.deckBCueSetIcon!!.setOnClickListener { Activity_DJ_Mixer.resetEqualizers(this, it) }
        this.recordButton!!.setOnClickListener { Activity_DJ_Mixer.onRecordClick(this, it) }
        this.creationButton!!.setOnClickListener { Activity_DJ_Mixer.openCreationList(this, it) }
    }



    override fun onDestroy() {
        super.onDestroy()
        // Pending callbacks are dropped so that nothing posted to these handlers runs after the
        // activity is gone.
        this.handlerA!!.removeCallbacksAndMessages(null)
        this.handlerB!!.removeCallbacksAndMessages(null)
        if (this.playerB != null) {
            // stop() is called only on a playing player. release() then runs in either case.
            if (playerB!!.isPlaying()) {
                playerB!!.stop()
            }
            playerB!!.release()
            // The audio models live in the companion object and outlive this activity, so they are
            // cleared here together with their players.
            audioModelB = null
        }
        if (this.playerA != null) {
            if (playerA!!.isPlaying()) {
                playerA!!.stop()
            }
            audioModelA = null
            playerA!!.release()
        }
        if (mediaRecorder != null) {
            try {
                // stop() throws IllegalStateException when the recorder never started, and that
                // exception is caught here.
                mediaRecorder!!.stop()
                mediaRecorder!!.release()
            } catch (e2: IllegalStateException) {
                e2.printStackTrace()
            }
        }
    }



    companion object {
        /**
         * These are shared by every instance of the activity and are reset to null in onDestroy.
         */
        var audioModelA: AudioModel? = null
        var audioModelB: AudioModel? = null
        var isAudioModelLoaded: Boolean = false
    }

}
