package cynevex.sound.effects.musicmixplayer.Activity

import android.Manifest
import android.content.Intent
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Build
import android.util.Log
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import app.core.common.util.state.AppFlags
import app.core.common.util.toast.ToastUtil
import java.io.File
import kotlin.math.cos

class Activity_DJ_Mixer : AppCompatActivity(), SeekBar.OnSeekBarChangeListener {

    companion object {
        /**
         * Kept in the companion, so these flags are shared by every instance and outlive a
         * recreated activity within the process.
         */
        var isDeckAEnabled: Boolean = false
        var isDeckBEnabled: Boolean = false
    }

    private var deckAPlaybackState: Int = 0

    lateinit var file2: String
    private var recordingFile: File? = null
    private var recordingStartTime: Long = 0L
    private var activeIndex: Int = 0
    private var isDeckBPaused:Boolean = false
    private var deckBTrackLabel: TextView? = null
    private var deckBCueLabelTwo: TextView? = null
    private var deckBLoopTextTwo: TextView? = null
    private var deckBLoopInfoLabel: TextView? = null
    private var deckBLoopLabel: TextView? = null
    private var deckBDisplayLabel: TextView? = null
    private var deckBArtistLabel: TextView? = null
    private var deckBPositionLabel: TextView? = null
    private var deckBSlotLabel: TextView? = null
    private var deckBMeterLabel: TextView? = null
    private var deckAMixPanel: RelativeLayout? = null
    private var coverArt: ImageView? = null
    private var coverA: ImageView? = null
    private var coverB: ImageView? = null
    private var pitchBendIcon: ImageView? = null
    private var markerA: TextView? = null
    private var cueButtonA: TextView? = null
    private var bpmTextA: TextView? = null
    private var deckAHotCueLabel6: TextView? = null
    private var albumArtB: ImageView? = null
    private var cueTextB: TextView? = null
    private var bpmTextB: TextView? = null
    private var bpmLabelB: TextView? = null
    private var deckAStopIcon: ImageView? = null
    private var deckBGainLabel: TextView? = null

    private var mediaRecorder: MediaRecorder? = null
    private var crossfadeActive: Boolean = false
    private var playerA: MediaPlayer? = null
    private var playerB: MediaPlayer? = null

    private var cueLabelTwo:Int=0

    private var btnUp1:ImageView?=null

    private var closeA3Button: ImageView? = null
    private var closeA4Button: ImageView? = null

    /**
     * cos(45°) is about 0.7071.
     */
    private var angleB:Double=cos(Math.toRadians(45.0))

    private var bandCount: Int = 0
    private var beatLabels = arrayOf("1/64","1/32", "1/16","1/8","1/4","1/2","01","02","04","08","16","32","64","128")
    /**
     * Holds 14 values, the same count as beatLabels. The loop runnables read these as loop lengths
     * in milliseconds.
     */
    var bandFrequencies = intArrayOf(60, 120, 215, 300, 450, 600, 1000, 2000, 4000, 8000, 16000, 32000, 64000, 128000)
    private var maxBandLevel = 100
    private var bandBarsRight = arrayOfNulls<SeekBar>(5)
    private val TAG: String

    fun setClickListeners() {
        deckBTrackLabel!!.setOnClickListener { view ->  onLevelSixClick (  this ,  view ) }
        deckBLoopLabel!!.setOnClickListener { view ->  selectDeckALoop02 ( this ,  view ) }
        deckBCueLabelTwo!!.setOnClickListener { view ->  selectDeckALoop04 ( this ,  view ) }
        deckBLoopInfoLabel!!.setOnClickListener { view ->  selectDeckALoop08 ( this ,  view ) }
        deckBLoopTextTwo!!.setOnClickListener { view ->  selectDeckALoopHalf ( this ,  view ) }
        deckBDisplayLabel!!.setOnClickListener { view ->  selectDeckALoopQuarter ( this ,  view ) }
        cueButtonA!!.setOnClickListener { view ->  selectDeckBLoop01 ( this ,  view ) }
        bpmTextA!!.setOnClickListener { view ->  selectDeckBLoop02 ( this ,  view ) }
        deckBPositionLabel!!.setOnClickListener { view ->  selectDeckBLoop04 ( this ,  view ) }
        deckBSlotLabel!!.setOnClickListener { view ->  selectDeckBLoop08 ( this ,  view ) }
        deckBGainLabel!!.setOnClickListener { view ->  selectDeckBLoopHalf ( this ,  view ) }
        deckBMeterLabel!!.setOnClickListener { view ->  selectDeckBLoopQuarter ( this ,  view ) }
        coverArt!!.setOnClickListener { view ->  nextDivision1 ( this ,  view ) }
        coverB!!.setOnClickListener { view ->  previousDivision1 ( this ,  view ) }
        coverA!!.setOnClickListener { view ->  nextDivision2 ( this ,  view ) }
        pitchBendIcon!!.setOnClickListener { view ->  previousDivision2 ( this ,  view ) }

        // Loops playback by seeking back to the loop start after each loop length
        val runnableCodeB: Runnable = object : Runnable {
            override fun run() {
                try {
                    // Each run jumps back to the loop start spinCounter and waits one loop length,
                    // bandFrequencies[fadeStepsA] ms. For example, start 5000 with index 6 (1000)
                    // replays 5000..6000 once a second. fadeStepsA must stay within 0..13.
                    if (secondPlayer!!.duration >= (spinCounter+bandFrequencies[fadeStepsA]))
                    {
                        secondPlayer!!.seekTo(spinCounter)
                        // The runnable re-posts itself only while start plus length fits in the
                        // track. Once the loop end would pass the duration, it is not re-posted
                        // and looping stops.
                        handlerC!!.postDelayed(this, bandFrequencies[fadeStepsA].toLong())
                    }
                }
                catch (ex: IllegalStateException) {
                    ex.printStackTrace()
                }
            }
        }

        bpmTextB!!.setOnClickListener { view ->
            startLoop1 ( this , runnableCodeB,  view )
        }

        bpmLabelB!!.setOnClickListener { view ->
            stopLoop1 ( this ,  view ) }



        val runnableCodeD: Runnable = object : Runnable {
            override fun run() {
                try {
                    // Same loop as runnableCodeB, but for the deck on mediaPlayerA. The start is
                    // volumeLevel and the length is bandFrequencies[fadeStepsB] ms.
                    if (mediaPlayerA!!.duration >= (volumeLevel+bandFrequencies[fadeStepsB]))
                    {
                        mediaPlayerA!!.seekTo(volumeLevel)
                        handlerD!!.postDelayed(this, bandFrequencies[fadeStepsB].toLong())
                    }
                }
                catch (ex: IllegalStateException) {
                    ex.printStackTrace()
                }
            }
        }

        deckBArtistLabel!!.setOnClickListener { view ->
            startLoop2 (  this ,  runnableCodeD,   view ) }

        cueTextB!!.setOnClickListener { view ->
            stopLoop2 ( this ,  view ) }

    }

    fun pauseRecording() {
        if (this.mediaRecorder == null) {
            Log.d(this.TAG, "setImageResource: 1")
            return
        } else if (!this.playerA!!.isPlaying && !this.playerB!!.isPlaying) {
            return
        } else {
            Log.d(this.TAG, "setImageResource: 2")
            try {
                this.mediaRecorder!!.stop()
                this.mediaRecorder!!.release()
                val streetsTime:String = formatDuration(recordingFile?.absolutePath)
                Log.d(this.TAG, "pauseRecording 1: " + File(this.file2).exists()+" , "+streetsTime)
                // The formatted duration is compared as a string. The recording is kept only when
                // it sorts after "0:0:0".
                if(streetsTime.compareTo("0:0:0")>0){
                    copyRecording(
                        this,
                        recordingFile?.absolutePath,
                        file2
                    )
                }else{
                    // Both the temporary recording and the target path are removed, so no empty
                    // file remains.
                    recordingFile?.delete()
                    File(file2).delete()
                    ToastUtil.makeText(this,"Recording time less then 1 second, not saved", Toast.LENGTH_SHORT).show()
                }
                // Cleared after release because a released MediaRecorder cannot be reused. Later
                // calls then return at the null check.
                this.mediaRecorder = null
                return
            } catch (e: RuntimeException) {
                e.printStackTrace()
                return
            }

        }
    }

    fun requestStoragePermissions2() {
        // On every API level except 5, only the permission request is made. Request code 1001
        // identifies it in the result callback.
        if (Build.VERSION.SDK_INT != 5) {
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), 1001
            )
            return
        } else {
            Log.d("TAG", "onRequestPermissionsResult: requestPermissions Version 5")
            // The paused flag takes priority and opens selection for "musicA". crossfadeActive
            // opens it for "musicB". With neither set, nothing is opened.
            if (isDeckBPaused) {
                AppFlags.flagEnabled = false
                var actB = Intent(this@Activity_DJ_Mixer, Activity_SelectMusic::class.java)
                // SINGLE_TOP reuses the selection screen if it is already on top, rather than
                // stacking a second one.
                actB.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                actB.putExtra("key", "musicA")
                startActivity(actB)
                return
            } else if (crossfadeActive) {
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
     * Required by OnSeekBarChangeListener, and intentionally empty.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}

}
