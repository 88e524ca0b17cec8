/*
 * Robolectric tests for Activity_SelectMusic: its songs, albums, artists, genres and playlists
 * tabs, sending a chosen song to a deck or to the beat screen, and playlists kept in shared
 * preferences. MediaProvider is registered under the media authority; it stores inserted rows by
 * URI path and answers the screen's queries from them, resolving genre member rows to their audio
 * row through audio_id. Before each test, the static hand-off fields on Activity_DJ_Mixer and
 * Activity_Beat_Music are cleared, and three songs and one genre are inserted. open then polls the
 * main looper until the background load has given the pager its adapter. Helpers reach a page's
 * list through the pager adapter and read row texts, and openPlaylist walks a fresh screen to one
 * playlist.
 */
package cynevex.sound.effects.musicmixplayer.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapter.FragmentTabAdapter;
import app.util.MusicFileUtils;
import cynevex.sound.effects.musicmixplayer.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

/** Choosing a song in Select Music, its tabs, categories and playlists. */
@RunWith(RobolectricTestRunner.class)
public class SelectMusicTest {

    /** The device's MediaStore: rows put in with insert, answered for the tables the screen reads. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Keyed by URI path, such as the audio media path or a genre's members path; each list
         * keeps its rows in insert order.
         */
        final Map<String, List<ContentValues>> tables = new HashMap<>();
        /** While set, queries wait for it, so a load can be held in flight. */
        static CountDownLatch held;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            List<ContentValues> rows = tables.computeIfAbsent(uri.getPath(), k -> new ArrayList<>());
            // Ids start at 1 and follow the row count, so the third song gets _id 3 and URI .../3.
            // The ContentValues passed in are changed to carry the _id.
            values.put("_id", rows.size() + 1);
            rows.add(values);
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            if (held != null) {
                try {
                    // Blocks the querying thread, which is the screen's loader thread, until the
                    // test counts the latch down.
                    held.await();
                } catch (InterruptedException e) {
                    // query cannot throw a checked exception, so the interruption is wrapped.
                    throw new RuntimeException(e);
                }
            }
            // Columns follow the caller's projection; a column the row lacks comes back null.
            MatrixCursor cursor = new MatrixCursor(projection);
            // A path with no inserted rows gives an empty cursor.
            for (ContentValues row : tables.getOrDefault(uri.getPath(), new ArrayList<>())) {
                if (uri.getPath().endsWith("/members")) {
                    // Member rows hold only audio_id, and the audio row at index audio_id - 1 has
                    // that same _id. For example, audio_id 3 gives "Three". The projection and the
                    // filter below then apply to that audio row.
                    row = tables.get(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.getPath()).get(row.getAsInteger("audio_id") - 1);
                }
                // The screen's only selection is "_data like ?" with "%.mp3".
                if (args != null && !row.getAsString("_data").endsWith(args[0].substring(1))) {
                    continue;
                }
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = row.get(projection[i]);
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * The test Application, which owns the content resolver and the cache folder the songs are
     * written to.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void putSongsIntoMediaStore() throws Exception {
        // These static fields outlive a test, so each is put back to its default before the next
        // test.
        MediaProvider.held = null;
        Activity_SelectMusic.finishOnResume = false;
        Activity_DJ_Mixer.deckATrack = null;
        Activity_DJ_Mixer.deckBTrack = null;
        Activity_DJ_Mixer.isDeckAEnabled = false;
        Activity_DJ_Mixer.isDeckBEnabled = false;
        Activity_Beat_Music.Companion.setCurrentTrack(null);
        Activity_Beat_Music.Companion.setTrackChanged(false);
        // Registering again gives a fresh provider with empty tables, so rows do not build up
        // between tests.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        // The data gives Xalbum = One and Two, Yalbum = Three, Partist = One and Three, and
        // Qartist = Two.
        song("One", "Xalbum", "Partist", "180000");
        song("Two", "Xalbum", "Qartist", "180000");
        song("Three", "Yalbum", "Partist", "180000");
        ContentValues genre = new ContentValues();
        genre.put("name", "Rock");
        // The first genre row gets id 1; its member rows live under that id's members URI.
        long rock = ContentUris.parseId(app.getContentResolver().insert(MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI, genre));
        ContentValues member = new ContentValues();
        // Song number 3 is "Three", so Rock holds only that song.
        member.put("audio_id", 3);
        app.getContentResolver().insert(MediaStore.Audio.Genres.Members.getContentUri("external", rock), member);
    }

    /** A null duration makes a file that the metadata reader can't read. */
    private void song(String title, String album, String artist, String duration) throws Exception {
        File file = new File(app.getCacheDir(), title + ".mp3");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The 64 zero bytes only need to exist; duration metadata is registered by path
            // instead.
            out.write(new byte[64]);
        }
        if (duration != null) {
            ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, duration);
        }
        ContentValues values = new ContentValues();
        values.put("_data", file.getPath());
        values.put("title", title);
        values.put("album", album);
        values.put("artist", artist);
        app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
    }

    /** Starts the screen and waits until its loading has built the tabs; leaves 3 s behind the taps' 2 s guard. */
    private ActivityController<Activity_SelectMusic> open(String key) throws InterruptedException {
        Intent intent = new Intent(app, Activity_SelectMusic.class);
        // With no key, a chosen song goes to the beat screen; "musicA" and "musicB" send it to
        // deck A or deck B, as the hand-off test shows.
        if (key != null) {
            intent.putExtra("key", key);
        }
        ActivityController<Activity_SelectMusic> controller = Robolectric.buildActivity(Activity_SelectMusic.class, intent).setup();
        ViewPager pager = controller.get().findViewById(R.id.vpager);
        // Loading runs off the main thread, so the loop sleeps to let it finish and idles to run
        // what it posts back. It gives up after 1000 rounds of 10 ms, about 10 s.
        for (int i = 0; i < 1000 && pager.getAdapter() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        idle(3);
        return controller;
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static View page(Activity_SelectMusic activity, int page) {
        ViewPager pager = activity.findViewById(R.id.vpager);
        // getItem returns the page's fragment; requireView throws if that fragment's view was
        // never created.
        return ((FragmentTabAdapter) pager.getAdapter()).getItem(page).requireView();
    }

    private static RecyclerView tab(Activity_SelectMusic activity, int page) {
        return page(activity, page).findViewById(R.id.albumRclv);
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so this
        // works only for rows already bound.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Reads every adapter item, so every row must be laid out.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private Intent nextStarted(Activity_SelectMusic activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Every group or playlist row tapped here should start Activity_Single_Catagory.
        assertEquals(Activity_Single_Catagory.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void listsEverySongAndGroupsThemByAlbumAndArtist() throws Exception {
        Activity_SelectMusic activity = open(null).get();

        // Tab 0 lists the songs in insert order.
        assertEquals(Arrays.asList("One", "Two", "Three"), texts(tab(activity, 0), R.id.song_name));
        assertEquals(Arrays.asList("Xalbum", "Yalbum"), texts(tab(activity, 1), R.id.album));
        // Counts are 2 for Xalbum and 1 for Yalbum; the text says "songs" even for one.
        assertEquals(Arrays.asList("2 songs", "1 songs"), texts(tab(activity, 1), R.id.songs));
        // The artist tab is tapped before page 2 is read, so that page's fragment has a view.
        activity.findViewById(R.id.artist).performClick();
        idle(1);
        assertEquals(Arrays.asList("Partist", "Qartist"), texts(tab(activity, 2), R.id.album));
        assertEquals(Arrays.asList("2 songs", "1 songs"), texts(tab(activity, 2), R.id.songs));
    }

    @Test
    public void anMp3ThatCannotBeReadIsNotListed() throws Exception {
        // The fourth file's _data ends in .mp3, so it passes the query filter; it must still be
        // dropped because its metadata cannot be read.
        song("Broken", "Xalbum", "Partist", null);
        assertEquals(Arrays.asList("One", "Two", "Three"), texts(tab(open(null).get(), 0), R.id.song_name));
    }

    @Test
    public void eachGroupPageSaysNoSongsOnlyWhenThereAreNone() throws Exception {
        Activity_SelectMusic withSongs = open(null).get();
        withSongs.findViewById(R.id.artist).performClick();
        idle(1);
        // A fresh provider with no rows, so the second screen loads no songs at all.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        Activity_SelectMusic noSongs = open(null).get();
        noSongs.findViewById(R.id.artist).performClick();
        idle(1);
        // Pages 1-3: ALBUMS, ARTISTS, GENRES.
        for (int page = 1; page <= 3; page++) {
            assertEquals(View.GONE, page(withSongs, page).findViewById(R.id.noDataText1).getVisibility());
            assertEquals(View.VISIBLE, page(noSongs, page).findViewById(R.id.noDataText1).getVisibility());
        }
    }

    @Test
    public void loadingReturnsOnlyWhenEverySongIsInTheList() throws Exception {
        Activity_SelectMusic activity = open(null).get();
        // As onCreate does: off the main thread, the size counted the moment the list is handed back.
        FutureTask<Integer> load = new FutureTask<>(() -> activity.loadAllAudio(app).size());
        new Thread(load).start();
        // Idling while waiting runs any work the load posts to the main looper.
        while (!load.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // All three inserted songs are in the list at the moment it is returned.
        assertEquals(3, (int) load.get());
    }

    @Test
    public void aTappedSongGoesToTheScreenThatAskedAndTheScreenCloses() throws Exception {
        Activity_SelectMusic deckA = open("musicA").get();
        // Row 1 is "Two", and the "musicA" key sends it to deck A.
        row(tab(deckA, 0), 1).performClick();
        assertEquals("Two", Activity_DJ_Mixer.deckATrack.getTitle());
        assertTrue(Activity_DJ_Mixer.isDeckAEnabled && deckA.isFinishing());

        Activity_SelectMusic deckB = open("musicB").get();
        // Row 2 is "Three", sent to deck B.
        row(tab(deckB, 0), 2).performClick();
        assertEquals("Three", Activity_DJ_Mixer.deckBTrack.getTitle());
        assertTrue(Activity_DJ_Mixer.isDeckBEnabled && deckB.isFinishing());

        Activity_SelectMusic beat = open(null).get();
        // With no key, row 0, "One", becomes the beat screen's current track.
        row(tab(beat, 0), 0).performClick();
        assertEquals("One", Activity_Beat_Music.Companion.getCurrentTrack().getTitle());
        assertTrue(Activity_Beat_Music.Companion.getTrackChanged() && beat.isFinishing());
    }

    @Test
    public void aGroupRowOpensSingleCategoryWithThatGroupsSongs() throws Exception {
        ActivityController<Activity_SelectMusic> select = open("musicA");
        // Row 0 of the albums tab is Xalbum.
        row(tab(select.get(), 1), 0).performClick();
        Activity_Single_Catagory album = Robolectric.buildActivity(Activity_Single_Catagory.class, nextStarted(select.get())).setup().get();
        idle(1);
        assertEquals("Xalbum", ((TextView) album.findViewById(R.id.name)).getText().toString());
        assertEquals(Arrays.asList("One", "Two"), texts(album.findViewById(R.id.rclv), R.id.song_name));

        // The genres tab is tapped first, so page 3 has a view to read.
        select.get().findViewById(R.id.genres).performClick();
        idle(1);
        // Row 0 is Rock, whose only member is "Three".
        row(tab(select.get(), 3), 0).performClick();
        Activity_Single_Catagory genre = Robolectric.buildActivity(Activity_Single_Catagory.class, nextStarted(select.get())).setup().get();
        idle(1);
        assertEquals(Arrays.asList("Three"), texts(genre.findViewById(R.id.rclv), R.id.song_name));

        // A song chosen here reaches the deck and both screens close.
        select.pause().stop();
        // Select is stopped, as it would be behind the category screen, when the song is chosen.
        row(genre.findViewById(R.id.rclv), 0).performClick();
        assertEquals("Three", Activity_DJ_Mixer.deckATrack.getTitle());
        // Select is checked for finishing only after it restarts and resumes, so its close happens
        // when it comes back to the front.
        select.restart().resume();
        assertTrue(genre.isFinishing() && select.get().isFinishing());
    }

    @Test
    public void leavingWhileSongsLoadBuildsNoTabs() throws Exception {
        // The screen's first query waits on this latch, which keeps the load running while the
        // screen is torn down.
        MediaProvider.held = new CountDownLatch(1);
        ActivityController<Activity_SelectMusic> controller = Robolectric.buildActivity(Activity_SelectMusic.class).setup();
        controller.pause().stop().destroy();
        // Releasing the latch lets the held query finish; setting it to null stops any later query
        // from waiting.
        MediaProvider.held.countDown();
        MediaProvider.held = null;
        // About 1 s for the load to complete and post its result.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // No adapter means the load that finished after destroy built no tabs.
        assertNull(((ViewPager) controller.get().findViewById(R.id.vpager)).getAdapter());
    }

    /** Song row "more" → Add → "new playlist" → name → create. */
    private Dialog newPlaylistDialog(RecyclerView songs) {
        // Moves the clock past the taps' 2 s guard, since this helper is called right after other
        // taps.
        idle(3);
        row(songs, 0).findViewById(R.id.more).performClick();
        // "more" opens a popup window, and its Add item opens the playlist dialog.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.Add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.newplaylist).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private void createPlaylist(RecyclerView songs, String name) {
        Dialog dialog = newPlaylistDialog(songs);
        ((EditText) dialog.findViewById(R.id.name)).setText(name);
        dialog.findViewById(R.id.create).performClick();
        // The toast confirms that the create tap made the playlist.
        assertEquals("Created " + name + " Playlist", ShadowToast.getTextOfLatestToast());
    }

    /** A fresh Select Music → Playlists tab → the playlist's row; checks the row's song count. */
    private Activity_Single_Catagory openPlaylist(String name, String count) throws InterruptedException {
        Activity_SelectMusic select = open(null).get();
        select.findViewById(R.id.playlists).performClick();
        idle(1);
        // Page 4 is the playlists tab.
        RecyclerView playlists = tab(select, 4);
        int position = texts(playlists, R.id.album).indexOf(name);
        // The row's song count is checked before it is opened, for example "1 songs".
        assertEquals(count, texts(playlists, R.id.songs).get(position));
        row(playlists, position).performClick();
        Activity_Single_Catagory screen = Robolectric.buildActivity(Activity_Single_Catagory.class, nextStarted(select)).setup().get();
        idle(3);
        return screen;
    }

    @Test
    public void anEmptyPlaylistNameIsRefused() throws Exception {
        Dialog dialog = newPlaylistDialog(tab(open(null).get(), 0));
        dialog.findViewById(R.id.create).performClick();

        assertEquals("Enter Your PlayList Name", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // Null here means no playlist was saved.
        assertNull(MusicFileUtils.loadPlaylists(app));
    }

    @Test
    public void aPlaylistMadeAddedToAndRemovedFromSurvivesAReload() throws Exception {
        RecyclerView songs = tab(open(null).get(), 0);
        createPlaylist(songs, "Mix");
        createPlaylist(songs, "Party");

        // The picker lists Party, Mix (newest first); the song goes into the row tapped.
        idle(3);
        // Row 1 is "Two".
        row(songs, 1).findViewById(R.id.more).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.Add).performClick();
        RecyclerView picker = ShadowDialog.getLatestDialog().findViewById(R.id.playlistRclv);
        idle(1);
        assertEquals(Arrays.asList("Party", "Mix"), texts(picker, R.id.name));
        // Picker row 1 is Mix.
        row(picker, 1).performClick();
        assertEquals("Added Successfully", ShadowToast.getTextOfLatestToast());

        // Party never got a song, so its screen shows the empty view.
        assertEquals(View.VISIBLE, openPlaylist("Party", "0 songs").findViewById(R.id.empty).getVisibility());
        RecyclerView list = openPlaylist("Mix", "1 songs").findViewById(R.id.rclv);
        assertEquals(Arrays.asList("Two"), texts(list, R.id.song_name));

        row(list, 0).findViewById(R.id.more).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.remove).performClick();
        // The dialog's reove button confirms the removal.
        ShadowDialog.getLatestDialog().findViewById(R.id.reove).performClick();
        assertEquals("Removed Successfully", ShadowToast.getTextOfLatestToast());

        // Playlists are saved in the "MyPREFERENCES" file under "playlist"; the removed song's
        // title must no longer appear there.
        assertFalse(app.getSharedPreferences("MyPREFERENCES", 0).getString("playlist", "").contains("Two"));
        assertEquals(View.VISIBLE, openPlaylist("Mix", "0 songs").findViewById(R.id.empty).getVisibility());
    }
}
