// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/ads/internal uses.
package ads.internal;

import android.content.Context;
import android.view.View;
import com.google.android.gms.internal.ads.zzcgt;
import java.util.Set;

public class DependencyFactory {
    public AdSizeInfo getAdSizeInfo() { return null; }
    public View getView() { return null; }
    public WebViewHost getWebViewHost() { return null; }
    public AdCallbacks getAdCallbacks() { return null; }
    public RequestInfo createRequestInfo(Set a) { return null; }
    public static Set toListenerEntries(AdNetwork a) { return null; }
    public static ListenerEntry toListenerEntry(AdState a) { return null; }
    public static ListenerEntry createListenerEntry(Context a, zzcgt b, EventMessage c, MetadataListenerFactory d) { return null; }
}
