/*
 * Supplier whose get returns ads.api.core.ClientDefaults.getInstance() on every call.
 */
package ads.internal;

public final class ProviderHolder implements Supplier {
    public ProviderHolder(RequestConfig config) {
    }

    @Override
    public final Object get() {
        return ads.api.core.ClientDefaults.getInstance();
    }
}
