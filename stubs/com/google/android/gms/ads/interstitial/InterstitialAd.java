// Stand-in for Google Mobile Ads' InterstitialAd (play-services-ads, served by no registry we reach). A load answers
// at once on this machine, posted on the main thread: an InterstitialAd when the app's own network check
// (NetworkUtils.isNetworkConnected) sees a network, else onAdFailedToLoad a second later (so callers that retry on
// failure do not spin). show() posts onAdShowedFullScreenContent and then onAdDismissedFullScreenContent to the
// callback set by then.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
    private FullScreenContentCallback fullScreenContentCallback;

    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            InterstitialAdLoadCallback loadCallback) {
        AdLoadCallback.answer(context, loadCallback, new InterstitialAd());
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        FullScreenContentCallback.postShow(() -> fullScreenContentCallback);
    }
}
