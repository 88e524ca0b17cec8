/*
 * Supplier whose get builds a new DefaultEntry on every call; instance() returns what
 * DefaultSupplierHolder supplies.
 */
package ads.internal;

public final class DefaultSupplier implements Supplier {
    @Override
    public final Object get() {
        return new DefaultEntry();
    }

    public static DefaultSupplier instance() {
        return DefaultSupplierHolder.getInstance();
    }
}
