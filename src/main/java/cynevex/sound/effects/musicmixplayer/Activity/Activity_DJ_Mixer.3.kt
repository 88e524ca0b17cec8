package cynevex.sound.effects.musicmixplayer.Activity

import android.content.Intent
import android.media.MediaPlayer
import android.media.audiofx.Equalizer
import android.os.Build
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.masoudss.lib.WaveformSeekBar

import cynevex.sound.effects.musicmixplayer.AudioViews.VuMeterView
import cynevex.sound.effects.musicmixplayer.R

import kotlin.math.atan2
import kotlin.math.cos

// This excerpt is part 3 of 9 of the Activity_DJ_Mixer class. It holds the disc touch handlers,
// the one-shot sound buttons, the play/pause, reset, back and record handlers, and the fields
// they use. These members are used here but declared in other parts:
//   fun togglePlayback()
//   fun startWaveformUpdateA()
//   fun startWaveformUpdateB()
//   fun setPlaybackSpeedAndPitch(speed: Float, player: MediaPlayer): Boolean
//   fun rotateDiscAndSeek(previousRotation: Double, currentRotation: Double, isDiscB: Boolean, isClockwise: Boolean, player: MediaPlayer)
//   override fun onBackPressed()
//   fun resetPlayerA()
//   fun resetPlayerB()
//   fun pauseRecording()
class Activity_DJ_Mixer : AppCompatActivity(), SeekBar.OnSeekBarChangeListener {

    private val logTag = ""
    private lateinit var playerA: MediaPlayer
    private lateinit var playerB: MediaPlayer
  private  lateinit var playButtonB: ImageView
 private   lateinit var playButtonA: ImageView
    private lateinit var countLayA: RelativeLayout
    private lateinit var countLayB: RelativeLayout
    private lateinit var discA: ImageView
    private  lateinit var discB: ImageView
    private lateinit var coverA: ImageView
    private lateinit var coverB: ImageView
    private  lateinit var handlerA: Handler
    private  lateinit var handlerB: Handler
    private lateinit var recordButton: ImageView
    private lateinit var handlerC: Handler
    private  lateinit var handlerD: Handler
    private var recordingStartTime: Long = 0

    /**
     * The previous instance is stopped and released before a new one is created. Rapid taps then
     * restart the sample instead of leaving unreleased players behind. MediaPlayer.create returns
     * null when it fails, and the !! then throws.
     */
    fun playDirtyWub(view: View) {
        deckACuePlayer?.stop()
        deckACuePlayer?.release()

        deckACuePlayer = MediaPlayer.create(this, R.raw.dirty_wub)
        deckACuePlayer!!.start()
    }

    fun playWassupAll(view: View) {
        cuePlayerA?.stop()
        cuePlayerA?.release()

        cuePlayerA = MediaPlayer.create(this, R.raw.wassup_all)
        cuePlayerA!!.start()
    }

    fun playLetGo(view: View) {
        dirtyPlayerTwo?.stop()
        dirtyPlayerTwo?.release()

        dirtyPlayerTwo = MediaPlayer.create(this, R.raw.let_go)
        dirtyPlayerTwo!!.start()
    }

    fun playVocalWub(view: View) {
        deckBPlayer?.stop()
        deckBPlayer?.release()

        deckBPlayer = MediaPlayer.create(this, R.raw.vocal_wub)
        deckBPlayer!!.start()
    }

    fun playDrop(view: View) {

        deckBCuePlayer?.stop()
        deckBCuePlayer?.release()

        deckBCuePlayer = MediaPlayer.create(this, R.raw.drop)
        deckBCuePlayer!!.start()
    }

    fun playCrowd(view: View) {

        crowdPlayer?.stop()
        crowdPlayer?.release()

        crowdPlayer = MediaPlayer.create(this, R.raw.crowd)
        crowdPlayer!!.start()
    }




    fun playOhYeah(view: View) {

        deckAPlayer?.stop()
        deckAPlayer?.release()

        deckAPlayer = MediaPlayer.create(this, R.raw.oh_yeah)
        deckAPlayer!!.start()
    }


    fun playAhYeah(view: View) {

        ahYeahPlayer?.stop()
        ahYeahPlayer?.release()

        ahYeahPlayer = MediaPlayer.create(this, R.raw.ah_yeah)
        ahYeahPlayer!!.start()
    }


    fun playBustDatGroove(view: View) {

        auxPlayer?.stop()
        auxPlayer?.release()

        auxPlayer = MediaPlayer.create(this, R.raw.bust_dat_groove)
        auxPlayer!!.start()
    }


    fun onBackClick(view: View) {
        onBackPressed()
    }


    // Restores the default band levels and puts the crossfader back in the middle
    fun resetEqualizer(view: View) {
        // Only slider positions are set here. The activity is a SeekBar listener, and Android
        // calls onProgressChanged (fromUser = false) only when the value actually changes. Entries
        // still null in bandSeekBars make the !! throw.
        bandSeekBars[0]!!.progress = 1800
        bandSeekBars[1]!!.progress = 1500
        bandSeekBars[2]!!.progress = 1500
        bandSeekBars[3]!!.progress = 1500
        bandSeekBars[4]!!.progress = 1800
        // The crossfader may be null, in which case it is skipped.
        deckBCrossfaderSeekBar?.progress = 50
    }

    /**
     * These start as cos 45° ≈ 0.7071 and become angles in degrees once the disc is touched.
     */
    private var rotationA = cos(Math.toRadians(45.0))
    private var previousRotationA = cos(Math.toRadians(45.0))
    private var rotationB = cos(Math.toRadians(45.0))
    private var previousRotationB = cos(Math.toRadians(45.0))

    private var bandSeekBars = arrayOfNulls<SeekBar>(5)
    private var playbackSpeedA = 1.0f
    private var playbackSpeedB = 1.0f


    fun setDiskA(view: View, motionevent: MotionEvent): Boolean {
        val discACentreX = (discA.width / 2).toFloat()
        val discACentreY = (discA.height / 2).toFloat()
        val touchPositionX = motionevent.x
        val touchPositionY = motionevent.y
        // Action 0, 1 and 2 are MotionEvent.ACTION_DOWN, ACTION_UP and ACTION_MOVE. Any other
        // action, such as ACTION_CANCEL, is ignored.
        when (motionevent.action) {
            0 -> {
                Log.d(logTag, "setDisk: 00")
                // Set initial position for Disk A (Set playing speed to 5.75 and keep playerA paused)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Only deck A's reset is limited to API 23 (M) and above. Deck B resets on
                    // every API level.
                    resetPlayerA()
                }
                // A failure here is printed and swallowed, so the touch is still consumed and the
                // gesture continues.
                try {
                    setPlaybackSpeedAndPitch(5.75f, playerA)
                    playButtonA.setImageResource(R.drawable.new_pause_btn)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (playerA.isPlaying) {
                    playerA.pause()
                }
                discA.clearAnimation()
                // Angle of the touch around the disc centre, in degrees. 0 is straight up and the
                // angle grows clockwise, in the range -180..180. Screen y grows downwards, so
                // centreY - y is positive above the centre. Example: a touch directly right of
                // centre gives atan2(+dx, 0) = 90.
                rotationA =
                    Math.toDegrees(atan2((touchPositionX - discACentreX).toDouble(), (discACentreY - touchPositionY).toDouble()))
            }
            1 -> {
                Log.d(logTag, "setDisk: 11" + playerA.currentPosition.toFloat())
                // These reset values are not degrees (cos 45° ≈ 0.7071). The next ACTION_DOWN
                // overwrites rotationA before any move reads it.
                previousRotationA = cos(Math.toRadians(45.0))
                rotationA = cos(Math.toRadians(45.0))
                discA.startAnimation(deckAPulseAnimation)
                playButtonA.setImageResource(R.drawable.new_pause_btn)
                vuMeterA.g(true)
                playerA.start()

                try {
                    // The normal speed is restored after start(). The 5.75 speed set on touch-down
                    // would otherwise stay in effect. Only IllegalStateException is caught here.
                    setPlaybackSpeedAndPitch(playbackSpeedA, playerA)
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
                startWaveformUpdateA()
            }
            2 -> {
                Log.d(logTag, "setDisk: 22")
                // The previous angle is only meaningful after ACTION_DOWN has stored a real angle
                // in rotationA.
                previousRotationA = rotationA
                rotationA =
                    Math.toDegrees(atan2((touchPositionX - discACentreX).toDouble(), (discACentreY - touchPositionY).toDouble()))
                // Restarts playback on every move, because ACTION_DOWN paused the player. This way
                // the seek done by rotateDiscAndSeek is heard while dragging.
                playerA.start()
                // The direction is the sign of the angle change. A drag through the bottom of the
                // disc jumps from near 180 to near -180, so it compares as anticlockwise.
                if (previousRotationA < rotationA) {

                    rotateDiscAndSeek(previousRotationA, rotationA, false, true, playerA)
                } else {

                    rotateDiscAndSeek(previousRotationA, rotationA, false, false, playerA)
                }
            }
        }
        // Returning true consumes ACTION_DOWN. Android only sends the rest of the gesture (move
        // and up) to a listener that consumed the down.
        return true
    }


    fun setDiskB(view: View, motionevent: MotionEvent): Boolean {
        val discBCentreX = (discB.width / 2).toFloat()
        val discBCentreY = (discB.height / 2).toFloat()
        val touchPositionX = motionevent.x
        val touchPositionY = motionevent.y
        when (motionevent.action) {
            0 -> {
                // Set initial position for Disk B (Set playing speed to 5.75 and keep playerB paused)
                resetPlayerB()
                try {
                    setPlaybackSpeedAndPitch(5.75f, playerB)
                    playButtonB.setImageResource(R.drawable.new_pause_btn_b)
                    vuMeterB.g(true)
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
            1 -> {
                // Deck B resets to cos 90° (≈ 0) where deck A uses cos 45°. Either value is
                // replaced on the next ACTION_DOWN.
                rotationB = cos(Math.toRadians(90.0))
                previousRotationB = cos(Math.toRadians(90.0))
                discB.startAnimation(deckBPulseAnimation)
                playButtonB.setImageResource(R.drawable.new_pause_btn_b)
                vuMeterB.g(true)
                playerB.start()
                try {
                    setPlaybackSpeedAndPitch(playbackSpeedB, playerB)
                    playButtonB.setImageResource(R.drawable.new_pause_btn_b)
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
                startWaveformUpdateB()
            }
            2 -> {
                previousRotationB = rotationB
                rotationB = Math.toDegrees(
                    atan2(
                        (touchPositionX - discBCentreX).toDouble(),
                        (discBCentreY - touchPositionY).toDouble()
                    )
                )

                playerB.start()
                if (previousRotationB < rotationB) {
                    rotateDiscAndSeek(previousRotationB, rotationB, true, true, playerB)
                } else {
                    rotateDiscAndSeek(previousRotationB, rotationB, true, false, playerB)
                }
            }
        }
        return true
    }


    fun onPlayPauseA(v: View) {

        if (playerA.isPlaying) {
            playerA.pause()
            playButtonA.setImageResource(R.drawable.playyyyy)
            discA.clearAnimation()
            vuMeterA.e()
        } else {
        // The player is reset before start(), so resume goes through resetPlayerA rather than
        // continuing straight from pause.
        resetPlayerA()
            startWaveformUpdateA()
            // Button playback always loops. The disc release path starts the player without
            // setting looping.
            playerA.setLooping(true)
            playButtonA.setImageResource(R.drawable.new_pause_btn)
            playerA.start()
            vuMeterA.g(true)
            discA.startAnimation(deckAPulseAnimation)
        }
    }


    fun onPlayPauseB(v: View) {

        if (playerB.isPlaying) {
            playerB.pause()
            playButtonB.setImageResource(R.drawable.playyyyy)
            discB.clearAnimation()
            vuMeterB.e()
        } else {
            resetPlayerB()

            playerB.setLooping(true)
            playButtonB.setImageResource(R.drawable.new_pause_btn_b)
            playerB.start()
            startWaveformUpdateB()
            vuMeterB.g(true)
            discB.startAnimation(deckBPulseAnimation)
        }
    }

    private var isRecording = false
    private lateinit var closeA3Button: ImageView
    private lateinit var bottomLayout: RelativeLayout


    fun onRecordClick(view: View) {
        if (!isRecording) {

            val isDeckAPlaying = playerA.isPlaying
            val isDeckBPlaying = playerB.isPlaying
            // Recording can only be started while at least one deck is playing. Otherwise the user
            // just gets a message.
            if (isDeckAPlaying || isDeckBPlaying) {
                togglePlayback()
                recordButton.setImageResource(R.drawable.start_recording_btn)

            } else {
                g.a.a.a.n.a.d(this, "You play the song first ,after record will start", 0).show()
            }

        } else {
            // Stopping clears isRecording and restores the record icon. The start branch shown
            // here leaves isRecording unchanged.
            pauseRecording()
            isRecording = false
            recordButton.setImageResource(R.drawable.new_record_btn)
        }
    }

    private var deckAPrepared = false
    private var deckBPrepared = false
    private lateinit var waveformA: WaveformSeekBar
    private lateinit var waveformB: WaveformSeekBar


    private lateinit var deckAEqualizer: Equalizer
    private lateinit var deckBEqualizer: Equalizer


    fun openCreationList(view: View) {
        // Debounce: taps within 1000 ms of the last accepted one are ignored. Example: a second
        // tap 400 ms later returns early. The stored time is updated only for accepted taps.
        if (SystemClock.elapsedRealtime() - recordingStartTime < 1000L) return
        recordingStartTime = SystemClock.elapsedRealtime()
        val intent = Intent(this, Activity_Creation_List::class.java)
        // SINGLE_TOP reuses the creation list if it is already on top of the task instead of
        // stacking a second copy.
        intent.flags =
            Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.putExtra("key", "cyneVex")
        startActivity(intent)
    }

    private lateinit var vuMeterA: VuMeterView
    private lateinit var vuMeterB: VuMeterView

    private var auxPlayer: MediaPlayer? = null
    private var deckBCuePlayer: MediaPlayer? = null
    private var deckACuePlayer: MediaPlayer? = null
    private var cuePlayerA: MediaPlayer? = null
    private var dirtyPlayerTwo: MediaPlayer? = null

    private var deckAPlayer: MediaPlayer? = null
    private var deckBPlayer: MediaPlayer? = null
    private var ahYeahPlayer: MediaPlayer? = null
    private var crowdPlayer: MediaPlayer? = null

    private lateinit var deckBPositionLabel: TextView
    private lateinit var deckBGainLabel: TextView
    private lateinit var deckBLoopSizeLabel: TextView
    private lateinit var deckBArtistLabel: TextView

    private lateinit var deckAHotCueLabel4: TextView
    private lateinit var deckAHotCueLabel5: TextView
    private lateinit var deckAHotCueLabel6: TextView
    private lateinit var deckAHotCueLabel7: TextView
    private var cue6Position: Int = 0
    private var cue7Position: Int = 0

    private lateinit var deckBPitchBendIcon: ImageView
    private lateinit var deckAPulseAnimation: Animation
    private lateinit var deckBPulseAnimation: Animation

    private lateinit var bpmA: TextView
    private lateinit var bpmTextB: TextView
    private lateinit var bpmLabelB: TextView
    private lateinit var cueTextB: TextView
    private lateinit var bpmB: TextView


    private var deckBCrossfaderSeekBar: SeekBar? = null

}
