// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/ads/internal uses.
package ads.internal;

public abstract class ComponentBase {
    public abstract RenderingInfo getRenderingInfo();
    public abstract AdWebView getAdWebView();
    public abstract AdRequestBundle createAdRequest();
    public abstract AdRequestBundleV2 createAdRequestV2();
    public abstract AdLoaderHandle createAdLoader();
    public abstract AdEventListenerSet getAdListener();
    public abstract AdResult getAdUnitInfo();
    public abstract SignalsBundle createSignalsBuilder();
}
