package cynevex.sound.effects.musicmixplayer.Activity

import android.media.MediaPlayer
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.masoudss.lib.WaveformSeekBar

import cynevex.sound.effects.musicmixplayer.AudioViews.VuMeterView
import cynevex.sound.effects.musicmixplayer.R

class Activity_DJ_Mixer : AppCompatActivity(), SeekBar.OnSeekBarChangeListener {

    var bottomLayout: RelativeLayout? = null
    var cuesPanel: RelativeLayout? = null
    var equalizerPanel: RelativeLayout? = null
    var deckAMixPanel: RelativeLayout? = null
    var beatPanel: RelativeLayout? = null
    var shufflePanel: RelativeLayout? = null
    var backButton: ImageView? = null

    var cuePlayerA: MediaPlayer? = null

    var cuePlayerB: MediaPlayer? = null
    /**
     * Starts at 0.
     */
    var activeIndex = 0
     /**
      * Both volume fields start at 1f. getTempoRatioA and getTempoRatioB return these same fields,
      * so writing a volume changes what those getters report.
      */
     var volumeA = 1f
    var volumeB = 1f
    /**
     * Both balance fields start at 0.5f.
     */
    var balanceA = 0.5f
    var balanceB = 0.5f


    var deckBPlayer: MediaPlayer? = null
    /**
     * getCueIndexA reads this field. getCueIndexB reads bandCount.
     */
    var deckACueIndex = 0
    var bandCount = 0

    /**
     * Each deck has five slots. They stay null until assigned, so callers of
     * getEqualizerSeekbarsA/B must handle null entries.
     */
    var eqSeekbarsA = arrayOfNulls<SeekBar>(5)
    var eqSeekbarsB = arrayOfNulls<SeekBar>(5)



    /**
     * Call only after findViews(). Every pad view is dereferenced with !!, so an unbound view
     * throws NullPointerException here. Each handler receives this activity and the clicked view.
     */
    fun setPadListeners() {
        deckAHotCueLabel1!!.setOnClickListener { v -> handleHotCue1A(this,v) }
        // bpmA and bpmB hold R.id.A2 and R.id.A3, so they are the second and third deck A pads and
        // route to handleHotCue2A and handleHotCue3A.
        bpmA!!.setOnClickListener { v -> handleHotCue2A(this,v) }
        bpmB!!.setOnClickListener { v -> handleHotCue3A(this,v) }
        deckAHotCueLabel4!!.setOnClickListener { v -> handleHotCue4A(this,v) }
        deckAHotCueLabel5!!.setOnClickListener { v -> handleHotCue5A(this,v) }
        deckAHotCueLabel6!!.setOnClickListener { v -> handleHotCue6A(this,v) }
        deckAHotCueLabel7!!.setOnClickListener { v -> handleHotCue7A(this,v) }
        deckAHotCueLabel8!!.setOnClickListener { v -> handleHotCue8A(this,v) }
        // Deck B pads follow the same order: B1 goes to handleHotCue1B, and B2 through B8 go to
        // tapCue2 through tapCue8.
        deckBHotCueLabel1!!.setOnClickListener { v -> handleHotCue1B(this,v) }
        cue2Label!!.setOnClickListener { v -> tapCue2(this,v) }
        cue3Label!!.setOnClickListener { v -> tapCue3(this,v) }
        cue4Label!!.setOnClickListener { v -> tapCue4(this,v) }
        cue5Label!!.setOnClickListener { v -> tapCue5(this,v) }
        cue6Label!!.setOnClickListener { v -> tapCue6(this,v) }
        cue7Label!!.setOnClickListener { v -> tapCue7(this,v) }
        cue8Label!!.setOnClickListener { v -> tapCue8(this,v) }
        // clearAA drives toggleLayerVisibility and clearBB drives toggleCueVisibility.
        clearAAButton!!.setOnClickListener { v -> toggleLayerVisibility(this,v) }
        clearBBButton!!.setOnClickListener { v -> toggleCueVisibility(this,v) }
    }

    /**
     * This getter returns playerB, not cuePlayerA or deckBPlayer.
     */
    fun getMediaPlayerA(): MediaPlayer? = playerB

    fun getCueIndexA(): Int = deckACueIndex
    fun getCueIndexB(): Int = bandCount

    fun getEqualizerSeekbarsA(): Array<SeekBar?> = eqSeekbarsA
    fun getEqualizerSeekbarsB(): Array<SeekBar?> = eqSeekbarsB

    fun getFreepikText(): String = freepik


    fun getTempoRatioA(): Float = volumeA
    fun getTempoRatioB(): Float = volumeB


    // Hides the other panels and shows only the default one.
    fun showDefaultLayout() {
        // This needs findViews() to have run, or the !! throws. Only these four panels are hidden.
        // bottomLayout and controlPanel keep their current visibility.
        equalizerPanel!!.setVisibility(View.GONE)
        cuesPanel!!.setVisibility(View.GONE)
        beatPanel!!.setVisibility(View.GONE)
        shufflePanel!!.setVisibility(View.GONE)
        // deckAMixPanel holds R.id.defaultLay, which is the panel left visible.
        deckAMixPanel!!.setVisibility(View.VISIBLE)
    }

    /**
     * Run this after the layout holding these ids is set as the content view. Otherwise
     * findViewById returns null, and later !! dereferences throw. Field names do not always match
     * their ids, so trace a view by its R.id.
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
        deckBLoopOverlayIcon = findViewById(R.id.lets_go)
        deckAPhaseIcon = findViewById(R.id.wassup)
        crowd1Button = findViewById(R.id.crowd1)
        deckAFaderIcon = findViewById(R.id.oh_yeah)
        ahYeahButton = findViewById(R.id.ah_yeah)
        deckAVolumeIcon = findViewById(R.id.vocal_wub)
        deckAJogIcon = findViewById(R.id.dirty_wub)
        deckAEqIcon = findViewById(R.id.dropp)
        deckBEqIcon = findViewById(R.id.dub_siren)
        deckBVolumeIcon = findViewById(R.id.wobblee)
        bottomSeekbar = findViewById(R.id.btmSeekbar)
        deckBJogIcon = findViewById(R.id.filth_wobble)
        // The tempoAA and tempoBB sliders both land in deck B fields.
        deckBTempoSeekBar = findViewById(R.id.tempoAA)
        deckBCrossfaderSeekBar = findViewById(R.id.tempoBB)
        // deckBFilterSeekBar is bound to R.id.volumeA, and deckACrossfadeSeekBar is bound to
        // R.id.volumeB.
        deckBFilterSeekBar = findViewById(R.id.volumeA)
        deckACrossfadeSeekBar = findViewById(R.id.volumeB)
        deckATimeLabel = findViewById(R.id.trackNameA)
        artistA = findViewById(R.id.trackNameA1)
        albumA = findViewById(R.id.trackNameA2)
        deckBTimeLabel = findViewById(R.id.trackNameA3)
        // The ids are numbered 1 to 5 while the field names start at 0. SeekbarEqA1 goes to
        // bandSeekBarA0, and SeekbarEqA2 goes to pitchSeekBarA. These fields are not copied into
        // eqSeekbarsA or eqSeekbarsB here.
        bandSeekBarA0 = findViewById(R.id.SeekbarEqA1)
        pitchSeekBarA = findViewById(R.id.SeekbarEqA2)
        bandSeekBarA2 = findViewById(R.id.SeekbarEqA3)
        bandSeekBarA3 = findViewById(R.id.SeekbarEqA4)
        bandSeekBarA4 = findViewById(R.id.SeekbarEqA5)
        deckBTempoLabel = findViewById(R.id.trackNameB)
        artistB = findViewById(R.id.trackNameB1)
        albumB = findViewById(R.id.trackNameB2)
        deckALoopLabel = findViewById(R.id.trackNameB3)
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
        deckBPlayIcon = findViewById(R.id.groov1)
        // waveformA and waveformB are lateinit. Reading either before this assignment throws
        // UninitializedPropertyAccessException.
        waveformA = findViewById(R.id.waveformSeekBar_A)
        waveformB = findViewById(R.id.waveformSeekBar_B)
        albumArtB = findViewById(R.id.equlizer_btn)
        equalizerPanel = findViewById(R.id.eqlizerLay)
        beatPanel = findViewById(R.id.otherSoundLay)
        deckAMixPanel = findViewById(R.id.defaultLay)
        shufflePanel = findViewById(R.id.loopLay)
        cuesPanel = findViewById(R.id.cuseLay)
        deckBBeatIcon = findViewById(R.id.repeat_btn)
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
        deckAHotCueLabel1 = findViewById(R.id.A1)
        bpmA = findViewById(R.id.A2)
        bpmB = findViewById(R.id.A3)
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
        // closeA5 through closeB8 fill bandIconA through bandIconL in order. closeA1 through
        // closeA4 keep their own button fields.
        bandIconA = findViewById(R.id.closeA5)
        bandIconB = findViewById(R.id.closeA6)
        bandIconC = findViewById(R.id.closeA7)
        bandIconD = findViewById(R.id.closeA8)
        bandIconE = findViewById(R.id.closeB1)
        bandIconF = findViewById(R.id.closeB2)
        bandIconG = findViewById(R.id.closeB3)
        bandIconH = findViewById(R.id.closeB4)
        bandIconI = findViewById(R.id.closeB5)
        bandIconJ = findViewById(R.id.closeB6)
        bandIconK = findViewById(R.id.closeB7)
        bandIconL = findViewById(R.id.closeB8)
        // The nextA, nextB and previousA ids fill coverArt, coverA and coverB. previousB fills
        // deckBPitchBendIcon.
        coverArt = findViewById(R.id.nextA)
        coverA = findViewById(R.id.nextB)
        coverB = findViewById(R.id.previousA)
        deckBPitchBendIcon = findViewById(R.id.previousB)
    }


    var artistA: TextView? = null

    var artistB: TextView? = null

    var albumA: TextView? = null

    var albumB: TextView? = null

    var albumArtB: ImageView? = null

    var deckBArtistLabel: TextView? = null

    var bpmA: TextView? = null
    var bpmB: TextView? = null
    var bpmLabelB: TextView? = null
    var deckBTempoLabel: TextView? = null
    var deckATimeLabel: TextView? = null
    var deckBTimeLabel: TextView? = null
    var deckACrossfadeSeekBar: SeekBar? = null
    var deckBTempoSeekBar: SeekBar? = null
    var deckBCrossfaderSeekBar: SeekBar? = null
    var deckBFilterSeekBar: SeekBar? = null

    var clearAAButton: TextView? = null
    var clearBBButton: TextView? = null
    var deckBLoopInfoLabel: TextView? = null
    var deckBCueLabelTwo: TextView? = null
    var deckALoopLabel: TextView? = null
    var deckBLoopLabel: TextView? = null
    var deckBTrackLabel: TextView? = null
    var deckBLoopSizeLabel: TextView? = null
    var deckALoopSizeLabel: TextView? = null

    var playButtonA: ImageView? = null
    var playButtonB: ImageView? = null

    var cueTextA   : TextView? = null
    var cueTextB   : TextView? = null
    var countLayA  : RelativeLayout? = null
    var countLayB  : RelativeLayout? = null

    var discA      : ImageView? = null
    var discB      : ImageView? = null

     var playerB          : MediaPlayer?  = null

    var controlPanel: RelativeLayout? = null
    var deckBRecordLabel: TextView? = null
    var creationButton: ImageView? = null
    var deckBLoopOverlayIcon: ImageView? = null
    var deckAPhaseIcon: ImageView? = null
    var crowd1Button: ImageView? = null
    var deckAFaderIcon: ImageView? = null
    var ahYeahButton: ImageView? = null
    var deckAVolumeIcon: ImageView? = null
    var deckAJogIcon: ImageView? = null
    var deckAEqIcon: ImageView? = null
    var deckBEqIcon: ImageView? = null
    var deckBVolumeIcon: ImageView? = null
    var bottomSeekbar: SeekBar? = null
    var deckBJogIcon: ImageView? = null
    var bandSeekBarA0: SeekBar? = null
    var pitchSeekBarA: SeekBar? = null
    var bandSeekBarA2: SeekBar? = null
    var bandSeekBarA3: SeekBar? = null
    var bandSeekBarA4: SeekBar? = null
    var bandSeekBarB0: SeekBar? = null
    var bandSeekBarB1: SeekBar? = null
    var bandSeekBarB2: SeekBar? = null
    var bandSeekBarB3: SeekBar? = null
    var bandSeekBarB4: SeekBar? = null
    var vuMeterA: VuMeterView? = null
    var vuMeterB: VuMeterView? = null
    var deckBPlayIcon: ImageView? = null
    var deckBBeatIcon: ImageView? = null
    var cueButton: ImageView? = null
    var beatButton: ImageView? = null
    var deckAStopIcon: ImageView? = null
    var deckBStopIcon: ImageView? = null
    var deckACueSetIcon: ImageView? = null
    var deckBCueSetIcon: ImageView? = null
    var recordButton: ImageView? = null
    var bpmTextB: TextView? = null
    var deckAHotCueLabel1: TextView? = null
    var deckAHotCueLabel4: TextView? = null
    var deckAHotCueLabel5: TextView? = null
    var deckAHotCueLabel6: TextView? = null
    var deckAHotCueLabel7: TextView? = null
    var deckAHotCueLabel8: TextView? = null
    var deckBHotCueLabel1: TextView? = null
    var cue2Label: TextView? = null
    var cue3Label: TextView? = null
    var cue4Label: TextView? = null
    var cue5Label: TextView? = null
    var cue6Label: TextView? = null
    var cue7Label: TextView? = null
    var cue8Label: TextView? = null
    var cueButtonA: TextView? = null
    var bpmTextA: TextView? = null
    var deckBPositionLabel: TextView? = null
    var deckBSlotLabel: TextView? = null
    var deckBLoopTextTwo: TextView? = null
    var deckBDisplayLabel: TextView? = null
    var deckBGainLabel: TextView? = null
    var deckBMeterLabel: TextView? = null
    var closeA1Button: ImageView? = null
    var closeA2Button: ImageView? = null
    var closeA3Button: ImageView? = null
    var closeA4Button: ImageView? = null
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
    var coverArt: ImageView? = null
    var coverA: ImageView? = null
    var coverB: ImageView? = null
    var deckBPitchBendIcon: ImageView? = null

    /**
     * Assigned in findViews().
     */
    lateinit var waveformA: WaveformSeekBar

    lateinit var waveformB: WaveformSeekBar
    val freepik: String
}
