// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/ads/internal uses.
package ads.internal;

import com.google.android.gms.internal.ads.zzcgt;

public class VersionSource {
    public zzcgt getVersion() { return null; }
}
