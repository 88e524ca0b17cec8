/*
 * Builds parallel lists of group names and song counts for one Category and shows them through an
 * AlbumAdapter. ARTISTS and ALBUMS group Activity_SelectMusic.songList by field, GENRES copies
 * Activity_SelectMusic.genreList, and playlist reads saved playlists from storage on each build.
 * For ARTISTS and ALBUMS, the first song of each new group is appended to the companion's
 * groupedSongs. For GENRES, each named genre is appended to genreItems. Both companion lists are
 * shared by every instance and are not cleared here, so each build adds to them.
 */
package cynevex.sound.effects.musicmixplayer.Fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cynevex.sound.effects.musicmixplayer.Activity.Activity_SelectMusic
import app.adapter.AlbumAdapter
import app.model.AudioModel
import app.model.Genre
import app.util.MusicFileUtils
import cynevex.sound.effects.musicmixplayer.R

@SuppressLint("ValidFragment")

class ARTISTS_Fragment @SuppressLint("ValidFragment") constructor(category: String? = null) : Fragment() {

    /** Kept in the arguments, so a fragment that the framework recreates keeps its category. */
    val Category: String get() = requireArguments().getString("Category")!!

    /**
     * A null category leaves arguments untouched, so the no-argument constructor used when the
     * fragment is re-created does not overwrite the Bundle that is restored with it.
     */
    init {
        category?.let { arguments = Bundle().apply { putString("Category", it) } }
    }

    /**
     * Parallel with counts: counts[i] is the number of songs in the group names[i].
     */
    var names: ArrayList<String> = ArrayList()
    var counts: ArrayList<Int> = ArrayList()
    var noDataLayout: ConstraintLayout? = null

    @SuppressLint("MissingInflatedId")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view = inflater.inflate(R.layout.albums_fragment, container, false)
        val recyclerView: RecyclerView = view.findViewById(R.id.albumRclv)
        noDataLayout = view.findViewById(R.id.noDataText1)
        if(Category=="ARTISTS"){

            // Collects distinct artists in first-seen order; for artists [A, B, A], names becomes
            // [A, B] and groupedSongs gets songs 0 and 1.
            for (item in Activity_SelectMusic.songList!!.indices) {
                if (!names.contains(Activity_SelectMusic.songList!![item].artist)) {
                    names.add(Activity_SelectMusic.songList!![item].artist)
                    ARTISTS_Fragment.Companion.groupedSongs.add(Activity_SelectMusic.songList!![item])
                }
            }
            // Counts each name by scanning the whole song list, so [A, B, A] gives counts [2, 1];
            // with no songs this loop never runs and noDataLayout keeps its visibility from the
            // layout file.
            for (item in names.indices) {
                var count = 0
                for (t in Activity_SelectMusic.songList!!.indices) {
                    if (names[item] == Activity_SelectMusic.songList!![t].artist) {
                        count++
                    }
                }
                counts.add(count)
                if (counts.isEmpty()) {
                    // If it is empty, make it visible
                    noDataLayout!!.visibility = View.VISIBLE
                } else {
                    // If it is not empty, hide it
                    noDataLayout!!.visibility = View.GONE
                }
            }
        }
        else if(Category=="ALBUMS"){
            // Same grouping as the ARTISTS branch, keyed by album instead of artist.
            for (item in Activity_SelectMusic.songList!!.indices) {
                if (!names.contains(Activity_SelectMusic.songList!![item].album)) {
                    names.add(Activity_SelectMusic.songList!![item].album)
                    ARTISTS_Fragment.Companion.groupedSongs.add(Activity_SelectMusic.songList!![item])
                }
            }
            for (item in names.indices) {
                var count = 0
                for (t in Activity_SelectMusic.songList!!.indices) {
                    if (names[item] == Activity_SelectMusic.songList!![t].album) {
                        count++
                    }
                }
                counts.add(count)
                if (counts.isEmpty()) {
                    // If it is empty, make it visible
                    noDataLayout!!.visibility = View.VISIBLE
                } else {
                    // If it is not empty, hide it
                    noDataLayout!!.visibility = View.GONE
                }
            }

        }
        else if(Category=="GENRES"){
            // Genres with a null name are skipped in all three lists at once, so names, counts and
            // genreItems stay aligned index by index; counts come from songCount rather than from
            // songList.
            for (item in Activity_SelectMusic.genreList!!.indices) {
                Activity_SelectMusic.genreList!![item].name?.let {
                    names.add(it)
                    counts.add(Activity_SelectMusic.genreList!![item].songCount)
                    ARTISTS_Fragment.Companion.genreItems.add(Activity_SelectMusic.genreList!![item])
                }

            }
            if (Activity_SelectMusic.genreList!!.isEmpty()) {
                // If it is empty, make it visible
                noDataLayout!!.visibility = View.VISIBLE
            } else {
                // If it is not empty, hide it
                noDataLayout!!.visibility = View.GONE
            }
        }
        else if(Category=="playlist"){
            // Read again each time the page is built, so playlists made on the ALL page show.
            names.clear()
            counts.clear()
            // A null result is treated as no playlists, and a playlist whose songs list is null
            // counts as 0.
            for (playlist in MusicFileUtils.loadPlaylists(requireContext()) ?: ArrayList()) {
                names.add(playlist.name)
                counts.add(playlist.songs?.size ?: 0)
            }
            noDataLayout!!.visibility = if (names.isEmpty()) View.VISIBLE else View.GONE
        }

        val adapter = AlbumAdapter(requireContext(), names, counts,Category)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter

        return view
    }


    /**
     * groupedSongs holds one AudioModel per group in the order of names, and genreItems holds the
     * named genres. Because they live in the companion, they outlast any fragment and are shared
     * by the ARTISTS and ALBUMS pages.
     */
    companion object Companion {
        var groupedSongs = ArrayList<AudioModel>()
        var genreItems : ArrayList<Genre> = ArrayList()

        /**
         * title becomes Category, so it must be one of the four strings checked in onCreateView.
         */
        fun create(title: String): ARTISTS_Fragment {
            return ARTISTS_Fragment(title)
        }


    }

}
