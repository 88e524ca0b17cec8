/*
 * Shows the saved media files of one creation folder, chosen by the "key" intent extra, and opens
 * a tapped file in Activity_Ringtone. onCreate styles the status bar, binds views, fills the
 * shared companion list tracks from the matching folder, then shows either the empty-state layout
 * or a CreationAdapter over that same list. onActivityResult appends to that list and notifies the
 * adapter, and the MediaPlayer field is released on back or destroy. The back button is debounced
 * so quick repeat taps are dropped.
 */
package cynevex.sound.effects.musicmixplayer.Activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import android.os.SystemClock
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.basemodule.base.BaseActivity

import cynevex.sound.effects.musicmixplayer.R

import app.adapter.CreationAdapter
import app.model.CreationModel
import app.util.MusicFileUtils

import java.io.File

class Activity_Creation_List : BaseActivity() {

    private var titleText: TextView? = null
    lateinit var creationRclv: RecyclerView
    private var noDataLayout: ConstraintLayout? = null
    private var backButton: ImageView? = null

    private var adapter: CreationAdapter? = null
    private var dialog: BottomSheetDialog? = null
    private var player: MediaPlayer? = null
    private var file: File? = null
    private var selectedIndex = 0

    private var lastClickTime: Long = 0

    companion object {
        /**
         * Lives in the companion, so one list is shared by every instance of this activity and
         * keeps its contents between launches while the process lives.
         */
        var tracks: ArrayList<CreationModel>? = null
    }

    override fun getLayoutResId(): Int? {
        return R.layout.grwinft_activity_creation_list
    }

    /**
     * Only resultCode 0 adds a row: the absolute path of file goes to the end of tracks, the
     * adapter gets an insert notice at selectedIndex, and the bottom sheet closes; file, adapter
     * and dialog must all be set by then or the !! calls throw.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 0) {
            tracks!!.add(CreationModel(file!!.absolutePath, false))
            adapter!!.notifyItemInserted(selectedIndex)
            dialog!!.dismiss()
        }
    }

    /**
     * The player is nulled after release so onDestroy, which runs the same check, does not release
     * it a second time.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (player != null) {
            player!!.release()
            player = null
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        applyStatusBarStyle()

        setContentView(R.layout.grwinft_activity_creation_list)

        titleText = findViewById(R.id.creationText)
        creationRclv = findViewById(R.id.creationRclv)
        noDataLayout = findViewById(R.id.noDataImg)
        val appbar: ConstraintLayout? = findViewById(R.id.appbar)
        backButton = findViewById(R.id.back)

        dialog = BottomSheetDialog(this)

        // A missing or unmatched key sets neither the title nor tracks, so the list keeps whatever
        // the companion held before.
        when (intent.getStringExtra("key")) {
            "ringtone" -> {
                titleText!!.text = "Ringtone Creation"
                tracks = MusicFileUtils.listMediaFiles(MusicFileUtils.createMusicDir("Name Ringtone"))
            }

            "beat" -> {
                titleText!!.text = "Beat Music Creation"
                tracks = MusicFileUtils.listMediaFiles(MusicFileUtils.createMusicDir("Beat_Music"))
            }

            "drum" -> {
                titleText!!.text = "Drum Pad Creation"
                tracks = MusicFileUtils.listMediaFiles(MusicFileUtils.createMusicDir("Drum_Pad"))
            }

            "cyneVex" -> {
                tracks = MusicFileUtils.listMediaFiles(MusicFileUtils.createMusicDir("DJ_Mixer"))
                titleText!!.text = "DJ Mixer Creation"
            }
        }

        backButton!!.setOnClickListener {
            handleBackClick(it)
        }

        // Only a null list shows the empty state; an empty but non-null list still hides it and
        // gets an adapter with no rows.
        if (tracks == null) {
            noDataLayout!!.visibility = View.VISIBLE
        } else {
            noDataLayout!!.visibility = View.GONE
            adapter = CreationAdapter(
                this,
                tracks!!,
                object : CreationAdapter.CreationClickListener {
                    override fun onItemClick(
                        position: Int,
                        holder: CreationAdapter.CreationHolder
                    ) {
                        // The position indexes tracks directly, so adapter rows must stay in the
                        // same order as the list; FLAG_ACTIVITY_SINGLE_TOP reuses
                        // Activity_Ringtone if it is already on top instead of stacking a new
                        // copy.
                        startActivity(
                            Intent(
                                this@Activity_Creation_List,
                                Activity_Ringtone::class.java
                            ).putExtra("path", tracks!![position].path).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        )
                    }

                    override fun onItemLongClick(
                        position: Int,
                        holder: CreationAdapter.CreationHolder
                    ) {

                    }

                })

            creationRclv.layoutManager = LinearLayoutManager(this)
            creationRclv.adapter = adapter
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (player != null) {
            player!!.release()
            player = null
        }
    }

    /**
     * Sets or clears the given bits in the window's layout flags and writes the attributes back,
     * since changing the copy alone does not reach the window. Example: flags 0110 with bits 0100
     * gives 0110 when on and 0010 when off.
     */
    fun setWindowFlag(bits: Int, on: Boolean) {
        val win = this.window
        val layoutParams = win.attributes
        if (on) {
            layoutParams.flags = bits or layoutParams.flags
        } else {
            layoutParams.flags = bits.inv() and layoutParams.flags
        }
        win.attributes = layoutParams
    }

    /**
     * KitKat alone gets a translucent status bar; from KitKat up the content is laid out under the
     * status bar; from Lollipop up the translucent flag is cleared and the bar is painted
     * transparent instead.
     */
    fun applyStatusBarStyle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                true
            )
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                false
            )
            window.statusBarColor = Color.TRANSPARENT
        }
    }

    // Ignores repeated back taps within two seconds
    private fun handleBackClick(view: View) {
        // Ignored taps leave lastClickTime unchanged, so the window counts from the last accepted
        // tap: with an accepted tap at 5000 ms, a tap at 6500 ms is dropped and one at 7100 ms
        // goes through.
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        onBackPressed()
    }
}
