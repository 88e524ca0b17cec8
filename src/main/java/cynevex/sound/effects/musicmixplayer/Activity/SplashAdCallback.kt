/*
 * Decides where the splash goes once the app open ad step ends: with a network connection and no
 * stored subscription it enables ads and hands the choice to decideNextScreen, while subscribed or
 * offline users go straight to the main screen.
 */
package cynevex.sound.effects.musicmixplayer.Activity

import android.util.Log
import app.ads.NetworkUtils
import app.status.AdStatus
import cynevex.sound.effects.musicmixplayer.Ads.AppOpenManager
import subscription.prefs.SubscriptionChecker

class SplashAdCallback(private val activity: activity_Splash_Screen) :
    AppOpenManager.ShowCompleteListener {

    override fun onShowComplete() {

        Log.d(
            activity.TAG,
            "NextActivity: openAppAddLoaded"
        )

        if (NetworkUtils.isNetworkAvailable(activity)) {

            if (!SubscriptionChecker.instance.getBoolean(activity, "subscribed")) {

                AdStatus.instance.setAdsEnabled(true)
                activity.decideNextScreen()
            } else {

                activity.launchMainScreen()
            }

        } else {

            activity.launchMainScreen()
        }
    }
}
