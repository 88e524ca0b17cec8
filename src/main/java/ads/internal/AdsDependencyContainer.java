/*
 * Wires one ad component and hands out its parts. The constructor turns an AppComponent, a
 * ComponentRegistry, an AdConfigModule and a DependencyFactory into a graph of InstanceSource
 * objects. Each node is built only from sources assigned before it; some are wrapped with
 * CachedProviders.cached and some are grouped by SetSource builders. The constructor calls get()
 * on no source: values are pulled only later, when the overridden methods call get() and cast the
 * Object result. createAdRequest, createAdRequestV2 and createAdLoader also call buildAdMetadata,
 * which collects listener entries from the registry and several sources into a RequestInfo.
 */
package ads.internal;

import android.content.Context;
import android.view.View;

import com.google.android.gms.internal.ads.zzcgt;
import com.google.android.gms.internal.ads.zzfva;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

public final class AdsDependencyContainer extends ComponentBase {

    /**
     * These eight fields keep four constructor inputs plus four objects the constructor creates
     * itself. The methods below read appModule, contextModule, dependencyFactory and
     * adConfigModule directly to reach values that are not wired as InstanceSource fields.
     */
    public final AppComponent appModule;
    public final ComponentRegistry contextModule;
    public final SignalHandler signalHandler;
    public final RendererHolder rendererHolder;
    public final DependencyFactory dependencyFactory;
    public final AdConfigModule adConfigModule;
    public final AdEventBus eventBus;
    public final SessionCache sessionCache;
    /**
     * Every InstanceSource field is assigned exactly once in the constructor, and its get()
     * returns Object, so each reader casts to the type it expects. A wrong cast fails at run time
     * with ClassCastException, not at compile time.
     */
    public final InstanceSource bundleProvider;
    public final InstanceSource adLoaderProvider;
    public final InstanceSource adRequestFactory;
    public final InstanceSource adViewProvider;
    public final InstanceSource cacheProvider;
    public final InstanceSource adMetadataProvider;
    public final InstanceSource adSlotProvider;
    public final InstanceSource configProvider;
    public final InstanceSource adRendererProvider;
    public final InstanceSource impressionProvider;
    public final InstanceSource signalFactory;
    public final InstanceSource adStateStore;
    public final InstanceSource rendererStore;
    public final InstanceSource moduleList;
    public final InstanceSource moduleProvider;
    public final InstanceSource schedulerProvider;
    public final InstanceSource signalProvider;
    public final InstanceSource requestTimer;
    public final InstanceSource requestTracker;
    public final InstanceSource signalsBuilder;
    public final InstanceSource adTimeTracker;
    public final InstanceSource renderingInfoProvider;
    public final InstanceSource renderingInfoSupplier;
    public final InstanceSource signalsList;
    public final InstanceSource signalsProvider;
    public final InstanceSource adInfoProvider;
    public final InstanceSource adSlotInfoProvider;
    public final InstanceSource adLoaderSource;
    public final InstanceSource adUnitInfoProvider;
    public final InstanceSource adListenerSupplier;
    public final InstanceSource adListenerList;
    public final InstanceSource adListenerProvider;
    public final InstanceSource adStateProvider;
    public final InstanceSource adInfoFactory;
    public final InstanceSource adRequestSupplier;
    public final InstanceSource adUnitSupplier;
    public final InstanceSource adViewSupplier;
    public final InstanceSource adViewList;
    public final InstanceSource adMetadataSupplier;
    public final InstanceSource adMetadataReader;
    public final InstanceSource impressionSupplier;
    public final InstanceSource sessionProvider;
    public final InstanceSource cacheList;
    public final InstanceSource metadataProvider;
    public final InstanceSource adSlotSupplier;
    public final InstanceSource adSlotFactory;
    public final InstanceSource adSlotList;
    public final InstanceSource rendererSupplier;
    public final InstanceSource adRendererSource;
    public final InstanceSource adRendererList;
    public final InstanceSource renderingFactory;
    public final InstanceSource renderingSource;
    public final InstanceSource renderingInfoHolder;
    public final InstanceSource renderingList;
    public final InstanceSource renderingListProvider;
    public final InstanceSource adNetworkProvider;
    public final InstanceSource adDescriptorProvider;
    public final InstanceSource adStatusProvider;
    public final InstanceSource adStatusSource;
    public final InstanceSource adStatusSupplier;
    public final InstanceSource adStatusList;
    public final InstanceSource renderableProvider;
    public final InstanceSource renderableList;
    public final InstanceSource renderableSupplier;
    public final InstanceSource renderableSource;
    public final InstanceSource renderableSourceList;
    public final InstanceSource renderableCacheProvider;
    public final InstanceSource renderableProviderSource;
    public final InstanceSource renderableHolder;
    public final InstanceSource renderableEntries;
    public final InstanceSource renderableAggregator;
    public final InstanceSource renderableLoader;
    public final InstanceSource renderableLoaderList;
    public final InstanceSource renderableDataProvider;
    public final InstanceSource adUnitDescriptor;
    public final InstanceSource adStateFactory;
    public final InstanceSource adRequestHelper;
    public final InstanceSource adRequestWrapper;
    public final InstanceSource adRequestList;
    public final InstanceSource adRequestBuilder;
    public final InstanceSource adIdentifier;
    public final InstanceSource adSessionHelper;
    public final InstanceSource adSessionList;
    public final InstanceSource adSessionBuilder;
    public final InstanceSource adMessageBuilder;
    public final InstanceSource adSettings;
    public final InstanceSource adCache;
    public final InstanceSource adRegistry;
    public final InstanceSource adService;
    public final InstanceSource adServiceFactory;
    public final InstanceSource adRequestTracker;
    public final InstanceSource adSignalsFactory;
    public final InstanceSource adSignalsProvider;
    public final InstanceSource adSignalsHelper;
    public final InstanceSource adSessionProvider;
    public final InstanceSource adCacheList;
    public final InstanceSource adInfoSupplier;
    public final InstanceSource adManagerProvider;
    public final InstanceSource adSizeProvider;
    public final InstanceSource adSettingsFactory;
    public final InstanceSource adSettingsList;
    public final InstanceSource adSettingsProvider;
    public final InstanceSource adResultProvider;

    /**
     * Every field is a blank final, and Java rejects reading one before it is assigned. So the
     * statement order follows the dependencies: a source is created only after every field it
     * takes, and moving a line above a source it reads stops the build. The single cycle in the
     * graph is closed through adRegistry.
     */
    public AdsDependencyContainer(AppComponent appComponent, ComponentRegistry registry, AdConfigModule signalModule, DependencyFactory dependencyFactory, AdComponentBuilder config) {
        this.appModule = appComponent;
        this.contextModule = registry;
        this.signalHandler = new SignalHandler();
        this.rendererHolder = new RendererHolder();
        this.dependencyFactory = dependencyFactory;
        this.adConfigModule = signalModule;
        this.eventBus = new AdEventBus();
        this.sessionCache = new SessionCache();
        // bundleProvider is stored without a CachedProviders.cached wrapper. It is passed to
        // sixteen factories in this constructor, from adLoaderProvider down to adManagerProvider.
        this.bundleProvider = new BundleProviderFactory(signalModule);
        // The registry's context source, bundleProvider and the app's ad-loader config source feed
        // adLoaderProvider. adLoaderProvider in turn feeds both adRequestFactory and
        // adDescriptorProvider, each paired with signalHandler.
        InstanceSource supplier = ComponentRegistry.contextProvider(registry);
        InstanceSource supplier1 = AppComponent.adLoaderConfigProvider(appComponent);
        this.adLoaderProvider = CachedProviders.cached(new AdLoaderProviderFactory(supplier, bundleProvider, supplier1));
        this.adRequestFactory = CachedProviders.cached(new AdRequestFactoryProvider(signalHandler, adLoaderProvider));
        InstanceSource supplier2 = AppComponent.adViewConfigProvider(appComponent);
        this.adViewProvider = CachedProviders.cached(new AdViewProviderFactory(supplier2));
        this.cacheProvider = CachedProviders.cached(new CacheProviderFactory(bundleProvider));
        InstanceSource supplier4 = AppComponent.appStateProvider(appComponent);
        // RetrySettingsFactory and DelayPolicyFactory come from static create() calls. They are
        // handed straight to the metadata and config factories and are not kept in fields.
        RetrySettingsFactory retrySettings = RetrySettingsFactory.create();
        this.adMetadataProvider = CachedProviders.cached(new AdMetadataProviderFactory(bundleProvider, supplier4, cacheProvider, retrySettings));
        InstanceSource supplier5 = AppComponent.applicationProvider(appComponent);
        this.adSlotProvider = CachedProviders.cached(new AdSlotProviderFactory(supplier5, adMetadataProvider));
        DelayPolicyFactory delayPolicy = DelayPolicyFactory.create();
        // configProvider needs both adMetadataProvider and adViewProvider, so it has to follow
        // both.
        this.configProvider = CachedProviders.cached(new ConfigProviderFactory(adMetadataProvider, adViewProvider, delayPolicy));
        InstanceSource supplier6 = AppComponent.executorProvider(appComponent);
        InstanceSource supplier7 = AppComponent.adRendererConfigProvider(appComponent);
        // adRendererProvider gathers the view, slot, executor, config and renderer-config sources.
        // It is later read by impressionProvider, sessionProvider, adSessionProvider,
        // adResultProvider and createSignalsBuilder.
        this.adRendererProvider = CachedProviders.cached(new AdRendererProviderFactory(adViewProvider, adSlotProvider, supplier6, configProvider, supplier7));
        // ExecutorSourceFactory.create() is called again before each factory that takes an
        // executor holder, so no holder local is ever passed to two factories.
        ExecutorSourceFactory holder = ExecutorSourceFactory.create();
        this.impressionProvider = CachedProviders.cached(new ImpressionProviderFactory(this.adRendererProvider, holder, cacheProvider));
        // signalFactory, adStateStore and rendererStore form an unwrapped chain: the state store
        // takes signalFactory, and rendererStore combines rendererHolder with adStateStore before
        // joining moduleList as a single entry.
        this.signalFactory = new SignalFactoryProvider(dependencyFactory);
        this.adStateStore = new AdStateStoreFactory(this.signalFactory);
        this.rendererStore = new RendererStoreFactory(rendererHolder, adStateStore);
        // The two counts given to SetSource.builder match the calls that follow. Here there are
        // two addSingle calls (adRequestFactory, rendererStore) and three addCollection calls.
        // Every builder below keeps the same match, so keep both numbers in step when adding or
        // removing a contribution.
        SetSourceBuilder builder = SetSource.builder(2, 3);
        builder.addCollection(ComponentRegistry.moduleSetProvider(registry));
        builder.addCollection(ComponentRegistry.extraModuleSetProvider(registry));
        builder.addSingle(adRequestFactory);
        builder.addCollection(impressionProvider);
        builder.addSingle(rendererStore);
        // moduleList is read only through moduleProvider, which getAdWebView, createAdLoader and
        // adMessageBuilder use.
        this.moduleList = builder.build();
        this.moduleProvider = CachedProviders.cached(new ModuleProviderFactory(moduleList));
        // schedulerProvider is the one scheduler source shared by nine factories below (signal, ad
        // unit, ad view, renderer, rendering, status, renderable and message) and by
        // createAdLoader.
        this.schedulerProvider = CachedProviders.cached(SchedulerFactory.create());
        InstanceSource supplier8 = AppComponent.executorProvider(appComponent);
        this.signalProvider = CachedProviders.cached(new SignalProviderFactory(schedulerProvider, supplier8));
        // requestTimer and requestTracker read the AdConfigModule directly. requestTimer later
        // reaches renderingInfoProvider, adInfoProvider, adSlotInfoProvider and adMessageBuilder;
        // requestTracker reaches signalsBuilder and adSessionHelper.
        this.requestTimer = new RequestTimerFactory(signalModule);
        this.requestTracker = new RequestTrackerFactory(signalModule);
        InstanceSource supplier9 = AppComponent.clockProvider(appComponent);
        InstanceSource supplier10 = AppComponent.networkProvider(appComponent);
        InstanceSource supplier11 = ComponentRegistry.signalsConfigProvider(registry);
        // These locals only alias fields that are already assigned. They hold the same references
        // and are read in place of those fields further down.
        InstanceSource requestTimerRef = this.requestTimer;
        InstanceSource signalProviderRef = this.signalProvider;
        InstanceSource signalFactoryRef = this.signalFactory;
        // signalsBuilder combines clock, network, bundle, tracker and signals-config sources, and
        // its only consumer is renderingInfoProvider.
        this.signalsBuilder = CachedProviders.cached(new SignalsBuilderFactory(supplier9, supplier10, bundleProvider, requestTracker, supplier11));
        this.adTimeTracker = new AdTimeTrackerFactory(dependencyFactory);
        InstanceSource supplier12 = AppComponent.applicationProvider(appComponent);
        ExecutorSourceFactory holder1 = ExecutorSourceFactory.create();
        InstanceSource supplier13 = AppComponent.executorProvider(appComponent);
        InstanceSource supplier14 = AppComponent.taskRunnerProvider(appComponent);
        InstanceSource supplier15 = ComponentRegistry.renderingConfigProvider(registry);
        InstanceSource supplier16 = AppComponent.adConfigProvider(appComponent);
        InstanceSource supplier17 = ComponentRegistry.renderingOptionsProvider(registry);
        InstanceSource supplier18 = AppComponent.renderingSettingsProvider(appComponent);
        // The signals config source is fetched again here for renderingInfoProvider, separately
        // from supplier11, which went to signalsBuilder.
        InstanceSource supplier19 = ComponentRegistry.signalsConfigProvider(registry);
        InstanceSource adRendererProviderRef = this.adRendererProvider;
        // renderingInfoProvider takes fourteen inputs, and their order must match the factory
        // constructor's parameters. Its result is read by renderingInfoSupplier,
        // adListenerSupplier, impressionSupplier, renderableHolder, adRequestWrapper and
        // buildAdMetadata.
        this.renderingInfoProvider = CachedProviders.cached(new RenderingInfoProviderFactory(supplier12, holder1, supplier13, supplier14, requestTimerRef, bundleProvider, supplier15, signalsBuilder, adTimeTracker, signalFactoryRef, supplier16, supplier17, supplier18, supplier19));
        ExecutorSourceFactory holder3 = ExecutorSourceFactory.create();
        this.renderingInfoSupplier = new RenderingInfoSupplierFactory(renderingInfoProvider, holder3);
        // Counts (3, 2): three singles (the registry listener, signalProvider and
        // renderingInfoSupplier) and two registry listener collections.
        SetSourceBuilder builder7 = SetSource.builder(3, 2);
        builder7.addSingle(ComponentRegistry.signalListenerProvider(registry));
        builder7.addCollection(ComponentRegistry.signalListenersProvider(registry));
        builder7.addCollection(ComponentRegistry.extraSignalListenersProvider(registry));
        builder7.addSingle(signalProviderRef);
        builder7.addSingle(renderingInfoSupplier);
        this.signalsList = builder7.build();
        // signalsProvider is read by adStatusProvider (through supplier24), by both
        // createAdRequest variants and by adResultProvider.
        this.signalsProvider = CachedProviders.cached(new SignalsProviderFactory(signalsList));
        InstanceSource supplier20 = AppComponent.applicationProvider(appComponent);
        InstanceSource supplier21 = AppComponent.infoStoreProvider(appComponent);
        InstanceSource supplier22 = AppComponent.sdkSettingsProvider(appComponent);
        InstanceSource supplier23 = AppComponent.clockProvider(appComponent);
        // supplier24 and supplier25 alias signalsProvider and renderingInfoProvider. supplier24
        // goes to adStatusProvider; supplier25 goes to adListenerSupplier, impressionSupplier and
        // renderableHolder.
        InstanceSource supplier24 = signalsProvider;
        InstanceSource supplier25 = renderingInfoProvider;
        this.adInfoProvider = CachedProviders.cached(new AdInfoProviderFactory(supplier20, supplier21, supplier22, requestTimerRef, bundleProvider, supplier23));
        InstanceSource supplier26 = AppComponent.applicationProvider(appComponent);
        InstanceSource supplier27 = AppComponent.infoStoreProvider(appComponent);
        InstanceSource supplier28 = AppComponent.clockProvider(appComponent);
        InstanceSource supplier29 = AppComponent.storageProvider(appComponent);
        InstanceSource supplier30 = ComponentRegistry.adSlotConfigProvider(registry);
        // supplier31 aliases adInfoProvider, which is only ever combined with adSlotInfoProvider
        // below.
        InstanceSource supplier31 = adInfoProvider;
        this.adSlotInfoProvider = CachedProviders.cached(new AdSlotInfoProviderFactory(supplier26, supplier27, requestTimerRef, bundleProvider, supplier28, supplier29, supplier30));
        ExecutorSourceFactory holder4 = ExecutorSourceFactory.create();
        // adLoaderSource, adRequestSupplier, renderableSource and renderableLoader take the same
        // inputs: adInfoProvider, an executor holder and adSlotInfoProvider. They differ only in
        // the factory class that combines them.
        this.adLoaderSource = CachedProviders.cached(new AdLoaderSourceFactory(supplier31, holder4, adSlotInfoProvider));
        InstanceSource supplier32 = AppComponent.executorProvider(appComponent);
        this.adUnitInfoProvider = CachedProviders.cached(new AdUnitInfoProviderFactory(schedulerProvider, supplier32));
        ExecutorSourceFactory holder5 = ExecutorSourceFactory.create();
        this.adListenerSupplier = new AdListenerSupplierFactory(supplier25, holder5);
        // Counts (5, 2): two registry listeners plus adLoaderSource, adUnitInfoProvider and
        // adListenerSupplier as singles, and two registry collections.
        SetSourceBuilder builder13 = SetSource.builder(5, 2);
        builder13.addSingle(ComponentRegistry.primaryAdListenerProvider(registry));
        builder13.addSingle(ComponentRegistry.secondaryAdListenerProvider(registry));
        builder13.addCollection(ComponentRegistry.adListenersProvider(registry));
        builder13.addCollection(ComponentRegistry.extraAdListenersProvider(registry));
        builder13.addSingle(adLoaderSource);
        builder13.addSingle(adUnitInfoProvider);
        builder13.addSingle(adListenerSupplier);
        this.adListenerList = builder13.build();
        // adListenerProvider is read by both createAdRequest variants, by createSignalsBuilder and
        // by adResultProvider at the end of the constructor.
        this.adListenerProvider = CachedProviders.cached(new AdListenerProviderFactory(adListenerList));
        InstanceSource supplier33 = AppComponent.applicationProvider(appComponent);
        InstanceSource supplier34 = AppComponent.appStateProvider(appComponent);
        this.adStateProvider = CachedProviders.cached(new AdStateProviderFactory(supplier33, signalFactoryRef, bundleProvider, supplier34));
        this.adInfoFactory = new AdInfoFactoryProvider(dependencyFactory, adStateProvider);
        ExecutorSourceFactory holder6 = ExecutorSourceFactory.create();
        this.adRequestSupplier = CachedProviders.cached(new AdRequestSupplierFactory(supplier31, holder6, adSlotInfoProvider));
        InstanceSource supplier35 = AppComponent.executorProvider(appComponent);
        this.adUnitSupplier = CachedProviders.cached(new AdUnitSupplierFactory(schedulerProvider, supplier35));
        InstanceSource supplier36 = AppComponent.executorProvider(appComponent);
        this.adViewSupplier = CachedProviders.cached(new AdViewSupplierFactory(schedulerProvider, supplier36));
        // This builder, and the other one-and-one builders below, pair one registry listener
        // collection with one local source.
        SetSourceBuilder builder21 = SetSource.builder(1, 1);
        builder21.addCollection(ComponentRegistry.adViewListenersProvider(registry));
        builder21.addSingle(adViewSupplier);
        this.adViewList = builder21.build();
        // adMetadataSupplier combines the ad view set with bundleProvider. It feeds both
        // adMetadataReader and renderingInfoHolder, each with its own executor holder.
        this.adMetadataSupplier = CachedProviders.cached(new AdMetadataSupplierFactory(adViewList, bundleProvider));
        ExecutorSourceFactory holder7 = ExecutorSourceFactory.create();
        this.adMetadataReader = new AdMetadataReaderFactory(adMetadataSupplier, holder7);
        ExecutorSourceFactory holder8 = ExecutorSourceFactory.create();
        this.impressionSupplier = new ImpressionSupplierFactory(supplier25, holder8);
        ExecutorSourceFactory holder9 = ExecutorSourceFactory.create();
        // supplier37 keeps adStateProvider for adStateFactory, which is built after the renderable
        // sources.
        InstanceSource supplier37 = adStateProvider;
        // sessionProvider, impressionProvider above and adSessionProvider below all combine
        // adRendererProvider, an executor holder and cacheProvider. Each of them joins its set
        // through addCollection rather than addSingle.
        this.sessionProvider = CachedProviders.cached(new SessionProviderFactory(adRendererProviderRef, holder9, cacheProvider));
        // Counts (7, 3): two registry listeners and five local sources as singles, then two
        // registry collections and sessionProvider as collections.
        SetSourceBuilder builder24 = SetSource.builder(7, 3);
        builder24.addSingle(ComponentRegistry.primaryCacheListenerProvider(registry));
        builder24.addSingle(ComponentRegistry.secondaryCacheListenerProvider(registry));
        builder24.addCollection(ComponentRegistry.cacheListenersProvider(registry));
        builder24.addCollection(ComponentRegistry.extraCacheListenersProvider(registry));
        builder24.addSingle(adInfoFactory);
        builder24.addSingle(adRequestSupplier);
        builder24.addSingle(adUnitSupplier);
        builder24.addSingle(adMetadataReader);
        builder24.addSingle(impressionSupplier);
        builder24.addCollection(sessionProvider);
        this.cacheList = builder24.build();
        // metadataProvider is the value read from cacheList by getRenderingInfo, both
        // createAdRequest variants, createSignalsBuilder and adNetworkProvider.
        this.metadataProvider = CachedProviders.cached(new MetadataProviderFactory(cacheList));
        // From here on the code reads this.appModule and this.contextModule instead of the
        // parameters. Both were assigned from appComponent and registry at the top, so they name
        // the same objects.
        InstanceSource supplier38 = AppComponent.networkProvider(this.appModule);
        this.adSlotSupplier = CachedProviders.cached(new AdSlotSupplierFactory(bundleProvider, supplier38));
        ExecutorSourceFactory holder10 = ExecutorSourceFactory.create();
        // adSlotFactory pairs adSlotSupplier with an executor holder and becomes the single local
        // member of adSlotList, which backs rendererSupplier.
        this.adSlotFactory = new AdSlotFactoryProvider(adSlotSupplier, holder10);
        SetSourceBuilder builder35 = SetSource.builder(1, 1);
        builder35.addCollection(ComponentRegistry.adSlotListenersProvider(this.contextModule));
        builder35.addSingle(adSlotFactory);
        this.adSlotList = builder35.build();
        this.rendererSupplier = CachedProviders.cached(new RendererSupplierFactory(adSlotList));
        InstanceSource supplier39 = AppComponent.executorProvider(this.appModule);
        this.adRendererSource = CachedProviders.cached(new AdRendererSourceFactory(schedulerProvider, supplier39));
        SetSourceBuilder builder38 = SetSource.builder(1, 1);
        builder38.addCollection(ComponentRegistry.adRendererListenersProvider(this.contextModule));
        builder38.addSingle(adRendererSource);
        this.adRendererList = builder38.build();
        // renderingFactory is resolved by both createAdRequest variants and is the last input to
        // adResultProvider.
        this.renderingFactory = CachedProviders.cached(new RenderingFactoryProvider(adRendererList));
        InstanceSource supplier40 = AppComponent.executorProvider(this.appModule);
        this.renderingSource = CachedProviders.cached(new RenderingSourceFactory(schedulerProvider, supplier40));
        ExecutorSourceFactory holder11 = ExecutorSourceFactory.create();
        this.renderingInfoHolder = new RenderingInfoHolderFactory(adMetadataSupplier, holder11);
        SetSourceBuilder builder41 = SetSource.builder(2, 1);
        builder41.addCollection(ComponentRegistry.renderingListenersProvider(this.contextModule));
        builder41.addSingle(renderingSource);
        builder41.addSingle(renderingInfoHolder);
        this.renderingList = builder41.build();
        this.renderingListProvider = CachedProviders.cached(new RenderingListProviderFactory(renderingList));
        // adNetworkProvider joins bundleProvider, metadataProvider and renderingListProvider, so
        // all three must exist first. It is read by adUnitDescriptor, adRequestTracker and
        // buildAdMetadata.
        this.adNetworkProvider = CachedProviders.cached(new AdNetworkProviderFactory(bundleProvider, metadataProvider, renderingListProvider));
        // adDescriptorProvider takes the same two inputs as adRequestFactory but is built by a
        // different factory. It is used by adRequestList and buildAdMetadata.
        this.adDescriptorProvider = CachedProviders.cached(new AdDescriptorProviderFactory(signalHandler, adLoaderProvider));
        this.adStatusProvider = CachedProviders.cached(new AdStatusProviderFactory(supplier24));
        // adStatusSource is not wrapped. It pairs signalHandler with adStatusProvider and enters
        // adStatusList as a single.
        this.adStatusSource = new AdStatusSourceFactory(signalHandler, adStatusProvider);
        InstanceSource supplier41 = AppComponent.executorProvider(this.appModule);
        this.adStatusSupplier = CachedProviders.cached(new AdStatusSupplierFactory(schedulerProvider, supplier41));
        SetSourceBuilder builder45 = SetSource.builder(2, 1);
        builder45.addCollection(ComponentRegistry.adStatusListenersProvider(this.contextModule));
        builder45.addSingle(adStatusSource);
        builder45.addSingle(adStatusSupplier);
        this.adStatusList = builder45.build();
        InstanceSource supplier42;
        // The chained assignment stores one reference in both the field and supplier42, which
        // adResultProvider reads. supplier59, supplier63, supplier65 and supplier67 below follow
        // the same pattern.
        this.renderableProvider = supplier42 = CachedProviders.cached(new RenderableProviderFactory(adStatusList));
        // Counts (0, 1): this set draws only on the registry's renderable listener collection.
        SetSourceBuilder builder49 = SetSource.builder(0, 1);
        builder49.addCollection(ComponentRegistry.renderableListenersProvider(this.contextModule));
        this.renderableList = builder49.build();
        this.renderableSupplier = CachedProviders.cached(new RenderableSupplierFactory(renderableList));
        ExecutorSourceFactory holder12 = ExecutorSourceFactory.create();
        this.renderableSource = CachedProviders.cached(new RenderableSourceFactory(supplier31, holder12, adSlotInfoProvider));
        // Counts (1, 0): renderableSource is the set's only member, with no collection.
        // renderableLoaderList is built the same way.
        SetSourceBuilder builder51 = SetSource.builder(1, 0);
        builder51.addSingle(renderableSource);
        this.renderableSourceList = builder51.build();
        this.renderableCacheProvider = CachedProviders.cached(new RenderableCacheProviderFactory(renderableSourceList));
        InstanceSource supplier43 = AppComponent.executorProvider(this.appModule);
        this.renderableProviderSource = CachedProviders.cached(new RenderableProviderSourceFactory(schedulerProvider, supplier43));
        ExecutorSourceFactory holder13 = ExecutorSourceFactory.create();
        this.renderableHolder = new RenderableHolderFactory(supplier25, holder13);
        SetSourceBuilder builder53 = SetSource.builder(2, 1);
        builder53.addCollection(ComponentRegistry.renderableEntryListenersProvider(this.contextModule));
        builder53.addSingle(renderableProviderSource);
        builder53.addSingle(renderableHolder);
        this.renderableEntries = builder53.build();
        // renderableAggregator is not wrapped and is read only by renderableDataProvider.
        this.renderableAggregator = new RenderableAggregatorFactory(renderableEntries);
        ExecutorSourceFactory holder14 = ExecutorSourceFactory.create();
        this.renderableLoader = CachedProviders.cached(new RenderableLoaderFactory(supplier31, holder14, adSlotInfoProvider));
        SetSourceBuilder builder57 = SetSource.builder(1, 0);
        builder57.addSingle(renderableLoader);
        this.renderableLoaderList = builder57.build();
        ExecutorSourceFactory holder15 = ExecutorSourceFactory.create();
        InstanceSource supplier44 = AppComponent.taskRunnerProvider(this.appModule);
        // renderableDataProvider combines the aggregator, the loader list, an executor holder and
        // the app's task runner. It is read by both createAdRequest variants.
        this.renderableDataProvider = CachedProviders.cached(new RenderableDataProviderFactory(renderableAggregator, renderableLoaderList, holder15, supplier44));
        // adUnitDescriptor and adStateFactory are unwrapped. adUnitDescriptor enters adRequestList
        // as a collection and adStateFactory as a single.
        this.adUnitDescriptor = new AdUnitDescriptorFactory(dependencyFactory, adNetworkProvider);
        this.adStateFactory = new AdStateFactoryProvider(dependencyFactory, supplier37);
        ComponentRegistry registry1 = this.contextModule;
        InstanceSource supplier45 = ComponentRegistry.contextProvider(registry1);
        InstanceSource supplier46 = AppComponent.appStateProvider(this.appModule);
        InstanceSource supplier47 = ComponentRegistry.requestOptionsProvider(registry1);
        this.adRequestHelper = new AdRequestHelperFactory(dependencyFactory, supplier45, supplier46, bundleProvider, supplier47);
        ExecutorSourceFactory holder16 = ExecutorSourceFactory.create();
        this.adRequestWrapper = new AdRequestWrapperFactory(renderingInfoProvider, holder16);
        // Counts (8, 4): four single registry request listeners, four single local sources and
        // four collections. The four single registry providers and adDescriptorProvider are also
        // read in buildAdMetadata, so the two listener lists overlap.
        SetSourceBuilder builder59 = SetSource.builder(8, 4);
        builder59.addSingle(ComponentRegistry.primaryRequestListenerProvider(this.contextModule));
        builder59.addSingle(ComponentRegistry.secondaryRequestListenerProvider(this.contextModule));
        builder59.addSingle(ComponentRegistry.tertiaryRequestListenerProvider(this.contextModule));
        builder59.addCollection(ComponentRegistry.requestListenersProvider(this.contextModule));
        builder59.addCollection(ComponentRegistry.extraRequestListenersProvider(this.contextModule));
        builder59.addCollection(ComponentRegistry.additionalRequestListenersProvider(this.contextModule));
        builder59.addSingle(ComponentRegistry.extraRequestListenerProvider(this.contextModule));
        builder59.addCollection(adUnitDescriptor);
        builder59.addSingle(adStateFactory);
        builder59.addSingle(adRequestHelper);
        builder59.addSingle(adDescriptorProvider);
        builder59.addSingle(adRequestWrapper);
        this.adRequestList = builder59.build();
        // adRequestBuilder wraps adRequestList and is passed on to adMessageBuilder, and through
        // it to adService.
        this.adRequestBuilder = new AdRequestBuilderFactory(dependencyFactory, adRequestList);
        this.adIdentifier = new AdIdentifierFactory(signalModule);
        InstanceSource supplier48 = ComponentRegistry.resourceHolderProvider(this.contextModule);
        // adSessionHelper joins bundleProvider, adIdentifier, the registry resource holder and
        // requestTracker.
        this.adSessionHelper = new AdSessionHelperFactory(bundleProvider, adIdentifier, supplier48, requestTracker);
        SetSourceBuilder builder72 = SetSource.builder(1, 1);
        builder72.addCollection(ComponentRegistry.adSessionListenersProvider(this.contextModule));
        builder72.addSingle(ComponentRegistry.adSessionListenerProvider(this.contextModule));
        this.adSessionList = builder72.build();
        // adSessionBuilder wraps adSessionList in a SessionListenerSetFactory. createAdLoader
        // instead calls SessionListenerSetFactory.create on a set it builds on the spot.
        this.adSessionBuilder = new SessionListenerSetFactory(adSessionList);
        ComponentRegistry registry2 = this.contextModule;
        InstanceSource supplier49 = ComponentRegistry.adMessageOptionsProvider(registry2);
        // adMessageBuilder takes eight inputs, among them requestTimer, moduleProvider,
        // adRequestBuilder, adSessionHelper, schedulerProvider and adSessionBuilder.
        this.adMessageBuilder = new AdMessageBuilderFactory(this.requestTimer, bundleProvider, moduleProvider, adRequestBuilder, supplier49, adSessionHelper, schedulerProvider, adSessionBuilder);
        this.adSettings = new AdSettingsValueFactory(dependencyFactory);
        this.adCache = new AdCacheFactory(dependencyFactory);
        // adService needs adRegistry, adRegistry's real factory needs adServiceFactory, and
        // adServiceFactory needs adService. The DelegatingSource is created without a target first
        // so this cycle can be closed once adServiceFactory exists.
        this.adRegistry = new DelegatingSource();
        InstanceSource supplier50 = ComponentRegistry.contextProvider(registry2);
        InstanceSource supplier51 = ComponentRegistry.adServiceOptionsProvider(registry2);
        InstanceSource supplier52 = AppComponent.executorProvider(this.appModule);
        // adService takes ten inputs, including adRegistry while it still has no delegate, and
        // rendererSupplier, which createAdLoader and createSignalsBuilder also read.
        this.adService = new AdServiceFactory(adMessageBuilder, supplier50, adSettings, adTimeTracker, this.signalFactory, adCache, supplier51, rendererSupplier, adRegistry, supplier52);
        this.adServiceFactory = new AdServiceFactoryProvider(dependencyFactory, adService);
        InstanceSource supplier53 = ComponentRegistry.contextProvider(registry2);
        InstanceSource supplier54 = ComponentRegistry.adRegistryOptionsProvider(registry2);
        InstanceSource supplier55 = ComponentRegistry.requestOptionsProvider(registry2);
        // adRegistry is already used by adService above, so its target is set only now
        DelegatingSource.setDelegate(adRegistry, new AdRegistryFactory(supplier53, supplier54, supplier55, adServiceFactory));
        // adRequestTracker reuses adNetworkProvider and joins adCacheList as a collection.
        this.adRequestTracker = new AdRequestTrackerFactory(dependencyFactory, adNetworkProvider);
        InstanceSource supplier56 = AppComponent.applicationProvider(this.appModule);
        InstanceSource supplier57 = ComponentRegistry.requestOptionsProvider(this.contextModule);
        this.adSignalsFactory = new AdSignalsFactoryProvider(dependencyFactory, supplier56, supplier57);
        // adSignalsFactory feeds adSignalsProvider, which adSignalsHelper wraps with its own
        // executor holder.
        this.adSignalsProvider = CachedProviders.cached(new AdSignalsProviderFactory(adSignalsFactory));
        ExecutorSourceFactory holder17 = ExecutorSourceFactory.create();
        this.adSignalsHelper = new AdSignalsHelperFactory(dependencyFactory, adSignalsProvider, holder17);
        ExecutorSourceFactory holder18 = ExecutorSourceFactory.create();
        this.adSessionProvider = CachedProviders.cached(new AdSessionProviderFactory(this.adRendererProvider, holder18, cacheProvider));
        // Counts (1, 3): adSignalsHelper is the single; the registry listeners, adRequestTracker
        // and adSessionProvider are collections.
        SetSourceBuilder builder75 = SetSource.builder(1, 3);
        builder75.addCollection(ComponentRegistry.adCacheListenersProvider(this.contextModule));
        builder75.addCollection(adRequestTracker);
        builder75.addSingle(adSignalsHelper);
        builder75.addCollection(adSessionProvider);
        this.adCacheList = builder75.build();
        InstanceSource supplier58 = ComponentRegistry.contextProvider(this.contextModule);
        InstanceSource supplier59;
        // adInfoSupplier is read by getAdListener, createSignalsBuilder and adResultProvider.
        this.adInfoSupplier = supplier59 = CachedProviders.cached(new AdInfoSupplierFactory(supplier58, adCacheList, bundleProvider));
        InstanceSource supplier60 = ComponentRegistry.contextProvider(this.contextModule);
        AppComponent appComponent1 = this.appModule;
        InstanceSource supplier61 = AppComponent.appStateProvider(appComponent1);
        InstanceSource supplier62 = AppComponent.adManagerConfigProvider(appComponent1);
        InstanceSource supplier63;
        // adManagerProvider is the only user of sessionCache. adSizeProvider needs eventBus and
        // adManagerProvider, so it must come after it.
        this.adManagerProvider = supplier63 = CachedProviders.cached(new AdManagerProviderFactory(sessionCache, supplier60, supplier61, bundleProvider, supplier62));
        InstanceSource supplier64 = ComponentRegistry.contextProvider(this.contextModule);
        InstanceSource supplier65;
        this.adSizeProvider = supplier65 = CachedProviders.cached(new AdSizeProviderFactory(eventBus, supplier64, adManagerProvider));
        InstanceSource supplier66 = ComponentRegistry.adSettingsSourceProvider(this.contextModule);
        // adSettingsFactory is built from the registry's settings source and is the single local
        // member of adSettingsList.
        this.adSettingsFactory = new AdSettingsFactoryProvider(dependencyFactory, supplier66);
        SetSourceBuilder builder80 = SetSource.builder(1, 1);
        builder80.addCollection(ComponentRegistry.adSettingsListenersProvider(this.contextModule));
        builder80.addSingle(adSettingsFactory);
        this.adSettingsList = builder80.build();
        InstanceSource supplier67;
        this.adSettingsProvider = supplier67 = CachedProviders.cached(new AdSettingsProviderFactory(adSettingsList));
        ComponentRegistry registry3 = this.contextModule;
        InstanceSource supplier68 = ComponentRegistry.adResultOptionsProvider(registry3);
        InstanceSource supplier69 = ComponentRegistry.resultSettingsProvider(registry3);
        AppComponent appComponent2 = this.appModule;
        InstanceSource supplier70 = AppComponent.executorProvider(appComponent2);
        InstanceSource supplier71 = AppComponent.adConfigProvider(appComponent2);
        InstanceSource supplier72 = AppComponent.clockProvider(appComponent2);
        InstanceSource supplier73 = AppComponent.networkProvider(appComponent2);
        InstanceSource supplier74 = AppComponent.sdkSettingsProvider(appComponent2);
        InstanceSource supplier75 = AppComponent.storageProvider(appComponent2);
        // adResultProvider is wired last because it takes seventeen sources spanning listeners,
        // signals, renderables, renderer, size, manager, settings and rendering. getAdUnitInfo is
        // its only reader.
        this.adResultProvider = CachedProviders.cached(new AdResultProviderFactory(adListenerProvider, signalsProvider, supplier68, supplier42, supplier69, supplier70, supplier59,
                this.adRendererProvider, supplier65, supplier63, supplier71, supplier67, supplier72, supplier73, supplier74, supplier75, renderingFactory));
    }

    /**
     * Returns the value produced from cacheList through metadataProvider, cast to RenderingInfo.
     */
    @Override
    public final RenderingInfo getRenderingInfo() {
        return (RenderingInfo) metadataProvider.get();
    }

    /**
     * Returns the value produced from moduleList through moduleProvider, cast to AdWebView.
     * createAdLoader reads the same source.
     */
    @Override
    public final AdWebView getAdWebView() {
        return (AdWebView) moduleProvider.get();
    }

    /**
     * Resolves ten values and wraps them in a new AdRequestBundle. buildAdMetadata runs anew on
     * every call; the other arguments come from wired sources and the registry's result settings.
     */
    @Override
    public final AdRequestBundle createAdRequest() {
        return new AdRequestBundle(
                (AdListenerRegistry) adListenerProvider.get(),
                (RenderingHandler) renderingFactory.get(),
                (RenderingInfo) metadataProvider.get(),
                (SignalsCollector) signalsProvider.get(),
                buildAdMetadata(),
                (ResultSettings) ComponentRegistry.resultSettingsProvider(contextModule).get(),
                (RenderableHandler) renderableProvider.get(),
                (RenderableListenerGroup) renderableSupplier.get(),
                (RenderableCache) renderableCacheProvider.get(),
                (RenderableData) renderableDataProvider.get()
        );
    }

    /**
     * Takes the same ten arguments in the same order as createAdRequest and only packs them into
     * AdRequestBundleV2, so keep the two argument lists in step.
     */
    @Override
    public final AdRequestBundleV2 createAdRequestV2() {
        return new AdRequestBundleV2(
                (AdListenerRegistry) adListenerProvider.get(),
                (RenderingHandler) renderingFactory.get(),
                (RenderingInfo) metadataProvider.get(),
                (SignalsCollector) signalsProvider.get(),
                buildAdMetadata(),
                (ResultSettings) ComponentRegistry.resultSettingsProvider(contextModule).get(),
                (RenderableHandler) renderableProvider.get(),
                (RenderableListenerGroup) renderableSupplier.get(),
                (RenderableCache) renderableCacheProvider.get(),
                (RenderableData) renderableDataProvider.get()
        );
    }

    /**
     * Builds an AdPipeline from the config module's queue and event messages, the module set, a
     * fresh RequestInfo, the registry identity, an AdInfoHolder, the scheduler and a session
     * listener set. It then hands the pipeline, with the context, view-side and device
     * dependencies, to AdServiceFactory.create. Each guarded value is checked before the next one
     * is fetched.
     */
    @Override
    public final AdLoaderHandle createAdLoader() {
        QueueMessage queueMessage = adConfigModule.getQueueMessage();
        NullChecks.requireValue(queueMessage);
        EventMessage eventMessage = adConfigModule.getEventMessage();
        NullChecks.requireValue(eventMessage);
        AdWebView moduleSet = (AdWebView) this.moduleProvider.get();
        RequestInfo requestInfo = buildAdMetadata();
        AdIdentity identity = ComponentRegistry.identitySource(this.contextModule).getIdentity();
        // The event message is fetched a second time for AdInfoHolder; the pipeline gets the value
        // read at the top.
        EventMessage adMessage = adConfigModule.getEventMessage();
        NullChecks.requireValue(adMessage);
        String adUnitId = adConfigModule.getAdUnitId();
        ResourceHolder resourceHolder = (ResourceHolder) ComponentRegistry.resourceHolderProvider(this.contextModule).get();
        AppInfo appInfo = adConfigModule.getAppInfo();
        AdInfoHolder infoHolder = new AdInfoHolder(adMessage, adUnitId, resourceHolder, appInfo);
        AdScheduler handler = (AdScheduler) schedulerProvider.get();
        // The 2 passed to zzfva.zzj matches the two calls below: the identity source's listener
        // set and the registry's output listener.
        ItemSetBuilder builder = zzfva.zzj(2);
        builder.addAll(IdentityListenerSets.of(ComponentRegistry.identitySource(this.contextModule)));
        builder.add(ComponentRegistry.outputListener(this.contextModule));
        SessionListenerSet outputs = SessionListenerSetFactory.create(builder.build());
        AdPipeline pipeline = new AdPipeline(queueMessage, eventMessage, moduleSet, requestInfo, identity, infoHolder, handler, outputs);
        // Context, ad size, view, web view host and callbacks are fetched only after the pipeline
        // exists and are passed beside it.
        Context context = (Context) ComponentRegistry.contextProvider(this.contextModule).get();
        AdSizeInfo adSize = this.dependencyFactory.getAdSizeInfo();
        NullChecks.requireValue(adSize);
        View view = this.dependencyFactory.getView();
        NullChecks.requireValue(view);
        DependencyFactory factory = this.dependencyFactory;
        WebViewHost webViewHost = factory.getWebViewHost();
        AdCallbacks adCallbacks = factory.getAdCallbacks();
        NullChecks.requireValue(adCallbacks);
        DeviceInfo deviceInfo = ComponentRegistry.deviceInfoSource(this.contextModule).getDeviceInfo();
        NullChecks.requireValue(deviceInfo);
        // adRegistry is passed through CachedProviders.lazy instead of being resolved here, and
        // the executor comes from the app component's executor source.
        return AdServiceFactory.create(pipeline, context, adSize, view, webViewHost, adCallbacks, deviceInfo,
                (RendererListenerGroup) this.rendererSupplier.get(),
                CachedProviders.lazy(this.adRegistry),
                (Executor) AppComponent.executorProvider(this.appModule).get());
    }

    /**
     * Returns the value built from adCacheList through adInfoSupplier.
     */
    @Override
    public final AdEventListenerSet getAdListener() {
        return (AdEventListenerSet) adInfoSupplier.get();
    }

    /**
     * Returns the one value built from adResultProvider's seventeen inputs.
     */
    @Override
    public final AdResult getAdUnitInfo() {
        return (AdResult) adResultProvider.get();
    }

    /**
     * Hands five resolved values to SignalsBundles.create: listeners, metadata, renderer
     * listeners, the ad event listener set and the renderer config.
     */
    @Override
    public final SignalsBundle createSignalsBuilder() {
        return SignalsBundles.create(
                (AdListenerRegistry) adListenerProvider.get(),
                (RenderingInfo) metadataProvider.get(),
                (RendererListenerGroup) rendererSupplier.get(),
                (AdEventListenerSet) adInfoSupplier.get(),
                (AdRendererConfig) adRendererProvider.get());
    }

    /**
     * Builds the RequestInfo used by createAdRequest, createAdRequestV2 and createAdLoader. It
     * collects listener entries in a fixed order from registry listeners, the identity source, the
     * ad network, the ad state, a context and version entry, the descriptor and the rendering
     * info, then has DependencyFactory.createRequestInfo wrap the built set.
     */
    public final RequestInfo buildAdMetadata() {
        DependencyFactory factory = this.dependencyFactory;
        // The 12 equals the calls that follow: eight add and four addAll.
        ItemSetBuilder builder = zzfva.zzj(12);
        builder.add((ListenerEntry) ComponentRegistry.primaryRequestListenerProvider(contextModule).get());
        builder.add((ListenerEntry) ComponentRegistry.secondaryRequestListenerProvider(contextModule).get());
        builder.add((ListenerEntry) ComponentRegistry.tertiaryRequestListenerProvider(contextModule).get());
        builder.addAll(ComponentRegistry.metadataListeners(contextModule));
        builder.addAll(ComponentRegistry.identitySource(contextModule).getListenerSet());
        Set set = Collections.emptySet();
        NullChecks.requireValue(set);
        builder.addAll(set);
        builder.add((ListenerEntry) ComponentRegistry.extraRequestListenerProvider(contextModule).get());
        // The ad network contributes a whole set of entries, while the ad state below contributes
        // a single entry.
        Set adNetworkSet = DependencyFactory.toListenerEntries((AdNetwork) this.adNetworkProvider.get());
        NullChecks.requireValue(adNetworkSet);
        builder.addAll(adNetworkSet);
        builder.add(DependencyFactory.toListenerEntry((AdState) this.adStateProvider.get()));
        Context context = (Context) ComponentRegistry.contextProvider(contextModule).get();
        zzcgt version = AppComponent.versionSource(appModule).getVersion();
        NullChecks.requireValue(version);
        EventMessage eventMessage = adConfigModule.getEventMessage();
        NullChecks.requireValue(eventMessage);
        // This entry combines the context, the app version, the event message and a metadata
        // listener made from the registry's metadata options.
        builder.add(DependencyFactory.createListenerEntry(context, version, eventMessage, MetadataListenerFactory.create(ComponentRegistry.metadataOptionsProvider(contextModule))));
        builder.add((ListenerEntry) this.adDescriptorProvider.get());
        RenderingInfoSource renderingInfo = (RenderingInfoSource) renderingInfoProvider.get();
        // The rendering info is paired with AdExecutors.defaultExecutor rather than with an
        // executor source from the app component.
        TaskExecutor fallback = AdExecutors.defaultExecutor;
        NullChecks.requireValue(fallback);
        builder.add(new ListenerEntry(renderingInfo, fallback));
        return factory.createRequestInfo(builder.build());
    }
}
