// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/ads/internal uses.
package ads.api.core.client;

import com.google.android.gms.ads.internal.client.zze;

public abstract class AdLoadListenerBase {
    public abstract void onAdLoadError(zze a);
}
