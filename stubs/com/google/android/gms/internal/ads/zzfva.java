// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/e/f/b/c/h/a and src/main/java/ads/internal use.
package com.google.android.gms.internal.ads;

public class zzfva {
    // Generic: e/f/b/c/h/a takes the builder as i33, ads/internal as ItemSetBuilder.
    public static <T> T zzj(int a) { return null; }
}
