package cynevex.sound.effects.musicmixplayer.Activity

import android.annotation.SuppressLint
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.media.audiofx.Equalizer
import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import app.model.AudioModel
import app.util.MusicFileUtils

import com.masoudss.lib.WaveformSeekBar

import cynevex.sound.effects.musicmixplayer.AudioViews.VuMeterView

import java.io.File

/**
 * DJ mixer screen with two decks: players, hot cues and loop size selection.
 */
class Activity_DJ_Mixer : AppCompatActivity(), SeekBar.OnSeekBarChangeListener {

    var mediaRecorder: MediaRecorder? = null
    var recordingFile: File? = null
    var recordingPath: String? = null
    var recordingStartTime: Long = 0
    var isRecording = false
    val logTag = Activity_DJ_Mixer::class.java.simpleName

    companion object {
        /**
         * JvmField makes these plain static fields, shared by every instance of this screen and
         * kept for the life of the process rather than of one activity.
         */
        @JvmField
        var isDeckAEnabled = false
        @JvmField
        var isDeckBEnabled = false
        @JvmField
        var deckAAudioProcessor: AudioModel? = null
        @JvmField
        var deckBAudioProcessor: AudioModel? = null
    }

    var bandCount = 0
    var volumeA = 1f
    var volumeB =1f
    var vuMeterA: VuMeterView? = null
    var vuMeterB: VuMeterView? = null
    var handlerA: Handler? = null
    var handlerB: Handler? = null
    var handlerC: Handler? = null
    var handlerD: Handler? = null
    var deckAPreviewPlayer: MediaPlayer? = null
    var deckBPreviewPlayer: MediaPlayer? = null
    var maxBandLevel = 100
    var balanceA = 0.5f
    var balanceB = 0.5f
    var bottomLayout: RelativeLayout? = null
    var backButton: ImageView? = null
    var shufflePanel: RelativeLayout? = null
    var beatPanel: RelativeLayout? = null
    var countLayA: RelativeLayout? = null
    var countLayB: RelativeLayout? = null
    var cuesPanel: RelativeLayout? = null
    var equalizerPanel: RelativeLayout? = null
    var controlPanel: RelativeLayout? = null
    var beatButton: ImageView? = null
    var creationButton: ImageView? = null
    var crowd1Button: ImageView? = null
    var recordButton: ImageView? = null
    var cueButton: ImageView? = null
    var deckAMixPanel: RelativeLayout? = null
    var dirtyPlayerTwo: MediaPlayer? = null
    var ahYeahPlayer: MediaPlayer? = null
    var crowdPlayer: MediaPlayer? = null
    /**
     * cos(45°) ≈ 0.7071; all four angle fields start at this same value.
     */
    var angleA: Double = Math.cos(Math.toRadians(45.0))
    var previousAngleA: Double = Math.cos(Math.toRadians(45.0))
    var angleB: Double = Math.cos(Math.toRadians(45.0))
    var highAngleCosine: Double = Math.cos(Math.toRadians(45.0))
    var playButtonA: ImageView? = null
    var playButtonB: ImageView? = null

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
     * The loop size index fields point into this array, so its 14 entries (indices 0 to 13) must
     * keep their order for each setter below to show the label that matches its index.
     */
    var beatLabels = arrayOf("1/64", "1/32", "1/16", "1/8", "1/4", "1/2", "01", "02", "04", "08", "16", "32", "64", "128")
    var deckALoopLabel: TextView? = null
    var deckBLoopLabel: TextView? = null
    var deckAPlayer: MediaPlayer? = null
    var deckBPlayer: MediaPlayer? = null
    var cuePlayerA : MediaPlayer? = null
    var cuePlayerB : MediaPlayer? = null
    var cueTextA: TextView? = null
    var cueTextB: TextView? = null
    var cueIndexA :Int = 0
    var cueIndexB :Int = 0
    var cue1Position: Int = 0
    var cue2Position: Int = 0
    var cue3Position: Int = 0
    var cue4Position: Int = 0
    var cue5Position: Int = 0
    var cue6Position: Int = 0
    var cue7Position: Int = 0
    var cue8Position: Int = 0

    var auxPlayer: MediaPlayer? = null
    var auxPlaying  = false
    var crossfadeActive =false
    var deckACuePlayer: MediaPlayer? = null
    var deckBCuePlayer: MediaPlayer? = null
    var deckAEqualizer: Equalizer? = null
    var deckBEqualizer: Equalizer? = null
    /**
     * 14 values, the same count as beatLabels.
     */
    var bandFrequencies= intArrayOf(60,120, 215, 300, 450, 600, 1000, 2000, 4000, 8000, 16000, 32000, 64000, 128000)
    var bpmTextA: TextView? = null
    var bpmTextB: TextView? = null
    var deckACrossfadeSeekBar: SeekBar? = null
    var coverA: ImageView? = null
    var discA : ImageView? = null
    var coverB : ImageView? = null
    var coverArt : ImageView? = null
    var albumA : TextView? = null
    var albumB : TextView? = null
    var closeA1Button : ImageView? = null // CLOSE BUTTON FOR HOT CUE 1 DECK A
    var closeA2Button : ImageView? = null // CLOSE BUTTON FOR HOT CUE 2 DECK A
    var closeA3Button : ImageView? = null // CLOSE BUTTON FOR HOT CUE 3 DECK A
    var closeA4Button : ImageView? = null // CLOSE BUTTON FOR HOT CUE 4 DECK A
    var deckAHotCuePos1 = 0
    var deckAHotCuePos2 = 0
    var deckAHotCuePos3= 0
    var deckAHotCuePos4 = 0
    var deckAHotCuePos5 = 0
    var deckAHotCuePos6 = 0
    var deckAHotCuePos7 = 0
    var deckAHotCuePos8 = 0
    var deckAHotCueLabel1: TextView? = null
    var deckAHotCueLabel2: TextView? = null
    var deckAHotCueLabel3: TextView? = null
    var deckAHotCueLabel4: TextView? = null
    var deckAHotCueLabel5: TextView? = null
    var deckAHotCueLabel6: TextView? = null
    var deckAHotCueLabel7: TextView? = null
    var deckAHotCueLabel8: TextView? = null
    var deckBHotCueLabel1: TextView? = null
    var deckBHotCueLabel2: TextView? = null
    var deckBHotCueLabel3: TextView? = null
    var deckBHotCueLabel4: TextView? = null
    var deckBHotCueLabel5: TextView? = null
    var deckBHotCueLabel6: TextView? = null
    var deckBHotCueLabel7: TextView? = null
    var deckBHotCueLabel8: TextView? = null

    var deckATimeLabel: TextView? = null
    var deckBTimeLabel: TextView? = null
    var deckATempoLabel: TextView? = null
    var deckBTempoLabel: TextView? = null
    var deckATrackLabel: TextView? = null
    var deckBArtistLabel: TextView? = null
    var deckALoopSizeLabel: TextView? = null
    var deckBLoopSizeLabel: TextView? = null
    /**
     * Index 9 is "08" in beatLabels, so both decks start on the "08" loop size, the same one the
     * "08" setters choose.
     */
    var deckALoopSizeIndex = 9
    var deckBLoopSizeIndex = 9

    var deckBRecordLabel: TextView? = null
    var deckBMeterLabel: TextView? = null
    var deckAPlayIcon: ImageView? = null
    var deckBPlayIcon: ImageView? = null
    var deckBPauseIcon: ImageView? = null
    var deckAStopIcon: ImageView? = null
    var deckBStopIcon: ImageView? = null
    var deckACueSetIcon: ImageView? = null
    var deckBCueSetIcon: ImageView? = null
    var deckAMoveIcon: ImageView? = null
    var deckAPhaseIcon: ImageView? = null
    var deckBMoveIcon:ImageView? = null
    var deckBPitchBendIcon: ImageView? = null
    var deckAEqIcon: ImageView? = null
    var deckBEqIcon: ImageView? = null
    var deckBBeatIcon: ImageView? = null

    var playerA: MediaPlayer? = null
    var playerB: MediaPlayer? = null
    var deckAPlaybackState = 0
    var deckBPlaybackState = 0
    var deckAPrepared: Boolean = false
    var deckBPrepared: Boolean = false
    var deckAFaderIcon: ImageView? = null
    var deckAJogIcon: ImageView? = null
    var deckBJogIcon: ImageView? = null
    var deckBFilterSeekBar: SeekBar? = null

    var deckAPulseAnimation: Animation? = null
    var deckBPulseAnimation: Animation? = null
    var deckAVolumeLabel : TextView? = null
    var deckBVolumeLabel : TextView? = null
    var deckAPitchLabel : TextView? = null
    var deckBPitchLabel : TextView? = null
    var deckAPhaseLabel : TextView? = null
    var deckBPhaseLabel : TextView? = null

    var bandIconA: ImageView? = null
    var bandIconB: ImageView? = null
    var bandIconC: ImageView? = null
    var bandIconD: ImageView? = null
    var bandIconE: ImageView? = null
    var bandIconF: ImageView? = null
    var bandIconG: ImageView? = null
    var bandIconH: ImageView? = null
    var bandIconI: ImageView? = null
    var bandIconJ: ImageView? = null
    var bandIconK: ImageView? = null
    var bandIconL: ImageView? = null
    /**
     * Five slots per side, one for each band seek bar of a deck.
     */
    var bandBarsLeft = arrayOfNulls<SeekBar>(5)
    var bandBarsRight = arrayOfNulls<SeekBar>(5)
    var waveformA: WaveformSeekBar? = null // Waveform visualization
    var waveformB: WaveformSeekBar? = null
    var pitchSeekBarA: SeekBar? = null
    var deckBTempoSeekBar: SeekBar? = null
    var cueButtonA: ImageView? = null
    var bottomSeekbar: SeekBar? = null
    var artistA: TextView? = null
    var artistB: TextView? = null

    var clearMode= false
    var blinkOn = false
    var clearAAButton: TextView? = null
    var clearBBButton: TextView? = null
    var audioManager: AudioManager? = null
    var albumArtB: ImageView? = null
    var deckAHotCueText: TextView? = null
    var deckARecordText: TextView? = null

    // --- Deck A Loop Functions ---
    @SuppressLint("SetTextI18n")
    private fun selectDeckALoop02(view: View) {
        // Index 7 is "02" in beatLabels; the index and the label text must always change together.
        deckALoopSizeIndex = 7
        deckALoopSizeLabel!!.text = "02"
    }

    @SuppressLint("SetTextI18n")
    private fun selectDeckALoop04(view: View) {
        // Index 8 is "04" in beatLabels.
        deckALoopSizeIndex = 8
        deckALoopSizeLabel!!.text = "04"
    }

    @SuppressLint("SetTextI18n")
    private fun selectDeckALoop08(view: View) {
        // Index 9 is "08", the same as the starting value of deckALoopSizeIndex.
        deckALoopSizeIndex = 9
        deckALoopSizeLabel!!.text = "08"
    }

    @SuppressLint("SetTextI18n")
    private fun selectDeckALoopHalf(view: View) {
        // Index 5 is "1/2" in beatLabels.
        deckALoopSizeIndex = 5
        deckALoopSizeLabel!!.text = "1/2"
    }

    @SuppressLint("SetTextI18n")
    private fun selectDeckALoopQuarter(view: View) {
        // Index 4 is "1/4" in beatLabels.
        deckALoopSizeIndex = 4
        deckALoopSizeLabel!!.text = "1/4"
    }

    // --- Deck B Loop Functions ---
    /** Sets the Deck B loop size index into beatLabels and shows its label */
    @SuppressLint("SetTextI18n")
    private fun selectDeckBLoop01(view: View) {
        // Index 6 is "01" in beatLabels.
        deckBLoopSizeIndex = 6
        deckBLoopSizeLabel!!.text = "01"
    }

    @SuppressLint("SetTextI18n")
    private fun selectDeckBLoop02(view: View) {
        // Index 7 is "02" in beatLabels.
        deckBLoopSizeIndex = 7
        deckBLoopSizeLabel!!.text = "02"
    }

    @SuppressLint("SetTextI18n")
    private fun selectDeckBLoop04(view: View) {
        // Index 8 is "04" in beatLabels.
        deckBLoopSizeIndex = 8
        deckBLoopSizeLabel!!.text = "04"
    }

    @SuppressLint("SetTextI18n")
    private fun selectDeckBLoop08(view: View) {
        // Index 9 is "08", the same as the starting value of deckBLoopSizeIndex.
        deckBLoopSizeIndex = 9
        deckBLoopSizeLabel!!.text ="08"
    }

    @SuppressLint("SetTextI18n")
    private fun selectDeckBLoopHalf(view: View) {
        // Index 5 is "1/2" in beatLabels.
        deckBLoopSizeIndex = 5
        deckBLoopSizeLabel!!.text= "1/2"
    }

    @SuppressLint("SetTextI18n")
    private fun selectDeckBLoopQuarter(view: View) {
        // Index 4 is "1/4" in beatLabels.
        deckBLoopSizeIndex = 4
        deckBLoopSizeLabel!!.text = "1/4"
    }

    /** This handles hot cue 1 of deck A: clears it in clear mode, else sets it or jumps to it*/
    @SuppressLint("SetTextI18n")
    private fun handleHotCue1A(view: View) {
        // On deck A, clear mode is held in blinkOn, while deck B uses clearMode. While it is on, a
        // tap empties this cue and never seeks.
        if (blinkOn) {
           // The cue's close button is hidden when its slot is emptied.
           closeA1Button!!.visibility = View.GONE
            deckAHotCuePos1 = 0
            deckAHotCueLabel1!!.text ="1"
        } else {
            // Cues are set or jumped to only while the deck plays, so a tap on a paused deck
            // changes nothing. playerA must be set first, or the !! throws.
            if (playerA!!.isPlaying) {
                // A value of 0 marks an empty slot. A cue captured at exactly 0 ms therefore still
                // reads as empty, and the next tap captures a new position.
                if (deckAHotCuePos1 == 0) {
                    deckAHotCuePos1 = playerA!!.currentPosition
                    // The label shows the cue number above its time, for example "1" over the
                    // formatted 83000 ms. Neither line is indented, so trimIndent keeps both as
                    // they are.
                    deckAHotCueLabel1!!.text = "1\n${MusicFileUtils.formatDuration(deckAHotCuePos1.toLong())}".trimIndent()
                } else {
                    // currentPosition and seekTo both use milliseconds, so the stored value is
                    // passed back unchanged.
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
            // This check runs after either branch. Clearing the last set cue ends clear mode on
            // that same tap, and with no cues set the flag is forced off even outside clear mode.
            blinkOn = false
        }
    }

    /** This handles hot cue 2 of deck A*/
    @SuppressLint("SetTextI18n")
    private fun handleHotCue2A(view: View) {

        // Same flow as cue 1: the clear, set or jump steps apply to slot 2.
        if (blinkOn) {
            closeA2Button!!.visibility = View.GONE
           deckAHotCuePos2 = 0
            deckAHotCueLabel2!!.text = "2"
        } else {
            // A paused deck ignores the tap, just as with cue 1.
            if (playerA!!.isPlaying) {
                // 0 means the slot is empty, as with cue 1.
                if (deckAHotCuePos2 == 0) {
                  deckAHotCuePos2 = playerA!!.currentPosition
                    deckAHotCueLabel2!!.text = "2\n${MusicFileUtils.formatDuration(deckAHotCuePos2.toLong())}".trimIndent()
                } else {
                    playerA!!.seekTo(deckAHotCuePos2)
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
            // Clear mode ends only when all eight deck A slots are 0, not just this one.
            blinkOn = false
        }
    }

    /** This handles hot cue 3 of deck A*/
    @SuppressLint("SetTextI18n")
    private fun handleHotCue3A(view: View) {

        // Same flow as cue 1, applied to slot 3.
        if (blinkOn) {
            closeA3Button!!.visibility = View.GONE
            deckAHotCuePos3 = 0
            deckAHotCueLabel3!!.text ="3"
        } else {
            if (playerA!!.isPlaying) {
                if (deckAHotCuePos3 == 0) {
                    deckAHotCuePos3 = playerA!!.currentPosition
                    deckAHotCueLabel3!!.text = "3\n${MusicFileUtils.formatDuration(deckAHotCuePos3.toLong())}".trimIndent()
                } else {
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
            blinkOn = false
        }
    }

    /** This handles hot cue 4 of deck A*/
    @SuppressLint("SetTextI18n")
    private fun handleHotCue4A(view: View) {

        // Same flow as cue 1, applied to slot 4.
        if (blinkOn) {
            closeA4Button!!.visibility = View.GONE
          deckAHotCuePos4 = 0
            deckAHotCueLabel4!!.text = "4"
        } else {
            if (playerA!!.isPlaying) {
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
            blinkOn = false
        }
    }

    /** This handles hot cue 5 of deck A*/
    @SuppressLint("SetTextI18n")
    private fun handleHotCue5A(view: View) {

        // Same flow as cue 1, applied to slot 5.
        if (blinkOn) {
            // Clearing cue 5 hides bandIconA. Cues 6, 7 and 8 hide bandIconB, bandIconC and
            // bandIconD in the same way.
            bandIconA!!.visibility = View.GONE
           deckAHotCuePos5 = 0
             deckAHotCueLabel5!!.text ="5"
        } else {
            if (playerA!!.isPlaying) {
                // 0 means the slot is empty, as with cue 1.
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
            blinkOn = false
        }
    }

    /** This handles hot cue 6 of deck A*/
    @SuppressLint("SetTextI18n")
    private fun handleHotCue6A(view: View) {

        // Same flow as cue 1, applied to slot 6.
        if (blinkOn) {
            bandIconB!!.visibility = View.GONE
           deckAHotCuePos6 = 0
            deckAHotCueLabel6!!.text ="6"
        } else {
            if (playerA!!.isPlaying) {
                if (deckAHotCuePos6 == 0) {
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
            blinkOn = false
        }
    }

    /** This handles hot cue 7 of deck A*/
    @SuppressLint("SetTextI18n")
    private fun handleHotCue7A(view: View) {

        // Same flow as cue 1, applied to slot 7.
        if (blinkOn) {
            bandIconC!!.visibility = View.GONE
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
            blinkOn = false
        }
    }

    /** This handles hot cue 8 of deck A*/
    @SuppressLint("SetTextI18n")
    private fun handleHotCue8A(view: View) {

        // Same flow as cue 1, applied to slot 8.
        if (blinkOn) {
            bandIconD!!.visibility = View.GONE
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

        // The same all-empty check is repeated in every deck A handler, so clear mode can end from
        // whichever cue is cleared last.
        if (deckAHotCuePos1 == 0 &&
                deckAHotCuePos2 == 0 &&
                deckAHotCuePos3 == 0 &&
                deckAHotCuePos4 == 0 &&
                deckAHotCuePos5 == 0 &&
                deckAHotCuePos6 == 0 &&
                deckAHotCuePos7 == 0 &&
                deckAHotCuePos8 == 0) {
            blinkOn = false
        }
    }

    /** This is to handle hot cue 1 of deck B*/
    @SuppressLint("SetTextI18n")
    private fun handleHotCue1B(view: View) {

        // Deck B's clear mode is clearMode, separate from deck A's blinkOn, so turning clear mode
        // on for one deck does not affect cue taps on the other.
        if (clearMode) {
     // Clearing deck B cue 1 hides bandIconE.
     bandIconE!!.visibility = View.GONE
            cue1Position = 0
            deckBHotCueLabel1!!.text = "1"
        } else {
            // playerB must be set before this is tapped, or the !! throws. A paused deck ignores
            // the tap.
            if (playerB!!.isPlaying) {
                // A value of 0 marks an empty slot here too. A cue taken at 0 ms stays empty.
                if (cue1Position == 0) {
                    cue1Position = playerB!!.currentPosition
                    // The label shows the cue number above its formatted time, as on deck A.
                    deckBHotCueLabel1!!.text = "1\n${MusicFileUtils.formatDuration(cue1Position.toLong())}".trimIndent()
                } else {
                    // The stored millisecond position is passed straight back to seekTo.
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
            // This checks cue1Position to cue8Position, the deck B slots, and not the
            // deckAHotCuePos fields. Clearing the last deck B cue ends deck B's clear mode on that
            // tap.
            clearMode = false
        }

    }}
