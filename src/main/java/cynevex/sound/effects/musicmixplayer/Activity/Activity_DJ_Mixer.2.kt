package cynevex.sound.effects.musicmixplayer.Activity

import android.media.MediaPlayer
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.util.MusicFileUtils

// This file is an excerpt of Activity_DJ_Mixer. It holds the view and playback state fields
// for the deck and cue controls, and the handlers that step the loop divisions, tap the cue
// points, start and stop the loops, and toggle the layer and cue visibility.
class Activity_DJ_Mixer : AppCompatActivity(), SeekBar.OnSeekBarChangeListener {

    // ==================== UI Components ====================
    lateinit var deckAVolumeText01: TextView
    lateinit var deckBVolumeText01: TextView
    lateinit var deckATrackText: TextView
    lateinit var deckBTrackText: TextView
    lateinit var deckALoopText01: TextView
    lateinit var deckALoopText02: TextView
    lateinit var deckBLoopText02: TextView
    lateinit var deckALoopTextInfo: TextView
    //Division Box
    lateinit var deckALoopMeasureText: TextView
    lateinit var deckBLoopMessureText: TextView
    //Hot Cue position
    var deckAHotCuePos1: Int = 0
    var deckAHotCuePos2: Int = 0
    var deckAHotCuePos3: Int = 0
    var deckAHotCuePos4: Int = 0
    var deckAHotCuePos5: Int = 0
    var deckAHotCuePos6: Int = 0
    var deckAHotCuePos7: Int = 0
    var deckAHotCuePos8: Int = 0

    var blinkOn: Boolean = false
    var clearMode: Boolean = false

    //Band Square Icon
    lateinit var bandIconA: ImageView
    lateinit var bandIconB: ImageView
    lateinit var bandIconC: ImageView
    lateinit var bandIconD: ImageView
    lateinit var bandIconE: ImageView
    lateinit var bandIconF: ImageView
    lateinit var bandIconG: ImageView
    lateinit var bandIconH: ImageView
    lateinit var bandIconI: ImageView
    lateinit var bandIconJ: ImageView
    lateinit var bandIconK: ImageView
    lateinit var bandIconL: ImageView


    //Cue
    var cue1Position: Int = 0
    var cue2Position: Int = 0
    var cue3Position: Int = 0
    var cue4Position: Int = 0
    var cue5Position: Int = 0
    var cue6Position: Int = 0
    var cue7Position: Int = 0
    var cue8Position: Int = 0

    //Cue Label
    lateinit var cue2Label: TextView
    lateinit var cue3Label: TextView
    lateinit var cue4Label: TextView
    lateinit var cue5Label: TextView
    lateinit var cue6Label: TextView
    lateinit var cue7Label: TextView
    lateinit var cue8Label: TextView

    // ==================== Handlers & Runnables ====================
    lateinit var handlerC: Handler
    lateinit var handlerD: Handler
    var deckAPlaybackState: Int = 0
    var deckBPlaybackState: Int = 0



    lateinit var playerA: MediaPlayer
    lateinit var playerB: MediaPlayer

    /**
     * The cue handlers treat a position of 0 as "not set". A cue captured at exactly 0 ms
     * therefore reads as empty, and the next tap records it again instead of seeking to it.
     */
    companion object

    // ==================== Layer Visibility ====================
    lateinit var deckALayerImage1: ImageView
    lateinit var deckALayerImage2: ImageView
    lateinit var deckALayerImage3: ImageView
    lateinit var deckALayerImage4: ImageView

    //Division (1/64,1/32,1/16,1/8,1/4,1/2,1,2,4,8,16,32,64,128)
    var beatLabels = arrayOf(
        "1/64","1/32","1/16","1/8","1/4","1/2","01","02","04","08","16","32","64","128"
    )
    /**
     * Each index points into both beatLabels and bandFrequencies, which have 14 entries each. The
     * start value 9 shows "08" and gives an 8000 ms loop delay.
     */
    var deckALoopSizeIndex = 9
    var deckBLoopSizeIndex = 9
    // Loop delay in milliseconds for each entry of beatLabels
    var bandFrequencies = intArrayOf(60,120,215,300,450,600,1000,2000,4000,8000,16000,32000,64000,128000)


    // ==================== Loop Controls ====================

    /**
     * Move Deck A's loop division one entry up in beatLabels
     */
    fun decreaseDeckALoopDivision(view: View) {
        // This moves toward the longer entries. At the last index (13, "128") the step is undone
        // and the label is left unchanged.
        deckALoopSizeIndex++
        if (deckALoopSizeIndex >= beatLabels.size) {
            deckALoopSizeIndex--
            return
        }
        deckALoopMeasureText.text = beatLabels[deckALoopSizeIndex]
    }
    /**
     * Start looping for Deck A
     */
    fun startLoop1(runnable: Runnable, view: View) {
        // This only acts while Deck A is playing. When paused, no loop is scheduled and
        // deckAPlaybackState keeps its previous value.
        if (playerA.isPlaying) {
            deckAPlaybackState = playerA.currentPosition
            // Pending posts are cleared first so that repeated taps leave a single scheduled
            // runnable. Otherwise each tap would add another one.
            handlerC.removeCallbacksAndMessages(null)
            // The delay follows the current division. For example, index 5 ("1/2") posts the
            // runnable after 600 ms.
            handlerC.postDelayed(runnable, bandFrequencies[deckALoopSizeIndex].toLong())
        }
    }

    /**
     * Stop looping for Deck A
     */
    fun stopLoop1(view: View) {
        // This drops every pending post on handlerC, including anything queued on it besides the
        // loop runnable.
        handlerC.removeCallbacksAndMessages(null)
    }

    /**
     * Move Deck A's loop division one entry down in beatLabels
     */
    fun increaseDeckALoopDivision(view: View) {
        // This moves toward the shorter entries. Below index 0 ("1/64") the step is undone and the
        // label is left unchanged.
        deckALoopSizeIndex--
        if (deckALoopSizeIndex < 0) {
            deckALoopSizeIndex++
            return
        }
        deckALoopMeasureText.text = beatLabels[deckALoopSizeIndex]
    }

    /**
     * Move Deck B's loop division one entry up in beatLabels
     */
    fun decreaseDeckBLoopDivision(view: View) {
        deckBLoopSizeIndex++
        if (deckBLoopSizeIndex >= beatLabels.size) {
            deckBLoopSizeIndex--
            return
        }
        deckBLoopMessureText.text = beatLabels[deckBLoopSizeIndex]
    }

    /**
     * Start looping for Deck B
     */
    fun startLoop2(runnable: Runnable, view: View) {
        // This only acts while Deck B is playing. The position saved here is the one the loop
        // returns to, whatever the runnable does with it.
        if (playerB.isPlaying) {
            deckBPlaybackState = playerB.currentPosition
            // Pending posts are cleared first so that repeated taps leave a single scheduled
            // runnable.
            handlerD.removeCallbacksAndMessages(null)
            handlerD.postDelayed(runnable, bandFrequencies[deckBLoopSizeIndex].toLong())
        }
    }

    /**
     * Stop looping for Deck B
     */
    fun stopLoop2(view: View) {
        // This drops every pending post on handlerD, not only the loop runnable.
        handlerD.removeCallbacksAndMessages(null)
    }

    /**
     * Move Deck B's loop division one entry down in beatLabels
     */
    fun increaseDeckBLoopDivision(view: View) {
        // The index is clamped at 0 the same way as Deck A's.
        deckBLoopSizeIndex--
        if (deckBLoopSizeIndex < 0) {
            deckBLoopSizeIndex++
            return
        }
        deckBLoopMessureText.text = beatLabels[deckBLoopSizeIndex]
    }

    /**
     * Go to Cue 6 position for Deck B
     */
    fun goToCue6Deck2(view: View) {
        // clearMode is flipped by toggleCueVisibility on every call while any cue is set. A tap
        // therefore clears the cue whenever that toggle last left it true, and otherwise captures
        // or seeks.
        if (clearMode) {
            bandIconJ.setVisibility(View.GONE)
            cue6Position = 0
            cue6Label.setText("6")
        } else if (playerB.isPlaying) {
            // The first tap stores the current position and shows it under the number. Later taps
            // jump back to it.
            if (cue6Position == 0) {
                cue6Position = playerB.currentPosition
                cue6Label.setText("6\n${MusicFileUtils.formatDuration(cue6Position)}".trimIndent())
            } else {
                playerB.seekTo(cue6Position)
            }

        }
        // Once every cue is back at 0, clearMode is forced off so that the next tap captures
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
            clearMode = false
        }
    }
    /**
     * Go to Cue 7 position for Deck B
     */
    fun goToCue7Deck2(view: View) {
        if (clearMode) {
            bandIconK.setVisibility(View.GONE)
            cue7Position = 0
            cue7Label.setText("7")
        } else if (playerB.isPlaying) {
            if (cue7Position == 0) {
                cue7Position = playerB.currentPosition
                cue7Label.setText("7\n${MusicFileUtils.formatDuration(cue7Position)}".trimIndent())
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
            clearMode = false
        }
    }
    /**
     * Go to Cue 8 position for Deck B
     */
    fun goToCue8Deck2(view: View) {
        // In clear mode this handler returns before the all-cleared check below. Clearing cue 8
        // here therefore leaves clearMode unchanged even when every cue is now 0.
        if (clearMode) {
            bandIconL.setVisibility(View.GONE)
            cue8Position = 0
            cue8Label.setText("8")
            // Returning here also skips the capture/seek branch. This gives the same outcome as
            // the else-if used by the other cue handlers.
            return
        }
        if (playerB.isPlaying) {
            if (cue8Position == 0) {
                cue8Position = playerB.currentPosition
                cue8Label.setText("8\n${MusicFileUtils.formatDuration(cue8Position)}".trimIndent())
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
            clearMode = false
        }
    }

    /**
     * Go to Cue 5 position for Deck B
     */
    fun goToCue5Deck2(view: View) {
        if (clearMode) {
            bandIconI.setVisibility(View.GONE)
            cue5Position = 0
            cue5Label.setText("5")
        } else if (playerB.isPlaying) {
            if (cue5Position == 0) {
                cue5Position = playerB.currentPosition
                cue5Label.setText("5\n${MusicFileUtils.formatDuration(cue5Position)}".trimIndent())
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
            clearMode = false
        }
    }

    /**
     * Go to Cue 2 position for Deck B
     */
    fun goToCue2Deck2(view: View) {
        if (clearMode) {
            bandIconF.setVisibility(View.GONE)
            cue2Position = 0
            cue2Label.setText("2")
        } else if (playerB.isPlaying) {
            if (cue2Position == 0) {
                cue2Position = playerB.currentPosition
                cue2Label.setText("2\n${MusicFileUtils.formatDuration(cue2Position)}".trimIndent())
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
            clearMode = false
        }
    }
    /**
     * Go to Cue 3 position for Deck B
     */

    fun goToCue3Deck2(view: View) {
        if (clearMode) {
            bandIconG.setVisibility(View.GONE)
            cue3Position = 0
            cue3Label.setText("3")
        } else if (playerB.isPlaying) {
            if (cue3Position == 0) {
                cue3Position = playerB.currentPosition
                cue3Label.setText("3\n${MusicFileUtils.formatDuration(cue3Position)}".trimIndent())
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
            clearMode = false
        }
    }

    /**
     * Go to Cue 4 position for Deck B
     */
    fun goToCue4Deck2(view: View) {
        if (clearMode) {
            bandIconH.setVisibility(View.GONE)
            cue4Position = 0
            cue4Label.setText("4")
        } else if (playerB.isPlaying) {
            if (cue4Position == 0) {
                cue4Position = playerB.currentPosition
                cue4Label.setText("4\n${MusicFileUtils.formatDuration(cue4Position)}".trimIndent())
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
            clearMode = false
        }
    }

    /**
     * Toggle visibility of the layer images for the set hot cues
     */
    fun toggleLayerVisibility(view: View?) {

        // Each set hot cue drives one icon. Hot cues 1–4 map crosswise to layer images 2, 1, 4 and
        // 3, and hot cues 5–8 map to band icons A–D. Icons for unset cues are not touched.
        when {
            deckAHotCuePos1 != 0 -> {
                // The visibility is read from blinkOn before it flips at the end. Calling this
                // repeatedly therefore makes the set icons alternate between hidden and shown.
                if (blinkOn) {
                    deckALayerImage2.setVisibility(View.GONE)
                } else {
                    deckALayerImage2.setVisibility(View.VISIBLE)
                }
            }
        }

        when {
            deckAHotCuePos2 != 0 -> {
                if (blinkOn) {
                    deckALayerImage1.setVisibility(View.GONE)
                } else {
                    deckALayerImage1.setVisibility(View.VISIBLE)
                }
            }
        }
        when {
            deckAHotCuePos3 != 0 -> {
                if (blinkOn) {
                    deckALayerImage4.setVisibility(View.GONE)
                } else {
                    deckALayerImage4.setVisibility(View.VISIBLE)
                }
            }
        }
        when {
            deckAHotCuePos4 != 0 -> {
                if (blinkOn) {
                    deckALayerImage3.setVisibility(View.GONE)
                } else {
                    deckALayerImage3.setVisibility(View.VISIBLE)
                }
            }
        }
        when {
            deckAHotCuePos5 != 0 -> {
                if (blinkOn) {
                    bandIconA.setVisibility(View.GONE)
                } else {
                    bandIconA.setVisibility(View.VISIBLE)
                }
            }
        }
        when {
            deckAHotCuePos6 != 0 -> {
                if (blinkOn) {
                    bandIconB.setVisibility(View.GONE)
                } else {
                    bandIconB.setVisibility(View.VISIBLE)
                }
            }
        }
        when {
            deckAHotCuePos7 != 0 -> {
                if (blinkOn) {
                    bandIconC.visibility = View.GONE
                } else {
                    bandIconC.visibility = View.VISIBLE
                }
            }
        }
        when {
            deckAHotCuePos8 != 0 -> {
                if (blinkOn) {
                    bandIconD.visibility = View.GONE
                } else {
                    bandIconD.visibility = View.VISIBLE
                }
            }
        }
        // With no hot cue set, blinkOn is pinned to false so that the next blink starts with the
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
            blinkOn = false
        } else {
            blinkOn = !blinkOn
        }
    }

    /**
     * Toggle visibility of the cue images for the set cues
     */
    fun toggleCueVisibility(view: View?) {
        // Cues 1–8 map to band icons E–L. Unset cues keep whatever visibility they have, so a cue
        // cleared in a goTo handler stays hidden.
        when {
            cue1Position != 0 -> {
                // The icons are hidden when clearMode is true at call time, and shown when it is
                // false, after which clearMode turns true. The icons are therefore visible during
                // the period in which cue taps clear.
                if (clearMode) {
                    bandIconE.setVisibility(View.GONE)
                } else {
                    bandIconE.setVisibility(View.VISIBLE)
                }
            }
        }

        when {
            cue2Position != 0 -> {
                if (clearMode) {
                    bandIconF.setVisibility(View.GONE)
                } else {
                    bandIconF.setVisibility(View.VISIBLE)
                }
            }
        }
        when {
            cue3Position != 0 -> {
                if (clearMode) {
                    bandIconG.setVisibility(View.GONE)
                } else {
                    bandIconG.setVisibility(View.VISIBLE)
                }
            }
        }
        when {
            cue4Position != 0 -> {
                if (clearMode) {
                    bandIconH.setVisibility(View.GONE)
                } else {
                    bandIconH.setVisibility(View.VISIBLE)
                }
            }
        }
        when {
            cue5Position != 0 -> {
                if (clearMode) {
                    bandIconI.setVisibility(View.GONE)
                } else {
                    bandIconI.setVisibility(View.VISIBLE)
                }
            }
        }
        when {
            cue6Position != 0 -> {
                if (clearMode) {
                    bandIconJ.setVisibility(View.GONE)
                } else {
                    bandIconJ.setVisibility(View.VISIBLE)
                }
            }
        }
        when {
            cue7Position != 0 -> {
                if (clearMode) {
                    bandIconK.setVisibility(View.GONE)
                } else {
                    bandIconK.setVisibility(View.VISIBLE)
                }
            }
        }
        when {
            cue8Position != 0 -> {
                if (clearMode) {
                    bandIconL.setVisibility(View.GONE)
                } else {
                    bandIconL.setVisibility(View.VISIBLE)
                }
            }
        }

        // With no cue set, clearMode is held false so that the first new tap captures a position.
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
            clearMode = false
        } else {
            // This flip is the only place that turns clearMode on. Every call while a cue is set
            // alternates between capture/seek mode and clear mode.
            clearMode = !clearMode
        }
    }

}
