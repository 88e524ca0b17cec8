/*
 * Drives Activity_Beat_Music under Robolectric. Pad taps play apk samples through SoundPool in two
 * banks, and the play button loops either a chosen song or a default beat. The record button
 * records into a cache file and copies takes long enough into the Beat_Music folder, and some taps
 * show an interstitial. Each test sets up a fresh activity and clears the shared ad and track
 * state before and after. The main looper is advanced after each tap so posted work runs, and
 * permission answers arrive through the activity's result dispatch.
 */
package cynevex.sound.effects.musicmixplayer.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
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
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import app.model.AudioModel;
import app.util.MusicFileUtils;
import cynevex.sound.effects.musicmixplayer.R;
import app.ads.InterstitialAdManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {BeatMusicTest.ShadowAssetSoundPool.class, DrumPadTest.DeviceMediaRecorder.class})
public class BeatMusicTest {
    /**
     * Robolectric's SoundPool shadow has no load(AssetFileDescriptor): this one names a sample by its place in the
     * apk, and reports it loaded a moment later as the device does.
     */
    @Implements(SoundPool.class)
    public static class ShadowAssetSoundPool extends ShadowSoundPool {
        /**
         * Set on every load so tests can ask the activity's pool which samples played.
         */
        static ShadowAssetSoundPool last;

        @Implementation
        protected int load(AssetFileDescriptor afd, int priority) {
            last = this;
            // The name is built from the descriptor's offset in the apk, the same way sample()
            // builds it, so a played sample can be matched to its asset file.
            String name = "apk@" + afd.getStartOffset();
            int id = load(name, priority);
            // Posted rather than called directly, so the load-complete callback fires only when
            // the test idles the looper; this is what lets a test tap pads before their samples
            // finish loading.
            new Handler(Looper.getMainLooper()).post(() -> notifyPathLoaded(name, true));
            return id;
        }
    }

    private ActivityController<Activity_Beat_Music> controller;
    private Activity_Beat_Music activity;

    @Before
    public void setUp() {
        // The interstitial, current track and track-changed flag live in companion objects that
        // outlive one activity, so they are reset to keep tests independent.
        InterstitialAdManager.Companion.setInterstitial(null);
        Activity_Beat_Music.Companion.setCurrentTrack(null);
        Activity_Beat_Music.Companion.setTrackChanged(false);
        // Any data source reports a 1000 ms duration with no preparation delay, so preparing any
        // path succeeds unless a test registers an exception for it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // setup() runs create, start and resume; the idle that follows lets the posted sample
        // loads complete.
        controller = Robolectric.buildActivity(Activity_Beat_Music.class).setup();
        activity = controller.get();
        idle();
    }

    @After
    public void tearDown() {
        InterstitialAdManager.Companion.setInterstitial(null);
        Activity_Beat_Music.Companion.setCurrentTrack(null);
        Activity_Beat_Music.Companion.setTrackChanged(false);
    }

    private static void idle() {
        // Two seconds of main-looper time runs posted work that is due, such as the sample-loaded
        // callbacks and timer ticks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static String sample(String asset) throws IOException {
        try (AssetFileDescriptor afd = RuntimeEnvironment.getApplication().getAssets().openFd(asset)) {
            return "apk@" + afd.getStartOffset();
        }
    }

    private int frameOn(int slot) {
        // The resource the pad's drawable was created from shows which frame the pad currently
        // displays.
        return shadowOf(((ImageView) activity.findViewById(slot)).getDrawable()).getCreatedFromResId();
    }

    /** Answers the last permission request the way the system does, through the activity's result dispatch. */
    private void answerPermissions(int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
        // These extras match what the framework returns for a permission request: each requested
        // name with one result, all set to the given value.
        Intent data = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        // Pops the permission screen's intent, so later getNextStartedActivity calls return only
        // what the activity itself starts.
        shadowOf(activity).getNextStartedActivity(); // the system's permission screen
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, data);
    }

    private void grantRecording() {
        // Granting at the application level makes permission checks pass, so the track and record
        // buttons act immediately instead of asking first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    @Test
    public void padsPlayBankAOrBankB() throws Exception {
        // In bank A, pads one to twelve play Beat/01 to Beat/12. Bank B shifts them by twelve, so
        // pad one plays 13 and pad twelve plays 24.
        tap(R.id.one);
        tap(R.id.twelve);
        assertTrue(ShadowAssetSoundPool.last.wasPathPlayed(sample("Beat/01.m4a")));
        assertTrue(ShadowAssetSoundPool.last.wasPathPlayed(sample("Beat/12.m4a")));

        tap(R.id.B_lay);
        tap(R.id.one);
        tap(R.id.twelve);
        assertTrue(ShadowAssetSoundPool.last.wasPathPlayed(sample("Beat/13.m4a")));
        assertTrue(ShadowAssetSoundPool.last.wasPathPlayed(sample("Beat/24.m4a")));
        // Bank B also reverses the frames: pad one shows frame_12 and pad twelve shows frame_1.
        assertEquals(R.drawable.frame_12, frameOn(R.id.one));
        assertEquals(R.drawable.frame_1, frameOn(R.id.twelve));

        // Clearing the played list means the next check proves pad five plays 05 after the switch
        // back, not during an earlier tap.
        ShadowAssetSoundPool.last.clearPlayed();
        tap(R.id.A_lay);
        tap(R.id.five);
        assertTrue(ShadowAssetSoundPool.last.wasPathPlayed(sample("Beat/05.m4a")));
        assertEquals(R.drawable.frame_1, frameOn(R.id.one));
    }

    @Test
    public void twoPadsTappedBeforeTheFirstLoadsBothPlay() throws Exception {
        // Both clicks happen before any idle, so neither sample has reported loaded yet; both must
        // still play once their loads complete.
        activity.findViewById(R.id.one).performClick();
        activity.findViewById(R.id.two).performClick();
        idle();

        assertTrue(ShadowAssetSoundPool.last.wasPathPlayed(sample("Beat/01.m4a")));
        assertTrue(ShadowAssetSoundPool.last.wasPathPlayed(sample("Beat/02.m4a")));
    }

    @Test
    public void everyThirdBankTapShowsTheInterstitial() {
        // An interstitial is loaded at start. The first two bank taps leave it in place, and the
        // third consumes it, leaving null.
        assertNotNull(InterstitialAdManager.Companion.getInterstitial());
        tap(R.id.B_lay);
        tap(R.id.A_lay);
        assertNotNull(InterstitialAdManager.Companion.getInterstitial());
        tap(R.id.B_lay);
        assertNull(InterstitialAdManager.Companion.getInterstitial());
    }

    @Test
    public void trackOpensSelectMusicAndPlayLoopsTheChosenSong() {
        // With permissions granted, the track button opens Activity_SelectMusic directly.
        grantRecording();
        tap(R.id.track1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity_SelectMusic.class.getName(), intent.getComponent().getClassName());

        // What a song row does in Select Music, then back to this screen.
        Activity_Beat_Music.Companion.setCurrentTrack(new AudioModel("/music/song.mp3", "My Song", null, null, null));
        Activity_Beat_Music.Companion.setTrackChanged(true);
        // Pausing and resuming picks up the track-changed flag, and the chosen song's name
        // appears.
        controller.pause().resume();
        assertEquals("My Song", ((TextView) activity.findViewById(R.id.songName)).getText().toString());
        // The first play tap after the change leaves the player stopped; the second starts it
        // looping on the chosen path.
        tap(R.id.play);
        assertFalse(activity.getPlayer().isPlaying());

        tap(R.id.play);
        assertTrue(activity.getPlayer().isPlaying());
        assertTrue(activity.getPlayer().isLooping());
        assertEquals(DataSource.toDataSource("/music/song.mp3"), shadowOf(activity.getPlayer()).getDataSource());
    }

    @Test
    public void playWithoutASongLoopsTheDefaultBeat() {
        // With no current track, the default raw beat resource plays on a loop.
        tap(R.id.play);

        assertTrue(activity.getPlayer().isPlaying());
        assertTrue(activity.getPlayer().isLooping());
        assertEquals(R.raw.record1_beat, shadowOf(activity.getPlayer()).getSourceResId());
    }

    @Test
    public void playAfterPauseReleasesThePausedPlayer() {
        // Play, pause, play: when the third tap creates a new player, the player paused by the
        // second tap is released and reaches END.
        tap(R.id.play);
        MediaPlayer first = activity.getPlayer();
        tap(R.id.play);
        tap(R.id.play);

        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertTrue(activity.getPlayer().isPlaying());
    }

    @Test
    public void playWithAMissingTrackStaysStopped() {
        // Opening this path throws, so the player stays stopped and the button label stays "Play".
        ShadowMediaPlayer.addException(DataSource.toDataSource("/music/gone.mp3"), new IOException("No such file"));
        Activity_Beat_Music.Companion.setCurrentTrack(new AudioModel("/music/gone.mp3", "Gone", null, null, null));

        tap(R.id.play);

        assertFalse(activity.getPlayer().isPlaying());
        assertEquals("Play", ((TextView) activity.findViewById(R.id.tt02)).getText().toString());
    }

    @Test
    public void recordRunsTheTimerAndSavesUnderBeatMusic() throws Exception {
        grantRecording();
        File folder = new File(MusicFileUtils.createMusicDir("Beat_Music"));
        // The recorder writes to test.mp3 in the cache directory. Here the test writes the take's
        // bytes itself and sets the duration the metadata retriever reports for that file.
        File take = new File(activity.getCacheDir(), "test.mp3");
        View duration = activity.findViewById(R.id.duration);

        tap(R.id.record);
        assertTrue(activity.isRecording());
        assertTrue(activity.getTimer().running);
        assertEquals(View.VISIBLE, duration.getVisibility());
        // 900 ms is under one second, so this take is not saved.
        ShadowMediaMetadataRetriever.addMetadata(take.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "900");
        Files.write(take.toPath(), new byte[]{1, 2, 3});
        tap(R.id.record);
        assertEquals(0, folder.listFiles().length);

        tap(R.id.record);
        // 1500 ms passes the one-second check, so this take is copied byte for byte into
        // Beat_Music, under a name starting with "Beat".
        ShadowMediaMetadataRetriever.addMetadata(take.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "1500");
        Files.write(take.toPath(), new byte[]{4, 5, 6});
        tap(R.id.record);

        assertFalse(activity.isRecording());
        assertEquals(View.GONE, duration.getVisibility());
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().startsWith("Beat"));
        assertArrayEquals(new byte[]{4, 5, 6}, Files.readAllBytes(saved[0].toPath()));
    }

    @Test
    public void recordingStartedByThePermissionResultStopsOnTheNextTap() throws Exception {
        // Without permission the first tap only asks. Granting and answering starts recording from
        // the result, and the next tap then stops and saves the take.
        tap(R.id.record);
        grantRecording();
        answerPermissions(PackageManager.PERMISSION_GRANTED);
        idle();
        assertTrue(activity.getTimer().running);
        File take = new File(activity.getCacheDir(), "test.mp3");
        ShadowMediaMetadataRetriever.addMetadata(take.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "1500");
        Files.write(take.toPath(), new byte[]{7});

        tap(R.id.record);

        assertFalse(activity.isRecording());
        File[] saved = new File(MusicFileUtils.createMusicDir("Beat_Music")).listFiles();
        assertEquals(1, saved.length);
        assertArrayEquals(new byte[]{7}, Files.readAllBytes(saved[0].toPath()));
    }

    @Test
    public void aRecorderThatCannotPrepareIsNotMarkedRecording() {
        grantRecording();
        // A directory at the output path stops the recorder from preparing. The activity is then
        // not recording, the timer is idle, nothing is saved, and the next tap does not start a
        // recording either.
        new File(activity.getCacheDir(), "test.mp3").mkdirs(); // the output cannot be written

        tap(R.id.record);
        assertFalse(activity.isRecording());
        assertFalse(activity.getTimer().running);
        assertEquals(0, new File(MusicFileUtils.createMusicDir("Beat_Music")).listFiles().length);
        tap(R.id.record);
        assertFalse(activity.isRecording());
    }

    @Test
    public void aTakeStoppedAtOnceIsDroppedAsTooShort() {
        grantRecording();

        // No duration is set for this take, and the activity drops it with the too-short toast.
        tap(R.id.record);
        tap(R.id.record);

        assertFalse(activity.isRecording());
        assertEquals("Recording time less then 1 second, not saved", ShadowToast.getTextOfLatestToast());
        assertEquals(0, new File(MusicFileUtils.createMusicDir("Beat_Music")).listFiles().length);
    }

    @Test
    public void destroyWhileRecordingSavesTheTakeAndStopsTheTicks() throws Exception {
        grantRecording();
        tap(R.id.record);
        MediaRecorder recorder = activity.getRecorder();
        File take = new File(activity.getCacheDir(), "test.mp3");
        ShadowMediaMetadataRetriever.addMetadata(take.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "1500");
        Files.write(take.toPath(), new byte[]{9});

        // Destroying mid-recording releases the recorder, saves the take, and leaves no message
        // with what 2 queued, which the test name calls the ticks.
        controller.pause().stop().destroy();

        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
        assertFalse(activity.getHandler().hasMessages(2));
        File[] saved = new File(MusicFileUtils.createMusicDir("Beat_Music")).listFiles();
        assertArrayEquals(new byte[]{9}, Files.readAllBytes(saved[0].toPath()));
    }

    @Test
    public void creationShowsTheInterstitialThenOpensTheBeatList() {
        assertNotNull(InterstitialAdManager.Companion.getInterstitial());
        // The creation button consumes the loaded interstitial and opens Activity_Creation_List
        // with key "beat".
        tap(R.id.creation);

        assertNull(InterstitialAdManager.Companion.getInterstitial());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity_Creation_List.class.getName(), intent.getComponent().getClassName());
        assertEquals("beat", intent.getStringExtra("key"));
    }

    @Test
    public void refusedPermissionsShowTheSettingsDialog() {
        // Both buttons ask for permissions. A refusal shows a dialog whose positive button opens
        // this app's details page in system settings.
        for (int button : new int[]{R.id.track1, R.id.record}) {
            tap(button);
            answerPermissions(PackageManager.PERMISSION_DENIED);
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();

            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", intent.getAction());
            assertEquals("package:" + activity.getPackageName(), intent.getDataString());
        }
    }
}
