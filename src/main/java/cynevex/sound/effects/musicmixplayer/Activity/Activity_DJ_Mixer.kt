/*
 * Runs a two-deck mixing screen. Each deck owns a MediaPlayer (playerA, playerB), an Equalizer fed
 * by five sliders, eight hot cue pads with a clear mode, a loop that seeks back on a Handler
 * timer, a disc that scratches by touch angle, and a waveform bar polled every 200 ms. onCreate
 * must keep its order: it sets the layout, binds every lateinit view in findViews, applies sizes
 * and listeners, then builds the players, the equalizers, the slider defaults and the four
 * handlers. onResume reads the static deckATrack/deckBTrack and the isDeckAEnabled/isDeckBEnabled
 * flags from the companion object, rebuilds the matching player and clears the flag. Crossfader
 * volume and tempo are kept in fields so resetPlayerA, resetPlayerB and onResume can reapply them
 * to each new player, and deckAPlayer/deckBPlayer always return the current one.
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
import android.media.AudioManager
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.media.MediaScannerConnection
import android.media.audiofx.Equalizer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.provider.Settings
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import app.model.AudioModel
import app.toast.ToastUtil
import app.util.DownloaderSettings
import app.util.MusicFileUtils
import app.util.ScreenSizeUtils
import app.util.WindowUtils

import com.masoudss.lib.SeekBarOnProgressChanged
import com.masoudss.lib.WaveformSeekBar
import com.masoudss.lib.utils.Utils
import com.masoudss.lib.utils.WaveGravity

import cynevex.sound.effects.musicmixplayer.AudioViews.VuMeterView
import cynevex.sound.effects.musicmixplayer.MyAppClass
import cynevex.sound.effects.musicmixplayer.R
import cynevex.sound.effects.musicmixplayer.Service.VolumeBoosterService

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.Random

import kotlin.math.atan2
import kotlin.math.cos

/**
 * DJ mixer screen with two decks: players, hot cues and loop size selection.
 */
class Activity_DJ_Mixer : AppCompatActivity(), SeekBar.OnSeekBarChangeListener {

    /**
     * Non-null from startRecording until pauseRecording stops it successfully and sets it back to
     * null. onDestroy stops and releases it if it is still set.
     */
    var mediaRecorder: MediaRecorder? = null
    /**
     * Cache file the recorder writes into. pauseRecording either copies it to recordingPath or
     * deletes it.
     */
    var recordingFile: File? = null
    /**
     * Path of the destination file in the DJ_Mixer music folder, which startRecording creates
     * empty before recording begins.
     */
    var recordingPath: String? = null
    /**
     * Debounce timestamp in elapsedRealtime milliseconds. openCreationList uses it with a 1000 ms
     * window and both music picker clicks with a 2000 ms window. Because all three share it, a tap
     * on the creation button followed within 2 s by a tap on a deck's music icon drops the second
     * tap.
     */
    var lastClickTime: Long = 0
    /**
     * Set true by startRecording and set false only by the stop branch of onRecordClick.
     * onBackPressed reads it to stop a running recording before leaving.
     */
    var isRecording = false
    val logTag = Activity_DJ_Mixer::class.java.simpleName

    /**
     * Static state shared by every instance of this activity. This class reads the two flags in
     * onResume and resets each to false after the reload, and onDestroy sets both tracks back to
     * null.
     */
    companion object {
        @JvmField
        var isDeckAEnabled = false
        @JvmField
        var isDeckBEnabled = false
        @JvmField
        var deckATrack: AudioModel? = null
        @JvmField
        var deckBTrack: AudioModel? = null
        var isAudioModelLoaded: Boolean = false
    }

    /**
     * Number of bands reported by deckAEqualizer in onCreate. It stays 0 when no equalizer could
     * be built, and then the band loops in the activity's onProgressChanged match no slider.
     */
    var bandCount = 0
    var dubSirenPlayer: MediaPlayer? = null
    var filthWobblePlayer: MediaPlayer? = null
    /**
     * Upper end of the band level mapping. onCreate replaces the default 100 with the upper bound
     * of deckAEqualizer's bandLevelRange, and the volume getter returns this value.
     */
    var maxBandLevel = 100
    /**
     * Both volume fields start at 0.5f.
     */
    var deckAVolume = 0.5f
    var deckBVolume = 0.5f
    var backButton: ImageView? = null
    var beatButton: ImageView? = null
    var crowd1Button: ImageView? = null
    var letGoPlayer: MediaPlayer? = null
    var ahYeahPlayer: MediaPlayer? = null
    var crowdPlayer: MediaPlayer? = null
    /**
     * These four angle fields start at cos 45°, about 0.7071.
     */
    var angleA: Double = Math.cos(Math.toRadians(45.0))
    var previousAngleA: Double = Math.cos(Math.toRadians(45.0))
    var angleB: Double = Math.cos(Math.toRadians(45.0))
    var highAngleCosine: Double = Math.cos(Math.toRadians(45.0))

    var bandSeekBarA0: SeekBar? = null
    var bandSeekBarA1: SeekBar? = null
    var bandSeekBarA2: SeekBar? = null
    var bandSeekBarA3: SeekBar? = null
    var bandSeekBarA4: SeekBar? = null
    var bandSeekBarB0: SeekBar? = null
    var bandSeekBarB1: SeekBar? = null
    var bandSeekBarB2: SeekBar? = null
    var bandSeekBarB3: SeekBar? = null
    var bandSeekBarB4: SeekBar? = null
    /**
     * Fourteen labels indexed by deckALoopSizeIndex and deckBLoopSizeIndex. loopLengthsMs has the
     * same fourteen entries, so one index picks both the label shown and the loop length. For
     * example, index 9 shows "08" and loops 8000 ms.
     */
    var beatLabels = arrayOf("1/64", "1/32", "1/16", "1/8", "1/4", "1/2", "01", "02", "04", "08", "16", "32", "64", "128")
    var ohYeahPlayer: MediaPlayer? = null
    var vocalWubPlayer: MediaPlayer? = null
    var wassupAllPlayer : MediaPlayer? = null
    var wobblePlayer : MediaPlayer? = null
    private var cueIndexB :Int = 0
    /**
     * Deck B hot cue positions in milliseconds, set by handleHotCue1B and by goToCue2Deck2 through
     * goToCue8Deck2. 0 means unset, so a cue captured at exactly position 0 still counts as empty
     * and the next tap captures again.
     */
    var cue1Position: Int = 0
    var cue2Position: Int = 0
    var cue3Position: Int = 0
    var cue4Position: Int = 0
    var cue5Position: Int = 0
    var cue6Position: Int = 0
    var cue7Position: Int = 0
    var cue8Position: Int = 0

    var bustDatGroovePlayer: MediaPlayer? = null
    var auxPlaying  = false
    var pickerPendingB =false
    var dirtyWubPlayer: MediaPlayer? = null
    var dropPlayer: MediaPlayer? = null
    /**
     * createEqualizer builds both equalizers in onCreate and rebuilds them whenever a player is
     * replaced. Each one stays null only if every Equalizer construction failed.
     */
    var deckBEqualizer: Equalizer? = null
    var deckAEqualizer: Equalizer? = null
    /**
     * Loop lengths in milliseconds, one per beatLabels entry. For example, index 4 pairs "1/4"
     * with 450 ms, and index 13 pairs "128" with 128000 ms. Any index used with this array must
     * stay within 0..13.
     */
    var loopLengthsMs= intArrayOf(60,120, 215, 300, 450, 600, 1000, 2000, 4000, 8000, 16000, 32000, 64000, 128000)
    var boostSeekBarB: SeekBar? = null
    /**
     * Deck A hot cue positions in milliseconds, captured from playerA.currentPosition. 0 marks an
     * empty pad, and the all-zero check in each handler relies on that to leave clear mode.
     */
    var deckAHotCuePos1 = 0
    var deckAHotCuePos2 = 0
    var deckAHotCuePos3= 0
    var deckAHotCuePos4 = 0
    var deckAHotCuePos5 = 0
    var deckAHotCuePos6 = 0
    var deckAHotCuePos7 = 0
    var deckAHotCuePos8 = 0
    var deckBHotCueLabel2: TextView? = null
    var deckBHotCueLabel3: TextView? = null
    var deckBHotCueLabel4: TextView? = null
    var deckBHotCueLabel5: TextView? = null
    var deckBHotCueLabel6: TextView? = null
    var deckBHotCueLabel7: TextView? = null
    var deckBHotCueLabel8: TextView? = null

    var deckATempoLabel: TextView? = null
    var deckATrackLabel: TextView? = null
    /**
     * Both indexes start at 9, which is "08" in beatLabels and 8000 ms in loopLengthsMs. The step
     * methods keep each index within 0..13.
     */
    var deckALoopSizeIndex = 9
    var deckBLoopSizeIndex = 9

    var deckAPlayIcon: ImageView? = null
    var bustDatGrooveButton: ImageView? = null
    var deckBPauseIcon: ImageView? = null
    var deckAStopIcon: ImageView? = null
    var deckBStopIcon: ImageView? = null
    var deckACueSetIcon: ImageView? = null
    var deckBCueSetIcon: ImageView? = null
    var deckAMoveIcon: ImageView? = null
    var wassupAllButton: ImageView? = null
    var deckBMoveIcon:ImageView? = null
    var dropButton: ImageView? = null
    var dubSirenButton: ImageView? = null

    /**
     * Loop start position of deck A in milliseconds. startLoop1 captures it, and the loop runnable
     * reads it back through spinCounter.
     */
    var deckAPlaybackState = 0
    /**
     * Loop start position of deck B in milliseconds. startLoop2 captures it, and the loop runnable
     * reads it back through volumeLevel.
     */
    var deckBPlaybackState = 0
    /**
     * onPause sets these flags, and onResume reads them to restart only the decks that were
     * playing.
     */
    var deckAWasPlaying: Boolean = false
    var deckBWasPlaying: Boolean = false
    var ohYeahButton: ImageView? = null
    var dirtyWubButton: ImageView? = null
    var filthWobbleButton: ImageView? = null
    var boostSeekBarA: SeekBar? = null

    var deckAPulseAnimation: Animation? = null
    var deckBPulseAnimation: Animation? = null
    var deckAVolumeLabel : TextView? = null
    var deckBVolumeLabel : TextView? = null
    var deckAPitchLabel : TextView? = null
    var deckBPitchLabel : TextView? = null
    var deckAPhaseLabel : TextView? = null
    var deckBPhaseLabel : TextView? = null

    var pitchSeekBarA: SeekBar? = null
    var tempoSeekBarA: SeekBar? = null
    var bottomSeekbar: SeekBar? = null

    /**
     * When true, taps on deck B pads clear cues instead of capturing or seeking. Only
     * toggleCueVisibility turns it on, and the pad handlers turn it off once all eight cues are 0.
     */
    var clearModeB= false
    /**
     * Deck A counterpart of clearModeB. Only toggleLayerVisibility turns it on, and the deck A pad
     * handlers turn it off once all eight cues are 0.
     */
    var clearModeA = false
    var deckAHotCueText: TextView? = null
    var deckARecordText: TextView? = null

    // --- Deck A Loop Functions ---
    @SuppressLint("SetTextI18n")
    private fun selectDeckALoop02(view: View) {
        // Index 7 is "02" in beatLabels and 2000 ms in loopLengthsMs, so the next startLoop1
        // repeats two seconds.
        deckALoopSizeIndex = 7
        deckALoopSizeLabel!!.text = "02"
    }

    @SuppressLint("SetTextI18n")
    private fun selectDeckALoop04(view: View) {
        // Index 8 pairs "04" with a 4000 ms loop.
        deckALoopSizeIndex = 8
        deckALoopSizeLabel!!.text = "04"
    }

    @SuppressLint("SetTextI18n")
    private fun selectDeckALoop08(view: View) {
        // Index 9 is the starting value: "08" and 8000 ms.
        deckALoopSizeIndex = 9
        deckALoopSizeLabel!!.text = "08"
    }

    @SuppressLint("SetTextI18n")
    private fun selectDeckALoopHalf(view: View) {
        // Index 5 pairs "1/2" with a 600 ms loop.
        deckALoopSizeIndex = 5
        deckALoopSizeLabel!!.text = "1/2"
    }

    @SuppressLint("SetTextI18n")
    private fun selectDeckALoopQuarter(view: View) {
        // Index 4 pairs "1/4" with a 450 ms loop.
        deckALoopSizeIndex = 4
        deckALoopSizeLabel!!.text = "1/4"
    }

    // --- Deck B Loop Functions ---
    /** Sets the Deck B loop size index into beatLabels and shows its label */
    @SuppressLint("SetTextI18n")
    private fun selectDeckBLoop01(view: View) {
        deckBLoopSizeIndex = 6
        deckBLoopSizeLabel!!.text = "01"
    }

    @SuppressLint("SetTextI18n")
    private fun selectDeckBLoop02(view: View) {
        // Only deckBLoopSizeIndex changes. A deck B loop that is already running picks up the new
        // length on its next repeat, because runnableCodeD reads fadeStepsB every time it runs.
        deckBLoopSizeIndex = 7
        deckBLoopSizeLabel!!.text = "02"
    }

    @SuppressLint("SetTextI18n")
    private fun selectDeckBLoop04(view: View) {
        // Index 8 gives deck B a 4000 ms loop and the label "04".
        deckBLoopSizeIndex = 8
        deckBLoopSizeLabel!!.text = "04"
    }

    @SuppressLint("SetTextI18n")
    private fun selectDeckBLoop08(view: View) {
        // Index 9 gives 8000 ms and "08", the same as the starting value.
        deckBLoopSizeIndex = 9
        deckBLoopSizeLabel!!.text ="08"
    }

    @SuppressLint("SetTextI18n")
    private fun selectDeckBLoopHalf(view: View) {
        // Index 5 gives 600 ms and "1/2".
        deckBLoopSizeIndex = 5
        deckBLoopSizeLabel!!.text= "1/2"
    }

    @SuppressLint("SetTextI18n")
    private fun selectDeckBLoopQuarter(view: View) {
        // Index 4 gives 450 ms and "1/4".
        deckBLoopSizeIndex = 4
        deckBLoopSizeLabel!!.text = "1/4"
    }

    /** This handles hot cue 1 of deck A: clears it in clear mode, else sets it or jumps to it*/
    @SuppressLint("SetTextI18n")
    private fun handleHotCue1A(view: View) {
        // While clearModeA is on, a tap empties this cue and never seeks.
        if (clearModeA) {
           // Hides this pad's close icon, which toggleLayerVisibility showed when clear mode was
           // turned on.
           closeA1Button!!.visibility = View.GONE
            deckAHotCuePos1 = 0
            deckAHotCueLabel1!!.text ="1"
        } else {
            // Capturing and seeking both need playerA to be playing, so a tap on a paused or
            // stopped deck changes nothing.
            if (playerA!!.isPlaying) {
                // An empty pad takes the current position, and a set pad seeks. For example, a
                // first tap at 12500 ms stores 12500, and every later tap jumps back to 12500 ms.
                if (deckAHotCuePos1 == 0) {
                    deckAHotCuePos1 = playerA!!.currentPosition
                    // The label has two lines: the cue number, then the captured time as formatted
                    // by MusicFileUtils.formatDuration.
                    deckAHotCueLabel1!!.text = "1\n${MusicFileUtils.formatDuration(deckAHotCuePos1.toLong())}".trimIndent()
                } else {
                    playerA!!.seekTo(deckAHotCuePos1)
                }
            }
        }
        // Leave clear mode once every hot cue of deck A is empty
        if (deckAHotCuePos1 == 0 &&
                deckAHotCuePos2 == 0 &&
                deckAHotCuePos3 == 0 &&
                deckAHotCuePos4 == 0 &&
                deckAHotCuePos5 == 0 &&
                deckAHotCuePos6 == 0 &&
                deckAHotCuePos7 == 0 &&
                deckAHotCuePos8 == 0) {
            clearModeA = false
        }
    }

    /** This handles hot cue 2 of deck A*/
    @SuppressLint("SetTextI18n")
    private fun handleHotCue2A(view: View) {

        // Same three-way handling as cue 1: clear in clear mode, capture when empty, seek when
        // set.
        if (clearModeA) {
            closeA2Button!!.visibility = View.GONE
           deckAHotCuePos2 = 0
            deckAHotCueLabel2!!.text = "2"
        } else {
            if (playerA!!.isPlaying) {
                if (deckAHotCuePos2 == 0) {
                  deckAHotCuePos2 = playerA!!.currentPosition
                    deckAHotCueLabel2!!.text = "2\n${MusicFileUtils.formatDuration(deckAHotCuePos2.toLong())}".trimIndent()
                } else {
                    playerA!!.seekTo(deckAHotCuePos2)
                }
            }
        }
        // Every deck A pad repeats the all-empty check, so clearing whichever cue was set last
        // ends clear mode.
        if (deckAHotCuePos1 == 0 &&
                deckAHotCuePos2 == 0 &&
                deckAHotCuePos3 == 0 &&
                deckAHotCuePos4 == 0 &&
                deckAHotCuePos5 == 0 &&
                deckAHotCuePos6 == 0 &&
                deckAHotCuePos7 == 0 &&
                deckAHotCuePos8 == 0) {
            clearModeA = false
        }
    }

    /** This handles hot cue 3 of deck A*/
    @SuppressLint("SetTextI18n")
    private fun handleHotCue3A(view: View) {

        if (clearModeA) {
            closeA3Button!!.visibility = View.GONE
            deckAHotCuePos3 = 0
            deckAHotCueLabel3!!.text ="3"
        } else {
            // Pad 3 only acts while playerA is playing.
            if (playerA!!.isPlaying) {
                if (deckAHotCuePos3 == 0) {
                    deckAHotCuePos3 = playerA!!.currentPosition
                    deckAHotCueLabel3!!.text = "3\n${MusicFileUtils.formatDuration(deckAHotCuePos3.toLong())}".trimIndent()
                } else {
                    // Seeking keeps the current play state, and playback continues from the stored
                    // position.
                    playerA!!.seekTo(deckAHotCuePos3)
                }
            }
        }
        if (deckAHotCuePos1 == 0 &&
                deckAHotCuePos2 == 0 &&
                deckAHotCuePos3 == 0 &&
                deckAHotCuePos4 == 0 &&
                deckAHotCuePos5 == 0 &&
                deckAHotCuePos6 == 0 &&
                deckAHotCuePos7 == 0 &&
                deckAHotCuePos8 == 0) {
            clearModeA = false
        }
    }

    /** This handles hot cue 4 of deck A*/
    @SuppressLint("SetTextI18n")
    private fun handleHotCue4A(view: View) {

        if (clearModeA) {
            closeA4Button!!.visibility = View.GONE
          deckAHotCuePos4 = 0
            deckAHotCueLabel4!!.text = "4"
        } else {
            if (playerA!!.isPlaying) {
                // A position of 0 reads as empty, so this tap captures.
                if (deckAHotCuePos4 == 0) {
                    deckAHotCuePos4 = playerA!!.currentPosition
                    deckAHotCueLabel4!!.text ="4\n${MusicFileUtils.formatDuration(deckAHotCuePos4.toLong())}".trimIndent()
                } else {
                    playerA!!.seekTo(deckAHotCuePos4)
                }
            }
        }
        if (deckAHotCuePos1 == 0 &&
                deckAHotCuePos2 == 0 &&
                deckAHotCuePos3 == 0 &&
                deckAHotCuePos4 == 0 &&
                deckAHotCuePos5 == 0 &&
                deckAHotCuePos6 == 0 &&
                deckAHotCuePos7 == 0 &&
                deckAHotCuePos8 == 0) {
            clearModeA = false
        }
    }

    /** This handles hot cue 5 of deck A*/
    @SuppressLint("SetTextI18n")
    private fun handleHotCue5A(view: View) {

        if (clearModeA) {
            // Clearing cue 5 hides closeA5Button. Cues 6, 7 and 8 hide closeA6Button, closeA7Button and
            // closeA8Button in the same way.
            closeA5Button!!.visibility = View.GONE
           deckAHotCuePos5 = 0
             deckAHotCueLabel5!!.text ="5"
        } else {
            if (playerA!!.isPlaying) {
                if (deckAHotCuePos5 == 0) {
                    deckAHotCuePos5 = playerA!!.currentPosition
                    deckAHotCueLabel5!!.text ="5\n${MusicFileUtils.formatDuration(deckAHotCuePos5.toLong())}".trimIndent()
                } else {
                    playerA!!.seekTo(deckAHotCuePos5)
                }
            }
        }

        if (deckAHotCuePos1 == 0 &&
                deckAHotCuePos2 == 0 &&
                deckAHotCuePos3 == 0 &&
                deckAHotCuePos4 == 0 &&
                deckAHotCuePos5 == 0 &&
                deckAHotCuePos6 == 0 &&
                deckAHotCuePos7 == 0 &&
                deckAHotCuePos8 == 0) {
            clearModeA = false
        }
    }

    /** This handles hot cue 6 of deck A*/
    @SuppressLint("SetTextI18n")
    private fun handleHotCue6A(view: View) {

        if (clearModeA) {
            closeA6Button!!.visibility = View.GONE
           deckAHotCuePos6 = 0
            deckAHotCueLabel6!!.text ="6"
        } else {
            if (playerA!!.isPlaying) {
                if (deckAHotCuePos6 == 0) {
                    // The captured value is whatever currentPosition returns at the moment of the
                    // tap, in milliseconds.
                    deckAHotCuePos6 = playerA!!.currentPosition
                    deckAHotCueLabel6!!.text = "6\n${MusicFileUtils.formatDuration(deckAHotCuePos6.toLong())}".trimIndent()
                } else {
                    playerA!!.seekTo(deckAHotCuePos6)
                }
            }
        }
        if (deckAHotCuePos1 == 0 &&
                deckAHotCuePos2 == 0 &&
                deckAHotCuePos3 == 0 &&
                deckAHotCuePos4 == 0 &&
                deckAHotCuePos5 == 0 &&
                deckAHotCuePos6 == 0 &&
                deckAHotCuePos7 == 0 &&
                deckAHotCuePos8 == 0) {
            clearModeA = false
        }
    }

    /** This handles hot cue 7 of deck A*/
    @SuppressLint("SetTextI18n")
    private fun handleHotCue7A(view: View) {

        if (clearModeA) {
            closeA7Button!!.visibility = View.GONE
           deckAHotCuePos7 = 0
            deckAHotCueLabel7!!.text = "7"
        } else {
            if (playerA!!.isPlaying) {
                if (deckAHotCuePos7 == 0) {
                    deckAHotCuePos7 = playerA!!.currentPosition
                    deckAHotCueLabel7!!.text= "7\n${MusicFileUtils.formatDuration(deckAHotCuePos7.toLong())}".trimIndent()
                } else {
                    playerA!!.seekTo(deckAHotCuePos7)
                }
            }
        }

        if (deckAHotCuePos1 == 0 &&
                deckAHotCuePos2 == 0 &&
                deckAHotCuePos3 == 0 &&
                deckAHotCuePos4 == 0 &&
                deckAHotCuePos5 == 0 &&
                deckAHotCuePos6 == 0 &&
                deckAHotCuePos7 == 0 &&
                deckAHotCuePos8 == 0) {
            clearModeA = false
        }
    }

    /** This handles hot cue 8 of deck A*/
    @SuppressLint("SetTextI18n")
    private fun handleHotCue8A(view: View) {

        if (clearModeA) {
            closeA8Button!!.visibility = View.GONE
          deckAHotCuePos8 = 0
            deckAHotCueLabel8!!.text = "8"
        } else {
            if (playerA!!.isPlaying) {
                if (deckAHotCuePos8 == 0) {
                    deckAHotCuePos8 = playerA!!.currentPosition
                    deckAHotCueLabel8!!.text = "8\n${MusicFileUtils.formatDuration(deckAHotCuePos8.toLong())}".trimIndent()
                } else {
                    playerA!!.seekTo(deckAHotCuePos8)
                }
            }
        }

        if (deckAHotCuePos1 == 0 &&
                deckAHotCuePos2 == 0 &&
                deckAHotCuePos3 == 0 &&
                deckAHotCuePos4 == 0 &&
                deckAHotCuePos5 == 0 &&
                deckAHotCuePos6 == 0 &&
                deckAHotCuePos7 == 0 &&
                deckAHotCuePos8 == 0) {
            clearModeA = false
        }
    }

    /** This is to handle hot cue 1 of deck B*/
    @SuppressLint("SetTextI18n")
    private fun handleHotCue1B(view: View) {

        // Deck B's clear mode is clearModeB, separate from deck A's clearModeA, so turning clear mode
        // on for one deck does not affect cue taps on the other.
        if (clearModeB) {
     // Clearing deck B cue 1 hides closeB1Button.
     closeB1Button!!.visibility = View.GONE
            cue1Position = 0
            deckBHotCueLabel1!!.text = "1"
        } else {
            // As on deck A, deck B captures and seeks only while playerB is playing.
            if (playerB!!.isPlaying) {
                if (cue1Position == 0) {
                    // The tap time becomes cue 1 of deck B, and later taps seek back to it until
                    // it is cleared.
                    cue1Position = playerB!!.currentPosition
                    deckBHotCueLabel1!!.text = "1\n${MusicFileUtils.formatDuration(cue1Position.toLong())}".trimIndent()
                } else {
                    playerB!!.seekTo(cue1Position)
                }
            }
        }

        // Leave clear mode once every hot cue of deck B is empty
        if (cue1Position == 0 &&
                cue2Position == 0 &&
                cue3Position == 0 &&
                cue4Position == 0 &&
                cue5Position == 0 &&
                cue6Position == 0 &&
                cue7Position == 0 &&
                cue8Position == 0) {
            clearModeB = false
        }

    }

    // ==================== UI Components ====================
    lateinit var deckAVolumeText01: TextView
    lateinit var deckBVolumeText01: TextView
    lateinit var deckATrackText: TextView
    lateinit var deckBTrackText: TextView
    lateinit var deckALoopText01: TextView
    lateinit var deckALoopText02: TextView
    lateinit var deckBLoopText02: TextView
    lateinit var deckALoopTextInfo: TextView

    //Band Square Icon
    lateinit var closeA5Button: ImageView
    lateinit var closeA6Button: ImageView
    lateinit var closeA7Button: ImageView
    lateinit var closeA8Button: ImageView
    lateinit var closeB1Button: ImageView
    lateinit var closeB2Button: ImageView
    lateinit var closeB3Button: ImageView
    lateinit var closeB4Button: ImageView
    lateinit var closeB5Button: ImageView
    lateinit var closeB6Button: ImageView
    lateinit var closeB7Button: ImageView
    lateinit var closeB8Button: ImageView


    //Cue Label
    lateinit var cue2Label: TextView
    lateinit var cue3Label: TextView
    lateinit var cue4Label: TextView
    lateinit var cue5Label: TextView
    lateinit var cue6Label: TextView
    lateinit var cue7Label: TextView
    lateinit var cue8Label: TextView

    /**
     * onCreate assigns these after all listeners are set up, and resetPlayerA, resetPlayerB and
     * onResume replace them later. Read them through these fields or through
     * deckAPlayer/deckBPlayer at the moment of use, because the object changes.
     */
    lateinit var playerA: MediaPlayer
    lateinit var playerB: MediaPlayer


    // ==================== Loop Controls ====================

    /**
     * Move Deck A's loop division one entry up in beatLabels
     */
    fun decreaseDeckALoopDivision(view: View) {
        // Moves toward the longer end of the table. For example, 9 ("08") becomes 10 ("16", 16000
        // ms). At 13 the step is undone and the label stays as it is.
        deckALoopSizeIndex++
        if (deckALoopSizeIndex >= beatLabels.size) {
            deckALoopSizeIndex--
            return
        }
        deckALoopSizeLabel.text = beatLabels[deckALoopSizeIndex]
    }
    /**
     * Start looping for Deck A
     */
    fun startLoop1(runnable: Runnable, view: View) {
        // A loop can only start while deck A plays, so tapping loop-in on a paused deck does
        // nothing.
        if (playerA.isPlaying) {
            // The loop start is the position at the tap, which runnableCodeB reads back through
            // spinCounter.
            deckAPlaybackState = playerA.currentPosition
            // Dropping earlier callbacks keeps a single loop chain on handlerC, so repeated
            // loop-in taps restart the loop rather than stacking a second one.
            handlerC.removeCallbacksAndMessages(null)
            // The first seek back happens one loop length later. For example, at index 9 the start
            // point is replayed every 8000 ms.
            handlerC.postDelayed(runnable, loopLengthsMs[deckALoopSizeIndex].toLong())
        }
    }

    /**
     * Stop looping for Deck A
     */
    fun stopLoop1(view: View) {
        // Removing the pending run ends the chain, because the runnable only reschedules itself
        // from inside run(). Playback carries on from wherever it is.
        handlerC.removeCallbacksAndMessages(null)
    }

    /**
     * Move Deck A's loop division one entry down in beatLabels
     */
    fun increaseDeckALoopDivision(view: View) {
        // Moves toward shorter loops. For example, 9 ("08") becomes 8 ("04", 4000 ms). At 0
        // ("1/64") the step is undone.
        deckALoopSizeIndex--
        if (deckALoopSizeIndex < 0) {
            deckALoopSizeIndex++
            return
        }
        deckALoopSizeLabel.text = beatLabels[deckALoopSizeIndex]
    }

    /**
     * Move Deck B's loop division one entry up in beatLabels
     */
    fun decreaseDeckBLoopDivision(view: View) {
        // Deck B version of decreaseDeckALoopDivision, bounded at index 13.
        deckBLoopSizeIndex++
        if (deckBLoopSizeIndex >= beatLabels.size) {
            deckBLoopSizeIndex--
            return
        }
        deckBLoopSizeLabel.text = beatLabels[deckBLoopSizeIndex]
    }

    /**
     * Start looping for Deck B
     */
    fun startLoop2(runnable: Runnable, view: View) {
        // Starting a deck B loop needs playerB to be playing. The start point is saved for
        // volumeLevel.
        if (playerB.isPlaying) {
            deckBPlaybackState = playerB.currentPosition
            // handlerD carries only deck B's loop, so stopping deck B never cancels deck A's loop
            // on handlerC.
            handlerD.removeCallbacksAndMessages(null)
            handlerD.postDelayed(runnable, loopLengthsMs[deckBLoopSizeIndex].toLong())
        }
    }

    /**
     * Stop looping for Deck B
     */
    fun stopLoop2(view: View) {
        // Ends deck B's loop chain while playerB keeps playing.
        handlerD.removeCallbacksAndMessages(null)
    }

    /**
     * Move Deck B's loop division one entry down in beatLabels
     */
    fun increaseDeckBLoopDivision(view: View) {
        // Deck B version of increaseDeckALoopDivision, bounded at index 0.
        deckBLoopSizeIndex--
        if (deckBLoopSizeIndex < 0) {
            deckBLoopSizeIndex++
            return
        }
        deckBLoopSizeLabel.text = beatLabels[deckBLoopSizeIndex]
    }

    /**
     * Go to Cue 6 position for Deck B
     */
    fun goToCue6Deck2(view: View) {
        // clearModeB is flipped by toggleCueVisibility on every call while any cue is set. A tap
        // therefore clears the cue whenever that toggle last left it true, and otherwise captures
        // or seeks.
        if (clearModeB) {
            closeB6Button.setVisibility(View.GONE)
            cue6Position = 0
            cue6Label.setText("6")
        } else if (playerB.isPlaying) {
            if (cue6Position == 0) {
                cue6Position = playerB.currentPosition
                cue6Label.setText("6\n${MusicFileUtils.formatDuration(cue6Position.toLong())}".trimIndent())
            } else {
                playerB.seekTo(cue6Position)
            }

        }
        // Once every cue is back at 0, clearModeB is forced off so that the next tap captures
        // instead of clearing.
        if (
            cue1Position == 0 &&
            cue2Position == 0 &&
            cue3Position == 0 &&
            cue4Position == 0 &&
            cue5Position == 0 &&
            cue6Position == 0 &&
            cue7Position == 0 &&
            cue8Position == 0
        ) {
            clearModeB = false
        }
    }
    /**
     * Go to Cue 7 position for Deck B
     */
    fun goToCue7Deck2(view: View) {
        // Cue 7 follows the same clear, capture or seek rule as cue 6.
        if (clearModeB) {
            closeB7Button.setVisibility(View.GONE)
            cue7Position = 0
            cue7Label.setText("7")
        } else if (playerB.isPlaying) {
            // Zero means unset, so this tap stores the current playerB position.
            if (cue7Position == 0) {
                cue7Position = playerB.currentPosition
                cue7Label.setText("7\n${MusicFileUtils.formatDuration(cue7Position.toLong())}".trimIndent())
            } else {
                playerB.seekTo(cue7Position)
            }

        }
        if (
            cue1Position == 0 &&
            cue2Position == 0 &&
            cue3Position == 0 &&
            cue4Position == 0 &&
            cue5Position == 0 &&
            cue6Position == 0 &&
            cue7Position == 0 &&
            cue8Position == 0
        ) {
            clearModeB = false
        }
    }
    /**
     * Go to Cue 8 position for Deck B
     */
    fun goToCue8Deck2(view: View) {
        // Cue 8 follows the same rule, and closeB8Button is hidden when the cue is cleared.
        if (clearModeB) {
            closeB8Button.setVisibility(View.GONE)
            cue8Position = 0
            cue8Label.setText("8")
        } else if (playerB.isPlaying) {
            if (cue8Position == 0) {
                cue8Position = playerB.currentPosition
                cue8Label.setText("8\n${MusicFileUtils.formatDuration(cue8Position.toLong())}".trimIndent())
            } else {
                playerB.seekTo(cue8Position)
            }

        }
        if (
            cue1Position == 0 &&
            cue2Position == 0 &&
            cue3Position == 0 &&
            cue4Position == 0 &&
            cue5Position == 0 &&
            cue6Position == 0 &&
            cue7Position == 0 &&
            cue8Position == 0
        ) {
            clearModeB = false
        }
    }

    /**
     * Go to Cue 5 position for Deck B
     */
    fun goToCue5Deck2(view: View) {
        // Cue 5 of deck B follows the same rule.
        if (clearModeB) {
            closeB5Button.setVisibility(View.GONE)
            cue5Position = 0
            cue5Label.setText("5")
        } else if (playerB.isPlaying) {
            if (cue5Position == 0) {
                cue5Position = playerB.currentPosition
                cue5Label.setText("5\n${MusicFileUtils.formatDuration(cue5Position.toLong())}".trimIndent())
            } else {
                playerB.seekTo(cue5Position)
            }

        }
        if (
            cue1Position == 0 &&
            cue2Position == 0 &&
            cue3Position == 0 &&
            cue4Position == 0 &&
            cue5Position == 0 &&
            cue6Position == 0 &&
            cue7Position == 0 &&
            cue8Position == 0
        ) {
            clearModeB = false
        }
    }

    /**
     * Go to Cue 2 position for Deck B
     */
    fun goToCue2Deck2(view: View) {
        // Cue 2 of deck B. Pad B1 uses handleHotCue1B, which follows the same logic.
        if (clearModeB) {
            closeB2Button.setVisibility(View.GONE)
            cue2Position = 0
            cue2Label.setText("2")
        } else if (playerB.isPlaying) {
            if (cue2Position == 0) {
                cue2Position = playerB.currentPosition
                cue2Label.setText("2\n${MusicFileUtils.formatDuration(cue2Position.toLong())}".trimIndent())
            } else {
                playerB.seekTo(cue2Position)
            }

        }
        if (
            cue1Position == 0 &&
            cue2Position == 0 &&
            cue3Position == 0 &&
            cue4Position == 0 &&
            cue5Position == 0 &&
            cue6Position == 0 &&
            cue7Position == 0 &&
            cue8Position == 0
        ) {
            clearModeB = false
        }
    }
    /**
     * Go to Cue 3 position for Deck B
     */

    fun goToCue3Deck2(view: View) {
        // Cue 3 follows the same rule.
        if (clearModeB) {
            closeB3Button.setVisibility(View.GONE)
            cue3Position = 0
            cue3Label.setText("3")
        } else if (playerB.isPlaying) {
            if (cue3Position == 0) {
                cue3Position = playerB.currentPosition
                cue3Label.setText("3\n${MusicFileUtils.formatDuration(cue3Position.toLong())}".trimIndent())
            } else {
                playerB.seekTo(cue3Position)
            }

        }
        if (
            cue1Position == 0 &&
            cue2Position == 0 &&
            cue3Position == 0 &&
            cue4Position == 0 &&
            cue5Position == 0 &&
            cue6Position == 0 &&
            cue7Position == 0 &&
            cue8Position == 0
        ) {
            clearModeB = false
        }
    }

    /**
     * Go to Cue 4 position for Deck B
     */
    fun goToCue4Deck2(view: View) {
        // Cue 4 follows the same rule.
        if (clearModeB) {
            closeB4Button.setVisibility(View.GONE)
            cue4Position = 0
            cue4Label.setText("4")
        } else if (playerB.isPlaying) {
            if (cue4Position == 0) {
                cue4Position = playerB.currentPosition
                cue4Label.setText("4\n${MusicFileUtils.formatDuration(cue4Position.toLong())}".trimIndent())
            } else {
                playerB.seekTo(cue4Position)
            }

        }
        if (
            cue1Position == 0 &&
            cue2Position == 0 &&
            cue3Position == 0 &&
            cue4Position == 0 &&
            cue5Position == 0 &&
            cue6Position == 0 &&
            cue7Position == 0 &&
            cue8Position == 0
        ) {
            clearModeB = false
        }
    }

    /**
     * Toggle visibility of the layer images for the set hot cues
     */
    fun toggleLayerVisibility(view: View?) {

        // Each set hot cue drives one icon. Hot cues 1–4 map to close buttons A1–A4,
        // and hot cues 5–8 map to close buttons A5–A8. Icons for unset cues are not touched.
        when {
            deckAHotCuePos1 != 0 -> {
                // The visibility is read from clearModeA before it flips at the end. Calling this
                // repeatedly therefore makes the set icons alternate between hidden and shown.
                if (clearModeA) {
                    closeA1Button.setVisibility(View.GONE)
                } else {
                    closeA1Button.setVisibility(View.VISIBLE)
                }
            }
        }

        when {
            deckAHotCuePos2 != 0 -> {
                if (clearModeA) {
                    closeA2Button.setVisibility(View.GONE)
                } else {
                    closeA2Button.setVisibility(View.VISIBLE)
                }
            }
        }
        when {
            deckAHotCuePos3 != 0 -> {
                if (clearModeA) {
                    closeA3Button.setVisibility(View.GONE)
                } else {
                    closeA3Button.setVisibility(View.VISIBLE)
                }
            }
        }
        when {
            deckAHotCuePos4 != 0 -> {
                if (clearModeA) {
                    closeA4Button.setVisibility(View.GONE)
                } else {
                    closeA4Button.setVisibility(View.VISIBLE)
                }
            }
        }
        when {
            deckAHotCuePos5 != 0 -> {
                if (clearModeA) {
                    closeA5Button.setVisibility(View.GONE)
                } else {
                    closeA5Button.setVisibility(View.VISIBLE)
                }
            }
        }
        when {
            deckAHotCuePos6 != 0 -> {
                if (clearModeA) {
                    closeA6Button.setVisibility(View.GONE)
                } else {
                    closeA6Button.setVisibility(View.VISIBLE)
                }
            }
        }
        when {
            deckAHotCuePos7 != 0 -> {
                if (clearModeA) {
                    closeA7Button.visibility = View.GONE
                } else {
                    closeA7Button.visibility = View.VISIBLE
                }
            }
        }
        when {
            deckAHotCuePos8 != 0 -> {
                if (clearModeA) {
                    closeA8Button.visibility = View.GONE
                } else {
                    closeA8Button.visibility = View.VISIBLE
                }
            }
        }
        // With no hot cue set, clearModeA is pinned to false so that the next blink starts with the
        // icons shown.
        if (
            deckAHotCuePos1 == 0 &&
            deckAHotCuePos2 == 0 &&
            deckAHotCuePos3 == 0 &&
            deckAHotCuePos4 == 0 &&
            deckAHotCuePos5 == 0 &&
            deckAHotCuePos6 == 0 &&
            deckAHotCuePos7 == 0 &&
            deckAHotCuePos8 == 0
        ) {
            clearModeA = false
        } else {
            // Example: cue 1 is set and clearModeA is false. A call shows closeA1Button and sets
            // clearModeA to true, so the next tap on pad 1 clears the cue. That tap's all-empty
            // check then resets clearModeA to false.
            clearModeA = !clearModeA
        }
    }

    /**
     * Toggle visibility of the cue images for the set cues
     */
    fun toggleCueVisibility(view: View?) {
        // Cues 1–8 map to close buttons B1–B8. Unset cues keep whatever visibility they have, so a cue
        // cleared in a goTo handler stays hidden.
        when {
            cue1Position != 0 -> {
                // The icons are hidden when clearModeB is true at call time, and shown when it is
                // false, after which clearModeB turns true. The icons are therefore visible during
                // the period in which cue taps clear.
                if (clearModeB) {
                    closeB1Button.setVisibility(View.GONE)
                } else {
                    closeB1Button.setVisibility(View.VISIBLE)
                }
            }
        }

        when {
            cue2Position != 0 -> {
                if (clearModeB) {
                    closeB2Button.setVisibility(View.GONE)
                } else {
                    closeB2Button.setVisibility(View.VISIBLE)
                }
            }
        }
        when {
            cue3Position != 0 -> {
                if (clearModeB) {
                    closeB3Button.setVisibility(View.GONE)
                } else {
                    closeB3Button.setVisibility(View.VISIBLE)
                }
            }
        }
        when {
            cue4Position != 0 -> {
                if (clearModeB) {
                    closeB4Button.setVisibility(View.GONE)
                } else {
                    closeB4Button.setVisibility(View.VISIBLE)
                }
            }
        }
        when {
            cue5Position != 0 -> {
                if (clearModeB) {
                    closeB5Button.setVisibility(View.GONE)
                } else {
                    closeB5Button.setVisibility(View.VISIBLE)
                }
            }
        }
        when {
            cue6Position != 0 -> {
                if (clearModeB) {
                    closeB6Button.setVisibility(View.GONE)
                } else {
                    closeB6Button.setVisibility(View.VISIBLE)
                }
            }
        }
        when {
            cue7Position != 0 -> {
                if (clearModeB) {
                    closeB7Button.setVisibility(View.GONE)
                } else {
                    closeB7Button.setVisibility(View.VISIBLE)
                }
            }
        }
        when {
            cue8Position != 0 -> {
                if (clearModeB) {
                    closeB8Button.setVisibility(View.GONE)
                } else {
                    closeB8Button.setVisibility(View.VISIBLE)
                }
            }
        }

        // With no cue set, clearModeB is held false so that the first new tap captures a position.
        if (
            cue1Position == 0 &&
            cue2Position == 0 &&
            cue3Position == 0 &&
            cue4Position == 0 &&
            cue5Position == 0 &&
            cue6Position == 0 &&
            cue7Position == 0 &&
            cue8Position == 0
        ) {
            clearModeB = false
        } else {
            // This flip is the only place that turns clearModeB on. Every call while a cue is set
            // alternates between capture/seek mode and clear mode.
            clearModeB = !clearModeB
        }
    }

    /**
     * handlerA and handlerB repeat the waveform updates every 200 ms, while handlerC and handlerD
     * carry the deck A and deck B loops. All four are created near the end of onCreate, so any
     * method that uses them before that throws UninitializedPropertyAccessException.
     */
    private  lateinit var handlerA: Handler
    private  lateinit var handlerB: Handler
    private lateinit var handlerC: Handler
    private  lateinit var handlerD: Handler

    /**
     * Every effect button follows one pattern: stop and release the previous player for this
     * effect, then create and start a new one. A second tap therefore restarts the effect instead
     * of layering a second copy. MediaPlayer.create returns null when the resource cannot be
     * prepared, and the !! then throws.
     */
    fun playDirtyWub(view: View) {
        dirtyWubPlayer?.stop()
        dirtyWubPlayer?.release()

        dirtyWubPlayer = MediaPlayer.create(this, R.raw.dirty_wub)
        dirtyWubPlayer!!.start()
    }

    /**
     * Same restart pattern as playDirtyWub, using this effect's own player field.
     */
    fun playWassupAll(view: View) {
        wassupAllPlayer?.stop()
        wassupAllPlayer?.release()

        wassupAllPlayer = MediaPlayer.create(this, R.raw.wassup_all)
        wassupAllPlayer!!.start()
    }

    fun playLetGo(view: View) {
        letGoPlayer?.stop()
        letGoPlayer?.release()

        letGoPlayer = MediaPlayer.create(this, R.raw.let_go)
        letGoPlayer!!.start()
    }

    fun playVocalWub(view: View) {
        vocalWubPlayer?.stop()
        vocalWubPlayer?.release()

        vocalWubPlayer = MediaPlayer.create(this, R.raw.vocal_wub)
        vocalWubPlayer!!.start()
    }

    /**
     * Same restart pattern. Each effect keeps its own player field, so different effects can play
     * over each other.
     */
    fun playDrop(view: View) {

        dropPlayer?.stop()
        dropPlayer?.release()

        dropPlayer = MediaPlayer.create(this, R.raw.drop)
        dropPlayer!!.start()
    }

    fun playCrowd(view: View) {

        crowdPlayer?.stop()
        crowdPlayer?.release()

        crowdPlayer = MediaPlayer.create(this, R.raw.crowd)
        crowdPlayer!!.start()
    }


    fun playOhYeah(view: View) {

        ohYeahPlayer?.stop()
        ohYeahPlayer?.release()

        ohYeahPlayer = MediaPlayer.create(this, R.raw.oh_yeah)
        ohYeahPlayer!!.start()
    }


    fun playAhYeah(view: View) {

        ahYeahPlayer?.stop()
        ahYeahPlayer?.release()

        ahYeahPlayer = MediaPlayer.create(this, R.raw.ah_yeah)
        ahYeahPlayer!!.start()
    }


    fun playBustDatGroove(view: View) {

        bustDatGroovePlayer?.stop()
        bustDatGroovePlayer?.release()

        bustDatGroovePlayer = MediaPlayer.create(this, R.raw.bust_dat_groove)
        bustDatGroovePlayer!!.start()
    }


    /**
     * Goes through onBackPressed, so the back icon first closes an open panel, exactly like the
     * system back key.
     */
    fun onBackClick(view: View) {
        onBackPressed()
    }


    // Restores the default band levels and puts the crossfader back in the middle
    fun resetEqualizer(view: View) {
        // Only slider positions are set here. The activity is a SeekBar listener, and Android
        // calls onProgressChanged (fromUser = false) only when the value actually changes. Entries
        // still null in eqSeekbarsB make the !! throw.
        eqSeekbarsB[0]!!.progress = 1800
        eqSeekbarsB[1]!!.progress = 1500
        eqSeekbarsB[2]!!.progress = 1500
        eqSeekbarsB[3]!!.progress = 1500
        eqSeekbarsB[4]!!.progress = 1800
        // The tempo bar may be null, in which case it is skipped.
        tempoSeekBarB?.progress = 50
    }

    /**
     * Touch angles in degrees while a disc is dragged. ACTION_DOWN overwrites the angle with the
     * touch angle before the first ACTION_MOVE compares two values, so after a down event the cos
     * 45° start value is not what gets compared.
     */
    private var rotationA = cos(Math.toRadians(45.0))
    private var previousRotationA = cos(Math.toRadians(45.0))
    private var rotationB = cos(Math.toRadians(45.0))
    private var previousRotationB = cos(Math.toRadians(45.0))

    /**
     * The speed restored on ACTION_UP after the 5.75 scratch speed.
     */
    private var playbackSpeedA = 1.0f
    private var playbackSpeedB = 1.0f


    fun setDiskA(view: View, motionevent: MotionEvent): Boolean {
        // Centre of the disc view in its own coordinates, which is also the coordinate space of
        // motionevent.x and motionevent.y.
        val discACentreX = (discA.width / 2).toFloat()
        val discACentreY = (discA.height / 2).toFloat()
        val touchPositionX = motionevent.x
        val touchPositionY = motionevent.y
        when (motionevent.action) {
            MotionEvent.ACTION_DOWN -> {
                Log.d(logTag, "setDisk: 00")
                // Set initial position for Disk A (Set playing speed to 5.75 and keep playerA paused)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !playerA.isPlaying) {
                    // Only deck A's reset is limited to API 23 (M) and above. Deck B resets on
                    // every API level. A playing deck is scratched where it is, not restarted.
                    resetPlayerA()
                }
                try {
                    // While the finger is down, speed and pitch rise to 5.75. Below API 23,
                    // setPlaybackSpeedAndPitch returns false and changes nothing.
                    setPlaybackSpeedAndPitch(5.75f, playerA)
                    playButtonA.setImageResource(R.drawable.new_pause_btn)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The deck is paused on touch, so it stays silent until the first move event
                // starts it again.
                if (playerA.isPlaying) {
                    playerA.pause()
                }
                // Stopping the spin animation lets rotateDiscAndSeek place the disc at the finger
                // angle.
                discA.clearAnimation()
                // atan2 of the horizontal offset over the upward offset gives degrees clockwise
                // from twelve o'clock. For example, on a 510 by 510 disc the centre is 255,255, so
                // a touch at 510,255 gives 90 and a touch at 255,0 gives 0.
                rotationA =
                    Math.toDegrees(atan2((touchPositionX - discACentreX).toDouble(), (discACentreY - touchPositionY).toDouble()))
            }
            MotionEvent.ACTION_UP -> {
                Log.d(logTag, "setDisk: 11" + playerA.currentPosition.toFloat())
                // Both angles go back to cos 45°, and the next ACTION_DOWN overwrites them.
                previousRotationA = cos(Math.toRadians(45.0))
                rotationA = cos(Math.toRadians(45.0))
                discA.startAnimation(deckAPulseAnimation)
                playButtonA.setImageResource(R.drawable.new_pause_btn)
                vuMeterA.resume(true)
                // Releasing resumes normal playback: the spin animation, pause icon, VU meter and
                // player start again, then the normal speed is set.
                playerA.start()

                try {
                    setPlaybackSpeedAndPitch(playbackSpeedA, playerA)
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
                // Restarts waveform polling, which also resets waveformA.maxProgress from the
                // current player's duration.
                startWaveformUpdateA()
            }
            MotionEvent.ACTION_MOVE -> {
                Log.d(logTag, "setDisk: 22")
                // The last angle is kept so the direction of this move can be judged.
                previousRotationA = rotationA
                rotationA =
                    Math.toDegrees(atan2((touchPositionX - discACentreX).toDouble(), (discACentreY - touchPositionY).toDouble()))
                // Each move keeps the player running at the scratch speed, so the audio is heard
                // while the disc turns.
                playerA.start()
                // A larger angle than before means a clockwise turn and a forward seek. For
                // example, 30 to 40 is forward and 40 to 30 is backward. Crossing the bottom of
                // the disc, 170 to -170 counts as backward because the value drops.
                if (previousRotationA < rotationA) {

                    rotateDiscAndSeek(previousRotationA, rotationA, false, true, playerA)
                } else {

                    rotateDiscAndSeek(previousRotationA, rotationA, false, false, playerA)
                }
            }
        }
        return true
    }


    fun setDiskB(view: View, motionevent: MotionEvent): Boolean {
        val discBCentreX = (discB.width / 2).toFloat()
        val discBCentreY = (discB.height / 2).toFloat()
        val touchPositionX = motionevent.x
        val touchPositionY = motionevent.y
        when (motionevent.action) {
            MotionEvent.ACTION_DOWN -> {
                // Set initial position for Disk B (Set playing speed to 5.75 and keep playerB paused)
                if (!playerB.isPlaying) resetPlayerB()
                try {
                    // Same 5.75 scratch speed as deck A, and the VU meter is resumed here as well.
                    setPlaybackSpeedAndPitch(5.75f, playerB)
                    playButtonB.setImageResource(R.drawable.new_pause_btn_b)
                    vuMeterB.resume(true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (playerB.isPlaying) {
                    playerB.pause()
                }
                discB.clearAnimation()
                rotationB = Math.toDegrees(
                    atan2(
                        (touchPositionX - discBCentreX).toDouble(),
                        (discBCentreY - touchPositionY).toDouble()
                    )
                )
            }
            MotionEvent.ACTION_UP -> {
                // cos 90° is about 0, and ACTION_DOWN overwrites both values before they are
                // compared.
                rotationB = cos(Math.toRadians(90.0))
                previousRotationB = cos(Math.toRadians(90.0))
                discB.startAnimation(deckBPulseAnimation)
                playButtonB.setImageResource(R.drawable.new_pause_btn_b)
                vuMeterB.resume(true)
                playerB.start()
                try {
                    setPlaybackSpeedAndPitch(playbackSpeedB, playerB)
                    playButtonB.setImageResource(R.drawable.new_pause_btn_b)
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
                startWaveformUpdateB()
            }
            MotionEvent.ACTION_MOVE -> {
                previousRotationB = rotationB
                rotationB = Math.toDegrees(
                    atan2(
                        (touchPositionX - discBCentreX).toDouble(),
                        (discBCentreY - touchPositionY).toDouble()
                    )
                )

                // Restarts playback on each move, as deck A does.
                playerB.start()
                if (previousRotationB < rotationB) {
                    // Passing isDeckB as true makes rotateDiscAndSeek rotate discB instead of
                    // discA.
                    rotateDiscAndSeek(previousRotationB, rotationB, true, true, playerB)
                } else {
                    rotateDiscAndSeek(previousRotationB, rotationB, true, false, playerB)
                }
            }
        }
        return true
    }


    fun onPlayPauseA(v: View) {

        // Pausing also stops the disc animation and freezes the VU meter.
        if (playerA.isPlaying) {
            playerA.pause()
            playButtonA.setImageResource(R.drawable.playyyyy)
            discA.clearAnimation()
            vuMeterA.pause()
        } else {
        // With no track loaded, resetPlayerA swaps in the bundled loop. With a track loaded it
        // returns at once and the current player is kept.
        resetPlayerA()
            startWaveformUpdateA()
            // The play button starts each deck looping its whole track.
            playerA.setLooping(true)
            playButtonA.setImageResource(R.drawable.new_pause_btn)
            playerA.start()
            vuMeterA.resume(true)
            discA.startAnimation(deckAPulseAnimation)
        }
    }


    fun onPlayPauseB(v: View) {

        if (playerB.isPlaying) {
            playerB.pause()
            playButtonB.setImageResource(R.drawable.playyyyy)
            discB.clearAnimation()
            vuMeterB.pause()
        } else {
            // Same as deck A: the bundled loop is used only while deckBTrack is null, then
            // playback starts looping with waveform polling and animations.
            resetPlayerB()

            playerB.setLooping(true)
            playButtonB.setImageResource(R.drawable.new_pause_btn_b)
            playerB.start()
            startWaveformUpdateB()
            vuMeterB.resume(true)
            discB.startAnimation(deckBPulseAnimation)
        }
    }


    fun onRecordClick(view: View) {
        if (!isRecording) {

            // Recording is only offered while at least one deck plays. Otherwise a toast asks the
            // user to play a song first.
            val isDeckAPlaying = playerA.isPlaying
            val isDeckBPlaying = playerB.isPlaying
            if (isDeckAPlaying || isDeckBPlaying) {
                // Recording starts at once when the permissions are held. Otherwise they are
                // requested with code 1002, and recording starts from onRequestPermissionsResult.
                startRecordingOrRequestPermissions()
                // The icon switches whether recording started now or the permission prompt is
                // showing.
                recordButton.setImageResource(R.drawable.start_recording_btn)

            } else {
                ToastUtil.makeText(this, "You play the song first ,after record will start", Toast.LENGTH_SHORT).show()
            }

        } else {
            // pauseRecording stops the recorder and either saves or discards the file. The flag
            // and the icon are reset here.
            pauseRecording()
            isRecording = false
            recordButton.setImageResource(R.drawable.new_record_btn)
        }
    }


    fun openCreationList(view: View) {
        // Taps within 1000 ms of the last counted tap are ignored.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) return
        lastClickTime = SystemClock.elapsedRealtime()
        val intent = Intent(this, Activity_Creation_List::class.java)
        intent.flags =
            Intent.FLAG_ACTIVITY_SINGLE_TOP
        // The extra "key" carries the value "cyneVex" to Activity_Creation_List.
        intent.putExtra("key", "cyneVex")
        startActivity(intent)
    }

    /**
     * Loop size label of deck B, bound from loopCountB in findViews.
     */
    private lateinit var deckBLoopSizeLabel: TextView

    var cos45 = Math.cos(Math.toRadians(45.0))

    /**
     * Set when deck A's music click had to ask for permissions. onRequestPermissionsResult (code
     * 1001) and requestStoragePermissions2 read it to choose which picker to open, and they check
     * it before pickerPendingB.
     */
    var pickerPendingA = false


    /**
     * Upper end of the band level range used by the per-slider listeners set up in onCreate.
     */
    val volume: Int get() = maxBandLevel

    lateinit var deckBDisplayLabel: TextView
    lateinit var deckBTrackLabel: TextView
    lateinit var deckBArtistLabel: TextView
    lateinit var deckBRecordLabel: TextView
    lateinit var deckBPositionLabel: TextView
    lateinit var deckBMeterLabel: TextView
    lateinit var deckBLoopLabel: TextView
    lateinit var deckBSlotLabel: TextView
    lateinit var cueTextA: TextView
    lateinit var cueTextB: TextView
    lateinit var bpmLabelB: TextView
    lateinit var cueButtonA: TextView
    lateinit var bpmTextA: TextView
    lateinit var bpmTextB: TextView
    lateinit var deckAHotCueLabel4: TextView
    lateinit var deckAHotCueLabel5: TextView
    lateinit var deckAHotCueLabel6: TextView
    lateinit var deckAHotCueLabel7: TextView
    lateinit var deckAHotCueLabel8: TextView
    lateinit var deckBHotCueLabel1: TextView
    lateinit var deckAHotCueLabel1: TextView
    lateinit var deckAHotCueLabel2: TextView
    lateinit var deckAHotCueLabel3: TextView
    lateinit var deckALoopSizeLabel: TextView
    lateinit var deckBLoopInfoLabel: TextView
    lateinit var deckBLoopTextTwo: TextView
    lateinit var deckBGainLabel: TextView
    lateinit var deckBCueLabelTwo: TextView

    lateinit var coverA: ImageView
    lateinit var coverArt: ImageView
    lateinit var discA: ImageView
    lateinit var coverB: ImageView
    lateinit var discB: ImageView

    lateinit var deckBPitchBendIcon: ImageView
    lateinit var imageView: ImageView

    lateinit var countLayB: RelativeLayout
    lateinit var countLayA: RelativeLayout

    lateinit var equalizerButton: ImageView
    lateinit var clearAAButton: TextView
    lateinit var clearBBButton: TextView

    lateinit var closeA1Button: ImageView
    lateinit var closeA2Button: ImageView
    lateinit var closeA3Button: ImageView
    lateinit var closeA4Button: ImageView


    lateinit var controlPanel: RelativeLayout
    lateinit var bottomLayout: RelativeLayout
    lateinit var equalizerPanel: RelativeLayout
    lateinit var beatPanel: RelativeLayout
    lateinit var defaultPanel: RelativeLayout
    lateinit var cuesPanel: RelativeLayout
    lateinit var shufflePanel: RelativeLayout

    lateinit var shuffleButton: ImageView
    lateinit var cueButton: ImageView
    lateinit var creationButton: ImageView
    lateinit var recordButton: ImageView


    /**
     * Reads playerA on every call, so the listeners in setupSeekBarListeners and setupWaveforms
     * reach the current player even after onResume or resetPlayerA has replaced it.
     */
    val deckAPlayer: MediaPlayer?
        get() = playerA

    fun requestStoragePermissions() {
        if (Build.VERSION.SDK_INT == 5) {
            Log.d("TAG", "onRequestPermissionsResult: requestPermissions Version 5")
            startRecording()
        } else {
            // Asks for read storage, write storage and record audio, in that order, under request
            // code 1002. onRequestPermissionsResult starts recording only if all three come back
            // granted.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO,
                ),
                1002
            )
        }
    }

    /**
     * Needs every view bound by findViews, because each call below uses a lateinit view.
     */
    fun applyLayoutSizes() {
        WindowUtils.enableFullScreen(this)
        // Screen size is loaded first, because the setViewSize calls come after it.
        ScreenSizeUtils.loadScreenSize(this)

        ScreenSizeUtils.setViewSize(controlPanel, 1920, 170)
        ScreenSizeUtils.setViewSize(bottomLayout, 1920, 170)

        // All sixteen hot cue pads of both decks get the same 130 by 100 size.
        ScreenSizeUtils.setViewSize(deckAHotCueLabel1, 130, 100)
        ScreenSizeUtils.setViewSize(deckAHotCueLabel2, 130, 100)
        ScreenSizeUtils.setViewSize(deckAHotCueLabel3, 130, 100)
        ScreenSizeUtils.setViewSize(deckAHotCueLabel4, 130, 100)
        ScreenSizeUtils.setViewSize(deckAHotCueLabel5, 130, 100)
        ScreenSizeUtils.setViewSize(deckAHotCueLabel6, 130, 100)
        ScreenSizeUtils.setViewSize(deckAHotCueLabel7, 130, 100)
        ScreenSizeUtils.setViewSize(deckAHotCueLabel8, 130, 100)
        ScreenSizeUtils.setViewSize(deckBHotCueLabel1, 130, 100)
        ScreenSizeUtils.setViewSize(cue2Label, 130, 100)
        ScreenSizeUtils.setViewSize(cue3Label, 130, 100)
        ScreenSizeUtils.setViewSize(cue4Label, 130, 100)
        ScreenSizeUtils.setViewSize(cue5Label, 130, 100)
        ScreenSizeUtils.setViewSize(cue6Label, 130, 100)
        ScreenSizeUtils.setViewSize(cue7Label, 130, 100)
        ScreenSizeUtils.setViewSize(cue8Label, 130, 100)

        ScreenSizeUtils.setViewSize(clearAAButton, 282, 116)
        ScreenSizeUtils.setViewSize(clearBBButton, 282, 116)

        // The sixteen close icons share one 60 by 60 size.
        ScreenSizeUtils.setViewSize(closeA1Button, 60, 60)
        ScreenSizeUtils.setViewSize(closeA2Button, 60, 60)
        ScreenSizeUtils.setViewSize(closeA3Button, 60, 60)
        ScreenSizeUtils.setViewSize(closeA4Button, 60, 60)

        ScreenSizeUtils.setViewSize(closeA5Button, 60, 60)
        ScreenSizeUtils.setViewSize(closeA6Button, 60, 60)
        ScreenSizeUtils.setViewSize(closeA7Button, 60, 60)
        ScreenSizeUtils.setViewSize(closeA8Button, 60, 60)
        ScreenSizeUtils.setViewSize(closeB1Button, 60, 60)
        ScreenSizeUtils.setViewSize(closeB2Button, 60, 60)
        ScreenSizeUtils.setViewSize(closeB3Button, 60, 60)
        ScreenSizeUtils.setViewSize(closeB4Button, 60, 60)
        ScreenSizeUtils.setViewSize(closeB5Button, 60, 60)
        ScreenSizeUtils.setViewSize(closeB6Button, 60, 60)
        ScreenSizeUtils.setViewSize(closeB7Button, 60, 60)
        ScreenSizeUtils.setViewSize(closeB8Button, 60, 60)

        ScreenSizeUtils.setViewSize(coverB, 116, 116)
        ScreenSizeUtils.setViewSize(deckBPitchBendIcon, 116, 116)

        ScreenSizeUtils.setViewSize(coverArt, 116, 116)
        ScreenSizeUtils.setViewSize(coverA, 116, 116)

        ScreenSizeUtils.setViewSize(countLayA, 266, 115)
        ScreenSizeUtils.setViewSize(countLayB, 266, 115)

        ScreenSizeUtils.setViewSize(deckBLoopInfoLabel, 130, 100)
        ScreenSizeUtils.setViewSize(deckBSlotLabel, 130, 100)
        ScreenSizeUtils.setViewSize(deckBCueLabelTwo, 130, 100)
        ScreenSizeUtils.setViewSize(deckBPositionLabel, 130, 100)
        ScreenSizeUtils.setViewSize(deckBLoopLabel, 130, 100)
        ScreenSizeUtils.setViewSize(bpmTextA, 130, 100)
        ScreenSizeUtils.setViewSize(deckBTrackLabel, 130, 100)
        ScreenSizeUtils.setViewSize(cueButtonA, 130, 100)
        ScreenSizeUtils.setViewSize(deckBLoopTextTwo, 130, 100)
        ScreenSizeUtils.setViewSize(deckBGainLabel, 130, 100)
        ScreenSizeUtils.setViewSize(deckBDisplayLabel, 130, 100)
        ScreenSizeUtils.setViewSize(deckBMeterLabel, 130, 100)
        ScreenSizeUtils.setViewSize(bpmTextB, 130, 100)
        ScreenSizeUtils.setViewSize(deckBArtistLabel, 130, 100)
        ScreenSizeUtils.setViewSize(bpmLabelB, 130, 100)
        ScreenSizeUtils.setViewSize(cueTextB, 130, 100)

        // Both discs get the same 510 by 510 size. setDiskA and setDiskB take their centre from
        // the view's measured width and height.
        ScreenSizeUtils.setViewSize(discA, 510, 510)
        ScreenSizeUtils.setViewSize(discB, 510, 510)

        ScreenSizeUtils.setViewSize(cueTextA, 282, 116)
        ScreenSizeUtils.setViewSize(deckBRecordLabel, 282, 116)
    }

    private fun onMusicAClick(view: View) {
        Log.d(logTag, "onCreate: musicA onclick CyneVex")
        // 2000 ms debounce on the shared lastClickTime.
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) return
        lastClickTime = SystemClock.elapsedRealtime()
        // hasPermissions requires both write storage and record audio. Without both, the picker
        // waits for the permission result.
        if (hasPermissions()) {
            WindowUtils.flagEnabled = false
            startActivity(
                Intent(this, Activity_SelectMusic::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .putExtra("key", "musicA")
            )
        } else {
            // Remembered so the picker for deck A opens once the user grants the permissions.
            pickerPendingA = true
            requestStoragePermissions2()
        }
    }

    private fun onMusicBClick(view: View) {
        Log.d(logTag, "onCreate: musicB onclick CyneVex")
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) return
        lastClickTime = SystemClock.elapsedRealtime()
        if (hasPermissions()) {
            WindowUtils.flagEnabled = false
            startActivity(
                Intent(this, Activity_SelectMusic::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .putExtra("key", "musicB")
            )
        } else {
            // Deck B's pending flag. Wherever both flags are read, deck A's flag is checked first.
            pickerPendingB = true
            requestStoragePermissions2()
        }
    }

    private fun resetBandSliders(view: View) {
        // Every eqSeekbarsA slot must already hold a SeekBar, or the !! throws. The outer bands
        // go to 1800, the three middle ones to 1500. eqSeekbarsB is left as is.
        eqSeekbarsA[0]!!.progress = 1800
        eqSeekbarsA[1]!!.progress = 1500
        eqSeekbarsA[2]!!.progress = 1500
        eqSeekbarsA[3]!!.progress = 1500
        eqSeekbarsA[4]!!.progress = 1800
        tempoSeekBarA?.progress = 50
    }

    /**
     * Opens the system's details page for this package as a new task, kept out of history and out
     * of the recents list.
     */
    private fun onOpenSettingsPositive(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        MyAppClass.setSuppressAds(true)
        startActivity(
            Intent()
                .setAction("android.settings.APPLICATION_DETAILS_SETTINGS")
                .addCategory(Intent.CATEGORY_DEFAULT)
                .setData(Uri.parse("package:" + packageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                .addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        )
    }

    private fun onDialogDismiss(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun onPermissionSettingsPositive(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        MyAppClass.setSuppressAds(true)
        startActivity(
            Intent()
                .setAction("android.settings.APPLICATION_DETAILS_SETTINGS")
                .addCategory(Intent.CATEGORY_DEFAULT)
                .setData(Uri.parse("package:" + packageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                .addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        )
    }

    private fun onRecordDialogDismiss(dialog: DialogInterface, which: Int) {
        // Dismissing this dialog puts the record icon back to its idle image.
        recordButton.setImageResource(R.drawable.new_record_btn)
        dialog.dismiss()
    }

    private fun onLoopSize01Click(view: View) {
        // Index 6 pairs "01" with 1000 ms. This is the deck A handler of the "01" pad, bound to
        // the view from loop1A.
        deckALoopSizeIndex = 6
        deckALoopSizeLabel.text = "01"
    }

    private fun onEquilizerClick(view: View) {
        // The equalizer button toggles. A second tap returns to the default panel, and a first tap
        // hides the four other panels and shows the equalizer.
        if (equalizerPanel.visibility == View.VISIBLE) {
            showDefaultLayout()
            equalizerButton.setImageResource(R.drawable.new_ic_equilizer)
        } else {
            equalizerPanel.visibility = View.VISIBLE
            beatPanel.visibility = View.GONE
            defaultPanel.visibility = View.GONE
            cuesPanel.visibility = View.GONE
            shufflePanel.visibility = View.GONE
            equalizerButton.setImageResource(R.drawable.group)
        }

        // The other three panel buttons go back to their idle images, so only the open panel's
        // button is highlighted.
        beatButton!!.setImageResource(R.drawable.new_ic_beat)
        cueButton.setImageResource(R.drawable.new_cues_btn)
        shuffleButton.setImageResource(R.drawable.new_shuffle_btn)
    }

    private fun onDubSirenClick(view: View) {
        // Releases the previous siren player before creating a new one, so a tap restarts the
        // sound.
        dubSirenPlayer?.let { mediaPlayer ->
            mediaPlayer.stop()
            mediaPlayer.release()
        }

        dubSirenPlayer = MediaPlayer.create(
            this,
            R.raw.dub_siren
        )
        dubSirenPlayer!!.start()
    }

    private fun onBeatClick(view: View) {
        // Toggles the beat panel the same way onEquilizerClick toggles the equalizer panel.
        if (beatPanel.visibility == View.VISIBLE) {
            showDefaultLayout()
            beatButton!!.setImageResource(R.drawable.new_ic_beat)
        } else {
            beatPanel.visibility = View.VISIBLE
            equalizerPanel.visibility = View.GONE
            defaultPanel.visibility = View.GONE
            cuesPanel.visibility = View.GONE
            shufflePanel.visibility = View.GONE
            beatButton!!.setImageResource(R.drawable.ic_beat)
        }

        equalizerButton.setImageResource(R.drawable.new_ic_equilizer)
        cueButton.setImageResource(R.drawable.new_cues_btn)
        shuffleButton.setImageResource(R.drawable.new_shuffle_btn)
    }

    private fun onFilthWobbleClick(view: View) {
        // Same restart pattern as onDubSirenClick.
        filthWobblePlayer?.let { mediaPlayer ->
            mediaPlayer.stop()
            mediaPlayer.release()
        }

        filthWobblePlayer = MediaPlayer.create(
            this,
            R.raw.filth_wobble
        )
        filthWobblePlayer!!.start()
    }

    private fun onCuesToggleClick(view: View) {
        // Toggles the cues panel, and hides the other panels while it shows.
        if (cuesPanel.visibility == View.VISIBLE) {
            showDefaultLayout()
            cueButton.setImageResource(R.drawable.new_cues_btn)
        } else {
            cuesPanel.visibility = View.VISIBLE
            equalizerPanel.visibility = View.GONE
            beatPanel.visibility = View.GONE
            defaultPanel.visibility = View.GONE
            shufflePanel.visibility = View.GONE
            cueButton.setImageResource(R.drawable.ic_2)
        }

        equalizerButton.setImageResource(R.drawable.new_ic_equilizer)
        beatButton!!.setImageResource(R.drawable.new_ic_beat)
        shuffleButton.setImageResource(R.drawable.new_shuffle_btn)
    }

    private fun onWobbleClick(view: View) {
        // This reuses wobblePlayer and releases whatever it held, including any player set elsewhere
        // in this class.
        wobblePlayer?.let { mediaPlayer ->
            mediaPlayer.stop()
            mediaPlayer.release()
        }

        wobblePlayer = MediaPlayer.create(
            this,
            R.raw.wobble
        )
        wobblePlayer!!.start()
    }

    private fun onShuffleToggleClick(view: View) {
        // Toggles the panel bound from loopLay, whose button is shuffleButton.
        if (shufflePanel.visibility == View.VISIBLE) {
            showDefaultLayout()
            shuffleButton.setImageResource(R.drawable.new_shuffle_btn)
        } else {
            cuesPanel.visibility = View.GONE
            equalizerPanel.visibility = View.GONE
            beatPanel.visibility = View.GONE
            defaultPanel.visibility = View.GONE
            shufflePanel.visibility = View.VISIBLE
            shuffleButton.setImageResource(R.drawable.ic_3)
        }

        equalizerButton.setImageResource(R.drawable.new_ic_equilizer)
        beatButton!!.setImageResource(R.drawable.new_ic_beat)
        cueButton.setImageResource(R.drawable.new_cues_btn)
    }

    /**
     * Counts rotation steps from 0 to 3 for rotateDiscAndSeek. Both discs share this counter, so
     * steps on one deck count toward the next seek of the other.
     */
    var activeIndex = 0

    /**
     * Five band sliders per deck, filled in onCreate. Slot 1 of eqSeekbarsA holds pitchSeekBarA,
     * the view bound from SeekbarEqA2.
     */
    var eqSeekbarsA = arrayOfNulls<SeekBar>(5)
    var eqSeekbarsB = arrayOfNulls<SeekBar>(5)


    /**
     * Call only after findViews(). Every pad view is dereferenced with !!, so an unbound view
     * throws NullPointerException here. Each handler receives the clicked view.
     */
    fun setPadListeners() {
        deckAHotCueLabel1!!.setOnClickListener { v -> handleHotCue1A(v) }
        deckAHotCueLabel2!!.setOnClickListener { v -> handleHotCue2A(v) }
        deckAHotCueLabel3!!.setOnClickListener { v -> handleHotCue3A(v) }
        deckAHotCueLabel4!!.setOnClickListener { v -> handleHotCue4A(v) }
        deckAHotCueLabel5!!.setOnClickListener { v -> handleHotCue5A(v) }
        deckAHotCueLabel6!!.setOnClickListener { v -> handleHotCue6A(v) }
        deckAHotCueLabel7!!.setOnClickListener { v -> handleHotCue7A(v) }
        deckAHotCueLabel8!!.setOnClickListener { v -> handleHotCue8A(v) }
        // Deck B pads follow the same order: B1 goes to handleHotCue1B, and B2 through B8 go to
        // goToCue2Deck2 through goToCue8Deck2.
        deckBHotCueLabel1!!.setOnClickListener { v -> handleHotCue1B(v) }
        cue2Label!!.setOnClickListener { v -> goToCue2Deck2(v) }
        cue3Label!!.setOnClickListener { v -> goToCue3Deck2(v) }
        cue4Label!!.setOnClickListener { v -> goToCue4Deck2(v) }
        cue5Label!!.setOnClickListener { v -> goToCue5Deck2(v) }
        cue6Label!!.setOnClickListener { v -> goToCue6Deck2(v) }
        cue7Label!!.setOnClickListener { v -> goToCue7Deck2(v) }
        cue8Label!!.setOnClickListener { v -> goToCue8Deck2(v) }
        clearAAButton!!.setOnClickListener { v -> toggleLayerVisibility(v) }
        clearBBButton!!.setOnClickListener { v -> toggleCueVisibility(v) }
    }

    val deckBPlayer: MediaPlayer? get() = playerB

    /**
     * 0 until onCreate reads bandLevelRange. The per-slider listeners use it as the lower end of
     * the mapping.
     */
    fun getLowestBandLevel(): Int = lowestBandLevel
    /**
     * Band count read in onCreate, or 0 if no equalizer was built.
     */
    fun getEqualizerBandCount(): Int = bandCount

    fun getEqualizerSeekbarsA(): Array<SeekBar?> = eqSeekbarsA
    fun getEqualizerSeekbarsB(): Array<SeekBar?> = eqSeekbarsB

    fun getFreepikText(): String = freepik


    /**
     * Both getters return the stored tempo, and the tempo listeners pass these values to setPitch.
     */
    val tempoRatioA: Float get() = deckASpeed
    val tempoRatioB: Float get() = deckBSpeed


    // Hides the other panels and shows only the default one.
    fun showDefaultLayout() {
        equalizerPanel!!.setVisibility(View.GONE)
        cuesPanel!!.setVisibility(View.GONE)
        beatPanel!!.setVisibility(View.GONE)
        shufflePanel!!.setVisibility(View.GONE)
        defaultPanel!!.setVisibility(View.VISIBLE)
    }

    /**
     * Must run right after setContentView, because every lateinit view used by applyLayoutSizes
     * and the listener setup is assigned here.
     */
    fun findViews() {
        bottomLayout = findViewById(R.id.bottomLay)
        countLayA = findViewById(R.id.countLayA)
        countLayB = findViewById(R.id.countLayB)
        cueTextA = findViewById(R.id.dubstep)
        controlPanel = findViewById(R.id.topLay)
        deckBRecordLabel = findViewById(R.id.vocals)
        creationButton = findViewById(R.id.creation)
        backButton = findViewById(R.id.back)
        letGoButton = findViewById(R.id.lets_go)
        wassupAllButton = findViewById(R.id.wassup)
        crowd1Button = findViewById(R.id.crowd1)
        ohYeahButton = findViewById(R.id.oh_yeah)
        ahYeahButton = findViewById(R.id.ah_yeah)
        vocalWubButton = findViewById(R.id.vocal_wub)
        dirtyWubButton = findViewById(R.id.dirty_wub)
        dropButton = findViewById(R.id.dropp)
        dubSirenButton = findViewById(R.id.dub_siren)
        wobbleButton = findViewById(R.id.wobblee)
        bottomSeekbar = findViewById(R.id.btmSeekbar)
        filthWobbleButton = findViewById(R.id.filth_wobble)
        tempoSeekBarA = findViewById(R.id.tempoAA)
        tempoSeekBarB = findViewById(R.id.tempoBB)
        boostSeekBarA = findViewById(R.id.volumeA)
        boostSeekBarB = findViewById(R.id.volumeB)
        defaultTitleA = findViewById(R.id.trackNameA)
        equalizerTitleA = findViewById(R.id.trackNameA1)
        cuesTitleA = findViewById(R.id.trackNameA2)
        loopTitleA = findViewById(R.id.trackNameA3)
        // SeekbarEqA2 goes into pitchSeekBarA, which onCreate places in slot 1 of eqSeekbarsA
        // alongside the other band sliders.
        bandSeekBarA0 = findViewById(R.id.SeekbarEqA1)
        pitchSeekBarA = findViewById(R.id.SeekbarEqA2)
        bandSeekBarA2 = findViewById(R.id.SeekbarEqA3)
        bandSeekBarA3 = findViewById(R.id.SeekbarEqA4)
        bandSeekBarA4 = findViewById(R.id.SeekbarEqA5)
        defaultTitleB = findViewById(R.id.trackNameB)
        equalizerTitleB = findViewById(R.id.trackNameB1)
        cuesTitleB = findViewById(R.id.trackNameB2)
        loopTitleB = findViewById(R.id.trackNameB3)
        bandSeekBarB0 = findViewById(R.id.SeekbarEqB1)
        bandSeekBarB1 = findViewById(R.id.SeekbarEqB2)
        bandSeekBarB2 = findViewById(R.id.SeekbarEqB3)
        bandSeekBarB3 = findViewById(R.id.SeekbarEqB4)
        bandSeekBarB4 = findViewById(R.id.SeekbarEqB5)
        vuMeterA = findViewById(R.id.vumeterA)
        vuMeterB = findViewById(R.id.vumeterB)
        clearAAButton = findViewById(R.id.clearAA)
        clearBBButton = findViewById(R.id.clearBB)
        playButtonA = findViewById(R.id.playA)
        playButtonB = findViewById(R.id.playB)
        discA = findViewById(R.id.disk1)
        discB = findViewById(R.id.disk2)
        bustDatGrooveButton = findViewById(R.id.groov1)
        waveformA = findViewById(R.id.waveformSeekBar_A)
        waveformB = findViewById(R.id.waveformSeekBar_B)
        equalizerButton = findViewById(R.id.equlizer_btn)
        equalizerPanel = findViewById(R.id.eqlizerLay)
        beatPanel = findViewById(R.id.otherSoundLay)
        defaultPanel = findViewById(R.id.defaultLay)
        shufflePanel = findViewById(R.id.loopLay)
        cuesPanel = findViewById(R.id.cuseLay)
        shuffleButton = findViewById(R.id.repeat_btn)
        cueButton = findViewById(R.id.cuse_btn)
        beatButton = findViewById(R.id.other_btn)
        deckAStopIcon = findViewById(R.id.musicA)
        deckBStopIcon = findViewById(R.id.musicB)
        deckACueSetIcon = findViewById(R.id.resetA)
        deckBCueSetIcon = findViewById(R.id.resetB)
        recordButton = findViewById(R.id.record)
        deckBArtistLabel = findViewById(R.id.loopIN_B)
        bpmTextB = findViewById(R.id.loopIN_A)
        bpmLabelB = findViewById(R.id.loop_Out_A)
        cueTextB = findViewById(R.id.loop_Out_B)
        // Pads A1 to A8 are deck A's hot cues, and B1 to B8 follow for deck B.
        deckAHotCueLabel1 = findViewById(R.id.A1)
        deckAHotCueLabel2 = findViewById(R.id.A2)
        deckAHotCueLabel3 = findViewById(R.id.A3)
        deckAHotCueLabel4 = findViewById(R.id.A4)
        deckAHotCueLabel5 = findViewById(R.id.A5)
        deckAHotCueLabel6 = findViewById(R.id.A6)
        deckAHotCueLabel7 = findViewById(R.id.A7)
        deckAHotCueLabel8 = findViewById(R.id.A8)
        deckBHotCueLabel1 = findViewById(R.id.B1)
        cue2Label = findViewById(R.id.B2)
        cue3Label = findViewById(R.id.B3)
        cue4Label = findViewById(R.id.B4)
        cue5Label = findViewById(R.id.B5)
        cue6Label = findViewById(R.id.B6)
        cue7Label = findViewById(R.id.B7)
        cue8Label = findViewById(R.id.B8)
        // The views from loop1A, loop2A, loop4A, loop8A, loop_1_2A and loop1_4A are deck A's loop
        // size pads in setClickListeners. The matching B ids set deck B's loop size.
        deckBTrackLabel = findViewById(R.id.loop1A)
        deckBLoopLabel = findViewById(R.id.loop2A)
        deckBCueLabelTwo = findViewById(R.id.loop4A)
        deckBLoopInfoLabel = findViewById(R.id.loop8A)
        cueButtonA = findViewById(R.id.loop1B)
        bpmTextA = findViewById(R.id.loop2B)
        deckBPositionLabel = findViewById(R.id.loop4B)
        deckBSlotLabel = findViewById(R.id.loop8B)
        deckBLoopTextTwo = findViewById(R.id.loop_1_2A)
        deckBDisplayLabel = findViewById(R.id.loop1_4A)
        deckBGainLabel = findViewById(R.id.loop_1_2B)
        deckBMeterLabel = findViewById(R.id.loop1_4B)
        deckALoopSizeLabel = findViewById(R.id.loopCountA)
        deckBLoopSizeLabel = findViewById(R.id.loopCountB)
        closeA1Button = findViewById(R.id.closeA1)
        closeA2Button = findViewById(R.id.closeA2)
        closeA3Button = findViewById(R.id.closeA3)
        closeA4Button = findViewById(R.id.closeA4)
        closeA5Button = findViewById(R.id.closeA5)
        closeA6Button = findViewById(R.id.closeA6)
        closeA7Button = findViewById(R.id.closeA7)
        closeA8Button = findViewById(R.id.closeA8)
        closeB1Button = findViewById(R.id.closeB1)
        closeB2Button = findViewById(R.id.closeB2)
        closeB3Button = findViewById(R.id.closeB3)
        closeB4Button = findViewById(R.id.closeB4)
        closeB5Button = findViewById(R.id.closeB5)
        closeB6Button = findViewById(R.id.closeB6)
        closeB7Button = findViewById(R.id.closeB7)
        closeB8Button = findViewById(R.id.closeB8)
        // nextA and previousA step deck A's loop index, and nextB and previousB step deck B's, as
        // wired in setClickListeners.
        coverArt = findViewById(R.id.nextA)
        coverA = findViewById(R.id.nextB)
        coverB = findViewById(R.id.previousA)
        deckBPitchBendIcon = findViewById(R.id.previousB)
    }


    /**
     * Deck B tempo slider. resetEqualizer puts it back to 50, which the listener maps to speed
     * 1.0.
     */
    var tempoSeekBarB: SeekBar? = null
    var letGoButton: ImageView? = null
    var ahYeahButton: ImageView? = null
    var vocalWubButton: ImageView? = null
    var wobbleButton: ImageView? = null

    lateinit var waveformA: WaveformSeekBar

    lateinit var waveformB: WaveformSeekBar
    val freepik: String = ""

    private var deckAPositionLabel: TextView? = null
    /**
     * Set in onCreate. createEqualizer and the boost sliders use it to generate fresh audio
     * session ids.
     */
    private var audioManager: AudioManager? = null

    fun setupSeekBarListeners() {
        tempoSeekBarA?.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Speed is 0.5 plus progress / 100, so progress 0 gives 0.5, 50 gives 1.0 and 100
                // gives 1.5.
                val speed = 0.5f + progress / 100.0f
                try {
                    // New parameters are applied only while deck A plays. On a paused deck the
                    // value is only stored.
                    if (deckAPlayer!!.isPlaying) {
                        deckAPlayer!!.playbackParams = deckAPlayer!!.playbackParams.setSpeed(speed)
                        deckAPlayer!!.playbackParams = deckAPlayer!!.playbackParams.setPitch(tempoRatioA)
                    }
                } catch (ignored: Exception) {
                }
                // The speed is stored even when applying it failed, so the next player built by
                // onResume or resetPlayerA gets it.
                setSpeedA(speed)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        tempoSeekBarB?.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Same mapping for deck B.
                val speed = 0.5f + progress / 100.0f
                try {
                    if (deckBPlayer!!.isPlaying) {
                        deckBPlayer!!.playbackParams = deckBPlayer!!.playbackParams.setSpeed(speed)
                        deckBPlayer!!.playbackParams = deckBPlayer!!.playbackParams.setPitch(tempoRatioB)
                    }
                } catch (ignored: Exception) {
                }
                setSpeedB(speed)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // The crossfader range is 0..100, so progress / 100 is the balance.
        bottomSeekbar!!.max = 100
        bottomSeekbar!!.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Each player gets the complement of the other's volume. At progress 25
                // deckAPlayer plays at 0.75 and deckBPlayer at 0.25; at 50 both play at 0.5.
                val balance = progress / 100.0f
                val volumeA = 1.0f - balance
                deckAPlayer!!.setVolume(volumeA, volumeA)
                deckBPlayer!!.setVolume(balance, balance)
                // The stored volumes are reapplied when onResume, resetPlayerA or resetPlayerB
                // builds a new player.
                setVolumeA(volumeA)
                setVolumeB(balance)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // Boost range 0..50, starting in the middle at 25.
        boostSeekBarA!!.max = 50
        boostSeekBarA!!.progress = 25
        boostSeekBarA!!.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Both boost sliders set one shared level in VolumeBoosterService.
                VolumeBoosterService.setBoostLevel(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Each touch starts the service for deck A's current audio session, together with
                // a newly generated session id.
                VolumeBoosterService.start(
                    this@Activity_DJ_Mixer,
                    deckAPlayer!!.audioSessionId,
                    audioManager!!.generateAudioSessionId()
                )
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        boostSeekBarB!!.max = 50
        boostSeekBarB!!.progress = 25
        boostSeekBarB!!.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                VolumeBoosterService.setBoostLevel(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Same start call, using deck B's session.
                VolumeBoosterService.start(
                    this@Activity_DJ_Mixer,
                    deckBPlayer!!.audioSessionId,
                    audioManager!!.generateAudioSessionId()
                )
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    fun startRecordingOrRequestPermissions() {
        // Records at once when both permissions are held. Otherwise requestStoragePermissions asks
        // for them, and the result handler starts recording.
        if (hasPermissions()) {
            startRecording()
        } else {
            requestStoragePermissions()
        }
    }

    fun setImmersiveMode() {
        val apiVersion = Build.VERSION.SDK_INT
        // On KitKat, before Lollipop, the status bar is made translucent.
        if (apiVersion >= Build.VERSION_CODES.KITKAT && apiVersion < Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true)
        }
        if (apiVersion >= Build.VERSION_CODES.KITKAT) {
            // From KitKat on, the layout extends under the status bar and stays stable when the
            // system bars change.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        if (apiVersion >= Build.VERSION_CODES.LOLLIPOP) {
            // Lollipop and later clear the translucent flag and paint the status bar transparent
            // instead.
            setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
            window.statusBarColor = Color.TRANSPARENT
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setupTouchListenerA() {
        // setDiskA returns true for every event, so the disc consumes the gesture and receives its
        // move and up events.
        discA!!.setOnTouchListener { view, motionEvent ->
            setDiskA(
                view,
                motionEvent
            )
        }
    }

    fun startWaveformUpdateA() {
        // maxProgress is the duration in milliseconds, so waveform progress and seekTo use the
        // same unit.
        waveformA.maxProgress = playerA!!.duration.toFloat()
        // Clears any earlier polling loop so only one runs at a time.
        handlerA?.removeCallbacksAndMessages(null)
        handlerA!!.post(object : Runnable {
            override fun run() {
                waveformA.progress = deckAPlayer!!.currentPosition.toFloat()
                Log.d(
                    logTag,
                    "updateASeekbar: " + (deckAPlayer!!.currentPosition.toFloat())
                )
                // The runnable reschedules itself every 200 ms until the next call or onDestroy
                // removes it, and it reads deckAPlayer on every tick.
                handlerA!!.postDelayed(this, 200L)
            }
        })
    }

    fun startWaveformUpdateB() {
        // Same polling for deck B, without logging.
        waveformB.maxProgress = playerB!!.duration.toFloat()
        handlerB?.removeCallbacksAndMessages(null)
        handlerB!!.post(object : Runnable {
            override fun run() {
                waveformB.progress = deckBPlayer!!.currentPosition.toFloat()
                handlerB!!.postDelayed(this, 200L)
            }
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setupTouchListenerB() {
        discB!!.setOnTouchListener { view, motionEvent ->
            setDiskB(
                view,
                motionEvent
            )
        }
    }

    /**
     * Works on whichever player is passed in. Speed and pitch get the same factor, so 5.75 plays
     * 5.75 times as fast with the pitch scaled by the same factor.
     */
    fun setPlaybackSpeedAndPitch(factor: Float, playerA: MediaPlayer?): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false
        }
        // The parameters are read, changed and written back; the new values only take effect when
        // assigned to playbackParams.
        val playbackParams = playerA!!.playbackParams
        playbackParams.setSpeed(factor)
        playbackParams.setPitch(factor)
        playerA.playbackParams = playbackParams
        return true
    }

    /**
     * First tries an equalizer on the player's session with priority Int.MAX_VALUE. If that fails,
     * it tries one on a newly generated session id that no player uses. If that fails too, the
     * equalizer passed in is returned unchanged.
     */
    fun createEqualizer(equalizer: Equalizer?, player: MediaPlayer?): Equalizer? {
        var eq = equalizer
        try {
            eq = Equalizer(Int.MAX_VALUE, player!!.audioSessionId)
        } catch (e: Exception) {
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
        // Rotates the disc image about its centre from the previous finger angle to the current
        // one.
        val animation = RotateAnimation(
            fromDegrees.toFloat(),
            toDegrees.toFloat(),
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        // Zero duration with fillAfter moves the disc to toDegrees at once and keeps it there
        // after the animation ends.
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
                    // Example: starting from activeIndex 0, three backward moves raise it to 3.
                    // The fourth seeks back 800 ms, say from 10000 to 9200, and resets the counter
                    // to 0.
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
        // With no track chosen, the titles keep their current text.
        if (deckATrack == null) {
            return
        }
        // All four panels show the same display name.
        defaultTitleA!!.text = deckATrack!!.displayName
        equalizerTitleA!!.text = deckATrack!!.displayName
        cuesTitleA!!.text = deckATrack!!.displayName
        loopTitleA!!.text = deckATrack!!.displayName
    }

    fun updateTitlesB() {
        if (deckBTrack == null) {
            return
        }
        defaultTitleB!!.text = deckBTrack!!.displayName
        equalizerTitleB!!.text = deckBTrack!!.displayName
        cuesTitleB!!.text = deckBTrack!!.displayName
        loopTitleB!!.text = deckBTrack!!.displayName
    }

    fun setupButtonClickListeners() {
        // Every effect view must be bound in findViews, because each one is dereferenced with !!.
        bustDatGrooveButton!!.setOnClickListener { view ->
            playBustDatGroove(
                view
            )
        }
        letGoButton!!.setOnClickListener { view ->
            playLetGo(
                view
            )
        }
        wassupAllButton!!.setOnClickListener { view ->
            playWassupAll(
                view
            )
        }
        crowd1Button!!.setOnClickListener { view ->
            playCrowd(
                view
            )
        }
        ohYeahButton!!.setOnClickListener { view ->
            playOhYeah(
                view
            )
        }
        ahYeahButton!!.setOnClickListener { view ->
            playAhYeah(
                view
            )
        }
        vocalWubButton!!.setOnClickListener { view ->
            playVocalWub(
                view
            )
        }
        dirtyWubButton!!.setOnClickListener { view ->
            playDirtyWub(
                view
            )
        }
        dropButton!!.setOnClickListener { view ->
            playDrop(
                view
            )
        }
        dubSirenButton!!.setOnClickListener { view ->
            onDubSirenClick(
                view
            )
        }
        filthWobbleButton!!.setOnClickListener { view ->
            onFilthWobbleClick(
                view
            )
        }
        wobbleButton!!.setOnClickListener { view ->
            onWobbleClick(
                view
            )
        }
    }

    fun hasPermissions(): Boolean {
        // Both storage write and audio recording must be granted.
        return (ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED)
    }

    private var mixerPanel: RelativeLayout? = null
    private var closeButton: ImageView? = null

    private var deckASlotLabel: TextView? = null
    private var isDeckAPlaying = false
    private var playerC: MediaPlayer? = null
    private var playerD: MediaPlayer? = null


    private val cosineValue = Math.cos(Math.toRadians(45.0))

    private var leftEqSliderVolume = 1.0f
    private var rightEqSliderVolume = 1.0f
    private var leftEqSliderBalance = 0.5f
    private var rightEqSliderBalance = 0.5f

    var minBandLevel = 0

    fun startRecording() {
        // The destination folder comes from MusicFileUtils.createMusicDir, and the file name is
        // "Mixer" plus the current time in milliseconds.
        val dir = MusicFileUtils.createMusicDir("DJ_Mixer")
        val file = File(dir, "Mixer" + System.currentTimeMillis() + ".mp3")
        // The recorder writes into one fixed cache file, so each recording replaces the previous
        // one there until pauseRecording copies it out.
        recordingFile = File(cacheDir.toString() + "/test.mp3")
        MediaScannerConnection.scanFile(
            this, arrayOf(file.absolutePath), null, null
        )
        try {
            file.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Kept so pauseRecording can later copy into this file or delete it.
        recordingPath = file.toString()
        mediaRecorder = MediaRecorder()
        // Audio comes from the microphone source, written in a 3GPP container with the AMR
        // narrowband encoder.
        mediaRecorder!!.setAudioSource(MediaRecorder.AudioSource.MIC)
        mediaRecorder!!.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
        mediaRecorder!!.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
        mediaRecorder!!.setOutputFile(recordingFile?.absolutePath)
        mediaRecorder!!.setOnErrorListener(null)
        mediaRecorder!!.setOnInfoListener(null)
        try {
            mediaRecorder!!.prepare()
            // start needs prepare to have succeeded first.
            mediaRecorder!!.start()
        } catch (ignored: IOException) {
        }
        isRecording = true
        ToastUtil.makeToast(this, "Recording Started", Toast.LENGTH_SHORT).show()
    }

    fun setupWaveforms() {
        waveformA.apply {
            // Bar width, gap and corner radius are given in dp.
            waveWidth = Utils.dp(this@Activity_DJ_Mixer, 3)
            waveGap = Utils.dp(this@Activity_DJ_Mixer, 2)
            waveCornerRadius = Utils.dp(this@Activity_DJ_Mixer, 3)
            waveGravity = WaveGravity.CENTER
            waveBackgroundColor = ContextCompat.getColor(this@Activity_DJ_Mixer, R.color.wave_green)
            waveProgressColor = ContextCompat.getColor(this@Activity_DJ_Mixer, R.color.material_grey_900)
            // The bars come from dummyWaveformSample, which gives 120 random heights rather than
            // data from the audio.
            sample = dummyWaveformSample
            onProgressChanged = object : SeekBarOnProgressChanged {
                @SuppressLint("SuspiciousIndentation")
                override fun onProgressChanged(
                    waveformSeekBar: WaveformSeekBar,
                    progress: Float,
                    fromUser: Boolean
                ) {
                    // Only changes flagged fromUser seek the player.
                    if (fromUser) {
                        // The waveform of deck A seeks the player returned by deckAPlayer.
                        // seekTo takes milliseconds, so toInt() truncates the progress to whole
                        // milliseconds.
                        val player = deckAPlayer!!
                        player.seekTo(progress.toInt())
                    }
                }
            }
        }

        waveformB.apply {
            waveWidth = Utils.dp(this@Activity_DJ_Mixer, 3)
            waveGap = Utils.dp(this@Activity_DJ_Mixer, 2)
            waveCornerRadius = Utils.dp(this@Activity_DJ_Mixer, 3)
            waveGravity = WaveGravity.CENTER
            waveBackgroundColor = ContextCompat.getColor(this@Activity_DJ_Mixer, R.color.waveB)
            waveProgressColor = ContextCompat.getColor(this@Activity_DJ_Mixer, R.color.material_grey_900)
            sample = dummyWaveformSample
            onProgressChanged = object : SeekBarOnProgressChanged {
                @SuppressLint("SuspiciousIndentation")
                override fun onProgressChanged(
                    waveformSeekBar: WaveformSeekBar,
                    progress: Float,
                    fromUser: Boolean
                ) {
                    // Same rule for deck B.
                    if (fromUser) {
                        // The waveform of deck B seeks the player returned by deckBPlayer.
                        val player = deckBPlayer!!
                        player.seekTo(progress.toInt())
                    }
                }
            }
        }
    }


    fun copyRecording(context: Context, sourcePath: String?, destPath: String?) {
        try {
            // The destination is created if it is missing, though startRecording normally created
            // it already.
            if (!File(destPath).exists()) {
                File(destPath).createNewFile()
            }
            val sourceStream = FileInputStream(sourcePath)
            val destStream = FileOutputStream(destPath)
            val sourceChannel = sourceStream.channel
            val destChannel = destStream.channel
            // Copies the whole source file through the channels in one transferTo call, starting
            // at byte 0.
            sourceChannel.transferTo(0, sourceChannel.size(), destChannel)
            sourceStream.close()
            destStream.close()
            // The toast shows only after both streams are closed.
            ToastUtil.makeToast(this, "Recording Stopped, Audio File Save", Toast.LENGTH_SHORT).show()
        } catch (e: Throwable) {
            throw e
        }
    }

    /**
     * Null until onCreate sets it.
     */
    fun getAudioManager(): AudioManager? {
        return audioManager
    }


    /**
     * The checks run in order: equalizer, cues, shuffle, beat. One press closes the first visible
     * panel, and the activity handles back itself only when no panel is open.
     */
    override fun onBackPressed() {
        when {
            // If equalizer panel is visible, restore default layout
            equalizerPanel!!.visibility == View.VISIBLE -> {
                showDefaultLayout()
                equalizerButton!!.setImageResource(R.drawable.new_ic_equilizer)
            }

            // If cues panel is visible, restore default layout
            cuesPanel!!.visibility == View.VISIBLE -> {
                showDefaultLayout()
                cueButton!!.setImageResource(R.drawable.new_cues_btn)
            }

            // If shuffle panel is visible, restore default layout
            shufflePanel!!.visibility == View.VISIBLE -> {
                showDefaultLayout()
                shuffleButton!!.setImageResource(R.drawable.new_shuffle_btn)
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
        // Order matters here: views are bound before sizing and listeners, players exist before
        // their equalizers, and slider defaults are set only after all listeners are in place.
        super.onCreate(bundle)
        setImmersiveMode()
        setContentView(R.layout.grwinft_activity_dj_mixer)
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


        DownloaderSettings(this)
        // Fresh players with no data source. Play taps or disc touches replace them through
        // resetPlayerA and resetPlayerB while no track is loaded.
        this.playerA = MediaPlayer()
        this.playerB = MediaPlayer()
        this.audioManager =
            applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Each deck's equalizer is created on its new player, before the band setup further down
        // reads it.
        deckAEqualizer = createEqualizer(deckAEqualizer, playerA)
        deckBEqualizer = createEqualizer(deckBEqualizer, playerB)
        // Deck A's equalizer supplies the band count and level range for both decks.
        val equalizer = deckAEqualizer
        this.deckAPulseAnimation =
            AnimationUtils.loadAnimation(this, R.anim.rotate_disk_anim)
        this.deckBPulseAnimation =
            AnimationUtils.loadAnimation(this, R.anim.rotate_disk_anim_b)
        // Slots are filled in band order, and the listeners below find a band by matching a
        // slider's index here.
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
                        if (deckAEqualizer != null) {

                            // Map progress (0-3000) to a level between the lower bound and volume
                            val minVolume = getLowestBandLevel()
                            // Example with a range of -1500 to 1500: progress 1800 gives -1500 +
                            // 3000 * 1800 / 3000 = 300.
                            val mappedValue = minVolume + (volume - minVolume) * progress / 3000

                            // Apply the volume change to the corresponding EQ band
                            for (j in 0..4) {
                                // Identity comparison finds the band index of the slider that
                                // moved.
                                if (getEqualizerSeekbarsA()[j] === seekBar) {
                                    Log.d(logTag, "onProgressChanged: 1" + j)
                                    // The sliders of deck A drive deckAEqualizer, which is rebuilt on
                                    // the player from deckAPlayer.
                                    deckAEqualizer!!.setBandLevel(j.toShort(), (mappedValue).toShort())
                                    // Update the equalizer to apply changes
                                    deckAEqualizer =
                                        createEqualizer(deckAEqualizer!!, deckAPlayer)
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
                        // The sliders of deck B drive deckBEqualizer, which is tied to the player from
                        // deckBPlayer.
                        if (deckBEqualizer != null) {

                            // Map progress (0-3000) to a level between the lower bound and volume
                            val minVolume = getLowestBandLevel()
                            val mappedValue = minVolume + (volume - minVolume) * progress / 3000
                            // Only the first getEqualizerBandCount() sliders are matched, so a slider at a
                            // higher index changes no band.
                            val sliderCount = getEqualizerBandCount()

                            // Apply the volume change to the corresponding EQ band
                            for (j in 0 until sliderCount) {
                                // Index j of the array is also the band number passed to
                                // setBandLevel.
                                if (getEqualizerSeekbarsB()[j] === seekBar) {
                                    deckBEqualizer!!.setEnabled(true)
                                    deckBEqualizer!!.setBandLevel(j.toShort(), mappedValue.toShort())
                                    return
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // In case of an error, disable the equalizer
                        deckBEqualizer!!.setEnabled(false)
                        deckBEqualizer =
                            createEqualizer(deckBEqualizer!!, deckBPlayer)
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
            val volumeRange = deckAEqualizer!!.bandLevelRange
            // Index 0 of bandLevelRange is the lowest band level and index 1 the highest, both in
            // millibels. lowestBandLevel keeps the lower bound.
            lowestBandLevel = volumeRange[0].toInt()  // Min volume
            maxBandLevel = volumeRange[1].toInt()  // Max volume

            for (i in 0 until bandCount.coerceAtMost(5)) {  // Ensuring we don't go beyond the 5 available sliders
                // This call replaces the listener set in the loop above. For sliders 0 to
                // bandCount - 1 (five at most), the activity's own onProgressChanged now handles
                // changes, and the per-slider listeners stay only on sliders at or above
                // bandCount.
                eqSeekbarsA[i]!!.setOnSeekBarChangeListener(this)
                eqSeekbarsB[i]!!.setOnSeekBarChangeListener(this)
            }
            // When a value changes, it fires the listener now attached to that slider, which
            // applies the starting band level: 1800 on the outer bands and 1500 on the middle
            // three.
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

        // Created on the main thread during onCreate, so their runnables also run on the main
        // thread.
        this.handlerA = Handler()
        this.handlerB = Handler()
        this.handlerC = Handler()
        this.handlerD = Handler()
        this.vuMeterA!!.setColor(ContextCompat.getColor(this, R.color.colorA))
        this.vuMeterB!!.setColor(ContextCompat.getColor(this, R.color.colorB))
        this.vuMeterB!!.scrollBarSize = 12
        // Both meters start running here, and the play handlers pause and resume them.
        vuMeterA!!.start()
        this.vuMeterB!!.start()
        this.backButton!!.setOnClickListener { onBackClick(it) }
        this.playButtonA!!.setOnClickListener { onPlayPauseA(it) }
        this.playButtonB!!.setOnClickListener { onPlayPauseB(it) }
        this.equalizerButton!!.setOnClickListener { onEquilizerClick(it) }
        this.beatButton!!.setOnClickListener { onBeatClick(it) }
        this.cueButton!!.setOnClickListener { onCuesToggleClick(it) }
        this.shuffleButton!!.setOnClickListener { onShuffleToggleClick(it) }
        this.deckAStopIcon!!.setOnClickListener { onMusicAClick(it) }
        this.deckBStopIcon!!.setOnClickListener { onMusicBClick(it) }
        // deckACueSetIcon resets deck A's band sliders and tempo through resetBandSliders, and
        // deckBCueSetIcon does the same for deck B through resetEqualizer.
        this.deckACueSetIcon!!.setOnClickListener { resetBandSliders(it) }
        this.deckBCueSetIcon!!.setOnClickListener { resetEqualizer(it) }
        this.recordButton!!.setOnClickListener { onRecordClick(it) }
        this.creationButton!!.setOnClickListener { openCreationList(it) }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops the waveform polling before the players are released, so no tick reads a released
        // player.
        this.handlerA!!.removeCallbacksAndMessages(null)
        this.handlerB!!.removeCallbacksAndMessages(null)
        if (this.playerB != null) {
            if (playerB!!.isPlaying()) {
                playerB!!.stop()
            }
            playerB!!.release()
            // Clearing the static track means a later instance starts with the bundled loops.
            deckBTrack = null
        }
        if (this.playerA != null) {
            if (playerA!!.isPlaying()) {
                playerA!!.stop()
            }
            deckATrack = null
            playerA!!.release()
        }
        if (mediaRecorder != null) {
            try {
                // A failure in stop is printed and the method ends.
                mediaRecorder!!.stop()
                mediaRecorder!!.release()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
    }

    var recorder: MediaRecorder? = null
    private lateinit var playButtonA: ImageView
    private lateinit var playButtonB: ImageView
    private lateinit var defaultTitleA: TextView
    private lateinit var loopTitleA: TextView
    private lateinit var loopTitleB: TextView
    private lateinit var defaultTitleB: TextView
    private lateinit var vuMeterA: VuMeterView
    private lateinit var vuMeterB: VuMeterView
    /**
     * Both speed fields start at 1f. tempoRatioA and tempoRatioB return these same fields.
     */
    private var deckASpeed = 1.0f
    private var deckBSpeed = 1.0f
    private var lowestBandLevel = 0
    private lateinit var equalizerTitleA:TextView
    private lateinit var equalizerTitleB:TextView
    private lateinit var cuesTitleA:TextView
    private lateinit var cuesTitleB:TextView
    lateinit var clsS1:ImageView
    lateinit var clsS2:ImageView

    override fun onPause() {
        // deckAWasPlaying and deckBWasPlaying record whether each deck was playing at pause time.
        // onResume restarts only the decks marked here.
        super.onPause()
        if (playerA!!.isPlaying) {
            deckAWasPlaying = true
            playerA!!.pause()
            discA.clearAnimation()
            vuMeterA.pause()
            playButtonA.setImageResource(R.drawable.playyyyy)
        } else {
            deckAWasPlaying = false
        }
        if (playerB!!.isPlaying) {
            deckBWasPlaying = true
            playerB!!.pause()
            discB.clearAnimation()
            vuMeterB.pause()
            playButtonB.setImageResource(R.drawable.new_pause_btn_b)
        } else {
            deckBWasPlaying = false
        }
    }

    /**
     * One listener serves both decks: a deck A slider matches in the first block, a deck B slider
     * in the second, and a slider in neither array changes nothing.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        try {
            var level: Int
            if (deckAEqualizer != null) {
                // Maps seek progress 0..3000 onto lowestBandLevel..maxBandLevel with integer division.
                // With 0 and 100, progress 1500 gives 50 and 3000 gives 100.
                level = lowestBandLevel + ((maxBandLevel - lowestBandLevel) * progress) / 3000
                var band = 0
                while (true) {
                    // Scans only the first bandCount sliders, and the break ends the scan at the
                    // first match.
                    if (band < bandCount) {
                        if (eqSeekbarsA[band] === seekBar) {
                            Log.d("str2", "onProgressChanged:  " + level / 100)
                            deckAEqualizer!!.enabled = true
                            deckAEqualizer!!.setBandLevel(band.toShort(), level.toShort())
                            break
                        }
                        band++
                    } else {
                        break
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure disables the equalizer and rebuilds it on playerA.
            deckAEqualizer!!.enabled = false
            deckAEqualizer = createEqualizer(deckAEqualizer!!, playerA)
        }
        try {
            if (deckBEqualizer != null) {
                val levelB = lowestBandLevel + ((maxBandLevel - lowestBandLevel) * progress) / 3000
                // toShort keeps the low 16 bits; band levels in millibels fit, so the value is
                // unchanged.
                val bandLevel = levelB.toShort().toInt()
                for (band in 0 until bandCount) {
                    if (eqSeekbarsB[band] === seekBar) {
                        deckBEqualizer!!.enabled = true
                        deckBEqualizer!!.setBandLevel(band.toShort(), bandLevel.toShort())
                        return
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            // On a failure, deck B's equalizer is disabled and rebuilt on playerB.
            deckBEqualizer!!.enabled = false
            deckBEqualizer = createEqualizer(deckBEqualizer!!, playerB)
        }
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Code 1001 comes from requestStoragePermissions2 (read and write storage), and code 1002
        // from requestStoragePermissions (read, write and record audio). grantResults follows the
        // order of each request.
        when (requestCode) {
            // Both requested permissions must be granted before a picker opens.
            1001 -> if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                // pickerPendingA opens the picker for musicA, pickerPendingB for musicB. If
                // neither is set, nothing opens.
                if (pickerPendingA) {
                    WindowUtils.flagEnabled = false
                    val intent = Intent(this@Activity_DJ_Mixer, Activity_SelectMusic::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    intent.putExtra("key", "musicA")
                    startActivity(intent)
                } else if (pickerPendingB) {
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

                // All three results must be granted before recording starts.
                1002 -> if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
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
                    // Deny only shows a toast pointing the user to settings.
                    builder.setNegativeButton("Deny") { _: DialogInterface?, _: Int -> Toast.makeText(baseContext, "Go to Settings and Grant the permission to use this feature.", Toast.LENGTH_SHORT).show() }
                    builder.create().show()
                }

            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onResume() {
        super.onResume()
        // Playback resumes only for the decks marked in onPause, and their icons, meters and disc
        // animations follow.
        if (deckAWasPlaying) {
            playerA!!.start()
            playButtonA.setImageResource(R.drawable.new_pause_btn)
            vuMeterA.resume(true)
            discA.startAnimation(deckAPulseAnimation)
        }
        if (deckBWasPlaying) {
            playerB!!.start()
            playButtonB.setImageResource(R.drawable.new_pause_btn_b)
            vuMeterB.resume(true)
            discB.startAnimation(deckBPulseAnimation)
        }
        // A static flag asks for deck A to be reloaded from deckATrack. It is cleared
        // at the end so the reload runs once per request.
        if (isDeckAEnabled) {
            updateTitlesA()
            selectAllTitles()
            // A playing deck switches to the new track at once, keeping the stored crossfader
            // volume and tempo. A stopped deck only prepares the new track.
            if (playerA!!.isPlaying) {
                playerA!!.stop()
                playerA!!.release()
                try {
                    playerA = MediaPlayer()
                    // deckATrack must be set whenever the flag is. A null track throws
                    // NullPointerException, which is caught and printed.
                    playerA!!.setDataSource(deckATrack!!.path)
                    playerA!!.prepare()
                    playerA!!.start()
                    // Looping is set after start, so it applies to the running playback.
                    playerA!!.isLooping = true
                    playerA!!.setVolume(deckAVolume, deckAVolume)
                    if (Build.VERSION.SDK_INT >= 23) {
                        // Speed and pitch both use deckASpeed, matching setPlaybackSpeedAndPitch.
                        playerA!!.playbackParams = playerA!!.playbackParams.setSpeed(deckASpeed)
                    }
                    if (Build.VERSION.SDK_INT >= 23) {
                        playerA!!.playbackParams = playerA!!.playbackParams.setPitch(deckASpeed)
                    }
                    // Polling restarts so waveformA uses the new duration.
                    startWaveformUpdateA()
                    // The new player gets deckAEqualizer, matching the pairing in
                    // onProgressChanged.
                    deckAEqualizer = createEqualizer(deckAEqualizer, playerA)
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }
            } else {
                try {
                    // The player is prepared but not started. The play button starts it later, and
                    // resetPlayerA keeps it because deckATrack is set.
                    playerA = MediaPlayer()
                    playerA!!.setDataSource(deckATrack!!.path)
                    playerA!!.prepare()
                    playerA!!.isLooping = true
                    deckAEqualizer = createEqualizer(deckAEqualizer, playerA)
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }
            }
            isDeckAEnabled = false
        }
        if (isDeckBEnabled) {
            updateTitlesB()
            selectAllTitles()
            // Same switch for deck B, using deckBVolume and deckBSpeed.
            if (playerB!!.isPlaying) {
                playerB!!.stop()
                playerB!!.release()
                try {
                    playerB = MediaPlayer()
                    playerB!!.setDataSource(deckBTrack!!.path)
                    playerB!!.prepare()
                    playerB!!.start()
                    playerB!!.isLooping = true
                    playerB!!.setVolume(deckBVolume, deckBVolume)
                    if (Build.VERSION.SDK_INT >= 23) {
                        playerB!!.playbackParams = playerB!!.playbackParams.setSpeed(deckBSpeed)
                    }
                    if (Build.VERSION.SDK_INT >= 23) {
                        playerB!!.playbackParams = playerB!!.playbackParams.setPitch(deckBSpeed)
                    }
                    startWaveformUpdateB()
                    deckBEqualizer = createEqualizer(deckBEqualizer, playerB)
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }
            } else {
                try {
                    // Deck B is only prepared when it was not playing.
                    playerB = MediaPlayer()
                    playerB!!.setDataSource(deckBTrack!!.path)
                    playerB!!.prepare()
                    playerB!!.isLooping = true
                    deckBEqualizer = createEqualizer(deckBEqualizer, playerB)
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }
            }
            isDeckBEnabled = false
        }
    }


    val dummyWaveformSample: IntArray
        get() {
            // Builds 120 bar heights, each a random value from 0 to 119, every time this property
            // is read.
            val samples = IntArray(120)
            if (::playerA.isInitialized) {
                playerA!!.duration / 1000
            }
            for (index in 0..119) {
                samples[index] = Random().nextInt(120)
            }
            Log.d(logTag, "getDummyWaveSample: $samples")
            return samples
        }


    /**
     * Returns the file's duration as hours:minutes:seconds without zero padding. For example,
     * 3725000 ms is 3725 s, which gives "1:2:5".
     */
    fun formatDuration(path: String?): String {
        val mediaMetadataRetriever = MediaMetadataRetriever()
        try {
            mediaMetadataRetriever.setDataSource(path!!)
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }

        // extractMetadata returns null if the source could not be read, and the !! then throws
        // NullPointerException, which pauseRecording catches as a RuntimeException. Durations
        // under 1000 ms become 0 seconds.
        val seconds = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong() / 1000
        val hour = seconds / 3600
        val minute = (seconds - (hour * 3600)) / 60
        val second = seconds - ((hour * 3600) + (minute * 60))

        return hour.toString() + ":" + minute + ":" + second
    }

    fun resetPlayerA() {
        // A loaded track is never replaced here; only a deck without a track gets the bundled
        // loop.
        if (deckATrack != null) return
        if (playerA!!.isPlaying) {
            playerA!!.stop()
            playerA!!.release()
        }
        // MediaPlayer.create prepares the player, so it can be started at once.
        playerA = MediaPlayer.create(this, R.raw.record1_beat)
        playerA!!.isLooping = true
        // The equalizer is created on the new player; when that fails the previous one is kept.
        try {
            deckAEqualizer = createEqualizer(deckAEqualizer, playerA!!)
        } catch (e: NullPointerException) {
            // the player stays without an equalizer
        }
        // The stored crossfader volume and tempo carry over to the new player.
        playerA!!.setVolume(deckAVolume, deckAVolume)
        if (Build.VERSION.SDK_INT >= 23) {
            playerA!!.playbackParams = playerA!!.playbackParams.setSpeed(deckASpeed)
        }
        if (Build.VERSION.SDK_INT >= 23) {
            playerA!!.playbackParams = playerA!!.playbackParams.setPitch(deckASpeed)
        }
    }

    fun resetPlayerB() {
        // Same fallback for deck B, using its own bundled loop and deckBEqualizer.
        if (deckBTrack != null) return
        if (playerB!!.isPlaying) {
            playerB!!.stop()
            playerB!!.release()
        }
        // Deck B's bundled loop is record2_beat.
        playerB = MediaPlayer.create(this, R.raw.record2_beat)
        playerB!!.isLooping = true
        try {
            deckBEqualizer = createEqualizer(deckBEqualizer, playerB)
        } catch (e: NullPointerException) {
            // the player stays without an equalizer
        }
        playerB!!.setVolume(deckBVolume, deckBVolume)
        if (Build.VERSION.SDK_INT >= 23) {
            playerB!!.playbackParams = playerB!!.playbackParams.setSpeed(deckBSpeed)
        }
        if (Build.VERSION.SDK_INT >= 23) {
            playerB!!.playbackParams = playerB!!.playbackParams.setPitch(deckBSpeed)
        }
    }

    fun selectAllTitles() {
        // Marks all eight title views as selected, because a TextView with marquee ellipsizing
        // only scrolls while it is selected.
        defaultTitleB.isSelected = true
        defaultTitleA.isSelected = true
        equalizerTitleB.isSelected = true
        cuesTitleB.isSelected = true
        loopTitleB.isSelected = true
        cuesTitleA.isSelected = true
        equalizerTitleA.isSelected = true
        loopTitleA.isSelected = true

    }


    /**
     * Deck A's loop start, read by runnableCodeB.
     */
    val spinCounter: Int get() {
        return deckAPlaybackState
    }

    /**
     * Deck B's loop start, read by runnableCodeD.
     */
    val volumeLevel: Int get() {
        return deckBPlaybackState
    }

    /**
     * Stored in deckASpeed, which later sets playback speed and pitch.
     */
    fun setSpeedA(speed: Float) {
        deckASpeed = speed
    }

    /**
     * Stored for deck B, and returned by tempoRatioB.
     */
    fun setSpeedB(speed: Float) {
        deckBSpeed = speed
    }

    /**
     * Deck A's loop index into loopLengthsMs.
     */
    val fadeStepsA: Int get() {
        return deckALoopSizeIndex
    }

    /**
     * Stored in deckAVolume, which later sets both channel volumes.
     */
    fun setVolumeA(volume: Float) {
        deckAVolume = volume
    }

    /**
     * Deck B's loop index into loopLengthsMs.
     */
    val fadeStepsB: Int get() {
        return deckBLoopSizeIndex
    }

    /**
     * Stored for deck B, and reapplied whenever a player is rebuilt.
     */
    fun setVolumeB(volume: Float) {
        deckBVolume = volume
    }

    /**
     * Returns handlerA, and throws UninitializedPropertyAccessException before onCreate creates
     * it.
     */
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
     * Turning on ORs the bits into the window flags, turning off clears only those bits, and the
     * updated attributes are then written back.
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

    private var markerA: TextView? = null
    private var cueLabelTwo:Int=0

    private var btnUp1:ImageView?=null


    fun setClickListeners() {
        // Loop size pads: the views bound from the A ids set deck A's loop index and those from
        // the B ids set deck B's, whatever the field names say.
        deckBTrackLabel!!.setOnClickListener { view ->  onLoopSize01Click (  view ) }
        deckBLoopLabel!!.setOnClickListener { view ->  selectDeckALoop02 ( view ) }
        deckBCueLabelTwo!!.setOnClickListener { view ->  selectDeckALoop04 ( view ) }
        deckBLoopInfoLabel!!.setOnClickListener { view ->  selectDeckALoop08 ( view ) }
        deckBLoopTextTwo!!.setOnClickListener { view ->  selectDeckALoopHalf ( view ) }
        deckBDisplayLabel!!.setOnClickListener { view ->  selectDeckALoopQuarter ( view ) }
        cueButtonA!!.setOnClickListener { view ->  selectDeckBLoop01 ( view ) }
        bpmTextA!!.setOnClickListener { view ->  selectDeckBLoop02 ( view ) }
        deckBPositionLabel!!.setOnClickListener { view ->  selectDeckBLoop04 ( view ) }
        deckBSlotLabel!!.setOnClickListener { view ->  selectDeckBLoop08 ( view ) }
        deckBGainLabel!!.setOnClickListener { view ->  selectDeckBLoopHalf ( view ) }
        deckBMeterLabel!!.setOnClickListener { view ->  selectDeckBLoopQuarter ( view ) }
        // nextA and previousA step deck A's index, while nextB and previousB step deck B's.
        coverArt!!.setOnClickListener { view ->  decreaseDeckALoopDivision ( view ) }
        coverB!!.setOnClickListener { view ->  increaseDeckALoopDivision ( view ) }
        coverA!!.setOnClickListener { view ->  decreaseDeckBLoopDivision ( view ) }
        deckBPitchBendIcon!!.setOnClickListener { view ->  increaseDeckBLoopDivision ( view ) }

        // Loops playback by seeking back to the loop start after each loop length
        val runnableCodeB: Runnable = object : Runnable {
            override fun run() {
                try {
                    // Each run jumps back to the loop start spinCounter and waits one loop length,
                    // loopLengthsMs[fadeStepsA] ms. For example, start 5000 with index 6 (1000)
                    // replays 5000..6000 once a second. fadeStepsA must stay within 0..13.
                    if (deckAPlayer!!.duration >= (spinCounter+loopLengthsMs[fadeStepsA]))
                    {
                        deckAPlayer!!.seekTo(spinCounter)
                        // Rescheduling reads fadeStepsA again, so a change of loop size takes
                        // effect from the next repeat.
                        handlerC!!.postDelayed(this, loopLengthsMs[fadeStepsA].toLong())
                    }
                }
                catch (ex: IllegalStateException) {
                    ex.printStackTrace()
                }
            }
        }

        // loopIN_A starts deck A's loop from the current position, and loop_Out_A stops it.
        bpmTextB!!.setOnClickListener { view ->
            startLoop1 ( runnableCodeB,  view )
        }

        bpmLabelB!!.setOnClickListener { view ->
            stopLoop1 ( view ) }


        val runnableCodeD: Runnable = object : Runnable {
            override fun run() {
                try {
                    // Same loop as runnableCodeB, but for the deck on deckBPlayer. The start is
                    // volumeLevel and the length is loopLengthsMs[fadeStepsB] ms.
                    if (deckBPlayer!!.duration >= (volumeLevel+loopLengthsMs[fadeStepsB]))
                    {
                        // Seeks deck B back to its loop start and schedules the next repeat on
                        // handlerD.
                        deckBPlayer!!.seekTo(volumeLevel)
                        handlerD!!.postDelayed(this, loopLengthsMs[fadeStepsB].toLong())
                    }
                }
                catch (ex: IllegalStateException) {
                    ex.printStackTrace()
                }
            }
        }

        // loopIN_B starts deck B's loop, and loop_Out_B stops it.
        deckBArtistLabel!!.setOnClickListener { view ->
            startLoop2 ( runnableCodeD,   view ) }

        cueTextB!!.setOnClickListener { view ->
            stopLoop2 ( view ) }

    }

    fun pauseRecording() {
        // With no recorder there is nothing to stop, so the method returns.
        if (this.mediaRecorder == null) {
            Log.d(this.logTag, "setImageResource: 1")
            return
        } else {
            Log.d(this.logTag, "setImageResource: 2")
            try {
                // MediaRecorder.stop throws a RuntimeException when no valid audio was received,
                // which is caught below and printed.
                this.mediaRecorder!!.stop()
                this.mediaRecorder!!.release()
                // Duration of the cache recording, as formatted by formatDuration.
                val duration:String = formatDuration(recordingFile?.absolutePath)
                Log.d(this.logTag, "pauseRecording 1: " + File(this.recordingPath).exists()+" , "+duration)
                // This is a string comparison. A recording of 1 s or longer formats as something
                // like "0:0:1" or "0:1:5", which sorts after "0:0:0". A recording under 1 s equals
                // "0:0:0" and is discarded.
                if(duration.compareTo("0:0:0")>0){
                    copyRecording(
                        this,
                        recordingFile?.absolutePath,
                        recordingPath
                    )
                }else{
                    // A short recording removes both the cache file and the empty destination
                    // file.
                    recordingFile?.delete()
                    File(recordingPath).delete()
                    ToastUtil.makeText(this,"Recording time less then 1 second, not saved", Toast.LENGTH_SHORT).show()
                }
                // Cleared only after a successful stop.
                this.mediaRecorder = null
                return
            } catch (e: RuntimeException) {
                e.printStackTrace()
                return
            }

        }
    }

    fun requestStoragePermissions2() {
        if (Build.VERSION.SDK_INT != 5) {
            // Request code 1001 with read and write storage. onRequestPermissionsResult opens the
            // pending picker once both are granted.
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), 1001
            )
            return
        } else {
            Log.d("TAG", "onRequestPermissionsResult: requestPermissions Version 5")
            // pickerPendingA takes priority and opens selection for "musicA". pickerPendingB
            // opens it for "musicB". With neither set, nothing is opened.
            if (pickerPendingA) {
                WindowUtils.flagEnabled = false
                var actB = Intent(this@Activity_DJ_Mixer, Activity_SelectMusic::class.java)
                actB.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                actB.putExtra("key", "musicA")
                startActivity(actB)
                return
            } else if (pickerPendingB) {
                var act = Intent(this@Activity_DJ_Mixer, Activity_SelectMusic::class.java)
                act.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                act.putExtra("key", "musicB")
                startActivity(act)
                return
            } else {
                return
            }
        }
    }

    /**
     * Required by OnSeekBarChangeListener; the activity only reacts to progress changes.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
