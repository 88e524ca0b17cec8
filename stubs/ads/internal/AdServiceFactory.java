// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/ads/internal uses.
package ads.internal;

import android.content.Context;
import android.view.View;
import java.util.concurrent.Executor;

public class AdServiceFactory implements InstanceSource {
    public AdServiceFactory(InstanceSource a, InstanceSource b, InstanceSource c, InstanceSource d, InstanceSource e, InstanceSource f, InstanceSource g, InstanceSource h, InstanceSource i, InstanceSource j) {}
    public static AdLoaderHandle create(AdPipeline a, Context b, AdSizeInfo c, View d, WebViewHost e, AdCallbacks f, DeviceInfo g, RendererListenerGroup h, InstanceSource i, Executor j) { return null; }
}
