package app.model;

/**
 * One song from MediaStore; stored inside Playlist JSON by Gson, so it keeps plain fields.
 */
public class AudioModel {
    public String path;
    public String title;
    public String album;
    public String artist;
    /**
     * The callers pass null; a missing duration is read from the file where needed.
     */
    public String duration;

    public AudioModel(String path, String title, String album, String artist, String duration) {
        this.path = path;
        this.title = title;
        this.album = album;
        this.artist = artist;
        this.duration = duration;
    }

    public String getPath() {
        return this.path;
    }

    public String getTitle() {
        return this.title;
    }

    public String getAlbum() {
        return this.album;
    }

    public String getArtist() {
        return this.artist;
    }

    public String getDisplayName() {
        return this.title;
    }
}
