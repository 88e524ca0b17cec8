// Stand-in for an internal type of the Google Mobile Ads SDK, with only the members src/main/java/ads/internal uses.
package ads.internal;

/**
 * Each of the sixteen static accessors in this stub ignores its AppComponent argument and returns
 * null, so code compiled against it gets no InstanceSource and no VersionSource back.
 */
public class AppComponent {
    public static InstanceSource adLoaderConfigProvider(AppComponent a) { return null; }
    public static InstanceSource adViewConfigProvider(AppComponent a) { return null; }
    public static InstanceSource appStateProvider(AppComponent a) { return null; }
    public static InstanceSource applicationProvider(AppComponent a) { return null; }
    public static InstanceSource executorProvider(AppComponent a) { return null; }
    public static InstanceSource adRendererConfigProvider(AppComponent a) { return null; }
    public static InstanceSource clockProvider(AppComponent a) { return null; }
    public static InstanceSource networkProvider(AppComponent a) { return null; }
    public static InstanceSource taskRunnerProvider(AppComponent a) { return null; }
    public static InstanceSource adConfigProvider(AppComponent a) { return null; }
    public static InstanceSource renderingSettingsProvider(AppComponent a) { return null; }
    public static InstanceSource infoStoreProvider(AppComponent a) { return null; }
    public static InstanceSource sdkSettingsProvider(AppComponent a) { return null; }
    public static InstanceSource storageProvider(AppComponent a) { return null; }
    public static InstanceSource adManagerConfigProvider(AppComponent a) { return null; }
    public static VersionSource versionSource(AppComponent a) { return null; }
}
