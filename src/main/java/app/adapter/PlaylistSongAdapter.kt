/*
 * Shows AudioModel songs as rows and sends a tapped row's track, through static fields on the
 * activity classes, to whichever screen asked for it before going back. Each row's more button
 * opens a popup that offers to add the song to a saved playlist and, when key is "playlist", to
 * remove it from the open one. Playlists are read and written as a whole list through
 * MusicFileUtils.loadPlaylists and savePlaylists, and each add, create or remove dialog loads,
 * changes and saves that list. Row taps and the popup cast context to Activity, so the adapter
 * must be built with an Activity context.
 */
package app.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.SystemClock
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cynevex.sound.effects.musicmixplayer.Activity.Activity_Beat_Music
import cynevex.sound.effects.musicmixplayer.Activity.Activity_DJ_Mixer
import cynevex.sound.effects.musicmixplayer.Activity.Activity_SelectMusic
import cynevex.sound.effects.musicmixplayer.Activity.Activity_Single_Catagory
import cynevex.sound.effects.musicmixplayer.R
import app.model.AudioModel
import app.model.Playlist
import app.util.MusicFileUtils
import app.util.WindowUtils
import app.toast.ToastUtil

class PlaylistSongAdapter(context: Context, audioList: MutableList<AudioModel>, key: String) : RecyclerView.Adapter<PlaylistSongAdapter.SongHolder>() {
    /**
     * An empty string marks a plain song list. Any other value makes a row tap set finishOnResume,
     * and "playlist" also turns on the Remove entry and the larger popup.
     */
    private val key: String
    private var lastClickTime: Long = 0
    private var audioList: MutableList<AudioModel>
    var context: Context
    /**
     * Scratch list used only inside onCreateClick, where it is filled, saved and cleared.
     */
    private var playlists = ArrayList<Playlist>()
    /**
     * Row whose more button last got past the tap guard.
     */
    var selectedPosition = 0
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): SongHolder {
        val inflate: View

        // Check if the device manufacturer is "10or"
        if (Build.MANUFACTURER.equals("10or")) {
            inflate = LayoutInflater.from(context).inflate(R.layout.all_song_row_10or, viewGroup, false)
        } else {
            inflate = LayoutInflater.from(context).inflate(R.layout.all_song_row, viewGroup, false)
        }
        return SongHolder(inflate)
    }

    override fun onBindViewHolder(holder: SongHolder, @SuppressLint("RecyclerView") i: Int) {
        holder.songNameView.setText(audioList.get(i).title)
        holder.albumView.setText(audioList.get(i).album)
        holder.moreButton.setOnClickListener { view -> onMoreClick(i, holder) }
        holder.itemView.setOnClickListener {
            // This runs before the routing below, so the flag is set whichever destination the
            // track goes to.
            if (key != "") {
                Activity_SelectMusic.finishOnResume = true
                Log.d("TAG", "onClick: 1")
            }

            // Routing follows the static sourceKey. "musicA" sets deckATrack and isDeckAEnabled,
            // and "musicB" sets deckBTrack and isDeckBEnabled. Any other non-empty key only goes
            // back. Null or empty hands the track to Activity_Beat_Music with trackChanged set.
            if (Activity_SelectMusic.sourceKey != null && Activity_SelectMusic.sourceKey!!.length != 0) {
                if (Activity_SelectMusic.sourceKey == "musicA") {
                    Log.d("TAG", "onClick: 3")
                    Activity_DJ_Mixer.deckATrack = audioList.get(i)
                    Activity_DJ_Mixer.isDeckAEnabled = true
                    (context as Activity).onBackPressed()
                    // Leaves here so the shared onBackPressed below does not run a second time for
                    // "musicA".
                    return@setOnClickListener
                } else if (Activity_SelectMusic.sourceKey == "musicB") {
                    Log.d("TAG", "onClick: 4")
                    Activity_DJ_Mixer.deckBTrack = audioList.get(i)
                    Activity_DJ_Mixer.isDeckBEnabled = true
                }
                (context as Activity).onBackPressed()
            } else {
                Log.d("TAG", "onClick: 2")
                Activity_Beat_Music.currentTrack = audioList.get(i)
                Activity_Beat_Music.trackChanged = true
                (context as Activity).onBackPressed()
            }
        }
    }

    override fun getItemCount(): Int {
        return audioList.size
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    private fun onMoreClick(position: Int, holder: SongHolder) {
        // Same 2000 ms guard on elapsedRealtime: a tap within 2000 ms of the last accepted one is
        // ignored and does not restart the window.
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        selectedPosition = position
        showPopupWindow(holder, audioList.get(position))
    }

    /**
     * Opens a full-window dialog with a new-playlist button and a list of saved playlists built by
     * PlaylistAdapter for this song. The callback passed to that adapter closes the dialog and
     * shows a success toast.
     */
    fun showAddSongDialog(audio: AudioModel) {
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.add_song_to_playlist_dialog)
        val newlist: ImageView
        val playlistrecyclerview: RecyclerView
        newlist = dialog.findViewById<ImageView>(R.id.newplaylist)
        playlistrecyclerview = dialog.findViewById<RecyclerView>(R.id.playlistRclv)
        dialog.show()
        dialog.getWindow()!!.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        dialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        WindowUtils.loadScreenSize(context)
        WindowUtils.setViewSize(newlist, 657, 115, true)
        newlist.setOnClickListener { view -> onNewPlaylistClick(dialog, view) }
        var playlists: ArrayList<Playlist>? = ArrayList()
        playlists = MusicFileUtils.loadPlaylists(context)
        // The recycler gets an adapter only when loadPlaylists returns a non-empty list. Otherwise
        // it stays empty and only the new-playlist button is shown.
        if (playlists != null && !playlists.isEmpty()) {
            playlistrecyclerview.setLayoutManager(LinearLayoutManager(context))
            playlistrecyclerview.setAdapter(PlaylistAdapter(context, playlists, audio) { onPlaylistAdded(dialog) })
        }
    }

    private fun onNewPlaylistClick(dialog: Dialog, view: View?) {
        showNewPlaylistDialog()
        dialog.dismiss()
    }

    /**
     * Builds the create-playlist dialog. Cancel just closes it, and Create hands the name field to
     * onCreateClick.
     */
    fun showNewPlaylistDialog() {
        Log.d("TAG", "showNewDialog: show")
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.grwinft_new_playlist_dialog)
        val mainlay: RelativeLayout
        val name: EditText
        val canclebtn: ImageView
        val createbtn: ImageView
        mainlay = dialog.findViewById<RelativeLayout>(R.id.mainlay)
        name = dialog.findViewById<EditText>(R.id.name)
        canclebtn = dialog.findViewById<ImageView>(R.id.cancle)
        createbtn = dialog.findViewById<ImageView>(R.id.create)
        dialog.getWindow()!!.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        dialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        WindowUtils.loadScreenSize(context)
        WindowUtils.setViewSize(mainlay, 743, 502, true)
        WindowUtils.setViewSize(name, 657, 117, true)
        WindowUtils.setViewSize(canclebtn, 282, 114, true)
        WindowUtils.setViewSize(createbtn, 282, 114, true)
        dialog.show()
        canclebtn.setOnClickListener { view -> onCancelClick(dialog, view) }
        createbtn.setOnClickListener { view -> onCreateClick(name, dialog, view) }
    }

    private fun onCancelClick(dialog: Dialog, view: View?) {
        dialog.dismiss()
    }

    private fun onCreateClick(name: EditText, dialog: Dialog, view: View?) {
        val name_txt = name.getText().toString()
        // An empty name shows an error toast and leaves the dialog open for another try; a name
        // made only of spaces passes this check.
        if (name_txt.length == 0) {
            ToastUtil.makeErrorToast(context, "Enter Your PlayList Name", Toast.LENGTH_SHORT).show()
            return
        } else {
            var playlists: ArrayList<Playlist>? = java.util.ArrayList<Playlist>()
            playlists = MusicFileUtils.loadPlaylists(context)
            val playlist: Playlist
            // The new playlist, with null songs, goes first and the saved ones follow. Example:
            // saved [Rock, Chill] plus the name Gym writes [Gym, Rock, Chill]. Names are not
            // compared, so an existing name is saved again as a second entry.
            if (playlists != null && !playlists.isEmpty()) {
                playlist = Playlist(name_txt, null)
                this.playlists.add(playlist)
                this.playlists.addAll(playlists)
            } else {
                playlist = Playlist(name_txt, null)
                this.playlists.add(playlist)
            }
            MusicFileUtils.savePlaylists(context, this.playlists)
            dialog.dismiss()
            // Cleared after the save, so the next creation starts from an empty scratch list
            // instead of adding to this one.
            this.playlists.clear()
            ToastUtil.makeToast(context, "Created $name_txt Playlist", Toast.LENGTH_SHORT, true).show()
        }
    }

    private fun onPlaylistAdded(dialog: Dialog) {
        dialog.dismiss()
        ToastUtil.makeToast(context, "Added Successfully", Toast.LENGTH_SHORT, true).show()
    }

    /**
     * Opens the more-button menu as a focusable PopupWindow anchored under that button, sized 400
     * by 100 pixels, or 600 by 200 when key is "playlist".
     */
    fun showPopupWindow(holder: SongHolder, audioModel: AudioModel) {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        var width = 400
        var height = 100
        if (key == "playlist") {
            width = 600
            height = 200
        }
        val popUpView: View = layoutInflater.inflate(R.layout.add_playlist_popup, null)
        val popupWindow = PopupWindow(popUpView, width, height, true)
        val remove = popUpView.findViewById<TextView>(R.id.remove)
        val add: View = popUpView.findViewById(R.id.Add)
        add.setOnClickListener { view -> onAddClick(audioModel, popupWindow, view) }
        if (key == "playlist") {
            remove.setVisibility(View.VISIBLE)
        } else {
            remove.setVisibility(View.GONE)
        }
        // The listener is set even when Remove is GONE; a GONE view receives no taps, so it only
        // has an effect for the "playlist" key.
        remove.setOnClickListener { view -> onRemoveFromPlaylistClick(audioModel, popupWindow, view) }
        val displayMetrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        val location = IntArray(2)

        // Get the X and Y screen coordinates of the button.
        holder.moreButton.getLocationOnScreen(location)

        // The distance between the button and the bottom of the device screen.
        val distance = displayMetrics.heightPixels - location[1]
        Log.d("TAG", "showPopupWindow:distance  $distance")
        // Picks the popup's horizontal gravity from the space below the button's top edge.
        // Example: heightPixels 1920 and a button at y 1850 give a distance of 70, so START is
        // used. A button at y 1000 gives 920, so END is used.
        if (distance > 100) {
            popupWindow.showAsDropDown(holder.moreButton, 0, 0, Gravity.END)
        } else {
            popupWindow.showAsDropDown(holder.moreButton, 0, 0, Gravity.START)
        }
    }

    private fun onAddClick(audioModel: AudioModel, popupWindow: PopupWindow, view: View?) {
        showAddSongDialog(audioModel)
        popupWindow.dismiss()
    }

    private fun onRemoveFromPlaylistClick(audioModel: AudioModel, popupWindow: PopupWindow, view: View?) {
        showRemoveDialog(audioModel)
        popupWindow.dismiss()
    }

    /**
     * Asks the user to confirm removing the named song. Touches outside the dialog do not close
     * it; Cancel closes it, and Remove goes to onRemoveClick.
     */
    fun showRemoveDialog(audioModel: AudioModel) {
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.remove_from_list_dialog)
        val mainbg: RelativeLayout
        val canclebtn: ImageView
        val removebtn: ImageView
        val name: TextView
        mainbg = dialog.findViewById<RelativeLayout>(R.id.mainbg)
        canclebtn = dialog.findViewById<ImageView>(R.id.cancle)
        removebtn = dialog.findViewById<ImageView>(R.id.reove)
        name = dialog.findViewById<TextView>(R.id.name)
        dialog.show()
        dialog.getWindow()!!.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        dialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(false)
        WindowUtils.loadScreenSize(context)
        WindowUtils.setViewSize(canclebtn, 282, 116, true)
        WindowUtils.setViewSize(removebtn, 282, 116, true)
        name.setText(audioModel.title)
        canclebtn.setOnClickListener { view -> onCloseClick(dialog, view) }
        removebtn.setOnClickListener { view -> onRemoveClick(audioModel, dialog, view) }
    }

    /**
     * remove drops the first entry equal to audioModel, or leaves the list as it is when there is
     * none. The save, rebind and toast follow either way.
     */
    private fun onRemoveClick(audioModel: AudioModel, dialog: Dialog, view: View?) {
        // The song is removed from the shared list object, so the caller's list changes too, and
        // the open playlist is saved with what is left.
        audioList.remove(audioModel)
        val saved = MusicFileUtils.loadPlaylists(context)
        // Each saved playlist whose name equals Activity_Single_Catagory.currentName gets a copy
        // of the remaining songs, so the saved data does not share the adapter's list object. If
        // no name matches, the playlists are saved back unchanged.
        saved.filter { it.name == Activity_Single_Catagory.currentName }.forEach { it.songs = ArrayList(audioList) }
        MusicFileUtils.savePlaylists(context, saved)
        // Rebinds every row, since the rows after the removed one have moved up a position.
        notifyDataSetChanged()
        ToastUtil.makeToast(context, "Removed Successfully", Toast.LENGTH_SHORT, true).show()
        dialog.dismiss()
    }

    private fun onCloseClick(dialog: Dialog, view: View?) {
        dialog.dismiss()
    }

    /**
     * Holds the row views, including the more button that anchors the popup. The root passed on is
     * the row itself, because the row was inflated without a parent.
     */
    inner class SongHolder(v: View) : RecyclerView.ViewHolder(v.getRootView()) {
        val moreButton: ImageView
        val songNameView: TextView
        val albumView: TextView

        init {
            val mainbg: RelativeLayout = v.findViewById(R.id.mainbg)
            val imageView: ImageView = v.findViewById(R.id.musicImg)
            moreButton = v.findViewById(R.id.more)
            songNameView = v.findViewById(R.id.song_name)
            albumView = v.findViewById(R.id.album)
            WindowUtils.loadScreenSize(context)
        }
    }

    init {
        this.key = key
        this.audioList = audioList
        this.context = context
    }
}
