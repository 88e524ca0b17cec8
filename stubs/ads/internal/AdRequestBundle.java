// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/ads/internal uses.
package ads.internal;

public class AdRequestBundle {
    public AdRequestBundle(AdListenerRegistry a, RenderingHandler b, RenderingInfo c, SignalsCollector d, RequestInfo e, ResultSettings f, RenderableHandler g, RenderableListenerGroup h, RenderableCache i, RenderableData j) {}
}
