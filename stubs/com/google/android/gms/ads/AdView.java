// Stand-in for Google Mobile Ads' AdView (play-services-ads, served by no registry we reach): a banner that loads at
// once on this machine. The answer is posted on the main thread and goes to the listener set by then: onAdLoaded
// when the app's own network check (NetworkUtils.isNetworkConnected) sees a network, else onAdFailedToLoad a
// second later (a request with no network fails after a wait, so callers that retry on failure do not spin).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import app.ads.NetworkUtils;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (NetworkUtils.isNetworkConnected(getContext())) {
            handler.post(() -> {
                if (adListener != null) adListener.onAdLoaded();
            });
        } else {
            handler.postDelayed(() -> {
                if (adListener != null) adListener.onAdFailedToLoad(new LoadAdError(2, "No network"));
            }, 1000);
        }
    }
}
