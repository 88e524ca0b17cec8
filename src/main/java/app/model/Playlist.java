package app.model;

import java.util.ArrayList;

public class Playlist {
    public String name;
    /**
     * May be null; PlaylistAdapter treats null and empty lists alike.
     */
    public ArrayList<AudioModel> songs;

    public Playlist(String name2, ArrayList<AudioModel> songs2) {
        this.name = name2;
        this.songs = songs2;
    }

    public ArrayList<AudioModel> getSongs() {
        return this.songs;
    }

    public String getName() {
        return this.name;
    }

    public void setSongs(ArrayList<AudioModel> infos) {
        this.songs = infos;
    }
}
