/*
 * Lists audio files from CreationModel entries as rows, each showing the file name, a duration
 * read from the file's metadata and a check mark for entries marked selected. Taps and long
 * presses go to a CreationClickListener supplied by the owner. After a tap the whole list is
 * rebound, so selection changes the listener makes to the models appear at once. updateList swaps
 * in a new backing list or empties the current one, then rebinds.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaMetadataRetriever
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cynevex.sound.effects.musicmixplayer.R
import app.model.CreationModel
import java.io.File
import java.util.concurrent.TimeUnit

class CreationAdapter(context: Context, creationList: ArrayList<CreationModel>, clickListener: CreationAdapter.CreationClickListener) : RecyclerView.Adapter<CreationAdapter.CreationHolder>() {
    private var context: Context
    private var creations: ArrayList<CreationModel>
    private var clickListener: CreationClickListener
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): CreationHolder {
        val inflate: View

        // Check if the device manufacturer is "10or"
        inflate = if (Build.MANUFACTURER.equals("10or")) {
            LayoutInflater.from(context).inflate(R.layout.all_song_row_10or, viewGroup, false)
        } else {
            LayoutInflater.from(context).inflate(R.layout.all_song_row, viewGroup, false)
        }
        return CreationHolder(inflate)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(creationholder: CreationHolder, @SuppressLint("RecyclerView") i: Int) {
        val music_name: String
        music_name = File(creations[i].path).name
        creationholder.titleView.setText(music_name)
        // If no duration is available, formatDuration throws NullPointerException. It is caught
        // here, and albumView is cleared so a reused row shows no other file's duration.
        try {
            creationholder.albumView.setText(formatDuration(creations[i].path))
        } catch (e: NullPointerException) {
            e.printStackTrace()
            creationholder.albumView.setText("")
        }
        // INVISIBLE keeps the check mark's space in the layout, so the row contents stay put when
        // selection changes.
        if (creations.get(i).isSelected) {
            creationholder.checkView.visibility = View.VISIBLE
        } else {
            creationholder.checkView.visibility = View.INVISIBLE
        }
        creationholder.itemView.setOnClickListener { v: View? -> onRowClick(i, creationholder) }
        creationholder.itemView.setOnLongClickListener { v: View? -> onRowLongClick(i, creationholder) }
    }

    private fun onRowClick(i: Int, creationholder: CreationHolder) {
        clickListener.onItemClick(i, creationholder)
        // Rebinds every row after the listener has run, which redraws check marks for any
        // isSelected values it changed.
        notifyDataSetChanged()
    }

    private fun onRowLongClick(i: Int, creationholder: CreationHolder): Boolean {
        clickListener.onItemLongClick(i, creationholder)
        // Returning true consumes the long press, so the ordinary click listener does not also
        // fire for it.
        return true
    }

    override fun getItemCount(): Int {
        return creations.size
    }

    fun updateList(list: ArrayList<CreationModel>?) {
        // A non-null list replaces the backing reference. Null empties the current list object in
        // place, and that object is the one passed to the constructor or to the last updateList
        // call.
        if (list != null) {
            creations = list
        } else {
            creations.clear()
        }
        notifyDataSetChanged()
    }

    inner class CreationHolder(view: View) : RecyclerView.ViewHolder(view.getRootView()) {
        val titleView: TextView
        val albumView: TextView
        val checkView: ImageView

        init {
            titleView = view.findViewById(R.id.song_name)
            albumView = view.findViewById(R.id.album)
            val moreButton: ImageView = view.findViewById(R.id.select_item)
            checkView = view.findViewById(R.id.check)
            val mainbg: RelativeLayout = view.findViewById(R.id.mainbg)
        }
    }

    /**
     * Reads the file's duration in milliseconds through MediaMetadataRetriever and formats it as
     * hours:minutes:seconds with no zero padding. A failure in setDataSource is only printed. If
     * no duration can then be extracted, the !! on that value throws NullPointerException back to
     * the caller.
     */
    fun formatDuration(path: String?): String {
        val extractMetadata: String?
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(path!!)
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
        extractMetadata =
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        retriever.release()
        val milliSecond = extractMetadata!!.toLong()
        val seconds: Long
        val hours: Long
        val minutes: Long
        hours =
            TimeUnit.MILLISECONDS.toHours(milliSecond)
        // Minutes left over after whole hours: total minutes minus hours times 60.
        minutes = TimeUnit.MILLISECONDS.toMinutes(milliSecond) - TimeUnit.HOURS
            .toMinutes(
                TimeUnit.MILLISECONDS.toHours(
                    milliSecond
                )
            )
        // Seconds left over after whole minutes, worked out the same way.
        seconds =
            TimeUnit.MILLISECONDS.toSeconds(milliSecond) - TimeUnit.MINUTES
                .toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(
                        milliSecond
                    )
                )
        // Example: 3725000 ms gives hours 1, minutes 62 - 60 = 2 and seconds 3725 - 3720 = 5, so
        // the result is "1:2:5".
        return "$hours:$minutes:$seconds"
    }

    /**
     * Implemented by the owner; position is the row index captured at bind time, and holder is
     * that row's holder.
     */
    interface CreationClickListener {
        fun onItemClick(position: Int, holder: CreationHolder)
        fun onItemLongClick(position: Int, holder: CreationHolder)
    }

    init {
        this.context = context
        creations = creationList
        this.clickListener = clickListener
    }
}
