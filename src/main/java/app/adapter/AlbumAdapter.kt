/*
 * Shows album names with their song counts as RecyclerView rows, taking two parallel lists where
 * index i of each describes the same row. Tapping a row opens Activity_Single_Catagory with that
 * row's name and the adapter's key. A single click timer shared by all rows ignores taps that come
 * within 2000 ms of the last accepted one.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cynevex.sound.effects.musicmixplayer.Activity.Activity_Single_Catagory
import cynevex.sound.effects.musicmixplayer.R
import app.util.WindowUtils

class AlbumAdapter(context: Context, list: ArrayList<String>, numberlist: ArrayList<Int>, key: String) : RecyclerView.Adapter<AlbumAdapter.AlbumHolder>() {
    private val key: String
    /**
     * Time of the last accepted tap from SystemClock.elapsedRealtime, so a tap on one row also
     * blocks taps on every other row for 2000 ms.
     */
    private var lastClickTime: Long = 0
    private var albumNames: ArrayList<String>
    /**
     * Read by the same index as albumNames, but getItemCount counts only albumNames, so this list
     * needs at least as many entries.
     */
    private var songCounts: ArrayList<Int>
    var context: Context
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): AlbumHolder {
        val inflate: View

        // Check if the device manufacturer is "10or"
        if (Build.MANUFACTURER.equals("10or")) {
            inflate = LayoutInflater.from(context).inflate(R.layout.album_row_10or, viewGroup, false)
        } else {
            inflate = LayoutInflater.from(context).inflate(R.layout.album_row, viewGroup, false)
        }
        return AlbumHolder(inflate)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: AlbumHolder, @SuppressLint("RecyclerView") i: Int) {
        holder.titleView.setText(albumNames[i])
        holder.titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE)
        // A marquee on a long title scrolls only while the TextView is selected, so this call is
        // what starts it.
        holder.titleView.setSelected(true)
        // A count of 12 shows as "12 songs".
        holder.songsView.setText("" + songCounts[i] + " songs")
        holder.itemView.setOnClickListener(View.OnClickListener { view -> openAlbum(i, holder) })
    }

    private fun openAlbum(i: Int, holder: AlbumHolder) {
        // Example: a tap accepted at 10000 ms sets the timer; a tap at 11500 is dropped (1500 <
        // 2000) and leaves the timer alone, so a tap at 12100 goes through.
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        WindowUtils.flagEnabled = false
        val intent = Intent(context, Activity_Single_Catagory::class.java)
        // SINGLE_TOP stops a second copy being stacked when Activity_Single_Catagory is already on
        // top; the extras then go to the running instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.putExtra("name", albumNames[i])
        intent.putExtra("key", key)
        context.startActivity(intent)
    }

    override fun getItemCount(): Int {
        return albumNames.size
    }

    inner class AlbumHolder(view: View) : RecyclerView.ViewHolder(view.getRootView()) {
        val songsView: TextView
        val titleView: TextView

        init {
            val layout: RelativeLayout = view.findViewById(R.id.mainlay)
            val imageView: ImageView = view.findViewById(R.id.musicimg)
            titleView = view.findViewById(R.id.album)
            songsView = view.findViewById(R.id.songs)
            WindowUtils.loadScreenSize(context)
        }
    }

    init {
        this.key = key
        albumNames = list
        songCounts = numberlist
        this.context = context
    }
}
