// Stand-in for Google Mobile Ads' FullScreenContentCallback (play-services-ads, served by no registry we reach):
// what a full-screen ad reports while it shows.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    /** A full-screen ad's show: "shown" then "dismissed", posted to the callback that is set by then. */
    public static void postShow(java.util.function.Supplier<FullScreenContentCallback> callbackSetByThen) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            FullScreenContentCallback callback = callbackSetByThen.get();
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
