// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/ads/internal uses.
package ads.internal;

public class AdMessageBuilderFactory implements InstanceSource {
    public AdMessageBuilderFactory(InstanceSource a, InstanceSource b, InstanceSource c, InstanceSource d, InstanceSource e, InstanceSource f, InstanceSource g, InstanceSource h) {}
}
