/*
 * Builds a graph of Supplier objects in the constructor and then hands out finished pieces through
 * a few overriding accessors. Each factory takes suppliers assigned above it, so the assignments
 * run as a chain. The chain starts from the context, the clock, settings, shared defaults and
 * members of the AppComponent, and ends at the ad loader supplier. Along the way, groups of
 * suppliers are gathered into ordered lists or insertion-ordered maps, and each group is wrapped
 * as one supplier and passed on. The accessors only read fields, so they rely on the constructor
 * having finished; getAdLoader and getRenderer pull from the two top suppliers and cast what they
 * return.
 */
package ads.render;

import collect.Collector;
import collections.Capacity;
import com.google.android.gms.internal.ads.zzfio;
import consent.OptOutFactory;
import holders.HolderFactory;
import holders.HolderStateFactory;
import holders.HolderValueFactory;
import loader.FileReader;
import rendering.RendererSuppliers;
import request.RequestModule;
import signals.SignalsSuppliers;
import timing.TimingSuppliers;
import view.AdViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

// Wires the suppliers used to load and render app-open interstitial ads.
public final class RendererComponent extends BaseComponent {
	/**
	 * Holds the same reference as this; createSession and componentProvider pass this field on as
	 * the component.
	 */
	public final RendererComponent self = this;
	/**
	 * Parent component whose members (executor, preferences, scheduler, applicationContext,
	 * requestQueue and others) feed most factories below; every session built by createSession
	 * also receives it.
	 */
	public final AppComponent component;
	/**
	 * Kept for getSignalsHandle, which builds its handle from this value directly rather than
	 * through contextProvider.
	 */
	public final AppContext context;
	/**
	 * Request holder shared by the holder-based factories near the end of the constructor and by
	 * the renderer, window and validation suppliers; getSettings reads its settings field
	 * directly.
	 */
	public final RequestHolder holder;
	/**
	 * The single ContextModule wrapping the context; factories throughout the constructor share
	 * this one supplier instead of the raw context.
	 */
	public final Supplier contextProvider;
	/**
	 * Scoped supplier built from component.clock; getClock returns its value, and the ad config
	 * chain, signal source, display stack, network adapter, execution and transition renderer
	 * suppliers also receive it.
	 */
	public final Supplier clockProvider;
	public final Supplier contextSettingProvider;
	public final Supplier adConfigProvider;
	public final Supplier loadManagerProvider;
	public final Supplier infoProvider;
	public final Supplier taskProvider;
	public final Supplier requestProvider;
	public final Supplier signalsTaskProvider;
	public final Supplier rendererTaskProvider;
	public final Supplier taskMapProvider;
	public final Supplier taskGraphProvider;
	public final Supplier taskRunnerProvider;
	public final Supplier loaderSetProvider;
	public final Supplier signalSetTaskProvider;
	public final Supplier listenerSetProvider;
	public final Supplier cacheProvider;
	public final Supplier workerProvider;
	public final Supplier orchestratorProvider;
	public final Supplier pairedProvider;
	public final Supplier timeoutProvider;
	public final Supplier settingsProvider;
	public final Supplier storageProvider;
	public final Supplier storageReaderProvider;
	public final Supplier storageWriterProvider;
	public final Supplier storageManagerProvider;
	public final Supplier storageTaskProvider;
	public final Supplier signalTaskSetProvider;
	public final Supplier signalCollectorProvider;
	public final Supplier collectorTaskProvider;
	public final Supplier appMeasurementNpaProvider;
	public final Supplier inspectorServerDataProvider;
	public final Supplier basicSettingsMapProvider;
	/**
	 * Scoped ad supplier built from the context and the application context; many later suppliers
	 * read it, among them cookie setting, visibility, exposure, reports, attribution, environment,
	 * the gateway and the first-party renderer.
	 */
	public final Supplier adProvider;
	public final Supplier cookieSettingProvider;
	public final Supplier renderInBrowserProvider;
	public final Supplier contentUrlOptedOutProvider;
	public final Supplier contentVerticalOptedOutProvider;
	public final Supplier measurementConsentConfigProvider;
	public final Supplier inspectorGestureProvider;
	public final Supplier testModeProvider;
	public final Supplier privacyConsentProvider;
	public final Supplier topicsProvider;
	public final Supplier topicsObservationProvider;
	public final Supplier settingsMapProvider;
	public final Supplier settingsHandlerProvider;
	public final Supplier retryProvider;
	public final Supplier preferencesProvider;
	public final Supplier indexedAdProvider;
	public final Supplier workerConfigProvider;
	public final Supplier readerProvider;
	public final Supplier surfaceInfoProvider;
	public final Supplier queueProvider;
	public final Supplier queueListenerProvider;
	public final Supplier monitorProvider;
	public final Supplier uploadProvider;
	public final Supplier monitorHandlerProvider;
	public final Supplier eventDispatcherProvider;
	public final Supplier holderProvider;
	public final Supplier viewTrackerProvider;
	public final Supplier viewTrackerInterceptorProvider;
	public final Supplier visibilityProvider;
	public final Supplier exposureProvider;
	public final Supplier collectorNotifierProvider;
	public final Supplier topicsTaskProvider;
	public final Supplier schedulerNotifierProvider;
	public final Supplier fetcherProvider;
	public final Supplier fetchInterceptorProvider;
	public final Supplier runtimeProvider;
	public final Supplier queryProvider;
	public final Supplier signalResolverProvider;
	public final Supplier requestJobProvider;
	public final Supplier configSetProvider;
	public final Supplier webProvider;
	public final Supplier pingProvider;
	public final Supplier adReportProvider;
	public final Supplier configBinderProvider;
	public final Supplier packageProvider;
	public final Supplier packageAccessProvider;
	public final Supplier contextExposureProvider;
	public final Supplier exchangeProvider;
	public final Supplier surfaceBinderProvider;
	public final Supplier stackProvider;
	public final Supplier executorExposureProvider;
	public final Supplier throttleProvider;
	public final Supplier throttleMonitorProvider;
	public final Supplier jsonSignalProvider;
	public final Supplier contextJobProvider;
	public final Supplier defaultNpaProvider;
	public final Supplier zoneScopeProvider;
	public final Supplier defaultOptOutProvider;
	public final Supplier browserTestModeProvider;
	public final Supplier jsonJobProvider;
	public final Supplier attributionTopicsProvider;
	public final Supplier attributionProvider;
	public final Supplier contextReportProvider;
	public final Supplier auxiliaryObjectProvider;
	public final Supplier persistenceProvider;
	public final Supplier contextTaskRunnerProvider;
	public final Supplier assetProvider;
	public final Supplier inspectorNotifierProvider;
	public final Supplier environmentProvider;
	public final Supplier executionJobProvider;
	public final Supplier jobOptionsProvider;
	public final Supplier bridgeProvider;
	public final Supplier contextCacheProvider;
	public final Supplier contextResolverProvider;
	public final Supplier shellProvider;
	public final Supplier frameSignalProvider;
	public final Supplier signalSourceSetProvider;
	public final Supplier signalSourceProvider;
	public final Supplier queryResolverProvider;
	public final Supplier queryGestureProvider;
	public final Supplier gestureSetProvider;
	public final Supplier consentConfigSetProvider;
	/**
	 * Core loader supplier; queue dispatch reads it, and the ad loader also takes it directly as
	 * an argument.
	 */
	public final Supplier coreLoaderProvider;
	public final Supplier queueDispatchProvider;
	public final Supplier lifecycleProvider;
	public final Supplier lifecycleInterceptorProvider;
	public final Supplier rendererSetProvider;
	/**
	 * Scoped top renderer returned by getRenderer, built from the holder and the five-plus-two
	 * renderer part set.
	 */
	public final Supplier rendererProvider;
	public final Supplier sessionProvider;
	public final Supplier timingProvider;
	public final Supplier gatewayProvider;
	public final Supplier componentProvider;
	public final Supplier linkProvider;
	public final Supplier mediationProvider;
	public final Supplier rtbRendererProvider;
	public final Supplier displayStackProvider;
	public final Supplier diagnosticsProvider;
	public final Supplier renderRequestProvider;
	public final Supplier firstPartyRendererProvider;
	public final Supplier usageProvider;
	public final Supplier windowProvider;
	public final Supplier recursiveRendererProvider;
	public final Supplier sessionStateProvider;
	public final Supplier thirdPartyRendererProvider;
	public final Supplier rendererMapProvider;
	public final Supplier rendererAccessProvider;
	public final Supplier delegateRendererProvider;
	public final Supplier transitionRendererProvider;
	public final Supplier endpointProvider;
	public final Supplier queueNotifierProvider;
	public final Supplier endpointSetProvider;
	public final Supplier endpointJoinProvider;
	/**
	 * Supplier made by ofNullable from a literal null; it fills one argument slot of
	 * AdLoaderFactory.
	 */
	public final Supplier emptyProvider;
	public final Supplier telemetryProvider;
	public final Supplier extrasProvider;
	public final Supplier mediaProvider;
	public final Supplier graphicsProvider;
	public final Supplier unitProvider;
	public final Supplier trackerProvider;
	public final Supplier networkAdapterProvider;
	public final Supplier adapterMapProvider;
	public final Supplier networkReportProvider;
	public final Supplier statusProvider;
	public final Supplier connectivityProvider;
	public final Supplier deliveryProvider;
	public final Supplier monitorScopeProvider;
	public final Supplier identifierProvider;
	public final Supplier validationProvider;
	public final Supplier viewTrackerWorkerProvider;
	public final Supplier versionProvider;
	public final Supplier versionPreferencesProvider;
	public final Supplier adapterSetProvider;
	public final Supplier networkInfoProvider;
	public final Supplier adapterRegistryProvider;
	public final Supplier capabilityProvider;
	public final Supplier policyProvider;
	public final Supplier transportProvider;
	public final Supplier adapterProvider;
	public final Supplier routerProvider;
	public final Supplier credentialProvider;
	public final Supplier executionProvider;
	/**
	 * Scoped top supplier behind getAdLoader; it is assigned after every supplier it takes, which
	 * is why it sits late in the constructor.
	 */
	public final Supplier adLoaderProvider;
	public final Supplier requestScopeProvider;
	public final Supplier tokenProvider;
	public final Supplier beaconProvider;
	public final Supplier exportProvider;
	public final Supplier holderGestureProvider;
	public final Supplier qualityProvider;
	public final Supplier callbackProvider;
	public final Supplier queueMonitorProvider;
	public final Supplier updateProvider;
	public final Supplier holderValueProvider;
	public final Supplier holderJoinProvider;
	public final Supplier auditProvider;
	public final Supplier queueLifecycleProvider;
	public final Supplier requestSessionStateProvider;
	public final Supplier holderOptOutProvider;
	public final Supplier quotaProvider;
	public final Supplier secondaryTokenProvider;
	public final Supplier payloadProvider;
	public final Supplier networkDeliveryProvider;
	public final Supplier queryClockProvider;
	public final Supplier queuePreferencesProvider;
	public final Supplier monitorIdentifierProvider;
	public final Supplier requestHandlerProvider;
	public final Supplier urlProvider;
	public final Supplier formatProvider;
	public final Supplier lifecycleJobProvider;
	public final Supplier requestOrchestratorProvider;
	public final Supplier holderAccessProvider;
	public final Supplier orchestratorSetProvider;
	public final Supplier orchestratorSettingProvider;
	public final Supplier geometryProvider;
	public final Supplier layoutProvider;
	public final Supplier holderStateProvider;
	public final Supplier historyProvider;
	public final Supplier historySetProvider;
	public final Supplier historySettingProvider;
	public final Supplier errorProvider;
	public final Supplier holderCacheProvider;

	/**
	 * Only component, context and holder are kept as fields; networkModule, requestModule,
	 * fileReader and collector are passed to the factories that need them and are not stored. A
	 * factory can only be built after the suppliers it takes, so the assignment order below has to
	 * be kept when lines are moved or added.
	 */
	public RendererComponent(AppComponent component, NetworkModule networkModule, FileReader fileReader,
			Collector collector, RequestModule requestModule, RequestHolder holder, AppContext context,
			IndexedProviderFactory indexedProviderFactory, ProvidedObjectFactory providedObjectFactory,
			SurfaceInfoFactory surfaceInfoFactory, AuxiliaryObjectFactory providedFactory2) {
		this.component = component;
		this.context = context;
		this.holder = holder;
		this.contextProvider = new ContextModule(context);
		// The clock must exist before the ad config chain and the load manager, both of which read
		// it further down.
		this.clockProvider = ScopedProviders.provider(new ClockFactory(component.clock, 3));
		this.contextSettingProvider = ScopedProviders.provider(new SettingFactory(this.contextProvider, 4));
		// Combines the component's ad config and version info with the context supplier and the
		// context setting, so contextSettingProvider has to be assigned first; the result feeds
		// the load manager, signal set, monitor and query suppliers.
		this.adConfigProvider = ScopedProviders.provider(new AdConfigFactory(component.adConfig,
				component.versionInfo, this.contextProvider, this.contextSettingProvider, ConfigSuppliers.DEFAULT, 1));
		// Not scoped, unlike the ad config it reads; it joins network state, executor, clock and
		// ad config, and is the first argument of AdLoaderFactory.
		this.loadManagerProvider = new LoadManagerFactory(component.networkState, component.applicationContext,
				component.executor, this.contextProvider, SharedSuppliers.DEFAULT, ConfigSuppliers.DEFAULT,
				this.clockProvider, this.adConfigProvider);
		this.infoProvider = new InfoFactory(component.applicationContext);
		this.taskProvider = ScopedProviders.provider(TaskSuppliers.DEFAULT);
		// The request supplier feeds the task graph, the queue and the render request supplier; it
		// reads taskProvider, which is therefore assigned on the line before.
		this.requestProvider = ScopedProviders.provider(new RequestFactory(component.applicationContext,
				this.infoProvider, component.executor, EventSuppliers.LISTENER, this.taskProvider));
		this.signalsTaskProvider = ScopedProviders.provider(SignalsSuppliers.DEFAULT);
		this.rendererTaskProvider = ScopedProviders.provider(RendererSuppliers.DEFAULT);
		// Capacity.forSize(2) is computed once and reused for both two-entry maps, taskMap here
		// and basicSettings further down; each of them receives exactly two puts.
		int pairCapacity = Capacity.forSize(2);
		LinkedHashMap taskMap = new LinkedHashMap<>(pairCapacity);
		// The two task suppliers are keyed by zzfio.SIGNALS and zzfio.RENDERER. LinkedHashMap
		// keeps this put order during iteration, and a repeated key would replace the first
		// supplier instead of adding a second entry.
		taskMap.put(zzfio.SIGNALS, this.signalsTaskProvider);
		taskMap.put(zzfio.RENDERER, this.rendererTaskProvider);
		this.taskMapProvider = new ProviderMapSupplier(taskMap);
		// The task graph reads the request supplier together with the keyed task map. The scoped
		// task runner built from it becomes the first entry of signalTaskSets below.
		this.taskGraphProvider = new TaskGraphFactory(this.requestProvider, this.taskMapProvider);
		this.taskRunnerProvider = ScopedProviders.provider(
				new TaskRunnerFactory(SharedSuppliers.DEFAULT, this.taskGraphProvider, 0));
		// Two fixed loader defaults, paired with an empty second list; the signal set task reads
		// this set together with the ad config and the request queue.
		List loaderSuppliers = new ArrayList<>(2);
		loaderSuppliers.add(LoaderSuppliers.DEFAULT);
		loaderSuppliers.add(FileReader.DEFAULT);
		this.loaderSetProvider = new SetSupplier(loaderSuppliers, Collections.emptyList());
		this.signalSetTaskProvider = ScopedProviders.provider(
				new SignalSetFactory(this.adConfigProvider, this.loaderSetProvider, component.requestQueue, 2));
		List listenerSuppliers = new ArrayList<>(1);
		listenerSuppliers.add(NetworkModule.LISTENER);
		this.listenerSetProvider = new SetSupplier(listenerSuppliers, Collections.emptyList());
		this.cacheProvider = ScopedProviders.provider(new CacheFactory(this.taskProvider, 3));
		// Worker built from the one-entry listener set and a cache that reads taskProvider; the
		// orchestrator below takes this worker together with the signal set task.
		this.workerProvider = ScopedProviders.provider(
				new WorkerFactory(this.listenerSetProvider, this.cacheProvider, 2));
		this.orchestratorProvider = ScopedProviders.provider(new OrchestratorFactory(this.signalSetTaskProvider,
				SharedSuppliers.DEFAULT, this.workerProvider, 1));
		// Joins device info and network state. The same pair, together with requestModule, is used
		// by the timeout and event dispatcher suppliers and by several request-side factories near
		// the end.
		this.pairedProvider = SupplierPairs.combine(component.deviceInfo, component.networkState, 4);
		this.timeoutProvider = new TimeoutFactory(requestModule, this.pairedProvider, SharedSuppliers.DEFAULT);
		this.settingsProvider = ScopedProviders.provider(SettingsSuppliers.DEFAULT);
		// The storage chain runs storage to reader to writer to manager to scoped task; the reader
		// is also passed to queue dispatch later, so it stays a separate field.
		this.storageProvider = new StorageFactory(component.applicationContext);
		this.storageReaderProvider = new StorageReaderFactory(this.storageProvider, component.storage);
		this.storageWriterProvider = new StorageWriterFactory(this.storageReaderProvider, component.preferences);
		this.storageManagerProvider = new StorageManagerFactory(this.settingsProvider, this.storageWriterProvider);
		this.storageTaskProvider = ScopedProviders.provider(
				new ManagerTaskFactory(this.storageManagerProvider, SharedSuppliers.DEFAULT, 2));
		// The adds alternate between the two lists, but each list keeps its own order: signalTasks
		// ends as [orchestrator, storage task] and signalTaskSets as [task runner, timeout], two
		// entries each, matching the sizes allocated.
		List signalTasks = new ArrayList<>(2);
		List signalTaskSets = new ArrayList<>(2);
		signalTaskSets.add(this.taskRunnerProvider);
		signalTasks.add(this.orchestratorProvider);
		signalTaskSets.add(this.timeoutProvider);
		signalTasks.add(this.storageTaskProvider);
		this.signalTaskSetProvider = new SetSupplier(signalTasks, signalTaskSets);
		// The signal collector reads only the combined set. The scoped collector task built from
		// it goes to the collector notifier, core loader, RTB, third-party and transition
		// renderers, transport, execution and ad loader suppliers.
		this.signalCollectorProvider = new SignalCollectorFactory(this.signalTaskSetProvider);
		this.collectorTaskProvider = ScopedProviders.provider(new CollectorTaskFactory(SharedSuppliers.DEFAULT,
				component.scheduler, this.signalCollectorProvider, 1));
		this.appMeasurementNpaProvider = new NpaSettingFactory(component.measurementSettings, 0);
		this.inspectorServerDataProvider = new ServerDataFactory(component.inspector, 1);
		// Two string-keyed entries, in put order, for the basic settings map; the settings handler
		// receives this map ahead of the nine-entry one.
		LinkedHashMap basicSettings = new LinkedHashMap<>(pairCapacity);
		basicSettings.put("setAppMeasurementNPA", this.appMeasurementNpaProvider);
		basicSettings.put("setInspectorServerData", this.inspectorServerDataProvider);
		this.basicSettingsMapProvider = new ProviderMapSupplier(basicSettings);
		this.adProvider = ScopedProviders.provider(new AdFactory(context, component.applicationContext, 1));
		this.cookieSettingProvider = new SettingFactory(this.adProvider, 0);
		this.renderInBrowserProvider = new BrowserSettingFactory(component.browserSettings, 0);
		this.contentUrlOptedOutProvider = ScopedProviders.provider(new OptOutFactory(component.preferences, 1));
		this.contentVerticalOptedOutProvider = new OptOutSettingFactory(component.preferences, 0);
		this.measurementConsentConfigProvider = new ConsentConfigFactory(component.applicationContext, 0);
		this.inspectorGestureProvider = new GestureFactory(component.inspector, 0);
		this.testModeProvider = new TestModeFactory(component.inspector, 0);
		// Wraps the RequestModule.CONSENT constant instead of building a value from the component.
		this.privacyConsentProvider = FixedSupplier.of(RequestModule.CONSENT);
		this.topicsProvider = new TopicsFactory(component.applicationContext);
		this.topicsObservationProvider = new TopicsHandlerFactory(this.topicsProvider, 0);
		// Nine distinct keys follow, matching Capacity.forSize(9). Only contentUrlOptedOutProvider
		// among them is wrapped in ScopedProviders; the others are stored as built.
		LinkedHashMap settings = new LinkedHashMap<>(Capacity.forSize(9));
		settings.put("setCookie", this.cookieSettingProvider);
		settings.put("setRenderInBrowser", this.renderInBrowserProvider);
		settings.put("contentUrlOptedOutSetting", this.contentUrlOptedOutProvider);
		settings.put("contentVerticalOptedOutSetting", this.contentVerticalOptedOutProvider);
		settings.put("setAppMeasurementConsentConfig", this.measurementConsentConfigProvider);
		settings.put("setInspectorGesture", this.inspectorGestureProvider);
		settings.put("setTestMode", this.testModeProvider);
		settings.put("setPrivacyPreservingApiConsent", this.privacyConsentProvider);
		settings.put("invokeGetTopicsApiWithRecordObservation", this.topicsObservationProvider);
		this.settingsMapProvider = new ProviderMapSupplier(settings);
		// The handler takes the basic map first and the full settings map second, and is itself an
		// argument of AdLoaderFactory.
		this.settingsHandlerProvider = new SettingsHandlerFactory(this.basicSettingsMapProvider, this.settingsMapProvider);
		// Joins retry policy, timeouts, ad cache and upload service; in this constructor the
		// indexed ad supplier is the only one that reads it.
		this.retryProvider = new RetryFactory(component.retryPolicy, component.timeouts, component.adCache,
				component.uploadService);
		this.preferencesProvider = ScopedProviders.provider(new PreferencesFactory(context, this.contextSettingProvider));
		// The indexed ad supplier is read by the gateway and by the recursive, delegate and
		// transition renderer factories, so it must precede all four.
		this.indexedAdProvider = ScopedProviders.provider(new IndexedAdFactory(indexedProviderFactory,
				component.requestQueue, this.retryProvider, this.preferencesProvider, component.adIndex));
		// A second WorkerFactory instance, built from application context and version info and
		// separate from workerProvider; the reader and query suppliers take this one.
		this.workerConfigProvider = ScopedProviders.provider(
				new WorkerFactory(component.applicationContext, component.versionInfo, 3));
		this.readerProvider = new ReaderFactory(fileReader, this.workerConfigProvider, 1);
		// The ofNullable form is the same one used with a literal null for emptyProvider. The
		// result feeds the queue and the surface binder.
		this.surfaceInfoProvider = InstanceSuppliers.ofNullable(surfaceInfoFactory);
		// The queue supplier fans out to the queue listener, queue notifier, status, queue
		// monitor, queue lifecycle and queue preferences suppliers, all built further down.
		this.queueProvider = ScopedProviders.provider(new QueueFactory(this.requestProvider, this.surfaceInfoProvider, 2));
		this.queueListenerProvider = ScopedProviders.provider(
				new ListenerFactory(this.queueProvider, SharedSuppliers.DEFAULT, 1));
		// The monitor reads both the ad config supplier and the raw component.adConfig. Together
		// with uploadProvider it backs the monitor handler, the monitor scope and the monitor
		// identifier.
		this.monitorProvider = ScopedProviders.provider(new MonitorFactory(this.adConfigProvider, component.adConfig, 2));
		this.uploadProvider = ScopedProviders.provider(
				new UploadFactory(this.cacheProvider, component.uploadService, component.versionInfo, 1));
		this.monitorHandlerProvider = ScopedProviders.provider(
				new HandlerFactory(this.monitorProvider, SharedSuppliers.DEFAULT, this.uploadProvider, 1));
		this.eventDispatcherProvider = new EventDispatcherFactory(requestModule, this.pairedProvider,
				SharedSuppliers.DEFAULT, 1);
		// Becomes one of the two entries of rendererPartSets.
		this.holderProvider = new HolderFactory(holder, 1);
		// The scoped view tracker is wrapped twice: by an interceptor that goes into the renderer
		// parts and by a worker that goes into the adapter parts.
		this.viewTrackerProvider = ScopedProviders.provider(new ViewTrackerFactory(component.inspector,
				this.contextProvider, this.contextSettingProvider, 0));
		this.viewTrackerInterceptorProvider = new InterceptorFactory(this.viewTrackerProvider, SharedSuppliers.DEFAULT, 4);
		this.visibilityProvider = new VisibilityFactory(this.adProvider);
		this.exposureProvider = ScopedProviders.provider(new ExposureFactory(this.adProvider, this.visibilityProvider, 0));
		this.collectorNotifierProvider = ScopedProviders.provider(
				new NotifierFactory(this.collectorTaskProvider, this.adProvider, 4));
		// The topics task feeds the scheduler notifier, which becomes the only entry of
		// signalSourceSets.
		this.topicsTaskProvider = new TopicsHandlerFactory(SharedSuppliers.DEFAULT, 4);
		this.schedulerNotifierProvider = new NotifierFactory(this.topicsTaskProvider, component.scheduler, 5);
		// The fetcher is wrapped by a scoped interceptor. That interceptor is shared by the
		// runtime, the query supplier and every networkModule-based supplier (endpoint, report,
		// beacon, callback, audit, delivery).
		this.fetcherProvider = ScopedProviders.provider(new FetcherFactory(component.requestQueue,
				component.versionInfo, this.contextProvider, 0));
		this.fetchInterceptorProvider = ScopedProviders.provider(
				new InterceptorFactory(component.requestQueue, this.fetcherProvider, 0));
		// The runtime supplier is read by the query supplier and by the gateway.
		this.runtimeProvider = new RuntimeFactory(context, this.fetchInterceptorProvider);
		this.queryProvider = new QueryFactory(component.applicationContext, this.runtimeProvider, component.runtimeInfo,
				this.fetchInterceptorProvider, this.workerConfigProvider, this.contextProvider, this.adConfigProvider,
				component.queryCache);
		this.signalResolverProvider = new ResolverFactory(component.signalStore, this.contextProvider,
				component.applicationContext, component.jsonParser, 2);
		this.requestJobProvider = new JobFactory(component.requestQueue, this.contextProvider, 4);
		// One-entry config set with an empty second list; the web and config binder suppliers both
		// read it.
		List configSuppliers = new ArrayList<>(1);
		configSuppliers.add(ConfigSuppliers.DEFAULT);
		this.configSetProvider = new SetSupplier(configSuppliers, Collections.emptyList());
		this.webProvider = new WebFactory(SharedSuppliers.DEFAULT, component.applicationContext, this.configSetProvider, 3);
		this.pingProvider = new PingFactory(SharedSuppliers.DEFAULT, component.attribution, component.pingSender,
				component.pingConfig, 1);
		this.adReportProvider = new ReportFactory(this.adProvider, SharedSuppliers.DEFAULT, 5);
		this.configBinderProvider = new BinderFactory(this.configSetProvider, 1);
		this.packageProvider = new PackageFactory(context);
		this.packageAccessProvider = new AccessFactory(this.packageProvider, 4);
		this.contextExposureProvider = new ExposureFactory(component.applicationContext, SharedSuppliers.DEFAULT, 2);
		this.exchangeProvider = new ExchangeFactory(this.visibilityProvider, this.exposureProvider,
				component.applicationContext, 2);
		this.surfaceBinderProvider = new BinderFactory(this.surfaceInfoProvider, 2);
		this.stackProvider = new StackFactory(SharedSuppliers.DEFAULT, this.contextProvider, component.executor,
				component.versionInfo, 1);
		this.executorExposureProvider = new ExposureFactory(SharedSuppliers.DEFAULT, component.applicationContext, 1);
		this.throttleProvider = ScopedProviders.provider(new ThrottleFactory(component.throttle,
				component.applicationContext, SharedSuppliers.DEFAULT, 1));
		this.throttleMonitorProvider = new MonitorFactory(this.throttleProvider, SharedSuppliers.DEFAULT, 4);
		this.jsonSignalProvider = new JsonSignalFactory(SharedSuppliers.DEFAULT, component.applicationContext,
				component.executor, component.jsonSignals);
		this.contextJobProvider = new JobFactory(SharedSuppliers.DEFAULT, component.applicationContext, 7);
		this.defaultNpaProvider = new NpaSettingFactory(SharedSuppliers.DEFAULT, 1);
		this.zoneScopeProvider = new ScopeFactory(component.zoneInfo, SharedSuppliers.DEFAULT,
				component.applicationContext, 2);
		this.defaultOptOutProvider = new OptOutSettingFactory(SharedSuppliers.DEFAULT, 3);
		this.browserTestModeProvider = new TestModeFactory(component.browserSettings, 3);
		this.jsonJobProvider = new JobFactory(SharedSuppliers.DEFAULT, component.jsonParser, 5);
		this.attributionTopicsProvider = ScopedProviders.provider(new TopicsHandlerFactory(component.attribution, 3));
		this.attributionProvider = new AttributionFactory(SharedSuppliers.DEFAULT, component.scheduler,
				ConfigSuppliers.DEFAULT, component.webViewInfo, this.adProvider, this.contextProvider,
				this.attributionTopicsProvider, component.attribution, component.attributionStore);
		this.contextReportProvider = new ReportFactory(SharedSuppliers.DEFAULT, component.applicationContext, 6);
		this.auxiliaryObjectProvider = InstanceSuppliers.ofNullable(providedFactory2);
		this.persistenceProvider = new PersistenceFactory(this.auxiliaryObjectProvider, 2);
		this.contextTaskRunnerProvider = new TaskRunnerFactory(this.taskProvider, this.contextSettingProvider, 1);
		this.assetProvider = new AssetFactory(SharedSuppliers.DEFAULT, component.assetLoader, this.contextProvider,
				ConfigSuppliers.DEFAULT, 1);
		this.inspectorNotifierProvider = new NotifierFactory(SharedSuppliers.DEFAULT, component.inspector, 6);
		this.environmentProvider = new EnvironmentFactory(SharedSuppliers.DEFAULT, component.scheduler,
				ConfigSuppliers.DEFAULT, this.adProvider, this.contextProvider, component.networkState);
		this.executionJobProvider = new JobFactory(SharedSuppliers.DEFAULT, this.contextProvider, 6);
		this.jobOptionsProvider = new JobOptionsFactory(component.applicationContext, component.jsonParser,
				component.scheduler, SharedSuppliers.DEFAULT, 1);
		this.bridgeProvider = new BridgeFactory(SharedSuppliers.DEFAULT, this.contextProvider, component.bridgeConfig, 3);
		this.contextCacheProvider = new CacheFactory(component.applicationContext, 4);
		this.contextResolverProvider = new ResolverFactory(component.applicationContext, SharedSuppliers.DEFAULT,
				this.contextProvider, component.executor, 3);
		this.shellProvider = new ShellFactory(SharedSuppliers.DEFAULT, 2);
		this.frameSignalProvider = new FrameSignalFactory(component.preferences, component.applicationContext,
				SharedSuppliers.DEFAULT, component.scheduler, this.topicsProvider, this.contextProvider, 1);
		// The list is allocated for 37 entries and receives exactly 37. Two of them,
		// component.signalStore and component.extraSignal, are taken straight from the parent
		// component instead of from fields. signalSourceSets gets only the scheduler notifier.
		List signalSources = new ArrayList<>(37);
		List signalSourceSets = new ArrayList<>(1);
		signalSourceSets.add(this.schedulerNotifierProvider);
		signalSources.add(this.queryProvider);
		signalSources.add(this.signalResolverProvider);
		signalSources.add(this.requestJobProvider);
		signalSources.add(this.webProvider);
		signalSources.add(this.pingProvider);
		signalSources.add(this.adReportProvider);
		signalSources.add(this.configBinderProvider);
		signalSources.add(this.packageAccessProvider);
		signalSources.add(this.contextExposureProvider);
		signalSources.add(this.exchangeProvider);
		signalSources.add(this.surfaceBinderProvider);
		signalSources.add(this.stackProvider);
		signalSources.add(this.executorExposureProvider);
		signalSources.add(this.throttleMonitorProvider);
		signalSources.add(this.jsonSignalProvider);
		signalSources.add(this.component.signalStore);
		signalSources.add(this.contextJobProvider);
		signalSources.add(this.component.extraSignal);
		signalSources.add(this.defaultNpaProvider);
		signalSources.add(this.zoneScopeProvider);
		signalSources.add(this.defaultOptOutProvider);
		signalSources.add(this.browserTestModeProvider);
		signalSources.add(this.jsonJobProvider);
		signalSources.add(this.attributionProvider);
		signalSources.add(this.contextReportProvider);
		signalSources.add(this.persistenceProvider);
		signalSources.add(this.contextTaskRunnerProvider);
		signalSources.add(this.assetProvider);
		signalSources.add(this.inspectorNotifierProvider);
		signalSources.add(this.environmentProvider);
		signalSources.add(this.executionJobProvider);
		signalSources.add(this.jobOptionsProvider);
		signalSources.add(this.bridgeProvider);
		signalSources.add(this.contextCacheProvider);
		signalSources.add(this.contextResolverProvider);
		signalSources.add(this.shellProvider);
		signalSources.add(this.frameSignalProvider);
		this.signalSourceSetProvider = new SetSupplier(signalSources, signalSourceSets);
		// The signal source reads the combined set along with the clock and the ad cache, and is
		// passed to the core loader.
		this.signalSourceProvider = new SignalSourceFactory(component.applicationContext, SharedSuppliers.DEFAULT,
				this.signalSourceSetProvider, this.clockProvider, component.adCache);
		// The scoped query resolver feeds both the query gesture here and the query clock near the
		// end.
		this.queryResolverProvider = ScopedProviders.provider(new ResolverFactory(component.requestQueue,
				component.queryCache, this.contextProvider, this.contextSettingProvider, 0));
		this.queryGestureProvider = ScopedProviders.provider(new GestureFactory(this.queryResolverProvider, 1));
		List gestureSets = new ArrayList<>(1);
		gestureSets.add(this.queryGestureProvider);
		// Here the first list is empty and the query gesture sits alone in the second list; the
		// scoped consent config built from this set is the last argument of the core loader.
		this.gestureSetProvider = new SetSupplier(Collections.emptyList(), gestureSets);
		this.consentConfigSetProvider = ScopedProviders.provider(new ConsentConfigFactory(this.gestureSetProvider, 2));
		// Joins the collector task, visibility, exposure, collector notifier, signal source and
		// consent config suppliers, so all of them must already be assigned.
		this.coreLoaderProvider = new CoreLoaderFactory(this.collectorTaskProvider, component.executor,
				this.visibilityProvider, this.infoProvider, NetworkModule.CONNECTION, this.exposureProvider,
				this.collectorNotifierProvider, component.preferences, this.taskProvider, this.signalSourceProvider,
				this.contextProvider, this.consentConfigSetProvider);
		// Queue dispatch reads the core loader plus settings and the storage reader. It leads to
		// the scoped lifecycle, and the lifecycle's interceptor becomes a renderer part; the
		// lifecycle also feeds the lifecycle job.
		this.queueDispatchProvider = new QueueDispatchFactory(component.applicationContext, this.coreLoaderProvider,
				this.settingsProvider, this.storageReaderProvider, component.preferences);
		this.lifecycleProvider = ScopedProviders.provider(
				new LifecycleFactory(this.queueDispatchProvider, component.preferences, 5));
		this.lifecycleInterceptorProvider = ScopedProviders.provider(
				new InterceptorFactory(this.lifecycleProvider, SharedSuppliers.DEFAULT, 5));
		// Final contents are rendererParts = [reader, queue listener, monitor handler, view
		// tracker interceptor, lifecycle interceptor], five entries, and rendererPartSets = [event
		// dispatcher, holder], two entries. This matches the allocated sizes even though the adds
		// interleave.
		List rendererParts = new ArrayList<>(5);
		List rendererPartSets = new ArrayList<>(2);
		rendererParts.add(this.readerProvider);
		rendererParts.add(this.queueListenerProvider);
		rendererParts.add(this.monitorHandlerProvider);
		rendererPartSets.add(this.eventDispatcherProvider);
		rendererPartSets.add(this.holderProvider);
		rendererParts.add(this.viewTrackerInterceptorProvider);
		rendererParts.add(this.lifecycleInterceptorProvider);
		this.rendererSetProvider = new SetSupplier(rendererParts, rendererPartSets);
		// Same AdFactory class as adProvider, but built from the holder and the renderer set; this
		// instance backs getRenderer and is also read by the transition renderer.
		this.rendererProvider = ScopedProviders.provider(new AdFactory(holder, this.rendererSetProvider, 2));
		this.sessionProvider = new AdSessionFactory(context);
		this.timingProvider = ScopedProviders.provider(TimingSuppliers.DEFAULT);
		// The gateway joins the indexed ad, runtime, ad, session and timing suppliers with
		// executor, request queue and throttle; the delegate and transition renderers read it.
		this.gatewayProvider = ScopedProviders.provider(new GatewayFactory(this.indexedAdProvider, component.executor,
				this.runtimeProvider, component.runtimeInfo, this.adProvider, this.sessionProvider, this.timingProvider,
				component.requestQueue, component.throttle));
		// Wraps this.self while the constructor is still running. Every field assigned below this
		// line is still unset at this moment. The link, first-party renderer and session state
		// suppliers receive this wrapper.
		this.componentProvider = InstanceSuppliers.of(this.self);
		this.linkProvider = new LinkFactory(this.adProvider, this.componentProvider);
		this.mediationProvider = new MediationFactory(this.attributionTopicsProvider, component.attribution);
		this.rtbRendererProvider = new RtbRendererFactory(this.collectorTaskProvider, component.mediationConfig,
				this.linkProvider, this.mediationProvider, 0);
		this.displayStackProvider = ScopedProviders.provider(new StackFactory(component.applicationContext,
				component.scheduler, component.displayInfo, this.clockProvider, 0));
		this.diagnosticsProvider = new DiagnosticsFactory(component.diagnostics, 2);
		this.renderRequestProvider = ScopedProviders.provider(new RenderRequestFactory(ReportingSuppliers.DEFAULT,
				this.adProvider, component.throttle, this.displayStackProvider, component.executor,
				component.renderConfig, this.requestProvider, this.diagnosticsProvider, component.eventBus));
		this.firstPartyRendererProvider = new FirstPartyRendererFactory(this.componentProvider, this.adProvider,
				component.packageInfo, this.renderRequestProvider, this.contextProvider, component.executor,
				SignalsSuppliers.CONFIG, component.eventBus);
		this.usageProvider = new UsageFactory(context);
		this.windowProvider = new WindowFactory(holder);
		this.recursiveRendererProvider = new RecursiveRendererFactory(component.networkState, this.usageProvider,
				this.windowProvider, this.indexedAdProvider, this.preferencesProvider);
		this.sessionStateProvider = new SessionStateFactory(this.adProvider, this.componentProvider, SharedSuppliers.DEFAULT);
		this.thirdPartyRendererProvider = new ThirdPartyRendererFactory(this.collectorTaskProvider,
				component.mediationConfig, component.thirdPartyConfig, this.sessionStateProvider);
		// Four string-keyed renderer suppliers in put order. The scoped access supplier built from
		// this map is shared by the delegate and transition renderers.
		LinkedHashMap renderers = new LinkedHashMap<>(Capacity.forSize(4));
		renderers.put("RtbRendererAppOpenInterstitial", this.rtbRendererProvider);
		renderers.put("FirstPartyRendererAppOpenInterstitial", this.firstPartyRendererProvider);
		renderers.put("RecursiveRendererAppOpenInterstitial", this.recursiveRendererProvider);
		renderers.put("ThirdPartyRendererAppOpenInterstitial", this.thirdPartyRendererProvider);
		this.rendererMapProvider = new ProviderMapSupplier(renderers);
		this.rendererAccessProvider = ScopedProviders.provider(new AccessFactory(this.rendererMapProvider, 1));
		this.delegateRendererProvider = new DelegateRendererFactory(SharedSuppliers.DEFAULT, component.scheduler,
				this.rendererAccessProvider, this.indexedAdProvider, this.gatewayProvider);
		// The widest renderer join; its last argument is the delegate renderer, so the delegate
		// has to be built on the line above.
		this.transitionRendererProvider = new TransitionRendererFactory(component.applicationContext,
				this.collectorTaskProvider, this.indexedAdProvider, this.rendererProvider, this.gatewayProvider,
				component.adIndex, this.rendererAccessProvider, SharedSuppliers.DEFAULT, component.scheduler,
				this.preferencesProvider, this.clockProvider, this.delegateRendererProvider);
		this.endpointProvider = new EndpointFactory(networkModule, this.fetchInterceptorProvider, 0);
		this.queueNotifierProvider = ScopedProviders.provider(
				new NotifierFactory(this.queueProvider, SharedSuppliers.DEFAULT, 3));
		// Two endpoint suppliers with an empty second list, joined by a scoped JoinFactory that is
		// passed to the ad loader.
		List endpoints = new ArrayList<>(2);
		endpoints.add(this.endpointProvider);
		endpoints.add(this.queueNotifierProvider);
		this.endpointSetProvider = new SetSupplier(endpoints, Collections.emptyList());
		this.endpointJoinProvider = ScopedProviders.provider(new JoinFactory(this.endpointSetProvider, 0));
		this.emptyProvider = InstanceSuppliers.ofNullable(null);
		this.telemetryProvider = new TelemetryFactory(component.applicationContext);
		this.extrasProvider = new ExtrasFactory(component.extras);
		// Media reads extras, media config, media cache and the clock; both the graphics and
		// tracker suppliers read it.
		this.mediaProvider = new MediaFactory(component.applicationContext, SharedSuppliers.DEFAULT,
				MediaSuppliers.DEFAULT, component.mediaConfig, this.extrasProvider, component.mediaCache,
				com.facebook.imageutils.b_2.y, component.clock);
		this.graphicsProvider = new GraphicsFactory(SharedSuppliers.DEFAULT, this.telemetryProvider, this.mediaProvider,
				component.clock, component.applicationContext, component.executor);
		this.unitProvider = new UnitFactory(this.adProvider);
		this.trackerProvider = new TrackerFactory(EventSuppliers.REPORTER, SharedSuppliers.DEFAULT, this.unitProvider,
				this.mediaProvider);
		this.networkAdapterProvider = new NetworkAdapterFactory(component.applicationContext, this.contextProvider,
				this.trackerProvider, SharedSuppliers.DEFAULT, component.scheduler, this.settingsProvider,
				this.clockProvider, 0);
		// A single "Network" entry. This map is wrapped in ValueMapSupplier rather than the
		// ProviderMapSupplier used for the other maps in this constructor.
		LinkedHashMap adapters = new LinkedHashMap<>(Capacity.forSize(1));
		adapters.put("Network", this.networkAdapterProvider);
		this.adapterMapProvider = new ValueMapSupplier(adapters);
		this.networkReportProvider = new ReportFactory(networkModule, this.fetchInterceptorProvider);
		this.statusProvider = ScopedProviders.provider(new StatusFactory(this.queueProvider, SharedSuppliers.DEFAULT, 1));
		this.connectivityProvider = ScopedProviders.provider(new ConnectivityFactory(component.applicationContext,
				this.contextProvider, component.executor, component.preferences, component.pingSender,
				component.clock, 0));
		this.deliveryProvider = ScopedProviders.provider(new DeliveryFactory(collector, this.connectivityProvider, 1));
		this.monitorScopeProvider = ScopedProviders.provider(
				new ScopeFactory(this.monitorProvider, SharedSuppliers.DEFAULT, this.uploadProvider, 1));
		this.identifierProvider = new IdentifierFactory(requestModule, this.pairedProvider, SharedSuppliers.DEFAULT);
		this.validationProvider = new ValidationFactory(holder, 0);
		this.viewTrackerWorkerProvider = new WorkerFactory(this.viewTrackerProvider, SharedSuppliers.DEFAULT, 1);
		this.versionProvider = new VersionFactory(component.applicationContext, component.zoneInfo);
		this.versionPreferencesProvider = ScopedProviders.provider(
				new PreferencesFactory(this.versionProvider, SharedSuppliers.DEFAULT, 5));
		// Final contents are adapterParts = [network report, status, delivery, monitor scope, view
		// tracker worker, version preferences], six entries, and adapterPartSets = [identifier,
		// validation], two entries, as allocated.
		List adapterParts = new ArrayList<>(6);
		List adapterPartSets = new ArrayList<>(2);
		adapterParts.add(this.networkReportProvider);
		adapterParts.add(this.statusProvider);
		adapterParts.add(this.deliveryProvider);
		adapterParts.add(this.monitorScopeProvider);
		adapterPartSets.add(this.identifierProvider);
		adapterPartSets.add(this.validationProvider);
		adapterParts.add(this.viewTrackerWorkerProvider);
		adapterParts.add(this.versionPreferencesProvider);
		this.adapterSetProvider = new SetSupplier(adapterParts, adapterPartSets);
		// Network info reads the adapter set. Both the adapter registry and the execution supplier
		// take it, so it is kept as its own field.
		this.networkInfoProvider = new NetworkInfoFactory(this.adapterSetProvider);
		this.adapterRegistryProvider = new AdapterRegistryFactory(this.adapterMapProvider, SharedSuppliers.DEFAULT,
				this.networkInfoProvider);
		// Capability leads to policy and then to transport, which also takes the collector task;
		// transport is an argument of the ad loader.
		this.capabilityProvider = new CapabilityFactory(component.applicationContext, component.scheduler);
		this.policyProvider = new PolicyFactory(EventSuppliers.REPORTER, SharedSuppliers.DEFAULT, this.capabilityProvider);
		this.transportProvider = new TransportFactory(SharedSuppliers.DEFAULT, this.policyProvider,
				this.collectorTaskProvider);
		this.adapterProvider = new AdapterFactory(component.applicationContext, component.scheduler);
		// Reads video, audio and codec settings through static AppComponent accessors. The
		// execution supplier below reads videoSettings again along with the transport and routing
		// settings.
		this.routerProvider = new RouterFactory(AppComponent.videoSettings(component),
				AppComponent.audioSettings(component), AppComponent.codecSettings(component),
				com.facebook.imageutils.b_2.y, this.extrasProvider, SharedSuppliers.DEFAULT, MediaSuppliers.create(), 0);
		this.credentialProvider = new CredentialFactory(EventSuppliers.REPORTER, SharedSuppliers.DEFAULT,
				this.adapterProvider, this.routerProvider);
		this.executionProvider = new ExecutionFactory(this.networkInfoProvider, this.credentialProvider,
				this.collectorTaskProvider, this.contextProvider, AppComponent.transportSettings(component),
				AppComponent.routingSettings(component), this.clockProvider, AppComponent.videoSettings(component),
				SharedSuppliers.DEFAULT);
		// Combines load manager, settings handler, transition renderer, endpoint join, the
		// null-backed empty supplier, graphics, core loader, adapter registry, preferences,
		// transport and execution.
		this.adLoaderProvider = ScopedProviders.provider(new AdLoaderFactory(this.loadManagerProvider,
				this.contextProvider, this.collectorTaskProvider, this.settingsHandlerProvider,
				this.transitionRendererProvider, this.endpointJoinProvider, this.emptyProvider, this.graphicsProvider,
				this.coreLoaderProvider, SharedSuppliers.DEFAULT, this.adapterRegistryProvider,
				this.preferencesProvider, this.transportProvider, this.executionProvider));
		// From here on, suppliers come from requestModule with pairedProvider, from networkModule
		// with the fetch interceptor, from the holder, or from the queue, monitor, query and
		// lifecycle suppliers above. The ad loader is already assigned, so none of them is one of
		// its arguments.
		this.requestScopeProvider = new ScopeFactory(requestModule, this.pairedProvider, SharedSuppliers.DEFAULT);
		this.tokenProvider = new TokenFactory(holder, 0);
		this.beaconProvider = new BeaconFactory(networkModule, this.fetchInterceptorProvider, 0);
		this.exportProvider = new ExportFactory(requestModule, this.pairedProvider, SharedSuppliers.DEFAULT);
		this.holderGestureProvider = new GestureFactory(holder, 3);
		this.qualityProvider = new QualityFactory(context);
		this.callbackProvider = new CallbackFactory(networkModule, this.fetchInterceptorProvider, 0);
		this.queueMonitorProvider = ScopedProviders.provider(
				new MonitorFactory(this.queueProvider, SharedSuppliers.DEFAULT, 1));
		this.updateProvider = new UpdateFactory(requestModule, this.pairedProvider, SharedSuppliers.DEFAULT, 2);
		this.holderValueProvider = new HolderValueFactory(holder, 1);
		this.holderJoinProvider = new JoinFactory(holder, 1);
		this.auditProvider = new AuditFactory(networkModule, this.fetchInterceptorProvider, 0);
		this.queueLifecycleProvider = ScopedProviders.provider(
				new LifecycleFactory(this.queueProvider, SharedSuppliers.DEFAULT, 4));
		this.requestSessionStateProvider = new SessionStateFactory(requestModule, this.pairedProvider,
				SharedSuppliers.DEFAULT);
		this.holderOptOutProvider = new OptOutFactory(holder, 5);
		this.quotaProvider = new QuotaFactory(holder, 1);
		this.secondaryTokenProvider = new TokenFactory(holder, 1);
		this.payloadProvider = new PayloadFactory(holder, 1);
		this.networkDeliveryProvider = ScopedProviders.provider(
				new DeliveryFactory(networkModule, this.fetchInterceptorProvider, 0));
		this.queryClockProvider = ScopedProviders.provider(new ClockFactory(this.queryResolverProvider, 0));
		this.queuePreferencesProvider = ScopedProviders.provider(
				new PreferencesFactory(this.queueProvider, SharedSuppliers.DEFAULT, 3));
		this.monitorIdentifierProvider = ScopedProviders.provider(
				new IdentifierFactory(this.monitorProvider, SharedSuppliers.DEFAULT, this.uploadProvider, 1));
		this.requestHandlerProvider = new HandlerFactory(requestModule, this.pairedProvider, SharedSuppliers.DEFAULT);
		this.urlProvider = new UrlFactory(holder, 0);
		this.formatProvider = new FormatFactory(holder, 2);
		this.lifecycleJobProvider = ScopedProviders.provider(
				new JobFactory(this.lifecycleProvider, SharedSuppliers.DEFAULT, 3));
		this.requestOrchestratorProvider = new OrchestratorFactory(requestModule, this.pairedProvider,
				SharedSuppliers.DEFAULT);
		this.holderAccessProvider = new AccessFactory(holder, 5);
		// The builder collects the request orchestrator and holder access suppliers in add order
		// before build; the scoped opt-out setting reads the built set.
		SetSupplierBuilder orchestrators = SetSupplier.builder(0, 2);
		orchestrators.add(this.requestOrchestratorProvider);
		orchestrators.add(this.holderAccessProvider);
		this.orchestratorSetProvider = orchestrators.build();
		this.orchestratorSettingProvider = ScopedProviders.provider(
				new OptOutSettingFactory(this.orchestratorSetProvider, 1));
		this.geometryProvider = new GeometryFactory(holder, 1);
		this.layoutProvider = new LayoutFactory(holder);
		this.holderStateProvider = new HolderStateFactory(holder, 1);
		this.historyProvider = new HistoryFactory(holder, 2);
		// A one-entry set holding the history supplier, wrapped by a scoped SettingFactory.
		SetSupplierBuilder histories = SetSupplier.builder(0, 1);
		histories.add(this.historyProvider);
		this.historySetProvider = histories.build();
		this.historySettingProvider = ScopedProviders.provider(new SettingFactory(this.historySetProvider, 1));
		this.errorProvider = new ErrorFactory(holder, 1);
		this.holderCacheProvider = new CacheFactory(holder, 5);
	}

	/**
	 * Reads the holder's settings field at call time, without going through any supplier.
	 */
	@Override
	public final Settings getSettings() {
		return this.holder.settings;
	}

	/**
	 * Builds a new RendererSession on each call, passing the parent component and this component
	 * so the session can reach the supplier graph built above.
	 */
	@Override
	public final Session createSession(AdParams params, AdListeners listeners, AdViewHolder adView) {
		return new RendererSession(this.component, this.self, params, listeners, adView);
	}

	/**
	 * Casts whatever the ad loader supplier yields; a value of another type would raise
	 * ClassCastException here.
	 */
	@Override
	public final AdLoader getAdLoader() {
		return (AdLoader) this.adLoaderProvider.get();
	}

	/**
	 * Returns the value from the scoped renderer supplier, cast to Renderer.
	 */
	@Override
	public final Renderer getRenderer() {
		return (Renderer) this.rendererProvider.get();
	}

	/**
	 * Returns the value from the scoped clock supplier built from component.clock.
	 */
	@Override
	public final Clock getClock() {
		return (Clock) this.clockProvider.get();
	}

	/**
	 * Uses the static ContextModule helper with the stored context; contextProvider is not
	 * involved.
	 */
	@Override
	public final SignalsHandle getSignalsHandle() {
		return ContextModule.signalsHandle(this.context);
	}
}
