// Stand-in for Google Mobile Ads' AdLoader (play-services-ads, served by no registry we reach): loads one native ad at
// once on this machine. The answer is posted on the main thread: with a network, as the app's own check
// (NetworkUtils.isNetworkConnected) sees it, a NativeAd goes to the forNativeAd listener and then onAdLoaded to the
// ad listener; with none, onAdFailedToLoad a second later (so callers that retry on failure do not spin).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import app.ads.NetworkUtils;

public class AdLoader {
    private final Context context;
    private final NativeAd.OnNativeAdLoadedListener nativeAdListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        this.context = builder.context;
        this.nativeAdListener = builder.nativeAdListener;
        this.adListener = builder.adListener;
    }

    public void loadAd(AdRequest adRequest) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (NetworkUtils.isNetworkConnected(context)) {
            handler.post(() -> {
                if (nativeAdListener != null) nativeAdListener.onNativeAdLoaded(new NativeAd());
                if (adListener != null) adListener.onAdLoaded();
            });
        } else {
            handler.postDelayed(() -> {
                if (adListener != null) adListener.onAdFailedToLoad(new LoadAdError(2, "No network"));
            }, 1000);
        }
    }

    public static class Builder {
        private final Context context;
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
