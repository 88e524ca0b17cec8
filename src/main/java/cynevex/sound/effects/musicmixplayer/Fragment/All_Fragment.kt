/*
 * Lists every song from Activity_SelectMusic.songList in a vertical RecyclerView through
 * PlaylistSongAdapter, reusing the albums_fragment layout.
 */
package cynevex.sound.effects.musicmixplayer.Fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cynevex.sound.effects.musicmixplayer.Activity.Activity_SelectMusic
import app.adapter.PlaylistSongAdapter
import app.model.AudioModel
import cynevex.sound.effects.musicmixplayer.R

class All_Fragment : Fragment() {


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view = inflater.inflate(R.layout.albums_fragment, container, false)


        val recyclerView: RecyclerView = view.findViewById(R.id.albumRclv)
        // The cast needs songList to be non-null and a MutableList when the view is built;
        // otherwise onCreateView throws.
        val adapter = PlaylistSongAdapter(requireContext(), Activity_SelectMusic.songList as MutableList<AudioModel>,"")

        recyclerView.layoutManager = LinearLayoutManager(context)


        recyclerView.adapter = adapter
        return view
    }



}
