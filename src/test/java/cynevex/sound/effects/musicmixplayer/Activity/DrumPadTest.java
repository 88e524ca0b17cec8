/*
 * Drives the drum pad screen under Robolectric through pad touches, record-button taps, the end of
 * its lifecycle and a refused permission, and checks what it plays, saves, shows and starts. setUp
 * gives every raw sound a 1 s length and collects each MediaPlayer as it is created, so a test
 * reads the newest entry of players to find the one a touch used. Recording outcomes are staged:
 * before the stopping tap, a test registers a duration for the cache file test.mp3 and writes
 * bytes into it. DeviceMediaRecorder makes prepare() and stop() fail the way hardware does when
 * that file is unusable or empty.
 */
package cynevex.sound.effects.musicmixplayer.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.util.MusicFileUtils;
import cynevex.sound.effects.musicmixplayer.R;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DrumPadTest.DeviceMediaRecorder.class)
public class DrumPadTest {
    /**
     * Robolectric's MediaRecorder, failing as a device's does: prepare() opens the output file, so an output that
     * cannot be written fails it; stop() throws before start() or when no audio was written yet.
     */
    @Implements(MediaRecorder.class)
    public static class DeviceMediaRecorder extends ShadowMediaRecorder {
        /**
         * Opening the output in read-write mode creates it empty if it is absent, and fails if the
         * path is a directory or cannot be written; stop() later measures the file this leaves
         * behind.
         */
        @Implementation
        @Override
        protected void prepare() {
            try {
                new RandomAccessFile(getOutputPath(), "rw").close();
            } catch (IOException e) {
                throw DrumPadTest.<RuntimeException>rethrow(e); // MediaRecorder.prepare() throws it as IOException
            }
            super.prepare();
        }

        @Implementation
        @Override
        protected void stop() {
            // A stop() with no running recording, whether before start() or after a failed
            // prepare(), throws here before any file check.
            if (getState() != STATE_RECORDING) throw new IllegalStateException();
            // prepare() left an empty file, so a take stopped before the test wrote bytes into it
            // fails here; the drop test relies on this to make the activity report a too-short
            // take.
            if (new File(getOutputPath()).length() == 0) throw new RuntimeException("stop failed.");
            super.stop();
        }
    }

    /**
     * Throws t unchecked: T is inferred as RuntimeException at the call site, but the cast is
     * erased, so the original checked exception propagates unchanged and no throws clause is
     * needed. It never returns; the return type only lets callers write throw rethrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Every MediaPlayer the activity creates, in creation order, including any made while the
     * activity starts, since the listener is installed before the build.
     */
    private final List<MediaPlayer> players = new ArrayList<>();
    private ActivityController<Activity_Drum_Pad> controller;
    private Activity_Drum_Pad activity;

    @Before
    public void setUp() {
        // Every raw sound opens as a 1 s clip; each created player is kept to see what it plays.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        controller = Robolectric.buildActivity(Activity_Drum_Pad.class).setup();
        activity = controller.get();
        // Advances the main looper by two seconds so work the activity posts while starting has
        // run before a test acts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Without both grants a record tap asks for permissions instead of recording, as the refusal
     * test shows with request code 1002.
     */
    private void grantRecording() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Each click is followed by two seconds of main-looper time, so handlers posted by the click,
     * including delayed ones within that window, have run before the next assertion.
     */
    private void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void eachPadPlaysItsSoundWithTheZoom() {
        // sounds[i] is the raw resource that pad i must play; the order is not numeric, so a pad
        // wired to the wrong sound changes played and fails the final comparison.
        int[] pads = {R.id.drum1, R.id.drum2, R.id.drum3, R.id.drum4, R.id.drum5, R.id.drum6,
                R.id.drum7, R.id.drum8, R.id.drum9, R.id.drum10, R.id.drum11, R.id.drum12};
        int[] sounds = {R.raw.drum_sound1, R.raw.drum_sound2, R.raw.drum_sound9, R.raw.drum_sound8,
                R.raw.drum_sound11, R.raw.drum_sound6, R.raw.drum_sound7, R.raw.drum_sound10,
                R.raw.drum_sound3, R.raw.drum_sound12, R.raw.drum_sound5, R.raw.drum_sound4};
        int[] played = new int[pads.length];
        for (int i = 0; i < pads.length; i++) {
            View pad = activity.findViewById(pads[i]);
            // A touch-down, not a click, triggers the pad; the newest collected player is taken as
            // the one this touch started.
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
            MediaPlayer player = players.get(players.size() - 1);
            played[i] = shadowOf(player).getSourceResId();
            assertTrue(player.isPlaying());
            // The zoom is an animation set on the pad view itself, so a non-null getAnimation()
            // shows it started.
            assertNotNull(pad.getAnimation());
        }
        assertArrayEquals(sounds, played);
        // Pads 3, 4, 5, 10 and 12 share one player: a later one of them cuts the earlier off.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(2)).getState());
        // Pad 1's player is not in that shared group, so the later touches left it playing.
        assertTrue(players.get(0).isPlaying());
    }

    @Test
    public void recordSavesATakeOfOneSecondOrMoreUnderDrumPad() throws Exception {
        grantRecording();
        File take = new File(activity.getCacheDir(), "test.mp3");

        tap(activity.findViewById(R.id.record));
        assertTrue(activity.isRecording());
        // The duration is registered before the stopping tap, because that tap is when the
        // activity judges the take; 900 ms falls under the one-second minimum.
        ShadowMediaMetadataRetriever.addMetadata(take.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "900");
        // Non-empty bytes keep DeviceMediaRecorder.stop() from throwing, so this take is dropped
        // for its length alone.
        Files.write(take.toPath(), new byte[]{1, 2, 3});
        tap(activity.findViewById(R.id.record));
        assertFalse(new File(Activity_Drum_Pad.recordingPath).exists());

        // Second take: 1500 ms passes, and the saved file must carry exactly the bytes written to
        // the cache file.
        tap(activity.findViewById(R.id.record));
        ShadowMediaMetadataRetriever.addMetadata(take.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "1500");
        Files.write(take.toPath(), new byte[]{4, 5, 6});
        tap(activity.findViewById(R.id.record));

        File saved = new File(Activity_Drum_Pad.recordingPath);
        assertFalse(activity.isRecording());
        assertEquals(new File(MusicFileUtils.createMusicDir("Drum_Pad")), saved.getParentFile());
        assertArrayEquals(new byte[]{4, 5, 6}, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void aRecorderThatCannotPrepareIsNotMarkedRecording() {
        grantRecording();
        // A directory at the output path makes DeviceMediaRecorder.prepare() throw before
        // recording starts.
        new File(activity.getCacheDir(), "test.mp3").mkdirs(); // the output cannot be written

        tap(activity.findViewById(R.id.record));
        assertFalse(activity.isRecording());
        // A second tap still finds no recording, so the failed prepare left no state that a later
        // tap treats as a running take.
        tap(activity.findViewById(R.id.record));
        assertFalse(activity.isRecording());
    }

    @Test
    public void aTakeStoppedAtOnceIsDroppedAsTooShort() {
        grantRecording();

        // No bytes are written between the taps, so DeviceMediaRecorder.stop() throws on the empty
        // file; the activity is expected to report the take as too short rather than crash.
        tap(activity.findViewById(R.id.record));
        tap(activity.findViewById(R.id.record));

        assertFalse(activity.isRecording());
        assertEquals("Recording time less then 1 second, not saved", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(Activity_Drum_Pad.recordingPath).exists());
    }

    @Test
    public void destroyReleasesThePadPlayersAndSavesTheTake() throws Exception {
        grantRecording();
        // A pad player is started first so that destroy has one to release.
        activity.findViewById(R.id.drum1).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        MediaPlayer pad = players.get(players.size() - 1);
        tap(activity.findViewById(R.id.record));
        File take = new File(activity.getCacheDir(), "test.mp3");
        // 1500 ms and non-empty bytes make this take long enough to keep, although no tap ever
        // stops it.
        ShadowMediaMetadataRetriever.addMetadata(take.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "1500");
        Files.write(take.toPath(), new byte[]{7, 8});

        // Ending the lifecycle while recording must both end the pad player and keep the take at
        // recordingPath.
        controller.pause().stop().destroy();

        assertEquals(ShadowMediaPlayer.State.END, shadowOf(pad).getState());
        assertArrayEquals(new byte[]{7, 8}, Files.readAllBytes(new File(Activity_Drum_Pad.recordingPath).toPath()));
    }

    @Test
    public void creationOpensTheDrumList() {
        // The creations button opens the creations list with key drum, which that list maps to the
        // Drum_Pad folder.
        tap(activity.findViewById(R.id.creation));

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity_Creation_List.class.getName(), intent.getComponent().getClassName());
        assertEquals("drum", intent.getStringExtra("key"));
    }

    @Test
    public void refusedRecordPermissionShowsTheSettingsDialog() {
        // No permissions were granted in this test, so the record tap requests them.
        tap(activity.findViewById(R.id.record));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1002, request.requestCode);
        // Robolectric records the permission request as a started activity; taking it off the
        // queue here lets the later getNextStartedActivity return the settings intent.
        shadowOf(activity).getNextStartedActivity(); // the system's permission screen

        // The system's answer, delivered through the activity's result dispatch.
        int[] refused = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        // Each result pairs with the requested permission name at the same index.
        Intent data = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", refused);
        // Activity dispatches the who string @android:requestPermissions: to
        // onRequestPermissionsResult, so the activity handles this as a refusal.
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, data);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(activity.isRecording());
        // The dialog's positive button is expected to open this app's details page in system
        // settings.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", intent.getAction());
        assertEquals("package:" + activity.getPackageName(), intent.getDataString());
    }
}
