// Stand-in for Google Mobile Ads' LoadAdError (play-services-ads, served by no registry we reach): why a load failed.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
