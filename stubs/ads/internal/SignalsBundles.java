// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/ads/internal uses.
package ads.internal;

public class SignalsBundles {
    public static SignalsBundle create(AdListenerRegistry a, RenderingInfo b, RendererListenerGroup c, AdEventListenerSet d, AdRendererConfig e) { return null; }
}
