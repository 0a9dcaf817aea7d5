/*
 * Builds a graph of Supplier objects in one constructor, and the three overridden methods read
 * from that graph. Each provider is made from module fields, constructor arguments and providers
 * assigned earlier, so the order of assignments follows the order of dependencies. Ordered lists
 * are bundled into cb2 sets. LinkedHashMap instances keyed by a name or a zzfio value are bundled
 * into za2 or ab2 maps. Signal sources and signal tasks feed signalsProvider, while loaders,
 * setting handlers, renderers, view factories and listener sets feed adRendererProvider.
 * getAdRenderer and getSignalsProvider read those two providers, and createAdSession builds a
 * fresh u80 around this component on each call.
 */
package ads.render;

import a.FileReader;
import com.google.android.gms.internal.ads.zzfio;
import d5.Collector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

/**
 * Every non-final Supplier field is assigned earlier in the constructor than every final one, and
 * later steps read them. A step that reads a non-final field must stay below that field's
 * assignment; otherwise it silently receives null instead of failing to compile.
 */
public final class AdComponentImpl extends ComponentBase2 {

  /**
   * The field initializer runs before the constructor body, so self already refers to this
   * instance when ya2.a(self) and createAdSession use it.
   */
  public final AdComponentImpl self = this;

  /**
   * Kept for createAdSession, which hands it to each new u80. The constructor also reads many of
   * its fields directly, such as h, i, n, r and l0.
   */
  public final AppComponent module;

  /**
   * Kept so that adHostFactory, signalsProvider, recursiveRequestFactory and most of the
   * per-request listener factories at the end of the constructor can receive it.
   */
  public final RequestHolder requestContext;

  public Supplier adCacheProvider;

  public Supplier cacheHandler;

  public Supplier lookupProvider;

  public Supplier emptyProvider;

  public Supplier combinedProvider;

  public Supplier dataSourceInstance;

  public Supplier pipelineProvider;

  public Supplier jobProvider;

  public Supplier contextModule;

  public Supplier contextDerivedProvider;

  public Supplier rendererProvider;

  public Supplier requestBuilder;

  public Supplier batchProvider;

  public Supplier configProvider;

  public Supplier cookieProvider;

  public Supplier settingsProvider;

  public Supplier sessionTokenFactory;

  public Supplier adHostFactory;

  public Supplier listenerProvider;

  public Supplier dispatchFactory;

  public Supplier seekbarProvider;

  public Supplier renderingProvider;

  /**
   * A two-entry za2 map keyed by zzfio.SIGNALS and zzfio.RENDERER; rendererFactory is built over
   * the same map object.
   */
  public Supplier providerMap;

  public Supplier rendererFactory;

  public Supplier sessionProvider;

  public Supplier listFactory;

  public Supplier adSessionProvider;

  public Supplier listFactoryB;

  public Supplier bridgeProvider;

  public Supplier vendorProvider;

  public Supplier viewProvider;

  public Supplier adLoader;

  public Supplier handlerFactory;

  public Supplier wrappedHandlerFactory;

  public Supplier scopedHandlerFactory;

  public Supplier handlerChainFactory;

  public Supplier handlerChainProvider;

  public Supplier dispatchList;

  public Supplier dispatchProvider;

  public Supplier dispatchSupplier;

  public Supplier eventListProvider;

  public Supplier eventListWrapper;

  public Supplier eventListCache;

  public Supplier dispatchEventProvider;

  public Supplier taskFactory;

  public Supplier taskCollectionProvider;

  public Supplier contextConfigProvider;

  public Supplier configLoaderProvider;

  public Supplier lockProvider;

  public Supplier contextStateSource;

  public Supplier appInfoSource;

  public Supplier contextFlagsSource;

  public Supplier adTypeSet;

  public Supplier adTypeSource;

  public Supplier clientInfoSource;

  public Supplier eventListSource;

  public Supplier adTypeCountSource;

  public Supplier appContextHolder;

  public Supplier appContextSource;

  public Supplier executorSource;

  public Supplier eventCacheSource;

  public Supplier dataSourceSignal;

  public Supplier contextParamsSource;

  public Supplier backgroundSource;

  public Supplier deviceInfoProvider;

  public Supplier deviceInfoSource;

  public Supplier networkInfoSource;

  public Supplier localeSource;

  public Supplier timeSource;

  public Supplier audioSource;

  public Supplier screenSource;

  public Supplier storageSource;

  public Supplier packageSource;

  public Supplier cachedPreferencesProvider;

  public Supplier requestParamsSource;

  public Supplier displaySource;

  public Supplier settingsSourceInstance;

  public Supplier settingsSignalSource;

  public Supplier contextEmptySource;

  public Supplier batterySource;

  public Supplier eventSignalSource;

  public Supplier adapterSource;

  public Supplier contextSignalSource;

  public Supplier connectivitySource;

  public Supplier identifierSource;

  public Supplier appSetSource;

  public Supplier locationSource;

  public Supplier lateSignalSource;

  public Supplier topicsClientFactory;

  public Supplier topicsSignalSource;

  /**
   * The result of zl1.c() over 38 added entries; signalCollector receives it.
   */
  public Supplier signalSources;

  public Supplier cachedFlagsProvider;

  public Supplier signalCollector;

  public Supplier contextSettingsProvider;

  public Supplier settingsEntryProvider;

  public Supplier settingsEntrySet;

  public Supplier settingsSetProvider;

  public Supplier requestLoader;

  public Supplier requestLoaderChain;

  public Supplier loaderChainProvider;

  public final Supplier loaderTaskProvider;

  /**
   * A cb2 with five providers in its first list and two in its second; signalsProvider wraps it
   * together with requestContext.
   */
  public final Supplier signalTaskSet;

  public final Supplier signalsProvider;

  public final Supplier rendererConfigFactory;

  public final Supplier appMeasurementNpaHandler;

  public final Supplier inspectorServerDataHandler;

  public final Supplier earlySettingHandlers;

  public final Supplier cookieHandler;

  public final Supplier renderInBrowserHandler;

  public final Supplier contentUrlOptOutHandler;

  public final Supplier contentVerticalOptOutHandler;

  public final Supplier appMeasurementConsentHandler;

  public final Supplier inspectorGestureHandler;

  public final Supplier testModeHandler;

  public final Supplier privacyApiConsentHandler;

  public final Supplier topicsApiHandler;

  public final Supplier settingHandlers;

  /**
   * An x90 built over the two-entry early map and the nine-entry map, which hold eleven distinct
   * setting names between them.
   */
  public final Supplier settingHandlerRegistry;

  public final Supplier appVersionInfoFactory;

  public final Supplier contextLoaderProvider;

  public final Supplier adLoadingProvider;

  public final Supplier contextUiFactory;

  public final Supplier sharedStateProvider;

  public final Supplier loadingCoordinatorProvider;

  public final Supplier selfInstance;

  public final Supplier rtbInterstitialFactory;

  public final Supplier preferenceRendererFactory;

  public final Supplier rtbInterstitialRenderer;

  public final Supplier thirdPartyAdapterFactory;

  public final Supplier thirdPartyRenderer;

  public final Supplier rendererSettingsProvider;

  public final Supplier rendererFlagsFactory;

  public final Supplier firstPartyLoaderProvider;

  public final Supplier firstPartyRenderer;

  public final Supplier customRendererHelper;

  public final Supplier customRendererBinding;

  public final Supplier customRenderer;

  public final Supplier customTabsRenderer;

  public final Supplier recursiveContextFactory;

  public final Supplier recursiveHelper;

  public final Supplier recursiveRequestFactory;

  public final Supplier recursiveRenderer;

  /**
   * Six renderers keyed by name. rendererRegistryProvider wraps this map, and both
   * renderingPipeline and adRequestHandler receive that registry.
   */
  public final Supplier renderers;

  public final Supplier rendererRegistryProvider;

  public final Supplier renderingPipeline;

  public final Supplier adRequestHandler;

  public final Supplier networkConfigFactory;

  public final Supplier pipelineTaskProvider;

  public final Supplier networkTaskSet;

  public final Supplier networkTaskProvider;

  public final Supplier emptyInstance;

  public final Supplier viewFactory;

  public final Supplier webViewFactory;

  public final Supplier mediaViewFactory;

  public final Supplier nativeViewFactory;

  public final Supplier eventViewFactory;

  public final Supplier viewBinderFactory;

  public final Supplier networkAdFactory;

  public final Supplier adFactories;

  public final Supplier networkListenerFactory;

  public final Supplier pipelineListenerProvider;

  public final Supplier collectorContextProvider;

  public final Supplier collectorProvider;

  public final Supplier requestConfigProvider;

  public final Supplier settingsListenerFactory;

  public final Supplier requestListenerFactory;

  public final Supplier listenerDispatchFactory;

  public final Supplier viewSettingsFactory;

  public final Supplier viewSettingsProvider;

  public final Supplier adListenerSet;

  public final Supplier adListenerRegistry;

  public final Supplier nativeAdLoaderFactory;

  public final Supplier clickHandlerFactory;

  public final Supplier clickBinderFactory;

  public final Supplier clickLoaderFactory;

  public final Supplier imageLoaderFactory;

  public final Supplier imageRendererFactory;

  public final Supplier imageBinderFactory;

  public final Supplier nativeRendererFactory;

  /**
   * The provider behind getAdRenderer; it is the last provider in the constructor to draw on most
   * of the graph.
   */
  public final Supplier adRendererProvider;

  public final Supplier clickListenerFactory;

  public final Supplier requestClickListener;

  public final Supplier networkClickListener;

  public final Supplier impressionListenerFactory;

  public final Supplier requestImpressionListener;

  public final Supplier sharedImpressionProvider;

  public final Supplier impressionTrackerFactory;

  public final Supplier contextImpressionFactory;

  public final Supplier networkImpressionListener;

  public final Supplier pipelineImpressionProvider;

  public final Supplier adOpenedListenerFactory;

  public final Supplier requestOpenedListener;

  public final Supplier requestClosedListener;

  public final Supplier networkClosedListener;

  public final Supplier pipelineClosedProvider;

  public final Supplier leftApplicationListenerFactory;

  public final Supplier requestLeftApplicationListener;

  public final Supplier requestRewardListener;

  public final Supplier requestLoadListener;

  public final Supplier requestFailureListener;

  public final Supplier networkLoadedProvider;

  public final Supplier settingsLoadedProvider;

  public final Supplier pipelineLoadedProvider;

  public final Supplier requestLoadedProvider;

  public final Supplier adEventListenerFactory;

  public final Supplier requestEventListener;

  public final Supplier requestMetadataListener;

  public final Supplier loaderEventProvider;

  public final Supplier appEventListenerFactory;

  public final Supplier requestAppEventListener;

  public final Supplier appEventListenerSet;

  public final Supplier appEventListenersProvider;

  public final Supplier videoEventListener;

  public final Supplier videoLifecycleListener;

  public final Supplier videoStateListener;

  public final Supplier rewardedListener;

  public final Supplier rewardedListenerSet;

  public final Supplier rewardedListenersProvider;

  public final Supplier paidEventListener;

  public final Supplier adMetadataListener;

  /**
   * Assigns every field in dependency order. Any object passed in, such as fileReader, collector,
   * helper or fgHolder, reaches the graph only through the providers built from it here.
   */
  public AdComponentImpl(
      AppComponent module,
      NetworkModule networkModule,
      FileReader fileReader,
      Collector collector,
      pg.x_2 dependency,
      RequestHolder requestContext,
      AppContext appContext,
      fg0 fgHolder,
      x31 helper,
      AdParams adParams,
      qd1 dataSource,
      wc1 settingsSource) {

    this.module = module;
    this.requestContext = requestContext;

    // Built first because cacheHandler uses it at once together with fileReader, and
    // contextStateSource reads it much later.
    adCacheProvider = DoubleCheck.provider(new wf0(module.h, module.j0, 3));

    cacheHandler = new ol0(fileReader, adCacheProvider, 1);

    lookupProvider = new yu0(module.h);

    // A static o0_2.A instance wrapped once and shared by combinedProvider, batchProvider,
    // contextEmptySource and loader.
    emptyProvider = DoubleCheck.provider(o0_2.A);

    // Feeds pipelineProvider, rendererTaskFactory and firstPartyLoaderProvider, so it has to exist
    // before any of them.
    combinedProvider =
        DoubleCheck.provider(
            new wr0(module.h, lookupProvider, module.i, x6.z_2.D, emptyProvider));

    // The ya2.c result is stored in dataSourceInstance and also, cast to Factory, passed to
    // pipelineProvider; the cast throws ClassCastException if ya2.c returns an object of another
    // type. dataSourceSignal reads the same object later through the field.
    Factory dataSourceFactory = (Factory) (dataSourceInstance = ya2.c(dataSource));

    // x6.z_2.M receives the number of entries a map will hold. Here it is 2, and the later calls
    // with 9, 6 and 1 match the puts into the handler, renderer and network maps. This one value
    // sizes both two-entry maps, taskProviders and earlyHandlers.
    int signalMapCapacity = x6.z_2.M(2);

    // Reused, each time paired with executorFactory, by jobProvider, pipelineTaskProvider,
    // pipelineListenerProvider, pipelineImpressionProvider, pipelineClosedProvider and
    // pipelineLoadedProvider.
    pipelineProvider =
        DoubleCheck.provider(new qe0(combinedProvider, dataSourceFactory, 2));

    // One static object passed to most factories in this constructor, so replacing it changes the
    // executor argument of nearly every step below.
    jk0 executorFactory = ci_2.D;

    jobProvider =
        DoubleCheck.provider(new lf0(pipelineProvider, executorFactory, 1));

    // The local contextFactory and the field contextModule hold the same ContextModule2 object, so
    // later steps use either name interchangeably.
    ContextModule2 contextFactory = new ContextModule2(appContext);
    contextModule = contextFactory;

    contextDerivedProvider = DoubleCheck.provider(new ra0(contextFactory, 4));

    // A static object reused by rendererProvider, the adTypes list, requestParamsSource,
    // batterySource, adapterSource and rendererConfigFactory.
    aq staticConfig = j7.a_2.A;

    rendererProvider =
        DoubleCheck.provider(
            new wl0(module.z, module.j0, contextFactory, contextDerivedProvider, staticConfig, 1));

    // Feeds cookieProvider, requestConfigProvider and requestLoadedProvider, each time alongside
    // configProvider and, in each case, executorFactory as well.
    requestBuilder = DoubleCheck.provider(new mf0(rendererProvider, module.z, 2));

    batchProvider = DoubleCheck.provider(new gi0(emptyProvider, 3));

    configProvider =
        DoubleCheck.provider(new up0(batchProvider, module.o, module.j0, 1));

    cookieProvider =
        DoubleCheck.provider(
            new hd0(
                requestBuilder,
                executorFactory,
                configProvider,
                1));

    // Paired with dependency and executorFactory in sessionTokenFactory, viewProvider,
    // settingsListenerFactory and six of the listener factories near the end.
    settingsProvider = y70.a(module.k0, module.V, 4);

    sessionTokenFactory =
        new ed0(
            dependency,
            settingsProvider,
            executorFactory,
            1);

    // Goes into the second list of signalTaskSet next to sessionTokenFactory.
    adHostFactory = new aa.g_2(requestContext, 1);

    listenerProvider =
        DoubleCheck.provider(
            new vt0(module.R, contextFactory, contextDerivedProvider, 0));

    dispatchFactory = new if0(listenerProvider, executorFactory, 4);

    // These two providers, each wrapping a static instance, become the only two values of
    // taskProviders.
    seekbarProvider = DoubleCheck.provider(xc.b_2.C);
    renderingProvider = DoubleCheck.provider(v5.b_2.B);

    int mapFactoryFlag = za2.b;

    // LinkedHashMap keeps the order of its puts, so SIGNALS is entered before RENDERER.
    LinkedHashMap taskProviders = new LinkedHashMap<>(signalMapCapacity);

    // requireNonNull throws NullPointerException with the message "provider" before a null value
    // could enter the map.
    Objects.requireNonNull(seekbarProvider, "provider");
    taskProviders.put(zzfio.SIGNALS, seekbarProvider);

    Objects.requireNonNull(renderingProvider, "provider");
    taskProviders.put(zzfio.RENDERER, renderingProvider);

    za2 taskMap = new za2(taskProviders);
    providerMap = taskMap;

    // Combines combinedProvider with the two-entry map. sessionProvider wraps it, and that
    // provider lands in the second list of dispatchSet.
    ds0 rendererTaskFactory = new ds0(combinedProvider, taskMap);
    rendererFactory = rendererTaskFactory;

    sessionProvider =
        DoubleCheck.provider(
            new xr0(
                executorFactory, rendererTaskFactory, 0));

    int setFactoryFlag = cb2.c;

    // The first list gets two static entries, bk.A and FileReader.C, and the second list is empty;
    // adSessionProvider consumes the resulting set.
    ArrayList adSources = new ArrayList<>(2);
    List noAdSourceCollections = Collections.emptyList();
    adSources.add(bk.A);
    adSources.add(FileReader.C);
    cb2 adSourceSet = new cb2(adSources, noAdSourceCollections);
    listFactory = adSourceSet;

    adSessionProvider =
        DoubleCheck.provider(
            new vb0(
                rendererProvider,
                adSourceSet,
                module.r,
                2));

    // A single static entry, NetworkModule.F, with an empty second list; bridgeProvider pairs this
    // set with batchProvider.
    ArrayList bridgeSources = new ArrayList<>(1);
    List noBridgeCollections = Collections.emptyList();
    bridgeSources.add(NetworkModule.F);
    cb2 bridgeSourceSet = new cb2(bridgeSources, noBridgeCollections);
    listFactoryB = bridgeSourceSet;

    bridgeProvider =
        DoubleCheck.provider(new wf0(bridgeSourceSet, batchProvider, 2));

    // Joins adSessionProvider and bridgeProvider, and becomes the first entry in the first list of
    // dispatchSet.
    vendorProvider =
        DoubleCheck.provider(
            new to0(
                adSessionProvider,
                executorFactory,
                bridgeProvider,
                1));

    // Becomes the second entry in the second list of dispatchSet.
    viewProvider = new ts0(dependency, settingsProvider, executorFactory);

    adLoader = DoubleCheck.provider(n0_2.D);

    // Handlers are built as a chain: fy0 over module.h, then iy0 adds module.q, my0 adds
    // module.l0, and sy0 joins adLoader. loaderChain later reuses the iy0 stage, not the my0
    // stage.
    fy0 baseHandlers = new fy0(module.h);
    handlerFactory = baseHandlers;

    iy0 wrappedHandlers = new iy0(baseHandlers, module.q);
    wrappedHandlerFactory = wrappedHandlers;

    my0 scopedHandlers = new my0(wrappedHandlers, module.l0);
    scopedHandlerFactory = scopedHandlers;

    sy0 handlerChain = new sy0(adLoader, scopedHandlers);
    handlerChainFactory = handlerChain;

    handlerChainProvider =
        DoubleCheck.provider(new kf0(handlerChain, executorFactory, 2));

    // The add calls interleave, but each list keeps its own order. The first list is
    // vendorProvider then handlerChainProvider, and the second is sessionProvider then
    // viewProvider. Swapping adds within one list changes the order that cb2 receives.
    ArrayList dispatchSources = new ArrayList<>(2);
    ArrayList dispatchCollections = new ArrayList<>(2);
    dispatchCollections.add(sessionProvider);
    dispatchSources.add(vendorProvider);
    dispatchCollections.add(viewProvider);
    dispatchSources.add(handlerChainProvider);
    cb2 dispatchSet = new cb2(dispatchSources, dispatchCollections);
    dispatchList = dispatchSet;

    ah1 dispatchTasks = new ah1(dispatchSet);
    dispatchProvider = dispatchTasks;

    // Passed to dispatchEventProvider, loader, the rtb, third-party and custom renderers,
    // adRequestHandler, clickLoaderFactory, nativeRendererFactory and adRendererProvider.
    dispatchSupplier =
        DoubleCheck.provider(new wa1(executorFactory, module.n, dispatchTasks, 1));

    // Built from appContext and module.h and read by many later steps: the event list wrapper and
    // cache, eventListSource, requestParamsSource, adapterSource, cookieHandler,
    // loadingCoordinatorProvider and several renderers.
    eventListProvider =
        DoubleCheck.provider(new ag0(appContext, module.h, 1));

    vu0 eventListWrapperFactory = new vu0(eventListProvider);
    eventListWrapper = eventListWrapperFactory;

    // Takes both eventListProvider and the wrapper built over it, so the wrapper must be created
    // first.
    eventListCache =
        DoubleCheck.provider(new xu0(eventListProvider, eventListWrapperFactory, 0));

    dispatchEventProvider =
        DoubleCheck.provider(new nf0(dispatchSupplier, eventListProvider, 4));

    ha0 pendingTasks = new ha0(executorFactory, 4);
    taskFactory = pendingTasks;

    // Pairs pendingTasks with module.n; this provider becomes the single entry that
    // signalSetBuilder.a receives.
    taskCollectionProvider = new nf0(pendingTasks, module.n, 5);

    contextConfigProvider =
        DoubleCheck.provider(new ff0(module.r, module.j0, contextModule, 0));

    // Depends on contextConfigProvider. lockFactory, networkConfigFactory and the network listener
    // factories all take this provider.
    configLoaderProvider =
        DoubleCheck.provider(new if0(module.r, contextConfigProvider, 0));

    rg0 lockFactory = new rg0(appContext, configLoaderProvider);
    lockProvider = lockFactory;

    // Combines eight inputs, including lockFactory and adCacheProvider; it is the first source
    // handed to signalSetBuilder.b.
    contextStateSource =
        new q61(
            module.h, lockFactory, module.y, configLoaderProvider, adCacheProvider,
                contextModule, rendererProvider, module.n0);

    appInfoSource =
        new rf0(
            module.p0, contextModule, module.h, module.i0, 2);

    contextFlagsSource = new jf0(module.r, contextModule, 4);

    // One entry, staticConfig, with an empty second list; adTypeSource and adTypeCountSource both
    // consume this set.
    ArrayList adTypes = new ArrayList<>(1);
    List noAdTypeCollections = Collections.emptyList();
    adTypes.add(staticConfig);
    cb2 adTypeSetFactory = new cb2(adTypes, noAdTypeCollections);
    adTypeSet = adTypeSetFactory;

    adTypeSource =
        new wb0(
            executorFactory, module.h, adTypeSetFactory, 3);

    clientInfoSource =
        new pd0(
            executorFactory, module.u, module.I,
                module.q0, 1);

    eventListSource =
        new rb0(
            eventListProvider, executorFactory, 5);

    adTypeCountSource = new bi0(adTypeSetFactory, 1);

    pg0 appContextFactory = new pg0(appContext);
    appContextHolder = appContextFactory;

    appContextSource = new ac0(appContextFactory, 4);

    executorSource = new xu0(module.h, executorFactory, 2);

    eventCacheSource =
        new xb0(
            eventListWrapper, eventListCache, module.h, 2);

    // Reads dataSourceInstance, which holds the same object given to pipelineProvider as
    // dataSourceFactory.
    dataSourceSignal = new bi0(dataSourceInstance, 2);

    contextParamsSource =
        new sk(executorFactory, contextModule, module.i, module.j0, 1);

    backgroundSource = new xu0(executorFactory, module.h, 1);

    deviceInfoProvider =
        DoubleCheck.provider(
            new yf0(
                module.W, module.h, executorFactory, 1));

    deviceInfoSource =
        new mf0(deviceInfoProvider, executorFactory, 4);

    networkInfoSource =
        new j91(
            executorFactory, module.h, module.i, module.Q);

    localeSource =
        new jf0(executorFactory, module.h, 7);

    timeSource =
        new pa0(executorFactory, 1);

    audioSource =
        new zf0(module.J, executorFactory, module.h, 2);

    screenSource =
        new ca0(executorFactory, 3);

    storageSource = new ta0(module.t0, 3);

    packageSource =
        new jf0(executorFactory, module.i0, 5);

    // Shared by requestParamsSource and preferenceRendererFactory, both of which also take
    // module.u.
    cachedPreferencesProvider = DoubleCheck.provider(new ha0(module.u, 3));

    requestParamsSource =
        new a91(
            executorFactory, module.n, staticConfig, module.w,
                eventListProvider, contextModule, cachedPreferencesProvider, module.u, module.D);

    displaySource =
        new rb0(
            executorFactory, module.h, 6);

    // Uses the same pattern as the dataSource argument: ya2.c wraps it, and the cast to Factory
    // throws ClassCastException if the result is of another type.
    Factory settingsSourceFactory = (Factory) (settingsSourceInstance = ya2.c(settingsSource));

    settingsSignalSource =
        new pe0(settingsSourceFactory, 2);

    contextEmptySource =
        new xr0(
            emptyProvider, contextDerivedProvider, 1);

    batterySource =
        new as0(
            executorFactory, module.K, contextModule, staticConfig, 1);

    eventSignalSource = new nf0(executorFactory, module.R, 6);

    adapterSource =
        new e91(
            executorFactory, module.n, staticConfig, eventListProvider, contextModule, module.V);

    contextSignalSource = new jf0(executorFactory, contextModule, 6);

    connectivitySource =
        new jo0(
            module.h, module.i0, module.n, executorFactory, 1);

    identifierSource =
        new yb0(
            executorFactory, contextModule, module.g0, 3);

    appSetSource = new gi0(module.h, 4);

    locationSource =
        new rf0(
            module.h, executorFactory, contextModule, module.i, 3);

    lateSignalSource = new sh0(executorFactory, 2);

    uz0 topicsClient = new uz0(module.h);
    topicsClientFactory = topicsClient;

    topicsSignalSource =
        new fs0(
            module.l0,
            module.h,
            executorFactory,
            module.n,
            topicsClient,
            contextModule,
            1);

    // One collection entry followed by the individual signal sources.
    zl1 signalSetBuilder = new zl1(37, 1);
    // The arguments given to zl1 above, 37 and 1, equal the counts of calls that follow: 37 to b
    // and one to a. module.p0 and module.s0 enter straight from the module, and p0 also feeds
    // appInfoSource.
    signalSetBuilder.a(taskCollectionProvider);
    signalSetBuilder.b(contextStateSource);
    signalSetBuilder.b(appInfoSource);
    signalSetBuilder.b(contextFlagsSource);
    signalSetBuilder.b(adTypeSource);
    signalSetBuilder.b(clientInfoSource);
    signalSetBuilder.b(eventListSource);
    signalSetBuilder.b(adTypeCountSource);
    signalSetBuilder.b(appContextSource);
    signalSetBuilder.b(executorSource);
    signalSetBuilder.b(eventCacheSource);
    signalSetBuilder.b(dataSourceSignal);
    signalSetBuilder.b(contextParamsSource);
    signalSetBuilder.b(backgroundSource);
    signalSetBuilder.b(deviceInfoSource);
    signalSetBuilder.b(networkInfoSource);
    signalSetBuilder.b(module.p0);
    signalSetBuilder.b(localeSource);
    signalSetBuilder.b(module.s0);
    signalSetBuilder.b(timeSource);
    signalSetBuilder.b(audioSource);
    signalSetBuilder.b(screenSource);
    signalSetBuilder.b(storageSource);
    signalSetBuilder.b(packageSource);
    signalSetBuilder.b(requestParamsSource);
    signalSetBuilder.b(displaySource);
    signalSetBuilder.b(settingsSignalSource);
    signalSetBuilder.b(contextEmptySource);
    signalSetBuilder.b(batterySource);
    signalSetBuilder.b(eventSignalSource);
    signalSetBuilder.b(adapterSource);
    signalSetBuilder.b(contextSignalSource);
    signalSetBuilder.b(connectivitySource);
    signalSetBuilder.b(identifierSource);
    signalSetBuilder.b(appSetSource);
    signalSetBuilder.b(locationSource);
    signalSetBuilder.b(lateSignalSource);
    signalSetBuilder.b(topicsSignalSource);
    // c() closes the builder; its result is stored as signalSources for signalCollector.
    signalSources = signalSetBuilder.c();

    // Built from module.H and reused by signalCollector, rendererConfigFactory,
    // rendererSettingsProvider, adRequestHandler, networkAdFactory and nativeRendererFactory.
    cachedFlagsProvider = DoubleCheck.provider(new gf0(module.H, 3));

    signalCollector =
        new s91(module.h, executorFactory, signalSources, cachedFlagsProvider, module.a0);

    contextSettingsProvider =
        DoubleCheck.provider(
            new rf0(module.r, module.n0, contextModule, contextDerivedProvider, 0));

    settingsEntryProvider = DoubleCheck.provider(new ea0(contextSettingsProvider, 1));

    // The first list is empty and the second holds only settingsEntryProvider; la0 wraps the set
    // into settingsSetProvider, the last argument of loader.
    List noSettingsEntries = Collections.emptyList();
    ArrayList settingsEntryCollections = new ArrayList<>(1);
    settingsEntryCollections.add(settingsEntryProvider);

    cb2 settingsEntries = new cb2(noSettingsEntries, settingsEntryCollections);
    settingsEntrySet = settingsEntries;

    settingsSetProvider = DoubleCheck.provider(new la0(settingsEntries, 2));

    wj networkEntry = NetworkModule.E;

    // Joins dispatch, event list, lookup, signalCollector and settings providers with the static
    // NetworkModule.E entry. The same object is stored in requestLoader and passed to both
    // loaderChain and adRendererProvider.
    kg0 loader = new kg0(
        dispatchSupplier,
        module.i,
        eventListWrapper,
        lookupProvider,
        networkEntry,
        eventListCache,
        dispatchEventProvider,
        module.l0,
        emptyProvider,
        signalCollector,
        contextModule,
        settingsSetProvider);
    requestLoader = loader;

    // Reuses adLoader and wrappedHandlerFactory, so it shares the iy0 handler stage with the
    // handler chain built earlier.
    qy0 loaderChain = new qy0(
        module.h,
        loader,
        adLoader,
        wrappedHandlerFactory,
        module.l0);
    requestLoaderChain = loaderChain;

    loaderChainProvider = DoubleCheck.provider(new l70(loaderChain, module.l0, 5));

    // loaderChainProvider is paired with executorFactory here, and again later for
    // loaderEventProvider.
    loaderTaskProvider = DoubleCheck.provider(new if0(loaderChainProvider, executorFactory, 5));

    // The capacities 5 and 2 match the adds. The first list is cacheHandler, jobProvider,
    // cookieProvider, dispatchFactory, loaderTaskProvider, and the second is sessionTokenFactory,
    // adHostFactory.
    ArrayList signalTasks = new ArrayList<>(5);
    ArrayList signalTaskCollections = new ArrayList<>(2);

    signalTasks.add(cacheHandler);
    signalTasks.add(jobProvider);
    signalTasks.add(cookieProvider);
    signalTaskCollections.add(sessionTokenFactory);
    signalTaskCollections.add(adHostFactory);
    signalTasks.add(dispatchFactory);
    signalTasks.add(loaderTaskProvider);

    signalTaskSet = new cb2(signalTasks, signalTaskCollections);

    // Backs getSignalsProvider.
    signalsProvider = DoubleCheck.provider(new ag0(requestContext, signalTaskSet, 2));

    // The first argument of adRendererProvider; it shares cachedFlagsProvider and rendererProvider
    // with other steps.
    rendererConfigFactory =
        new lv0(
            module.V, module.h, module.i, contextModule, executorFactory, staticConfig,
                cachedFlagsProvider, rendererProvider);

    appMeasurementNpaHandler = new pa0(module.u0, 0);

    inspectorServerDataHandler = new m90(module.R, 1);

    // Setting handlers keyed by setting name.
    LinkedHashMap earlyHandlers = new LinkedHashMap<>(signalMapCapacity);
    // These two setting names live in their own za2 map. x90 later joins it with the nine-entry
    // map, and since no key repeats across the maps, eleven names result.
    earlyHandlers.put("setAppMeasurementNPA", appMeasurementNpaHandler);
    earlyHandlers.put("setInspectorServerData", inspectorServerDataHandler);

    earlySettingHandlers = new za2(earlyHandlers);

    cookieHandler = new ra0(eventListProvider, 0);

    renderInBrowserHandler = new na0(module.t0, 0);

    // The only handler among the eleven wrapped in DoubleCheck.provider; privacyApiConsentHandler
    // comes from db2.a over a static instance, and every other handler is a plain new object.
    contentUrlOptOutHandler = DoubleCheck.provider(new u9.w0_2(module.l0, 1));

    contentVerticalOptOutHandler = new ca0(module.l0, 0);

    appMeasurementConsentHandler = new la0(module.h, 0);

    inspectorGestureHandler = new ea0(module.R, 0);

    testModeHandler = new ta0(module.R, 0);

    privacyApiConsentHandler = db2.a(pg.x_2.y);

    topicsApiHandler = new ha0(topicsClientFactory, 0);

    // The value passed in is 9, matching the nine puts below; every key is distinct, so no put
    // replaces an earlier value.
    int handlerMapCapacity = x6.z_2.M(9);
    LinkedHashMap handlers = new LinkedHashMap<>(handlerMapCapacity);

    handlers.put("setCookie", cookieHandler);
    handlers.put("setRenderInBrowser", renderInBrowserHandler);
    handlers.put("contentUrlOptedOutSetting", contentUrlOptOutHandler);
    handlers.put("contentVerticalOptedOutSetting", contentVerticalOptOutHandler);
    handlers.put("setAppMeasurementConsentConfig", appMeasurementConsentHandler);
    handlers.put("setInspectorGesture", inspectorGestureHandler);
    handlers.put("setTestMode", testModeHandler);
    handlers.put("setPrivacyPreservingApiConsent", privacyApiConsentHandler);
    handlers.put("invokeGetTopicsApiWithRecordObservation", topicsApiHandler);

    settingHandlers = new za2(handlers);

    settingHandlerRegistry = new x90(earlySettingHandlers, settingHandlers);

    // Combines four module fields, and adLoadingProvider takes it with fgHolder, module.r,
    // contextLoaderProvider and module.Z.
    appVersionInfoFactory = new r21(module.v0, module.t, module.a0, module.o);

    contextLoaderProvider = DoubleCheck.provider(new pf0(appContext, contextDerivedProvider));

    // Used by loadingCoordinatorProvider, recursiveRenderer, renderingPipeline and
    // adRequestHandler, so it must come before all of them.
    adLoadingProvider =
        DoubleCheck.provider(
            new hg0(fgHolder, module.r, appVersionInfoFactory, contextLoaderProvider, module.Z));

    contextUiFactory = new sg0(appContext);

    sharedStateProvider = DoubleCheck.provider(j7.a_2.B);

    // Nine inputs, including lockProvider and sharedStateProvider; renderingPipeline and
    // adRequestHandler both take it.
    loadingCoordinatorProvider =
        DoubleCheck.provider(
            new gi1(
                adLoadingProvider,
                module.i,
                lockProvider,
                module.y,
                eventListProvider,
                contextUiFactory,
                sharedStateProvider,
                module.r,
                module.W));

    // Wraps this component. rtbInterstitialFactory, thirdPartyAdapterFactory, firstPartyRenderer,
    // customRendererBinding and customTabsRenderer each receive the wrapper.
    selfInstance = ya2.a(self);

    rtbInterstitialFactory = new q11(eventListProvider, selfInstance);

    preferenceRendererFactory = new m31(cachedPreferencesProvider, module.u);

    // rtbInterstitialRenderer, thirdPartyRenderer and customRenderer all start with
    // dispatchSupplier and module.m0, followed by their own factories.
    rtbInterstitialRenderer =
        new hc0(dispatchSupplier, module.m0, rtbInterstitialFactory, preferenceRendererFactory, 2);

    thirdPartyAdapterFactory = new n11(eventListProvider, module.i, selfInstance, executorFactory);

    thirdPartyRenderer = new r31(dispatchSupplier, module.m0, module.x0, thirdPartyAdapterFactory);

    rendererSettingsProvider =
        DoubleCheck.provider(
            new sk(module.h, module.n, module.w0, cachedFlagsProvider, 0));

    rendererFlagsFactory = new l90(module.G0, 2);

    // A static object used as the first argument of firstPartyLoaderProvider.
    p90 loaderDefaults = o90.y;

    firstPartyLoaderProvider =
        DoubleCheck.provider(
            new kr0(
                loaderDefaults,
                eventListProvider,
                module.W,
                rendererSettingsProvider,
                module.i,
                module.X,
                combinedProvider,
                rendererFlagsFactory,
                module.b0));

    firstPartyRenderer =
        new k11(
            eventListProvider,
            module.i,
            contextModule,
            module.p,
            selfInstance,
            firstPartyLoaderProvider,
            xc.b_2.z,
            module.b0);

    // The helper argument is used twice: y31 wraps it here for customRenderer, and z31 wraps it
    // for recursiveRenderer.
    customRendererHelper = new y31(helper);

    customRendererBinding = new d41(selfInstance);

    customRenderer =
        new zn0(dispatchSupplier, module.m0, customRendererHelper, customRendererBinding, 1);

    customTabsRenderer = new z01(eventListProvider, module.p, selfInstance, module.t0);

    recursiveContextFactory = new ug0(appContext);

    recursiveHelper = new z31(helper);

    recursiveRequestFactory = new wj0(requestContext);

    // Built from appContext, helper and requestContext through the ug0, z31 and wj0 wrappers, plus
    // adLoadingProvider and contextLoaderProvider.
    recursiveRenderer =
        new cg0(
            module.V,
            recursiveContextFactory,
            recursiveHelper,
            recursiveRequestFactory,
            adLoadingProvider,
            contextLoaderProvider,
            1);

    // Renderers keyed by renderer name.
    int rendererMapCapacity = x6.z_2.M(6);
    // Sized for six entries to match the six puts below. Each string key is the name under which
    // the za2 map holds its renderer.
    LinkedHashMap rendererMap = new LinkedHashMap<>(rendererMapCapacity);

    // requireNonNull guards the first two puts and throws NullPointerException with the message
    // "provider" if a value is null.
    Objects.requireNonNull(rtbInterstitialRenderer, "provider");
    rendererMap.put("RtbRendererInterstitial", rtbInterstitialRenderer);

    Objects.requireNonNull(thirdPartyRenderer, "provider");
    rendererMap.put("ThirdPartyRenderer", thirdPartyRenderer);

    rendererMap.put("FirstPartyRenderer", firstPartyRenderer);
    rendererMap.put("CustomRenderer", customRenderer);
    rendererMap.put("CustomTabsRenderer", customTabsRenderer);
    rendererMap.put("RecursiveRenderer", recursiveRenderer);

    renderers = new za2(rendererMap);

    rendererRegistryProvider = DoubleCheck.provider(new ac0(renderers, 1));

    // Combines rendererRegistryProvider, adLoadingProvider and loadingCoordinatorProvider, and
    // becomes the last argument of adRequestHandler.
    renderingPipeline =
        new d21(
            executorFactory, module.n, rendererRegistryProvider, adLoadingProvider,
                loadingCoordinatorProvider);

    // Takes twelve inputs, including signalsProvider and renderingPipeline, and is the fifth
    // argument of adRendererProvider.
    adRequestHandler =
        new t21(
            module.h,
            dispatchSupplier,
            adLoadingProvider,
            signalsProvider,
            loadingCoordinatorProvider,
            module.Z,
            rendererRegistryProvider,
            executorFactory,
            module.n,
            contextLoaderProvider,
            cachedFlagsProvider,
            renderingPipeline);

    networkConfigFactory = new ef0(networkModule, configLoaderProvider, 0);

    pipelineTaskProvider = DoubleCheck.provider(new nf0(pipelineProvider, executorFactory, 3));

    // networkConfigFactory, built from networkModule and configLoaderProvider, comes first and
    // pipelineTaskProvider second, with an empty second list. jj0 wraps the set into
    // networkTaskProvider, the sixth argument of adRendererProvider.
    ArrayList networkTasks = new ArrayList<>(2);
    List noNetworkTaskCollections = Collections.emptyList();
    networkTasks.add(networkConfigFactory);
    networkTasks.add(pipelineTaskProvider);

    networkTaskSet = new cb2(networkTasks, noNetworkTaskCollections);

    networkTaskProvider = DoubleCheck.provider(new jj0(networkTaskSet, 0));

    // Passed as the seventh argument of adRendererProvider.
    emptyInstance = ya2.c(null);

    viewFactory = new tv0(module.h);

    webViewFactory = new xx0(module.z0);

    // These two static objects are shared by mediaViewFactory and imageRendererFactory.
    lg1 viewDefaults = g6_2.y;
    v70 imageDefaults = com.facebook.imageutils.b_2.y;

    mediaViewFactory =
        new mx0(
            module.h,
            executorFactory,
            viewDefaults,
            module.y0,
            webViewFactory,
            module.A0,
            imageDefaults,
            module.H);

    // The local nativeViews is handed straight to adRendererProvider as its eighth argument.
    gw0 nativeViews = new gw0(
            executorFactory,
            viewFactory,
            mediaViewFactory,
            module.H,
            module.h,
            module.i);
    nativeViewFactory = nativeViews;

    eventViewFactory = new zu0(eventListProvider);

    // One static object shared by viewBinderFactory, clickBinderFactory and imageBinderFactory.
    ej0 viewInterceptor = y_2.J;
    viewBinderFactory = new tu0(viewInterceptor, executorFactory, eventViewFactory, mediaViewFactory);

    networkAdFactory = new gv0(
            module.h,
            contextModule,
            viewBinderFactory,
            executorFactory,
            module.n,
            adLoader,
            cachedFlagsProvider,
            0);

    // The value 1 matches the single "Network" entry; ab2 wraps this map, and
    // nativeAdLoaderFactory receives it.
    int networkMapCapacity = x6.z_2.M(1);
    LinkedHashMap networkFactories = new LinkedHashMap<>(networkMapCapacity);
    networkFactories.put("Network", networkAdFactory);
    adFactories = new ab2(networkFactories);

    networkListenerFactory = new rb0(networkModule, configLoaderProvider);

    pipelineListenerProvider = DoubleCheck.provider(new s70(pipelineProvider, executorFactory, 1));

    collectorContextProvider = DoubleCheck.provider(
            new cg0(
                module.h,
                contextModule,
                module.i,
                module.l0,
                module.I,
                module.H,
                0));

    // Pairs the collector argument with collectorContextProvider, which is built from six module
    // fields and contextModule.
    collectorProvider = DoubleCheck.provider(new df0(collector, collectorContextProvider, 1));

    requestConfigProvider = DoubleCheck.provider(
            new zf0(requestBuilder, executorFactory, configProvider, 1));

    settingsListenerFactory = new id0(dependency, settingsProvider, executorFactory);

    requestListenerFactory = new vj0(requestContext, 0);

    listenerDispatchFactory = new wf0(listenerProvider, executorFactory, 1);

    viewSettingsFactory = new vv0(module.h, module.J);

    viewSettingsProvider = DoubleCheck.provider(new pf0(viewSettingsFactory, executorFactory, 5));

    // The capacities 6 and 2 match the adds. The first list is networkListenerFactory,
    // pipelineListenerProvider, collectorProvider, requestConfigProvider, listenerDispatchFactory,
    // viewSettingsProvider, and the second is settingsListenerFactory, requestListenerFactory.
    ArrayList adListeners = new ArrayList<>(6);
    ArrayList adListenerCollections = new ArrayList<>(2);

    adListeners.add(networkListenerFactory);
    adListeners.add(pipelineListenerProvider);
    adListeners.add(collectorProvider);
    adListeners.add(requestConfigProvider);
    adListenerCollections.add(settingsListenerFactory);
    adListenerCollections.add(requestListenerFactory);
    adListeners.add(listenerDispatchFactory);
    adListeners.add(viewSettingsProvider);

    adListenerSet = new cb2(adListeners, adListenerCollections);

    // One ni0 object shared by nativeAdLoaderFactory and nativeRendererFactory.
    adListenerRegistry = new ni0(adListenerSet);

    nativeAdLoaderFactory = new yv0(adFactories, executorFactory, adListenerRegistry);

    // The click chain runs cx0, then pw0 with viewInterceptor, then tw0 with dispatchSupplier, and
    // ends in clickLoaderFactory.
    clickHandlerFactory = new cx0(module.h, module.n);

    clickBinderFactory = new pw0(viewInterceptor, executorFactory, clickHandlerFactory);

    clickLoaderFactory = new tw0(executorFactory, clickBinderFactory, dispatchSupplier);

    // The image chain joins ax0 and rx0 through kw0; nativeRendererFactory takes the result.
    imageLoaderFactory = new ax0(module.h, module.n);

    imageRendererFactory = new rx0(
            module.h,
            module.B0,
            module.C0,
            imageDefaults,
            webViewFactory,
            executorFactory,
            viewDefaults,
            0);

    imageBinderFactory =
        new kw0(viewInterceptor, executorFactory, imageLoaderFactory, imageRendererFactory);

    nativeRendererFactory =
        new xw0(
            adListenerRegistry, imageBinderFactory, dispatchSupplier, contextModule, module.i,
                module.H, cachedFlagsProvider, module.h, executorFactory);

    // Fourteen inputs that collect the loader, setting, request, network, native view, click and
    // native renderer branches built above.
    adRendererProvider =
        DoubleCheck.provider(
            new ze0(
                rendererConfigFactory,
                contextModule,
                dispatchSupplier,
                settingHandlerRegistry,
                adRequestHandler,
                networkTaskProvider,
                emptyInstance,
                nativeViews,
                requestLoader,
                executorFactory,
                nativeAdLoaderFactory,
                contextLoaderProvider,
                clickLoaderFactory,
                nativeRendererFactory));

    // Most of the remaining providers follow four argument patterns. They take dependency with
    // settingsProvider and executorFactory, requestContext alone or with an integer, networkModule
    // with configLoaderProvider, or pipelineProvider with executorFactory.
    clickListenerFactory = new zf0(dependency, settingsProvider, executorFactory);

    requestClickListener = new tj0(requestContext, 0);

    networkClickListener = new bf0(networkModule, configLoaderProvider, 0);

    impressionListenerFactory = new xf0(dependency, settingsProvider, executorFactory);

    requestImpressionListener = new ea0(requestContext, 3);

    // Wraps a static instance; impressionTrackerFactory takes it.
    sharedImpressionProvider = DoubleCheck.provider(ib.a5.A);

    impressionTrackerFactory = new sh0(sharedImpressionProvider, 1);

    contextImpressionFactory = new qg0(appContext);

    networkImpressionListener = new cf0(networkModule, configLoaderProvider, 0);

    pipelineImpressionProvider = DoubleCheck.provider(new mf0(pipelineProvider, executorFactory, 1));

    adOpenedListenerFactory = new uf0(dependency, settingsProvider, executorFactory, 2);

    requestOpenedListener = new aa.i_2(requestContext, 1);

    requestClosedListener = new jj0(requestContext, 1);

    networkClosedListener = new af0(networkModule, configLoaderProvider, 0);

    pipelineClosedProvider = DoubleCheck.provider(new l70(pipelineProvider, executorFactory, 4));

    leftApplicationListenerFactory = new ss0(dependency, settingsProvider, executorFactory);

    requestLeftApplicationListener = new u9.w0_2(requestContext, 5);

    requestRewardListener = new q70(requestContext, 1);

    requestLoadListener = new tj0(requestContext, 1);

    requestFailureListener = new p70(requestContext, 1);

    // Four loaded providers are built from four sources: networkModule, contextSettingsProvider,
    // pipelineProvider and requestBuilder with configProvider.
    networkLoadedProvider = DoubleCheck.provider(new df0(networkModule, configLoaderProvider, 0));

    settingsLoadedProvider = DoubleCheck.provider(new gf0(contextSettingsProvider, 0));

    pipelineLoadedProvider = DoubleCheck.provider(new pf0(pipelineProvider, executorFactory, 3));

    requestLoadedProvider =
        DoubleCheck.provider(new id0(requestBuilder, executorFactory, configProvider, 1));

    adEventListenerFactory = new hd0(dependency, settingsProvider, executorFactory);

    requestEventListener = new uj0(requestContext, 0);

    requestMetadataListener = new f90(requestContext, 2);

    // Reuses loaderChainProvider, which also backs loaderTaskProvider.
    loaderEventProvider = DoubleCheck.provider(new jf0(loaderChainProvider, executorFactory, 3));

    appEventListenerFactory = new to0(dependency, settingsProvider, executorFactory);

    requestAppEventListener = new ac0(requestContext, 5);

    // The first list is empty and the second holds the two app event listeners; ca0 wraps the set.
    List noAppEventListeners = Collections.emptyList();
    ArrayList appEventListenerCollections = new ArrayList<>(2);
    appEventListenerCollections.add(appEventListenerFactory);
    appEventListenerCollections.add(requestAppEventListener);

    appEventListenerSet = new cb2(noAppEventListeners, appEventListenerCollections);

    appEventListenersProvider = DoubleCheck.provider(new ca0(appEventListenerSet, 1));

    videoEventListener = new g90(requestContext, 1);

    videoLifecycleListener = new yj0(requestContext);

    videoStateListener = new aa.h_2(requestContext, 1);

    rewardedListener = new h70(requestContext, 2);

    // The first list is empty and the second holds only rewardedListener; ra0 wraps the set.
    List noRewardedListeners = Collections.emptyList();
    ArrayList rewardedListenerCollections = new ArrayList<>(1);
    rewardedListenerCollections.add(rewardedListener);

    rewardedListenerSet = new cb2(noRewardedListeners, rewardedListenerCollections);

    rewardedListenersProvider = DoubleCheck.provider(new ra0(rewardedListenerSet, 1));

    paidEventListener = new e90(requestContext, 1);

    adMetadataListener = new gi0(requestContext, 5);
  }

  /**
   * Returns what adRendererProvider yields, cast to xe0; a value of another type would throw
   * ClassCastException here.
   */
  @Override
  public final xe0 getAdRenderer() {
    return (xe0) adRendererProvider.get();
  }

  /**
   * Returns what signalsProvider yields, cast to bh0; a value of another type would throw
   * ClassCastException here.
   */
  @Override
  public final bh0 getSignalsProvider() {
    return (bh0) signalsProvider.get();
  }

  /**
   * Builds a new u80 on each call from module, this component and the caller's interrupt and
   * signals; the component keeps no reference to it.
   */
  @Override
  public final hl0 createAdSession(je0 interrupt, ll0 signals) {
    return new u80(module, self, interrupt, signals);
  }
}
