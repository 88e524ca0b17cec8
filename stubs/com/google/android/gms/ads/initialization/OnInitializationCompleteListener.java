// Stand-in for Google Mobile Ads' OnInitializationCompleteListener (play-services-ads, served by no registry we reach).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
