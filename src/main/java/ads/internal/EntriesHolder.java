/*
 * Abstract supplier base that keeps a read-only view of the map passed to its constructor.
 */
package ads.internal;

import java.util.Collections;
import java.util.Map;

public abstract class EntriesHolder implements Supplier {
    public final Map entries;

    public EntriesHolder(Map map) {
        // unmodifiableMap wraps rather than copies, so later changes to the passed map show
        // through; a null map throws NullPointerException.
        this.entries = Collections.unmodifiableMap(map);
    }

    public final Map getEntries() {
        return entries;
    }
}
