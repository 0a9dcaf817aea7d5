/*
 * Builds the dependency graph behind ad loading and rendering in one long constructor, then
 * exposes two roots of that graph and creates new per-request and per-loader components. Each
 * provider is constructed from AppComponent providers, from the module objects passed to the
 * constructor, or from providers made earlier in the same constructor. Each one is kept in a
 * public field, so later steps and any holder of this AppModule can reach it. The key rule is
 * order: a field read before it is assigned is still null and would be passed on as a dependency.
 * getAdLoader and getListenerSet only call get() on providers completed in the constructor.
 */
package ads.render;

import com.google.android.gms.internal.ads.zzfio;
import collections.MapSizes;
import core.FileReader;
import data.Collector;
import events.EventModule;
import flags.FlagProviders;
import holder.RequestInfoFactory;
import holder.RequestStateFactory;
import holder.RequestValueFactory;
import settings.SettingFactory;
import signal.SignalSource;
import tasks.RendererTaskProvider;
import ui.SeekbarChangeListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

// Wires the providers of the ad request graph and hands out its subcomponents.
public final class AppModule extends AdComponent {
    /**
     * Field initializers run before the constructor body, so this self-reference already exists
     * when the body starts. It is the reference passed to every request and loader component made
     * at 877 and 882.
     */
    public final AppModule appModule = this;
    /**
     * The constructor stores four of its arguments here for use after construction. The other
     * module arguments are only passed into factories inside the constructor.
     */
    public final AppComponent appComponent;
    public final RequestHolder requestHolder;
    public final AppContext appContext;
    public final ClientModule clientModule;
    /**
     * The fields from here through loadProvider are not final, while those from adLoadFactory down
     * are final. Both groups are assigned once in the constructor, but only the non-final ones
     * could be replaced after construction.
     */
    public Provider signalProvider;
    public Provider fileReaderProvider;
    public Provider contextFactory;
    public Provider executorProvider;
    public Provider taskRunnerProvider;
    public Provider queryInfoFactory;
    public Provider queueProvider;
    public Provider listenerProvider;
    public Provider appContextFactory;
    public Provider requestActionProvider;
    public Provider webConfigProvider;
    public Provider mediaProvider;
    public Provider gestureProvider;
    public Provider uploadProvider;
    public Provider handlerProvider;
    public Provider requestConfigProvider;
    public Provider eventDispatcherFactory;
    public Provider requestValueFactory;
    public Provider viewTrackerProvider;
    public Provider infoFactory;
    public Provider signalsTaskProvider;
    public Provider rendererTaskProvider;
    public Provider taskProviderMap;
    public Provider taskQueueFactory;
    public Provider resultProvider;
    public Provider bannerSetFactory;
    public Provider validatorProvider;
    public Provider networkElementSet;
    public Provider networkSignalProvider;
    public Provider timeoutProvider;
    public Provider taskSchedulerFactory;
    public Provider networkProvider;
    public Provider deviceFactory;
    public Provider deviceInfoFactory;
    public Provider deviceSettingsFactory;
    public Provider deviceSignalsFactory;
    public Provider keyProvider;
    public Provider deviceSignalSet;
    public Provider adapterSetFactory;
    public Provider workProvider;
    public Provider adGroupProvider;
    public Provider versionFactory;
    public Provider extraProvider;
    public Provider notifierProvider;
    public Provider historyFactory;
    public Provider notifierFactory;
    public Provider configFactory;
    public Provider bannerModelFactory;
    public Provider flagSet;
    public Provider jobFactory;
    public Provider formatProvider;
    public Provider infoProvider;
    public Provider registryFactory;
    public Provider queryFactory;
    public Provider reportFactory;
    public Provider jsonFactory;
    public Provider webFactory;
    public Provider policyFactory;
    public Provider responseFactory;
    public Provider bindingFactory;
    public Provider pageFactory;
    public Provider actionFactory;
    public Provider extraFactory;
    public Provider exchangeFactory;
    public Provider queryBindingFactory;
    public Provider sessionFactory;
    public Provider executorExtraFactory;
    public Provider layoutProvider;
    public Provider mediaFactory;
    public Provider javascriptFactory;
    public Provider contextJsonFactory;
    public Provider preferenceFactory;
    public Provider sizeFactory;
    public Provider cacheFactory;
    public Provider testFactory;
    public Provider loggerJsonFactory;
    public Provider historyProvider;
    public Provider adMonitorFactory;
    public Provider contextResponseFactory;
    public Provider webModuleFactory;
    public Provider permissionFactory;
    public Provider executorResultFactory;
    public Provider asyncFactory;
    public Provider inspectorNotifierFactory;
    public Provider engagementFactory;
    public Provider appJsonFactory;
    public Provider contextJobFactory;
    public Provider audioBufferFactory;
    public Provider contextGestureFactory;
    public Provider contextReportFactory;
    public Provider shareFactory;
    public Provider usageFactory;
    public Provider featureFactory;
    public Provider listenerSet;
    public Provider gateProvider;
    public Provider listenerSetFactory;
    public Provider reportProvider;
    public Provider eventProvider;
    public Provider eventSet;
    public Provider loadProvider;
    public final Provider adLoadFactory;
    public final Provider qualityFactory;
    public final Provider linkProvider;
    public final Provider linkInfoProvider;
    public final Provider eventListenerSet;
    public final Provider adListenerSetProvider;
    public final Provider loaderFactory;
    public final Provider measurementNpaFactory;
    public final Provider inspectorServerDataFactory;
    public final Provider inspectorHandlerMap;
    public final Provider cookieFactory;
    public final Provider renderInBrowserFactory;
    public final Provider contentUrlOptedOutProvider;
    public final Provider contentVerticalOptedOutFactory;
    public final Provider measurementConsentFactory;
    public final Provider inspectorGestureFactory;
    public final Provider testModeFactory;
    public final Provider privacyConsentProvider;
    public final Provider topicsApiFactory;
    public final Provider settingHandlerMap;
    public final Provider gmsgFactory;
    public final Provider requestClientFactory;
    public final Provider pingProvider;
    public final Provider hostProvider;
    public final Provider stateFactory;
    public final Provider signalSourceProvider;
    public final Provider gatewayProvider;
    public final Provider appModuleFactory;
    public final Provider wrapperFactory;
    public final Provider monitorFactory;
    public final Provider rtbRendererFactory;
    public final Provider sessionProvider;
    public final Provider viewDataFactory;
    public final Provider rendererSelectorProvider;
    public final Provider contextFormatProvider;
    public final Provider queueItemFactory;
    public final Provider delayedRendererFactory;
    public final Provider firstPartyRendererFactory;
    public final Provider jobDispatcherFactory;
    public final Provider userFactory;
    public final Provider paramsFactory;
    public final Provider requestWrapperFactory;
    public final Provider clientEventFactory;
    public final Provider viewHelperProvider;
    public final Provider recursiveRendererFactory;
    public final Provider bannerBufferFactory;
    public final Provider thirdPartyRendererFactory;
    public final Provider rendererSwitcherFactory;
    public final Provider paramsValueFactory;
    public final Provider customRendererFactory;
    public final Provider rendererMap;
    public final Provider rendererMapProvider;
    public final Provider dispatcherFactory;
    public final Provider transportFactory;
    public final Provider effectFactory;
    public final Provider queueNotifierProvider;
    public final Provider effectSet;
    public final Provider joinProvider;
    public final Provider emptyFactory;
    public final Provider trackerFactory;
    public final Provider extensionFactory;
    public final Provider mediaExtensionFactory;
    public final Provider gatewayWorkerFactory;
    public final Provider zoneUpdateFactory;
    public final Provider taskUnitFactory;
    public final Provider networkAdapterFactory;
    public final Provider adapterMap;
    public final Provider networkResponseFactory;
    public final Provider senderProvider;
    public final Provider channelProvider;
    public final Provider dataProvider;
    public final Provider sizeProvider;
    public final Provider idFactory;
    public final Provider valueFactory;
    public final Provider viewSignalFactory;
    public final Provider videoFactory;
    public final Provider videoPingProvider;
    public final Provider displayProvider;
    public final Provider networkEffectSet;
    public final Provider networkInfoFactory;
    public final Provider adapterResolverFactory;
    public final Provider contentFactory;
    public final Provider processorFactory;
    public final Provider transformerFactory;
    public final Provider analyticsFactory;
    public final Provider resourceFactory;
    public final Provider keywordFactory;
    public final Provider executionFactory;
    public final Provider adLoaderProvider;
    public final Provider eventSizeFactory;
    public final Provider tokenFactory;
    public final Provider bidFactory;
    public final Provider exchangeFormatFactory;
    public final Provider requestEventFactory;
    public final Provider queryGroupFactory;
    public final Provider adFormatFactory;
    public final Provider queueLinkProvider;
    public final Provider sessionStateFactory;
    public final Provider requestSettingFactory;
    public final Provider callbackFactory;
    public final Provider queueMediaProvider;
    public final Provider unitFactory;
    public final Provider requestStateFactory;
    public final Provider requestJoinFactory;
    public final Provider quotaFactory;
    public final Provider requestTokenFactory;
    public final Provider placementFactory;
    public final Provider networkDataProvider;
    public final Provider reportGateProvider;
    public final Provider queuePingProvider;
    public final Provider mediaIdProvider;
    public final Provider linkJsonProvider;
    public final Provider noticeFactory;
    public final Provider timeoutFactory;
    public final Provider requestActionFactory;
    public final Provider actionSet;
    public final Provider actionCacheProvider;
    public final Provider gestureEventFactory;
    public final Provider requestYieldFactory;
    public final Provider requestInfoFactory;
    public final Provider clientDataFactory;
    public final Provider eventHandlerFactory;
    public final Provider updateFactory;
    public final Provider filterFactory;
    public final Provider requestExtrasFactory;
    public final Provider requestDisplayFactory;
    public final Provider viewQueueFactory;
    public final Provider clientFormatFactory;
    public final Provider requestHelperFactory;
    public final Provider helperSet;
    public final Provider helperActionProvider;
    public final Provider endpointFactory;
    public final Provider requestGestureFactory;

    /**
     * Arguments are either module objects or plain instances such as fileReader, collector,
     * queryInfo and webModule. Plain instances are either wrapped with InstanceFactory.create or
     * passed directly to a factory constructor.
     */
    public AppModule(AppComponent appComponent, ConfigModule configModule, ClientModule clientModule, NetworkModule networkModule,
            FileReader fileReader, Collector collector, EventModule eventModule, RequestHolder requestHolder, AppContext appContext,
            ServerModule serverModule, ParamsModule paramsModule, ViewModule viewModule, AdParams adParams, QueryInfo queryInfo,
            WebModule webModule) {
        // These four assignments come first because later steps read appModule and these fields
        // again, for example appComponent at 699, 719 and 755.
        this.appComponent = appComponent;
        this.requestHolder = requestHolder;
        this.appContext = appContext;
        this.clientModule = clientModule;
        // A new local is taken for each use of an AppComponent field (context, context1, context2
        // and so on). Each is a read of the same field, so they all hold the same Provider object.
        Provider context = appComponent.context;
        Provider versionInfo = appComponent.versionInfo;
        // The chained assignment stores the wrapped provider in signalProvider and in the local
        // signal. FileReaderFactory on the next line and QueryFactory at 404 therefore receive the
        // same wrapper object.
        Provider signal = this.signalProvider = DoubleCheck.provider(new SignalFactory(context, versionInfo, 3));
        // Two FileReaders are involved: the fileReader instance passed to the constructor, used
        // here, and the static FileReader.READER, used at 284. fileReaderProvider is later the
        // first entry of eventListenerSet.
        fileReaderProvider = new FileReaderFactory(fileReader, signal, 1);
        Provider context1 = appComponent.context;
        this.contextFactory = new ContextFactory(context1);
        // The same wrapped executor provider is stored in executorProvider and reused by
        // TaskRunnerFactory, GestureFactory, executorResultFactory and adLoadFactory.
        Provider executorTask = DoubleCheck.provider(ExecutorFactory.INSTANCE);
        this.executorProvider = executorTask;
        Provider context2 = appComponent.context;
        Provider contextFactory = this.contextFactory;
        Provider backgroundExecutor = appComponent.backgroundExecutor;
        ReaderProvider reader = FileReader.READER;
        // taskRunnerProvider needs contextFactory from 278 and executorTask from 279, so those two
        // steps must stay above it. It is read again for the queue, the task queue and the
        // renderer selector.
        this.taskRunnerProvider = DoubleCheck.provider(new TaskRunnerFactory(context2, contextFactory, backgroundExecutor, reader, executorTask));
        // The assignment expression stores the InstanceFactory in queryInfoFactory, and the cast
        // gives QueueFactory the concrete Factory type. The same field is read again at 423 for
        // queryBindingFactory.
        Factory queryInfoInstance = (Factory) (this.queryInfoFactory = InstanceFactory.create(queryInfo));
        Provider taskRunner = this.taskRunnerProvider;
        // MapSizes.capacity(2) is computed once and used to size both two-entry maps: the task map
        // at 317 and the inspector handler map at 578.
        int mapCapacity = MapSizes.capacity(2);
        Provider queue = this.queueProvider = DoubleCheck.provider(new QueueFactory(taskRunner, queryInfoInstance, 2));
        // The executor constant read here is passed to most factories below. It is separate from
        // appComponent.backgroundExecutor, which is read on its own where a factory needs it.
        ExecutorProvider executor = AdExecutors.BACKGROUND;
        listenerProvider = DoubleCheck.provider(new ListenerFactory(queue, executor, 1));
        // appContextSource wraps the appContext argument. The same object is later read through
        // appContextFactory (appContextFactory1 to appContextFactory9) by many factories.
        AppContextFactory appContextSource = new AppContextFactory(appContext);
        this.appContextFactory = appContextSource;
        Provider requestAction = DoubleCheck.provider(new RequestActionFactory(appContextSource, 4));
        this.requestActionProvider = requestAction;
        Provider sdkConfig = appComponent.sdkConfig;
        Provider versionInfo1 = appComponent.versionInfo;
        // The default flag provider is used directly by WebConfigFactory, AdMonitorFactory,
        // AsyncFactory, EngagementFactory and LoaderFactory. It is also the only member of flagSet
        // at 386.
        FlagProvider flag = FlagProviders.DEFAULT;
        // WebConfigFactory depends on requestAction from 294. Its wrapped result feeds
        // MediaFactory here, ValidatorFactory at 338, QueryFactory at 404 and LoaderFactory at
        // 573.
        Provider webConfig = this.webConfigProvider = DoubleCheck.provider(new WebConfigFactory(sdkConfig, versionInfo1, appContextSource, requestAction, flag, 1));
        Provider sdkConfig1 = appComponent.sdkConfig;
        this.mediaProvider = DoubleCheck.provider(new MediaFactory(webConfig, sdkConfig1, 2));
        Provider gesture = this.gestureProvider = DoubleCheck.provider(new GestureFactory(executorTask, 3));
        Provider timeSource = appComponent.timeSource;
        Provider versionInfo2 = appComponent.versionInfo;
        Provider upload = this.uploadProvider = DoubleCheck.provider(new UploadFactory(gesture, timeSource, versionInfo2, 1));
        Provider media = this.mediaProvider;
        // HandlerFactory takes media from 301 and upload from 305, so both must be built first.
        // handlerProvider is the third entry of eventListenerSet.
        this.handlerProvider = DoubleCheck.provider(new HandlerFactory(media, executor, upload, 1));
        // requestConfigProvider combines the component's request config with its scheduled
        // executor. It is the config shared by the factories built from eventModule, such as
        // eventDispatcherFactory, taskSchedulerFactory, idFactory and timeoutFactory.
        Provider requestConfig = this.requestConfigProvider = ProviderHelper.create(appComponent.requestConfig, appComponent.scheduledExecutor, 4);
        eventDispatcherFactory = new EventDispatcherFactory(eventModule, requestConfig, executor, 1);
        this.requestValueFactory = new RequestValueFactory(requestHolder, 1);
        Provider inspector = appComponent.inspector;
        // viewTrackerProvider is shared by three consumers: infoFactory here, viewSignalFactory at
        // 773 and viewQueueFactory at 864.
        Provider viewTracker = this.viewTrackerProvider = DoubleCheck.provider(new ViewTrackerFactory(inspector, appContextSource, requestAction, 0));
        this.infoFactory = new InfoFactory(viewTracker, executor, 4);
        this.signalsTaskProvider = DoubleCheck.provider(SeekbarChangeListener.INSTANCE);
        rendererTaskProvider = DoubleCheck.provider(RendererTaskProvider.INSTANCE);
        int defaultMapSize = MapProviderFactory.DEFAULT_SIZE;
        // The task map is a LinkedHashMap, so iteration follows insertion order: SIGNALS first,
        // then RENDERER.
        LinkedHashMap map = new LinkedHashMap<>(mapCapacity);
        zzfio signalsTask = zzfio.SIGNALS;
        Provider signalsProvider = this.signalsTaskProvider;
        // requireNonNull throws NullPointerException with the message provider if either provider
        // field is still unset. Without it, a null would only surface later, when the map is used.
        Objects.requireNonNull(signalsProvider, "provider");
        map.put(signalsTask, signalsProvider);
        zzfio rendererTask = zzfio.RENDERER;
        Provider rendererProvider = rendererTaskProvider;
        Objects.requireNonNull(rendererProvider, "provider");
        map.put(rendererTask, rendererProvider);
        // The map of two task providers is wrapped in MapProviderFactory and combined with
        // taskRunner1 in TaskQueueFactory. resultProvider then builds on that task queue.
        MapProviderFactory taskMap = (MapProviderFactory) (taskProviderMap = new MapProviderFactory(map));
        Provider taskRunner1 = this.taskRunnerProvider;
        TaskQueueFactory taskQueue = (TaskQueueFactory) (taskQueueFactory = new TaskQueueFactory(taskRunner1, taskMap));
        resultProvider = DoubleCheck.provider(new ResultFactory(executor, taskQueue, 0));
        int defaultSetSize = SetFactory.DEFAULT_SIZE;
        // SetFactory takes two lists. Here the first list holds the banner element and the
        // file-reader element, and the second list is empty.
        ArrayList list = new ArrayList<>(2);
        List list1 = Collections.emptyList();
        list.add(BannerProviders.INSTANCE);
        list.add(FileReader.ELEMENT);
        SetFactory bannerSet = (SetFactory) (bannerSetFactory = new SetFactory(list, list1));
        Provider webConfig1 = this.webConfigProvider;
        Provider settings = appComponent.settings;
        // The validator needs webConfig, the banner set and settings. It is in turn required by
        // timeoutProvider at 346, so the order 335, 338, 346 must hold.
        validatorProvider = DoubleCheck.provider(new ValidatorFactory(webConfig1, bannerSet, settings, 2));
        ArrayList list2 = new ArrayList<>(1);
        List list3 = Collections.emptyList();
        list2.add(NetworkModule.ELEMENT);
        SetFactory networkSet = (SetFactory) (networkElementSet = new SetFactory(list2, list3));
        Provider gesture1 = this.gestureProvider;
        // networkSignalProvider reuses SignalFactory with a different source (the network element
        // set and the gesture provider) and a different trailing argument than at 275.
        Provider networkSignal = networkSignalProvider = DoubleCheck.provider(new SignalFactory(networkSet, gesture1, 2));
        Provider validator = validatorProvider;
        timeoutProvider = DoubleCheck.provider(new TimeoutFactory(validator, executor, networkSignal, 1));
        Provider requestConfig1 = this.requestConfigProvider;
        taskSchedulerFactory = new TaskSchedulerFactory(eventModule, requestConfig1, executor);
        Provider network = networkProvider = DoubleCheck.provider(NetworkProviders.INSTANCE);
        Provider context3 = appComponent.context;
        // The device chain builds outward one step at a time: context to DeviceFactory, plus
        // preferences to DeviceInfoFactory, plus userSettings to DeviceSettingsFactory, plus the
        // network provider to DeviceSignalsFactory. keyProvider wraps the last step.
        DeviceFactory device = (DeviceFactory) (deviceFactory = new DeviceFactory(context3));
        Provider preferences = appComponent.preferences;
        DeviceInfoFactory deviceInfo = (DeviceInfoFactory) (deviceInfoFactory = new DeviceInfoFactory(device, preferences));
        Provider userSettings = appComponent.userSettings;
        DeviceSettingsFactory deviceSettings = (DeviceSettingsFactory) (deviceSettingsFactory = new DeviceSettingsFactory(deviceInfo, userSettings));
        DeviceSignalsFactory deviceSignals = (DeviceSignalsFactory) (deviceSignalsFactory = new DeviceSignalsFactory(network, deviceSettings));
        keyProvider = DoubleCheck.provider(new KeyFactory(deviceSignals, executor, 2));
        // The adds alternate between the two lists, but each list keeps its own order. list4 ends
        // up holding timeoutProvider then keyProvider, and list5 holds resultProvider then
        // taskSchedulerFactory. Each list has the declared size of 2.
        ArrayList list4 = new ArrayList<>(2);
        ArrayList list5 = new ArrayList<>(2);
        list5.add(resultProvider);
        list4.add(timeoutProvider);
        list5.add(taskSchedulerFactory);
        list4.add(keyProvider);
        SetFactory signalSet = (SetFactory) (deviceSignalSet = new SetFactory(list4, list5));
        AdapterSetFactory adapterSet = (AdapterSetFactory) (adapterSetFactory = new AdapterSetFactory(signalSet));
        Provider clock = appComponent.clock;
        // workProvider reads the device signal set through adapterSetFactory. It is read by
        // notifierProvider, adLoadFactory, the RTB, third-party and custom renderers,
        // transportFactory, transformerFactory and executionFactory.
        workProvider = DoubleCheck.provider(new WorkFactory(executor, clock, adapterSet, 1));
        Provider context4 = appComponent.context;
        // adGroupProvider, built from appContext and context, is one of the most shared
        // dependencies. versionFactory, extraProvider, notifierProvider, jobFactory,
        // responseFactory, adMonitorFactory, the gateway and several renderers all read it.
        Provider adGroup = DoubleCheck.provider(new AdGroupFactory(appContext, context4, 1));
        adGroupProvider = adGroup;
        VersionFactory version = (VersionFactory) (versionFactory = new VersionFactory(adGroup));
        extraProvider = DoubleCheck.provider(new ExtraFactory(adGroup, version, 0));
        Provider work = workProvider;
        notifierProvider = DoubleCheck.provider(new NotifierFactory(work, adGroup, 4));
        HistoryFactory history = (HistoryFactory) (historyFactory = new HistoryFactory(executor, 4));
        Provider clock1 = appComponent.clock;
        // This NotifierFactory is built from history and clock, unlike those at 374, 462 and 711.
        // It is the one entry added through addCollectionProvider at 480.
        notifierFactory = new NotifierFactory(history, clock1, 5);
        ConfigFactory config = (ConfigFactory) (configFactory = new ConfigFactory(configModule));
        Provider signalStore = appComponent.signalStore;
        Provider context5 = appComponent.context;
        Provider appContextFactory1 = this.appContextFactory;
        this.bannerModelFactory = new BannerModelFactory(signalStore, executor, context5, appContextFactory1, config, 1);
        ArrayList list6 = new ArrayList<>(1);
        List list7 = Collections.emptyList();
        list6.add(flag);
        // flagSet holds one element, the default flag provider. jobFactory, webFactory and
        // bindingFactory receive this set rather than the flag itself.
        SetFactory flags = new SetFactory(list6, list7);
        this.flagSet = flags;
        Provider configProvider = configFactory;
        Provider adGroup1 = adGroupProvider;
        jobFactory = new JobFactory(executor, configProvider, adGroup1, flags, 2);
        Provider settings1 = appComponent.settings;
        Provider versionInfo3 = appComponent.versionInfo;
        Provider appContextFactory2 = this.appContextFactory;
        Provider format = formatProvider = DoubleCheck.provider(new FormatFactory(settings1, versionInfo3, appContextFactory2, 0));
        Provider settings2 = appComponent.settings;
        // infoProvider depends on the format provider from 394. It is reused as info, info1, info2
        // and info3 by registryFactory and by the factories built from networkModule.
        Provider info = DoubleCheck.provider(new InfoFactory(settings2, format, 0));
        this.infoProvider = info;
        RegistryFactory registry = (RegistryFactory) (this.registryFactory = new RegistryFactory(appContext, info));
        Provider context6 = appComponent.context;
        Provider cacheManager = appComponent.cacheManager;
        Provider signal1 = this.signalProvider;
        Provider webConfig2 = this.webConfigProvider;
        Provider requestTracker = appComponent.requestTracker;
        // QueryFactory needs registry from 398, info from 396, signal1 from 275 and webConfig2
        // from 299. Moving it up would pass unset fields.
        this.queryFactory = new QueryFactory(context6, registry, cacheManager, info, signal1, appContextFactory2, webConfig2, requestTracker);
        Provider consentListener = appComponent.consentListener;
        Provider logger = appComponent.logger;
        reportFactory = new ReportFactory(consentListener, appContextFactory2, context6, logger, 2);
        Provider settings3 = appComponent.settings;
        this.jsonFactory = new JsonFactory(settings3, appContextFactory2, 4);
        this.webFactory = new WebFactory(executor, context6, flags, 3);
        Provider webViewFactory = appComponent.webViewFactory;
        Provider adapterRegistry = appComponent.adapterRegistry;
        Provider jsEngine = appComponent.jsEngine;
        policyFactory = new PolicyFactory(executor, webViewFactory, adapterRegistry, jsEngine, 1);
        this.responseFactory = new ResponseFactory(adGroup1, executor, 5);
        this.bindingFactory = new BindingFactory(flags, 1);
        PageFactory page = (PageFactory) (this.pageFactory = new PageFactory(appContext));
        actionFactory = new ActionFactory(page, 4);
        this.extraFactory = new ExtraFactory(context6, executor, 2);
        Provider version1 = versionFactory;
        Provider extra = extraProvider;
        this.exchangeFactory = new ExchangeFactory(version1, extra, context6, 2);
        Provider queryInfoProvider = this.queryInfoFactory;
        queryBindingFactory = new BindingFactory(queryInfoProvider, 2);
        Provider backgroundExecutor1 = appComponent.backgroundExecutor;
        Provider versionInfo4 = appComponent.versionInfo;
        sessionFactory = new SessionFactory(executor, appContextFactory2, backgroundExecutor1, versionInfo4, 1);
        this.executorExtraFactory = new ExtraFactory(executor, context6, 1);
        Provider networkQueue = appComponent.networkQueue;
        Provider layout = this.layoutProvider = DoubleCheck.provider(new LayoutFactory(networkQueue, context6, executor, 1));
        this.mediaFactory = new MediaFactory(layout, executor, 4);
        Provider context7 = appComponent.context;
        Provider backgroundExecutor2 = appComponent.backgroundExecutor;
        Provider deviceInfo1 = appComponent.deviceInfo;
        this.javascriptFactory = new JavascriptFactory(executor, context7, backgroundExecutor2, deviceInfo1);
        this.contextJsonFactory = new JsonFactory(executor, context7, 7);
        this.preferenceFactory = new PreferenceFactory(executor, 1);
        Provider locationSource = appComponent.locationSource;
        this.sizeFactory = new SizeFactory(locationSource, executor, context7, 2);
        cacheFactory = new CacheFactory(executor, 3);
        Provider browserSettings = appComponent.browserSettings;
        testFactory = new TestFactory(browserSettings, 3);
        Provider logger1 = appComponent.logger;
        loggerJsonFactory = new JsonFactory(executor, logger1, 5);
        Provider webViewFactory1 = appComponent.webViewFactory;
        // The web history provider, built from the web view factory, feeds two consumers:
        // adMonitorFactory here and monitorFactory at 638.
        Provider webHistory = historyProvider = DoubleCheck.provider(new HistoryFactory(webViewFactory1, 3));
        Provider clock2 = appComponent.clock;
        Provider rewardConfig = appComponent.rewardConfig;
        Provider webViewFactory2 = appComponent.webViewFactory;
        Provider packageInfo = appComponent.packageInfo;
        adMonitorFactory = new AdMonitorFactory(executor, clock2, flag, rewardConfig, adGroup1, appContextFactory2, webHistory, webViewFactory2, packageInfo);
        Provider context8 = appComponent.context;
        contextResponseFactory = new ResponseFactory(executor, context8, 6);
        Factory webModuleInstance = (Factory) (webModuleFactory = InstanceFactory.create(webModule));
        permissionFactory = new PermissionFactory(webModuleInstance, 2);
        Provider executorTask1 = this.executorProvider;
        Provider requestAction1 = this.requestActionProvider;
        executorResultFactory = new ResultFactory(executorTask1, requestAction1, 1);
        Provider sensorManager = appComponent.sensorManager;
        asyncFactory = new AsyncFactory(executor, sensorManager, appContextFactory2, flag, 1);
        Provider inspector1 = appComponent.inspector;
        inspectorNotifierFactory = new NotifierFactory(executor, inspector1, 6);
        Provider clock3 = appComponent.clock;
        Provider scheduledExecutor = appComponent.scheduledExecutor;
        engagementFactory = new EngagementFactory(executor, clock3, flag, adGroup1, appContextFactory2, scheduledExecutor);
        appJsonFactory = new JsonFactory(executor, appContextFactory2, 6);
        Provider context9 = appComponent.context;
        Provider logger2 = appComponent.logger;
        contextJobFactory = new JobFactory(context9, logger2, clock3, executor, 1);
        Provider audioManager = appComponent.audioManager;
        audioBufferFactory = new BufferFactory(executor, appContextFactory2, audioManager, 3);
        contextGestureFactory = new GestureFactory(context9, 4);
        Provider backgroundExecutor3 = appComponent.backgroundExecutor;
        contextReportFactory = new ReportFactory(context9, executor, appContextFactory2, backgroundExecutor3, 3);
        shareFactory = new ShareFactory(executor, 2);
        UsageFactory usage = (UsageFactory) (usageFactory = new UsageFactory(context9));
        Provider userSettings1 = appComponent.userSettings;
        featureFactory = new FeatureFactory(userSettings1, context9, executor, clock3, usage, appContextFactory2, 1);
        SetFactoryBuilder listenerSetBuilder = new SetFactoryBuilder(39, 1);
        listenerSetBuilder.addCollectionProvider(notifierFactory);
        listenerSetBuilder.addProvider(this.bannerModelFactory);
        listenerSetBuilder.addProvider(jobFactory);
        listenerSetBuilder.addProvider(this.queryFactory);
        listenerSetBuilder.addProvider(reportFactory);
        listenerSetBuilder.addProvider(this.jsonFactory);
        listenerSetBuilder.addProvider(this.webFactory);
        listenerSetBuilder.addProvider(policyFactory);
        listenerSetBuilder.addProvider(this.responseFactory);
        listenerSetBuilder.addProvider(this.bindingFactory);
        listenerSetBuilder.addProvider(actionFactory);
        listenerSetBuilder.addProvider(this.extraFactory);
        listenerSetBuilder.addProvider(this.exchangeFactory);
        listenerSetBuilder.addProvider(queryBindingFactory);
        listenerSetBuilder.addProvider(sessionFactory);
        listenerSetBuilder.addProvider(this.executorExtraFactory);
        listenerSetBuilder.addProvider(this.mediaFactory);
        listenerSetBuilder.addProvider(this.javascriptFactory);
        // Two listeners come straight from AppComponent (consentListener here and cacheListener at
        // 500). All other entries are factories built in this constructor.
        listenerSetBuilder.addProvider(appComponent.consentListener);
        listenerSetBuilder.addProvider(this.contextJsonFactory);
        listenerSetBuilder.addProvider(appComponent.cacheListener);
        listenerSetBuilder.addProvider(this.preferenceFactory);
        listenerSetBuilder.addProvider(this.sizeFactory);
        listenerSetBuilder.addProvider(cacheFactory);
        listenerSetBuilder.addProvider(testFactory);
        listenerSetBuilder.addProvider(loggerJsonFactory);
        listenerSetBuilder.addProvider(adMonitorFactory);
        listenerSetBuilder.addProvider(contextResponseFactory);
        listenerSetBuilder.addProvider(permissionFactory);
        listenerSetBuilder.addProvider(executorResultFactory);
        listenerSetBuilder.addProvider(asyncFactory);
        listenerSetBuilder.addProvider(inspectorNotifierFactory);
        listenerSetBuilder.addProvider(engagementFactory);
        listenerSetBuilder.addProvider(appJsonFactory);
        listenerSetBuilder.addProvider(contextJobFactory);
        listenerSetBuilder.addProvider(audioBufferFactory);
        listenerSetBuilder.addProvider(contextGestureFactory);
        listenerSetBuilder.addProvider(contextReportFactory);
        listenerSetBuilder.addProvider(shareFactory);
        listenerSetBuilder.addProvider(featureFactory);
        // The built listener set reaches the ad load path through listenerSetFactory, which is
        // passed to AdLoadFactory as listenerSets.
        listenerSet = listenerSetBuilder.build();
        Provider taskScheduler = appComponent.taskScheduler;
        // gateProvider wraps the component's task scheduler. It is shared by listenerSetFactory,
        // loaderFactory, sessionProvider, transportFactory, networkAdapterFactory and
        // executionFactory.
        Provider gate = gateProvider = DoubleCheck.provider(new GateFactory(taskScheduler, 3));
        Provider context10 = appComponent.context;
        Provider listeners = listenerSet;
        Provider eventLogger = appComponent.eventLogger;
        listenerSetFactory = new SignalSetFactory(context10, executor, listeners, gate, eventLogger);
        Provider settings4 = appComponent.settings;
        Provider requestTracker1 = appComponent.requestTracker;
        Provider appContextFactory3 = this.appContextFactory;
        Provider requestAction2 = this.requestActionProvider;
        // reportProvider feeds eventProvider. That is the only entry of eventSet, placed in the
        // second list with an empty first list. The set feeds loadProvider, which becomes the last
        // argument of AdLoadFactory.
        Provider report = reportProvider = DoubleCheck.provider(new ReportFactory(settings4, requestTracker1, appContextFactory3, requestAction2, 0));
        eventProvider = DoubleCheck.provider(new EventFactory(report, 1));
        List list8 = Collections.emptyList();
        ArrayList list9 = new ArrayList<>(1);
        list9.add(eventProvider);
        SetFactory events = (SetFactory) (eventSet = new SetFactory(list8, list9));
        Provider load = loadProvider = DoubleCheck.provider(new LoadFactory(events, 2));
        Provider work1 = workProvider;
        Provider backgroundExecutor4 = appComponent.backgroundExecutor;
        Provider version2 = versionFactory;
        Provider contextFactory1 = this.contextFactory;
        RequestBuilderProvider requestBuilder = NetworkModule.REQUEST_BUILDER;
        Provider extra1 = extraProvider;
        Provider notifier = notifierProvider;
        Provider userSettings2 = appComponent.userSettings;
        Provider executorTask2 = this.executorProvider;
        Provider listenerSets = listenerSetFactory;
        Provider appContextFactory4 = this.appContextFactory;
        // AdLoadFactory takes twelve providers, all assigned above: work, version, extra,
        // notifier, listener sets and load among them. Moving it higher would pass null fields.
        this.adLoadFactory = new AdLoadFactory(work1, backgroundExecutor4, version2, contextFactory1, requestBuilder, extra1, notifier, userSettings2, executorTask2, listenerSets, appContextFactory4, load);
        Provider context11 = appComponent.context;
        Provider network1 = networkProvider;
        Provider deviceInfo2 = deviceInfoFactory;
        // userSettings2 was read at 545 and is reused here and at 554. qualityFactory depends on
        // adLoadFactory, so the chain 549, 553, 554, 555 must keep this order.
        this.qualityFactory = new QualityFactory(context11, this.adLoadFactory, network1, deviceInfo2, userSettings2);
        this.linkProvider = DoubleCheck.provider(new LinkFactory(this.qualityFactory, userSettings2, 5));
        linkInfoProvider = DoubleCheck.provider(new InfoFactory(this.linkProvider, executor, 5));
        // The declared sizes match what is added. list10 gets five providers (file reader,
        // listener, handler, info, link info) and list11 gets two (event dispatcher, request
        // value).
        ArrayList list10 = new ArrayList<>(5);
        ArrayList list11 = new ArrayList<>(2);
        list10.add(fileReaderProvider);
        list10.add(listenerProvider);
        list10.add(this.handlerProvider);
        list11.add(eventDispatcherFactory);
        list11.add(this.requestValueFactory);
        list10.add(this.infoFactory);
        list10.add(linkInfoProvider);
        eventListenerSet = new SetFactory(list10, list11);
        // adListenerSetProvider ties requestHolder to the event listener set. It is what
        // getListenerSet returns, and it is also passed to delayedRendererFactory and, as
        // adListenerSet, to transportFactory.
        this.adListenerSetProvider = DoubleCheck.provider(new AdGroupFactory(requestHolder, eventListenerSet, 2));
        Provider scheduledExecutor1 = appComponent.scheduledExecutor;
        Provider context12 = appComponent.context;
        Provider backgroundExecutor5 = appComponent.backgroundExecutor;
        Provider appContextFactory5 = this.appContextFactory;
        Provider gate1 = gateProvider;
        Provider webConfig3 = this.webConfigProvider;
        this.loaderFactory = new LoaderFactory(scheduledExecutor1, context12, backgroundExecutor5, appContextFactory5, executor, flag, gate1, webConfig3);
        Provider measurementManager = appComponent.measurementManager;
        this.measurementNpaFactory = new PreferenceFactory(measurementManager, 0);
        Provider inspector2 = appComponent.inspector;
        this.inspectorServerDataFactory = new MessageFactory(inspector2, 1);
        LinkedHashMap map1 = new LinkedHashMap<>(mapCapacity);
        map1.put("setAppMeasurementNPA", this.measurementNpaFactory);
        map1.put("setInspectorServerData", this.inspectorServerDataFactory);
        // The inspector handler map has two string keys. It is combined with the nine-key setting
        // map in GmsgFactory at 613.
        inspectorHandlerMap = new MapProviderFactory(map1);
        Provider adGroup2 = adGroupProvider;
        this.cookieFactory = new RequestActionFactory(adGroup2, 0);
        Provider browserSettings1 = appComponent.browserSettings;
        renderInBrowserFactory = new NavigationFactory(browserSettings1, 0);
        Provider userSettings3 = appComponent.userSettings;
        this.contentUrlOptedOutProvider = DoubleCheck.provider(new SettingFactory(userSettings3, 1));
        Provider userSettings4 = appComponent.userSettings;
        this.contentVerticalOptedOutFactory = new CacheFactory(userSettings4, 0);
        Provider context13 = appComponent.context;
        this.measurementConsentFactory = new LoadFactory(context13, 0);
        Provider inspector3 = appComponent.inspector;
        this.inspectorGestureFactory = new EventFactory(inspector3, 0);
        Provider inspector4 = appComponent.inspector;
        Provider adLoad = this.adLoadFactory;
        this.testModeFactory = new TestFactory(inspector4, 0);
        this.privacyConsentProvider = CachedProvider.of(EventModule.CONSENT);
        Provider loader = this.loaderFactory;
        Provider usage1 = usageFactory;
        topicsApiFactory = new HistoryFactory(usage1, 0);
        // MapSizes.capacity(9) matches the nine distinct keys added below. A repeated key would
        // replace the earlier entry in the LinkedHashMap.
        int settingMapCapacity = MapSizes.capacity(9);
        LinkedHashMap map2 = new LinkedHashMap<>(settingMapCapacity);
        map2.put("setCookie", this.cookieFactory);
        map2.put("setRenderInBrowser", renderInBrowserFactory);
        map2.put("contentUrlOptedOutSetting", this.contentUrlOptedOutProvider);
        map2.put("contentVerticalOptedOutSetting", this.contentVerticalOptedOutFactory);
        map2.put("setAppMeasurementConsentConfig", this.measurementConsentFactory);
        map2.put("setInspectorGesture", this.inspectorGestureFactory);
        map2.put("setTestMode", this.testModeFactory);
        map2.put("setPrivacyPreservingApiConsent", this.privacyConsentProvider);
        map2.put("invokeGetTopicsApiWithRecordObservation", topicsApiFactory);
        this.settingHandlerMap = new MapProviderFactory(map2);
        this.gmsgFactory = new GmsgFactory(inspectorHandlerMap, this.settingHandlerMap);
        Provider cookieManager = appComponent.cookieManager;
        Provider httpClient = appComponent.httpClient;
        Provider eventLogger1 = appComponent.eventLogger;
        Provider timeSource1 = appComponent.timeSource;
        // requestClientFactory and pingProvider are built just before hostProvider because
        // HostFactory takes both, together with serverModule, settings and the ad cache.
        requestClientFactory = new RequestClientFactory(cookieManager, httpClient, eventLogger1, timeSource1);
        Provider requestAction3 = this.requestActionProvider;
        this.pingProvider = DoubleCheck.provider(new PingFactory(appContext, requestAction3));
        Provider settings5 = appComponent.settings;
        Provider adCache = appComponent.adCache;
        this.hostProvider = DoubleCheck.provider(new HostFactory(serverModule, settings5, requestClientFactory, this.pingProvider, adCache));
        this.stateFactory = new StateFactory(appContext);
        signalSourceProvider = DoubleCheck.provider(SignalSource.INSTANCE);
        Provider backgroundExecutor6 = appComponent.backgroundExecutor;
        Provider registry1 = this.registryFactory;
        Provider cacheManager1 = appComponent.cacheManager;
        Provider adGroup3 = adGroupProvider;
        Provider settings6 = appComponent.settings;
        Provider networkQueue1 = appComponent.networkQueue;
        // GatewayFactory needs hostProvider from 623, stateFactory from 624 and
        // signalSourceProvider from 625. The result is the gateway passed to dispatcherFactory and
        // transportFactory.
        gatewayProvider = DoubleCheck.provider(new GatewayFactory(this.hostProvider, backgroundExecutor6, registry1, cacheManager1, adGroup3, this.stateFactory, signalSourceProvider, settings6, networkQueue1));
        // appModuleFactory wraps this AppModule while its constructor is still running. Fields
        // assigned after this line are not yet set at this point. The same wrapper is given to the
        // wrapper, queue item, delayed, banner buffer and custom renderer factories.
        appModuleFactory = new InstanceFactory(this);
        Provider adGroup4 = adGroupProvider;
        wrapperFactory = new WrapperFactory(adGroup4, appModuleFactory);
        Provider webHistory1 = historyProvider;
        Provider webViewFactory3 = appComponent.webViewFactory;
        monitorFactory = new MonitorFactory(webHistory1, webViewFactory3);
        Provider work2 = workProvider;
        Provider signalStore1 = appComponent.signalStore;
        // rtbRendererFactory chains the work provider, signal store, wrapperFactory and
        // monitorFactory. It becomes the RtbRendererBanner entry of the renderer map.
        rtbRendererFactory = new HandlerChainFactory(work2, signalStore1, wrapperFactory, monitorFactory, 1);
        Provider context14 = appComponent.context;
        Provider clock4 = appComponent.clock;
        Provider csiReporter = appComponent.csiReporter;
        Provider gmsg = this.gmsgFactory;
        Provider gate2 = gateProvider;
        sessionProvider = DoubleCheck.provider(new SessionFactory(context14, clock4, csiReporter, gate2, 0));
        viewDataFactory = new ViewDataFactory(viewModule);
        PolicyProvider policy = Policies.DEFAULT;
        Provider networkQueue2 = appComponent.networkQueue;
        Provider gateway = gatewayProvider;
        Provider backgroundExecutor7 = appComponent.backgroundExecutor;
        Provider rtbRenderer = rtbRendererFactory;
        Provider adapterManager = appComponent.adapterManager;
        Provider taskRunner2 = this.taskRunnerProvider;
        Provider ping = this.pingProvider;
        Provider mediationConfig = appComponent.mediationConfig;
        Provider host = this.hostProvider;
        Provider viewData = viewDataFactory;
        // The renderer selector uses sessionProvider from 647 and viewDataFactory from 648, so
        // both lines must stay above it. Its result goes into queueItemFactory.
        rendererSelectorProvider = DoubleCheck.provider(new RendererSelectorFactory(policy, adGroup4, networkQueue2, sessionProvider, backgroundExecutor7, adapterManager, taskRunner2, viewData, mediationConfig));
        Provider backgroundExecutor8 = appComponent.backgroundExecutor;
        Provider appContextFactory6 = this.appContextFactory;
        contextFormatProvider = DoubleCheck.provider(new FormatFactory(adGroup4, backgroundExecutor8, appContextFactory6, 2));
        Provider bannerConfig = appComponent.bannerConfig;
        queueItemFactory = new QueueItemFactory(appModuleFactory, adGroup4, bannerConfig, rendererSelectorProvider, appContextFactory6, contextFormatProvider);
        Provider clock5 = appComponent.clock;
        // The first-party banner path is layered: queueItemFactory feeds delayedRendererFactory,
        // and both feed firstPartyRendererFactory at 668.
        delayedRendererFactory = new DelayedRendererFactory(appModuleFactory, queueItemFactory, this.adListenerSetProvider, clock5, executor);
        firstPartyRendererFactory = new HandlerFactory(appContextFactory6, delayedRendererFactory, queueItemFactory, 0);
        jobDispatcherFactory = new JobDispatcherFactory(appContextFactory6);
        userFactory = new UserFactory(appContext);
        paramsFactory = new ParamsFactory(paramsModule);
        requestWrapperFactory = new RequestWrapperFactory(requestHolder);
        Provider adListenerSet = this.adListenerSetProvider;
        clientEventFactory = new ClientEventFactory(clientModule);
        viewHelperProvider = DoubleCheck.provider(new HelperFactory(viewModule, 1));
        Provider scheduledExecutor2 = appComponent.scheduledExecutor;
        Provider config1 = configFactory;
        // RecursiveRendererFactory takes ten providers, including host and ping read at 658 and
        // 656 and viewData from 659. It appears twice in the renderer map: directly, and inside
        // rendererSwitcherFactory.
        recursiveRendererFactory = new RecursiveRendererFactory(scheduledExecutor2, userFactory, paramsFactory, requestWrapperFactory, clientEventFactory, viewData, config1, viewHelperProvider, host, ping);
        Provider bannerConfig1 = appComponent.bannerConfig;
        bannerBufferFactory = new BufferFactory(adGroup4, appModuleFactory, bannerConfig1, 2);
        Provider signalStore2 = appComponent.signalStore;
        Provider viewabilityTracker = appComponent.viewabilityTracker;
        thirdPartyRendererFactory = new ThirdPartyRendererFactory(work2, signalStore2, viewabilityTracker, bannerBufferFactory);
        // rendererSwitcherFactory bundles the job dispatcher with the recursive and third-party
        // renderers. This is the value stored under RecursiveRendererSwitcher.
        rendererSwitcherFactory = new IdFactory(jobDispatcherFactory, recursiveRendererFactory, thirdPartyRendererFactory, 0);
        paramsValueFactory = new ParamsValueFactory(paramsModule);
        Provider signalStore3 = appComponent.signalStore;
        customRendererFactory = new CustomRendererFactory(adGroup4, appModuleFactory, work2, signalStore3, paramsValueFactory);
        // MapSizes.capacity(7) matches the seven renderer entries, each under a distinct string
        // key. The map is wrapped twice, first as a MapProviderFactory and then in ActionFactory,
        // and that outer provider is what consumers receive.
        int rendererMapCapacity = MapSizes.capacity(7);
        LinkedHashMap map3 = new LinkedHashMap<>(rendererMapCapacity);
        map3.put("RtbRendererBanner", rtbRenderer);
        map3.put("FirstPartyRendererBanner", firstPartyRendererFactory);
        map3.put("RecursiveRendererSwitcher", rendererSwitcherFactory);
        map3.put("ThirdPartyRendererBanner", thirdPartyRendererFactory);
        map3.put("FirstPartyDelayBannerRenderer", delayedRendererFactory);
        map3.put("CustomRenderer", customRendererFactory);
        map3.put("RecursiveRendererBanner", recursiveRendererFactory);
        rendererMap = new MapProviderFactory(map3);
        rendererMapProvider = DoubleCheck.provider(new ActionFactory(rendererMap, 1));
        AppComponent component = this.appComponent;
        Provider clock6 = component.clock;
        dispatcherFactory = new DispatcherFactory(executor, clock6, rendererMapProvider, host, gateway);
        Provider context15 = component.context;
        Provider work3 = workProvider;
        Provider adCache1 = component.adCache;
        Provider clock7 = component.clock;
        Provider gate3 = gateProvider;
        // TransportFactory takes dispatcherFactory as its last argument. dispatcherFactory also
        // reads rendererMapProvider, host and gateway, so it must be built first.
        this.transportFactory = new TransportFactory(context15, work3, host, adListenerSet, gateway, adCache1, rendererMapProvider, executor, clock7, ping, gate3, dispatcherFactory);
        Provider info1 = this.infoProvider;
        this.effectFactory = new EffectFactory(networkModule, info1, 0);
        Provider queue1 = this.queueProvider;
        queueNotifierProvider = DoubleCheck.provider(new NotifierFactory(queue1, executor, 3));
        List list12 = new ArrayList<>(2);
        List list13 = Collections.emptyList();
        list12.add(this.effectFactory);
        list12.add(queueNotifierProvider);
        // effectSet holds effectFactory and the queue notifier in its first list. joinProvider
        // wraps it and is later passed to AdLoaderFactory as join.
        effectSet = new SetFactory(list12, list13);
        this.joinProvider = DoubleCheck.provider(new JoinFactory(effectSet, 0));
        this.emptyFactory = InstanceFactory.create(null);
        AppComponent component1 = this.appComponent;
        Provider context16 = component1.context;
        this.trackerFactory = new TrackerFactory(context16);
        Provider nativeAdConfig = component1.nativeAdConfig;
        this.extensionFactory = new ExtensionFactory(nativeAdConfig);
        Provider context17 = component1.context;
        LoggerProvider loggers = Loggers.DEFAULT;
        Provider imageLoader = component1.imageLoader;
        Provider videoConfig = component1.videoConfig;
        ImageProvider images = com.facebook.imageutils.b_2.y;
        Provider taskScheduler1 = component1.taskScheduler;
        // mediaExtensionFactory depends on extensionFactory from 723. It is used twice: by
        // gatewayWorkerFactory and by taskUnitFactory.
        mediaExtensionFactory = new MediaExtensionFactory(context17, executor, loggers, imageLoader, this.extensionFactory, videoConfig, images, taskScheduler1);
        Provider taskScheduler2 = component1.taskScheduler;
        Provider context18 = component1.context;
        Provider backgroundExecutor9 = component1.backgroundExecutor;
        this.gatewayWorkerFactory = new GatewayWorkerFactory(executor, this.trackerFactory, mediaExtensionFactory, taskScheduler2, context18, backgroundExecutor9);
        Provider adGroup5 = adGroupProvider;
        zoneUpdateFactory = new ZoneUpdateFactory(adGroup5);
        EventJobProvider eventJob = EventJobs.DEFAULT;
        // taskUnitFactory combines the default event job provider with zoneUpdateFactory and
        // mediaExtensionFactory. networkAdapterFactory at 746 depends on it.
        this.taskUnitFactory = new TaskUnitFactory(eventJob, executor, zoneUpdateFactory, mediaExtensionFactory);
        Provider context19 = component1.context;
        Provider appContextFactory7 = this.appContextFactory;
        Provider clock8 = component1.clock;
        Provider network2 = networkProvider;
        Provider gatewayWorker = this.gatewayWorkerFactory;
        Provider gate4 = gateProvider;
        Provider empty = this.emptyFactory;
        this.networkAdapterFactory = new NetworkAdapterFactory(context19, appContextFactory7, this.taskUnitFactory, executor, clock8, network2, gate4, 0);
        int adapterMapCapacity = MapSizes.capacity(1);
        LinkedHashMap map4 = new LinkedHashMap<>(adapterMapCapacity);
        map4.put("Network", this.networkAdapterFactory);
        // The adapter map has one key, Network, sized by MapSizes.capacity(1). It is built with
        // MapFactory rather than MapProviderFactory, unlike the other string maps in this
        // constructor.
        this.adapterMap = new MapFactory(map4);
        Provider info2 = this.infoProvider;
        this.networkResponseFactory = new ResponseFactory(networkModule, info2);
        Provider queue2 = this.queueProvider;
        this.senderProvider = DoubleCheck.provider(new SenderFactory(queue2, executor, 1));
        AppComponent component2 = this.appComponent;
        Provider context20 = component2.context;
        Provider appContextFactory8 = this.appContextFactory;
        Provider backgroundExecutor10 = component2.backgroundExecutor;
        Provider userSettings5 = component2.userSettings;
        Provider join = this.joinProvider;
        Provider adapterRegistry1 = component2.adapterRegistry;
        Provider transport = this.transportFactory;
        Provider taskScheduler3 = component2.taskScheduler;
        channelProvider = DoubleCheck.provider(new ChannelFactory(context20, appContextFactory8, backgroundExecutor10, userSettings5, adapterRegistry1, taskScheduler3, 0));
        // dataProvider combines the collector argument with channelProvider from 764. It is one of
        // the seven members of networkEffectSet.
        dataProvider = DoubleCheck.provider(new DataFactory(collector, channelProvider, 1));
        Provider media1 = this.mediaProvider;
        Provider upload1 = this.uploadProvider;
        this.sizeProvider = DoubleCheck.provider(new SizeFactory(media1, executor, upload1, 1));
        Provider requestConfig2 = this.requestConfigProvider;
        idFactory = new IdFactory(eventModule, requestConfig2, executor);
        valueFactory = new ValueFactory(requestHolder, 0);
        Provider viewTracker1 = this.viewTrackerProvider;
        this.viewSignalFactory = new SignalFactory(viewTracker1, executor, 1);
        Provider context21 = component2.context;
        Provider locationSource1 = component2.locationSource;
        this.videoFactory = new VideoFactory(context21, locationSource1);
        this.videoPingProvider = DoubleCheck.provider(new PingFactory(this.videoFactory, executor, 5));
        Provider extension = this.extensionFactory;
        displayProvider = DoubleCheck.provider(new DisplayFactory(viewModule, 1));
        List list14 = new ArrayList<>(7);
        List list15 = new ArrayList<>(2);
        list14.add(this.networkResponseFactory);
        list14.add(this.senderProvider);
        list14.add(dataProvider);
        list14.add(this.sizeProvider);
        list15.add(idFactory);
        list15.add(valueFactory);
        list14.add(this.viewSignalFactory);
        list14.add(this.videoPingProvider);
        list14.add(displayProvider);
        // networkEffectSet has seven providers in its first list and two (idFactory, valueFactory)
        // in its second. These sizes match the declared list sizes.
        networkEffectSet = new SetFactory(list14, list15);
        networkInfoFactory = new NetworkInfoFactory(networkEffectSet);
        // adapterResolverFactory joins the one-entry adapter map with networkInfoFactory, which is
        // built from networkEffectSet. AdLoaderFactory receives it at 815.
        adapterResolverFactory = new AdapterResolverFactory(this.adapterMap, executor, networkInfoFactory);
        AppComponent component3 = this.appComponent;
        Provider context22 = component3.context;
        Provider clock9 = component3.clock;
        contentFactory = new ContentFactory(context22, clock9);
        processorFactory = new ProcessorFactory(eventJob, executor, contentFactory);
        Provider work4 = workProvider;
        transformerFactory = new TransformerFactory(executor, processorFactory, work4);
        Provider context23 = component3.context;
        Provider clock10 = component3.clock;
        analyticsFactory = new AnalyticsFactory(context23, clock10);
        Provider context24 = component3.context;
        Provider offlineStore = component3.offlineStore;
        Provider offlineQueue = component3.offlineQueue;
        resourceFactory = new ResourceFactory(context24, offlineStore, offlineQueue, images, extension, executor, loggers, 0);
        // keywordFactory combines analyticsFactory and resourceFactory. executionFactory at 814
        // then combines keywordFactory with networkInfoFactory, the work provider, the gate and
        // several component providers.
        keywordFactory = new KeywordFactory(eventJob, executor, analyticsFactory, resourceFactory);
        Provider appContextFactory9 = this.appContextFactory;
        Provider backgroundExecutor11 = component3.backgroundExecutor;
        Provider taskScheduler4 = component3.taskScheduler;
        Provider gate5 = gateProvider;
        Provider context25 = component3.context;
        executionFactory = new ExecutionFactory(networkInfoFactory, keywordFactory, work4, appContextFactory9, backgroundExecutor11, taskScheduler4, gate5, context25, executor);
        // adLoaderProvider is the root returned by getAdLoader. It reads providers built all
        // through the constructor: loader, gmsg, transport, join, empty, gatewayWorker, adLoad,
        // the adapter resolver, ping, the transformer and execution. For that reason it comes
        // after every one of them.
        adLoaderProvider = DoubleCheck.provider(new AdLoaderFactory(loader, appContextFactory9, work4, gmsg, transport, join, empty, gatewayWorker, adLoad, executor, adapterResolverFactory, ping, transformerFactory, executionFactory));
        Provider requestConfig3 = this.requestConfigProvider;
        // Many of the factories below are built from eventModule with requestConfig3 and executor,
        // or from networkModule with info3. Several take requestHolder alone with different
        // trailing arguments.
        eventSizeFactory = new SizeFactory(eventModule, requestConfig3, executor);
        tokenFactory = new TokenFactory(requestHolder, 0);
        Provider info3 = this.infoProvider;
        bidFactory = new BidFactory(networkModule, info3, 0);
        exchangeFormatFactory = new ExchangeFormatFactory(eventModule, requestConfig3, executor);
        requestEventFactory = new EventFactory(requestHolder, 3);
        queryGroupFactory = new QueryGroupFactory(appContext);
        adFormatFactory = new AdFormatFactory(networkModule, info3, 0);
        Provider queue3 = this.queueProvider;
        queueLinkProvider = DoubleCheck.provider(new LinkFactory(queue3, executor, 4));
        sessionStateFactory = new SessionStateFactory(eventModule, requestConfig3, executor);
        requestSettingFactory = new SettingFactory(requestHolder, 5);
        callbackFactory = new CallbackFactory(networkModule, info3, 0);
        queueMediaProvider = DoubleCheck.provider(new MediaFactory(queue3, executor, 1));
        unitFactory = new UnitFactory(eventModule, requestConfig3, executor, 2);
        requestStateFactory = new RequestStateFactory(requestHolder, 1);
        requestJoinFactory = new JoinFactory(requestHolder, 1);
        quotaFactory = new QuotaFactory(requestHolder, 1);
        requestTokenFactory = new TokenFactory(requestHolder, 1);
        this.placementFactory = new PlacementFactory(requestHolder, 1);
        networkDataProvider = DoubleCheck.provider(new DataFactory(networkModule, info3, 0));
        Provider report1 = reportProvider;
        reportGateProvider = DoubleCheck.provider(new GateFactory(report1, 0));
        queuePingProvider = DoubleCheck.provider(new PingFactory(queue3, executor, 3));
        Provider media2 = this.mediaProvider;
        Provider upload2 = this.uploadProvider;
        this.mediaIdProvider = DoubleCheck.provider(new IdFactory(media2, executor, upload2, 1));
        this.linkJsonProvider = DoubleCheck.provider(new JsonFactory(this.linkProvider, executor, 3));
        noticeFactory = new NoticeFactory(requestHolder, 6);
        timeoutFactory = new TimeoutFactory(eventModule, requestConfig3, executor);
        this.requestActionFactory = new ActionFactory(requestHolder, 5);
        // SetFactory.builder(0, 2) is followed by two addCollectionProvider calls and no
        // addProvider calls. The helper set at 867 follows the same pattern with counts 0 and 1.
        SetFactoryBuilder actionSetBuilder = SetFactory.builder(0, 2);
        actionSetBuilder.addCollectionProvider(timeoutFactory);
        actionSetBuilder.addCollectionProvider(this.requestActionFactory);
        actionSet = actionSetBuilder.build();
        // actionCacheProvider wraps the action set, which is built from timeoutFactory and
        // requestActionFactory, so both are assigned before it.
        this.actionCacheProvider = DoubleCheck.provider(new CacheFactory(actionSet, 1));
        this.gestureEventFactory = new GestureEventFactory(requestHolder, 1);
        this.requestYieldFactory = new RequestYieldFactory(requestHolder);
        this.requestInfoFactory = new RequestInfoFactory(requestHolder, 1);
        this.clientDataFactory = new ClientDataFactory(clientModule);
        Provider requestConfig4 = this.requestConfigProvider;
        eventHandlerFactory = new HandlerFactory(eventModule, requestConfig4, executor);
        updateFactory = new UpdateFactory(requestHolder, 0);
        this.filterFactory = new FilterFactory(requestHolder, 2);
        requestExtrasFactory = new RequestExtrasFactory(requestHolder);
        requestDisplayFactory = new DisplayFactory(requestHolder, 2);
        Provider viewTracker2 = this.viewTrackerProvider;
        this.viewQueueFactory = new QueueFactory(viewTracker2, executor, 3);
        this.clientFormatFactory = new ClientFormatFactory(clientModule);
        this.requestHelperFactory = new HelperFactory(requestHolder, 2);
        SetFactoryBuilder helperSetBuilder = SetFactory.builder(0, 1);
        helperSetBuilder.addCollectionProvider(this.requestHelperFactory);
        helperSet = helperSetBuilder.build();
        helperActionProvider = DoubleCheck.provider(new RequestActionFactory(helperSet, 1));
        endpointFactory = new EndpointFactory(requestHolder, 1);
        requestGestureFactory = new GestureFactory(requestHolder, 5);
    }

    @Override
    public final AdRequestComponent createRequestComponent(AdRequestModule requestModule, BannerModule bannerModule) {
        // Each call creates a new request component that shares this AppModule and its
        // AppComponent. Only the request and banner modules passed in differ between calls.
        return new AdRequestComponentImpl(appComponent, appModule, requestModule, bannerModule);
    }

    @Override
    public final AdLoaderComponent createLoaderComponent(AdRequestModule requestModule, LoaderModule loaderModule) {
        // Like the request component, each call builds a new loader component around this
        // AppModule, pairing the request module with the loader module.
        return new AdLoaderComponent(appComponent, appModule, requestModule, loaderModule);
    }

    @Override
    public final AdLoader getAdLoader() {
        // adLoaderProvider was assigned at 815, so this call works once construction has finished.
        // The cast expects the provider to yield an AdLoader.
        return (AdLoader) adLoaderProvider.get();
    }

    @Override
    public final AdListenerSet getListenerSet() {
        // The result comes from adListenerSetProvider, built at 566 from requestHolder and the
        // event listener set.
        return (AdListenerSet) adListenerSetProvider.get();
    }
}
