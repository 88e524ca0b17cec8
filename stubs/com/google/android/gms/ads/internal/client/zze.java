// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a and src/main/java/ads/internal use.
package com.google.android.gms.ads.internal.client;

public class zze {}
