package cynevex.sound.effects.musicmixplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import app.ads.nativebanner.NativeAdLoader;
import com.android.billingclient.api.TestStores;
import com.example.basemodule.base.utils.AdFlags;
import cynevex.sound.effects.musicmixplayer.Ads.AppOpenManager;
import cynevex.sound.effects.musicmixplayer.Ads.AppOpenManagerlandscape;
import app.ads.InterstitialAdManager;
import app.ads.AdState;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * For tests: a fresh process, and the app started as Android starts it. Robolectric keeps static state between
 * tests, so the process-wide ad and lifecycle state is cleared first; test classes using this load the
 * Application lazily (@LazyApplication), after the clearing.
 */
final class AppRun {
    private AppRun() {
    }

    static void freshProcess() throws Exception {
        // A new process has a ProcessLifecycleOwner with no observers and no started activities, and an
        // androidx.startup AppInitializer that has run no initializer yet.
        ProcessLifecycleOwner owner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
        set(owner, "mRegistry", new LifecycleRegistry(owner));
        set(owner, "mStartedCounter", 0);
        set(owner, "mResumedCounter", 0);
        set(owner, "mPauseSent", true);
        set(owner, "mStopSent", true);
        set(AppInitializer.class, "sInstance", null);
        set(AppOpenManager.class, "appOpenAd", null);
        set(AppOpenManager.class, "isLoading", false);
        set(AppOpenManagerlandscape.class, "appOpenAd", null);
        set(AppOpenManagerlandscape.class, "isLoadingAd", false);
        set(AppOpenManagerlandscape.class, "isFullScreenShowing", false);
        set(InterstitialAdManager.class, "interstitialAd", null);
        set(InterstitialAdManager.class, "isLoading", false);
        AdState.INSTANCE.setNativeAd(null);
        NativeAdLoader.INSTANCE.setLoading(false);
        NativeAdLoader.INSTANCE.setLoadingBig(false);
        AdFlags.setSubscribed((Boolean) null);
        AdFlags.isInterstitialAdsOpen = false;
        AdFlags.setAdShowing(false);
        AdFlags.setAdFlag(false);
        MyAppClass.Companion.setSuppressAds(false);
        TestStores.reset();
    }

    private static void set(Object target, String name, Object value) throws Exception {
        Class<?> type = target instanceof Class ? (Class<?>) target : target.getClass();
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target instanceof Class ? null : target, value);
    }

    /**
     * The process as Android starts it: the startup provider (ProcessLifecycleOwner), and the activity manager
     * reporting one running task with the given activity on top.
     */
    static void startProcess(ComponentName top) {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = top;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
    }

    /** Android's start: the process, then the launcher activity named by the manifest. */
    static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        startProcess(launch.getComponent());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, launch).setup().get();
    }

    /** Lets the splash run to its end (the 6 s countdown, the ad, the 500 ms hand-off); the screen it opens. */
    static Intent afterSplash(Activity splash) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        return shadowOf(splash).getNextStartedActivity();
    }
}
