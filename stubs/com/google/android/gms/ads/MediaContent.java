// Stand-in for Google Mobile Ads' MediaContent (play-services-ads, served by no registry we reach): a native ad's media.
package com.google.android.gms.ads;

public interface MediaContent {
}
