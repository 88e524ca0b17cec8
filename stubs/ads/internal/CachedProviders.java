// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/ads/internal uses.
package ads.internal;

public class CachedProviders {
    public static InstanceSource cached(InstanceSource a) { return null; }
    public static InstanceSource lazy(InstanceSource a) { return null; }
}
