package cynevex.sound.effects.musicmixplayer.Activity

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.media.audiofx.Equalizer
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import app.model.AudioModel
import app.util.AppFlags
import cynevex.sound.effects.musicmixplayer.AudioViews.VuMeterView
import cynevex.sound.effects.musicmixplayer.R
import java.util.Random
import kotlin.math.cos

/**
 * Deck A's bars and labels, but deckBEqualizer is attached to playerA and deckAEqualizer to
 * playerB; keep that pairing when touching the equalizer code.
 */
class Activity_DJ_Mixer : AppCompatActivity(), SeekBar.OnSeekBarChangeListener {
    var playerA: MediaPlayer? = null
    var playerB: MediaPlayer? = null
    var recorder: MediaRecorder? = null
    private lateinit var discA: ImageView
    private lateinit var discB: ImageView
    private lateinit var playButtonA: ImageView
    private lateinit var playButtonB: ImageView
    private lateinit var deckATimeLabel: TextView
    private lateinit var deckBTimeLabel: TextView
    private lateinit var deckALoopLabel: TextView
    private lateinit var deckBSlotLabel: TextView
    private lateinit var deckBMeterLabel: TextView
    private lateinit var deckBTempoLabel: TextView
    private lateinit var vuMeterA: VuMeterView
    private lateinit var vuMeterB: VuMeterView
    private var deckALoopSizeIndex = 9
    private var deckBLoopSizeIndex = 9
    var deckAEqualizer: Equalizer? = null
    var deckBEqualizer: Equalizer? = null
    private var bandFrequencies = intArrayOf(
        60,
        120,
        215,
        300,
        450,
        600,
        1000,
        2000,
        4000,
        8000,
        16000,
        32000,
        64000,
        128000
    )
    private var bandCount: Int = 0
    /**
     * Five slots per side, so bandCount must stay at or below 5 or the band loops index past the
     * end.
     */
    var bandBarsLeft: Array<SeekBar?> = arrayOfNulls(5)
    var bandBarsRight: Array<SeekBar?> = arrayOfNulls(5)
    private var volumeA = 1.0f
    private var volumeB = 1.0f
    private var maxBandLevel = 100
    private var balanceA = 0.5f
    private var balanceB = 0.5f
    private var cueIndexA = 0
    var cos45 = cos(Math.toRadians(45.0))
    private lateinit var artistA:TextView
    private lateinit var artistB:TextView
    private lateinit var albumA:TextView
    private lateinit var albumB:TextView
    @JvmField
    var handlerA: Handler? = null
    @JvmField
    var handlerB: Handler? = null
    @JvmField
    var handlerC: Handler? = null
    @JvmField
    var handlerD: Handler? = null
    var deckAPlaybackState = 0
    var deckAPrepared = false
    var deckBPlaybackState = 0
    var deckBPrepared = false
    private var isDeckBPaused = false
    private lateinit var deckAPulseAnimation: Animation
    private lateinit var deckBPulseAnimation: Animation

    private var recordingStartTime: Long = 0
    private var crossfadeActive = false
    lateinit var tag:String
    lateinit var clsS1:ImageView
    lateinit var clsS2:ImageView

    override fun onPause() {
        // deckAPrepared and deckBPrepared record whether each deck was playing at pause time.
        // onResume restarts only the decks marked here.
        super.onPause()
        if (playerA!!.isPlaying) {
            deckAPrepared = true
            playerA!!.pause()
            discA.clearAnimation()
            vuMeterA.pause()
            playButtonA.setImageResource(R.drawable.playyyyy)
        } else {
            deckAPrepared = false
        }
        if (playerB!!.isPlaying) {
            deckBPrepared = true
            playerB!!.pause()
            discB.clearAnimation()
            vuMeterB.pause()
            playButtonB.setImageResource(R.drawable.new_pause_btn_b)
        } else {
            deckBPrepared = false
        }
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        try {
            var level: Int
            if (deckBEqualizer != null) {
                // Maps seek progress 0..3000 onto cueIndexA..maxBandLevel with integer division.
                // With 0 and 100, progress 1500 gives 50 and 3000 gives 100.
                level = cueIndexA + ((maxBandLevel - cueIndexA) * progress) / 3000
                var band = 0
                while (true) {
                    if (band < bandCount) {
                        // Identity comparison: only the left bar that raised the event changes a
                        // band, and at most one band per call.
                        if (bandBarsLeft[band] === seekBar) {
                            Log.d("str2", "onProgressChanged:  " + level / 100)
                            deckBEqualizer!!.enabled = true
                            deckBEqualizer!!.setBandLevel(band.toShort(), level.toShort())
                            break
                        }
                        band++
                    } else {
                        break
                    }
                }
            }
        } catch (e: Exception) {
            deckBEqualizer!!.enabled = false
            deckBEqualizer = createEqualizer(deckBEqualizer!!, playerA)
        }
        try {
            if (deckAEqualizer != null) {
                // Same mapping as the left bars. The return below ends the handler once a right
                // bar matched.
                val levelB = cueIndexA + ((maxBandLevel - cueIndexA) * progress) / 3000
                val bandLevel = levelB.toShort().toInt()
                for (band in 0 until bandCount) {
                    if (bandBarsRight[band] === seekBar) {
                        deckAEqualizer!!.enabled = true
                        deckAEqualizer!!.setBandLevel(band.toShort(), bandLevel.toShort())
                        return
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            deckAEqualizer!!.enabled = false
            deckAEqualizer = createEqualizer(deckAEqualizer!!, playerB)
        }
    }






    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            // A result of 0 is PERMISSION_GRANTED; both requested permissions must be granted
            // before a picker opens.
            1001 -> if (grantResults[0] == 0 && grantResults[1] == 0) {
                // isDeckBPaused opens the picker for musicA, crossfadeActive for musicB. If
                // neither is set, nothing opens.
                if (isDeckBPaused) {
                    AppFlags.flagEnabled = false
                    val intent = Intent(this@Activity_DJ_Mixer, Activity_SelectMusic::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    intent.putExtra("key", "musicA")
                    startActivity(intent)
                } else if (crossfadeActive) {
                    val intent2 = Intent(this@Activity_DJ_Mixer, Activity_SelectMusic::class.java)
                    intent2.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    intent2.putExtra("key", "musicB")
                    startActivity(intent2)
                }
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                val builder = AlertDialog.Builder(this)
                builder.setTitle("Permission Required")
                builder.setMessage("Storage Permission are required.")
                builder.setPositiveButton("Allow Permission") { _: DialogInterface?, _: Int ->
                    val intent3 = Intent()
                    intent3.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    val uri = Uri.fromParts("package", packageName, null)
                    intent3.data = uri
                    intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent3)
                }
                builder.setNegativeButton(
                    "Deny"
                ) { dialog: DialogInterface?, _: Int -> dialog?.dismiss() }
                builder.create().show()
            }

                // Recording needs all three requested permissions granted.
                1002 -> if (grantResults[0] == 0 && grantResults[1] == 0 && grantResults[2] == 0) {
                    startRecording()
                } else if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    val builder = AlertDialog.Builder(this)
                    builder.setTitle("Permission Required")
                    builder.setMessage("Storage Permission are required.")
                    builder.setPositiveButton("Allow Permission") { _: DialogInterface?, _: Int ->
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        val uri = Uri.fromParts("package", packageName, null)
                        intent.data = uri
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    }
                    builder.setNegativeButton("Deny") { _: DialogInterface?, _: Int -> Toast.makeText(baseContext, "Go to Settings and Grant the permission to use this feature.", Toast.LENGTH_SHORT).show() }
                    builder.create().show()
                }

            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onResume() {
        super.onResume()
        if (deckAPrepared) {
            playerA!!.start()
            playButtonA.setImageResource(R.drawable.new_pause_btn)
            vuMeterA.resume(true)
            discA.startAnimation(deckAPulseAnimation)
        }
        if (deckBPrepared) {
            playerB!!.start()
            playButtonB.setImageResource(R.drawable.new_pause_btn_b)
            vuMeterB.resume(true)
            discB.startAnimation(deckBPulseAnimation)
        }
        // A static flag asks for deck A to be reloaded from audioModelA. It is cleared at the end
        // so the reload runs once per request.
        if (isDeckAEnabled) {
            updateTitlesA()
            selectAllTitles()
            // A deck that was playing is rebuilt and restarted with its volume, speed and pitch.
            // An idle deck is only prepared and left stopped.
            if (playerA!!.isPlaying) {
                playerA!!.stop()
                playerA!!.release()
                try {
                    playerA = MediaPlayer()
                    playerA!!.setDataSource(audioModelA!!.path)
                    playerA!!.prepare()
                    playerA!!.start()
                    playerA!!.isLooping = true
                    playerA!!.setVolume(balanceA, balanceA)
                    // PlaybackParams need API 23; on older devices speed and pitch stay at their
                    // defaults.
                    if (Build.VERSION.SDK_INT >= 23) {
                        // volumeA holds the speed set by setSpeedA and is used for both speed and
                        // pitch, while balanceA holds the volume.
                        playerA!!.playbackParams = playerA!!.playbackParams.setSpeed(volumeA)
                    }
                    if (Build.VERSION.SDK_INT >= 23) {
                        playerA!!.playbackParams = playerA!!.playbackParams.setPitch(volumeA)
                    }
                    startWaveformUpdateA()
                    // The new player gets deckBEqualizer, matching the pairing in
                    // onProgressChanged. A null equalizer throws here and the catch leaves the
                    // player without one.
                    deckBEqualizer = createEqualizer(deckBEqualizer!!, playerA)
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }
            } else {
                try {
                    playerA = MediaPlayer()
                    playerA!!.setDataSource(audioModelA!!.path)
                    playerA!!.prepare()
                    playerA!!.isLooping = true
                    deckBEqualizer = createEqualizer(deckBEqualizer!!, playerA)
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }
            }
            isDeckAEnabled = false
        }
        if (isDeckBEnabled) {
            updateTitlesB()
            selectAllTitles()
            if (playerB!!.isPlaying) {
                playerB!!.stop()
                playerB!!.release()
                try {
                    playerB = MediaPlayer()
                    playerB!!.setDataSource(audioModelB!!.path)
                    playerB!!.prepare()
                    playerB!!.start()
                    playerB!!.isLooping = true
                    playerB!!.setVolume(balanceB, balanceB)
                    if (Build.VERSION.SDK_INT >= 23) {
                        playerB!!.playbackParams = playerB!!.playbackParams.setSpeed(volumeB)
                    }
                    if (Build.VERSION.SDK_INT >= 23) {
                        playerB!!.playbackParams = playerB!!.playbackParams.setPitch(volumeB)
                    }
                    startWaveformUpdateB()
                    deckAEqualizer = createEqualizer(deckAEqualizer!!, playerB)
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }
            } else {
                try {
                    playerB = MediaPlayer()
                    playerB!!.setDataSource(audioModelB!!.path)
                    playerB!!.prepare()
                    playerB!!.isLooping = true
                    deckAEqualizer = createEqualizer(deckAEqualizer!!, playerB)
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }
            }
            isDeckBEnabled = false
        }
    }

    lateinit var coverArt:ImageView

    val dummyWaveformSample: IntArray
        get() {
            // 120 samples, each drawn from 0..119 with a new Random for every value.
            val samples = IntArray(120)
            if (playerA != null) {
                playerA!!.duration / 1000
            }
            for (index in 0..119) {
                samples[index] = Random().nextInt(120)
            }
            Log.d(tag, "getDummyWaveSample: $samples")
            return samples
        }


    /**
     * Formats the duration metadata as h:m:s with no zero padding, e.g. 3725000 ms gives 3725 s,
     * shown as "1:2:5".
     */
    fun formatDuration(path: String?): String {
        var timerString: String
        val mediaMetadataRetriever = MediaMetadataRetriever()
        // A failed setDataSource is only logged. A missing duration then throws at the !! below.
        try {
            mediaMetadataRetriever.setDataSource(path!!)
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }

        val seconds2 = (mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong() / 1000) as Long
        val hour = (seconds2 / 3600) as Long
        val minute2 = ((seconds2 - (hour * 3600)) / 60) as Long
        val second = (seconds2 - ((hour * 3600) + (minute2 * 60))) as Long

        timerString = hour.toString() + ":" + minute2 + ":" + second
        return timerString
    }

    fun resetPlayerA() {
        // Falls back to the bundled loop only when no track was chosen for deck A.
        if (audioModelA != null) return
        val player = this.playerA
        if (player!!.isPlaying) {
            playerA!!.stop()
            playerA!!.release()
        }
        playerA = MediaPlayer.create(this, R.raw.record1_beat)
        playerA!!.isLooping = true
        // !! throws when no equalizer exists yet. That case is caught and the player keeps no
        // equalizer.
        try {
            deckBEqualizer = createEqualizer(deckBEqualizer!!, playerA!!)
        } catch (e: NullPointerException) {
            // no equalizer yet, the player stays without one
        }
        playerA!!.setVolume(balanceA, balanceA)
        if (Build.VERSION.SDK_INT >= 23) {
            playerA!!.playbackParams = playerA!!.playbackParams.setSpeed(volumeA)
        }
        if (Build.VERSION.SDK_INT >= 23) {
            playerA!!.playbackParams = playerA!!.playbackParams.setPitch(volumeA)
        }
    }

    fun resetPlayerB() {
        // Same fallback for deck B, using its own bundled loop and deckAEqualizer.
        if (audioModelB != null) return
        val player = this.playerB
        if (player!!.isPlaying) {
            playerB!!.stop()
            playerB!!.release()
        }
        playerB = MediaPlayer.create(this, R.raw.record2_beat)
        playerB!!.isLooping = true
        try {
            deckAEqualizer = createEqualizer(deckAEqualizer!!, playerB)
        } catch (e: NullPointerException) {
            // no equalizer yet, the player stays without one
        }
        playerB!!.setVolume(balanceB, balanceB)
        if (Build.VERSION.SDK_INT >= 23) {
            playerB!!.playbackParams = playerB!!.playbackParams.setSpeed(volumeB)
        }
        if (Build.VERSION.SDK_INT >= 23) {
            playerB!!.playbackParams = playerB!!.playbackParams.setPitch(volumeB)
        }
    }

    /**
     * Selected TextViews are the ones that can scroll long titles as a marquee.
     */
    fun selectAllTitles() {
        deckBTempoLabel.isSelected = true
        deckATimeLabel.isSelected = true
        artistB.isSelected = true
        albumB.isSelected = true
        deckALoopLabel.isSelected = true
        albumA.isSelected = true
        artistA.isSelected = true
        deckBTimeLabel.isSelected = true

    }





    fun getSpinCounter(): Int {
        return deckAPlaybackState
    }

    fun getVolumeLevel(): Int {
        return deckBPlaybackState
    }

    /**
     * Stored in volumeA, which later sets playback speed and pitch.
     */
    fun setSpeedA(speed: Float) {
        volumeA = speed
    }

    fun setSpeedB(speed: Float) {
        volumeB = speed
    }

    fun getFadeStepsA(): Int {
        return deckALoopSizeIndex
    }

    /**
     * Stored in balanceA, which later sets both channel volumes.
     */
    fun setVolumeA(volume: Float) {
        balanceA = volume
    }

    fun getFadeStepsB(): Int {
        return deckBLoopSizeIndex
    }

    fun setVolumeB(volume: Float) {
        balanceB = volume
    }

    fun getHandlerA(): Handler? {
        return handlerA
    }

    fun getHandlerB(): Handler? {
        return handlerB
    }

    fun getHandlerC(): Handler? {
        return handlerC
    }

    fun getHandlerD(): Handler? {
        return handlerD
    }

    /**
     * OR sets the given flag bits; AND with their inverse clears only those bits and leaves the
     * others as they are.
     */
    fun setWindowFlag(bits: Int, on: Boolean) {
        val window = window
        val attributes = window.attributes
        if (on) {
            attributes.flags = attributes.flags or bits
        } else {
            attributes.flags = attributes.flags and bits.inv()
        }
        window.attributes = attributes
    }

    companion object {
        @JvmStatic
        var isDeckAEnabled = false

        @JvmStatic
        var isDeckBEnabled = false
        /**
         * Null means no track was picked, which lets resetPlayerA and resetPlayerB load their
         * bundled loops.
         */
        var audioModelA: AudioModel? = null
        var audioModelB: AudioModel? = null

    }
}
