/*
 * Pairs a playlist name with its song list, kept as the very list passed in; PlaylistAdapter
 * treats a null list like an empty one.
 */
package app.model;

import java.util.ArrayList;

public class Playlist {
    public String name;
    public ArrayList<AudioModel> songs;

    public Playlist(String name, ArrayList<AudioModel> songs) {
        this.name = name;
        this.songs = songs;
    }

    public ArrayList<AudioModel> getSongs() {
        return this.songs;
    }

    public String getName() {
        return this.name;
    }

    public void setSongs(ArrayList<AudioModel> songs) {
        this.songs = songs;
    }
}
