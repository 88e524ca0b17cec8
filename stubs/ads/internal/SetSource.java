// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/ads/internal uses.
package ads.internal;

public class SetSource implements InstanceSource {
    public static SetSourceBuilder builder(int a, int b) { return null; }
}
