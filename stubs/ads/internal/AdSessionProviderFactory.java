// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/ads/internal uses.
package ads.internal;

public class AdSessionProviderFactory implements InstanceSource {
    public AdSessionProviderFactory(InstanceSource a, ExecutorSourceFactory b, InstanceSource c) {}
}
