// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/ads/internal uses.
package ads.internal;

import java.util.Set;

public class ItemSetBuilder {
    public void add(Object a) {}
    public void addAll(Iterable a) {}
    public Set build() { return null; }
}
