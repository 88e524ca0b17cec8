/*
 * Plays the one audio file named by the "path" intent extra and lets the user share it or make it
 * the device's default ringtone. onCreate reads the path, shows the file name without its
 * extension and prepares a MediaPlayer. It then starts a 10 ms polling runnable that copies
 * playback state onto the play button, its label and a circular seek bar, while drags on the seek
 * bar seek the player. The set button pauses playback and opens a confirmation dialog, whose
 * confirm button writes the file into MediaStore and makes it the default ringtone once
 * write-settings access is granted. Set and share clicks share one two-second debounce through
 * lastClickTime, and onPause, onDestroy and the poll all act on the same player.
 */
package cynevex.sound.effects.musicmixplayer.Activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ContentValues
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider

import com.example.basemodule.base.BaseActivity

import cynevex.sound.effects.musicmixplayer.MyAppClass
import cynevex.sound.effects.musicmixplayer.R

import app.util.DownloaderSettings
import app.util.WindowUtils

import app.toast.ToastUtil

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.OutputStream

import me.tankery.lib.circularseekbar.CircularSeekBar

class Activity_Ringtone : BaseActivity() {
    /**
     * Elapsed-realtime of the last accepted set or share click; both handlers drop clicks within
     * 2000 ms of it, so a click at 5000 ms after one accepted at 3500 ms is ignored.
     */
    var lastClickTime: Long = 0

    /**
     * Created once in onCreate; showSetRingtoneDialog inflates fresh content into it on every
     * opening.
     */
    private lateinit var ringtoneDialog: Dialog

    /**
     * Created before preparation is attempted, so onPause and onDestroy can still use it when
     * preparing the file fails.
     */
    private lateinit var mp: MediaPlayer
    private lateinit var name: TextView
    private lateinit var text_play: TextView
    private lateinit var backLay: RelativeLayout
    private lateinit var set: ImageView
    private lateinit var share: ImageView
    private lateinit var play: ImageView
    private lateinit var playSeekbar: CircularSeekBar
    private lateinit var handle: Handler

    private var sharePending = false
    /**
     * Set by the set button; onPause dismisses the ringtone dialog while it is true.
     */
    private var ringtoneSetPending = false
    private var filePath: String? = null

    override fun getLayoutResId(): Int? {
        return R.layout.grwinft_activity_ringtone
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before setContentView, so the window flags and status bar colour are in place when
        // the layout is attached.
        setTransparentStatusBar()
        setContentView(R.layout.grwinft_activity_ringtone)
        DownloaderSettings(this)

        name = findViewById(R.id.name)
        val textName2 = findViewById<TextView>(R.id.name023)
        text_play = findViewById(R.id.text_play)
        backLay = findViewById(R.id.backLay)
        playSeekbar = findViewById(R.id.playSeekbar1)
        set = findViewById(R.id.set)
        share = findViewById(R.id.share)
        play = findViewById(R.id.play)
        val appBarLayout = findViewById<RelativeLayout>(R.id.appbar)
        val back = findViewById<ImageView>(R.id.back)
        val img = findViewById<ImageView>(R.id.img)
        ringtoneDialog = Dialog(this, R.style.DialogTheme)

        // The no-argument Handler uses the looper of the thread running onCreate, so the poll
        // below runs on the UI thread and may touch views directly.
        handle = Handler()

        // Setting the title or song name to the UI accordingly
        filePath = intent.getStringExtra("path")
        var songName: String? = null
        if (filePath != null) {
            val songFile = File(filePath)
            songName = songFile.name
        }
        // Strips only the last extension: "tone.mp3" becomes "tone" and "a.b.mp3" becomes "a.b",
        // while ".tone" (dot at index 0) is kept whole.
        if (songName != null && songName.indexOf(".") > 0){
            songName = songName.substring(0, songName.lastIndexOf("."))
        }
        name.text = songName

        backLay.setOnClickListener { v -> onBackClick(this@Activity_Ringtone, v) }

        mp = MediaPlayer()
        set.setOnClickListener { onSetClick(this@Activity_Ringtone, it) }

        share.setOnClickListener { onShareClick(this@Activity_Ringtone, it) }

        try {
            mp.setDataSource(filePath)
            mp.prepare()
        } catch (e: IOException) {
            // A file that cannot be read or prepared leaves play, the poll and the seek bar unset.
            e.printStackTrace()
            return
        }

        // The play listener is attached only after a successful prepare, so start is never called
        // on an unprepared player.
        play.setOnClickListener { onPlayClick(this@Activity_Ringtone, it) }

        // Polls the player every 10 ms for the whole life of the screen and always reschedules
        // itself until onDestroy removes it, keeping the play button, its label and the seek bar
        // in step with playback.
        handle.post(object : Runnable {
            override fun run() {
                val currentPosition = mp.currentPosition
                // At or past the end the seek bar is put back to 0 and the button shows Play, so
                // the next tap restarts the track from where the player stopped.
                if (currentPosition >= mp.duration) {
                    Log.d(
                        "TAG",
                        "run: currentPosition - " + currentPosition + " duration - " + mp.duration
                    )
                    playSeekbar.setProgress(0f)
                    play.setImageResource(R.drawable.ringtone_play_btn)
                    text_play.text = "Play"
                } else {
                    if (mp.isPlaying) {
                        play.setImageResource(R.drawable.ringtone_pause_btn)
                        text_play.text = "Pause"
                    } else {
                        play.setImageResource(R.drawable.ringtone_play_btn)
                        text_play.text = "Play"
                    }
                    playSeekbar.setProgress(mp.currentPosition.toFloat())
                }
                handle.postDelayed(this, 10)
            }
        })


        // Maximum and progress are both in milliseconds: for a 30000 ms track, a progress of 15000
        // draws the arc half full.
        playSeekbar.setMax(mp.getDuration().toFloat())

        playSeekbar.setOnSeekBarChangeListener(object : CircularSeekBar.OnCircularSeekBarChangeListener {
            override fun onStopTrackingTouch(circularSeekBar: CircularSeekBar) {
            }

            override fun onStartTrackingTouch(circularSeekBar: CircularSeekBar) {
            }

            override fun onProgressChanged(circularSeekBar: CircularSeekBar, progress: Float, fromUser: Boolean) {
                // Only user drags seek; the poll's own setProgress calls arrive with fromUser
                // false and would otherwise seek the player back every 10 ms.
                if (fromUser) {
                    mp.seekTo(progress.toInt())
                }
            }
        })


    }

    fun onBackClick(activity: Activity_Ringtone, view: View) {
        activity.onBackPressed()
    }

    fun onSetClick(activity: Activity_Ringtone, view: View) {
        if (SystemClock.elapsedRealtime() - activity.lastClickTime < 2000)
            return


        // Playback stops while the dialog is shown; the poll then switches the button to Play.
        if (activity.mp.isPlaying) activity.mp.pause()


        activity.ringtoneSetPending = true
        activity.lastClickTime = SystemClock.elapsedRealtime()

        //Show the dialog that confirms setting the ringtone
        activity.showSetRingtoneDialog()
    }

    fun onShareClick(activity: Activity_Ringtone, view: View) {
        activity.sharePending = true

        if (SystemClock.elapsedRealtime() - activity.lastClickTime < 2000)
            return


            activity.lastClickTime = SystemClock.elapsedRealtime()
            MyAppClass.setSuppressAds(true)

        // The file is exposed as a content URI whose FileProvider authority is the package name;
        // with no path, EXTRA_STREAM is put as null.
        val uri: Uri? = if (activity.filePath != null) {
            val song = File(activity.filePath!!)
            FileProvider.getUriForFile(
                activity,
                activity.packageName,
                song
            )
        } else {
            null
        }

        val s = Intent(Intent.ACTION_SEND)
        s.setType("audio/*")
        s.putExtra(Intent.EXTRA_STREAM, uri)
        s.putExtra(Intent.EXTRA_SUBJECT, "Ringtone")
        activity.startActivity(Intent.createChooser(s, "Share Ringtone with"))
    }

    /**
     * Only the player state changes here; the poll updates the icon and label within 10 ms.
     */
    fun onPlayClick(activity: Activity_Ringtone, view: View) {
        if (activity.mp.isPlaying)
            activity.mp.pause()
        else
            activity.mp.start()
    }

    /**
     * Without permission, the settings screen is opened instead; that pauses this activity, and
     * onPause dismisses the dialog because ringtoneSetPending is already true, so the user must
     * tap set again after returning.
     */
    fun onSetRingtoneConfirm(activity: Activity_Ringtone, view: View) {
        if (activity.hasWriteSettingsPermission()) {
            activity.setRingtone(File(activity.filePath!!))
            activity.ringtoneDialog.dismiss()
        } else {
            activity.requestWriteSettings()
        }
    }

    fun onDialogCancel(activity: Activity_Ringtone, view: View) {
        activity.ringtoneDialog.dismiss()
    }

    private fun requestWriteSettings() {
        val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
        // The "package:" URI opens the write-settings page for this app's own entry.
        intent.data = Uri.parse("package:" + packageName)
        startActivity(intent)
    }




    /**
     * Read-modify-write of the window attributes: with flags 0b0110 and bits 0b0100 turned off,
     * the result is 0b0010; other flags are kept.
     */
    private fun setWindowFlag(bits: Int, on: Boolean) {
        val win = window
        val winParams = win.attributes
        if (on) {
            winParams.flags = winParams.flags or bits
        } else {
            winParams.flags = winParams.flags and bits.inv()
        }
        win.attributes = winParams
    }

    //Show the dialog that confirms setting the ringtone
    private fun showSetRingtoneDialog() {
        var dialogView: View? = null
        var layoutInflater: LayoutInflater? = null
        // Only this exact manufacturer string gets the alternate layout; both layouts must contain
        // set_ring and cancel_btn.
        if (Build.MANUFACTURER == "10or") {
            layoutInflater = LayoutInflater.from(this@Activity_Ringtone)
            dialogView =
                layoutInflater.inflate(R.layout.set_ringtone_dialog_10ore, null)
        } else {
            layoutInflater = LayoutInflater.from(this@Activity_Ringtone)
            dialogView = layoutInflater.inflate(R.layout.set_ringtone_dialog, null)
        }

        ringtoneDialog.setContentView(dialogView)

        val dialogSetBtn = dialogView!!.findViewById<TextView>(R.id.set_ring)
        val dialogCancelBtn = dialogView.findViewById<TextView>(R.id.cancel_btn)
        val dialogWindow = ringtoneDialog!!.window
        // The dialog window is stretched to the whole screen; setting the layout after
        // setContentView keeps the theme from shrinking it to its content.
        dialogWindow!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        ringtoneDialog.setCanceledOnTouchOutside(true)

        WindowUtils.loadScreenSize(this@Activity_Ringtone)

        dialogSetBtn!!.setOnClickListener { v ->
            onSetRingtoneConfirm(
                this@Activity_Ringtone,
                v
            )
        }
        dialogCancelBtn!!.setOnClickListener { v -> onDialogCancel(this@Activity_Ringtone, v) }

        ringtoneDialog!!.show()
    }

    /**
     * API 19 and 20 get the translucent-status flag. From 19 up, content is laid out beneath the
     * status bar. From 21 up, the translucent flag is cleared again and the bar is coloured
     * transparent instead.
     */
    private fun setTransparentStatusBar() {
        val sdkVersion = Build.VERSION.SDK_INT
        if (sdkVersion >= 19 && sdkVersion < 21) {
            setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true)
        }
        if (sdkVersion >= 19) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
            window.statusBarColor = Color.TRANSPARENT
        }
    }


    public override fun onDestroy() {
        super.onDestroy()

        // The poll is removed before release, since its next run would otherwise query
        // currentPosition on a released player.
        handle.removeCallbacksAndMessages(null)
        if (mp!!.isPlaying) mp.stop()
        mp.release()
    }

    public override fun onPause() {
        super.onPause()

        // The dialog is closed whenever the screen leaves the foreground after the set button was
        // used, including the trip to the write-settings page.
        if (ringtoneSetPending) ringtoneDialog!!.dismiss()

        if (mp!!.isPlaying) {
            mp.pause()
        }
    }


    public override fun onResume() {
        super.onResume()

    }


    /**
     * On Android Q and later, a new MediaStore audio row is inserted and the file's bytes are
     * copied into it through the resolver. On older versions, a row is inserted that points at the
     * existing file through its DATA path. Either way, the new row's URI becomes the default
     * ringtone.
     */
    private fun setRingtone(file: File) {
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.TITLE, file.name)
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg")
        values.put(MediaStore.MediaColumns.SIZE, file.length())
        values.put(MediaStore.Audio.Media.ARTIST, getString(R.string.app_name))
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val uri =
                contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)
            try {
                var fos: OutputStream? = contentResolver.openOutputStream(uri!!)
                // The whole file is read into one array of file.length() bytes and written with a
                // single call.
                val size = file.length().toInt()
                val bytes = ByteArray(size)
                try {
                    val buf = BufferedInputStream(FileInputStream(file))
                    buf.read(bytes, 0, bytes.size)
                    buf.close()
                    fos!!.write(bytes)
                    fos.close()
                    fos.flush()
                } catch (e: IOException) {
                    fos?.close()
                    throw e
                }
                fos?.close()
            } catch (e: Exception) {
                // The entry could not be made or filled: it is removed, and the default ringtone
                // is left as it was.
                if (uri != null) contentResolver.delete(uri, null, null)
                ToastUtil.makeText(this, "Ringtone could not be set", Toast.LENGTH_SHORT).show()
                return
            } catch (t: Throwable) {
                t.addSuppressed(t)
            }
            // Reached only after the copy finished without an Exception, so the default points at
            // a filled entry.
            RingtoneManager.setActualDefaultRingtoneUri(
                applicationContext,
                RingtoneManager.TYPE_RINGTONE,
                uri
            )
            ToastUtil.makeText(this, "Ringtone Set Successfully", Toast.LENGTH_SHORT).show()
        } else {
            values.put(MediaStore.MediaColumns.DATA, file.absolutePath)
            val uri = MediaStore.Audio.Media.getContentUriForPath(file.absolutePath)
            // Any existing row with the same DATA path is removed first, so setting the same file
            // again does not leave duplicate MediaStore entries.
            contentResolver.delete(
                uri!!,
                MediaStore.MediaColumns.DATA + "=?",
                arrayOf(file.absolutePath)
            )
            // The insert's returned URI, not the table URI, is what becomes the default ringtone.
            val newUri = contentResolver.insert(uri, values)
            RingtoneManager.setActualDefaultRingtoneUri(
                applicationContext,
                RingtoneManager.TYPE_RINGTONE,
                newUri
            )

            ToastUtil.makeText(this, "Ringtone Set Successfully", Toast.LENGTH_SHORT).show()
        }

    }

    fun hasWriteSettingsPermission(): Boolean {
        // Below Android M, write-settings access is granted at install, and
        // Settings.System.canWrite does not exist, so no check is made.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true
        }

        val result = Settings.System.canWrite(this);

        Log.d("TAG", "Can Write Settings: " + result);
        return result;
    }

    /**
     * Gives other code access to the same player the poll and buttons drive; it must not be used
     * before onCreate has assigned it.
     */
    fun getMp(): MediaPlayer {
        return mp;
    }
}
