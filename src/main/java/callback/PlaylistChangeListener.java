package callback;

/**
 * Told when the saved playlists change.
 */
public interface PlaylistChangeListener {
    void onChanged();
}
