/*
 * Shows the songs of one artist, album, playlist or genre in a list, chosen by the "key" and
 * "name" intent extras. onCreate styles the status bar, binds the views and sizes them through
 * setupViewSizes, then fills songs in one of three ways: by filtering the song list held by
 * Activity_SelectMusic, by loading saved playlists through MusicFileUtils, or by querying
 * MediaStore genre members in loadGenreSongs. The result is handed to a PlaylistSongAdapter
 * together with the key. Back taps are throttled by lastBackClickTime.
 */
package cynevex.sound.effects.musicmixplayer.Activity

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.basemodule.base.BaseActivity
import cynevex.sound.effects.musicmixplayer.R
import app.adapter.PlaylistSongAdapter
import app.model.AudioModel
import app.util.MusicFileUtils
import app.util.WindowUtils
import java.io.File

class Activity_Single_Catagory : BaseActivity() {
    lateinit var backButton: ImageView
    lateinit var nameTextView: TextView
    lateinit var emptyImage: ImageView

    lateinit var recyclerView: RecyclerView
    lateinit var appBarLayout: ConstraintLayout

    /**
     * Paths of matching songs, filled alongside songs in the ARTISTS and ALBUMS cases only.
     */
    var songPaths:ArrayList<String> = ArrayList()
    /**
     * Elapsed-realtime of the last accepted back tap; starting at 0 lets the first tap through.
     */
    var lastBackClickTime: Long = 0

    /**
     * List handed to the adapter; the playlist and genre cases replace the reference instead of
     * appending to it.
     */
    var songs:ArrayList<AudioModel> = ArrayList()
    companion object {
        // Kept in the companion object, so every instance shares it; only the playlist case sets
        // it, so it keeps the last opened playlist name while other categories are shown.
        var currentName: String? = null
    }
    override fun getLayoutResId(): Int? {
        return R.layout.grwinft_activity_single_catagory
    }
    override fun onBackPressed() {
        finish()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarStyle()
        setContentView(R.layout.grwinft_activity_single_catagory)
        nameTextView = findViewById(R.id.name)
        emptyImage = findViewById(R.id.empty)
        recyclerView=findViewById(R.id.rclv)
        appBarLayout = findViewById(R.id.appbar)
        backButton = findViewById(R.id.back)

        setupViewSizes()
        // The intent must carry a "key" extra, because key!! throws at the adapter otherwise; an
        // unrecognised key matches no branch and leaves songs empty. The ARTISTS and ALBUMS loops
        // need Activity_SelectMusic.songList to be filled before this screen opens, as !! throws
        // on null.
        val key = intent.getStringExtra("key")
        val itemName = intent.getStringExtra("name")
        nameTextView.text = itemName
        backButton.setOnClickListener {
            onBackClicked(it)
        }
        when(key)
        {
           "ARTISTS"->
           {
               // Keeps every song whose artist equals the name extra exactly, case included;
               // songPaths and songs grow in step, so index i of one matches index i of the other.
               for (i in 0 until Activity_SelectMusic.songList!!.size){
                   if (Activity_SelectMusic.songList!![i].artist.equals(itemName)) {
                       songPaths.add(Activity_SelectMusic.songList!![i].path!!)
                       songs.add(Activity_SelectMusic.songList!![i])
                   }
               }

           }

           "ALBUMS"->
           {
               // Same filtering as ARTISTS, matched against album.
               for (i in 0 until Activity_SelectMusic.songList!!.size){
                   if (Activity_SelectMusic.songList!![i].album.equals(itemName)) {
                       songPaths.add(Activity_SelectMusic.songList!![i].path!!)
                       songs.add(Activity_SelectMusic.songList!![i])
                   }
               }

           }
            "playlist"->
            {
                // Stored before the lookup below, which compares playlist names against it.
                currentName= itemName

                // If several playlists share the name, the last match wins. songs then refers to
                // that playlist's own list; a new playlist has none yet and shows as empty.
                val playlists = MusicFileUtils.loadPlaylists(this)
                for (i in playlists.indices) {
                    if (playlists[i].name == currentName) {
                        songs = playlists[i].songs ?: ArrayList()
                    }
                }

                // An empty playlist shows the empty image and returns here, so no adapter is
                // attached and WindowUtils.flagEnabled keeps its earlier value; the empty image is
                // toggled only in this case.
                if(songs.isNotEmpty())
                    emptyImage.visibility=View.GONE
                else{
                    emptyImage.visibility=View.VISIBLE
                    return
                }

            }
            "GENRES"->
            {
                // Genre names are compared with contentEquals; when more than one genre matches,
                // the query for the last one replaces songs.
                for (i in 0 until Activity_SelectMusic.genreList!!.size)
                {
                    if (Activity_SelectMusic.genreList!![i].name.contentEquals(itemName) ){

                        songs =loadGenreSongs(this,Activity_SelectMusic.genreList!![i].id!!)



                    }

                }
            }
        }
        // Cleared before the adapter is built, on every path except the empty-playlist return.
        WindowUtils.flagEnabled = false
        var adapter = PlaylistSongAdapter(this, songs,key!!)
        recyclerView.layoutManager= LinearLayoutManager(this)
        recyclerView.adapter=adapter
    }

    /**
     * A tap accepted at 10000 ms followed by one at 11500 ms gives 1500 < 2000, so the second is
     * dropped; a tap at 12000 ms gives 2000 and is accepted.
     */
    fun onBackClicked(view: View) {
        // Ignore repeated taps within two seconds
        if (SystemClock.elapsedRealtime() - lastBackClickTime < 2000) {
            return
        }
        lastBackClickTime = SystemClock.elapsedRealtime()
        onBackPressed()
    }

    /**
     * Queries the member table of the given genre on the external volume and turns each row into
     * an AudioModel of (path, title, album, artist, null). Columns are read by position 0 to 3, so
     * the projection order DATA, ALBUM, ARTIST, TITLE must stay in step with the getString
     * indices. A non-numeric genreId throws from toLong, and a null cursor throws at cur!!.
     */
    fun loadGenreSongs(context: Context, genreId: String): ArrayList<AudioModel> {
        val list = ArrayList<AudioModel>()
        val uri = MediaStore.Audio.Genres.Members.getContentUri("external", genreId.toLong())
        val cur = context.contentResolver.query(
            uri,
            arrayOf(
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.ALBUM,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.TITLE
            ), null, null, null
        )
        Log.d("TAG", "getGenresdata: ckk " + cur!!.count)
        Log.d("TAG", "getGenresdata: ckk " + cur.columnCount)
        // The finally block closes the cursor even if reading a row throws.
        try {
            while (cur.moveToNext()) {
                val data = cur.getString(0)
                val album = cur.getString(1)
                val artist = cur.getString(2)
                val title = cur.getString(3)
                val file = File(data)
                val duration = file.length()
                // Skip missing or empty files
                if (duration > 0) {
                    list.add(AudioModel(data, title, album, artist, null))
                    file.parent
                }
            }
        } finally {
            cur.close()
        }
        return list
    }

    /**
     * Needs the views bound first, as onCreate does before calling it; loadScreenSize runs before
     * the two setViewSize calls.
     */
    fun setupViewSizes() {
        WindowUtils.enableFullScreen(this)
        WindowUtils.loadScreenSize(this)
        WindowUtils.setViewSize(appBarLayout!!, 1080, 150, true)
        WindowUtils.setViewSize(emptyImage!!, 644, 693, true)

    }

    /**
     * Sets or clears the given bits in the window flags, then writes the attributes back, which is
     * what makes the window apply them. Example: flags 0x0500 with bits 0x0100 and on false gives
     * 0x0500 and not 0x0100, that is 0x0400.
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
     * Covers three API ranges: 19 and 20 get a translucent status bar; 19 and up lay content out
     * under the status bar with a stable layout; 21 and up drop the translucent flag again and
     * paint the status bar transparent instead. onCreate calls it before setContentView.
     */
    fun applyStatusBarStyle() {
        val currentAPI = Build.VERSION.SDK_INT
        if (currentAPI >= Build.VERSION_CODES.KITKAT && currentAPI < Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true)
        }
        if (currentAPI >= Build.VERSION_CODES.KITKAT) {
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
        if (currentAPI >= Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
            window.statusBarColor = Color.TRANSPARENT
        }
    }
}
