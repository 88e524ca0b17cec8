// Stand-in for Google Mobile Ads' InitializationStatus (play-services-ads, served by no registry we reach).
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
