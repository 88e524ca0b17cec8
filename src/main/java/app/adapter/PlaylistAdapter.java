/*
 * Lists playlist names in a RecyclerView, and tapping a row adds the adapter's one default song to
 * that playlist in storage. The tap handler reloads every playlist through MusicFileUtils,
 * prepends the song to the matching entry, writes the whole list back and calls the change
 * listener. The adapter's own playlists list is left untouched, so the listener is the caller's
 * cue to refresh. Row views are sized through WindowUtils' screen scaling.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cynevex.sound.effects.musicmixplayer.R;

import app.model.AudioModel;
import app.model.Playlist;
import app.util.MusicFileUtils;
import app.util.WindowUtils;

import callback.PlaylistChangeListener;

import java.util.ArrayList;

public class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.ViewHolder> {
    public AudioModel defaultItem;
    public Context context;
    /**
     * Shared by all rows, so a tap on any row blocks taps on every row for two seconds;
     * elapsedRealtime counts from boot and ignores wall-clock changes.
     */
    public long lastClickTime = 0;
    public PlaylistChangeListener changeListener;
    public ArrayList<Playlist> playlists;

    public PlaylistAdapter(Context context, ArrayList<Playlist> playlists, AudioModel defaultItem, PlaylistChangeListener changeListener) {
        this.context = context;
        this.playlists = playlists;
        this.defaultItem = defaultItem;
        this.changeListener = changeListener;
    }

    @Override
    public PlaylistAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlaylistAdapter.ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.grwinft_playlist_row, parent, false));
    }

    @Override
    public void onBindViewHolder(PlaylistAdapter.ViewHolder holder, final int position) {
        PlaylistAdapter.ViewHolder.getNameView(holder).setText(this.playlists.get(position).getName());
        PlaylistAdapter.ViewHolder.getNameView(holder).setTextColor(Color.BLACK);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Ignore repeated taps within two seconds
                if (SystemClock.elapsedRealtime() - PlaylistAdapter.this.lastClickTime >= 2000) {
                    // Stamped even when no name matches below, so an unmatched tap still starts
                    // the two-second wait.
                    PlaylistAdapter.this.lastClickTime = SystemClock.elapsedRealtime();
                    ArrayList<AudioModel> mAudioFiles = new ArrayList<>();
                    ArrayList<AudioModel> mAudioFiles1 = new ArrayList<>();
                    // Works on the stored copy rather than this.playlists, so the song is added to
                    // whatever was last saved.
                    ArrayList<Playlist> temp = MusicFileUtils.loadPlaylists(PlaylistAdapter.this.context);
                    int i = 0;
                    while (true) {
                        if (i < PlaylistAdapter.this.playlists.size()) {
                            // Looks for the tapped row's name in the saved list. The first match
                            // wins, and if nothing matches nothing is saved.
                            if (temp.get(i).getName().equals(PlaylistAdapter.this.playlists.get(position).getName())) {
                                // A missing or empty song list becomes a list holding only the
                                // default song.
                                if (temp.get(i).getSongs() == null || temp.get(i).getSongs().isEmpty()) {
                                    mAudioFiles = mAudioFiles1;
                                    mAudioFiles.add(PlaylistAdapter.this.defaultItem);
                                } else {
                                    // The default song goes first: saved [A, B] becomes [default,
                                    // A, B]. Nothing checks whether it is already present, so each
                                    // accepted tap adds another copy.
                                    mAudioFiles1.add(PlaylistAdapter.this.defaultItem);
                                    mAudioFiles1.addAll(temp.get(i).getSongs());
                                    mAudioFiles = mAudioFiles1;
                                }
                                // Both branches leave mAudioFiles pointing at mAudioFiles1, the
                                // new list that replaces the old one.
                                temp.get(i).setSongs(mAudioFiles);
                                // Writes every playlist back, because the preference holds them
                                // all as one JSON string.
                                MusicFileUtils.savePlaylists(PlaylistAdapter.this.context, temp);
                                PlaylistAdapter.this.changeListener.onChanged();
                                return;
                            } else {
                                i++;
                            }
                        } else {
                            return;
                        }
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.playlists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView divider;
        public RelativeLayout mainLayout;
        public TextView nameView;

        public ViewHolder(View itemView) {
            super(itemView.getRootView());
            this.mainLayout = itemView.findViewById(R.id.mainlay);
            this.divider = itemView.findViewById(R.id.devider);
            this.nameView = itemView.findViewById(R.id.name);
            // Hides the music view here and the divider below, so a row shows only its name on the
            // box background.
            itemView.findViewById(R.id.music).setVisibility(View.GONE);
            // Refreshes WindowUtils' cached screen size before scaling; with isWidth true both
            // sides scale off width against 1080, so a 720-pixel-wide screen gives 657*720/1080 =
            // 438 by 115*720/1080 = 76 pixels.
            WindowUtils.loadScreenSize(PlaylistAdapter.this.context);
            WindowUtils.setViewSize(this.mainLayout, 657, 115, true);
            this.mainLayout.setBackgroundResource(R.drawable.play_list_box);
            this.divider.setVisibility(View.GONE);
        }

        public static TextView getNameView(ViewHolder holder) {
            return holder.nameView;
        }
    }
}
