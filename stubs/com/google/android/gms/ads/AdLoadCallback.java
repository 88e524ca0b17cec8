// Stand-in for Google Mobile Ads' AdLoadCallback (play-services-ads, served by no registry we reach): the answer to a
// full-screen ad's load.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
