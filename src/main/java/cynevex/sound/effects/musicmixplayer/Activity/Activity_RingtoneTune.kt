/*
 * Builds a spoken ringtone from a typed name framed by a chosen prefix and postfix phrase. The
 * play button speaks the phrase through TextToSpeech. The save button checks storage permissions
 * and shows a confirmation dialog, then runs RingtoneSaveTask, which writes the phrase to an mp3
 * file and opens Activity_Ringtone with its path. The prefix and postfix come from fixed arrays
 * picked in full-screen PrefixAdapter dialogs and are read back from their TextViews at play and
 * save time, so the shown text is the state shared between picking and synthesis. One
 * lastClickTime throttles all buttons, a SeekBar drives the music stream volume, and tts lives
 * from onCreate until shutdown in onDestroy.
 */
package cynevex.sound.effects.musicmixplayer.Activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.basemodule.base.BaseActivity

import app.ads.nativebanner.NativeAdLoader
import app.adapter.PrefixAdapter
import app.util.MusicFileUtils
import app.util.WindowUtils
import app.toast.ToastUtil
import app.ads.InterstitialAdManager
import cynevex.sound.effects.musicmixplayer.Ads.ConnectionLiveData
import cynevex.sound.effects.musicmixplayer.MyAppClass
import cynevex.sound.effects.musicmixplayer.R
import subscription.prefs.SubscriptionChecker

import java.util.HashMap
import java.util.Locale
import java.util.Random

class Activity_RingtoneTune : BaseActivity() {
    /**
     * Shown in onPreExecute before synthesis starts and dismissed 5500 ms after onPostExecute.
     */
    private lateinit var progressDialog: ProgressDialog
    /**
     * Save-confirmation dialog: showSaveDialog replaces its content on each call, and onPause and
     * finishSaving dismiss it. The prefix and postfix pickers build their own local Dialog objects
     * instead.
     */
    lateinit var dialog: Dialog
    /**
     * One timestamp shared by every button, each checking it against its own window (500 ms for
     * play, 1000 ms for save and creation, 2000 ms for prefix, postfix and back). Example: play
     * tapped at 10000 ms, then save at 10800 ms gives 800 < 1000, so the save tap is ignored.
     */
    private var lastClickTime: Long = 0
    /**
     * Written in doInBackground, then read by finishSaving on the main thread to scan the file.
     */
    var ringtonePath: String? = null
    lateinit var tts: TextToSpeech
    private var nameView: TextView? = null
    private var playTextView: TextView? = null
    private lateinit var prefixView: TextView
    private lateinit var postfixView: TextView
    private var backButton: ImageView? = null
    private lateinit var percentageView: TextView
    private lateinit var volumeSeekBar: SeekBar
    private lateinit var adBannerLayout: FrameLayout
    private lateinit var playButton: ImageView
    private lateinit var saveButton:ImageView
    private lateinit var creationButton: ImageView
    private lateinit var prefixLayout: ConstraintLayout
    private lateinit var postfixLayout: ConstraintLayout
    /**
     * Snapshots of the prefix and postfix TextViews taken by the play and save clicks.
     */
    private var prefixText: String? = null
    private var postfixText: String? = null
    private var isSaved = false
    /**
     * Latest value from ConnectionLiveData, checked again after the 100 ms banner delay in
     * onCreate.
     */
    private var isConnected = false

    /**
     * Turns the play button back on; the save click disables play and posts this 2000 ms later.
     */
    private val disablePlayRunnable = Runnable {
        playButton.isEnabled = true
    }

    /**
     * Checks one permission for the calling process or this app and logs the result; a null
     * permission throws at the !! before any check.
     */
    fun hasPermission(context: Context, permission: String?): Boolean {
        val res = context.checkCallingOrSelfPermission(permission!!)
        Log.v(
            "TAG",
            "permission: $permission = \t\t" + if (res == PackageManager.PERMISSION_GRANTED) "GRANTED" else "DENIED"
        )
        return res == PackageManager.PERMISSION_GRANTED
    }

    /**
     * True only when every listed permission is granted. All of them are checked and logged even
     * after one fails, and an empty list yields true.
     */
    fun hasAllPermissions(context: Context, vararg permissions: String): Boolean {
        var hasAllPermissions = true
        for (perm in permissions) {
            val hasPerm = hasPermission(context, perm)
            hasAllPermissions = hasAllPermissions and hasPerm
        }
        return hasAllPermissions
    }

    /**
     * With nothing focused, a new unattached View is used so the call still has a view to take a
     * window token from.
     */
    fun hideKeyboard(activity: Activity) {
        val imm = activity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        var view = activity.currentFocus
        if (view == null) {
            view = View(activity)
        }
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @SuppressLint("SetTextI18n")
    fun setupVolumeControl() {
        try {
            val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
            volumeSeekBar!!.max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            volumeSeekBar!!.progress = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            val percent =
                (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / audioManager.getStreamMaxVolume(
                    AudioManager.STREAM_MUSIC
                )).toString()
            percentageView!!.text = "$percent%"
            // The listener is attached after progress is set, so that first assignment never
            // reaches setStreamVolume.
            volumeSeekBar.setOnSeekBarChangeListener(VolumeChangeListener(audioManager, this))
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
    }

    /**
     * Writes each progress change, from the user or from code, to the music stream with no flags.
     * It then reads the stream volume back, so the percentage shows the level the system applied.
     */
    class VolumeChangeListener(
        private val audioManager: AudioManager,
        private val tune: Activity_RingtoneTune
    ) : SeekBar.OnSeekBarChangeListener {
        @SuppressLint("SetTextI18n")
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            val percent: String
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0)
            percent =
                (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / audioManager.getStreamMaxVolume(
                    AudioManager.STREAM_MUSIC
                )).toString()
            tune.percentageView!!.text = "$percent%"
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}
        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    }

    /**
     * Default layout id handed to BaseActivity; onCreate still calls setContentView itself and may
     * pick the manufacturer-specific layout.
     */
    override fun getLayoutResId(): Int {
        return R.layout.grwinft_activity_ringtone_tune
    }

    /**
     * Speech is stopped before finishing; the app-bar back button also routes here.
     */
    override fun onBackPressed() {
        if (tts.isSpeaking) {
            tts.stop()
        }
        finish()
    }

    @SuppressLint("WrongViewCast", "MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets up the transparent status bar before the content view is set.
        setTransparentStatusBar()
        // When Build.MANUFACTURER equals this exact string, a separate layout is used;
        // showSaveDialog makes the same check for its dialog layout.
        if (Build.MANUFACTURER.equals("10or")) {
            setContentView(R.layout.grwinft_activity_ringtone_tune_10or)
        } else {
            setContentView(R.layout.grwinft_activity_ringtone_tune)
        }
        dialog = Dialog(this, R.style.Theme_D1NoTitleDim)
        nameView = findViewById<TextView>(R.id.name)
        nameView?.isFocusable = true
        nameView?.isCursorVisible = true
        // The name field gets focus at start so it is ready for typing.
        nameView?.requestFocus()
        playTextView = findViewById<TextView>(R.id.text_play)
        prefixView = findViewById<TextView>(R.id.prefix)
        postfixView = findViewById<TextView>(R.id.postfix)
        backButton = findViewById<ImageView>(R.id.back)
        val postDown = findViewById<ImageView>(R.id.postDown)
        adBannerLayout = findViewById(R.id.ad_banner)
        playButton = findViewById<ImageView>(R.id.play)
        saveButton = findViewById<ImageView>(R.id.save)
        percentageView = findViewById<TextView>(R.id.percentage)
        creationButton = findViewById<ImageView>(R.id.creation)
        volumeSeekBar = findViewById<SeekBar>(R.id.volumeSeekbar)
        findViewById<ConstraintLayout>(R.id.appbar)
        prefixLayout = findViewById(R.id.prifixLay)
        postfixLayout = findViewById(R.id.postLay)
        val preDown = findViewById<ImageView>(R.id.preDown)
        // Starts loading an interstitial now, which showSaveDialog later looks for; getInstance
        // must not return null here.
        val adManager = InterstitialAdManager.getInstance()!!
        adManager.loadInterstitial(this)
        val connectionLiveData = ConnectionLiveData(this)
        // Each connectivity change decides the banner again. It loads only when online and the
        // subscribed preference is false, and is hidden in every other case.
        connectionLiveData.observe(this) { isInternetAvailable ->
            isConnected = isInternetAvailable
            if (isInternetAvailable) {
                if (!SubscriptionChecker.getBoolean(this@Activity_RingtoneTune, "subscribed", false)) {
                    // After 100 ms isConnected is read again, and the observer keeps it current,
                    // so a connection lost in that gap hides the banner instead of starting a
                    // load.
                    Handler(Looper.myLooper()!!).postDelayed({
                        if (isConnected) {
                            // Only status 1 from the loader shows the banner; any other status
                            // hides it.
                            NativeAdLoader.loadNativeAd(this@Activity_RingtoneTune, false, adBannerLayout) { status ->
                                when (status) {
                                    1 -> adBannerLayout.visibility = View.VISIBLE
                                    else -> adBannerLayout.visibility = View.GONE
                                }
                            }
                        } else {
                            adBannerLayout.visibility = View.GONE
                        }
                    }, 100)
                } else {
                    adBannerLayout.visibility = View.GONE
                }
            } else {
                adBannerLayout.visibility = View.GONE
            }
        }
        progressDialog = ProgressDialog(this)
        progressDialog.setMessage("Saving Ringtone...")
        setupVolumeControl()
        // Replaces this activity's intent with one aimed at Activity_Ringtone. RingtoneSaveTask
        // puts the path extras on it and finishSaving launches it.
        intent = Intent(this, Activity_Ringtone::class.java)
        // Once the engine reports anything but ERROR, it is set to US English at normal rate and
        // pitch. If init fails, those settings are skipped.
        tts = TextToSpeech(
            applicationContext
        ) { i ->
            if (i != TextToSpeech.ERROR) {
                tts.language = Locale.US
                tts.setSpeechRate(1.0f)
                tts.setPitch(1.0f)
                val random = Random()
                val utteranceId = "" + (random.nextInt() % 9999999)
                val hashMap = HashMap<String, String>()
                hashMap[TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID] = utteranceId
            }
        }
        // Prefix, postfix and back ignore taps within 2000 ms of the last tap on any button.
        prefixLayout.setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
                return@setOnClickListener
            }
            lastClickTime=SystemClock.elapsedRealtime()
            showPrefixDialog()
        }
        postfixLayout.setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
                return@setOnClickListener
            }
            lastClickTime = SystemClock.elapsedRealtime()
            showPostfixDialog()
        }
        backButton!!.setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
                return@setOnClickListener
            }
            lastClickTime = SystemClock.elapsedRealtime()
            onBackPressed()
        }
        val handler = Handler()
        // Toggles speech. While speaking it stops and resets the button; otherwise it speaks
        // prefix, name and postfix joined by spaces. Example: prefix "Hey", postfix "None" and
        // name N speak "Hey N" followed by two spaces. QUEUE_FLUSH drops anything still queued.
        playButton.setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                return@setOnClickListener
            }
            lastClickTime = SystemClock.elapsedRealtime()
            prefixText = prefixView.getText().toString()
            // In both option arrays only the "None" entry contains this word, so this matches the
            // no-selection choice, which is then spoken as a blank.
            if (prefixText!!.contains("None")) {
                prefixText = " "
            }
            postfixText = postfixView.getText().toString()
            if (postfixText!!.contains("None")) {
                postfixText = " "
            }
            val name = nameView!!.getText().toString()
            if (tts.isSpeaking) {
                tts.stop()
                playTextView?.setText("Play")
                playButton.setImageResource(R.drawable.ringtone_play_btn)
            } else {
                // The name is only required when starting speech; stopping works with an empty
                // field.
                if (name.isEmpty()) {
                    ToastUtil.makeText(this, "Please Enter the Name", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                tts.speak(
                    prefixText + " " + nameView!!.getText() + " " + postfixText,
                    TextToSpeech.QUEUE_FLUSH,
                    null
                )
                playTextView?.setText("Pause")
                playButton.setImageResource(R.drawable.ringtone_pause_btn)
                val playHandler = Handler()
                // Polls the engine and resets the play button once speech has ended. The first
                // check waits 200 ms, as speak() returns before the engine reports speaking.
                playHandler.postDelayed(object : Runnable {
                    override fun run() {
                        if (!tts.isSpeaking) {
                            tts.stop()
                            playTextView?.setText("Play")
                            playButton.setImageResource(R.drawable.ringtone_play_btn)
                            return
                        }
                        // The check repeats every 200 ms on the main looper while speech lasts.
                        playHandler.postDelayed(this, 200)
                    }
                }, 200)
            }
        }
        // When either storage permission is missing, the keyboard is hidden and both are requested
        // with code 201. Nothing is saved on that tap, so saving needs another tap after the
        // grant.
        saveButton.setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return@setOnClickListener
            }
            lastClickTime = SystemClock.elapsedRealtime()
            if (!hasAllPermissions(
                    this,
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                )
            ) {
                hideKeyboard(this)
                requestStoragePermissions()
            } else {
                // Play stays disabled until disablePlayRunnable runs 2000 ms later, even if the
                // checks below then reject the save.
                playButton.setEnabled(false)

                handler.postDelayed(disablePlayRunnable,2000)
                nameView!!.getText().toString()
                prefixText = prefixView.getText().toString()
                postfixText = postfixView.getText().toString()
                // Saving is refused only when both prefix and postfix are "None"; either one is
                // enough. The name check comes second, so with neither phrase and no name the
                // prefix message is shown.
                if (prefixText!!.contains("None") && postfixText!!.contains("None")) {
                    ToastUtil.makeText(
                        this,
                        "Please Select Prefix & Postfix",
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (nameView!!.text.toString().isEmpty()) {
                    ToastUtil.makeText(this, "Please Enter the Name", Toast.LENGTH_SHORT).show()
                } else {
                    // Speech is stopped before the confirmation dialog, so playback does not run
                    // on into the save.
                    if (tts.isSpeaking) {
                        tts.stop()
                        playButton.setImageResource(R.drawable.ringtone_play_btn)
                    }
                    showSaveDialog()
                }
            }
        }
        // Opens the creations list with key "ringtone"; SINGLE_TOP reuses that screen if it is
        // already on top.
        creationButton.setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return@setOnClickListener
            }
            lastClickTime = SystemClock.elapsedRealtime()
            val intent = Intent(this, Activity_Creation_List::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            intent.putExtra("key", "ringtone")
            startActivity(intent)
        }
    }


    /**
     * Leaving the screen stops speech and closes the save dialog; the local picker dialogs are not
     * closed here.
     */
    override fun onPause() {
        super.onPause()
        if (tts.isSpeaking) {
            tts.stop()
        }
        if (dialog.isShowing()) {
            dialog.dismiss()
        }
    }

    /**
     * After shutdown the engine is released and tts must not be used again.
     */
    override fun onDestroy() {
        super.onDestroy()
        tts.shutdown()
    }

    /**
     * Only code 201 from requestStoragePermissions is handled here; other codes go to the
     * superclass. When all results are granted nothing happens, and the user taps save again.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == 201) {
            if (grantResults.any { it != PackageManager.PERMISSION_GRANTED }) {
                // When the system will not show its own prompt for write storage, such as after
                // the user chose not to be asked again, a dialog offers the app's settings page
                // instead.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        this@Activity_RingtoneTune,
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                    )
                ) {
                    val alertDialogBuilder =
                        AlertDialog.Builder(this@Activity_RingtoneTune)
                    alertDialogBuilder.setTitle("Permission Required")
                    alertDialogBuilder.setMessage("Storage Permission are required.")
                    alertDialogBuilder.setPositiveButton("Allow Permission") { dialog, i ->
                        dialog.dismiss()
                        MyAppClass.setSuppressAds(true)
                        // Opens this app's details page in system settings, where storage can be
                        // granted by hand. NO_HISTORY and EXCLUDE_FROM_RECENTS keep that screen
                        // out of the back stack and the recents list.
                        val intent = Intent()
                        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                        intent.addCategory("android.intent.category.DEFAULT")
                        intent.data = Uri.parse("package:" + this@Activity_RingtoneTune.packageName)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                        this@Activity_RingtoneTune.startActivity(intent)
                    }
                    alertDialogBuilder.setNegativeButton(
                        "Deny"
                    ) { dialog, i -> dialog.dismiss() }
                    alertDialogBuilder.create().show()
                    return
                }
                return
            }
            return
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Entries with \n keep that line break both in postfixView and in the text passed to the
     * engine.
     */
    private val postfixOptions =
        arrayOf(
            "None",
            "Your Phone is ringing,\nplease answer the phone",
            "please answer the phone",
            "Your Phone is ringing",
            "Please pice up call",
            "Someone is calling you,\ntake your phone",
            "Please receive your call",
            "Please check your phone,\nCall is receiving",
            "Your phone is ringing please take a look"
        )

    /**
     * Shows the shared picker layout full screen on a transparent window, retitled and filled from
     * postfixOptions. Picking an item writes it into postfixView and closes the dialog; taps
     * outside do not close it. The window size is set after show().
     */
    @SuppressLint("SetTextI18n")
    fun showPostfixDialog() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.prefix_dialog_layout)

        val rclv = dialog.findViewById<RecyclerView>(R.id.rclv)
        val title = dialog.findViewById<TextView>(R.id.text_text)
        val back = dialog.findViewById<ImageView>(R.id.imageView4)

        dialog.show()
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(false)

        // Screen size is loaded before setViewSize sizes the background view.
        WindowUtils.loadScreenSize(this)
        val bg = dialog.findViewById<View>(R.id.bg)
        WindowUtils.setViewSize(bg, 808, 1150, true)

        // The gradient runs from the origin to the measured text width and the text size, and
        // MIRROR reflects it beyond that box.
        val textWidth = title.paint.measureText(title.text.toString())
        val shader: Shader = LinearGradient(
            0f, 0f, textWidth, title.textSize,
            intArrayOf(
                Color.parseColor("#FF00D092"),
                Color.parseColor("#FF00C6D2")
            ),
            null, Shader.TileMode.MIRROR
        )
        title.paint.shader = shader
        title.text = "Select Postfix"
        rclv.layoutManager = LinearLayoutManager(this)
        rclv.adapter = PrefixAdapter(this, postfixOptions) { selectedItem ->
            postfixView.text = selectedItem
            dialog.dismiss()
        }

        back.setOnClickListener { dialog.dismiss() }
    }

    /**
     * Requests both storage permissions with code 201, which onRequestPermissionsResult matches.
     * Below API 23 nothing is requested, as those permissions are granted at install there.
     */
    fun requestStoragePermissions() {
        if (Build.VERSION.SDK_INT >= 23) {
            requestPermissions(
                arrayOf(
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                ), 201
            )
        }
    }

    /**
     * "None" stands first and means no prefix; play and save detect it with contains("None").
     */
    private val prefixOptions =
        arrayOf(
            "None",
            "Hey",
            "Hi",
            "Mister",
            "Miss",
            "Doctor",
            "Dear",
            "Excuse me",
            "Officer",
            "Detective",
            "Cornel",
            "Chief",
            "What's up"
        )

    /**
     * Same picker as showPostfixDialog, but the view is inflated here and the background is sized
     * before show(). Picking writes into prefixView.
     */
    @SuppressLint("SetTextI18n", "MissingInflatedId")
    fun showPrefixDialog() {
        val dialog = Dialog(this)
        val dialogView = LayoutInflater.from(this).inflate(R.layout.prefix_dialog_layout, null)
        dialog.setContentView(dialogView)
        val rclv = dialogView.findViewById<RecyclerView>(R.id.rclv)
        val textView = dialogView.findViewById<TextView>(R.id.text_text)
        val back = dialogView.findViewById<ImageView>(R.id.imageView4)
        val bg = dialog.findViewById<View>(R.id.bg)
        WindowUtils.loadScreenSize(this)
        WindowUtils.setViewSize(bg, 808, 1150, true)
        val paint: Paint = textView.paint
        val width: Float = paint.measureText(textView.text.toString())
        val textShader: Shader = LinearGradient(
            0f, 0f, width, textView.textSize,
            intArrayOf(
                Color.parseColor("#FF00D092"),
                Color.parseColor("#FF00C6D2")
            ),
            null, Shader.TileMode.MIRROR
        )
        textView.paint.setShader(textShader)
        dialog.show()

        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))  // Set background to transparent
        dialog.setCanceledOnTouchOutside(false)  // Disable dismissing when touching outside the dialog

        rclv.layoutManager = LinearLayoutManager(this)
        val adapter = PrefixAdapter(this, prefixOptions) { selectedText ->
            prefixView.text = selectedText
            dialog.dismiss()
        }
        rclv.adapter = adapter

        back.setOnClickListener { dialog.dismiss() }
    }


    /**
     * Sets or clears the given bits in the window's layout flags, keeps all other bits, and
     * reapplies the attributes. Example: flags 0x10 with bits 0x04 on gives 0x14; turning them off
     * on 0x14 gives 0x10.
     */
    fun setWindowFlag(bits: Int, on: Boolean) {
        val win = window
        val winParams = win.attributes
        if (on) {
            winParams.flags = winParams.flags or bits
        } else {
            winParams.flags = winParams.flags and bits.inv()
        }
        win.attributes = winParams
    }

    /**
     * Writes the phrase to an mp3 in the "Name Ringtone" music folder off the main thread.
     * Starting 5500 ms after doInBackground returns, it dismisses the progress dialog and hands
     * the path to Activity_Ringtone.
     */
    inner class RingtoneSaveTask : AsyncTask<Any?, Any?, Any>() {
        override fun doInBackground(vararg p0: Any?): Any? {
            val prefix = prefixView.getText().toString()
            val prefixPart = if (prefix.contains("None")) " " else prefix
            val postfix = postfixView.getText().toString()
            val postfixPart = if (!postfix.contains("None")) postfix else " "
            // Spaces are removed from the name for both the file name and the spoken text, while
            // the play button speaks the name as typed.
            val name = nameView!!.getText().toString().replace(" ", "")
            val speech = prefixPart + " " + name + " " + postfixPart
            val hashMap = HashMap<String, String>()
            // The file name is the name, then the current millisecond time, then "tone". Example:
            // name "Ab" at time 1000 gives <dir>/Ab1000tone.mp3, so repeat saves of one name get
            // different files.
            ringtonePath = MusicFileUtils.createMusicDir("Name Ringtone") + "/" + name +
                    System.currentTimeMillis() + "tone" + ".mp3"
            // The spoken text itself serves as the utterance id.
            hashMap.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, speech)
            // synthesizeToFile only queues the request and returns, so the file may still be
            // written after doInBackground ends. onPostExecute waits 5500 ms before the file is
            // scanned and opened.
            tts!!.synthesizeToFile(speech, hashMap, ringtonePath)
            // Extras go on the activity's own intent, set in onCreate, which finishSaving
            // launches.
            intent.putExtra("path", ringtonePath)
            intent.putExtra("text1", "Ringtone_Tune")
            return null
        }

        /**
         * Closes the save dialog, asks the media scanner to index the new file, and starts
         * Activity_Ringtone with the path and source extras. SINGLE_TOP is set on that same
         * activity intent.
         */
        fun finishSaving() {
            dialog.dismiss()
            MediaScannerConnection.scanFile(
                this@Activity_RingtoneTune,
                arrayOf(ringtonePath),
                null,
                null
            )
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            this@Activity_RingtoneTune.startActivity(this@Activity_RingtoneTune.intent)
        }

        /**
         * Runs on the main thread before doInBackground, so the progress dialog is up throughout
         * synthesis.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            progressDialog.show()
        }

        override fun onPostExecute(obj: Any?) {
            super.onPostExecute(obj)
            // Marks a completed save before the delayed hand-off below.
            isSaved = true
            Handler().postDelayed({
                if (progressDialog!!.isShowing) {
                    progressDialog!!.dismiss()
                }
                finishSaving()
            }, 5500)
        }
    }


    /**
     * Fills the shared dialog with a confirmation layout; confirm starts RingtoneSaveTask and
     * closes the dialog. Unsubscribed users see the interstitial first when one is loaded, and
     * either of its first two callbacks starts the save; the third does nothing.
     */
    fun showSaveDialog() {
        val dialogView: View = if (Build.MANUFACTURER.equals("10or")) {
            LayoutInflater.from(this).inflate(R.layout.saving_ringtone_dialog_10ore, null)
        } else {
            LayoutInflater.from(this).inflate(R.layout.saving_ringtone_dialog, null)
        }

        dialog.setContentView(dialogView)

        val saveRing = dialogView.findViewById<TextView>(R.id.save_ring)
        val cancel = dialogView.findViewById<TextView>(R.id.cancel_btn)

        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // Unlike the pickers, a tap outside cancels this dialog.
        dialog.setCanceledOnTouchOutside(true)

        WindowUtils.loadScreenSize(this)

        saveRing.setOnClickListener {
            Log.d(getClassName(), "showDialog: onSave click")

            if (!SubscriptionChecker.getBoolean(this@Activity_RingtoneTune, "subscribed", false)) {
                if (InterstitialAdManager.getInterstitial() != null) {
                    val adManager = InterstitialAdManager.getInstance()!!

                    adManager.showInterstitial(
                        this,
                        {
                            RingtoneSaveTask().execute()
                            dialog.dismiss()
                        },
                        {
                            RingtoneSaveTask().execute()
                            dialog.dismiss()
                        },
                        {}
                    )
                } else {
                    RingtoneSaveTask().execute()
                    dialog.dismiss()
                }
            } else {
                RingtoneSaveTask().execute()
                dialog.dismiss()
            }
        }

        cancel.setOnClickListener { dialog.dismiss() }

        dialog.show()
    }


    /**
     * On API 19–20 the status bar is made translucent by a window flag. From API 19 the layout
     * extends under the status bar. From API 21 that flag is cleared and the status bar color is
     * set transparent instead.
     */
    fun setTransparentStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
            window.statusBarColor = Color.TRANSPARENT
        }
    }

}
