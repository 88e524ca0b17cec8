// Stand-in for Google Mobile Ads' InterstitialAd (play-services-ads, served by no registry we reach). A load answers
// at once on this machine, posted on the main thread: an InterstitialAd when the app's own network check
// (NetworkUtils.isNetworkConnected) sees a network, else onAdFailedToLoad a second later (so callers that retry on
// failure do not spin). show() posts onAdShowedFullScreenContent and then onAdDismissedFullScreenContent to the
// callback set by then.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import g.a.a.a.ads.NetworkUtils;

public class InterstitialAd {
    private FullScreenContentCallback fullScreenContentCallback;

    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            InterstitialAdLoadCallback loadCallback) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (NetworkUtils.isNetworkConnected(context)) {
            handler.post(() -> loadCallback.onAdLoaded(new InterstitialAd()));
        } else {
            handler.postDelayed(() -> loadCallback.onAdFailedToLoad(new LoadAdError(2, "No network")), 1000);
        }
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
