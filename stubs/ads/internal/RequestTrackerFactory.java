// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/ads/internal uses.
package ads.internal;

public class RequestTrackerFactory implements InstanceSource {
    public RequestTrackerFactory(AdConfigModule a) {}
}
