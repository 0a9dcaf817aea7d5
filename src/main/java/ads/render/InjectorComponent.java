/*
 * Builds a fixed graph of providers once, in the constructor, and hands out objects drawn from
 * that graph. The constructor wires providers from AppComponent, RendererComponent, AdDeps and
 * BindingModule into factories and stores every node in a final field. Selected nodes are grouped
 * into ProviderSet aggregates. Later nodes take earlier fields, so the order of assignments is the
 * order of dependencies. The create and get methods call get() on those fields and cast the
 * results; createClient also reads values directly from AdDeps, BindingModule and Config to
 * assemble a Client.
 */
package ads.render;

import android.content.Context;

import com.google.android.gms.internal.ads.zzfwz;

import common.SetWrapperFactory;
import internal.DeviceInfoFactory;
import settings.Config;
import util.NetworkUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class InjectorComponent extends ComponentBase {

    /**
     * The AppComponent passed in. The constructor reads its configuration providers, and
     * createClient reads scopeRegistryProvider, storageProvider and clientSettingsProvider from
     * it.
     */
    public final AppComponent module;
    /**
     * The RendererComponent passed in. It supplies the listener lists and sets that join every
     * ProviderSet, plus contextProvider, environmentProvider and rendererEventsProvider.
     */
    public final RendererComponent featureModule;
    /**
     * One Registry is created per component and shared by requestProvider, cookieProvider and
     * scopeAdapter, so all three receive the same instance.
     */
    public final Registry requestCache;
    /**
     * createClient reads adParams, adRequest and requestTag as plain fields of this object, and
     * null-checks each read of adParams and adRequest.
     */
    public final AdDeps hostModule;
    public final BindingModule bindingModule;
    public final Config config;
    /**
     * There are two separate NetworkUtil instances. registry goes only to WorkerSetFactory and
     * listRegistry only to WorkerFactory, so those two factories do not receive the same object
     * through these fields.
     */
    public final NetworkUtil registry;
    public final NetworkUtil listRegistry;
    /**
     * Built directly from adDeps and not wrapped in ProviderCache.cached. It is passed into more
     * factories than any other local provider.
     */
    public final Provider adapterProvider;
    public final Provider sessionProvider;
    public final Provider requestProvider;
    public final Provider clockProvider;
    public final Provider timerProvider;
    public final Provider clientProvider;
    public final Provider executorProvider;
    public final Provider sinkProvider;
    public final Provider pipelineProvider;
    public final Provider queueProvider;
    /**
     * Aggregate of requestProvider and three set contributions. Its only consumer is
     * loaderProvider.
     */
    public final Provider multiSet;
    public final Provider loaderProvider;
    public final Provider deviceInfoProvider;
    public final Provider tokenProvider;
    public final Provider networkProvider;
    public final Provider paramsProvider;
    public final Provider factoryProvider;
    public final Provider sinkFactory;
    public final Provider dataProvider;
    public final Provider eventProvider;
    public final Provider lifecycleProvider;
    public final Provider cryptoProvider;
    public final Provider coreProvider;
    public final Provider coreListenerProvider;
    public final Provider cacheProvider;
    public final Provider wrapperProvider;
    public final Provider viewProvider;
    public final Provider layoutProvider;
    public final Provider viewListenerProvider;
    public final Provider deviceListenerProvider;
    public final Provider prefsProvider;
    public final Provider prefsMultiBinding;
    public final Provider prefsListenerProvider;
    public final Provider sessionFactoryProvider;
    public final Provider coreEventProvider;
    public final Provider metricsProvider;
    public final Provider routeProvider;
    public final Provider linkProvider;
    public final Provider routeMultiBinding;
    public final Provider filterProvider;
    public final Provider headerProvider;
    public final Provider sessionHolderProvider;
    public final Provider authProvider;
    public final Provider policyProvider;
    public final Provider throttleProvider;
    public final Provider retryProvider;
    public final Provider handlerProvider;
    public final Provider handlerMultiBinding;
    public final Provider sanitizerProvider;
    public final Provider validatorProvider;
    public final Provider localeProvider;
    public final Provider localeSourceProvider;
    public final Provider resourceLoader;
    public final Provider bundleProvider;
    public final Provider bundleMultiBinding;
    public final Provider stateProvider;
    public final Provider logProvider;
    public final Provider logMultiBinding;
    public final Provider logWriterProvider;
    public final Provider tracerSourceProvider;
    public final Provider tracerFactory;
    public final Provider tracerMultiBinding;
    public final Provider tracerSetProvider;
    public final Provider uiSourceProvider;
    public final Provider uiMultiBinding;
    public final Provider uiProvider;
    public final Provider cookieProvider;
    public final Provider sslProvider;
    public final Provider dnsProvider;
    public final Provider proxyProvider;
    public final Provider proxyMultiBinding;
    public final Provider proxySetProvider;
    public final Provider scopeProvider;
    public final Provider scopeAdapter;
    public final Provider scopeSetProvider;
    public final Provider sessionScopeProvider;
    public final Provider scopeMultiBinding;
    public final Provider providerSetProvider;
    public final Provider emptyMultiBinding;
    public final Provider emptyProvider;
    public final Provider defaultProvider;
    public final Provider defaultAdapter;
    public final Provider defaultMultiBinding;
    public final Provider defaultSetProvider;
    public final Provider recorderProvider;
    public final Provider recorderFactory;
    public final Provider recorderAdapter;
    public final Provider uploaderProvider;
    public final Provider uploaderAdapter;
    public final Provider uploaderMultiBinding;
    public final Provider uploaderSetProvider;
    public final Provider batchProvider;
    public final Provider batchMultiBinding;
    public final Provider batchSetProvider;
    public final Provider retryPolicyProvider;
    public final Provider queueAdapter;
    public final Provider queueMultiBinding;
    public final Provider workerProvider;
    public final Provider workerFactory;
    public final Provider workerSetProvider;
    public final Provider notifierSourceProvider;
    public final Provider notifierMultiBinding;
    public final Provider notifierProvider;
    public final Provider mainProvider;
    public final Provider mainSetProvider;
    public final Provider mainAdapter;
    public final Provider mainFactory;
    public final Provider mainMultiBinding;
    public final Provider mainCatalogProvider;
    public final Provider finalProvider;

    /**
     * Only creates provider objects and calls get() on none of them, so building the component
     * produces no products. Work happens later, when a create or get method pulls a value. Each
     * field is assigned before any later line reads it: a final field referenced before assignment
     * would not compile. Inserting a new node therefore means placing it after every field it
     * takes.
     */
    public InjectorComponent(AppComponent appComponent, RendererComponent rendererComponent, AdDeps adDeps, BindingModule bindingModule, Config config) {
        this.module = appComponent;
        this.featureModule = rendererComponent;
        // Must exist before requestProvider, cookieProvider and scopeAdapter, which each receive
        // this same Registry.
        this.requestCache = new Registry();
        this.hostModule = adDeps;
        this.bindingModule = bindingModule;
        this.config = config;
        this.registry = new NetworkUtil();
        this.listRegistry = new NetworkUtil();
        this.adapterProvider = new AdapterFactory(adDeps);
        this.sessionProvider = ProviderCache.cached(new SessionFactory(rendererComponent.contextProvider, adapterProvider, appComponent.sessionConfigProvider, 1));
        this.requestProvider = ProviderCache.cached(new RequestFactory(requestCache, sessionProvider, 0));
        this.clockProvider = ProviderCache.cached(new ClockFactory(appComponent.clockConfigProvider, 1));
        this.timerProvider = ProviderCache.cached(new TimerFactory(adapterProvider, 0));
        this.clientProvider = ProviderCache.cached(new ClientFactory(appComponent.clientInfoProvider, timerProvider, ExecutorSource.INSTANCE, 1));
        // Created with ProviderUtils.create rather than wrapped in ProviderCache.cached like its
        // neighbours. It depends on clientProvider, so it must follow it.
        this.executorProvider = ProviderUtils.create(appComponent.appContextProvider, clientProvider, 0);
        this.sinkProvider = ProviderCache.cached(new SinkFactory(clientProvider, clockProvider, com.facebook.imageutils.b_2.B, 0));
        this.pipelineProvider = ProviderCache.cached(new PipelineFactory(clockProvider, executorProvider, appComponent.schedulerProvider, sinkProvider, appComponent.networkConfigProvider));
        // SessionFactory is used here with a pipeline, executor and timer. Elsewhere it receives
        // other argument lists (the context trio, or bindingModule with retryProvider), so check
        // which constructor is meant before editing any of the calls.
        this.queueProvider = ProviderCache.cached(new SessionFactory(pipelineProvider, SharedBindings.EXECUTOR, timerProvider, 0));
        int sizeHint = ProviderSet.SIZE_HINT;
        // Each ProviderSet takes two lists: the first for single entries and the second for
        // contributions added as sets. Every ArrayList capacity below equals the number of adds
        // that follow it. Here the first list gets one add (requestProvider) and the second gets
        // three: two featureModule sets plus queueProvider. The list a provider is added to
        // decides its role, not where the provider was built.
        List requestEntries = new ArrayList<>(1);
        List requestEntrySets = new ArrayList<>(3);
        requestEntrySets.add(featureModule.requestListenerSets);
        requestEntrySets.add(featureModule.extraRequestListenerSets);
        requestEntries.add(requestProvider);
        requestEntrySets.add(queueProvider);
        // Must be built before loaderProvider, which is constructed from it on the next line.
        this.multiSet = new ProviderSet(requestEntries, requestEntrySets);
        this.loaderProvider = ProviderCache.cached(new LoaderFactory(multiSet, 1));
        // Wraps the shared DeviceInfoFactory.INSTANCE. It feeds the token, device listener, prefs,
        // locale, ui source, scope set and recorder providers, and createClient reads it directly.
        this.deviceInfoProvider = ProviderCache.cached(DeviceInfoFactory.INSTANCE);
        this.tokenProvider = ProviderCache.cached(new TokenFactory(deviceInfoProvider, module.schedulerProvider, 0));
        this.networkProvider = new NetworkFactory(adDeps);
        this.paramsProvider = new ParamsFactory(adDeps);
        this.factoryProvider = ProviderCache.cached(new UiFactory(module.appContextProvider, 3));
        this.sinkFactory = ProviderCache.cached(SharedBindings.SINK_FACTORY);
        this.dataProvider = ProviderCache.cached(new DataFactory(module.appContextProvider, module.dataSourceProvider, factoryProvider, sinkFactory, SharedBindings.EXECUTOR, module.dataCacheProvider, module.timingProvider, 0));
        // eventProvider needs paramsProvider and dataProvider first, and coreProvider in turn
        // needs eventProvider.
        this.eventProvider = ProviderCache.cached(new EventFactory(module.eventConfigProvider, module.eventOptionsProvider, adapterProvider, paramsProvider, dataProvider, featureModule.rendererConfigProvider));
        this.lifecycleProvider = new LifecycleFactory(bindingModule, 1);
        this.cryptoProvider = new CryptoFactory(bindingModule);
        // Takes fifteen inputs, including eventProvider, lifecycleProvider and cryptoProvider,
        // which are built on the lines above. Six later providers wrap it with
        // SharedBindings.EXECUTOR: coreListener, coreEvent, bundle, log, ssl and recorderFactory.
        this.coreProvider = ProviderCache.cached(new CoreFactory(module.appContextProvider, SharedBindings.EXECUTOR, module.schedulerProvider, module.timingProvider, networkProvider, adapterProvider, featureModule.coreOptionsProvider, eventProvider, lifecycleProvider, cryptoProvider, module.flagsProvider, featureModule.coreSettingsProvider, module.appCoreProvider, featureModule.rendererConfigProvider, featureModule.coreExtrasProvider));
        this.coreListenerProvider = new CacheFactory(coreProvider, SharedBindings.EXECUTOR, 2);
        this.cacheProvider = ProviderCache.cached(new CacheFactory(adapterProvider, module.cacheConfigProvider, 1));
        this.wrapperProvider = new WrapperFactory(cacheProvider, SharedBindings.EXECUTOR, 2);
        this.viewProvider = ProviderCache.cached(new ViewFactory(module.appContextProvider, module.viewConfigProvider, module.scopeRegistryProvider, networkProvider, adapterProvider, module.eventConfigProvider, 0));
        this.layoutProvider = ProviderCache.cached(new LayoutFactory(module.appContextProvider, module.viewConfigProvider, networkProvider, adapterProvider, module.eventConfigProvider, module.storageProvider, featureModule.layoutOptionsProvider, 0));
        this.viewListenerProvider = ProviderCache.cached(new ViewListenerFactory(viewProvider, SharedBindings.EXECUTOR, layoutProvider, 0));
        this.deviceListenerProvider = ProviderCache.cached(new DeviceListenerFactory(deviceInfoProvider, module.schedulerProvider, 0));
        this.prefsProvider = ProviderCache.cached(new CacheFactory(deviceInfoProvider, module.schedulerProvider, 3));
        // Prefs aggregate: one single entry (prefsProvider) and one set
        // (featureModule.prefsListenerSets).
        List prefsEntries = new ArrayList<>(1);
        List prefsEntrySets = new ArrayList<>(1);
        prefsEntrySets.add(featureModule.prefsListenerSets);
        prefsEntries.add(prefsProvider);
        this.prefsMultiBinding = new ProviderSet(prefsEntries, prefsEntrySets);
        this.prefsListenerProvider = ProviderCache.cached(new TokenFactory(prefsMultiBinding, adapterProvider, 1));
        this.sessionFactoryProvider = new ListenerFactory(prefsListenerProvider, SharedBindings.EXECUTOR, 1);
        this.coreEventProvider = new CoreEventFactory(coreProvider, SharedBindings.EXECUTOR, 0);
        this.metricsProvider = ProviderCache.cached(new MetricsFactory(pipelineProvider, SharedBindings.EXECUTOR, timerProvider, 1));
        this.routeProvider = ProviderCache.cached(new RouteFactory(module.appContextProvider, cryptoProvider, adapterProvider, module.clientInfoProvider, TimeSources.DEFAULT, 0));
        this.linkProvider = new LinkFactory(bindingModule, routeProvider, 1);
        // The route aggregate has seven single entries: two featureModule listeners plus the view
        // listener, device listener, session factory, core event and link providers. It has three
        // set contributions: two featureModule sets plus metricsProvider.
        List routeEntries = new ArrayList<>(7);
        List routeEntrySets = new ArrayList<>(3);
        routeEntries.add(featureModule.routeListener);
        routeEntries.add(featureModule.extraRouteListener);
        routeEntrySets.add(featureModule.routeListenerSets);
        routeEntrySets.add(featureModule.extraRouteListenerSets);
        routeEntries.add(viewListenerProvider);
        routeEntries.add(deviceListenerProvider);
        routeEntries.add(sessionFactoryProvider);
        routeEntries.add(coreEventProvider);
        routeEntrySets.add(metricsProvider);
        routeEntries.add(linkProvider);
        this.routeMultiBinding = new ProviderSet(routeEntries, routeEntrySets);
        // filterProvider reads the route aggregate, and sessionHolderProvider below takes
        // filterProvider. The whole route group must therefore be complete before the session
        // holder exists.
        this.filterProvider = ProviderCache.cached(new ClockFactory(routeMultiBinding, 3));
        this.headerProvider = new HeaderFactory(adDeps);
        // sessionHolderProvider is later passed to authProvider, defaultAdapter, recorderAdapter
        // and queueAdapter, and is read directly in createClient.
        this.sessionHolderProvider = ProviderCache.cached(new SessionHolderFactory(filterProvider, adapterProvider, module.timingProvider, SharedBindings.EXECUTOR, headerProvider));
        this.authProvider = new AuthFactory(bindingModule, sessionHolderProvider, 1);
        this.policyProvider = new PolicyFactory(bindingModule, module.appContextProvider, featureModule.environmentProvider);
        this.throttleProvider = new ThrottleFactory(bindingModule);
        // Needs policyProvider and throttleProvider, both built from bindingModule on the lines
        // above. It is consumed by handlerProvider and by createClient.
        this.retryProvider = ProviderCache.cached(new RetryFactory(policyProvider, module.appContextProvider, module.retryConfigProvider, throttleProvider, TimeSources.DEFAULT));
        this.handlerProvider = new SessionFactory(bindingModule, retryProvider, SharedBindings.EXECUTOR);
        // Handler aggregate with five single entries: featureModule.handlerListener, token,
        // coreListener, wrapper and handlerProvider. Its three set contributions are two
        // featureModule sets plus authProvider.
        List handlerEntries = new ArrayList<>(5);
        List handlerEntrySets = new ArrayList<>(3);
        handlerEntries.add(featureModule.handlerListener);
        handlerEntrySets.add(featureModule.handlerListenerSets);
        handlerEntrySets.add(featureModule.extraHandlerListenerSets);
        handlerEntries.add(tokenProvider);
        handlerEntries.add(coreListenerProvider);
        handlerEntries.add(wrapperProvider);
        handlerEntrySets.add(authProvider);
        handlerEntries.add(handlerProvider);
        this.handlerMultiBinding = new ProviderSet(handlerEntries, handlerEntrySets);
        // sanitizerProvider feeds scopeProvider and mainProvider and is passed to both engines.
        // The handler group must therefore come before the scope group.
        this.sanitizerProvider = ProviderCache.cached(new SanitizerFactory(handlerMultiBinding, 1));
        this.validatorProvider = ProviderCache.cached(new ValidatorFactory(viewProvider, SharedBindings.EXECUTOR, layoutProvider, 0));
        this.localeProvider = ProviderUtils.create(deviceInfoProvider, module.schedulerProvider, 1);
        this.localeSourceProvider = ProviderCache.cached(new SourceFactory(module.localeConfigProvider, featureModule.environmentProvider, 0));
        this.resourceLoader = ProviderCache.cached(new ResourceFactory(localeSourceProvider, SharedBindings.EXECUTOR, 2));
        this.bundleProvider = new BundleFactory(coreProvider, SharedBindings.EXECUTOR, 0);
        // Bundle aggregate with five single entries: two featureModule listeners, validator,
        // locale and bundleProvider. Its three set contributions are two featureModule sets plus
        // resourceLoader.
        List bundleEntries = new ArrayList<>(5);
        List bundleEntrySets = new ArrayList<>(3);
        bundleEntries.add(featureModule.bundleListener);
        bundleEntries.add(featureModule.extraBundleListener);
        bundleEntrySets.add(featureModule.bundleListenerSets);
        bundleEntrySets.add(featureModule.extraBundleListenerSets);
        bundleEntries.add(validatorProvider);
        bundleEntries.add(localeProvider);
        bundleEntrySets.add(resourceLoader);
        bundleEntries.add(bundleProvider);
        this.bundleMultiBinding = new ProviderSet(bundleEntries, bundleEntrySets);
        // stateProvider is the first argument of both engines and an input of mainProvider.
        this.stateProvider = ProviderCache.cached(new StateFactory(bundleMultiBinding, 1));
        this.logProvider = new LogFactory(coreProvider, SharedBindings.EXECUTOR, 0);
        // The log aggregate follows the one-entry, one-set pattern: logProvider plus
        // featureModule.logListenerSets.
        List logEntries = new ArrayList<>(1);
        List logEntrySets = new ArrayList<>(1);
        logEntrySets.add(featureModule.logListenerSets);
        logEntries.add(logProvider);
        this.logMultiBinding = new ProviderSet(logEntries, logEntrySets);
        this.logWriterProvider = ProviderCache.cached(new LogWriterFactory(logMultiBinding, 1));
        this.tracerSourceProvider = ProviderCache.cached(new ResourceFactory(adapterProvider, module.eventOptionsProvider, 3));
        this.tracerFactory = new TracerFactory(tracerSourceProvider, SharedBindings.EXECUTOR, 0);
        // Same one-and-one shape for tracers: tracerFactory plus featureModule.tracerListenerSets.
        List tracerEntries = new ArrayList<>(1);
        List tracerEntrySets = new ArrayList<>(1);
        tracerEntrySets.add(featureModule.tracerListenerSets);
        tracerEntries.add(tracerFactory);
        this.tracerMultiBinding = new ProviderSet(tracerEntries, tracerEntrySets);
        this.tracerSetProvider = ProviderCache.cached(new TracerSetFactory(tracerMultiBinding, 2));
        this.uiSourceProvider = ProviderCache.cached(new SourceFactory(deviceInfoProvider, module.schedulerProvider, 1));
        // Same one-and-one shape: uiSourceProvider plus featureModule.uiListenerSets. The result
        // feeds uiProvider.
        List uiEntries = new ArrayList<>(1);
        List uiEntrySets = new ArrayList<>(1);
        uiEntrySets.add(featureModule.uiListenerSets);
        uiEntries.add(uiSourceProvider);
        this.uiMultiBinding = new ProviderSet(uiEntries, uiEntrySets);
        this.uiProvider = ProviderCache.cached(new UiFactory(uiMultiBinding, 2));
        this.cookieProvider = ProviderCache.cached(new CookieFactory(requestCache, sessionProvider, 1));
        this.sslProvider = new SslFactory(coreProvider, SharedBindings.EXECUTOR, 0);
        this.dnsProvider = new ListenerFactory(bindingModule, routeProvider);
        this.proxyProvider = new ProxyFactory(bindingModule, featureModule.contextProvider, module.clientInfoProvider, adapterProvider, featureModule.environmentProvider);
        // The proxy aggregate has eight single entries: four featureModule listeners plus cookie,
        // ssl, dns and proxy providers. Its four set contributions all come from featureModule.
        List proxyEntries = new ArrayList<>(8);
        List proxyEntrySets = new ArrayList<>(4);
        proxyEntries.add(featureModule.proxyListener);
        proxyEntrySets.add(featureModule.proxyListenerSets);
        proxyEntries.add(featureModule.backupProxyListener);
        proxyEntries.add(featureModule.fallbackProxyListener);
        proxyEntrySets.add(featureModule.backupProxyListenerSets);
        proxyEntrySets.add(featureModule.fallbackProxyListenerSets);
        proxyEntrySets.add(featureModule.defaultProxyListenerSets);
        proxyEntries.add(featureModule.defaultProxyListener);
        proxyEntries.add(cookieProvider);
        proxyEntries.add(sslProvider);
        proxyEntries.add(dnsProvider);
        proxyEntries.add(proxyProvider);
        this.proxyMultiBinding = new ProviderSet(proxyEntries, proxyEntrySets);
        this.proxySetProvider = ProviderCache.cached(new ProxySetFactory(proxyMultiBinding, 0));
        // Built from sanitizerProvider. scopeAdapter wraps it together with the shared
        // requestCache.
        this.scopeProvider = ProviderCache.cached(new ScopeFactory(sanitizerProvider, 0));
        this.scopeAdapter = new ScopeAdapterFactory(requestCache, scopeProvider, 1);
        this.scopeSetProvider = ProviderCache.cached(new TracerFactory(deviceInfoProvider, module.schedulerProvider, 1));
        this.sessionScopeProvider = new SessionScopeFactory(bindingModule, routeProvider, 0);
        // Scope aggregate with three local single entries and one featureModule set.
        // providerSetProvider reads it and is passed to both engines, mainProvider and
        // finalProvider.
        List scopeEntries = new ArrayList<>(3);
        List scopeEntrySets = new ArrayList<>(1);
        scopeEntrySets.add(featureModule.scopeListenerSets);
        scopeEntries.add(scopeAdapter);
        scopeEntries.add(scopeSetProvider);
        scopeEntries.add(sessionScopeProvider);
        this.scopeMultiBinding = new ProviderSet(scopeEntries, scopeEntrySets);
        this.providerSetProvider = ProviderCache.cached(new ProviderSetFactory(scopeMultiBinding, 0));
        // Collections.emptyList() gives an immutable empty list. This aggregate's contents come
        // solely from featureModule.emptySetListenerSets.
        List emptyEntries = Collections.emptyList();
        List emptyEntrySets = new ArrayList<>(1);
        emptyEntrySets.add(featureModule.emptySetListenerSets);
        this.emptyMultiBinding = new ProviderSet(emptyEntries, emptyEntrySets);
        this.emptyProvider = ProviderCache.cached(new EmptySetFactory(emptyMultiBinding));
        this.defaultProvider = ProviderCache.cached(new DefaultFactory(viewProvider, SharedBindings.EXECUTOR, layoutProvider, 0));
        this.defaultAdapter = new DefaultAdapterFactory(bindingModule, sessionHolderProvider, 2);
        // One entry (defaultProvider) and one set contribution (defaultAdapter, which is built
        // from sessionHolderProvider).
        List defaultEntries = new ArrayList<>(1);
        List defaultEntrySets = new ArrayList<>(1);
        defaultEntries.add(defaultProvider);
        defaultEntrySets.add(defaultAdapter);
        this.defaultMultiBinding = new ProviderSet(defaultEntries, defaultEntrySets);
        this.defaultSetProvider = ProviderCache.cached(new SetWrapperFactory(defaultMultiBinding, 2));
        this.recorderProvider = ProviderCache.cached(new RecorderFactory(deviceInfoProvider, module.schedulerProvider, 1));
        this.recorderFactory = new ResourceFactory(coreProvider, SharedBindings.EXECUTOR, 1);
        this.recorderAdapter = new CookieFactory(bindingModule, sessionHolderProvider, 2);
        this.uploaderProvider = ProviderCache.cached(new LogFactory(module.appContextProvider, featureModule.rendererConfigProvider, 7));
        this.uploaderAdapter = new UploaderAdapterFactory(bindingModule, uploaderProvider, 1);
        // Uploader aggregate with three single entries: recorderProvider, recorderFactory and
        // uploaderAdapter. Its two set contributions are featureModule.uploaderListenerSets and
        // recorderAdapter.
        List uploaderEntries = new ArrayList<>(3);
        List uploaderEntrySets = new ArrayList<>(2);
        uploaderEntrySets.add(featureModule.uploaderListenerSets);
        uploaderEntries.add(recorderProvider);
        uploaderEntries.add(recorderFactory);
        uploaderEntrySets.add(recorderAdapter);
        uploaderEntries.add(uploaderAdapter);
        this.uploaderMultiBinding = new ProviderSet(uploaderEntries, uploaderEntrySets);
        // Not wrapped in ProviderCache.cached. Its only consumer is batchSetProvider.
        this.uploaderSetProvider = new UploaderSetFactory(uploaderMultiBinding);
        this.batchProvider = ProviderCache.cached(new BatchFactory(viewProvider, SharedBindings.EXECUTOR, layoutProvider, 1));
        List batchEntries = new ArrayList<>(1);
        // The batch aggregate has no set contributions at all; batchProvider is its sole entry.
        List batchEntrySets = Collections.emptyList();
        batchEntries.add(batchProvider);
        this.batchMultiBinding = new ProviderSet(batchEntries, batchEntrySets);
        this.batchSetProvider = ProviderCache.cached(new BatchSetFactory(uploaderSetProvider, batchMultiBinding, SharedBindings.EXECUTOR, module.timingProvider));
        this.retryPolicyProvider = ProviderCache.cached(new RetryPolicyFactory(pipelineProvider, SharedBindings.EXECUTOR, timerProvider, 0));
        this.queueAdapter = new TracerFactory(bindingModule, sessionHolderProvider);
        // The reverse of the batch case: no single entries, and three set contributions
        // (featureModule.queueListenerSets, retryPolicyProvider and queueAdapter). workerProvider
        // is built from it.
        List queueEntries = Collections.emptyList();
        List queueEntrySets = new ArrayList<>(3);
        queueEntrySets.add(featureModule.queueListenerSets);
        queueEntrySets.add(retryPolicyProvider);
        queueEntrySets.add(queueAdapter);
        this.queueMultiBinding = new ProviderSet(queueEntries, queueEntrySets);
        this.workerProvider = ProviderCache.cached(new ClientFactory(featureModule.contextProvider, queueMultiBinding, adapterProvider, 2));
        // workerFactory must precede workerSetProvider, which takes it along with the separate
        // registry instance.
        this.workerFactory = ProviderCache.cached(new WorkerFactory(listRegistry, featureModule.contextProvider, module.clientInfoProvider, adapterProvider, module.workerConfigProvider));
        this.workerSetProvider = ProviderCache.cached(new WorkerSetFactory(registry, featureModule.contextProvider, workerFactory, 0));
        // Notifier aggregate: one entry plus featureModule.notifierListenerSets. notifierProvider
        // reads it and is an input to mainProvider.
        this.notifierSourceProvider = new NotifierSourceFactory(bindingModule, module.schedulerProvider, 1);
        List notifierEntries = new ArrayList<>(1);
        List notifierEntrySets = new ArrayList<>(1);
        notifierEntrySets.add(featureModule.notifierListenerSets);
        notifierEntries.add(notifierSourceProvider);
        this.notifierMultiBinding = new ProviderSet(notifierEntries, notifierEntrySets);
        this.notifierProvider = ProviderCache.cached(new ProviderSetFactory(notifierMultiBinding, 1));
        // Takes nineteen inputs: state, sanitizer, providerSet, worker, pipeline, workerSet,
        // workerFactory, notifier, ui, data and sink providers, plus eight from the two modules.
        // It can only be built once all of those exist, which is why it sits near the end.
        // getMainController returns its value.
        this.mainProvider = ProviderCache.cached(new MainFactory(stateProvider, sanitizerProvider, featureModule.mainOptionsProvider, providerSetProvider, featureModule.rendererEventsProvider, module.schedulerProvider, workerProvider, pipelineProvider, workerSetProvider, workerFactory, module.flagsProvider, notifierProvider, module.eventConfigProvider, module.eventOptionsProvider, module.scopeRegistryProvider, module.storageProvider, uiProvider, dataProvider, sinkFactory));
        // mainAdapter wraps mainSetProvider, which wraps loaderProvider. The loader chain
        // therefore reaches the main catalog as a set contribution.
        this.mainSetProvider = ProviderCache.cached(new SetWrapperFactory(loaderProvider, 3));
        this.mainAdapter = new TracerSetFactory(mainSetProvider, 3);
        this.mainFactory = new MainSourceFactory(bindingModule, uploaderProvider, 1);
        List mainEntries = new ArrayList<>(1);
        List mainEntrySets = new ArrayList<>(1);
        mainEntrySets.add(mainAdapter);
        mainEntries.add(mainFactory);
        this.mainMultiBinding = new ProviderSet(mainEntries, mainEntrySets);
        this.mainCatalogProvider = ProviderCache.cached(new CatalogFactory(mainMultiBinding, 2));
        // Built last because it needs mainCatalogProvider. getCompletionHandler returns its value.
        this.finalProvider = ProviderCache.cached(new LogFactory(providerSetProvider, mainCatalogProvider, 1));
    }

    /**
     * Passes ten values, each from a get() call and cast to its parameter type. Nine come from
     * this component's fields and one from featureModule.rendererEventsProvider. A provider
     * yielding another type makes the cast throw ClassCastException here.
     */
    @Override
    public final Engine createEngine() {
        return new Engine((StateEvents) this.stateProvider.get(), (UiEvents) this.uiProvider.get(), (FilterEvents) this.filterProvider.get(), (SanitizerEvents) this.sanitizerProvider.get(), (ProxyEvents) this.proxySetProvider.get(), (RendererEvents) this.featureModule.rendererEventsProvider.get(),
                (ProviderEvents) this.providerSetProvider.get(), (EmptySetEvents) this.emptyProvider.get(), (DefaultEvents) this.defaultSetProvider.get(), (BatchEvents) this.batchSetProvider.get());
    }

    /**
     * Uses exactly the same ten providers, in the same order, as createEngine; only the
     * constructed class differs. Keep the two argument lists in step when editing either one.
     */
    @Override
    public final AlternateEngine createEngineB() {
        return new AlternateEngine((StateEvents) this.stateProvider.get(), (UiEvents) this.uiProvider.get(), (FilterEvents) this.filterProvider.get(), (SanitizerEvents) this.sanitizerProvider.get(), (ProxyEvents) this.proxySetProvider.get(), (RendererEvents) this.featureModule.rendererEventsProvider.get(),
                (ProviderEvents) this.providerSetProvider.get(), (EmptySetEvents) this.emptyProvider.get(), (DefaultEvents) this.defaultSetProvider.get(), (BatchEvents) this.batchSetProvider.get());
    }

    /**
     * Assembles a nine-argument Client. The first argument is an AdContext built from AdDeps
     * values, providers, an AdRequestBundle and a ListenerHub. Then come the context,
     * BindingModule's web view, Config.mode, a ScopeBinding, the csMaker, a BuiltinSet of root
     * listeners, the batch events and the client flags.
     */
    @Override
    public final Client createClient() {
        AdParams adParams = this.hostModule.adParams;
        // requireNonNull throws NullPointerException with this message if adParams is null, so a
        // missing value stops construction here rather than inside AdContext.
        Objects.requireNonNull(adParams, "Cannot return null from a non-@Nullable @Provides method");
        AdRequest adRequest = this.hostModule.adRequest;
        Objects.requireNonNull(adRequest, "Cannot return null from a non-@Nullable @Provides method");
        LoaderEvents loaderSet = (LoaderEvents) this.loaderProvider.get();
        ProxyEvents sessionFactory = (ProxyEvents) this.proxySetProvider.get();
        AdProvider adProvider = this.featureModule.core.adProvider;
        // adRequest is read from hostModule a second time for the bundle, and that read is
        // null-checked separately from the first.
        AdRequest adRequest2 = this.hostModule.adRequest;
        Objects.requireNonNull(adRequest2, "Cannot return null from a non-@Nullable @Provides method");
        String requestTag = this.hostModule.requestTag;
        BundleInfo bundleInfo = (BundleInfo) this.featureModule.bundleInfoProvider.get();
        RequestMetadata requestMetadata = this.hostModule.requestMetadata();
        String requestString = (String) this.featureModule.requestStringProvider.get();
        AdRequestBundle adRequestBundle = new AdRequestBundle(adRequest2, requestTag, bundleInfo, requestMetadata, requestString);
        DeviceInfo deviceProvider = (DeviceInfo) this.deviceInfoProvider.get();
        int listMarker = zzfwz.A;
        // The resulting list holds every listener in featureModule.core.listeners, in the order
        // addAll supplies them, followed by exactly one TrackedListener. That listener pairs the
        // current tracker with TrackerExecutors.INSTANCE. The list is then wrapped in a
        // ListenerHub.
        ListBuilder depsBuilder = new ListBuilder(2);
        depsBuilder.addAll(this.featureModule.core.listeners);
        Tracker tracker = (Tracker) this.featureModule.trackerProvider.get();
        TrackerExecutor trackerExecutor = TrackerExecutors.INSTANCE;
        Objects.requireNonNull(trackerExecutor, "Cannot return null from a non-@Nullable @Provides method");
        depsBuilder.add(new TrackedListener(tracker, trackerExecutor));
        zzfwz deps = depsBuilder.build();
        ListenerHub provider = new ListenerHub(deps);
        LogWriterEvents appProvider = (LogWriterEvents) this.logWriterProvider.get();
        // The nine constructor arguments are in the order the values were gathered above: params,
        // request, loader, proxy events, ad provider, bundle, device info, hub and log writer.
        AdContext adContext = new AdContext(adParams, adRequest, loaderSet, sessionFactory, adProvider, adRequestBundle, deviceProvider, provider, appProvider);
        Context objectProvider = (Context) this.featureModule.contextProvider.get();
        AdWebView adWebView = this.bindingModule.webView;
        int mode = this.config.mode;
        ScopeRegistry scopeFactory = (ScopeRegistry) this.module.scopeRegistryProvider.get();
        // adParams is read and checked again for the ScopeBinding, independently of the first
        // read.
        AdParams adParams2 = this.hostModule.adParams;
        Objects.requireNonNull(adParams2, "Cannot return null from a non-@Nullable @Provides method");
        Storage storage = (Storage) this.module.storageProvider.get();
        ScopeBinding scopeBinding = new ScopeBinding(scopeFactory, adParams2, storage);
        CsMaker csMaker = this.bindingModule.csMaker;
        // Root list: every listener that bindingModule.listenerSet returns for the current session
        // holder, then the wrapped retry handler, then the wrapped uploader. It always ends with
        // those two.
        ListBuilder rootsBuilder = new ListBuilder(3);
        SessionHolder sessionHolder = (SessionHolder) this.sessionHolderProvider.get();
        // The set is requested for the SessionHolder just obtained. If it is null,
        // NullPointerException is thrown before any root is added.
        Set listenerSet = this.bindingModule.listenerSet(sessionHolder);
        Objects.requireNonNull(listenerSet, "Cannot return null from a non-@Nullable @Provides method");
        rootsBuilder.addAll(listenerSet);
        rootsBuilder.add(BindingModule.wrapRetryHandler((RetryHandler) this.retryProvider.get()));
        rootsBuilder.add(BindingModule.wrapUploader((Uploader) this.uploaderProvider.get()));
        zzfwz roots = rootsBuilder.build();
        BuiltinSet builtins = new BuiltinSet(roots);
        BatchEvents factory = (BatchEvents) this.batchSetProvider.get();
        // The ClientSettings value is dereferenced straight away, and only its flags field reaches
        // the Client.
        ClientFlags flags = ((ClientSettings) this.module.clientSettingsProvider.get()).flags;
        return new Client(adContext, objectProvider, adWebView, mode, scopeBinding, csMaker, builtins, factory, flags);
    }

    /**
     * Exposes on its own the same filterProvider value that both engines receive as their third
     * argument.
     */
    @Override
    public final FilterEvents getFilterEvents() {
        return (FilterEvents) this.filterProvider.get();
    }

    /**
     * Returns the loaderProvider value that createClient also places into AdContext.
     */
    @Override
    public final LoaderEvents getLoaderEvents() {
        return (LoaderEvents) this.loaderProvider.get();
    }

    /**
     * Returns finalProvider's value. That provider sits at the end of the dependency chain (scope
     * aggregate and main catalog), so calling this pulls every provider it depends on.
     */
    @Override
    public final CompletionHandler getCompletionHandler() {
        return (CompletionHandler) this.finalProvider.get();
    }

    /**
     * Returns mainProvider's value. The call pulls each of its nineteen inputs through their
     * providers.
     */
    @Override
    public final MainController getMainController() {
        return (MainController) this.mainProvider.get();
    }
}
