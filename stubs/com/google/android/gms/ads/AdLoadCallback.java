// Stand-in for Google Mobile Ads' AdLoadCallback (play-services-ads, served by no registry we reach): the answer to a
// full-screen ad's load.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.ads.NetworkUtils;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    /**
     * How a full-screen ad's load answers on this machine: the ad, posted on the main thread, when the app's own
     * network check sees a network; else onAdFailedToLoad a second later, so callers that retry do not spin.
     */
    public static <AdT> void answer(Context context, AdLoadCallback<AdT> callback, AdT ad) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (NetworkUtils.isNetworkConnected(context)) {
            handler.post(() -> callback.onAdLoaded(ad));
        } else {
            handler.postDelayed(() -> callback.onAdFailedToLoad(new LoadAdError(2, "No network")), 1000);
        }
    }
}
