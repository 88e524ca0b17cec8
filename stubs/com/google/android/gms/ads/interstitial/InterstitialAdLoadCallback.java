// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (play-services-ads, served by no registry we reach).
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
