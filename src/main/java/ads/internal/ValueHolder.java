/*
 * Holds one StoredValue fixed at construction and returns that same reference, even null, from
 * every get.
 */
package ads.internal;

public final class ValueHolder implements ValueSupplier {
    public final StoredValue value;

    public ValueHolder(StoredValue value) {
        this.value = value;
    }

    @Override
    public final Object get() {
        return this.value;
    }
}
