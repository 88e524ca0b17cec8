// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/ads/internal uses.
package ads.internal;

public class AdConfigModule {
    public QueueMessage getQueueMessage() { return null; }
    public EventMessage getEventMessage() { return null; }
    public String getAdUnitId() { return null; }
    public AppInfo getAppInfo() { return null; }
}
