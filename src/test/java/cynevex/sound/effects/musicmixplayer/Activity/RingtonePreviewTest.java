/*
 * Robolectric tests for Activity_Ringtone, which is opened with a file path extra and offers play
 * and pause on a circular seek bar, setting the file as the phone ringtone, and sharing it. Before
 * each test a four-byte file is written into a folder made by MusicFileUtils.createMusicDir, and
 * ShadowMediaPlayer is given a 4000 ms duration for it, so playback and seeking follow a known
 * timeline. Helpers open the screen and move the clock past its 2 s tap guard, switch the
 * write-settings app op, and tap through Set and its confirm dialog. The tests check the player's
 * state, the MediaStore insert and the copied bytes, the system default ringtone, toasts, and the
 * intents the screen starts.
 */
package cynevex.sound.effects.musicmixplayer.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.ContentUris;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.util.MusicFileUtils;
import cynevex.sound.effects.musicmixplayer.R;
import me.tankery.lib.circularseekbar.CircularSeekBar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class RingtonePreviewTest {
    /**
     * The file's contents; the set and share tests check that exactly these bytes come back out.
     */
    private static final byte[] TONE = {1, 2, 3, 4};
    private File tone;

    @Before
    public void aSavedRingtone() throws Exception {
        // as on a device, the public Music folder sits in the external storage root that FileProvider's external-path names
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // The screen shows this name without its .mp3 extension, as the first test checks.
        tone = new File(MusicFileUtils.createMusicDir("Name Ringtone"), "Hey John.mp3");
        Files.write(tone.toPath(), TONE);
        // MediaInfo takes a duration of 4000 ms and a preparation delay of 0 ms, so the seek bar's
        // max and the positions below are exact.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(tone.getPath()), new ShadowMediaPlayer.MediaInfo(4000, 0));
    }

    /** The "Modify system settings" switch: MODE_ALLOWED when on, MODE_DEFAULT as installed. */
    private static void writeSettings(int mode) {
        AppOpsManager appOps = RuntimeEnvironment.getApplication().getSystemService(AppOpsManager.class);
        // The mode is set only for this process's uid and this application's package, so only this
        // app's grant changes.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), RuntimeEnvironment.getApplication().getPackageName(), mode);
    }

    private static void idleFor(long ms) {
        // Advances the main looper's clock and runs every task due by then, including delayed
        // progress updates.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static ActivityController<Activity_Ringtone> open(File file) {
        // The screen reads the file to preview from the "path" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_Ringtone.class).putExtra("path", file.getPath());
        // setup runs create, start and resume, so the player exists by the time this returns.
        ActivityController<Activity_Ringtone> controller = Robolectric.buildActivity(Activity_Ringtone.class, intent).setup();
        idleFor(2000); // set and share ignore taps within 2 s of the last one
        return controller;
    }

    private Activity_Ringtone open() {
        return open(tone).get();
    }

    /** Tap Set, then Set in the confirm dialog. */
    private static void set(Activity_Ringtone activity) {
        activity.findViewById(R.id.set).performClick();
        // The confirm dialog is the latest dialog shown; its set_ring button does the actual set.
        ShadowDialog.getLatestDialog().findViewById(R.id.set_ring).performClick();
    }

    private static void touch(CircularSeekBar bar, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // MotionEvent.obtain takes down time, event time, action, x, y and meta state; both times
        // are the current uptime and the meta state is 0.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void playFollowsOnTheRingSeeksWhereTouchedAndPauses() {
        Activity_Ringtone activity = open();
        CircularSeekBar bar = activity.findViewById(R.id.playSeekbar1);
        TextView label = activity.findViewById(R.id.text_play);
        assertEquals("Hey John", ((TextView) activity.findViewById(R.id.name)).getText().toString());
        // The bar's max comes from the 4000 ms duration registered in setup.
        assertEquals(4000f, bar.getMax(), 0f);

        activity.findViewById(R.id.play).performClick();
        idleFor(1000);
        assertTrue(activity.getMp().isPlaying());
        assertEquals("Pause", label.getText().toString());
        // After 1000 ms of play, progress should be about 1000, with 20 ms allowed for when the
        // poll last ran.
        assertEquals(1000f, bar.getProgress(), 20f);

        // the bottom of the ring is half the duration
        touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, bar.getHeight());
        touch(bar, MotionEvent.ACTION_UP, bar.getWidth() / 2f, bar.getHeight());
        idleFor(100);
        // The bottom of the ring is 2000 ms, half of 4000, and the 100 ms idled after the touch
        // brings it to 2100.
        assertEquals(2100, activity.getMp().getCurrentPosition(), 20);

        // A second tap on the same button pauses, and the label goes back to Play.
        activity.findViewById(R.id.play).performClick();
        idleFor(100);
        assertFalse(activity.getMp().isPlaying());
        assertEquals("Play", label.getText().toString());
    }

    @Test
    public void setWithTheWriteSettingsGrantMakesItThePhoneRingtone() {
        writeSettings(AppOpsManager.MODE_ALLOWED);
        Activity_Ringtone activity = open();
        // the media entry the row gets, into which the audio is copied
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        // Starting the shadow's insert ids at 0 makes the inserted row's URI end in 1, which
        // matches entry.
        resolver.setNextDatabaseIdForInserts(0);
        Uri entry = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 1);
        ByteArrayOutputStream copied = new ByteArrayOutputStream();
        // Anything the screen writes through openOutputStream on entry lands in copied, so the
        // copied bytes can be compared.
        resolver.registerOutputStream(entry, copied);

        set(activity);

        // The first insert the resolver recorded is the ringtone row.
        ShadowContentResolver.InsertStatement row = resolver.getInsertStatements().get(0);
        assertEquals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row.getUri());
        assertTrue(row.getContentValues().getAsBoolean(MediaStore.Audio.Media.IS_RINGTONE));
        assertArrayEquals(TONE, copied.toByteArray());
        // The default ringtone points at the new media entry, not at the file's path.
        assertEquals(entry, RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));
        assertEquals("Ringtone Set Successfully", ShadowToast.getTextOfLatestToast());
        // A successful set also dismisses the confirm dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void setWithAFileThatCannotBeCopiedLeavesThePhoneRingtoneAlone() {
        writeSettings(AppOpsManager.MODE_ALLOWED);
        Activity_Ringtone activity = open();
        // The file is deleted after the screen opened, so opening succeeds but the copy fails when
        // Set is tapped.
        assertTrue(tone.delete());

        set(activity);

        // Null means the default ringtone setting was never written.
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));
        assertEquals("Ringtone could not be set", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnreadableFileIsNotPlayed() {
        File broken = new File(tone.getParentFile(), "Broken.mp3");
        // addException makes setDataSource on this path throw the given IOException.
        ShadowMediaPlayer.addException(DataSource.toDataSource(broken.getPath()), new IOException("unreadable"));
        Activity_Ringtone activity = open(broken).get();

        activity.findViewById(R.id.play).performClick();

        // The player stays IDLE, because the data source was never accepted and it was never
        // prepared or started.
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(activity.getMp()).getState());
    }

    @Test
    public void leavingStopsThePollAndReleasesThePlayer() {
        ActivityController<Activity_Ringtone> controller = open(tone);
        MediaPlayer mp = controller.get().getMp();

        // Finishes the lifecycle; the idle that follows runs anything posted during teardown.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(ShadowMediaPlayer.State.END, shadowOf(mp).getState());
        // A zero next scheduled time means no task is left queued on the main looper, so the
        // progress poll is gone.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void setWithoutTheGrantOpensTheSystemSettingsScreen() {
        // MODE_DEFAULT is the state after install, so the write-settings grant is missing.
        writeSettings(AppOpsManager.MODE_DEFAULT);
        Activity_Ringtone activity = open();

        set(activity);

        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.getAction());
        // The package: URI opens this app's own entry in the write-settings screen.
        assertEquals(Uri.parse("package:" + activity.getPackageName()), settings.getData());
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));
    }

    @Test
    public void shareSendsTheFileThroughTheFileProvider() throws Exception {
        // Registers FileProvider, so the content URI the screen builds can be opened through the
        // resolver afterwards.
        Robolectric.setupContentProvider(FileProvider.class);
        Activity_Ringtone activity = open();

        activity.findViewById(R.id.share).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("audio/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The URI's authority is the app's package name.
        assertEquals(activity.getPackageName(), uri.getAuthority());
        // Reading through the resolver proves the URI resolves back to the saved file.
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(TONE, in.readAllBytes());
        }
    }
}
