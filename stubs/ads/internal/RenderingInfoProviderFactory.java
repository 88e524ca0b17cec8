// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/ads/internal uses.
package ads.internal;

public class RenderingInfoProviderFactory implements InstanceSource {
    public RenderingInfoProviderFactory(InstanceSource a, ExecutorSourceFactory b, InstanceSource c, InstanceSource d, InstanceSource e, InstanceSource f, InstanceSource g, InstanceSource h, InstanceSource i, InstanceSource j, InstanceSource k, InstanceSource l, InstanceSource m, InstanceSource n) {}
}
