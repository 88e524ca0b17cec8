// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/ads/internal uses.
package ads.internal;

public class ClusterInfo extends GeneratedProto {
    public static ClusterInfo getDefaultInstance() { return null; }
    public static void setEntry(ClusterInfo a, ClusterEntry b) {}
    public Object invokeMethod(int a, Object b, Object c) { return null; }
}
