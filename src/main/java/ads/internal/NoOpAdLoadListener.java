/*
 * Ad load listener whose constructor and onAdLoadError both do nothing, so any reported error,
 * null included, is dropped.
 */
package ads.internal;

import com.google.android.gms.ads.internal.client.zze;

import javax.annotation.Nullable;

public final class NoOpAdLoadListener extends ads.api.core.client.AdLoadListenerBase {

    public NoOpAdLoadListener(AdLoadListenerSource listener) {
    }

    @Override
    public final void onAdLoadError(@Nullable zze error) {
    }
}
