/*
 * Builds the supplier graph for one ad request. The constructor creates over two hundred Supplier
 * objects from the app-wide AppComponent and the per-request arguments, and most of them take
 * earlier suppliers as constructor arguments, so each supplier must be assigned before the line
 * that passes it on. Some are wrapped in DoubleCheck.provider and the rest are passed as bare
 * factory objects. Suppliers are grouped into ProviderMaps keyed by string or zzfio constants, and
 * into CollectionSuppliers of individual and collection providers, which then feed larger
 * factories such as the signal collector, the renderer selector, the task runner and the ad
 * loader. The accessor methods at the end reach a few of these roots by calling get() and casting
 * the result.
 */
package ads.render;

import bindings.HolderBindings;
import builders.DefaultBuilder;
import collect.Collector;
import collections.Maps;
import com.google.android.gms.internal.ads.zzfio;
import consent.ConsentModule;
import files.FileReader;
import render.RendererSource;
import requests.ContextBindings;
import requests.HookBindings;
import requests.ListenerBindings;
import threads.ThreadPools;
import ui.SeekbarChangeListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

/**
 * Every supplier is a public field, so any holder of this instance can read it, including the
 * ServiceComponent that serviceComponent() builds from self.
 */
public final class AdComponent extends AdComponentBase {
    /**
     * Same object as this. It is wrapped into selfProvider and handed to ServiceComponent, so
     * factories can take the component itself as an input.
     */
    public final AdComponent self = this;

    /**
     * App-wide graph whose fields (appContext, requestQueue, networkClient, the executors,
     * renderFlags and so on) are passed into most factories built in the constructor.
     */
    public final AppComponent dependencies;
    /**
     * Per-request configuration that feeds the ContextModule2 bridge, boundSource, paramsSource,
     * reportProvider, pageProvider, settingsProvider, optionsProvider and qualityProvider, and
     * that adConfiguration() reads directly.
     */
    public final AppContext config;
    /**
     * Per-request holder. requestInfo() reads its info field, and many small bindings near the end
     * of the constructor are built over it.
     */
    public final RequestHolder context;

    /**
     * The fields from here to adapterProvider are not final, but the constructor assigns every one
     * of them, just as it does the final fields that follow.
     */
    public Supplier bridgeProvider;
    public Supplier bridgeAdapter;
    public Supplier renderSource;
    public Supplier cacheLoader;
    public Supplier sessionSource;
    public Supplier topicsHandler;
    public Supplier hostWrapper;
    public Supplier holderWrapper;
    public Supplier poolSupplier;
    public Supplier rendererProvider;
    public Supplier signalsProvider;
    public Supplier rendererSource;
    public Supplier adProviderMap;
    public Supplier sessionHolder;
    public Supplier sessionSupplier;
    public Supplier listFactory;
    public Supplier configSupplier;
    public Supplier emptyListFactory;
    public Supplier pollSource;
    public Supplier lookupSource;
    public Supplier sourcesSupplier;
    public Supplier clockSource;
    public Supplier streamProvider;
    public Supplier emptyStore;
    public Supplier keyHolder;
    public Supplier keyWrapper;
    public Supplier timerStore;
    public Supplier syncFactory;
    public Supplier keyFactory;
    public Supplier sourceCollection;
    public Supplier handlerSource;
    public Supplier taskSource;
    public Supplier metaProvider;
    public Supplier dataProvider;
    public Supplier appMeasureMap;
    public Supplier boundSource;
    public Supplier readerProvider;
    public Supplier guardProvider;
    public Supplier lockProvider;
    public Supplier callbackProvider;
    public Supplier linkProvider;
    public Supplier eventProvider;
    public Supplier tokenProvider;
    public Supplier consentProvider;
    public Supplier topicsClient;
    public Supplier observationProvider;
    public Supplier gatewayMap;
    public Supplier pairSource;
    public Supplier quadProvider;
    public Supplier paramsSource;
    public Supplier requestConfig;
    public Supplier lookupAdapter;
    public Supplier collectorProvider;
    public Supplier queryParamsSupplier;
    public Supplier queryProvider;
    public Supplier queryTask;
    public Supplier monitorProvider;
    public Supplier updateProvider;
    public Supplier handlerProvider;
    public Supplier dispatchProvider;
    public Supplier contextBinding;
    public Supplier viewTracker;
    public Supplier interceptProvider;
    public Supplier visibilityProvider;
    public Supplier exchangeProvider;
    public Supplier notifyProvider;
    public Supplier observationHolder;
    public Supplier notifyFactory;
    public Supplier fetchProvider;
    public Supplier interceptSource;
    public Supplier reportProvider;
    public Supplier resourceProvider;
    public Supplier responseProvider;
    public Supplier jobProvider;
    public Supplier singleListFactory;
    public Supplier workProvider;
    public Supplier preloadProvider;
    public Supplier requestProvider;
    public Supplier batchProvider;
    public Supplier pageProvider;
    public Supplier accessProvider;
    public Supplier exchangeFactory;
    public Supplier extraProvider;
    public Supplier batchFactory;
    public Supplier stateProvider;
    public Supplier exchangeFallback;
    public Supplier deviceProvider;
    public Supplier monitorFactory;
    public Supplier trackingProvider;
    public Supplier jobFactory;
    public Supplier measurementFactory;
    public Supplier flowProvider;
    public Supplier callbackFactory;
    public Supplier tokenFactory;
    public Supplier idleJobFactory;
    public Supplier observationSupplier;
    public Supplier auctionProvider;
    public Supplier requestFactory;
    public Supplier clientOptionsSupplier;
    public Supplier adapterProvider;
    /**
     * The fields from here down are final and are assigned only in the constructor, starting with
     * the members of the registry collection.
     */
    public final Supplier sessionBinding;
    public final Supplier assetSource;
    public final Supplier notifySource;
    public final Supplier engagementSource;
    public final Supplier jobSource;
    public final Supplier loggingSource;
    public final Supplier bufferSource;
    public final Supplier pollBinding;
    public final Supplier responseSource;
    public final Supplier shareSource;
    public final Supplier frameSource;
    public final Supplier registry;
    public final Supplier signalCollector;
    public final Supplier responseSupplier;
    public final Supplier eventSupplier;
    public final Supplier eventCollection;
    public final Supplier linkSupplier;
    public final Supplier gatewayProvider;
    public final Supplier queueProvider;
    public final Supplier loaderSupplier;
    public final Supplier interceptSupplier;
    public final Supplier interceptorList;
    public final Supplier eventHub;
    public final Supplier settingsProvider;
    public final Supplier builderSupplier;
    public final Supplier generationSupplier;
    public final Supplier selfProvider;
    public final Supplier clickProvider;
    public final Supplier thirdPartyQuad;
    public final Supplier extraClickProvider;
    public final Supplier rtbQuad;
    public final Supplier thirdPartyRenderer;
    public final Supplier exposureProvider;
    public final Supplier mediationProvider;
    public final Supplier rtbRenderer;
    public final Supplier stateSupplier;
    public final Supplier labelProvider;
    public final Supplier renderingSupplier;
    public final Supplier firstPartyRenderer;
    public final Supplier optionsProvider;
    public final Supplier workerProvider;
    public final Supplier recursiveRenderer;
    public final Supplier rendererMap;
    public final Supplier rendererSelector;
    public final Supplier delegatingProvider;
    public final Supplier taskRunner;
    public final Supplier eventFlowProvider;
    public final Supplier notifySupplier;
    public final Supplier listHolder;
    public final Supplier joinedSupplier;
    public final Supplier nullProvider;
    public final Supplier templateProvider;
    public final Supplier mediaExchange;
    public final Supplier mediaProvider;
    public final Supplier graphProvider;
    public final Supplier viewabilityProvider;
    public final Supplier trackerProvider;
    public final Supplier networkProvider;
    public final Supplier mapSupplier;
    public final Supplier networkRequest;
    public final Supplier storageSupplier;
    public final Supplier connectivitySupplier;
    public final Supplier dataFlowSupplier;
    public final Supplier flowSupplier;
    public final Supplier identityProvider;
    public final Supplier validationProvider;
    public final Supplier lookupFallback;
    public final Supplier videoProvider;
    public final Supplier paramsSupplier;
    public final Supplier serviceList;
    public final Supplier networkInterceptor;
    public final Supplier resultProvider;
    public final Supplier cacheProvider;
    public final Supplier prefetchProvider;
    public final Supplier timeoutProvider;
    public final Supplier analyticsProvider;
    public final Supplier retryProvider;
    public final Supplier keywordProvider;
    public final Supplier executionProvider;
    public final Supplier adLoader;
    public final Supplier flowFallback;
    public final Supplier targetingProvider;
    public final Supplier backfillProvider;
    public final Supplier transferProvider;
    public final Supplier eventFallback;
    public final Supplier threadPool;
    public final Supplier pollFallback;
    public final Supplier qualityProvider;
    public final Supplier configFlowProvider;
    public final Supplier monitorSupplier;
    public final Supplier unifiedProvider;
    public final Supplier listenerProvider;
    public final Supplier joinedProvider;
    public final Supplier appFlowProvider;
    public final Supplier loaderFallback;
    public final Supplier sessionStateProvider;
    public final Supplier holderProvider;
    public final Supplier quotaProvider;
    public final Supplier targetingFallback;
    public final Supplier policyProvider;
    public final Supplier dataFlowFallback;
    public final Supplier renderSupplier;
    public final Supplier paramsFallback;
    public final Supplier identitySupplier;
    public final Supplier handlerFallback;
    public final Supplier usageProvider;
    public final Supplier formatProvider;
    public final Supplier jobSupplier;
    public final Supplier sourcesProvider;
    public final Supplier accessFallback;
    public final Supplier sourcesCollection;
    public final Supplier callbackSupplier;
    public final Supplier gestureProvider;
    public final Supplier historyProvider;
    public final Supplier hookProvider;
    public final Supplier headerProvider;
    public final Supplier headerCollection;
    public final Supplier cacheSupplier;
    public final Supplier environmentProvider;
    public final Supplier pollExtra;

    /**
     * Creates suppliers only: the constructor itself never calls get() on any of them. Order is
     * the main rule to keep: a supplier passed to a later constructor must already be assigned, or
     * the later factory receives null. Nullable per-request inputs such as queryParams and
     * clientOptions are wrapped with Instances.ofNullable and are not passed raw.
     */
    public AdComponent(AppComponent dependencies, NetworkModule networkModule, FileReader fileReader,
                       Collector collector, ConsentModule consentModule, RequestHolder context, AppContext config,
                       RequestDetails requestDetails, AdParams adParams, QueryParams queryParams,
                       ClientOptions clientOptions) {
        super();
        this.dependencies = dependencies;
        this.config = config;
        this.context = context;

        // A single ContextModule2 over config serves as bridgeProvider. It is wrapped by
        // AdapterBindings as bridgeAdapter and also feeds CacheBindings, SessionFactory and
        // TopicsFactory, so all of these share one bridge instance.
        ContextModule2 bridge = new ContextModule2(config);
        this.bridgeProvider = bridge;
        // The trailing integer on the many *Bindings constructors differs between uses of the same
        // class; AdapterBindings gets 1 here and 2 for adapterProvider. Keep each number paired
        // with its argument list when editing.
        this.bridgeAdapter = new AdapterBindings(bridge, 1);
        // Wrapped over dependencies.renderFlags with variant 3. renderOptions() returns its value,
        // and signalCollector, taskRunner, networkProvider and executionProvider take it as an
        // input.
        this.renderSource = DoubleCheck.provider(new RenderBindings(dependencies.renderFlags, 3));
        this.cacheLoader = DoubleCheck.provider(new CacheBindings(bridge, 4));
        // Needs cacheLoader and bridgeAdapter, which is why those two are assigned on the lines
        // above.
        this.sessionSource = DoubleCheck.provider(new SessionFactory(
                dependencies.storageProvider, dependencies.timeSource, bridge, cacheLoader, bridgeAdapter, 1));
        // One shared reference to Scheduler.compute that serves as the default executor for most
        // factories below. The backgroundExecutor, uiExecutor and idleExecutor from dependencies
        // are passed only where a factory names them.
        ExecutorProvider executor = Scheduler.compute;
        this.topicsHandler = new TopicsFactory(
                dependencies.versionInfo, dependencies.appContext, dependencies.backgroundExecutor, bridge,
                executor, bridgeAdapter, renderSource, sessionSource);
        this.hostWrapper = new HostFactory(dependencies.appContext);
        this.holderWrapper = new HolderBindings(bridge, 4);
        // The wrapped pool supplier is shared by rendererProvider, pollSource, sessionBinding and
        // gatewayProvider.
        this.poolSupplier = DoubleCheck.provider(Helpers.pool);
        this.rendererProvider = DoubleCheck.provider(new RendererFactory(
                dependencies.appContext, hostWrapper, dependencies.backgroundExecutor, holderWrapper, poolSupplier));
        this.signalsProvider = DoubleCheck.provider(SeekbarChangeListener.SIGNALS);
        this.rendererSource = DoubleCheck.provider(RendererSource.INSTANCE);

        // Maps.capacityFor(2) gives the initial map capacity for two entries. The value is reused
        // for measurementSetters, which also holds exactly two entries.
        int pairCapacity = Maps.capacityFor(2);
        // LinkedHashMap iterates in insertion order, so this map lists SIGNALS before RENDERER.
        LinkedHashMap adProviders = new LinkedHashMap<>(pairCapacity);
        // requireNonNull fails fast with a NullPointerException whose message is "provider" if a
        // supplier is still unassigned, which catches a reordering of the lines above.
        Objects.requireNonNull(signalsProvider, "provider");
        adProviders.put(zzfio.SIGNALS, signalsProvider);
        Objects.requireNonNull(rendererSource, "provider");
        adProviders.put(zzfio.RENDERER, rendererSource);
        ProviderMap adProviderMapInstance = new ProviderMap(adProviders);
        this.adProviderMap = adProviderMapInstance;

        // Combines rendererProvider with the two-entry keyed map. The sessionSupplier on the next
        // line wraps it together with the shared executor.
        SessionHolderFactory sessionHolderProvider = new SessionHolderFactory(rendererProvider, adProviderMapInstance);
        this.sessionHolder = sessionHolderProvider;
        this.sessionSupplier = DoubleCheck.provider(new SessionBindings(executor, sessionHolderProvider, 0));

        // A CollectionSupplier takes a list of individual providers first and a list of collection
        // providers second. Here there are two individual entries and an empty collection list.
        List signalSourceList = new ArrayList<>(2);
        signalSourceList.add(SignalSources.PRIMARY);
        signalSourceList.add(FileReader.DEFAULT);
        CollectionSupplier signalSourceSet = new CollectionSupplier(signalSourceList, Collections.emptyList());
        this.listFactory = signalSourceSet;
        // Wrapped config supplier built from sessionSource, the two signal sources and the app
        // request queue. It later feeds sourcesSupplier.
        this.configSupplier = DoubleCheck.provider(new ConfigFactory(
                sessionSource, signalSourceSet, dependencies.requestQueue, 2));

        // A one-element individual list holding NetworkModule.DEFAULT_LOADER, with no collection
        // providers.
        List loaderList = new ArrayList<>(1);
        loaderList.add(NetworkModule.DEFAULT_LOADER);
        this.emptyListFactory = new CollectionSupplier(loaderList, Collections.emptyList());
        // The chain runs pollSource, then lookupSource (over the loader list), then
        // sourcesSupplier (over configSupplier). All three are wrapped and are built in this order
        // because each takes the one before it.
        this.pollSource = DoubleCheck.provider(new PollBindings(poolSupplier, 3));
        this.lookupSource = DoubleCheck.provider(new LookupBindings(emptyListFactory, pollSource, 2));
        this.sourcesSupplier = DoubleCheck.provider(new SourcesBindings(configSupplier, executor, lookupSource, 1));

        // Built from clockConfig and versionInfo. The same consentModule, clockSource and executor
        // trio is reused by streamProvider, dispatchProvider, identityProvider and several
        // bindings near the end.
        this.clockSource = ClockSupplier.create(dependencies.clockConfig, dependencies.versionInfo, 4);
        this.streamProvider = new StreamFactory(consentModule, clockSource, executor);
        this.emptyStore = DoubleCheck.provider(EmptyStores.INSTANCE);

        // The key chain runs keyHolder, keyWrapper (which adds dependencies.keyStore), timerStore
        // (which adds uiExecutor), syncFactory (together with emptyStore) and finally the wrapped
        // keyFactory. keyWrapper is reused later by queueProvider.
        KeyHolderFactory keyHolderProvider = new KeyHolderFactory(dependencies.appContext);
        this.keyHolder = keyHolderProvider;
        KeyWrapperFactory keyWrapperProvider = new KeyWrapperFactory(keyHolderProvider, dependencies.keyStore);
        this.keyWrapper = keyWrapperProvider;
        this.timerStore = new TimerStoreFactory(keyWrapperProvider, dependencies.uiExecutor);
        SyncFactory syncProvider = new SyncFactory(emptyStore, timerStore);
        this.syncFactory = syncProvider;
        this.keyFactory = DoubleCheck.provider(new KeyBindings(syncProvider, executor, 2));

        // The adds are interleaved, but only the order within each list counts. The individuals
        // list ends up as sourcesSupplier then keyFactory, and the collections list as
        // sessionSupplier then streamProvider.
        List sourceIndividuals = new ArrayList<>(2);
        List sourceCollections = new ArrayList<>(2);
        sourceCollections.add(sessionSupplier);
        sourceIndividuals.add(this.sourcesSupplier);
        sourceCollections.add(streamProvider);
        sourceIndividuals.add(keyFactory);
        CollectionSupplier sourceSet = new CollectionSupplier(sourceIndividuals, sourceCollections);
        this.sourceCollection = sourceSet;
        // handlerSource reads the combined source set. taskSource wraps it with the executor and
        // networkClient and is among the most reused inputs below, going into notifyProvider,
        // gatewayProvider, both QuadSuppliers, rtbRenderer, taskRunner, adLoader, timeoutProvider
        // and executionProvider.
        this.handlerSource = new HandlerFactory(sourceSet);
        this.taskSource = DoubleCheck.provider(new TaskBindings(
                executor, dependencies.networkClient, handlerSource, 1));

        // Two setters keyed by name, one over the measurement client and one over the inspector,
        // both collected into appMeasureMap.
        this.metaProvider = new MeasurementBindings(dependencies.measurementClient, 0);
        this.dataProvider = new InspectorBindings(dependencies.inspector, 1);
        LinkedHashMap measurementSetters = new LinkedHashMap<>(pairCapacity);
        Objects.requireNonNull(metaProvider, "provider");
        measurementSetters.put("setAppMeasurementNPA", metaProvider);
        Objects.requireNonNull(dataProvider, "provider");
        measurementSetters.put("setInspectorServerData", dataProvider);
        this.appMeasureMap = new ProviderMap(measurementSetters);

        // Wrapped ScopedBindings over config and appContext with variant 1. It is the input most
        // shared below, used by readerProvider, the visibility, exchange and notify suppliers,
        // requestProvider, the click suppliers and the renderers.
        this.boundSource = DoubleCheck.provider(new ScopedBindings(config, dependencies.appContext, 1));
        this.readerProvider = new CacheBindings(boundSource, 0);
        this.guardProvider = new BrowserBindings(dependencies.browserSettings, 0);
        this.lockProvider = DoubleCheck.provider(new HolderBindings(dependencies.uiExecutor, 1));
        this.callbackProvider = new CallbackBindings(dependencies.uiExecutor, 0);
        this.linkProvider = new LinkBindings(dependencies.appContext, 0);
        this.eventProvider = new EventBindings(dependencies.inspector, 0);
        this.tokenProvider = new TokenBindings(dependencies.inspector, 0);
        // OnceSupplier.wrap around the ConsentModule.DEFAULT constant. It is the only supplier
        // here built this way.
        this.consentProvider = OnceSupplier.wrap(ConsentModule.DEFAULT);
        TopicsClientFactory topicsClientProvider = new TopicsClientFactory(dependencies.appContext);
        this.topicsClient = topicsClientProvider;
        this.observationProvider = new ObservationBindings(topicsClientProvider, 0);

        // Capacity for nine entries, matching the nine puts that follow. Each string key maps to
        // one supplier built above, and the insertion order is kept.
        LinkedHashMap settingSetters = new LinkedHashMap<>(Maps.capacityFor(9));
        Objects.requireNonNull(readerProvider, "provider");
        settingSetters.put("setCookie", readerProvider);
        Objects.requireNonNull(guardProvider, "provider");
        settingSetters.put("setRenderInBrowser", guardProvider);
        Objects.requireNonNull(lockProvider, "provider");
        settingSetters.put("contentUrlOptedOutSetting", lockProvider);
        Objects.requireNonNull(callbackProvider, "provider");
        settingSetters.put("contentVerticalOptedOutSetting", callbackProvider);
        Objects.requireNonNull(linkProvider, "provider");
        settingSetters.put("setAppMeasurementConsentConfig", linkProvider);
        Objects.requireNonNull(eventProvider, "provider");
        settingSetters.put("setInspectorGesture", eventProvider);
        Objects.requireNonNull(tokenProvider, "provider");
        settingSetters.put("setTestMode", tokenProvider);
        Objects.requireNonNull(consentProvider, "provider");
        settingSetters.put("setPrivacyPreservingApiConsent", consentProvider);
        Objects.requireNonNull(observationProvider, "provider");
        settingSetters.put("invokeGetTopicsApiWithRecordObservation", observationProvider);
        this.gatewayMap = new ProviderMap(settingSetters);
        // Pairs the two-entry measurement map with the nine-entry settings map. The result is one
        // of the inputs to adLoader.
        this.pairSource = new PairFactory(appMeasureMap, gatewayMap);

        // Combines four app-wide values from dependencies. Together with paramsSource,
        // requestDetails, requestQueue and eventLogger it forms the wrapped requestConfig.
        this.quadProvider = new QuadProvider(
                dependencies.userAgent, dependencies.deviceInfo, dependencies.appInfo, dependencies.sdkInfo);
        // Wrapped over config and cacheLoader, and reused by requestConfig, recursiveRenderer,
        // taskRunner and adLoader.
        this.paramsSource = DoubleCheck.provider(new ParamsBindings(config, cacheLoader));
        this.requestConfig = DoubleCheck.provider(new RequestConfigFactory(
                requestDetails, dependencies.requestQueue, quadProvider, paramsSource, dependencies.eventLogger));
        this.lookupAdapter = DoubleCheck.provider(new LookupBindings(
                dependencies.appContext, dependencies.timeSource, 3));
        // Pairs the per-request fileReader with the wrapped lookupAdapter. It becomes the first
        // individual entry of interceptorList.
        this.collectorProvider = new CollectorBindings(fileReader, lookupAdapter, 1);
        // Wraps the per-request queryParams argument so it can be passed as a supplier.
        // batchFactory and queryProvider use it.
        this.queryParamsSupplier = Instances.ofNullable(queryParams);
        // queryProvider is reused by queryTask, notifySupplier, storageSupplier, monitorSupplier,
        // loaderFallback and paramsFallback, so it must stay ahead of all of them.
        this.queryProvider = DoubleCheck.provider(new QueryBindings(rendererProvider, queryParamsSupplier, 2));
        this.queryTask = DoubleCheck.provider(new QueryTaskBindings(queryProvider, executor, 1));
        // The monitorProvider and updateProvider pair feeds handlerProvider here and, with the
        // same executor, flowSupplier and identitySupplier later.
        this.monitorProvider = DoubleCheck.provider(new MonitorBindings(
                sessionSource, dependencies.storageProvider, 2));
        this.updateProvider = DoubleCheck.provider(new UpdateBindings(
                pollSource, dependencies.sdkInfo, dependencies.timeSource, 1));
        this.handlerProvider = DoubleCheck.provider(new HandlerBindings(
                monitorProvider, executor, updateProvider, 1));
        // dispatchProvider and contextBinding go into interceptorList as collection providers, not
        // individual ones.
        this.dispatchProvider = new DispatchBindings(consentModule, clockSource, executor, 1);
        this.contextBinding = new ContextBindings(context, 1);
        this.viewTracker = DoubleCheck.provider(new ViewTrackerBindings(
                dependencies.inspector, bridgeProvider, cacheLoader, 0));
        this.interceptProvider = new InterceptBindings(viewTracker, executor, 4);

        // Kept in a local of its concrete type so that it can be passed to ExchangeBindings and
        // also stored as visibilityProvider.
        VisibilityFactory visibilityFactory = new VisibilityFactory(boundSource);
        this.visibilityProvider = visibilityFactory;
        this.exchangeProvider = DoubleCheck.provider(new ExchangeBindings(boundSource, visibilityFactory, 0));
        this.notifyProvider = DoubleCheck.provider(new NotifyBindings(taskSource, boundSource, 4));
        // observationHolder feeds notifyFactory, which becomes the single collection provider of
        // the registry.
        ObservationBindings observationBindings = new ObservationBindings(executor, 4);
        this.observationHolder = observationBindings;
        this.notifyFactory = new NotifyBindings(observationBindings, dependencies.networkClient, 5);
        // fetchProvider is wrapped first because interceptSource takes it. interceptSource is then
        // reused by reportProvider, resourceProvider, eventFlowProvider, networkRequest and
        // several bindings near the end.
        this.fetchProvider = DoubleCheck.provider(new FetchBindings(
                dependencies.requestQueue, dependencies.timeSource, bridgeProvider, 0));
        this.interceptSource = DoubleCheck.provider(new InterceptBindings(
                dependencies.requestQueue, fetchProvider, 0));
        this.reportProvider = new ReportFactory(config, interceptSource);
        this.resourceProvider = new ResourceFactory(
                dependencies.appContext, reportProvider, dependencies.reportSink, interceptSource,
                lookupAdapter, bridgeProvider, sessionSource, dependencies.responseCache);
        this.responseProvider = new ResponseBindings(
                dependencies.preloadCache, bridgeProvider, dependencies.appContext, dependencies.idleExecutor, 2);
        this.jobProvider = new JobBindings(dependencies.requestQueue, bridgeProvider, 4);

        // A one-entry individual list holding bridgeAdapter, shared by workProvider and
        // batchProvider.
        List adapterList = new ArrayList<>(1);
        adapterList.add(this.bridgeAdapter);
        this.singleListFactory = new CollectionSupplier(adapterList, Collections.emptyList());
        this.workProvider = new WorkBindings(executor, dependencies.appContext, singleListFactory, 3);
        this.preloadProvider = new PreloadBindings(
                executor, dependencies.auctionConfig, dependencies.connectivity, dependencies.preloadConfig, 1);
        this.requestProvider = new RequestBindings(boundSource, executor, 5);
        this.batchProvider = new BatchBindings(singleListFactory, 1);
        PageFactory pageFactory = new PageFactory(config);
        this.pageProvider = pageFactory;
        this.accessProvider = new AccessBindings(pageFactory, 4);
        this.exchangeFactory = new ExchangeBindings(dependencies.appContext, executor, 2);
        this.extraProvider = new ExtraBindings(visibilityProvider, exchangeProvider, dependencies.appContext, 2);
        this.batchFactory = new BatchBindings(queryParamsSupplier, 2);
        this.stateProvider = new StateBindings(
                executor, bridgeProvider, dependencies.backgroundExecutor, dependencies.timeSource, 1);
        this.exchangeFallback = new ExchangeBindings(executor, dependencies.appContext, 1);
        this.deviceProvider = DoubleCheck.provider(new DeviceBindings(
                dependencies.visibilityMonitor, dependencies.appContext, executor, 1));
        this.monitorFactory = new MonitorBindings(deviceProvider, executor, 4);
        this.trackingProvider = new TrackingFactory(
                executor, dependencies.appContext, dependencies.backgroundExecutor, dependencies.trackingStore);
        this.jobFactory = new JobBindings(executor, dependencies.appContext, 7);
        this.measurementFactory = new MeasurementBindings(executor, 1);
        this.flowProvider = new FlowBindings(dependencies.flowConfig, executor, dependencies.appContext, 2);
        this.callbackFactory = new CallbackBindings(executor, 3);
        this.tokenFactory = new TokenBindings(dependencies.browserSettings, 3);
        this.idleJobFactory = new JobBindings(executor, dependencies.idleExecutor, 5);
        // Wrapped and shared by auctionProvider and mediationProvider, so both see the same
        // wrapped supplier.
        this.observationSupplier = DoubleCheck.provider(new ObservationBindings(dependencies.auctionConfig, 3));
        this.auctionProvider = new AuctionFactory(
                executor, dependencies.networkClient, bridgeAdapter, dependencies.webViewFactory, boundSource,
                bridgeProvider, observationSupplier, dependencies.auctionConfig, dependencies.debugSettings);
        this.requestFactory = new RequestBindings(executor, dependencies.appContext, 6);
        // The cast lets AdapterBindings receive the InstanceSupplier type. If Instances.ofNullable
        // returned any other type, the cast would throw a ClassCastException here.
        InstanceSupplier clientOptionsInstance = (InstanceSupplier) Instances.ofNullable(clientOptions);
        this.clientOptionsSupplier = clientOptionsInstance;
        this.adapterProvider = new AdapterBindings(clientOptionsInstance, 2);

        // sessionBinding through frameSource are the last eight-plus members of the registry
        // below. They are final and are not used anywhere else in the constructor except
        // topicsClient being passed into frameSource.
        this.sessionBinding = new SessionBindings(poolSupplier, cacheLoader, 1);
        this.assetSource = new AssetBindings(executor, dependencies.assetLoader, bridgeProvider, bridgeAdapter, 1);
        this.notifySource = new NotifyBindings(executor, dependencies.inspector, 6);
        this.engagementSource = new EngagementFactory(
                executor, dependencies.networkClient, bridgeAdapter, boundSource, bridgeProvider,
                dependencies.versionInfo);
        this.jobSource = new JobBindings(executor, bridgeProvider, 6);
        this.loggingSource = new LoggingBindings(
                dependencies.appContext, dependencies.idleExecutor, dependencies.networkClient, executor, 1);
        this.bufferSource = new BufferBindings(executor, bridgeProvider, dependencies.bufferPool, 3);
        this.pollBinding = new PollBindings(dependencies.appContext, 4);
        this.responseSource = new ResponseBindings(
                dependencies.appContext, executor, bridgeProvider, dependencies.backgroundExecutor, 3);
        this.shareSource = new ShareBindings(executor, 2);
        this.frameSource = new FrameBindings(
                dependencies.uiExecutor, dependencies.appContext, executor, dependencies.networkClient,
                topicsClient, bridgeProvider, 1);

        // Sized for 37 individual providers and one collection provider.
        CollectionBuilder registryBuilder = new CollectionBuilder(37, 1);
        // Worked count for the size hint: one addCollection, then 29 add calls, then 8 direct
        // appends to the individuals list, so 29 + 8 = 37 individuals and 1 collection, matching
        // CollectionBuilder(37, 1). The appends go to the same list as add(), after the added
        // entries, and the list includes two suppliers taken straight from dependencies.
        registryBuilder.addCollection(this.notifyFactory);
        registryBuilder.add(this.resourceProvider);
        registryBuilder.add(this.responseProvider);
        registryBuilder.add(this.jobProvider);
        registryBuilder.add(workProvider);
        registryBuilder.add(preloadProvider);
        registryBuilder.add(requestProvider);
        registryBuilder.add(batchProvider);
        registryBuilder.add(accessProvider);
        registryBuilder.add(exchangeFactory);
        registryBuilder.add(extraProvider);
        registryBuilder.add(batchFactory);
        registryBuilder.add(stateProvider);
        registryBuilder.add(exchangeFallback);
        registryBuilder.add(monitorFactory);
        registryBuilder.add(trackingProvider);
        registryBuilder.add(this.dependencies.preloadCache);
        registryBuilder.add(jobFactory);
        registryBuilder.add(this.dependencies.sharedSource);
        registryBuilder.add(measurementFactory);
        registryBuilder.add(flowProvider);
        registryBuilder.add(callbackFactory);
        registryBuilder.add(tokenFactory);
        registryBuilder.add(idleJobFactory);
        registryBuilder.add(auctionProvider);
        registryBuilder.add(requestFactory);
        registryBuilder.add(adapterProvider);
        registryBuilder.add(sessionBinding);
        registryBuilder.add(this.assetSource);
        registryBuilder.add(this.notifySource);
        ((List) registryBuilder.individuals).add(engagementSource);
        ((List) registryBuilder.individuals).add(this.jobSource);
        ((List) registryBuilder.individuals).add(this.loggingSource);
        ((List) registryBuilder.individuals).add(this.bufferSource);
        ((List) registryBuilder.individuals).add(this.pollBinding);
        ((List) registryBuilder.individuals).add(this.responseSource);
        ((List) registryBuilder.individuals).add(this.shareSource);
        ((List) registryBuilder.individuals).add(this.frameSource);
        // The built registry joins renderSource, the executor and appInfo as inputs to
        // signalCollector, which in turn feeds gatewayProvider.
        this.registry = registryBuilder.build();

        this.signalCollector = new SignalCollectorFactory(
                dependencies.appContext, executor, registry, renderSource, dependencies.appInfo);
        // The chain runs responseSupplier, eventSupplier, then eventCollection (no individuals and
        // one collection), then linkSupplier. responseSupplier also feeds renderSupplier at the
        // end of the constructor.
        this.responseSupplier = DoubleCheck.provider(new ResponseBindings(
                dependencies.requestQueue, dependencies.responseCache, bridgeProvider, cacheLoader, 0));
        this.eventSupplier = DoubleCheck.provider(new EventBindings(this.responseSupplier, 1));
        List eventCollections = new ArrayList<>(1);
        eventCollections.add(this.eventSupplier);
        this.eventCollection = new CollectionSupplier(Collections.emptyList(), eventCollections);
        this.linkSupplier = DoubleCheck.provider(new LinkBindings(this.eventCollection, 2));
        // Takes twelve inputs, including signalCollector and linkSupplier built just above. It
        // feeds queueProvider and adLoader, so it must stay before both.
        this.gatewayProvider = new GatewayFactory(
                taskSource, dependencies.backgroundExecutor, visibilityProvider, hostWrapper,
                NetworkModule.DEFAULT_INTERPOLATOR, exchangeProvider, notifyProvider, dependencies.uiExecutor,
                poolSupplier, this.signalCollector, bridgeProvider, linkSupplier);
        this.queueProvider = new QueueFactory(
                dependencies.appContext, this.gatewayProvider, emptyStore, keyWrapper, dependencies.uiExecutor);
        // The wrapped loaderSupplier is shared by interceptSupplier and, near the end,
        // jobSupplier.
        this.loaderSupplier = DoubleCheck.provider(new LoaderBindings(queueProvider, dependencies.uiExecutor, 5));
        this.interceptSupplier = DoubleCheck.provider(new InterceptBindings(loaderSupplier, executor, 5));

        // There are five individual entries (collectorProvider, queryTask, handlerProvider,
        // interceptProvider, interceptSupplier) and two collection entries (dispatchProvider,
        // contextBinding), matching the initial list capacities of 5 and 2.
        List interceptorIndividuals = new ArrayList<>(5);
        List interceptorCollections = new ArrayList<>(2);
        interceptorIndividuals.add(collectorProvider);
        interceptorIndividuals.add(queryTask);
        interceptorIndividuals.add(handlerProvider);
        interceptorCollections.add(this.dispatchProvider);
        interceptorCollections.add(this.contextBinding);
        interceptorIndividuals.add(interceptProvider);
        interceptorIndividuals.add(this.interceptSupplier);
        this.interceptorList = new CollectionSupplier(interceptorIndividuals, interceptorCollections);
        // ScopedBindings with variant 2 over context and interceptorList, unlike boundSource,
        // which uses variant 1 over config. eventHub() returns its value.
        this.eventHub = DoubleCheck.provider(new ScopedBindings(context, this.interceptorList, 2));

        this.settingsProvider = new SettingsFactory(config);
        this.builderSupplier = DoubleCheck.provider(DefaultBuilder.INSTANCE);
        // Wrapped generation supplier with nine inputs. delegatingProvider and taskRunner both
        // take it.
        this.generationSupplier = DoubleCheck.provider(new GenerationFactory(
                this.requestConfig, dependencies.backgroundExecutor, this.reportProvider, dependencies.reportSink,
                boundSource, settingsProvider, this.builderSupplier, dependencies.requestQueue,
                dependencies.visibilityMonitor));
        // Wraps the component itself, whose fields assigned after this line are still null at this
        // point, so factories given selfProvider must not read those fields while the constructor
        // runs.
        this.selfProvider = Instances.of(self);
        this.clickProvider = new ClickBindings(boundSource, dependencies.clickHandler, selfProvider, 2);
        // The two QuadSuppliers differ only in their adapter list (thirdPartyAdapters here,
        // rtbAdapters below) and their click supplier (ClickBindings here, ExtraBindings variant 1
        // below). UnifiedBindings then joins them with the bridge into thirdPartyRenderer.
        this.thirdPartyQuad = new QuadSupplier(
                taskSource, dependencies.mediationConfig, dependencies.thirdPartyAdapters, clickProvider);
        this.extraClickProvider = new ExtraBindings(boundSource, dependencies.clickHandler, selfProvider, 1);
        this.rtbQuad = new QuadSupplier(
                taskSource, dependencies.mediationConfig, dependencies.rtbAdapters, extraClickProvider);
        this.thirdPartyRenderer = new UnifiedBindings(thirdPartyQuad, rtbQuad, this.bridgeProvider);
        this.exposureProvider = new ExposureFactory(boundSource, selfProvider);
        this.mediationProvider = new MediationFactory(observationSupplier, dependencies.auctionConfig);
        // SelectionBindings variant 2 over taskSource, mediationConfig, the exposure supplier and
        // the mediation supplier. It is stored under the "RtbRendererRewarded" key.
        this.rtbRenderer = new SelectionBindings(
                taskSource, dependencies.mediationConfig, exposureProvider, mediationProvider, 2);
        // Wrapped state supplier that feeds the wrapped renderingSupplier, which in turn is passed
        // into firstPartyRenderer.
        this.stateSupplier = DoubleCheck.provider(new StateBindings(
                dependencies.appContext, dependencies.networkClient, dependencies.procurementConfig,
                this.renderSource, 0));
        this.labelProvider = new LabelBindings(dependencies.labelSource, 2);
        this.renderingSupplier = DoubleCheck.provider(new RenderingFactory(
                Placements.DEFAULT, boundSource, dependencies.visibilityMonitor, stateSupplier,
                dependencies.backgroundExecutor, dependencies.renderQueue, this.rendererProvider, labelProvider,
                dependencies.bannerConfig));
        this.firstPartyRenderer = new FirstPartyRendererFactory(
                boundSource, dependencies.backgroundExecutor, this.bridgeProvider, dependencies.clickHandler,
                selfProvider, renderingSupplier, SeekbarChangeListener.ANCHOR, dependencies.bannerConfig);
        this.optionsProvider = new OptionsFactory(config);
        this.workerProvider = new WorkerFactory(context);
        // Built from version info, options, worker, settings, requestConfig and paramsSource. It
        // is stored under the "RecursiveRenderer" key.
        this.recursiveRenderer = new RecursiveRendererFactory(
                dependencies.versionInfo, optionsProvider, workerProvider, settingsProvider,
                this.requestConfig, this.paramsSource);

        // Capacity for four entries, matching the four named renderers put below in insertion
        // order.
        LinkedHashMap renderers = new LinkedHashMap<>(Maps.capacityFor(4));
        Objects.requireNonNull(thirdPartyRenderer, "provider");
        renderers.put("ThirdPartyRenderer", thirdPartyRenderer);
        Objects.requireNonNull(rtbRenderer, "provider");
        renderers.put("RtbRendererRewarded", rtbRenderer);
        renderers.put("FirstPartyRenderer", firstPartyRenderer);
        renderers.put("RecursiveRenderer", recursiveRenderer);
        this.rendererMap = new ProviderMap(renderers);
        // Wrapped AccessBindings variant 1 over the four-entry renderer map. It is shared by
        // delegatingProvider and taskRunner.
        this.rendererSelector = DoubleCheck.provider(new AccessBindings(rendererMap, 1));
        this.delegatingProvider = new DelegatingFactory(
                executor, dependencies.networkClient, rendererSelector, this.requestConfig, this.generationSupplier);
        // Combines twelve inputs, among them eventHub, generationSupplier, rendererSelector and
        // delegatingProvider. It becomes one input of adLoader.
        this.taskRunner = new TaskRunnerFactory(
                dependencies.appContext, taskSource, this.requestConfig, this.eventHub, this.generationSupplier,
                dependencies.eventLogger, rendererSelector, executor, dependencies.networkClient,
                this.paramsSource, this.renderSource, delegatingProvider);

        // listHolder holds eventFlowProvider and notifySupplier as individual entries with no
        // collections. The wrapped joinedSupplier over it goes into adLoader.
        this.eventFlowProvider = new EventFlowBindings(networkModule, this.interceptSource, 0);
        this.notifySupplier = DoubleCheck.provider(new NotifyBindings(this.queryProvider, executor, 3));
        List eventListeners = new ArrayList<>(2);
        eventListeners.add(eventFlowProvider);
        eventListeners.add(notifySupplier);
        this.listHolder = new CollectionSupplier(eventListeners, Collections.emptyList());
        this.joinedSupplier = DoubleCheck.provider(new JoinedBindings(listHolder, 0));
        // Built from a null instance and passed to AdLoaderFactory in its seventh argument
        // position.
        this.nullProvider = Instances.ofNullable(null);

        this.templateProvider = new TemplateFactory(dependencies.appContext);
        this.mediaExchange = new ExchangeFactory(dependencies.mediaConfig);
        // Both locals are reused: mediaProvider and retryProvider each receive the same byteCodec
        // and imageHelper.
        ByteCodec byteCodec = ByteUtils.CODEC;
        ImageHelper imageHelper = com.facebook.imageutils.b_2.y;
        this.mediaProvider = new MediaFactory(
                dependencies.appContext, executor, byteCodec, dependencies.mediaLoader, mediaExchange,
                dependencies.mediaPlayer, imageHelper, dependencies.renderFlags);
        // Combines templateProvider and mediaProvider with render flags and the two executors. It
        // is one input of adLoader.
        this.graphProvider = new GraphFactory(
                executor, templateProvider, mediaProvider, dependencies.renderFlags, dependencies.appContext,
                dependencies.backgroundExecutor);
        this.viewabilityProvider = new ViewabilityFactory(boundSource);
        // One error policy shared by trackerProvider, prefetchProvider and keywordProvider.
        ErrorPolicy errorPolicy = ErrorPolicies.DEFAULT;
        this.trackerProvider = new TrackerFactory(errorPolicy, executor, viewabilityProvider, mediaProvider);
        this.networkProvider = new NetworkBindings(
                dependencies.appContext, this.bridgeProvider, this.trackerProvider, executor,
                dependencies.networkClient, emptyStore, this.renderSource, 0);
        // Capacity for one entry, the "Network" key. The map goes into a MapSupplier rather than a
        // ProviderMap, and resultProvider reads it.
        LinkedHashMap networks = new LinkedHashMap<>(Maps.capacityFor(1));
        networks.put("Network", this.networkProvider);
        this.mapSupplier = new MapSupplier(networks);
        this.networkRequest = new RequestBindings(networkModule, this.interceptSource);
        this.storageSupplier = DoubleCheck.provider(new StorageBindings(this.queryProvider, executor, 1));
        this.connectivitySupplier = DoubleCheck.provider(new ConnectivityBindings(
                dependencies.appContext, this.bridgeProvider, dependencies.backgroundExecutor,
                dependencies.uiExecutor, dependencies.connectivity, dependencies.renderFlags, 0));
        this.dataFlowSupplier = DoubleCheck.provider(new DataFlowBindings(collector, connectivitySupplier, 1));
        this.flowSupplier = DoubleCheck.provider(new FlowBindings(
                this.monitorProvider, executor, this.updateProvider, 1));
        this.identityProvider = new IdentityBindings(consentModule, this.clockSource, executor);
        this.validationProvider = new ValidationBindings(context, 0);
        this.lookupFallback = new LookupBindings(this.viewTracker, executor, 1);
        this.videoProvider = new VideoFactory(dependencies.appContext, dependencies.flowConfig);
        this.paramsSupplier = DoubleCheck.provider(new ParamsBindings(this.videoProvider, executor, 5));

        // There are six individual entries and two collection entries (identityProvider,
        // validationProvider), matching the list capacities of 6 and 2. networkInterceptor is
        // built over them and shared by resultProvider and executionProvider.
        List serviceIndividuals = new ArrayList<>(6);
        List serviceCollections = new ArrayList<>(2);
        serviceIndividuals.add(this.networkRequest);
        serviceIndividuals.add(this.storageSupplier);
        serviceIndividuals.add(dataFlowSupplier);
        serviceIndividuals.add(flowSupplier);
        serviceCollections.add(this.identityProvider);
        serviceCollections.add(this.validationProvider);
        serviceIndividuals.add(this.lookupFallback);
        serviceIndividuals.add(paramsSupplier);
        this.serviceList = new CollectionSupplier(serviceIndividuals, serviceCollections);
        this.networkInterceptor = new NetworkInterceptorFactory(this.serviceList);
        this.resultProvider = new ResultFactory(this.mapSupplier, executor, networkInterceptor);
        // There are two chains here. The first runs cacheProvider, prefetchProvider and
        // timeoutProvider (the last also taking taskSource). The second runs analyticsProvider and
        // retryProvider into keywordProvider and then executionProvider. Both timeoutProvider and
        // executionProvider feed adLoader.
        this.cacheProvider = new CacheFactory(dependencies.appContext, dependencies.networkClient);
        this.prefetchProvider = new PrefetchFactory(errorPolicy, executor, this.cacheProvider);
        this.timeoutProvider = new TimeoutFactory(executor, prefetchProvider, taskSource);
        this.analyticsProvider = new AnalyticsFactory(dependencies.appContext, dependencies.networkClient);
        this.retryProvider = new RetryBindings(
                dependencies.appContext, dependencies.retryPolicy, dependencies.retryLimits, imageHelper,
                mediaExchange, executor, byteCodec, 0);
        this.keywordProvider = new KeywordFactory(errorPolicy, executor, analyticsProvider, this.retryProvider);
        this.executionProvider = new ExecutionFactory(
                networkInterceptor, this.keywordProvider, taskSource, this.bridgeProvider,
                dependencies.backgroundExecutor, dependencies.renderFlags, this.renderSource,
                dependencies.appContext, executor);
        // Wrapped ad loader with fourteen inputs, every one assigned above. adLoader() returns its
        // value.
        this.adLoader = DoubleCheck.provider(new AdLoaderFactory(
                this.topicsHandler, this.bridgeProvider, taskSource, pairSource, taskRunner, joinedSupplier,
                nullProvider, this.graphProvider, this.gatewayProvider, executor, resultProvider,
                this.paramsSource, timeoutProvider, executionProvider));

        // The remaining bindings follow three patterns: consentModule with clockSource and
        // executor, networkModule with interceptSource, or the per-request context with a variant
        // number.
        this.flowFallback = new FlowBindings(consentModule, this.clockSource, executor);
        this.targetingProvider = new TargetingBindings(context, 0);
        this.backfillProvider = new BackfillBindings(networkModule, this.interceptSource, 0);
        this.transferProvider = new TransferFactory(consentModule, this.clockSource, executor);
        this.eventFallback = new EventBindings(context, 3);
        // Wraps the ThreadPools.NON_BLOCKING constant. pollFallback is built over it.
        this.threadPool = DoubleCheck.provider(ThreadPools.NON_BLOCKING);
        this.pollFallback = new PollBindings(threadPool, 2);
        this.qualityProvider = new QualityFactory(config);
        this.configFlowProvider = new ConfigFlowBindings(networkModule, this.interceptSource, 0);
        this.monitorSupplier = DoubleCheck.provider(new MonitorBindings(this.queryProvider, executor, 1));
        this.unifiedProvider = new UnifiedBindings(consentModule, this.clockSource, executor, 2);
        this.listenerProvider = new ListenerBindings(context, 1);
        this.joinedProvider = new JoinedBindings(context, 1);
        this.appFlowProvider = new AppFlowBindings(networkModule, this.interceptSource, 0);
        this.loaderFallback = DoubleCheck.provider(new LoaderBindings(this.queryProvider, executor, 4));
        this.sessionStateProvider = new SessionStateFactory(consentModule, this.clockSource, executor);
        this.holderProvider = new HolderBindings(context, 5);
        this.quotaProvider = new QuotaBindings(context, 1);
        this.targetingFallback = new TargetingBindings(context, 1);
        this.policyProvider = new PolicyBindings(context, 1);
        this.dataFlowFallback = DoubleCheck.provider(new DataFlowBindings(networkModule, this.interceptSource, 0));
        this.renderSupplier = DoubleCheck.provider(new RenderBindings(this.responseSupplier, 0));
        this.paramsFallback = DoubleCheck.provider(new ParamsBindings(this.queryProvider, executor, 3));
        this.identitySupplier = DoubleCheck.provider(new IdentityBindings(
                this.monitorProvider, executor, this.updateProvider, 1));
        this.handlerFallback = new HandlerBindings(consentModule, this.clockSource, executor);
        this.usageProvider = new UsageBindings(context, 0);
        this.formatProvider = new FormatBindings(context, 2);
        this.jobSupplier = DoubleCheck.provider(new JobBindings(loaderSupplier, executor, 3));
        this.sourcesProvider = new SourcesBindings(consentModule, this.clockSource, executor);
        this.accessFallback = new AccessBindings(context, 5);
        // There are no individual entries and two collection entries (sourcesProvider,
        // accessFallback). The wrapped callbackSupplier reads this collection.
        List sourcesCollections = new ArrayList<>(2);
        sourcesCollections.add(this.sourcesProvider);
        sourcesCollections.add(accessFallback);
        this.sourcesCollection = new CollectionSupplier(Collections.emptyList(), sourcesCollections);
        this.callbackSupplier = DoubleCheck.provider(new CallbackBindings(this.sourcesCollection, 1));
        this.gestureProvider = new GestureBindings(context, 1);
        this.historyProvider = new HistoryFactory(context);
        this.hookProvider = new HookBindings(context, 1);
        this.headerProvider = new HeaderBindings(context, 2);
        // A one-entry collection list over headerProvider. The wrapped cacheSupplier is built on
        // it.
        List headerCollections = new ArrayList<>(1);
        headerCollections.add(headerProvider);
        this.headerCollection = new CollectionSupplier(Collections.emptyList(), headerCollections);
        this.cacheSupplier = DoubleCheck.provider(new CacheBindings(headerCollection, 1));
        this.environmentProvider = new EnvironmentBindings(context, 1);
        this.pollExtra = new PollBindings(context, 5);
    }

    @Override
    public final RequestInfo requestInfo() {
        // Reads the holder field directly without going through any supplier.
        return context.info;
    }

    @Override
    public final AdEventHub eventHub() {
        // Calls get() on the wrapped eventHub supplier and casts the result.
        return (AdEventHub) eventHub.get();
    }

    @Override
    public final AdLoader adLoader() {
        // Calls get() on the wrapped adLoader supplier, the end of the longest chain built in the
        // constructor.
        return (AdLoader) adLoader.get();
    }

    @Override
    public final ServiceComponentBase serviceComponent(AdDeps adDeps, ServiceRequest serviceRequest) {
        // Creates a new ServiceComponent on every call, passing the app-wide dependencies and this
        // component together with the caller's arguments.
        return new ServiceComponent(dependencies, self, adDeps, serviceRequest);
    }

    @Override
    public final RenderOptions renderOptions() {
        // Returns the value of renderSource, which is built over dependencies.renderFlags.
        return (RenderOptions) renderSource.get();
    }

    @Override
    public final AdConfiguration adConfiguration() {
        // Goes straight to the static ContextModule2.configurationOf on config, not through
        // bridgeProvider, even though bridgeProvider is a ContextModule2 over the same config.
        return ContextModule2.configurationOf(config);
    }
}
