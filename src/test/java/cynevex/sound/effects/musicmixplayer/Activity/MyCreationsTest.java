/*
 * Checks the creations screens against real files: the single-folder list opened with a key, and
 * the four-tab screen whose pages are Creation_list_Fragment lists. record() makes an empty file
 * in a music folder with a chosen modification time, which orders the rows, and registers with
 * ShadowMediaMetadataRetriever the duration the rows display. Rows are read and tapped through
 * RecyclerView view holders, and each tap idles the main looper. MediaProviderDouble answers the
 * media provider's query and delete call, so the multi-select delete can be traced from the
 * request to the relisted screen. reset() clears the statics that the double and the screens
 * share, and runs AsyncTask work inline.
 */
package cynevex.sound.effects.musicmixplayer.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.util.MusicFileUtils;
import cynevex.sound.effects.musicmixplayer.Fragment.Creation_list_Fragment;
import cynevex.sound.effects.musicmixplayer.R;
import app.ads.AdState;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class MyCreationsTest {

    /** The device's media provider as far as the screen uses it: rows by file path, and the delete request. */
    public static class MediaProviderDouble extends ContentProvider {
        /**
         * Paths in insertion order; a path's row id is its index plus one, so the first insert
         * gets id 1.
         */
        static final List<String> paths = new ArrayList<>();
        /**
         * The ClipData of the most recent call(), holding the content URIs the screen asked to
         * delete.
         */
        static ClipData deleteAsked;
        /**
         * The PendingIntent handed back by the most recent call(), compared with the IntentSender
         * the activity launches.
         */
        static PendingIntent confirm;

        @Override public boolean onCreate() { return true; }

        /**
         * Appends the DATA path and returns the uri with the new list size appended; a repeated
         * path gets a new id here, but query still finds its first one.
         */
        @Override public Uri insert(Uri uri, ContentValues values) {
            paths.add(values.getAsString(MediaStore.MediaColumns.DATA));
            return ContentUris.withAppendedId(uri, paths.size());
        }

        /**
         * Only the first selection argument is read, as a file path; a known path gives one _ID
         * row and any other an empty cursor, while projection, selection and sort are ignored.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor rows = new MatrixCursor(new String[] {BaseColumns._ID});
            if (paths.contains(args[0])) rows.addRow(new Object[] {paths.indexOf(args[0]) + 1});
            return rows;
        }

        /**
         * Treats any method as the delete request: it keeps the ClipData under clip_data and
         * returns a confirmation PendingIntent under result, which the activity must launch for
         * the user.
         */
        @Override public Bundle call(String method, String arg, Bundle extras) {
            deleteAsked = extras.getParcelable("clip_data", ClipData.class);
            Bundle out = new Bundle();
            // Request code 0 with the same action and flags yields an equal PendingIntent on every
            // call, so confirm matches whatever the activity received.
            confirm = PendingIntent.getActivity(getContext(), 0, new Intent("confirm.delete"), PendingIntent.FLAG_IMMUTABLE);
            out.putParcelable("result", confirm);
            return out;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Static state outlives a test, so the companion's track list, the ad flags and the provider's
     * fields would otherwise leak between tests. The executor override runs AsyncTask background
     * work synchronously on the calling thread, so loading finishes inside the call that starts
     * it.
     */
    @Before
    public void reset() {
        Activity_Creation_List.Companion.setTracks(null);
        AdState.INSTANCE.setShown(false);
        AdState.INSTANCE.setAdFlag(false);
        MediaProviderDouble.paths.clear();
        MediaProviderDouble.deleteAsked = null;
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * createNewFile is asserted, so a name used twice in one folder fails the test instead of
     * reusing the file.
     */
    private static File record(String folder, String name, long modified, long durationMs) throws Exception {
        File file = new File(MusicFileUtils.createMusicDir(folder), name);
        assertTrue(file.createNewFile());
        file.setLastModified(modified);
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        return file;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * findViewHolderForAdapterPosition returns null for positions not laid out, so only rows on
     * screen can be read or tapped.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tap(RecyclerView list, int position) {
        row(list, position).performClick();
        idle();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The key extra picks the folder and title; idle() lets the list load and lay out.
     */
    private static Activity_Creation_List openList(String key) {
        Activity_Creation_List activity = Robolectric.buildActivity(Activity_Creation_List.class,
                new Intent().putExtra("key", key)).setup().get();
        idle();
        return activity;
    }

    @Test
    public void eachKeyListsItsFolderNewestFirstWithDurations() throws Exception {
        // Each entry is key, folder and title; cyneVex is the key for the DJ_Mixer folder.
        String[][] keys = {{"ringtone", "Name Ringtone", "Ringtone Creation"}, {"beat", "Beat_Music", "Beat Music Creation"},
                {"drum", "Drum_Pad", "Drum Pad Creation"}, {"cyneVex", "DJ_Mixer", "DJ Mixer Creation"}};
        for (String[] key : keys) {
            // The durations check the h:m:s label: 65 000 ms is 65 s, shown as 0:1:5, and 3 725
            // 000 ms is 3725 s, that is 1 h, 2 min and 5 s, shown as 1:2:5, with no zero padding.
            record(key[1], key[0] + "_old.mp3", 1_000_000L, 65_000);
            record(key[1], key[0] + "_new.mp3", 2_000_000L, 3_725_000);

            // The newer modification time must come first, so row 0 is the _new file.
            Activity_Creation_List activity = openList(key[0]);

            assertEquals(key[2], ((TextView) activity.findViewById(R.id.creationText)).getText().toString());
            assertEquals(View.GONE, activity.findViewById(R.id.noDataImg).getVisibility());
            RecyclerView list = activity.findViewById(R.id.creationRclv);
            assertEquals(2, list.getAdapter().getItemCount());
            assertEquals(Arrays.asList(key[0] + "_new.mp3", "1:2:5", key[0] + "_old.mp3", "0:1:5"), Arrays.asList(
                    text(row(list, 0), R.id.song_name), text(row(list, 0), R.id.album),
                    text(row(list, 1), R.id.song_name), text(row(list, 1), R.id.album)));
        }
    }

    @Test
    public void anEmptyFolderShowsTheNoDataImage() {
        Activity_Creation_List activity = openList("beat");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noDataImg).getVisibility());
        // With no files the list gets no adapter at all, not an empty one.
        assertNull(((RecyclerView) activity.findViewById(R.id.creationRclv)).getAdapter());
    }

    @Test
    public void aTapOpensThePreviewWithThePath() throws Exception {
        record("Drum_Pad", "Drum1.mp3", 1_000_000L, 5_000);
        File newest = record("Drum_Pad", "Drum2.mp3", 2_000_000L, 5_000);
        Activity_Creation_List activity = openList("drum");

        // Position 0 is Drum2, the newer file, so its path is the one passed to the preview.
        tap(activity.findViewById(R.id.creationRclv), 0);

        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity_Ringtone.class.getName(), preview.getComponent().getClassName());
        assertEquals(newest.getPath(), preview.getStringExtra("path"));
    }

    private static Activity_MY_Creation openTabs() {
        Activity_MY_Creation activity = Robolectric.buildActivity(Activity_MY_Creation.class).setup().get();
        idle();
        return activity;
    }

    private static RecyclerView page(Activity_MY_Creation activity, int position) {
        // Pages are reached through the pager adapter's getItem, and their list id is
        // creationRclv0, not the single-screen creationRclv.
        Creation_list_Fragment fragment = (Creation_list_Fragment) activity.getPagerAdapter().getItem(position);
        return fragment.requireView().findViewById(R.id.creationRclv0);
    }

    @Test
    public void fourTabsShowOneFolderEach() throws Exception {
        // Index i is the tab position: folders, tab buttons and titles share it.
        String[] folders = {"DJ_Mixer", "Beat_Music", "Name Ringtone", "Drum_Pad"};
        int[] tabs = {R.id.dj_mixer, R.id.my_music, R.id.ringtone, R.id.drum_pad};
        String[] titles = {"DJ Mixer Creation", "Beat Music Creation", "Ringtone Creation", "Drum Pad Creation"};
        for (String folder : folders) record(folder, folder + ".mp3", 1_000_000L, 5_000);
        Activity_MY_Creation activity = openTabs();
        assertEquals(4, activity.getPagerAdapter().getCount());

        // Walking from the last tab back to the first makes every click move the pager, including
        // the final one back to position 0.
        for (int i = 3; i >= 0; i--) {
            activity.findViewById(tabs[i]).performClick();
            idle();
            assertEquals(i, ((ViewPager) activity.findViewById(R.id.vpager)).getCurrentItem());
            assertEquals(titles[i], ((TextView) activity.findViewById(R.id.liatName)).getText().toString());
            RecyclerView list = page(activity, i);
            assertEquals(1, list.getAdapter().getItemCount());
            assertEquals(folders[i] + ".mp3", text(row(list, 0), R.id.song_name));
        }
    }

    @Test
    public void aTapOpensThePreviewAndALongPressEntersMultiSelect() throws Exception {
        File first = record("DJ_Mixer", "Mix1.mp3", 1_000_000L, 5_000);
        record("DJ_Mixer", "Mix2.mp3", 2_000_000L, 5_000);
        Activity_MY_Creation activity = openTabs();
        RecyclerView list = page(activity, 0);

        // Rows run newest first, so position 1 is Mix1, the older file.
        tap(list, 1);
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity_Ringtone.class.getName(), preview.getComponent().getClassName());
        assertEquals(first.getPath(), preview.getStringExtra("path"));

        // A long press starts multi-select: it checks the row and shows the delete bar, and from
        // then on a tap toggles a row instead of opening the preview.
        row(list, 0).performLongClick();
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.check).getVisibility());
        View deleteBar = activity.findViewById(R.id.delete);
        assertEquals(View.VISIBLE, deleteBar.getVisibility());
        tap(list, 1);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.check).getVisibility());

        // Unchecking both rows ends multi-select and hides the delete bar; no interstitial was
        // shown along the way.
        tap(list, 0);
        tap(list, 1);
        assertEquals(View.INVISIBLE, row(list, 1).findViewById(R.id.check).getVisibility());
        assertEquals(View.GONE, deleteBar.getVisibility());
        assertFalse(AdState.INSTANCE.isShown());
    }

    @Test
    public void aRecreatedScreenKeepsItsTabAndItsList() throws Exception {
        record("Drum_Pad", "Drum1.mp3", 1_000_000L, 5_000);
        ActivityController<Activity_MY_Creation> controller = Robolectric.buildActivity(Activity_MY_Creation.class).setup();
        idle();
        controller.get().findViewById(R.id.drum_pad).performClick();
        idle();

        // recreate() rebuilds the activity; the pager must come back on tab 3, the Drum_Pad tab
        // picked before.
        controller.recreate();
        idle();
        assertEquals(3, ((ViewPager) controller.get().findViewById(R.id.vpager)).getCurrentItem());
        // FragmentPagerAdapter gives its pages a tag of this form, so the lookup reaches the
        // fragment the fragment manager restored.
        Creation_list_Fragment shown = (Creation_list_Fragment) controller.get().getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vpager + ":3");
        assertEquals("Drum1.mp3", text(row(shown.requireView().findViewById(R.id.creationRclv0), 0), R.id.song_name));
    }

    @Test
    public void selectTwoAndDeleteAsksTheMediaStoreThenRelists() throws Exception {
        // Modification times order the rows Mix3, Mix2, Mix1, while insertion order below gives
        // provider ids 1, 2 and 3 to Mix1, Mix2 and Mix3.
        File[] files = {record("DJ_Mixer", "Mix1.mp3", 1_000_000L, 5_000), record("DJ_Mixer", "Mix2.mp3", 2_000_000L, 5_000),
                record("DJ_Mixer", "Mix3.mp3", 3_000_000L, 5_000)};
        // Registered under MediaStore.AUTHORITY, the double receives the screen's media provider
        // queries and calls.
        Robolectric.setupContentProvider(MediaProviderDouble.class, MediaStore.AUTHORITY);
        for (File file : files) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, file.getPath());
            RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Files.getContentUri("external"), values);
        }
        Activity_MY_Creation activity = openTabs();
        RecyclerView list = page(activity, 0);

        // A row long-pressed twice and then tapped is no longer selected.
        row(list, 1).performLongClick();
        row(list, 1).performLongClick();
        tap(list, 1);
        // Then Mix3 at row 0 and Mix1 at row 2 are selected, leaving Mix2 out.
        row(list, 0).performLongClick();
        tap(list, 2);
        // The delete bar opens a confirmation dialog whose delete_btn sends the request.
        activity.findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_btn).performClick();

        // Selected rows map to audio URIs by their provider ids, in list order: Mix3 gives 3 and
        // Mix1 gives 1.
        Uri audio = MediaStore.Audio.Media.getContentUri("external");
        ClipData asked = MediaProviderDouble.deleteAsked;
        assertEquals(2, asked.getItemCount());
        assertEquals(Arrays.asList(Uri.withAppendedPath(audio, "3"), Uri.withAppendedPath(audio, "1")),
                Arrays.asList(asked.getItemAt(0).getUri(), asked.getItemAt(1).getUri()));
        // The activity must launch the provider's confirmation for a result; the request code
        // recorded here is the one the answer below uses.
        ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        assertEquals(MediaProviderDouble.confirm.getIntentSender(), request.intentSender);

        // The user confirms: the system deletes the rows' files and answers RESULT_OK.
        assertTrue(files[2].delete() && files[0].delete());
        // On RESULT_OK the list reloads from disk, leaving only Mix2, and the delete bar becomes
        // INVISIBLE rather than GONE as in the deselect case.
        shadowOf(activity).callOnActivityResult(request.requestCode, Activity.RESULT_OK, null);
        idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Mix2.mp3", text(row(list, 0), R.id.song_name));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.delete).getVisibility());
    }
}
