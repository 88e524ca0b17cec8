// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/ads/internal uses.
package ads.internal;

public class SetSourceBuilder {
    public void addSingle(InstanceSource a) {}
    public void addCollection(InstanceSource a) {}
    public SetSource build() { return null; }
}
