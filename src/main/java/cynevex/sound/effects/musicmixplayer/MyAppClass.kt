/*
 * Sets up ads, subscriptions, analytics and push messaging at startup, and decides each time the
 * process returns to the foreground whether to show an app-open ad. Activity callbacks record the
 * last started activity, which hosts that ad. The foreground check reads shared flags from AdFlags
 * and the companion's suppressAds, then resets them, so each flag covers only one
 * background-to-foreground cycle. Background events set activityOpen in BaseSharedPreferences, and
 * the next foreground event clears it.
 */
package cynevex.sound.effects.musicmixplayer

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.ads.MobileAds
import com.onesignal.OneSignal
import com.valrero.vision.subscription.AppSubscription

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import cynevex.sound.effects.musicmixplayer.Ads.AppOpenManager
import cynevex.sound.effects.musicmixplayer.Ads.AppOpenManagerlandscape
import cynevex.sound.effects.musicmixplayer.Premium.ProductPurchaseHelper

import app.config.AdConfig
import com.solvetor.animation.maker.video.effect.myadslibrary.kotlin.appid.AppIdInitializer
import com.example.basemodule.base.utils.AdFlags
import com.example.basemodule.base.utils.BaseSharedPreferences
import e.k.a.a.a.a.a.a.a.b.b

class MyAppClass : AppSubscription(), Application.ActivityLifecycleCallbacks,
    LifecycleObserver {
    /**
     * Last activity started while no default app-open ad was showing. It stays null until the
     * first onActivityStarted, and while it is null no ad is shown.
     */
    private var currentActivity: Activity? = null
    private var appOpenManager: AppOpenManager? = null
    private var appOpenManagerLandscape: AppOpenManagerlandscape? = null
    private var pendingCallback: b? = null

    override fun onCreate() {
        super<AppSubscription>.onCreate()
        registerActivityLifecycleCallbacks(this)
        // Registering with ProcessLifecycleOwner makes the annotated methods below fire for the
        // whole process rather than for each activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        MobileAds.initialize(this) { }

        // The monthly and yearly subscription keys are handed to the purchase helper here, before
        // any purchase flow can run.
        ProductPurchaseHelper.setProductKeys(
            "subscribe_monthly_cynevex",
            "subscribe_yearly_cynevex"
        )

        AppIdInitializer.init(applicationContext, 885, true)
        AdConfig.init(this)

        // What Facebook's init provider does before any Application code on a device.
        FacebookSdk.sdkInitialize(this)
        FacebookSdk.setAutoInitEnabled(true);
        FacebookSdk.fullyInitialize();
        FacebookSdk.setIsDebugEnabled(false);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        AppEventsLogger.activateApp(this)


        // Both managers must exist before any activity starts, because onActivityStarted
        // dereferences appOpenManager with !!.
        appOpenManager = AppOpenManager(this)
        appOpenManagerLandscape = AppOpenManagerlandscape(this)

        OneSignal.initWithContext(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        Log.d("onMoveToForeground","onMoveToForeground: 1 ==================> ")

        // While an interstitial is open, the whole ad check is skipped.
        if (!AdFlags.isInterstitialAdsOpen) {
            val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Only the topmost task is requested. Its top activity decides which ad manager, if
            // any, is used.
            val runningTaskList = activityManager.getRunningTasks(1)
            val topActivity: ComponentName = runningTaskList.get(0).topActivity!!

            Log.d("ComponentName","onMoveToForeground:=================> 1111111${topActivity.className}")

            // An ad is shown only when no other ad is showing, suppression is off, and the top
            // activity is not one of the listed splash, subscription, more-apps or permission
            // screens.
            if(!AdFlags.isAdShowing && !AppOpenManagerlandscape.isShowingAd && !suppressAds
                && (topActivity.className != "com.solvetor.animation.maker.video.effect.myadslibrary.ui.MoreAppActivity") &&
                (topActivity.className != "cynevex.sound.effects.musicmixplayer.Activity.activity_Splash_Screen") &&
                (topActivity.className != "cynevex.sound.effects.musicmixplayer.Activity.SubscriptionActivity") &&
                (topActivity.className != "com.android.permissioncontroller.permission.ui.GrantPermissionsActivity") &&
                (topActivity.className != "cynevex.sound.effects.musicmixplayer.Activity.SubscriptionBackgroundActivity")){


                // The DJ mixer and drum pad screens use the landscape manager. Every other allowed
                // screen uses the default manager.
                if(topActivity.className == "cynevex.sound.effects.musicmixplayer.Activity.Activity_DJ_Mixer"){
                    currentActivity?.let {
                        Log.d("ComponentName","onMoveToForeground:=================>222222${topActivity.className}")
                        appOpenManagerLandscape?.showAdIfAvailable(it,CyneVexAdCallback())
                    }
                }else if(topActivity.className == "cynevex.sound.effects.musicmixplayer.Activity.Activity_Drum_Pad"){
                    currentActivity?.let {
                        Log.d("ComponentName","onMoveToForeground:=================>222222${topActivity.className}")
                        appOpenManagerLandscape?.showAdIfAvailable(it,DrumPadAdCallback())
                    }
                }
                else{
                    currentActivity?.let {
                        Log.d("ComponentName","onMoveToForeground:=================>222222${topActivity.className}")
                        appOpenManager?.showAdIfAvailable(it,DefaultAdCallback())
                    }
                }
            }

        }
        // Resetting here makes a suppression last for a single return. For example, calling
        // setSuppressAds(true), then going to the background and back, skips the ad and clears the
        // flag, so the next return may show one again.
        AdFlags.isInterstitialAdsOpen = false
        suppressAds = false
        BaseSharedPreferences(this).activityOpen = false
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
    override fun onActivityDestroyed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityStopped(activity: Activity) {}

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onEnteredBackground() {
        try {
            pendingCallback!!.b(pendingCallback?.a())
        } catch (e: Exception) {
        }
    }

    /**
     * Completion listeners with empty bodies. They satisfy showAdIfAvailable, but nothing runs
     * when the ad finishes.
     */
    class CyneVexAdCallback: AppOpenManagerlandscape.OnShowAdCompleteListener{
        override fun onShowAdComplete() {

        }

    }
    class DrumPadAdCallback: AppOpenManagerlandscape.OnShowAdCompleteListener{
        override fun onShowAdComplete() {

        }

    }
    class DefaultAdCallback:AppOpenManager.ShowCompleteListener{
        override fun onShowComplete() {

        }
    }

    override fun onActivityStarted(activity: Activity) {
        // While the default manager reports an ad showing, newly started activities do not replace
        // currentActivity, so it keeps the activity seen before the ad.
        if (!appOpenManager!!.isShowingAd) {
            Log.d("TAG", "onActivityStarted: $activity")
            currentActivity = activity
        }
    }

    /**
     * Runs on process ON_STOP. activityOpen stays unchanged when the move to the background
     * happened while an interstitial was open.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        // The same flag that skips the foreground ad also skips setting activityOpen.
        if (!AdFlags.isInterstitialAdsOpen) {
            BaseSharedPreferences(this).activityOpen = true
        }
        Log.d("TAG", "onAppBackgrounded: Is onAppBackgrounded-> ${AdFlags.isInterstitialAdsOpen}")

    }

    companion object {
        /**
         * Being static, the flag can be set from any screen through setSuppressAds without an
         * application reference. It is read and cleared only in onMoveToForeground.
         */
        private var suppressAds = false

        fun setSuppressAds(suppressAds: Boolean) {
            MyAppClass.suppressAds = suppressAds
        }

        /**
         * Forwards to AdFlags, whose isAdShowing flag onMoveToForeground checks before showing an
         * ad.
         */
        fun setAdShowing(showing: Boolean) = AdFlags.setShowing(showing)
    }
}
