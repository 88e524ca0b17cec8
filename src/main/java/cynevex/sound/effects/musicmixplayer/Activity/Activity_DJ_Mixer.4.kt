package cynevex.sound.effects.musicmixplayer.Activity

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import app.util.ScreenSizeUtils
import app.util.WindowUtils
import cynevex.sound.effects.musicmixplayer.MyAppClass
import cynevex.sound.effects.musicmixplayer.R

class Activity_DJ_Mixer : AppCompatActivity(), SeekBar.OnSeekBarChangeListener {

    val logTag: String

    /**
     * cos(45°) ≈ 0.7071, computed once.
     */
    var cos45 = Math.cos(Math.toRadians(45.0))
    var recordingStartTime: Long = 0

    var maxBandLevel = 100
    var isDeckBPaused = false
    @JvmField
    var crossfadeActive = false

    var playerA: MediaPlayer? = null
    var cuePlayerB: MediaPlayer? = null
    var auxPlayer: MediaPlayer? = null
    var deckAPreviewPlayer: MediaPlayer? = null
    var deckBPreviewPlayer: MediaPlayer? = null
    /**
     * Starts at 9; onLoopSize01Click sets 6.
     */
    var deckALoopSizeIndex = 9

    /**
     * Always equal to maxBandLevel, 100 unless changed.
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
    lateinit var cue5Label: TextView
    lateinit var cue4Label: TextView
    lateinit var cue3Label: TextView
    lateinit var cue2Label: TextView
    lateinit var cue6Label: TextView
    lateinit var cue7Label: TextView
    lateinit var cue8Label: TextView
    lateinit var deckAHotCueLabel4: TextView
    lateinit var deckAHotCueLabel5: TextView
    lateinit var deckAHotCueLabel6: TextView
    lateinit var deckAHotCueLabel7: TextView
    lateinit var deckAHotCueLabel8: TextView
    lateinit var deckBHotCueLabel1: TextView
    lateinit var deckAHotCueLabel1: TextView
    lateinit var bpmA: TextView
    lateinit var bpmB: TextView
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

    lateinit var albumArtB: ImageView
    lateinit var clearAAButton: TextView
    lateinit var clearBBButton: TextView

    lateinit var closeA1Button: ImageView
    lateinit var closeA2Button: ImageView
    lateinit var closeA3Button: ImageView
    lateinit var closeA4Button: ImageView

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

    lateinit var controlPanel: RelativeLayout
    lateinit var bottomLayout: RelativeLayout
    lateinit var equalizerPanel: RelativeLayout
    lateinit var beatPanel: RelativeLayout
    lateinit var deckAMixPanel: RelativeLayout
    lateinit var cuesPanel: RelativeLayout
    lateinit var shufflePanel: RelativeLayout

    lateinit var deckBBeatIcon: ImageView
    lateinit var cueButton: ImageView
    lateinit var creationButton: ImageView
    lateinit var recordButton: ImageView

    var deckBTempoSeekBar: SeekBar? = null
    var bandBarsLeft = arrayOfNulls<SeekBar>(5)
    var bandBarsRight = arrayOfNulls<SeekBar>(5)

    /**
     * Returns playerA, not a separate player.
     */
    val secondPlayer: MediaPlayer?
        get() = playerA

    fun requestStoragePermissions() {
        // Only API level 5 skips the request and starts recording at once; every other level asks
        // for storage read/write and audio recording under request code 1002, which the result
        // callback has to match.
        if (Build.VERSION.SDK_INT == 5) {
            Log.d("TAG", "onRequestPermissionsResult: requestPermissions Version 5")
            startRecording()
        } else {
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

    fun applyLayoutSizes() {
        // Every lateinit view used below must be assigned before this runs, or Kotlin throws
        // UninitializedPropertyAccessException. loadScreenSize has to come before the first
        // setViewSize.
        WindowUtils.enableFullScreen(this)
        ScreenSizeUtils.loadScreenSize(this)

        // The top and bottom bars take the full 1920 width; the rest of the sizes use the same
        // units.
        ScreenSizeUtils.setViewSize(controlPanel, 1920, 170)
        ScreenSizeUtils.setViewSize(bottomLayout, 1920, 170)

        ScreenSizeUtils.setViewSize(deckAHotCueLabel1, 130, 100)
        ScreenSizeUtils.setViewSize(bpmA, 130, 100)
        ScreenSizeUtils.setViewSize(bpmB, 130, 100)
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

        ScreenSizeUtils.setViewSize(closeA1Button, 60, 60)
        ScreenSizeUtils.setViewSize(closeA2Button, 60, 60)
        ScreenSizeUtils.setViewSize(closeA3Button, 60, 60)
        ScreenSizeUtils.setViewSize(closeA4Button, 60, 60)

        ScreenSizeUtils.setViewSize(bandIconA, 60, 60)
        ScreenSizeUtils.setViewSize(bandIconB, 60, 60)
        ScreenSizeUtils.setViewSize(bandIconC, 60, 60)
        ScreenSizeUtils.setViewSize(bandIconD, 60, 60)
        ScreenSizeUtils.setViewSize(bandIconE, 60, 60)
        ScreenSizeUtils.setViewSize(bandIconF, 60, 60)
        ScreenSizeUtils.setViewSize(bandIconG, 60, 60)
        ScreenSizeUtils.setViewSize(bandIconH, 60, 60)
        ScreenSizeUtils.setViewSize(bandIconI, 60, 60)
        ScreenSizeUtils.setViewSize(bandIconJ, 60, 60)
        ScreenSizeUtils.setViewSize(bandIconK, 60, 60)
        ScreenSizeUtils.setViewSize(bandIconL, 60, 60)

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

        ScreenSizeUtils.setViewSize(discA, 510, 510)
        ScreenSizeUtils.setViewSize(discB, 510, 510)

        ScreenSizeUtils.setViewSize(cueTextA, 282, 116)
        ScreenSizeUtils.setViewSize(deckBRecordLabel, 282, 116)
    }

    private fun onMusicAClick(view: View) {
        Log.d(logTag, "onCreate: musicA onclick CyneVex")
        // Clicks less than 2000 ms after the last accepted one are ignored. The timestamp is
        // shared with the deck B button, so a tap on B 1500 ms after a tap on A is dropped too.
        // Ignored taps don't move the timestamp.
        if (SystemClock.elapsedRealtime() - recordingStartTime < 2000L) return
        recordingStartTime = SystemClock.elapsedRealtime()
        if (hasPermissions()) {
            WindowUtils.flagEnabled = false
            startActivity(
                Intent(this, Activity_SelectMusic::class.java)
                    .setFlags(536870912)
                    .putExtra("key", "musicA")
            )
        } else {
            // Set only on this path, when permissions are missing, before the request is made.
            isDeckBPaused = true
            requestStoragePermissions2()
        }
    }

    private fun onMusicBClick(view: View) {
        Log.d(logTag, "onCreate: musicB onclick CyneVex")
        if (SystemClock.elapsedRealtime() - recordingStartTime < 2000L) return
        recordingStartTime = SystemClock.elapsedRealtime()
        if (hasPermissions()) {
            WindowUtils.flagEnabled = false
            startActivity(
                Intent(this, Activity_SelectMusic::class.java)
                    .setFlags(536870912)
                    .putExtra("key", "musicB")
            )
        } else {
            // Deck B's counterpart to the flag set in onMusicAClick; set only when permissions are
            // missing.
            crossfadeActive = true
            requestStoragePermissions2()
        }
    }

    private fun resetBandSliders(view: View) {
        // Every bandBarsLeft slot must already hold a SeekBar, or the !! throws. The outer bands
        // go to 1800, the three middle ones to 1500. bandBarsRight is left as is.
        bandBarsLeft[0]!!.progress = 1800
        bandBarsLeft[1]!!.progress = 1500
        bandBarsLeft[2]!!.progress = 1500
        bandBarsLeft[3]!!.progress = 1500
        bandBarsLeft[4]!!.progress = 1800
        // The tempo bar is optional, so it is reset only when present.
        deckBTempoSeekBar?.progress = 50
    }

    private fun onOpenSettingsPositive(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // Ads are suppressed before leaving for the system settings screen.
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
        // Same settings launch as onOpenSettingsPositive, ads suppressed first.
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
        // The record icon goes back to its idle image before the dialog closes.
        recordButton.setImageResource(R.drawable.new_record_btn)
        dialog.dismiss()
    }

    private fun onLoopSize01Click(view: View) {
        // Index 6 goes with the "01" label; the field starts at 9.
        deckALoopSizeIndex = 6
        deckALoopSizeLabel.text = "01"
    }

    private fun onEquilizerClick(view: View) {
        // At most one of the five panels is visible. Opening one hides the other four, and tapping
        // the open one returns to the default layout.
        if (equalizerPanel.visibility == View.VISIBLE) {
            showDefaultLayout()
            albumArtB.setImageResource(R.drawable.new_ic_equilizer)
        } else {
            equalizerPanel.visibility = View.VISIBLE
            beatPanel.visibility = View.GONE
            deckAMixPanel.visibility = View.GONE
            cuesPanel.visibility = View.GONE
            shufflePanel.visibility = View.GONE
            albumArtB.setImageResource(R.drawable.group)
        }

        // The other three panel buttons get their idle icons whichever branch ran.
        deckBBeatIcon.setImageResource(R.drawable.new_ic_beat)
        cueButton.setImageResource(R.drawable.new_cues_btn)
        creationButton.setImageResource(R.drawable.new_shuffle_btn)
    }

    private fun onDubSirenClick(view: View) {
        // The previous clip is stopped and released first, so this field never holds more than one
        // live player.
        deckAPreviewPlayer?.let { mediaPlayer ->
            mediaPlayer.stop()
            mediaPlayer.release()
        }

        deckAPreviewPlayer = MediaPlayer.create(
            this,
            R.raw.dub_siren
        )
        // MediaPlayer.create returns null when the clip can't be prepared, and the !! would then
        // throw.
        deckAPreviewPlayer!!.start()
    }

    private fun onBeatClick(view: View) {
        if (beatPanel.visibility == View.VISIBLE) {
            showDefaultLayout()
            deckBBeatIcon.setImageResource(R.drawable.new_ic_beat)
        } else {
            beatPanel.visibility = View.VISIBLE
            equalizerPanel.visibility = View.GONE
            deckAMixPanel.visibility = View.GONE
            cuesPanel.visibility = View.GONE
            shufflePanel.visibility = View.GONE
            deckBBeatIcon.setImageResource(R.drawable.ic_beat)
        }

        // Idle icons for the other panel buttons, set on both open and close.
        albumArtB.setImageResource(R.drawable.new_ic_equilizer)
        cueButton.setImageResource(R.drawable.new_cues_btn)
        creationButton.setImageResource(R.drawable.new_shuffle_btn)
    }

    private fun onFilthWobbleClick(view: View) {
        deckBPreviewPlayer?.let { mediaPlayer ->
            mediaPlayer.stop()
            mediaPlayer.release()
        }

        deckBPreviewPlayer = MediaPlayer.create(
            this,
            R.raw.filth_wobble
        )
        // Throws if MediaPlayer.create returned null.
        deckBPreviewPlayer!!.start()
    }

    private fun onCuesToggleClick(view: View) {
        if (cuesPanel.visibility == View.VISIBLE) {
            showDefaultLayout()
            cueButton.setImageResource(R.drawable.new_cues_btn)
        } else {
            cuesPanel.visibility = View.VISIBLE
            equalizerPanel.visibility = View.GONE
            beatPanel.visibility = View.GONE
            deckAMixPanel.visibility = View.GONE
            shufflePanel.visibility = View.GONE
            cueButton.setImageResource(R.drawable.ic_2)
        }

        albumArtB.setImageResource(R.drawable.new_ic_equilizer)
        deckBBeatIcon.setImageResource(R.drawable.new_ic_beat)
        creationButton.setImageResource(R.drawable.new_shuffle_btn)
    }

    private fun onWobbleClick(view: View) {
        // This reuses cuePlayerB and releases whatever it held, including any player set elsewhere
        // in this class.
        cuePlayerB?.let { mediaPlayer ->
            mediaPlayer.stop()
            mediaPlayer.release()
        }

        cuePlayerB = MediaPlayer.create(
            this,
            R.raw.wobble
        )
        // Throws if MediaPlayer.create returned null.
        cuePlayerB!!.start()
    }

    private fun onShuffleToggleClick(view: View) {
        if (shufflePanel.visibility == View.VISIBLE) {
            showDefaultLayout()
            creationButton.setImageResource(R.drawable.new_shuffle_btn)
        } else {
            // The shuffle panel becomes the only visible one.
            cuesPanel.visibility = View.GONE
            equalizerPanel.visibility = View.GONE
            beatPanel.visibility = View.GONE
            deckAMixPanel.visibility = View.GONE
            shufflePanel.visibility = View.VISIBLE
            creationButton.setImageResource(R.drawable.ic_3)
        }

        albumArtB.setImageResource(R.drawable.new_ic_equilizer)
        deckBBeatIcon.setImageResource(R.drawable.new_ic_beat)
        cueButton.setImageResource(R.drawable.new_cues_btn)
    }

    companion object {
        /**
         * Static field shared by every instance of this activity.
         */
        @JvmField
        var isDeckBEnabled = false
    }
}
