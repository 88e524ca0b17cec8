/*
 * Robolectric tests that drive the DJ mixer activity through its own views (clicks, touch events,
 * seek bar progress) and check the media players, equalizers, loudness enhancer, recorder and
 * started screens it produces. Three nested shadows replace the platform classes: the player keeps
 * the speed and pitch it is given, the equalizer reports a level range and records its audio
 * session, and the loudness enhancer records its session and the last instance built. setUp
 * registers every raw resource as a 60 s clip, resets the activity's static deck state, builds the
 * activity and idles the main looper. Time moves only through idle, which advances the clock that
 * the shadow players' positions follow, so the position checks are exact or bounded by elapsed
 * clock time.
 */
package cynevex.sound.effects.musicmixplayer.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.PlaybackParams;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.Equalizer;
import android.media.audiofx.LoudnessEnhancer;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import app.model.AudioModel;
import cynevex.sound.effects.musicmixplayer.R;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Optional;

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
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAudioEffect;
import org.robolectric.shadows.ShadowEqualizer;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The DJ mixer's jobs, driven through the real screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {DjMixerTest.HostMediaPlayer.class, DjMixerTest.HostEqualizer.class, DjMixerTest.HostLoudnessEnhancer.class})
public class DjMixerTest {
    // A raw resource id appended to this prefix gives the URI under which setUp registers each
    // clip and against which the tests compare the players' data sources.
    private static final String RES = "android.resource://cynevex.sound.effects.musicmixplayer/";

    /** The host's player keeps the playback params it is given. */
    @Implements(MediaPlayer.class)
    public static class HostMediaPlayer extends ShadowMediaPlayer {
        /**
         * Both start at 1 so a player that was never given params reads back normal speed, which
         * the scratch and reset checks compare against.
         */
        private float speed = 1f;
        private float pitch = 1f;

        @Implementation
        protected PlaybackParams getPlaybackParams() {
            // Builds fresh params from the stored fields, so a read returns the speed and pitch of
            // the last set call.
            return new PlaybackParams().setSpeed(speed).setPitch(pitch);
        }

        @Implementation
        protected void setPlaybackParams(PlaybackParams params) {
            // Only speed and pitch are kept; any other setting in the params is dropped.
            speed = params.getSpeed();
            pitch = params.getPitch();
        }
    }

    /** The host's equalizer: band levels from -15 to 15 dB; its session is kept. */
    @Implements(Equalizer.class)
    public static class HostEqualizer extends ShadowEqualizer {
        /**
         * The real object is needed to run the platform constructor; the session lets session()
         * check which player an equalizer was attached to.
         */
        @RealObject private Equalizer real;
        private int session;

        @Implementation
        protected void __constructor__(int priority, int audioSession) {
            // The session is recorded before calling through, and the real constructor still runs
            // so the equalizer sets itself up as usual.
            session = audioSession;
            Shadow.invokeConstructor(Equalizer.class, real, from(int.class, priority), from(int.class, audioSession));
        }

        @Override
        protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
            // Answers the level-range query with two native-order shorts, -1500 and 1500
            // millibels; every other parameter goes to the parent shadow.
            ByteOrder order = ByteOrder.nativeOrder();
            // ByteBuffer.equals compares the remaining bytes, so only a query that holds exactly
            // the one PARAM_LEVEL_RANGE int matches.
            if (parameter.equals(ByteBuffer.allocate(4).order(order).putInt(0, Equalizer.PARAM_LEVEL_RANGE))) {
                return Optional.of(ByteBuffer.allocate(4).order(order).putShort(0, (short) -1500).putShort(2, (short) 1500));
            }
            return super.getDefaultParameter(parameter);
        }
    }

    /** The host's loudness enhancer: the last one made and its session are kept. */
    @Implements(LoudnessEnhancer.class)
    public static class HostLoudnessEnhancer extends ShadowAudioEffect {
        /**
         * Static, so it outlives a test; setUp clears it, and each new enhancer overwrites it.
         */
        static LoudnessEnhancer last;
        @RealObject private LoudnessEnhancer real;
        private int session;

        @Implementation
        protected void __constructor__(int audioSession) {
            // Same pattern as the equalizer: keep the session, remember this instance, then run
            // the real constructor.
            session = audioSession;
            last = real;
            Shadow.invokeConstructor(LoudnessEnhancer.class, real, from(int.class, audioSession));
        }
    }

    // Chooses the field by shadow type; an effect whose shadow is neither of the two classes makes
    // the cast fail.
    private static int session(AudioEffect effect) {
        Object shadow = Shadow.extract(effect);
        return shadow instanceof HostEqualizer ? ((HostEqualizer) shadow).session : ((HostLoudnessEnhancer) shadow).session;
    }

    // The controller is kept so a test can pause and resume the activity to replay its resume
    // path.
    private ActivityController<Activity_DJ_Mixer> controller;
    private Activity_DJ_Mixer dj;
    // Set by the create listener from setUp to the most recently constructed player; the FX pad
    // test reads it.
    private MediaPlayer lastCreated;

    @Before
    public void setUp() throws Exception {
        for (Field raw : R.raw.class.getFields()) {
            // getInt(null) reads each static id from the resource class; MediaInfo(60000, 0) gives
            // every clip a 60 s length and no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RES + raw.getInt(null)), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        ShadowMediaPlayer.setCreateListener((player, shadow) -> lastCreated = player);
        HostLoudnessEnhancer.last = null;
        // These fields are static on the activity and would otherwise carry a track or an enabled
        // flag over from an earlier test.
        Activity_DJ_Mixer.deckATrack = null;
        Activity_DJ_Mixer.deckBTrack = null;
        Activity_DJ_Mixer.isDeckAEnabled = false;
        Activity_DJ_Mixer.isDeckBEnabled = false;
        controller = Robolectric.buildActivity(Activity_DJ_Mixer.class).setup();
        dj = controller.get();
        // Runs work the activity posted during startup before any test step.
        idle(2000);
    }

    private void idle(long ms) {
        // Runs every main-looper task due within the span and moves the clock forward by it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void click(int id) {
        // performClick returns true only when a click listener handled it, so an unwired button
        // fails here; idle(0) then runs what the click posted without moving time.
        assertTrue(dj.findViewById(id).performClick());
        idle(0);
    }

    private String text(int id) {
        return ((TextView) dj.findViewById(id)).getText().toString();
    }

    private static float speed(MediaPlayer player) {
        return player.getPlaybackParams().getSpeed();
    }

    private static DataSource source(MediaPlayer player) {
        return ((ShadowMediaPlayer) Shadow.extract(player)).getDataSource();
    }

    private void touch(View view, int action, float x, float y) {
        // Down time and event time are the same instant, meta state is 0, and x and y are in the
        // view's own frame.
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0));
    }

    /** The player is at expected, give or take the time it has played since the seek at `since`. */
    private void assertAt(int expected, MediaPlayer player, long since) {
        idle(0);
        // The tolerance is the time elapsed since the seek, e.g. 5 ms of play allows a position 5
        // ms past expected.
        assertEquals(expected, player.getCurrentPosition(), SystemClock.uptimeMillis() - since);
    }

    private void assertStarted(Class<?> screen, String key) {
        // getNextStartedActivity takes the intent off the queue, so consecutive calls check
        // consecutive starts; with none queued the component lookup fails.
        Intent intent = shadowOf(dj).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(key, intent.getStringExtra("key"));
    }

    private void grant(String... permissions) {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    // J20: play and pause, the default beats
    @Test
    public void eachDeckPlaysItsBeatAndPauses() {
        // Pairs each deck's play button with the raw beat that deck must load.
        int[][] decks = {{R.id.playA, R.raw.record1_beat}, {R.id.playB, R.raw.record2_beat}};
        for (int[] deck : decks) {
            click(deck[0]);
            MediaPlayer player = deck[0] == R.id.playA ? dj.getPlayerA() : dj.getPlayerB();
            assertTrue(player.isPlaying());
            assertTrue(player.isLooping());
            assertEquals(DataSource.toDataSource(RES + deck[1]), source(player));
            // After 100 ms of play, another 1000 ms of idling must move the position by exactly
            // 1000, e.g. 100 to 1100.
            idle(100);
            int position = player.getCurrentPosition();
            idle(1000);
            assertEquals(position + 1000, player.getCurrentPosition());
            click(deck[0]);
            assertFalse(player.isPlaying());
        }
    }

    // J21: musicA/musicB open Select Music (after the storage grant), the chosen song is loaded on return
    @Test
    public void musicButtonsOpenSelectMusicAndTheChosenSongIsLoaded() {
        click(R.id.musicA);
        // The first music button press asks for permissions with request code 1001 instead of
        // opening the picker.
        assertEquals(1001, shadowOf(dj).getLastRequestedPermission().requestCode);
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // The two zeros are PERMISSION_GRANTED for both requested permissions, which lets the
        // activity go on to Select Music.
        dj.onRequestPermissionsResult(1001, shadowOf(dj).getLastRequestedPermission().requestedPermissions, new int[] {0, 0});
        assertStarted(Activity_SelectMusic.class, "musicA");
        idle(2000);
        // With the permissions granted, the second button opens Select Music straight away.
        click(R.id.musicB);
        assertStarted(Activity_SelectMusic.class, "musicB");

        String song = new File(RuntimeEnvironment.getApplication().getFilesDir(), "song.mp3").getPath();
        // The chosen song is registered as a 200 s clip so deck B can load it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song), new ShadowMediaPlayer.MediaInfo(200000, 0));
        // Returning from Select Music is reproduced by setting the static deck B fields and
        // running pause then resume, so the activity's resume path reads them.
        Activity_DJ_Mixer.deckBTrack = new AudioModel(song, "Song", "Album", "Artist", "200000");
        Activity_DJ_Mixer.isDeckBEnabled = true;
        controller.pause().resume();
        assertEquals("Song", text(R.id.trackNameB));
        click(R.id.playB);
        assertTrue(dj.getPlayerB().isPlaying());
        assertEquals(DataSource.toDataSource(song), source(dj.getPlayerB()));
    }

    // J20: the jog disc scratches (fast, paused while held) and seeks 800 ms every fourth step
    @Test
    public void jogDiscScratchesAndSeeks() {
        click(R.id.playA);
        // Three seconds of play leave room before the disc seeks.
        idle(3000);
        MediaPlayer player = dj.getPlayerA();
        View disc = dj.findViewById(R.id.disk1);
        float cx = disc.getWidth() / 2f;
        float cy = disc.getHeight() / 2f;
        // Pressing 30 px above the centre must pause the deck and set the fast scratch speed of
        // 5.75.
        touch(disc, MotionEvent.ACTION_DOWN, cx, cy - 30);
        assertFalse(player.isPlaying());
        assertEquals(5.75f, speed(player), 0f);
        int held = player.getCurrentPosition();
        long since = SystemClock.uptimeMillis();
        // Four moves along a 30 px circle at 20, 40, 60 and 80 degrees clockwise from the top;
        // four steps make one 800 ms seek.
        for (int step = 1; step <= 4; step++) {
            double angle = Math.toRadians(step * 20);
            touch(disc, MotionEvent.ACTION_MOVE, cx + 30 * (float) Math.sin(angle), cy - 30 * (float) Math.cos(angle));
        }
        assertAt(held + 800, player, since);
        // Releasing at 90 degrees must resume play at normal speed.
        touch(disc, MotionEvent.ACTION_UP, cx + 30, cy);
        assertTrue(player.isPlaying());
        assertEquals(1f, speed(player), 0f);
    }

    // J20: dragging the waveform seeks the deck
    @Test
    public void waveformSeeksTheDeck() {
        click(R.id.playB);
        View wave = dj.findViewById(R.id.waveformSeekBar_B);
        long since = SystemClock.uptimeMillis();
        // A touch at the horizontal middle of the waveform maps to half of the 60 s clip, 30000
        // ms.
        touch(wave, MotionEvent.ACTION_DOWN, wave.getWidth() / 2f, 1);
        touch(wave, MotionEvent.ACTION_UP, wave.getWidth() / 2f, 1);
        assertAt(30000, dj.getPlayerB(), since);
    }

    // J22: tempo sets the speed, the crossfader the A/B volumes, the boost bars a loudness gain
    @Test
    public void tempoCrossfaderAndBoost() {
        click(R.id.playA);
        click(R.id.playB);
        ((SeekBar) dj.findViewById(R.id.tempoAA)).setProgress(100);
        ((SeekBar) dj.findViewById(R.id.tempoBB)).setProgress(20);
        // The expected speeds fit 0.5 + progress / 100: 100 gives 1.5, 20 gives 0.7, and the reset
        // value 50 gives 1.0.
        assertEquals(1.5f, speed(dj.getPlayerA()), 0.001f);
        assertEquals(0.7f, speed(dj.getPlayerB()), 0.001f);

        ((SeekBar) dj.findViewById(R.id.btmSeekbar)).setProgress(25);
        // Crossfader progress 25 leaves deck A at 0.75 and deck B at 0.25 of full left volume.
        assertEquals(0.75f, ((ShadowMediaPlayer) Shadow.extract(dj.getPlayerA())).getLeftVolume(), 0f);
        assertEquals(0.25f, ((ShadowMediaPlayer) Shadow.extract(dj.getPlayerB())).getLeftVolume(), 0f);

        SeekBar boost = dj.findViewById(R.id.volumeA);
        // Dragging from the left edge to past the right edge takes the boost bar to its end.
        touch(boost, MotionEvent.ACTION_DOWN, 1, boost.getHeight() / 2f);
        touch(boost, MotionEvent.ACTION_MOVE, boost.getWidth() + 10, boost.getHeight() / 2f);
        touch(boost, MotionEvent.ACTION_UP, boost.getWidth() + 10, boost.getHeight() / 2f);
        LoudnessEnhancer enhancer = HostLoudnessEnhancer.last;
        // The enhancer must be on player A's audio session, with a 2000 millibel target gain, and
        // enabled.
        assertEquals(dj.getPlayerA().getAudioSessionId(), session(enhancer));
        assertEquals(2000f, enhancer.getTargetGain(), 0f);
        assertTrue(enhancer.getEnabled());
    }

    // J23: five bands per deck (deck A's bars drive the equalizer on player A), reset
    @Test
    public void equalizerBandsAndReset() {
        click(R.id.playA);
        click(R.id.playB);
        // The equalizer panel must open before its bars are reachable.
        click(R.id.equlizer_btn);
        assertEquals(View.VISIBLE, dj.findViewById(R.id.eqlizerLay).getVisibility());
        ((SeekBar) dj.findViewById(R.id.SeekbarEqA3)).setProgress(3000);
        ((SeekBar) dj.findViewById(R.id.SeekbarEqB2)).setProgress(0);
        Equalizer onA = dj.getDeckAEqualizer();
        Equalizer onB = dj.getDeckBEqualizer();
        assertEquals(dj.getPlayerA().getAudioSessionId(), session(onA));
        assertEquals(dj.getPlayerB().getAudioSessionId(), session(onB));
        // With the shadow's -1500 to 1500 range, progress 3000 lands on 1500 and 0 on -1500; bar
        // A3 drives band index 2, bar B2 band index 1.
        assertEquals(1500, onA.getBandLevel((short) 2));
        assertEquals(-1500, onB.getBandLevel((short) 1));
        assertTrue(onA.getEnabled() && onB.getEnabled());

        ((SeekBar) dj.findViewById(R.id.tempoAA)).setProgress(80);
        click(R.id.resetA);
        click(R.id.resetB);
        assertEquals(0, onA.getBandLevel((short) 2));
        assertEquals(0, onB.getBandLevel((short) 1));
        assertEquals(50, ((SeekBar) dj.findViewById(R.id.tempoAA)).getProgress());
        assertEquals(1f, speed(dj.getPlayerA()), 0.001f);
    }

    // J24: each of the twelve FX pads plays its sample
    @Test
    public void fxPadsPlayTheirSamples() {
        click(R.id.other_btn);
        int[][] pads = {
            {R.id.groov1, R.raw.bust_dat_groove}, {R.id.lets_go, R.raw.let_go}, {R.id.wassup, R.raw.wassup_all},
            {R.id.crowd1, R.raw.crowd}, {R.id.oh_yeah, R.raw.oh_yeah}, {R.id.ah_yeah, R.raw.ah_yeah},
            {R.id.vocal_wub, R.raw.vocal_wub}, {R.id.dirty_wub, R.raw.dirty_wub}, {R.id.dropp, R.raw.drop},
            {R.id.dub_siren, R.raw.dub_siren}, {R.id.filth_wobble, R.raw.filth_wobble}, {R.id.wobblee, R.raw.wobble}};
        for (int[] pad : pads) {
            // Cleared before each pad so a pad that builds no player fails at source(null) rather
            // than passing on the previous pad's player.
            lastCreated = null;
            click(pad[0]);
            assertEquals(DataSource.toDataSource(RES + pad[1]), source(lastCreated));
            assertTrue(lastCreated.isPlaying());
        }
    }

    // J25: eight hot cues per deck: set while playing, jump back, clear mode empties them
    @Test
    public void hotCuesSetJumpAndClear() {
        click(R.id.cuse_btn);
        int[][] decks = {
            {R.id.playA, R.id.clearAA, R.id.A1, R.id.A2, R.id.A3, R.id.A4, R.id.A5, R.id.A6, R.id.A7, R.id.A8},
            {R.id.playB, R.id.clearBB, R.id.B1, R.id.B2, R.id.B3, R.id.B4, R.id.B5, R.id.B6, R.id.B7, R.id.B8}};
        for (int[] deck : decks) {
            click(deck[0]);
            MediaPlayer player = deck[0] == R.id.playA ? dj.getPlayerA() : dj.getPlayerB();
            int[] cues = new int[8];
            // Each cue is set one second of play after the previous; a set cue's label becomes its
            // number followed by a line break.
            for (int i = 0; i < 8; i++) {
                idle(1000);
                cues[i] = player.getCurrentPosition();
                click(deck[2 + i]);
                assertTrue(text(deck[2 + i]).startsWith((i + 1) + "\n"));
            }
            for (int i = 0; i < 8; i++) {
                // Half a second later each pad must jump back to its stored position exactly.
                idle(500);
                click(deck[2 + i]);
                assertEquals(cues[i], player.getCurrentPosition());
            }
            // Clear mode: pressing a cue then empties it and restores its bare number label.
            click(deck[1]);
            for (int i = 0; i < 8; i++) {
                click(deck[2 + i]);
                assertEquals(String.valueOf(i + 1), text(deck[2 + i]));
            }
            // Pressing an emptied cue must not seek; it stores the current position again and
            // takes the set-cue label.
            idle(500);
            int position = player.getCurrentPosition();
            click(deck[2]);
            assertEquals(position, player.getCurrentPosition());
            assertTrue(text(deck[2]).startsWith("1\n"));
        }
    }

    // J26: loop size and divisions, loop in re-seeks to the loop start every loop length, loop out stops
    @Test
    public void loopsReseekToTheirStart() {
        click(R.id.repeat_btn);
        // Size labels: loop1A gives 01, next gives 02, two previous presses give 1/2, and loop1A
        // again picks the one-size loop deck A uses below.
        click(R.id.loop1A);
        assertEquals("01", text(R.id.loopCountA));
        click(R.id.nextA);
        assertEquals("02", text(R.id.loopCountA));
        click(R.id.previousA);
        click(R.id.previousA);
        assertEquals("1/2", text(R.id.loopCountA));
        click(R.id.loop1A);
        click(R.id.loop_1_2B);
        assertEquals("1/2", text(R.id.loopCountB));

        click(R.id.playA);
        click(R.id.playB);
        idle(3000);
        // The loop start is where loop in is pressed; click idles zero time, so these positions
        // are the starts.
        int startA = dj.getPlayerA().getCurrentPosition();
        int startB = dj.getPlayerB().getCurrentPosition();
        click(R.id.loopIN_A);
        click(R.id.loopIN_B);
        // B's half loop must be back at its start at 600 ms; A's one-size loop at 1000 ms and
        // again at 2000 ms.
        idle(600);
        assertEquals(startB, dj.getPlayerB().getCurrentPosition());
        idle(400);
        assertEquals(startA, dj.getPlayerA().getCurrentPosition());
        idle(1000);
        assertEquals(startA, dj.getPlayerA().getCurrentPosition());
        // After loop out, A plays on and advances a full second.
        click(R.id.loop_Out_A);
        idle(1000);
        assertEquals(startA + 1000, dj.getPlayerA().getCurrentPosition());
    }

    // J27: recording starts only while a deck plays and is saved under DJ_Mixer; Back stops it (also with the decks
    // paused), and a take under a second is dropped
    @Test
    public void recordingIsSavedUnderDjMixer() throws Exception {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // With no deck playing, record builds no recorder and only shows a toast.
        click(R.id.record);
        assertNull(dj.getMediaRecorder());
        assertEquals("You play the song first ,after record will start", ShadowToast.getTextOfLatestToast());

        click(R.id.playA);
        click(R.id.record);
        ShadowMediaRecorder recorder = Shadow.extract(dj.getMediaRecorder());
        // The take records from the microphone and must be in the recording state.
        assertEquals(MediaRecorder.AudioSource.MIC, recorder.getAudioSource());
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        File take = new File(recorder.getOutputPath());
        // The shadow recorder writes no audio, so three bytes and a 5000 ms duration are supplied
        // for the save to keep and copy.
        Files.write(take.toPath(), new byte[] {1, 2, 3});
        ShadowMediaMetadataRetriever.addMetadata(take.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        click(R.id.record);
        // The stop must copy the take into the DJ_Mixer folder under public Music as MixerN.mp3
        // with the same three bytes.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "DJ_Mixer");
        File[] saved = dir.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("Mixer\\d+\\.mp3"));
        assertEquals(3, saved[0].length());

        idle(10); // a new take's name
        click(R.id.record);
        ShadowMediaRecorder second = Shadow.extract(dj.getMediaRecorder());
        // A 500 ms duration is under one second, so this take must be dropped.
        ShadowMediaMetadataRetriever.addMetadata(take.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "500");
        // Pausing deck A first shows that Back stops the recording even with the decks paused.
        click(R.id.playA);
        dj.onBackPressed();
        // Back must release the recorder, leave one saved file, show the short-take toast and
        // finish the activity.
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, second.getState());
        assertEquals(1, dir.listFiles().length);
        assertEquals("Recording time less then 1 second, not saved", ShadowToast.getTextOfLatestToast());
        assertTrue(dj.isFinishing());
    }

    // J27: creation opens the list with key "cyneVex"
    @Test
    public void creationOpensTheList() {
        click(R.id.creation);
        assertStarted(Activity_Creation_List.class, "cyneVex");
    }

    // Back closes an open panel first, then leaves
    @Test
    public void backClosesAnOpenPanelFirst() {
        // Each pair is a panel button and the panel it opens; opening one hides the default
        // layout.
        int[][] panels = {{R.id.equlizer_btn, R.id.eqlizerLay}, {R.id.cuse_btn, R.id.cuseLay},
            {R.id.repeat_btn, R.id.loopLay}, {R.id.other_btn, R.id.otherSoundLay}};
        for (int[] panel : panels) {
            click(panel[0]);
            assertEquals(View.GONE, dj.findViewById(R.id.defaultLay).getVisibility());
            // Back must close the open panel and bring back the default layout without finishing.
            dj.onBackPressed();
            assertEquals(View.GONE, dj.findViewById(panel[1]).getVisibility());
            assertEquals(View.VISIBLE, dj.findViewById(R.id.defaultLay).getVisibility());
            assertFalse(dj.isFinishing());
        }
        // With no panel open, Back finishes the activity.
        dj.onBackPressed();
        assertTrue(dj.isFinishing());
    }
}
