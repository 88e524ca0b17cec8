// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/ads/internal uses.
package ads.api.core;

public class ClientDefaults {
    public static Object getInstance() { return null; }
}
