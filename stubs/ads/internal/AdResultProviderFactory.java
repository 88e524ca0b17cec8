// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/ads/internal uses.
package ads.internal;

public class AdResultProviderFactory implements InstanceSource {
    public AdResultProviderFactory(InstanceSource a, InstanceSource b, InstanceSource c, InstanceSource d, InstanceSource e, InstanceSource f, InstanceSource g, InstanceSource h, InstanceSource i, InstanceSource j, InstanceSource k, InstanceSource l, InstanceSource m, InstanceSource n, InstanceSource o, InstanceSource p, InstanceSource q) {}
}
