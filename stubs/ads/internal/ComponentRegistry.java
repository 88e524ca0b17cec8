// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/ads/internal uses.
package ads.internal;

import java.util.Set;

/**
 * Each of the forty-nine static accessors in this stub ignores its ComponentRegistry argument and
 * returns null, the Set from metadataListeners and the Object from outputListener included. Any
 * caller that iterates or dereferences a result without a null check therefore throws
 * NullPointerException when run against this stub.
 */
public class ComponentRegistry {
    public static InstanceSource adCacheListenersProvider(ComponentRegistry a) { return null; }
    public static InstanceSource adListenersProvider(ComponentRegistry a) { return null; }
    public static InstanceSource adMessageOptionsProvider(ComponentRegistry a) { return null; }
    public static InstanceSource adRegistryOptionsProvider(ComponentRegistry a) { return null; }
    public static InstanceSource adRendererListenersProvider(ComponentRegistry a) { return null; }
    public static InstanceSource adResultOptionsProvider(ComponentRegistry a) { return null; }
    public static InstanceSource adServiceOptionsProvider(ComponentRegistry a) { return null; }
    public static InstanceSource adSessionListenerProvider(ComponentRegistry a) { return null; }
    public static InstanceSource adSessionListenersProvider(ComponentRegistry a) { return null; }
    public static InstanceSource adSettingsListenersProvider(ComponentRegistry a) { return null; }
    public static InstanceSource adSettingsSourceProvider(ComponentRegistry a) { return null; }
    public static InstanceSource adSlotConfigProvider(ComponentRegistry a) { return null; }
    public static InstanceSource adSlotListenersProvider(ComponentRegistry a) { return null; }
    public static InstanceSource adStatusListenersProvider(ComponentRegistry a) { return null; }
    public static InstanceSource adViewListenersProvider(ComponentRegistry a) { return null; }
    public static InstanceSource additionalRequestListenersProvider(ComponentRegistry a) { return null; }
    public static InstanceSource cacheListenersProvider(ComponentRegistry a) { return null; }
    public static InstanceSource contextProvider(ComponentRegistry a) { return null; }
    public static InstanceSource extraAdListenersProvider(ComponentRegistry a) { return null; }
    public static InstanceSource extraCacheListenersProvider(ComponentRegistry a) { return null; }
    public static InstanceSource extraModuleSetProvider(ComponentRegistry a) { return null; }
    public static InstanceSource extraRequestListenerProvider(ComponentRegistry a) { return null; }
    public static InstanceSource extraRequestListenersProvider(ComponentRegistry a) { return null; }
    public static InstanceSource extraSignalListenersProvider(ComponentRegistry a) { return null; }
    public static InstanceSource metadataOptionsProvider(ComponentRegistry a) { return null; }
    public static InstanceSource moduleSetProvider(ComponentRegistry a) { return null; }
    public static InstanceSource primaryAdListenerProvider(ComponentRegistry a) { return null; }
    public static InstanceSource primaryCacheListenerProvider(ComponentRegistry a) { return null; }
    public static InstanceSource primaryRequestListenerProvider(ComponentRegistry a) { return null; }
    public static InstanceSource renderableEntryListenersProvider(ComponentRegistry a) { return null; }
    public static InstanceSource renderableListenersProvider(ComponentRegistry a) { return null; }
    public static InstanceSource renderingConfigProvider(ComponentRegistry a) { return null; }
    public static InstanceSource renderingListenersProvider(ComponentRegistry a) { return null; }
    public static InstanceSource renderingOptionsProvider(ComponentRegistry a) { return null; }
    public static InstanceSource requestListenersProvider(ComponentRegistry a) { return null; }
    public static InstanceSource requestOptionsProvider(ComponentRegistry a) { return null; }
    public static InstanceSource resourceHolderProvider(ComponentRegistry a) { return null; }
    public static InstanceSource resultSettingsProvider(ComponentRegistry a) { return null; }
    public static InstanceSource secondaryAdListenerProvider(ComponentRegistry a) { return null; }
    public static InstanceSource secondaryCacheListenerProvider(ComponentRegistry a) { return null; }
    public static InstanceSource secondaryRequestListenerProvider(ComponentRegistry a) { return null; }
    public static InstanceSource signalListenerProvider(ComponentRegistry a) { return null; }
    public static InstanceSource signalListenersProvider(ComponentRegistry a) { return null; }
    public static InstanceSource signalsConfigProvider(ComponentRegistry a) { return null; }
    public static InstanceSource tertiaryRequestListenerProvider(ComponentRegistry a) { return null; }
    public static IdentitySource identitySource(ComponentRegistry a) { return null; }
    public static DeviceInfoSource deviceInfoSource(ComponentRegistry a) { return null; }
    public static Set metadataListeners(ComponentRegistry a) { return null; }
    public static Object outputListener(ComponentRegistry a) { return null; }
}
