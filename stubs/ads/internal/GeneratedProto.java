// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/ads/internal uses.
package ads.internal;

public abstract class GeneratedProto {
    public abstract Object invokeMethod(int a, Object b, Object c);
    public static Object buildMessageInfo(GeneratedProto a, String b, Object[] c) { return null; }
    public static void registerDefault(Class a, GeneratedProto b) {}
    public static ProtoList emptyList() { return null; }
}
