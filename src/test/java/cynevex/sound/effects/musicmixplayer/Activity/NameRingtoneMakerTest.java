/*
 * Tests the name ringtone maker, which speaks a picked prefix, the typed name and a picked postfix
 * through TextToSpeech and can save that speech as a ringtone file. SpeakingTextToSpeech adds to
 * Robolectric's engine an isSpeaking() that turns true shortly after speak() and that the test can
 * end. It also counts how often it is asked, so the tests can see the Play and Pause label follow
 * the speech and the polling stop. freshProcess() resets statics that would otherwise carry over
 * between tests, and pick() drives the prefix and postfix dialogs by row position.
 */
package cynevex.sound.effects.musicmixplayer.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.MusicFileUtils;
import app.util.WindowUtils;
import cynevex.sound.effects.musicmixplayer.R;
import app.ads.InterstitialAdManager;

import java.io.File;
import java.time.Duration;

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
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = NameRingtoneMakerTest.SpeakingTextToSpeech.class)
public class NameRingtoneMakerTest {

    /**
     * Robolectric's TextToSpeech, whose engine also reports that it speaks, as a device's does: from a moment after
     * speak() until the speech ends or stop(). It counts how often it is asked.
     */
    @Implements(TextToSpeech.class)
    public static class SpeakingTextToSpeech extends ShadowTextToSpeech {
        /**
         * Changed only on the main looper: by the delayed task from speak(), by speechEnds() and
         * by stop().
         */
        private boolean speaking;
        /**
         * Calls to isSpeaking() so far; a count that stops growing shows the activity stopped
         * polling.
         */
        private int asked;

        @Implementation
        @Override
        protected int speak(CharSequence text, int queueMode, Bundle params, String utteranceId) {
            // The flag is set 50 ms later from isStopped() at that moment, so a stop() within
            // those 50 ms leaves speaking false.
            new Handler(Looper.getMainLooper()).postDelayed(() -> speaking = !isStopped(), 50);
            return super.speak(text, queueMode, params, utteranceId);
        }

        /**
         * Ends the speech by the flag alone, with no utterance callback, so the activity can only
         * learn of it by asking isSpeaking().
         */
        void speechEnds() {
            speaking = false;
        }

        @Implementation
        @Override
        protected int stop() {
            speaking = false;
            return super.stop();
        }

        @Implementation
        protected boolean isSpeaking() {
            asked++;
            return speaking;
        }
    }

    /**
     * Static fields keep values from earlier tests in the same run. Zeroing the screen size and
     * clearing the interstitial and its isLoading flag, set by reflection, lets each activity
     * start as on a fresh launch.
     */
    @Before
    public void freshProcess() {
        WindowUtils.screenWidth = 0;
        WindowUtils.screenHeight = 0;
        InterstitialAdManager.Companion.setInterstitial(null);
        ReflectionHelpers.setStaticField(InterstitialAdManager.class, "isLoading", false);
    }

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static Activity_RingtoneTune start() {
        Activity_RingtoneTune activity = Robolectric.buildActivity(Activity_RingtoneTune.class).setup().get();
        idleFor(2000); // taps within 2 s of the last one are ignored
        return activity;
    }

    private static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Opens the prefix or postfix picker and taps the given row. */
    private static void pick(Activity_RingtoneTune activity, int layoutId, int row) {
        activity.findViewById(layoutId).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        idleFor(100); // lays out the rows
        RecyclerView rows = picker.findViewById(R.id.rclv);
        rows.findViewHolderForAdapterPosition(row).itemView.performClick();
        // The two-second wait lets the dialog close and keeps the next tap outside the tap guard.
        idleFor(2000);
        assertFalse(picker.isShowing());
    }

    private static String text(Activity_RingtoneTune activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void playSpeaksPrefixNamePostfixAndTogglesToStop() {
        Activity_RingtoneTune activity = start();
        ((TextView) activity.findViewById(R.id.name)).setText("John");
        // Prefix row 1 and postfix row 3 supply the words around the name in the expected text
        // below.
        pick(activity, R.id.prifixLay, 1);
        pick(activity, R.id.postLay, 3);

        activity.findViewById(R.id.play).performClick();
        // One second is well past the 50 ms after which the engine reports speaking, so the label
        // already reads Pause.
        idleFor(1000);

        SpeakingTextToSpeech tts = Shadow.extract(activity.getTts());
        assertEquals("Hey John Your Phone is ringing", tts.getLastSpokenText());
        // QUEUE_FLUSH means a new play replaces any speech still queued.
        assertEquals(TextToSpeech.QUEUE_FLUSH, tts.getQueueMode());
        assertEquals("Pause", text(activity, R.id.text_play));

        // A second tap while speaking stops the engine and resets the label rather than speaking
        // again.
        activity.findViewById(R.id.play).performClick();
        idleFor(200);

        assertTrue(tts.isStopped());
        assertEquals("Play", text(activity, R.id.text_play));
    }

    @Test
    public void playShowsPauseWhileSpeakingThenStopsAskingOnceTheSpeechEnds() {
        Activity_RingtoneTune activity = start();
        ((TextView) activity.findViewById(R.id.name)).setText("John");
        SpeakingTextToSpeech tts = Shadow.extract(activity.getTts());

        activity.findViewById(R.id.play).performClick();
        idleFor(1000);
        assertEquals("Pause", text(activity, R.id.text_play));

        // The speech ends without stop(); within 400 ms the activity's polling of isSpeaking()
        // must see it and turn the label back.
        tts.speechEnds();
        idleFor(400);
        assertEquals("Play", text(activity, R.id.text_play));
        // If the count still grew over the next two seconds, the activity would be polling after
        // the speech ended.
        int asked = tts.asked;
        idleFor(2000);
        assertEquals(asked, tts.asked);
    }

    @Test
    public void leavingShutsTheSpeechEngineDown() {
        ActivityController<Activity_RingtoneTune> controller = Robolectric.buildActivity(Activity_RingtoneTune.class).setup();
        SpeakingTextToSpeech tts = Shadow.extract(controller.get().getTts());

        // Destroying the activity must shut the engine down, not only stop it.
        controller.pause().stop().destroy();

        assertTrue(tts.isShutdown());
    }

    @Test
    public void volumeBarSetsTheMusicVolumeAndShowsItsPercentage() {
        Activity_RingtoneTune activity = start();
        AudioManager audio = activity.getSystemService(AudioManager.class);
        SeekBar bar = activity.findViewById(R.id.volumeSeekbar);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        assertEquals(max, bar.getMax());

        // Even a progress set in code, not by the user, must change the music volume. The label is
        // progress times 100 divided by the maximum in integer arithmetic: with a maximum of 15,
        // 700 / 15 truncates to 46, giving 46%.
        bar.setProgress(7);

        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(7 * 100 / max + "%", text(activity, R.id.percentage));
    }

    @Test
    public void saveWritesTheSpokenNameAfterTheInterstitialAndOpensThePreview() {
        grantStorage();
        // AsyncTask work runs inline, so the save completes during the looper idles below.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Activity_RingtoneTune activity = start();
        // freshProcess() cleared the interstitial, so a non-null one here was loaded by this
        // start.
        assertNotNull(InterstitialAdManager.Companion.getInterstitial());
        ((TextView) activity.findViewById(R.id.name)).setText("Big Boss");
        pick(activity, R.id.prifixLay, 1);

        activity.findViewById(R.id.save).performClick();
        assertTrue(activity.dialog.isShowing());
        activity.dialog.findViewById(R.id.save_ring).performClick();
        // Running the queue shows and dismisses the interstitial; the save runs only after that,
        // which the null check confirms.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(InterstitialAdManager.Companion.getInterstitial()); // shown and dismissed, then the save ran
        // 5.5 s of looper time lets the delayed steps of the save and the preview start run.
        idleFor(5500);

        SpeakingTextToSpeech tts = Shadow.extract(activity.getTts());
        File saved = new File(activity.getRingtonePath());
        assertEquals(new File(MusicFileUtils.createMusicDir("Name Ringtone")), saved.getParentFile());
        // Spaces are dropped from the name, so Big Boss becomes BigBoss in both the file name and
        // the synthesized text.
        assertTrue(saved.getName().startsWith("BigBoss") && saved.getName().endsWith("tone.mp3"));
        assertEquals(saved, tts.getLastSynthesizeToFile());
        assertTrue(saved.isFile());
        // No postfix was picked, so the text ends in two spaces after the name.
        assertEquals("Hey BigBoss  ", tts.getLastSynthesizeToFileText());
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity_Ringtone.class.getName(), preview.getComponent().getClassName());
        assertEquals(saved.getPath(), preview.getStringExtra("path"));
        assertEquals("Ringtone_Tune", preview.getStringExtra("text1"));
    }

    @Test
    public void saveAsksForStorageThenRefusesNoPrefixAndPostfixOrAnEmptyName() {
        Activity_RingtoneTune activity = start();
        activity.findViewById(R.id.save).performClick();
        // Without storage permission the save tap requests it with code 201 and goes no further.
        assertEquals(201, shadowOf(activity).getLastRequestedPermission().requestCode);

        grantStorage();
        ((TextView) activity.findViewById(R.id.name)).setText("John");
        idleFor(1000);
        // With a name but neither prefix nor postfix the save is refused; the save test shows that
        // a prefix alone is enough.
        activity.findViewById(R.id.save).performClick();
        assertEquals("Please Select Prefix & Postfix", ShadowToast.getTextOfLatestToast());

        ((TextView) activity.findViewById(R.id.name)).setText("");
        idleFor(2000);
        pick(activity, R.id.prifixLay, 1);
        // An empty name is refused before the save dialog opens, even with a prefix chosen.
        activity.findViewById(R.id.save).performClick();
        assertEquals("Please Enter the Name", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.dialog.isShowing());

        // Clearing toasts ensures the message checked next comes from the play tap.
        ShadowToast.reset();
        idleFor(500);
        activity.findViewById(R.id.play).performClick();
        assertEquals("Please Enter the Name", ShadowToast.getTextOfLatestToast());
        // Nothing reached the engine, so play checks the name before speaking.
        assertNull(((SpeakingTextToSpeech) Shadow.extract(activity.getTts())).getLastSpokenText());
    }

    @Test
    public void creationOpensTheRingtoneList() {
        Activity_RingtoneTune activity = start();
        activity.findViewById(R.id.creation).performClick();

        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity_Creation_List.class.getName(), list.getComponent().getClassName());
        assertEquals("ringtone", list.getStringExtra("key"));
    }
}
