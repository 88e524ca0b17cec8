// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/ads/internal uses.
package ads.internal;

import java.util.Set;

public class IdentitySource {
    public AdIdentity getIdentity() { return null; }
    public Set getListenerSet() { return null; }
}
