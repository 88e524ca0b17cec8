/*
 * Builds a music picker screen. On creation it shows a progress dialog, reads MP3 rows and genres
 * from the MediaStore on the IO dispatcher, then fills a five-page ViewPager on the main thread
 * and dismisses the dialog. Song loading hops to the main thread for each row to check the file's
 * duration with formatDuration, drops rows that fail, and records each kept file's folder in a
 * shared list. Genre loading runs one extra members query per genre to get its count. Tab taps
 * move the pager, and each page change recolors the labels and moves the selection marker.
 */
package cynevex.sound.effects.musicmixplayer.Activity

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.database.Cursor
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import app.adapter.FragmentTabAdapter
import app.model.AudioModel
import app.model.Genre
import com.example.basemodule.base.BaseActivity
import cynevex.sound.effects.musicmixplayer.Fragment.ARTISTS_Fragment
import cynevex.sound.effects.musicmixplayer.Fragment.All_Fragment
import cynevex.sound.effects.musicmixplayer.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Screen that lists device MP3 files in four tabs: all, albums, artists and genres, and a fifth
 * tab of the saved playlists. The loaded lists are kept in companion fields, so they outlive this
 * instance.
 */
class Activity_SelectMusic : BaseActivity(){

    /**
     * Created and shown in onCreate and dismissed only at the end of the main-thread loading
     * block, so it stays up for the whole scan.
     */
    var progressDialog: ProgressDialog? = null
    /**
     * Time of the last accepted back tap, in SystemClock.elapsedRealtime milliseconds. It starts
     * at zero, so the first tap passes unless the device booted less than two seconds earlier.
     */
    var lastClickTime: Long = 0
    private var songsImage: ImageView? = null
    private var albumsImage: ImageView? = null
    private var artistImage: ImageView? = null
    private var genresImage: ImageView? = null
    private var songsTab: TextView? = null
    private var albumsTab: TextView? = null
    private var artistTab: TextView? = null
    private var genresTab: TextView? = null
    private var playlistImage: ImageView? = null
    private var playlistTab: TextView? = null
    private var viewPager: ViewPager? = null

    companion object {
        /**
         * When true on resume, the screen finishes itself and the flag goes back to false. It
         * lives in the companion, so any code holding the class can set it before this screen
         * comes back to the front.
         */
        @JvmField
        var finishOnResume = false
        /**
         * Stays null until loadGenres finishes on the IO dispatcher, and is overwritten on each
         * onCreate.
         */
        @JvmField
        var genreList: List<Genre>? = null
        /**
         * Stays null until loadAllAudio returns. Each onCreate replaces the whole list rather than
         * adding to it.
         */
        @JvmField
        var songList: List<AudioModel>? = null
        /**
         * Copied from the launching intent's "key" extra in onCreate. It is null when the extra is
         * absent.
         */
        @JvmField
        var sourceKey: String? = null

        /**
         * Folders of accepted songs, with no duplicates. Unlike songList, it is only ever appended
         * to, so folders from earlier scans stay in it across instances.
         */
        val folderPaths: ArrayList<String> = ArrayList<String>()
    }

    /**
     * A background resource of 0 removes the background from the four song, album, artist and
     * genre labels. The playlist label is not touched here.
     */
    fun resetTabColors() {
        songsTab!!.setBackgroundResource(0)
        albumsTab!!.setBackgroundResource(0)
        artistTab!!.setBackgroundResource(0)
        genresTab!!.setBackgroundResource(0)
    }

    /**
     * Sets or clears the given bits in the window flags and leaves the other bits as they are. For
     * example, flags 1010 with bits 0010 become 1010 when setting and 1000 when clearing.
     * Assigning the attributes back to the window is what applies the change.
     */
    fun setWindowFlag(bits: Int, set: Boolean) {
        val win = window
        val winParams = win.attributes
        if (set) {
            winParams.flags = winParams.flags or bits
        } else {
            winParams.flags = winParams.flags and bits.inv()
        }
        win.attributes = winParams
    }

    private fun onBackClicked(view: View?) {
        // Ignore repeated taps within two seconds
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
            return
        }
        // The click time is recorded only for accepted taps, so a steady stream of fast taps still
        // gets through once every two seconds.
        lastClickTime = SystemClock.elapsedRealtime()
        onBackPressed()
    }

    private fun onSongsTabClick(view: View?) {
        // Page indices 0–4 match the adapter order in onCreate: ALL, ALBUMS, ARTISTS, GENRES,
        // PLAYLISTS.
        viewPager!!.setCurrentItem(0)
    }

    private fun onAlbumsTabClick(view: View?) {
        viewPager!!.setCurrentItem(1)
    }

    private fun onArtistTabClick(view: View?) {
        viewPager!!.setCurrentItem(2)
    }

    private fun onGenresTabClick(view: View?) {
        viewPager!!.setCurrentItem(3)
    }

    private fun onPlaylistTabClick(view: View?) {
        viewPager!!.setCurrentItem(4)
    }

    /**
     * Expects the cursor to sit on a genre row that has "name" and "_id" columns. It runs a second
     * query against that genre's members URI on the external volume and stores the member row
     * count as a string. For example, 12 members give "12".
     */
    @SuppressLint("Range", "Recycle")
    fun buildGenre(cursor: Cursor?): Genre {
        var genre = Genre()
        genre.setName(cursor!!.getString(cursor.getColumnIndex("name")))
        genre.setId(cursor.getString(cursor.getColumnIndex("_id")))
        // One query per genre. With loadGenres, n genres cost n + 1 content resolver queries in
        // total.
        val membersCursor: Cursor? = contentResolver.query(
            MediaStore.Audio.Genres.Members.getContentUri(
                "external",
                cursor.getLong(cursor.getColumnIndex("_id"))
            ),
            arrayOf("title", "_id"), null, null, null
        )
        genre.setCount("" + membersCursor!!.count)
        return genre
    }

    /**
     * Returns audio rows whose DATA path ends in ".mp3". The duration check and the list insertion
     * run on the main thread, and the loop waits for each, so the list is full when returned.
     */
    fun loadAllAudio(context: Context): List<AudioModel> {
        val audioList: ArrayList<AudioModel> = ArrayList()
        val res = context.contentResolver
        // A SQL LIKE on the file path with the pattern "%.mp3" keeps only paths that end in .mp3.
        // SQLite's LIKE ignores ASCII case, so ".MP3" matches as well.
        val selection = MediaStore.Audio.Media.DATA + " like ? "
        val reg = "%.mp3"
        val projections =
            arrayOf(MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.TITLE)
        val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        val cursor: Cursor? = res.query(
            uri, projections, selection, arrayOf(reg), null
        )
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Column indices 0 to 3 follow the order of the projection array: DATA, ALBUM,
                // ARTIST, TITLE.
                val location = cursor.getString(0)
                val album = cursor.getString(1)
                val artist = cursor.getString(2)
                val name = cursor.getString(3)

                val slashPosition = location.indexOf("/")
                val nameFromPath = location.substring(slashPosition + 1)
                // The parent directory of the file path, which becomes the folder entry added to
                // folderPaths.
                val folderName = File(location).parent
                // A missing file also reports a length of 0, so rows pointing at deleted or empty
                // files are skipped before any metadata read.
                if (File(location).length() > 0) {
                    // This blocks the calling IO thread until the main thread has run the block,
                    // so the rows are processed one at a time, in cursor order.
                    runBlocking {
                        withContext(Dispatchers.Main) {
                            // "0:0:0" stands both for a failed metadata read and for any real
                            // duration under one second. For example, 999 ms becomes 0 seconds, so
                            // such a file is dropped too.
                            if (formatDuration(location) == "0:0:0") {
                                Log.d(getClassName(), "getAllAudioFromDevice: getDuration ->2")
                            } else {
                                audioList.add(AudioModel(location, name, album, artist, null))
                                // The contains check keeps folderPaths free of duplicates. All
                                // appends happen inside main-thread blocks.
                                if (!folderPaths.contains(folderName)) {
                                    folderPaths.add(folderName)
                                }
                            }
                        }
                    }
                }
            }
            cursor.close()
        }
        return audioList
    }

    /**
     * Reads the duration in milliseconds and splits it into unpadded hours, minutes and seconds.
     * For example, "3725000" gives 3725 s, 62 min and 1 h. Minutes become 62 − 60 = 2, seconds
     * become 3725 − (3600 + 120) = 5, and the result is "1:2:5".
     */
    fun formatDuration(path: String?): String {
        var seconds: Long
        var minutes: Long
        var hours: Long
        val retriever = MediaMetadataRetriever()
        try {

            retriever.setDataSource(path!!)
            val durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            seconds = durationStr!!.toLong()
            // Integer division drops the leftover milliseconds here, before the hours and minutes
            // are worked out.
            seconds /= 1000
            minutes = seconds / 60
            hours = minutes / 60
            minutes -= hours * 60
            seconds -= hours * 3600 + minutes * 60
        } catch (e: RuntimeException) {
            e.printStackTrace()
            // A null or unparsable duration throws inside the try, and so does an unreadable path.
            // Each of these lands here, and the caller takes the result as a file to skip.
            return "0:0:0"
        } finally {
            // The finally block releases the retriever on both the success and the failure path,
            // even after the early return in the catch.
            retriever.release()
        }
        return "$hours:$minutes:$seconds"


    }

    /**
     * Returns one Genre for each genre row with a non-empty name, in cursor order. Rows with a
     * null or empty name are skipped before buildGenre runs its members query.
     */
    @SuppressLint("Range")
    fun loadGenres(context: Context): ArrayList<Genre> {
        val genres = ArrayList<Genre>()
        // The !! makes a null cursor throw a NullPointerException instead of returning an empty
        // list.
        val cursor: Cursor = context.contentResolver.query(
            MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI,
            arrayOf("name", "_id"),
            null,
            null,
            null
        )!!
        while (cursor.moveToNext()) {
            if (cursor.getString(cursor.getColumnIndex("name")) != null && cursor.getString(
                    cursor.getColumnIndex("name")
                ).isNotEmpty()
            ) {
                genres.add(buildGenre(cursor))
            }
        }
        cursor.close()
        return genres

    }

    /**
     * Lets content draw under the status bar. On API 19 and 20 it uses the translucent flag. On
     * API 21 and above the second and third blocks both run: the layout flags stay set, the
     * translucent flag is cleared, and the bar is painted transparent.
     */
    fun applyStatusBarStyle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
            window.statusBarColor = Color.TRANSPARENT
        }
    }

    override fun getLayoutResId(): Int? {
        return R.layout.grwinft_activity_select_music
    }
    /**
     * Finishes directly without calling the superclass, so the system back key, the back button
     * and the onResume path all just close this screen.
     */
    override fun onBackPressed() {
        finish()
    }
    var backButton: ImageView? = null

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The pages read the songs that this screen loads below, so the saved state restores no
        // page before they are loaded; the views' own state is still restored.
        super.onCreate(null)

        setContentView(R.layout.grwinft_activity_select_music)

        songsImage = findViewById(R.id.songs01)
        albumsImage = findViewById(R.id.albums01)
        artistImage = findViewById(R.id.artist01)
        genresImage = findViewById(R.id.genres01)

        songsTab = findViewById(R.id.songs)
        val constraintLayout = findViewById<ConstraintLayout>(R.id.appbar)
        viewPager = findViewById(R.id.vpager)
        albumsTab = findViewById(R.id.albums)
        artistTab = findViewById(R.id.artist)
        genresTab = findViewById(R.id.genres)
        playlistImage = findViewById(R.id.playlists01)
        playlistTab = findViewById(R.id.playlists)
        val layout = findViewById<LinearLayout>(R.id.textlay)

        backButton = findViewById(R.id.back)

        // Read on every creation, so the newest instance's extra replaces the shared value.
        sourceKey = intent.getStringExtra("key")
        resetTabColors()
        applyStatusBarStyle()

        // Not cancelable by an outside touch, so it covers the screen until the loading block
        // dismisses it.
        progressDialog = ProgressDialog(this).also {
            it.setTitle("Fatchig All Songs")
            it.setMessage("Please wait...")
            it.setCanceledOnTouchOutside(false)
        }
        progressDialog?.show()
        // Both lists are assigned on the IO dispatcher before the UI block runs, and genres load
        // only after songs. The screen's own scope cancels the UI block once it is destroyed.
        launch {
            withContext(Dispatchers.IO) {
                songList = loadAllAudio(this@Activity_SelectMusic)
                Log.d(
                    getClassName(),
                    "getAllAudioFromDevice:  3->" + songList
                )
                genreList = loadGenres(this@Activity_SelectMusic)
            }
            withContext(Dispatchers.Main) {
                // Page order here fixes the indices used by the tab handlers and by
                // onPageSelected. Four pages share one fragment type, told apart by the string
                // passed to create.
                val fragmentTabAdapter = FragmentTabAdapter(supportFragmentManager).apply {
                    addFragment(All_Fragment(), "ALL")
                    addFragment(ARTISTS_Fragment.create("ALBUMS"), "ALBUMS")
                    addFragment(ARTISTS_Fragment.create("ARTISTS"), "ARTISTS")
                    addFragment(ARTISTS_Fragment.create("GENRES"), "GENRES")
                    addFragment(ARTISTS_Fragment.create("playlist"), "PLAYLISTS")
                }
                // Keeps one page on each side of the current one alive. On GENRES, that means
                // ARTISTS and PLAYLISTS.
                viewPager!!.offscreenPageLimit = 1
                // The adapter is attached only after both lists are assigned, so no page is
                // created while songList or genreList is still null.
                viewPager!!.adapter = fragmentTabAdapter
                viewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    @SuppressLint("ResourceAsColor")
                    override fun onPageSelected(position: Int) {
                        // All five tabs get a color and an image on every change, so only the
                        // selected tab shows green text and the selection marker.
                        resetTabColors()
                        // The playlist label and marker are set outside the when, because every
                        // position decides them the same way. Position 4 gives green and the
                        // marker; any other position gives the unselected color and no image.
                        playlistTab!!.setTextColor(ContextCompat.getColor(this@Activity_SelectMusic, if (position == 4) R.color.wave_green else R.color.notSelect))
                        playlistImage!!.setImageResource(if (position == 4) R.drawable.ic_selection else 0)
                        when (position) {
                            0 -> {
                                songsTab!!.setTextColor(
                                    ContextCompat.getColor(
                                        this@Activity_SelectMusic,
                                        R.color.wave_green
                                    )
                                )
                                albumsTab!!.setTextColor(
                                    ContextCompat.getColor(
                                        this@Activity_SelectMusic,
                                        R.color.notSelect
                                    )
                                )
                                artistTab!!.setTextColor(
                                    ContextCompat.getColor(
                                        this@Activity_SelectMusic,
                                        R.color.notSelect
                                    )
                                )
                                genresTab!!.setTextColor(
                                    ContextCompat.getColor(
                                        this@Activity_SelectMusic,
                                        R.color.notSelect
                                    )
                                )

                                genresImage!!.setImageResource(0)
                                songsImage!!.setImageResource(R.drawable.ic_selection)
                                artistImage!!.setImageResource(0)
                                albumsImage!!.setImageResource(0)
                            }

                            1 -> {
                                songsTab!!.setTextColor(
                                    ContextCompat.getColor(
                                        this@Activity_SelectMusic,
                                        R.color.notSelect
                                    )
                                )
                                albumsTab!!.setTextColor(
                                    ContextCompat.getColor(
                                        this@Activity_SelectMusic,
                                        R.color.wave_green
                                    )
                                )
                                artistTab!!.setTextColor(
                                    ContextCompat.getColor(
                                        this@Activity_SelectMusic,
                                        R.color.notSelect
                                    )
                                )
                                genresTab!!.setTextColor(
                                    ContextCompat.getColor(
                                        this@Activity_SelectMusic,
                                        R.color.notSelect
                                    )
                                )

                                genresImage!!.setImageResource(0)
                                songsImage!!.setImageResource(0)
                                artistImage!!.setImageResource(0)
                                albumsImage!!.setImageResource(R.drawable.ic_selection)

                            }

                            2 -> {
                                songsTab!!.setTextColor(
                                    ContextCompat.getColor(
                                        this@Activity_SelectMusic,
                                        R.color.notSelect
                                    )
                                )
                                albumsTab!!.setTextColor(
                                    ContextCompat.getColor(
                                        this@Activity_SelectMusic,
                                        R.color.notSelect
                                    )
                                )
                                artistTab!!.setTextColor(
                                    ContextCompat.getColor(
                                        this@Activity_SelectMusic,
                                        R.color.wave_green
                                    )
                                )
                                genresTab!!.setTextColor(
                                    ContextCompat.getColor(
                                        this@Activity_SelectMusic,
                                        R.color.notSelect
                                    )
                                )

                                genresImage!!.setImageResource(0)
                                songsImage!!.setImageResource(0)
                                artistImage!!.setImageResource(R.drawable.ic_selection)
                                albumsImage!!.setImageResource(0)
                            }

                            3 -> {
                                songsTab!!.setTextColor(
                                    ContextCompat.getColor(
                                        this@Activity_SelectMusic,
                                        R.color.notSelect
                                    )
                                )
                                albumsTab!!.setTextColor(
                                    ContextCompat.getColor(
                                        this@Activity_SelectMusic,
                                        R.color.notSelect
                                    )
                                )
                                artistTab!!.setTextColor(
                                    ContextCompat.getColor(
                                        this@Activity_SelectMusic,
                                        R.color.notSelect
                                    )
                                )
                                genresTab!!.setTextColor(
                                    ContextCompat.getColor(
                                        this@Activity_SelectMusic,
                                        R.color.wave_green
                                    )
                                )

                                genresImage!!.setImageResource(R.drawable.ic_selection)
                                songsImage!!.setImageResource(0)
                                artistImage!!.setImageResource(0)
                                albumsImage!!.setImageResource(0)
                            }

                            4 -> {
                                // On the playlist page the other four labels take the unselected
                                // color and lose their markers. The playlist label was already
                                // made green above.
                                for (tab in listOf(songsTab, albumsTab, artistTab, genresTab)) {
                                    tab!!.setTextColor(ContextCompat.getColor(this@Activity_SelectMusic, R.color.notSelect))
                                }
                                for (image in listOf(songsImage, albumsImage, artistImage, genresImage)) {
                                    image!!.setImageResource(0)
                                }
                            }

                            else -> {}
                        }
                    }

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                    override fun onPageScrollStateChanged(state: Int) {}
                })

                // Runs only after the adapter and listener are in place, so the dialog hides the
                // pager until it can be used.
                progressDialog!!.dismiss()
            }
        }

            // These listeners are attached right away, before loading finishes. ViewPager ignores
            // setCurrentItem while it has no adapter, so taps during loading do not change the
            // page.
            songsTab!!.setOnClickListener{
                onSongsTabClick(it)
            }
            albumsTab!!.setOnClickListener {
                onAlbumsTabClick(it)
            }
            artistTab!!.setOnClickListener {
                onArtistTabClick(it)
            }
            genresTab!!.setOnClickListener {
                onGenresTabClick(it)
            }
            playlistTab!!.setOnClickListener {
                onPlaylistTabClick(it)
            }
            backButton!!.setOnClickListener {
                onBackClicked(it)
            }

    }

    /**
     * The check runs after super.onResume, so the flag is read each time the screen comes back to
     * the front, not only on first start.
     */
    override fun onResume() {
        super.onResume()
        // The flag is cleared after onBackPressed calls finish. Because it is shared, clearing it
        // keeps a later instance from closing as soon as it starts.
        if (finishOnResume) {
            onBackPressed()
            finishOnResume = false
        }
    }
}
