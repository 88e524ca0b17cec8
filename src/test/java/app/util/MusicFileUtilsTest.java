/*
 * Checks MusicFileUtils against Robolectric storage and preferences: making folders under the
 * public Music directory, listing saved takes newest first, formatting durations, and saving and
 * loading playlists.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import org.robolectric.RuntimeEnvironment;

import app.model.AudioModel;
import app.model.CreationModel;
import app.model.Playlist;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MusicFileUtilsTest {

    @Test
    public void createMusicDirMakesTheFolderUnderMusic() {
        // createMusicDir returns the folder's path and also creates the folder, which later tests
        // rely on when listing into it.
        String path = MusicFileUtils.createMusicDir("Drum_Pad");
        File expected = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "Drum_Pad");
        assertEquals(expected.getAbsolutePath(), new File(path).getAbsolutePath());
        assertTrue(new File(path).isDirectory());
    }

    @Test
    public void listMediaFilesGivesNewestFirstAndNullForEmptyOrMissing() throws Exception {
        File dir = new File(MusicFileUtils.createMusicDir("Beat_Music"));
        // An empty folder and a missing folder both give null rather than an empty list, so
        // callers must check for null.
        assertNull(MusicFileUtils.listMediaFiles(dir.getPath()));
        assertNull(MusicFileUtils.listMediaFiles(new File(dir, "missing").getPath()));
        File old = new File(dir, "Beat1.mp3");
        File recent = new File(dir, "Beat2.mp3");
        assertTrue(old.createNewFile() && recent.createNewFile());
        // Modification times are set explicitly so the expected order does not depend on how
        // quickly the two files were created.
        old.setLastModified(1_000_000L);
        recent.setLastModified(2_000_000L);

        ArrayList<CreationModel> files = MusicFileUtils.listMediaFiles(dir.getPath());

        assertEquals(Arrays.asList(recent.getPath(), old.getPath()),
                Arrays.asList(files.get(0).getPath(), files.get(1).getPath()));
    }

    @Test
    public void formatDurationPadsMinutesAndSecondsOnly() {
        // 65,000 ms is 1 min 5 s, padded to "01:05". 3,725,000 ms is 1 h 2 min 5 s, with the hour
        // left unpadded. 750,000 ms is 12 min 30 s, with no hour part.
        assertEquals("01:05", MusicFileUtils.formatDuration(65_000));
        assertEquals("1:02:05", MusicFileUtils.formatDuration(3_725_000));
        assertEquals("12:30", MusicFileUtils.formatDuration(750_000));
    }

    @Test
    public void playlistsSurviveASaveAndLoad() {
        Context context = RuntimeEnvironment.getApplication();
        // With nothing saved yet, loading gives null.
        assertNull(MusicFileUtils.loadPlaylists(context));
        ArrayList<AudioModel> songs = new ArrayList<>();
        songs.add(new AudioModel("/music/a.mp3", "A", "Album", "Artist", null));
        ArrayList<Playlist> playlists = new ArrayList<>();
        playlists.add(new Playlist("Party", songs));

        MusicFileUtils.savePlaylists(context, playlists);

        ArrayList<Playlist> loaded = MusicFileUtils.loadPlaylists(context);
        assertEquals("Party", loaded.get(0).getName());
        assertEquals("/music/a.mp3", loaded.get(0).getSongs().get(0).path);
        // Saving null clears the stored list, so the next load gives null again.
        MusicFileUtils.savePlaylists(context, null);
        assertNull(MusicFileUtils.loadPlaylists(context));
    }
}
