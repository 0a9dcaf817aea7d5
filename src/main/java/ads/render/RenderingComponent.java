/*
 * Builds an object graph for ad rendering: every field is a provider made from constructor
 * arguments, from AppComponent providers or from other fields, and four public methods hand out
 * results. The constructor stores appComponent, calls initializeProviders to assign every
 * non-final provider field, then builds the final fields, many of which take those fields as
 * inputs. Several steps gather providers into sets and string-keyed maps, such as the signal set
 * built from 40 providers and the renderer maps merged into rendererMapProvider. getRenderer and
 * getOverlay call get on providers at the end of these chains, and the two request factories pass
 * appComponent and self on.
 */
package ads.render;

import com.google.android.gms.internal.ads.zzfio;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public final class RenderingComponent extends BaseRenderingComponent {
   /**
    * Always the same object as this, set as the first step of the constructor; it is handed to
    * every request component created by newFirstPartyRequest and newThirdPartyRequest.
    */
   public final RenderingComponent self;

   /**
    * Assigned before initializeProviders runs, and that method reads it into its local app; if the
    * assignment moved after the call, the first app.versionInfoProvider read would throw
    * NullPointerException.
    */
   public final AppComponent appComponent;

   /**
    * The same module object is also passed to initializeProviders, where FormatFactory is built
    * from it, and to FormatSignalFactory in the constructor.
    */
   public final FormatModule adFormats;

   /**
    * Built from appContext as the very first step of initializeProviders, because
    * settingsProvider, storageProvider, loaderProvider and dozens of later factories in both
    * methods take it as an input.
    */
   public Provider contextProvider;

   public Provider versionProvider;

   public Provider settingsProvider;

   public Provider storageProvider;

   public Provider loaderProvider;

   public Provider timestampProvider;

   public Provider randomProvider;

   /**
    * Read by dispatcherProvider, queryProvider, rtbProvider and adapterProvider, so it must be
    * assigned before any of them.
    */
   public Provider requestQueueProvider;

   public Provider signalsProvider;

   public Provider rendererProvider;

   /**
    * Holds a two-entry map keyed by zzfio.SIGNALS and zzfio.RENDERER; dispatcherProvider casts
    * this field to MapFactory, so replacing it with another Provider type would throw
    * ClassCastException there.
    */
   public Provider formatMapProvider;

   public Provider dispatcherProvider;

   public Provider dispatchProvider;

   public Provider signalSourceSetProvider;

   public Provider signalSourceProvider;

   public Provider requestSetProvider;

   public Provider taskProvider;

   public Provider taskQueueProvider;

   public Provider transportProvider;

   /**
    * Chosen once by RendererSelector.select and then passed, together with queryHandler and the
    * executor, to every factory built from queryHandler in both methods.
    */
   public Provider rendererSelectionProvider;

   public Provider querySignalProvider;

   public Provider sessionProvider;

   public Provider topicsProvider;

   public Provider topicsClientProvider;

   public Provider topicsMeasurementProvider;

   public Provider topicsSignalProvider;

   public Provider signalTaskProvider;

   public Provider signalSetProvider;

   public Provider signalCollectorProvider;

   /**
    * One of the most shared inputs: the ad loader, both RendererFactory instances, the task chain,
    * template work, assembly, the ad renderer and loaderNotificationProvider all read it.
    */
   public Provider signalLoaderProvider;

   public Provider npaFlagProvider;

   public Provider inspectorDataProvider;

   public Provider flagMapProvider;

   /**
    * Built from appContext and the application context provider; the visibility, gateway, rtb,
    * adapter, fetch, view and logger factories read it, so it is assigned in initializeProviders
    * before any of them.
    */
   public Provider overlayContextProvider;

   public Provider cookieSettingProvider;

   public Provider renderInBrowserProvider;

   public Provider contentUrlOptOutProvider;

   public Provider contentVerticalOptOutProvider;

   public Provider consentConfigProvider;

   public Provider inspectorGestureProvider;

   public Provider testModeProvider;

   public Provider privacyApiConsentProvider;

   public Provider topicsApiProvider;

   public Provider topicsObservationProvider;

   /**
    * Nine-entry map of string command names to providers; commandProvider casts this field to
    * MapFactory and pairs it with flagMapProvider.
    */
   public Provider commandMapProvider;

   public Provider commandProvider;

   public Provider pingProvider;

   public Provider sharedDataProvider;

   public Provider adDataProvider;

   public Provider consentTaskProvider;

   public Provider clientSignalProvider;

   /**
    * Made with createNullable from the keys argument; queryProvider casts it to Factory and
    * keyBundleProvider wraps it as well.
    */
   public Provider keyProvider;

   /**
    * Shared by queryTaskProvider here and, in the constructor, by queryNotificationProvider,
    * signalStoreProvider, queryLoadProvider, queryStorageProvider and querySharedDataProvider.
    */
   public Provider queryProvider;

   public Provider queryTaskProvider;

   public Provider storageTaskProvider;

   public Provider uploadProvider;

   public Provider handlerTaskProvider;

   public Provider queryRequestProvider;

   public Provider requestSignalProvider;

   public Provider viewProvider;

   public Provider viewInfoProvider;

   public Provider visibilityProvider;

   public Provider visibilityTaskProvider;

   public Provider loaderNotificationProvider;

   public Provider observationProvider;

   public Provider notificationProvider;

   public Provider payloadProvider;

   public Provider fileSignalProvider;

   /**
    * Built from adFormats; besides feeding formatObservationProvider, it is one of the five inputs
    * to rendererMapProvider.
    */
   public Provider formatProvider;

   public Provider formatObservationProvider;

   /**
    * Refers to the same SetFactory object as the local formatSet, which workProvider,
    * formatBundleProvider and fileJoinedSignalProvider receive directly.
    */
   public Provider formatSetProvider;

   public Provider fileJoinedSignalProvider;

   public Provider fetchProvider;

   /**
    * The fetch info provider that every networkModule-based factory in the constructor takes
    * alongside networkModule, and that imageContextProvider and adRequestProvider read.
    */
   public Provider fetchInfoProvider;

   public Provider imageContextProvider;

   public Provider adRequestProvider;

   public Provider resourceProvider;

   public Provider settingsJobProvider;

   public Provider workProvider;

   public Provider userAgentPayloadProvider;

   public Provider requestBodyProvider;

   public Provider formatBundleProvider;

   public Provider contextInfoProvider;

   public Provider contextAccessProvider;

   public Provider visibilityContextProvider;

   public Provider exposureProvider;

   public Provider keyBundleProvider;

   public Provider sessionKeyProvider;

   public Provider contextVisibilityProvider;

   public Provider mediationTaskProvider;

   public Provider mediationStorageProvider;

   public Provider scheduleProvider;

   public Provider contextJobProvider;

   public Provider executorFlagProvider;

   public Provider packageSignalProvider;

   public Provider executorVerticalProvider;

   public Provider browserTestModeProvider;

   public Provider appInfoJobProvider;

   public Provider userAgentObservationProvider;

   /**
    * The last field initializeProviders assigns; it appears in the signal set the constructor
    * assembles.
    */
   public Provider aggregateSignalProvider;

   /**
    * First of the final fields; Java requires each of them to be assigned in the constructor,
    * which is why they are built there rather than in initializeProviders.
    */
   public final Provider contextRequestBodyProvider;

   public final Provider signatureProvider;

   public final Provider signatureInfoProvider;

   public final Provider randomDispatchProvider;

   public final Provider asyncSignalProvider;

   public final Provider preferencesNotificationProvider;

   public final Provider eventSignalProvider;

   public final Provider contextJobSignalProvider;

   public final Provider appInfoSignalProvider;

   public final Provider locationSignalProvider;

   public final Provider contextTaskProvider;

   public final Provider clockResourceProvider;

   public final Provider executorSignalProvider;

   public final Provider fullSignalProvider;

   /**
    * Result of the signal set builder; signalBundleProvider reads it, and adLoaderProvider in turn
    * reads signalBundleProvider.
    */
   public final Provider allSignalsProvider;

   public final Provider signalBundleProvider;

   public final Provider settingsResourceProvider;

   public final Provider settingsGestureProvider;

   /**
    * A SetFactory with an empty first list and settingsGestureProvider as the only entry of its
    * second list; consentConfigSetProvider wraps it.
    */
   public final Provider gestureSetProvider;

   public final Provider consentConfigSetProvider;

   public final Provider adLoaderProvider;

   public final Provider loadQueueProvider;

   public final Provider loadProvider;

   public final Provider loadInfoProvider;

   public final Provider overlaySetProvider;

   public final Provider overlayProvider;

   public final Provider contextStateProvider;

   public final Provider cacheProvider;

   public final Provider gatewayProvider;

   public final Provider formatSignalProvider;

   public final Provider contextUtilProvider;

   public final Provider requestHolderProvider;

   /**
    * The single value of the map under key RecursiveRendererNative, one of the three renderer maps
    * merged by rendererMapProvider.
    */
   public final Provider recursiveRendererProvider;

   public final Provider recursiveRendererMapProvider;

   /**
    * Provides this component itself, so factories built inside the constructor can reach it
    * through a provider.
    */
   public final Provider componentProvider;

   public final Provider componentFetchProvider;

   public final Provider thirdPartyRendererProvider;

   public final Provider mediationRendererProvider;

   public final Provider componentViewProvider;

   public final Provider rtbRendererProvider;

   public final Provider thirdPartyRendererMapProvider;

   public final Provider contextInspectorProvider;

   public final Provider inspectorTransportProvider;

   public final Provider webViewSessionProvider;

   public final Provider eventReportProvider;

   public final Provider rtbProvider;

   public final Provider statsProvider;

   public final Provider bidProvider;

   public final Provider adapterProvider;

   public final Provider adapterTaskProvider;

   public final Provider adapterLoaderProvider;

   public final Provider firstPartyRendererProvider;

   public final Provider firstPartyRendererMapProvider;

   public final Provider rendererChoiceProvider;

   /**
    * Merges the recursive, third-party and first-party renderer maps with rendererChoiceProvider
    * and formatProvider; delegateProvider and taskChainProvider both read it.
    */
   public final Provider rendererMapProvider;

   public final Provider delegateProvider;

   public final Provider taskChainProvider;

   public final Provider networkSignalProvider;

   public final Provider queryNotificationProvider;

   public final Provider networkSignalSetProvider;

   public final Provider networkJoinProvider;

   /**
    * Made by passing null to createNullable, and handed to AdRendererFactory as one of its
    * fourteen inputs.
    */
   public final Provider emptyInstanceProvider;

   public final Provider templateProvider;

   public final Provider imageCacheProvider;

   public final Provider imageRequestProvider;

   public final Provider nativeAssetProvider;

   public final Provider loggerTaskProvider;

   public final Provider parserTaskProvider;

   public final Provider networkRendererProvider;

   /**
    * Unlike the other renderer maps, which use MapFactory, this one wraps its single Network entry
    * in MapProviderFactory; nativeLoaderProvider reads it.
    */
   public final Provider networkRendererMapProvider;

   public final Provider networkRequestBodyProvider;

   public final Provider signalStoreProvider;

   public final Provider configProvider;

   public final Provider collectorDataProvider;

   public final Provider storagePackageProvider;

   public final Provider queryIdentityProvider;

   public final Provider requestViewProvider;

   public final Provider viewTaskQueueProvider;

   public final Provider videoProvider;

   public final Provider videoDataProvider;

   public final Provider nativeSignalSetProvider;

   public final Provider nativeInfoProvider;

   public final Provider nativeLoaderProvider;

   public final Provider contentProvider;

   public final Provider parserWorkProvider;

   public final Provider templateWorkProvider;

   public final Provider assetProvider;

   public final Provider resizeProvider;

   public final Provider assetWorkProvider;

   public final Provider assemblyProvider;

   /**
    * Built near the end of the constructor from fourteen inputs that span both methods;
    * getRenderer calls get on it.
    */
   public final Provider adRendererProvider;

   public final Provider queryPackageProvider;

   public final Provider requestTokenProvider;

   public final Provider networkBodyProvider;

   public final Provider queryExtraProvider;

   public final Provider requestGestureProvider;

   public final Provider contextQueryProvider;

   public final Provider networkAttributeProvider;

   public final Provider queryLoadProvider;

   public final Provider querySessionProvider;

   public final Provider requestOptOutProvider;

   public final Provider networkCallbackProvider;

   public final Provider queryStorageProvider;

   public final Provider queryUserProvider;

   public final Provider requestDataProvider;

   public final Provider requestJoinProvider;

   public final Provider requestQuotaProvider;

   public final Provider requestTokenRefreshProvider;

   public final Provider requestPriorityProvider;

   public final Provider networkDataProvider;

   public final Provider settingsVersionProvider;

   public final Provider querySharedDataProvider;

   public final Provider storageIdentityProvider;

   public final Provider queryHandlerTaskProvider;

   public final Provider requestUrlProvider;

   public final Provider requestFormProvider;

   public final Provider loadJobProvider;

   public final Provider queryTransportProvider;

   public final Provider requestAccessProvider;

   public final Provider transportSetProvider;

   public final Provider transportVerticalProvider;

   public final Provider requestGroupProvider;

   public final Provider responseProvider;

   public final Provider requestInfoProvider;

   public final Provider responseInfoProvider;

   public final Provider requestDataHolderProvider;

   public final Provider viewQueryProvider;

   public final Provider requestEventProvider;

   public final Provider requestHistoryProvider;

   public final Provider historySetProvider;

   public final Provider historySettingsProvider;

   /**
    * Order inside the body matters: each factory receives the current value of the fields it is
    * given, so a field not yet assigned would be passed as null. Hence appComponent is stored
    * first, then initializeProviders runs, then the final fields are built, each after the fields
    * it reads.
    */
   public RenderingComponent(AppComponent appComponent, FileReader fileReader, FormatModule adFormats,
         NetworkModule networkModule, core.ClientModule clientModule, collect.Collector collector,
         query.QueryHandler queryHandler, RequestHolder requestHolder, AppContext appContext, AdDataModule adData,
         QueryDataModule queryData, KeyModule keys, SignatureModule signature) {
      this.self = this;

      this.appComponent = appComponent;

      this.adFormats = adFormats;

      // The query data module is not handed on; its slot stays empty.
      this.initializeProviders(fileReader, adFormats, networkModule, clientModule, collector, queryHandler,
            requestHolder, appContext, adData, null, keys, signature);

      // The same BACKGROUND executor factory that initializeProviders uses is passed to every
      // executor parameter in the constructor.
      ExecutorFactory executor = ExecutorModule.BACKGROUND;

      // Joins the signal set below, and is one of three final fields built before that set is
      // assembled.
      this.contextRequestBodyProvider = new RequestBodyFactory(executor, appComponent.applicationContextProvider, 6);

      // createNullable accepts the signature argument as given; signatureInfoProvider wraps this
      // provider and is added to the signal set.
      this.signatureProvider = InstanceFactory.createNullable(signature);

      this.signatureInfoProvider = new SignatureInfoFactory(this.signatureProvider, 2);

      // Computed once for one entry and reused as the initial capacity of the three single-entry
      // LinkedHashMaps for the recursive, first-party and network renderers.
      int singleCapacity = util.Capacities.forSize(1);

      // Same DispatchFactory class as dispatchProvider in initializeProviders, but built from the
      // random and settings providers instead of the executor and dispatcher; only this instance
      // goes into the signal set.
      this.randomDispatchProvider = new DispatchFactory(this.randomProvider, this.settingsProvider, 1);

      // The SYSTEM clock, the same one initializeProviders uses for storage, the format set and
      // the aggregate signal.
      ClockFactory clock = time.ClockModule.SYSTEM;

      this.asyncSignalProvider = new AsyncSignalFactory(executor, appComponent.loggerProvider, this.contextProvider,
            clock, 1);

      this.preferencesNotificationProvider = new NotificationFactory(executor, appComponent.preferencesProvider, 6);

      // Reads overlayContextProvider and contextProvider, which initializeProviders has already
      // assigned by this point.
      this.eventSignalProvider = new EventSignalFactory(executor, appComponent.schedulerProvider, clock,
            this.overlayContextProvider, this.contextProvider, appComponent.loadManagerProvider);

      this.contextJobSignalProvider = new JobFactory(executor, this.contextProvider, 6);

      this.appInfoSignalProvider = new JoinedSignalFactory(appComponent.applicationContextProvider,
            appComponent.appInfoProvider, appComponent.schedulerProvider, executor, 1);

      this.locationSignalProvider = new LocationSignalFactory(executor, this.contextProvider,
            appComponent.locationProvider, 3);

      this.contextTaskProvider = new TaskFactory(appComponent.applicationContextProvider, 4);

      this.clockResourceProvider = new ResourceFactory(appComponent.applicationContextProvider, executor,
            this.contextProvider, appComponent.clockProvider, 3);

      this.executorSignalProvider = new ExecutorSignalFactory(executor, 2);

      // Reads topicsApiProvider from initializeProviders; this is the last provider appended to
      // the signal set.
      this.fullSignalProvider = new FullSignalFactory(appComponent.measurementProvider,
            appComponent.applicationContextProvider, executor, appComponent.schedulerProvider,
            this.topicsApiProvider, this.contextProvider, 1);

      // Every signal source of this component, gathered into one set.
      SetFactoryBuilder signals = new SetFactoryBuilder(39, 1);
      // The builder was sized 39 and 1 to match what follows: 29 addProvider calls plus 10 direct
      // appends make 39 single providers, and notificationProvider here is the one collection
      // provider. Changing the entries means changing those counts too.
      signals.addCollectionProvider(this.notificationProvider);
      signals.addProvider(this.payloadProvider);
      signals.addProvider(this.fileJoinedSignalProvider);
      signals.addProvider(this.adRequestProvider);
      signals.addProvider(this.resourceProvider);
      signals.addProvider(this.settingsJobProvider);
      signals.addProvider(this.workProvider);
      signals.addProvider(this.userAgentPayloadProvider);
      signals.addProvider(this.requestBodyProvider);
      signals.addProvider(this.formatBundleProvider);
      signals.addProvider(this.contextAccessProvider);
      signals.addProvider(this.visibilityContextProvider);
      signals.addProvider(this.exposureProvider);
      signals.addProvider(this.keyBundleProvider);
      signals.addProvider(this.sessionKeyProvider);
      signals.addProvider(this.contextVisibilityProvider);
      signals.addProvider(this.mediationStorageProvider);
      signals.addProvider(this.scheduleProvider);
      // This entry and viewabilityProvider a few lines down come straight from appComponent rather
      // than from this component's fields.
      signals.addProvider(appComponent.networkInfoProvider);
      signals.addProvider(this.contextJobProvider);
      signals.addProvider(appComponent.viewabilityProvider);
      signals.addProvider(this.executorFlagProvider);
      signals.addProvider(this.packageSignalProvider);
      signals.addProvider(this.executorVerticalProvider);
      signals.addProvider(this.browserTestModeProvider);
      signals.addProvider(this.appInfoJobProvider);
      signals.addProvider(this.aggregateSignalProvider);
      // These last three addProvider entries are final fields built just above in this
      // constructor, which is one reason the set is assembled here instead of in
      // initializeProviders.
      signals.addProvider(this.contextRequestBodyProvider);
      signals.addProvider(this.signatureInfoProvider);
      signals.addProvider(this.randomDispatchProvider);
      ((List) signals.individualProviders).add(this.asyncSignalProvider);
      ((List) signals.individualProviders).add(this.preferencesNotificationProvider);
      ((List) signals.individualProviders).add(this.eventSignalProvider);
      ((List) signals.individualProviders).add(this.contextJobSignalProvider);
      ((List) signals.individualProviders).add(this.appInfoSignalProvider);
      ((List) signals.individualProviders).add(this.locationSignalProvider);
      ((List) signals.individualProviders).add(this.contextTaskProvider);
      ((List) signals.individualProviders).add(this.clockResourceProvider);
      ((List) signals.individualProviders).add(this.executorSignalProvider);
      ((List) signals.individualProviders).add(this.fullSignalProvider);

      // build runs only after all 40 entries are in; the ten entries appended onto
      // individualProviders through a raw List cast skip addProvider but still count toward the 39
      // single providers.
      this.allSignalsProvider = signals.build();

      // Combines the whole signal set with versionProvider and the app's tracker; adLoaderProvider
      // takes this bundle as one of its inputs.
      this.signalBundleProvider = new SignalSetFactory(appComponent.applicationContextProvider, executor,
            this.allSignalsProvider, this.versionProvider, appComponent.trackerProvider);

      // Also read later by settingsVersionProvider, so both the gesture chain and the version
      // factory share this one DoubleCheck-wrapped instance.
      this.settingsResourceProvider = DoubleCheck.provider(new ResourceFactory(appComponent.settingsStoreProvider,
            appComponent.reporterProvider, this.contextProvider, this.settingsProvider, 0));

      this.settingsGestureProvider = DoubleCheck.provider(new GestureFactory(this.settingsResourceProvider, 1));

      // The gesture set uses an empty first list and a one-entry second list holding
      // settingsGestureProvider.
      List noGestureProviders = Collections.emptyList();
      ArrayList gestureProviders = new ArrayList<>(1);
      gestureProviders.add(this.settingsGestureProvider);
      this.gestureSetProvider = new SetFactory(noGestureProviders, gestureProviders);

      this.consentConfigSetProvider = DoubleCheck.provider(new ConsentConfigFactory(this.gestureSetProvider, 2));

      // Twelve inputs, including the static NetworkModule.CONNECTION and the signal bundle built
      // above; both loadQueueProvider and adRendererProvider read it.
      this.adLoaderProvider = new AdLoaderFactory(this.signalLoaderProvider, appComponent.clockProvider,
            this.visibilityProvider, this.timestampProvider, NetworkModule.CONNECTION, this.visibilityTaskProvider,
            this.loaderNotificationProvider, appComponent.measurementProvider, this.randomProvider,
            this.signalBundleProvider, this.contextProvider, this.consentConfigSetProvider);

      this.loadQueueProvider = new QueueFactory(appComponent.applicationContextProvider, this.adLoaderProvider,
            this.sessionProvider, this.topicsClientProvider, appComponent.measurementProvider);

      // The load chain runs queue, then load, then load info; loadProvider also feeds
      // loadJobProvider near the end of the constructor.
      this.loadProvider = DoubleCheck.provider(new LoadFactory(this.loadQueueProvider,
            appComponent.measurementProvider, 5));

      this.loadInfoProvider = DoubleCheck.provider(new InfoFactory(this.loadProvider, executor, 5));

      // Five providers go into the first list and two into the second, matching the initial
      // capacities; the adds are interleaved, but each list keeps its own insertion order.
      ArrayList overlaySignals = new ArrayList<>(5);
      ArrayList overlaySignalSets = new ArrayList<>(2);
      overlaySignals.add(this.clientSignalProvider);
      overlaySignals.add(this.queryTaskProvider);
      overlaySignals.add(this.handlerTaskProvider);
      overlaySignalSets.add(this.queryRequestProvider);
      overlaySignalSets.add(this.requestSignalProvider);
      overlaySignals.add(this.viewInfoProvider);
      overlaySignals.add(this.loadInfoProvider);

      this.overlaySetProvider = new SetFactory(overlaySignals, overlaySignalSets);

      // Takes requestHolder directly plus the overlay set; getOverlay calls get on this provider.
      this.overlayProvider = DoubleCheck.provider(new OverlayFactory(requestHolder, this.overlaySetProvider, 2));

      this.contextStateProvider = new ContextStateFactory(appContext);

      this.cacheProvider = DoubleCheck.provider(cache.CacheModule.INSTANCE);

      // Reads adDataProvider, imageContextProvider and overlayContextProvider from
      // initializeProviders and the context state and cache built just above; delegateProvider and
      // taskChainProvider both read it.
      this.gatewayProvider = DoubleCheck.provider(new GatewayFactory(this.adDataProvider, appComponent.clockProvider,
            this.imageContextProvider, appComponent.diskCacheProvider, this.overlayContextProvider,
            this.contextStateProvider, this.cacheProvider, appComponent.settingsStoreProvider,
            appComponent.mediationProvider));

      this.formatSignalProvider = new FormatSignalFactory(adFormats);

      this.contextUtilProvider = new ContextUtilFactory(appContext);

      this.requestHolderProvider = new RequestHolderFactory(requestHolder);

      // Built from the format signal, context util and request holder providers made just above,
      // plus adDataProvider and sharedDataProvider.
      this.recursiveRendererProvider = new RecursiveRendererFactory(appComponent.loadManagerProvider,
            this.formatSignalProvider, this.contextUtilProvider, this.requestHolderProvider, this.adDataProvider,
            this.sharedDataProvider, 1);

      // The map's only key is RecursiveRendererNative; its LinkedHashMap keeps insertion order.
      LinkedHashMap recursiveRenderers = new LinkedHashMap<>(singleCapacity);
      recursiveRenderers.put("RecursiveRendererNative", this.recursiveRendererProvider);
      this.recursiveRendererMapProvider = new MapFactory(recursiveRenderers);

      // Uses create rather than createNullable, unlike the signature and keys providers; the
      // fetch, view and first-party renderer factories receive it.
      this.componentProvider = InstanceFactory.create(this);

      this.componentFetchProvider = new FetchFactory(this.overlayContextProvider, this.componentProvider,
            appComponent.componentFactoryProvider, 3);

      // Same RendererFactory class and first two inputs as rtbRendererProvider below; this one
      // differs by taking the app's native renderer and componentFetchProvider.
      this.thirdPartyRendererProvider = new RendererFactory(this.signalLoaderProvider,
            appComponent.rendererFactoryProvider, appComponent.nativeRendererProvider, this.componentFetchProvider);

      this.mediationRendererProvider = new MediationRendererFactory(this.userAgentObservationProvider,
            appComponent.userAgentProvider);

      this.componentViewProvider = new ViewFactory(this.overlayContextProvider, this.componentProvider,
            appComponent.clockProvider, 1);

      // Differs from thirdPartyRendererProvider only in its last two inputs:
      // mediationRendererProvider and componentViewProvider, both built just above.
      this.rtbRendererProvider = new RendererFactory(this.signalLoaderProvider, appComponent.rendererFactoryProvider,
            this.mediationRendererProvider, this.componentViewProvider);

      // A separate local from the one in initializeProviders; it sizes the two-entry map holding
      // ThirdPartyRenderer and RtbRendererNative in that insertion order.
      int pairCapacity = util.Capacities.forSize(2);
      LinkedHashMap thirdPartyRenderers = new LinkedHashMap<>(pairCapacity);
      thirdPartyRenderers.put("ThirdPartyRenderer", this.thirdPartyRendererProvider);
      thirdPartyRenderers.put("RtbRendererNative", this.rtbRendererProvider);
      this.thirdPartyRendererMapProvider = new MapFactory(thirdPartyRenderers);

      // Wrapped with SingleCheck.provider rather than DoubleCheck.provider, as is
      // inspectorTransportProvider, which reads this provider.
      this.contextInspectorProvider = SingleCheck.provider(new InspectorFactory(
            appComponent.applicationContextProvider, 0));

      this.inspectorTransportProvider = SingleCheck.provider(new TransportFactory(this.contextInspectorProvider,
            appComponent.settingsStoreProvider, executor, 0));

      // Same SessionKeyFactory class as sessionKeyProvider, but built from the scheduler, web view
      // and version providers.
      this.webViewSessionProvider = DoubleCheck.provider(new SessionKeyFactory(
            appComponent.applicationContextProvider, appComponent.schedulerProvider, appComponent.webViewProvider,
            this.versionProvider, 0));

      this.eventReportProvider = new ReportFactory(appComponent.eventReporterProvider, 2);

      PolicyFactory policy = PolicyModule.DEFAULT;

      // The DEFAULT policy plus nine providers; bidProvider and adapterProvider both read this
      // provider, so it comes before them.
      this.rtbProvider = DoubleCheck.provider(new RtbFactory(policy, this.overlayContextProvider,
            appComponent.mediationProvider, this.webViewSessionProvider, appComponent.clockProvider,
            appComponent.bidderProvider, this.requestQueueProvider, this.eventReportProvider,
            appComponent.cookieProvider));

      this.statsProvider = DoubleCheck.provider(stats.StatsModule.INSTANCE);

      // Reads rtbProvider and statsProvider, both assigned just above.
      this.bidProvider = DoubleCheck.provider(new BidFactory(this.contextProvider,
            appComponent.componentFactoryProvider, this.rtbProvider, this.overlayContextProvider,
            appComponent.trackerProvider, appComponent.adapterRegistryProvider, appComponent.flagsProvider,
            appComponent.userSessionProvider, this.statsProvider));

      // Seventeen inputs including bidProvider and rtbProvider. adapterTaskProvider and
      // adapterLoaderProvider both read this provider, and adapterLoaderProvider also reads
      // adapterTaskProvider, so these three lines must stay in this order.
      this.adapterProvider = new AdapterFactory(this.overlayContextProvider, this.inspectorTransportProvider,
            appComponent.mediationProvider, appComponent.clockProvider, appComponent.bidderProvider,
            this.requestQueueProvider, executor, this.contextProvider, this.bidProvider, this.rtbProvider,
            appComponent.schedulerProvider, appComponent.trackerProvider, appComponent.adapterRegistryProvider,
            appComponent.flagsProvider, appComponent.userSessionProvider, this.statsProvider,
            appComponent.cookieProvider);

      this.adapterTaskProvider = new AdapterTaskFactory(executor, this.adapterProvider);

      this.adapterLoaderProvider = new AdapterLoaderFactory(executor, this.adapterProvider, this.adapterTaskProvider);

      // Takes componentProvider, so the first-party renderer gets this component through a
      // provider; its map uses the key FirstPartyRenderer.
      this.firstPartyRendererProvider = new FirstPartyRendererFactory(this.componentProvider, executor,
            this.adapterLoaderProvider, appComponent.deviceInfoProvider, this.statsProvider);

      LinkedHashMap firstPartyRenderers = new LinkedHashMap<>(singleCapacity);
      firstPartyRenderers.put("FirstPartyRenderer", this.firstPartyRendererProvider);
      this.firstPartyRendererMapProvider = new MapFactory(firstPartyRenderers);

      // Built from the same format signal, context util and request holder providers as the
      // recursive renderer, plus the event reporter and ad data.
      this.rendererChoiceProvider = DoubleCheck.provider(new RendererChoiceFactory(appComponent.loadManagerProvider,
            this.contextUtilProvider, this.requestHolderProvider, this.formatSignalProvider,
            appComponent.eventReporterProvider, this.adDataProvider));

      // Needs all three renderer maps, the choice provider and formatProvider, so it is built only
      // after all of them.
      this.rendererMapProvider = DoubleCheck.provider(new RendererMapFactory(this.recursiveRendererMapProvider,
            this.thirdPartyRendererMapProvider, this.firstPartyRendererMapProvider, this.rendererChoiceProvider,
            this.formatProvider, 0));

      // Reads rendererMapProvider and gatewayProvider; taskChainProvider, built next, takes this
      // delegate as its last input.
      this.delegateProvider = new DelegateFactory(executor, appComponent.schedulerProvider, this.rendererMapProvider,
            this.adDataProvider, this.gatewayProvider);

      this.taskChainProvider = new TaskChainFactory(appComponent.applicationContextProvider, this.signalLoaderProvider,
            this.adDataProvider, this.overlayProvider, this.gatewayProvider, appComponent.flagsProvider,
            this.rendererMapProvider, executor, appComponent.schedulerProvider, this.sharedDataProvider,
            this.versionProvider, this.delegateProvider);

      // First of several factories that pair networkModule with fetchInfoProvider.
      this.networkSignalProvider = new NetworkSignalFactory(networkModule, this.fetchInfoProvider, 0);

      this.queryNotificationProvider = DoubleCheck.provider(new NotificationFactory(this.queryProvider, executor, 3));

      // The network signal set has two entries in its first list and an empty second list.
      ArrayList networkSignals = new ArrayList<>(2);
      List noNetworkSignalSets = Collections.emptyList();
      networkSignals.add(this.networkSignalProvider);
      networkSignals.add(this.queryNotificationProvider);
      this.networkSignalSetProvider = new SetFactory(networkSignals, noNetworkSignalSets);

      // Wraps the network signal set; adRendererProvider takes this join as one of its inputs.
      this.networkJoinProvider = DoubleCheck.provider(new JoinFactory(this.networkSignalSetProvider, 0));

      this.emptyInstanceProvider = InstanceFactory.createNullable(null);

      this.templateProvider = new TemplateFactory(appComponent.applicationContextProvider);

      this.imageCacheProvider = new ImageCacheFactory(appComponent.imageStoreProvider);

      // The DEFAULT image factory and the dimensions value below are each shared by
      // ImageRequestFactory and ResizeFactory.
      ImageFactory images = ImageModule.DEFAULT;

      ImageDimensionsFactory dimensions = com.facebook.imageutils.b_2.y;

      this.imageRequestProvider = new ImageRequestFactory(appComponent.applicationContextProvider, executor, images,
            appComponent.imageProvider, this.imageCacheProvider, appComponent.imageLoaderProvider, dimensions,
            appComponent.versionInfoProvider);

      this.nativeAssetProvider = new NativeAssetFactory(executor, this.templateProvider, this.imageRequestProvider,
            appComponent.versionInfoProvider, appComponent.applicationContextProvider, appComponent.clockProvider);

      this.loggerTaskProvider = new LoggerTaskFactory(this.overlayContextProvider);

      // The DEFAULT parser is shared by the parser task, the parser work and the asset work
      // factories.
      ParserFactory parser = ParserModule.DEFAULT;

      this.parserTaskProvider = new ParserTaskFactory(parser, executor, this.loggerTaskProvider,
            this.imageRequestProvider);

      // Reads parserTaskProvider, which itself depends on loggerTaskProvider and
      // imageRequestProvider, so those are built first.
      this.networkRendererProvider = new NetworkRendererFactory(appComponent.applicationContextProvider,
            this.contextProvider, this.parserTaskProvider, executor, appComponent.schedulerProvider,
            this.sessionProvider, this.versionProvider, 0);

      LinkedHashMap networkRenderers = new LinkedHashMap<>(singleCapacity);
      networkRenderers.put("Network", this.networkRendererProvider);
      this.networkRendererMapProvider = new MapProviderFactory(networkRenderers);

      // Same RequestBodyFactory class as contextRequestBodyProvider, built from networkModule and
      // fetchInfoProvider; it goes into the native signal set.
      this.networkRequestBodyProvider = new RequestBodyFactory(networkModule, this.fetchInfoProvider);

      this.signalStoreProvider = DoubleCheck.provider(new SignalStoreFactory(this.queryProvider, executor, 1));

      // collectorDataProvider, built next, reads this config together with the collector argument.
      this.configProvider = DoubleCheck.provider(new ConfigFactory(appComponent.applicationContextProvider,
            this.contextProvider, appComponent.clockProvider, appComponent.measurementProvider,
            appComponent.requestParamsProvider, appComponent.versionInfoProvider, 0));

      this.collectorDataProvider = DoubleCheck.provider(new DataFactory(collector, this.configProvider, 1));

      this.storagePackageProvider = DoubleCheck.provider(new PackageSignalFactory(this.storageTaskProvider, executor,
            this.uploadProvider, 1));

      this.queryIdentityProvider = new IdentityFactory(queryHandler, this.rendererSelectionProvider, executor);

      this.requestViewProvider = new RequestViewFactory(requestHolder, 0);

      this.viewTaskQueueProvider = new TaskQueueFactory(this.viewProvider, executor, 1);

      this.videoProvider = new VideoFactory(appComponent.applicationContextProvider, appComponent.packageInfoProvider);

      this.videoDataProvider = DoubleCheck.provider(new SharedDataFactory(this.videoProvider, executor, 5));

      // Six providers go into the first list and two into the second, matching the capacities;
      // queryIdentityProvider and requestViewProvider are the two in the second list.
      ArrayList nativeSignals = new ArrayList<>(6);
      ArrayList nativeSignalSets = new ArrayList<>(2);
      nativeSignals.add(this.networkRequestBodyProvider);
      nativeSignals.add(this.signalStoreProvider);
      nativeSignals.add(this.collectorDataProvider);
      nativeSignals.add(this.storagePackageProvider);
      nativeSignalSets.add(this.queryIdentityProvider);
      nativeSignalSets.add(this.requestViewProvider);
      nativeSignals.add(this.viewTaskQueueProvider);
      nativeSignals.add(this.videoDataProvider);

      this.nativeSignalSetProvider = new SetFactory(nativeSignals, nativeSignalSets);

      // Read by both nativeLoaderProvider and assemblyProvider.
      this.nativeInfoProvider = new NativeInfoFactory(this.nativeSignalSetProvider);

      this.nativeLoaderProvider = new NativeLoaderFactory(this.networkRendererMapProvider, executor,
            this.nativeInfoProvider);

      this.contentProvider = new ContentFactory(appComponent.applicationContextProvider,
            appComponent.schedulerProvider);

      this.parserWorkProvider = new ParserWorkFactory(parser, executor, this.contentProvider);

      this.templateWorkProvider = new TemplateWorkFactory(executor, this.parserWorkProvider,
            this.signalLoaderProvider);

      this.assetProvider = new AssetFactory(appComponent.applicationContextProvider, appComponent.schedulerProvider);

      this.resizeProvider = new ResizeFactory(appComponent.applicationContextProvider,
            appComponent.imageDecoderProvider, appComponent.imageSizeProvider, dimensions, this.imageCacheProvider,
            executor, images, 0);

      this.assetWorkProvider = new AssetWorkFactory(parser, executor, this.assetProvider, this.resizeProvider);

      // Combines nativeInfoProvider and assetWorkProvider with the signal loader and version
      // providers; adRendererProvider takes it as its last input.
      this.assemblyProvider = new AssemblyFactory(this.nativeInfoProvider, this.assetWorkProvider,
            this.signalLoaderProvider, this.contextProvider, appComponent.clockProvider,
            appComponent.versionInfoProvider, this.versionProvider, appComponent.applicationContextProvider,
            executor);

      // Its fourteen inputs come from both methods: loader, context, signal loader, command and
      // shared data from initializeProviders, and the task chain, network join, empty instance,
      // native asset, ad loader, native loader, template work and assembly built earlier in this
      // constructor.
      this.adRendererProvider = DoubleCheck.provider(new AdRendererFactory(this.loaderProvider, this.contextProvider,
            this.signalLoaderProvider, this.commandProvider, this.taskChainProvider, this.networkJoinProvider,
            this.emptyInstanceProvider, this.nativeAssetProvider, this.adLoaderProvider, executor,
            this.nativeLoaderProvider, this.sharedDataProvider, this.templateWorkProvider, this.assemblyProvider));

      // From here on, three kinds of factory repeat: those taking queryHandler with
      // rendererSelectionProvider and the executor, those taking requestHolder with a trailing
      // number, and those taking networkModule with fetchInfoProvider.
      this.queryPackageProvider = new PackageSignalFactory(queryHandler, this.rendererSelectionProvider, executor);

      this.requestTokenProvider = new RequestTokenFactory(requestHolder, 0);

      this.networkBodyProvider = new BodyFactory(networkModule, this.fetchInfoProvider, 0);

      this.queryExtraProvider = new ExtraFactory(queryHandler, this.rendererSelectionProvider, executor);

      this.requestGestureProvider = new GestureFactory(requestHolder, 3);

      this.contextQueryProvider = new ContextQueryFactory(appContext);

      this.networkAttributeProvider = new AttributeFactory(networkModule, this.fetchInfoProvider, 0);

      // Same LoadFactory class as loadProvider, but built from queryProvider and the executor.
      this.queryLoadProvider = DoubleCheck.provider(new LoadFactory(this.queryProvider, executor, 4));

      this.querySessionProvider = new SessionSignalFactory(queryHandler, this.rendererSelectionProvider, executor);

      this.requestOptOutProvider = new settings.OptOutFactory(requestHolder, 5);

      this.networkCallbackProvider = new CallbackFactory(networkModule, this.fetchInfoProvider, 0);

      this.queryStorageProvider = DoubleCheck.provider(new StorageTaskFactory(this.queryProvider, executor, 1));

      this.queryUserProvider = new UserFactory(queryHandler, this.rendererSelectionProvider, executor, 2);

      this.requestDataProvider = new requests.RequestDataFactory(requestHolder, 1);

      this.requestJoinProvider = new JoinFactory(requestHolder, 1);

      this.requestQuotaProvider = new QuotaFactory(requestHolder, 1);

      this.requestTokenRefreshProvider = new RequestTokenFactory(requestHolder, 1);

      this.requestPriorityProvider = new PriorityFactory(requestHolder, 1);

      this.networkDataProvider = DoubleCheck.provider(new DataFactory(networkModule, this.fetchInfoProvider, 0));

      // Reads the settingsResourceProvider built earlier in the constructor, which
      // settingsGestureProvider also reads.
      this.settingsVersionProvider = DoubleCheck.provider(new VersionFactory(this.settingsResourceProvider, 0));

      this.querySharedDataProvider = DoubleCheck.provider(new SharedDataFactory(this.queryProvider, executor, 3));

      this.storageIdentityProvider = DoubleCheck.provider(new IdentityFactory(this.storageTaskProvider, executor,
            this.uploadProvider, 1));

      this.queryHandlerTaskProvider = new HandlerTaskFactory(queryHandler, this.rendererSelectionProvider, executor);

      this.requestUrlProvider = new UrlFactory(requestHolder, 0);

      this.requestFormProvider = new FormFactory(requestHolder, 2);

      // Reads loadProvider, built earlier in the load chain.
      this.loadJobProvider = DoubleCheck.provider(new JobFactory(this.loadProvider, executor, 3));

      this.queryTransportProvider = new TransportFactory(queryHandler, this.rendererSelectionProvider, executor);

      this.requestAccessProvider = new AccessFactory(requestHolder, 5);

      // The transport set uses an empty first list and a second list holding
      // queryTransportProvider and requestAccessProvider, in that order.
      List noTransports = Collections.emptyList();
      ArrayList transports = new ArrayList<>(2);
      transports.add(this.queryTransportProvider);
      transports.add(this.requestAccessProvider);
      this.transportSetProvider = new SetFactory(noTransports, transports);

      // Wraps transportSetProvider, so it is built right after that set.
      this.transportVerticalProvider = DoubleCheck.provider(new VerticalFactory(this.transportSetProvider, 1));

      this.requestGroupProvider = new GroupFactory(requestHolder, 1);

      this.responseProvider = new ResponseFactory(requestHolder);

      this.requestInfoProvider = new requests.RequestInfoFactory(requestHolder, 1);

      this.responseInfoProvider = new ResponseInfoFactory(requestHolder);

      this.requestDataHolderProvider = new DataHolderFactory(requestHolder, 2);

      // Reads viewProvider from initializeProviders, as viewTaskQueueProvider does.
      this.viewQueryProvider = new QueryFactory(this.viewProvider, executor, 3);

      this.requestEventProvider = new EventFactory(requestHolder, 1);

      this.requestHistoryProvider = new HistoryFactory(requestHolder, 2);

      // The history set has an empty first list and requestHistoryProvider as the only entry of
      // its second list.
      List noHistory = Collections.emptyList();
      ArrayList history = new ArrayList<>(1);
      history.add(this.requestHistoryProvider);
      this.historySetProvider = new SetFactory(noHistory, history);

      // The last field the constructor assigns; it wraps the history set built just above.
      this.historySettingsProvider = DoubleCheck.provider(new SettingsFactory(this.historySetProvider, 1));
   }

   /**
    * The constructor calls this once, after storing appComponent and before building any final
    * field, so every non-final provider is in place when the final fields read it. Within the body
    * each field is assigned before any later line reads it.
    */
   public final void initializeProviders(FileReader fileReader, FormatModule adFormats, NetworkModule networkModule,
         core.ClientModule clientModule, collect.Collector collector, query.QueryHandler queryHandler,
         RequestHolder requestHolder, AppContext appContext, AdDataModule adData, QueryDataModule queryData,
         KeyModule keys, SignatureModule signature) {

      // Must come first: settingsProvider, storageProvider and loaderProvider, a few lines down,
      // all take it.
      this.contextProvider = new ContextFactory(appContext);

      // Every app.xxx read below goes through this local, so this.appComponent must already be set
      // when the method runs.
      AppComponent app = this.appComponent;

      this.versionProvider = DoubleCheck.provider(new VersionFactory(app.versionInfoProvider, 3));

      this.settingsProvider = DoubleCheck.provider(new SettingsFactory(this.contextProvider, 4));

      ClockFactory clock = time.ClockModule.SYSTEM;

      // Reads settingsProvider and the SYSTEM clock; loaderProvider, signalSourceProvider and
      // storageTaskProvider read this storage provider in turn.
      this.storageProvider = DoubleCheck.provider(new StorageFactory(app.diskStorageProvider, app.consentProvider,
            this.contextProvider, this.settingsProvider, clock, 1));

      ExecutorFactory executor = ExecutorModule.BACKGROUND;

      this.loaderProvider = new LoaderFactory(app.loadManagerProvider, app.applicationContextProvider,
            app.clockProvider, this.contextProvider, executor, clock, this.versionProvider, this.storageProvider);

      this.timestampProvider = new TimestampFactory(app.applicationContextProvider);

      this.randomProvider = DoubleCheck.provider(RandomModule.INSTANCE);

      // The MAIN handler is used only by requestQueueProvider.
      HandlerFactory handler = handlers.HandlerModule.MAIN;

      // Built from the timestamp and random providers assigned just above, plus the application
      // context, clock and handler.
      this.requestQueueProvider = DoubleCheck.provider(new RequestQueueFactory(app.applicationContextProvider,
            this.timestampProvider, app.clockProvider, handler, this.randomProvider));

      this.signalsProvider = DoubleCheck.provider(handlers.HandlerModule.SIGNALS);

      this.rendererProvider = DoubleCheck.provider(render.RendererModule.INSTANCE);

      int mapSizeHint = MapFactory.CAPACITY_HINT;
      // Sizes both two-entry maps in this method, formatMap and flags.
      int pairCapacity = util.Capacities.forSize(2);
      LinkedHashMap formatMap = new LinkedHashMap<>(pairCapacity);
      // Throws NullPointerException with message provider if the field is null, so a reorder that
      // read the field before its assignment would fail here rather than inside a factory.
      Objects.requireNonNull(this.signalsProvider, "provider");
      // LinkedHashMap keeps insertion order, so the map yields zzfio.SIGNALS before
      // zzfio.RENDERER.
      formatMap.put(zzfio.SIGNALS, this.signalsProvider);
      Objects.requireNonNull(this.rendererProvider, "provider");
      formatMap.put(zzfio.RENDERER, this.rendererProvider);

      this.formatMapProvider = new MapFactory(formatMap);

      // Casts formatMapProvider to MapFactory; this only works because that field was just
      // assigned a MapFactory.
      this.dispatcherProvider = new DispatcherFactory(this.requestQueueProvider, (MapFactory) this.formatMapProvider);

      // Casts dispatcherProvider to DispatcherFactory for the same reason; any other Provider type
      // there throws ClassCastException.
      this.dispatchProvider = DoubleCheck.provider(new DispatchFactory(executor,
            (DispatcherFactory) this.dispatcherProvider, 0));

      int setSizeHint = SetFactory.CAPACITY_HINT;
      // Two static sources in the first list, BuiltInSignals.INSTANCE and
      // core.ClientModule.SIGNALS, and an empty second list.
      ArrayList sources = new ArrayList<>(2);
      List noSourceSets = Collections.emptyList();
      sources.add(BuiltInSignals.INSTANCE);
      sources.add(core.ClientModule.SIGNALS);
      this.signalSourceSetProvider = new SetFactory(sources, noSourceSets);

      // Reads storageProvider, the source set and the app's settings store; transportProvider
      // reads this provider.
      this.signalSourceProvider = DoubleCheck.provider(new SignalSourceFactory(this.storageProvider,
            (SetFactory) this.signalSourceSetProvider, this.appComponent.settingsStoreProvider, 2));

      // The request set holds only NetworkModule.REQUESTS, in its first list.
      ArrayList networkRequests = new ArrayList<>(1);
      List noRequestSets = Collections.emptyList();
      networkRequests.add(NetworkModule.REQUESTS);
      this.requestSetProvider = new SetFactory(networkRequests, noRequestSets);

      // taskProvider feeds taskQueueProvider here and uploadProvider further down, so it is
      // assigned before both.
      this.taskProvider = DoubleCheck.provider(new TaskFactory(this.randomProvider, 3));

      this.taskQueueProvider = DoubleCheck.provider(new TaskQueueFactory(this.requestSetProvider, this.taskProvider, 2));

      // Depends on signalSourceProvider and taskQueueProvider, both built just above; it goes into
      // the first list of the signal task set.
      this.transportProvider = DoubleCheck.provider(new TransportFactory(this.signalSourceProvider, executor,
            this.taskQueueProvider, 1));

      // Takes the app's renderer registry and load manager providers with the number 4; every
      // queryHandler-based factory reads the result.
      this.rendererSelectionProvider = RendererSelector.select(app.rendererRegistryProvider, app.loadManagerProvider, 4);

      this.querySignalProvider = new QuerySignalFactory(queryHandler, this.rendererSelectionProvider, executor);

      this.sessionProvider = DoubleCheck.provider(SessionModule.INSTANCE);

      this.topicsProvider = new TopicsFactory(app.applicationContextProvider);

      // The topics chain runs topics, client, measurement, signal, signal task; each step casts
      // the previous field to its concrete factory type, so those fields must keep these types.
      this.topicsClientProvider = new TopicsClientFactory((TopicsFactory) this.topicsProvider,
            app.topicsManagerProvider);

      this.topicsMeasurementProvider = new TopicsMeasurementFactory((TopicsClientFactory) this.topicsClientProvider,
            app.measurementProvider);

      this.topicsSignalProvider = new TopicsSignalFactory(this.sessionProvider,
            (TopicsMeasurementFactory) this.topicsMeasurementProvider);

      this.signalTaskProvider = DoubleCheck.provider(new SignalTaskFactory(
            (TopicsSignalFactory) this.topicsSignalProvider, executor, 2));

      // transportProvider and signalTaskProvider go into the first list; dispatchProvider and
      // querySignalProvider go into the second, though the adds are interleaved.
      ArrayList signalTasks = new ArrayList<>(2);
      ArrayList signalTaskSets = new ArrayList<>(2);
      signalTaskSets.add(this.dispatchProvider);
      signalTasks.add(this.transportProvider);
      signalTaskSets.add(this.querySignalProvider);
      signalTasks.add(this.signalTaskProvider);

      this.signalSetProvider = new SetFactory(signalTasks, signalTaskSets);

      this.signalCollectorProvider = new SignalCollectorFactory((SetFactory) this.signalSetProvider);

      // Casts signalCollectorProvider to SignalCollectorFactory; loaderNotificationProvider, later
      // in this method, and many constructor factories read the result.
      this.signalLoaderProvider = DoubleCheck.provider(new SignalLoaderFactory(executor, app.schedulerProvider,
            (SignalCollectorFactory) this.signalCollectorProvider, 1));

      this.npaFlagProvider = new FlagFactory(app.npaProvider, 0);

      this.inspectorDataProvider = new InspectorFactory(app.preferencesProvider, 1);

      // Two entries, setAppMeasurementNPA then setInspectorServerData, with the same
      // requireNonNull guard before each put as the other maps.
      LinkedHashMap flags = new LinkedHashMap<>(pairCapacity);
      Objects.requireNonNull(this.npaFlagProvider, "provider");
      flags.put("setAppMeasurementNPA", this.npaFlagProvider);
      Objects.requireNonNull(this.inspectorDataProvider, "provider");
      flags.put("setInspectorServerData", this.inspectorDataProvider);

      this.flagMapProvider = new MapFactory(flags);

      // Assigned here, before the cookie setting, visibility, loader notification, file signal and
      // other factories below that read it.
      this.overlayContextProvider = DoubleCheck.provider(new OverlayFactory(appContext, app.applicationContextProvider,
            1));

      this.cookieSettingProvider = new SettingsFactory(this.overlayContextProvider, 0);

      this.renderInBrowserProvider = new BrowserFactory(app.browserProvider, 0);

      this.contentUrlOptOutProvider = DoubleCheck.provider(new settings.OptOutFactory(app.measurementProvider, 1));

      this.contentVerticalOptOutProvider = new VerticalFactory(app.measurementProvider, 0);

      this.consentConfigProvider = new ConsentConfigFactory(app.applicationContextProvider, 0);

      this.inspectorGestureProvider = new GestureFactory(app.preferencesProvider, 0);

      this.testModeProvider = new TestModeFactory(app.preferencesProvider, 0);

      // Wrapped with SingleCheck.provider around QueryHandler.DEFAULT, unlike the DoubleCheck
      // wrappers used elsewhere in this method.
      this.privacyApiConsentProvider = SingleCheck.provider(query.QueryHandler.DEFAULT);

      this.topicsApiProvider = new TopicsApiFactory(app.applicationContextProvider);

      this.topicsObservationProvider = new ObservationFactory((TopicsApiFactory) this.topicsApiProvider, 0);

      // Sized for nine entries, exactly the number of puts below; insertion order runs from
      // setCookie to invokeGetTopicsApiWithRecordObservation.
      LinkedHashMap commands = new LinkedHashMap<>(util.Capacities.forSize(9));
      Objects.requireNonNull(this.cookieSettingProvider, "provider");
      commands.put("setCookie", this.cookieSettingProvider);
      Objects.requireNonNull(this.renderInBrowserProvider, "provider");
      commands.put("setRenderInBrowser", this.renderInBrowserProvider);
      Objects.requireNonNull(this.contentUrlOptOutProvider, "provider");
      commands.put("contentUrlOptedOutSetting", this.contentUrlOptOutProvider);
      Objects.requireNonNull(this.contentVerticalOptOutProvider, "provider");
      commands.put("contentVerticalOptedOutSetting", this.contentVerticalOptOutProvider);
      Objects.requireNonNull(this.consentConfigProvider, "provider");
      commands.put("setAppMeasurementConsentConfig", this.consentConfigProvider);
      Objects.requireNonNull(this.inspectorGestureProvider, "provider");
      commands.put("setInspectorGesture", this.inspectorGestureProvider);
      Objects.requireNonNull(this.testModeProvider, "provider");
      commands.put("setTestMode", this.testModeProvider);
      Objects.requireNonNull(this.privacyApiConsentProvider, "provider");
      commands.put("setPrivacyPreservingApiConsent", this.privacyApiConsentProvider);
      Objects.requireNonNull(this.topicsObservationProvider, "provider");
      commands.put("invokeGetTopicsApiWithRecordObservation", this.topicsObservationProvider);

      this.commandMapProvider = new MapFactory(commands);

      // Pairs the two-entry flag map with the nine-entry command map; adRendererProvider takes it
      // as one of its inputs.
      this.commandProvider = new CommandFactory(this.flagMapProvider, (MapFactory) this.commandMapProvider);

      // Built from four app providers; adDataProvider reads it, so it comes first.
      this.pingProvider = new PingFactory(app.pingSenderProvider, app.pingUrlProvider, app.trackerProvider,
            app.adapterRegistryProvider);

      this.sharedDataProvider = DoubleCheck.provider(new SharedDataFactory(appContext, this.settingsProvider));

      // Wraps the adData argument together with the settings store, ping, shared data and flags
      // providers; the gateway, recursive renderer, renderer choice, delegate and task chain
      // factories all read it.
      this.adDataProvider = DoubleCheck.provider(new AdDataFactory(adData, app.settingsStoreProvider,
            this.pingProvider, this.sharedDataProvider, app.flagsProvider));

      this.consentTaskProvider = DoubleCheck.provider(new TaskQueueFactory(app.applicationContextProvider,
            app.consentProvider, 3));

      // Needs consentTaskProvider from the line above; it is one of the five first-list entries of
      // the overlay set.
      this.clientSignalProvider = new ClientSignalFactory(clientModule, this.consentTaskProvider, 1);

      this.keyProvider = InstanceFactory.createNullable(keys);

      // Casts keyProvider to Factory; keyProvider was made by createNullable, so the cast matches
      // its type.
      this.queryProvider = DoubleCheck.provider(new QueryFactory(this.requestQueueProvider, (Factory) this.keyProvider,
            2));

      // The storage side runs storage task, upload, handler task; handlerTaskProvider reads both
      // of the others, so all three keep this order.
      this.queryTaskProvider = DoubleCheck.provider(new QueryTaskFactory(this.queryProvider, executor, 1));

      this.storageTaskProvider = DoubleCheck.provider(new StorageTaskFactory(this.storageProvider,
            app.diskStorageProvider, 2));

      this.uploadProvider = DoubleCheck.provider(new UploadFactory(this.taskProvider, app.adapterRegistryProvider,
            app.consentProvider, 1));

      this.handlerTaskProvider = DoubleCheck.provider(new HandlerTaskFactory(this.storageTaskProvider, executor,
            this.uploadProvider, 1));

      this.queryRequestProvider = new QueryRequestFactory(queryHandler, this.rendererSelectionProvider, executor, 1);

      this.requestSignalProvider = new requests.RequestSignalFactory(requestHolder, 1);

      // viewInfoProvider here and viewTaskQueueProvider and viewQueryProvider in the constructor
      // read this view provider.
      this.viewProvider = DoubleCheck.provider(new ViewFactory(app.preferencesProvider, this.contextProvider,
            this.settingsProvider, 0));

      this.viewInfoProvider = new InfoFactory(this.viewProvider, executor, 4);

      this.visibilityProvider = new VisibilityFactory(this.overlayContextProvider);

      // Casts visibilityProvider to VisibilityFactory; payloadProvider and exposureProvider read
      // the resulting task provider.
      this.visibilityTaskProvider = DoubleCheck.provider(new VisibilityTaskFactory(this.overlayContextProvider,
            (VisibilityFactory) this.visibilityProvider, 0));

      this.loaderNotificationProvider = DoubleCheck.provider(new NotificationFactory(this.signalLoaderProvider,
            this.overlayContextProvider, 4));

      this.observationProvider = new ObservationFactory(executor, 4);

      // The observation provider cast here becomes the only collection provider of the
      // constructor's signal set.
      this.notificationProvider = new NotificationFactory((ObservationFactory) this.observationProvider,
            app.schedulerProvider, 5);

      this.payloadProvider = new PayloadFactory(executor, this.contextProvider, this.visibilityTaskProvider,
            app.measurementProvider, 2);

      this.fileSignalProvider = new FileSignalFactory(fileReader);

      this.formatProvider = new FormatFactory(adFormats);

      this.formatObservationProvider = new ObservationFactory((FormatFactory) this.formatProvider, 1);

      // formatSignals holds the clock factory itself, and formatSignalSets holds
      // formatObservationProvider; both lists have capacity one.
      ArrayList formatSignals = new ArrayList<>(1);
      ArrayList formatSignalSets = new ArrayList<>(1);
      formatSignalSets.add(this.formatObservationProvider);
      formatSignals.add(clock);
      SetFactory formatSet = new SetFactory(formatSignals, formatSignalSets);

      this.formatSetProvider = formatSet;

      // Combines the file signal, overlay context and the local formatSet; this joined signal is
      // added to the constructor's signal set.
      this.fileJoinedSignalProvider = new JoinedSignalFactory(executor, this.fileSignalProvider,
            this.overlayContextProvider, formatSet, 2);

      this.fetchProvider = DoubleCheck.provider(new FetchFactory(app.settingsStoreProvider, app.consentProvider,
            this.contextProvider, 0));

      // Reads fetchProvider, assigned just above; imageContextProvider and adRequestProvider on
      // the next lines read this info provider.
      this.fetchInfoProvider = DoubleCheck.provider(new InfoFactory(app.settingsStoreProvider, this.fetchProvider, 0));

      this.imageContextProvider = new ContextImageFactory(appContext, this.fetchInfoProvider);

      // Casts imageContextProvider to ContextImageFactory and reads consentTaskProvider,
      // storageProvider and fetchInfoProvider, all assigned earlier in this method.
      this.adRequestProvider = new AdRequestFactory(app.applicationContextProvider,
            (ContextImageFactory) this.imageContextProvider, app.diskCacheProvider, this.fetchInfoProvider,
            this.consentTaskProvider, this.contextProvider, this.storageProvider, app.reporterProvider);

      this.resourceProvider = new ResourceFactory(app.networkInfoProvider, this.contextProvider,
            app.applicationContextProvider, app.appInfoProvider, 2);

      this.settingsJobProvider = new JobFactory(app.settingsStoreProvider, this.contextProvider, 4);

      this.workProvider = new WorkFactory(executor, app.applicationContextProvider, formatSet, 3);

      this.userAgentPayloadProvider = new PayloadFactory(executor, app.userAgentProvider, app.requestParamsProvider,
            app.bundleProvider, 1);

      this.requestBodyProvider = new RequestBodyFactory(this.overlayContextProvider, executor, 5);

      // Reads the same formatSet object as workProvider and fileJoinedSignalProvider.
      this.formatBundleProvider = new BundleFactory(formatSet, 1);

      this.contextInfoProvider = new ContextInfoFactory(appContext);

      this.contextAccessProvider = new AccessFactory((ContextInfoFactory) this.contextInfoProvider, 4);

      this.visibilityContextProvider = new VisibilityTaskFactory(app.applicationContextProvider, executor, 2);

      this.exposureProvider = new ExposureFactory(this.visibilityProvider, this.visibilityTaskProvider,
            app.applicationContextProvider, 2);

      // Wraps keyProvider, which createNullable built from the keys argument.
      this.keyBundleProvider = new BundleFactory(this.keyProvider, 2);

      this.sessionKeyProvider = new SessionKeyFactory(executor, this.contextProvider, app.clockProvider,
            app.consentProvider, 1);

      this.contextVisibilityProvider = new VisibilityTaskFactory(executor, app.applicationContextProvider, 1);

      // mediationStorageProvider, next, reads this mediation task provider.
      this.mediationTaskProvider = DoubleCheck.provider(new MediationFactory(app.mediationProvider,
            app.applicationContextProvider, executor, 1));

      this.mediationStorageProvider = new StorageTaskFactory(this.mediationTaskProvider, executor, 4);

      this.scheduleProvider = new ScheduleFactory(executor, app.applicationContextProvider, app.clockProvider,
            app.backgroundSchedulerProvider);

      this.contextJobProvider = new JobFactory(executor, app.applicationContextProvider, 7);

      this.executorFlagProvider = new FlagFactory(executor, 1);

      this.packageSignalProvider = new PackageSignalFactory(app.packageInfoProvider, executor,
            app.applicationContextProvider, 2);

      this.executorVerticalProvider = new VerticalFactory(executor, 3);

      this.browserTestModeProvider = new TestModeFactory(app.browserProvider, 3);

      this.appInfoJobProvider = new JobFactory(executor, app.appInfoProvider, 5);

      // Read by aggregateSignalProvider below and by mediationRendererProvider in the constructor.
      this.userAgentObservationProvider = DoubleCheck.provider(new ObservationFactory(app.userAgentProvider, 3));

      // Assigned last, with nine inputs including the SYSTEM clock and
      // userAgentObservationProvider from the line above.
      this.aggregateSignalProvider = new AggregateSignalFactory(executor, app.schedulerProvider, clock,
            app.threadProvider, this.overlayContextProvider, this.contextProvider,
            this.userAgentObservationProvider, app.userAgentProvider, app.timerProvider);
   }

   /**
    * Each call delegates to get on adRendererProvider and casts the result to AdRenderer; a
    * ClassCastException results if the provider yields another type.
    */
   @Override
   public final AdRenderer getRenderer() {
      return (AdRenderer) this.adRendererProvider.get();
   }

   /**
    * Each call delegates to get on overlayProvider, which wraps requestHolder and the overlay set,
    * and casts the result to Overlay.
    */
   @Override
   public final Overlay getOverlay() {
      return (Overlay) this.overlayProvider.get();
   }

   /**
    * Creates a new request component on every call, passing it the same appComponent and this
    * component through self along with the caller's config, params and ad options.
    */
   @Override
   public final FirstPartyRequestComponent newFirstPartyRequest(AdConfig adConfig,
         params.RequestParams requestParams, config.AdOptions adOptions) {
      return new FirstPartyRequestComponentImpl(this.appComponent, this.self, adConfig, requestParams, adOptions);
   }

   /**
    * Same shape as newFirstPartyRequest, but takes RendererOptions in place of AdOptions and
    * builds a ThirdPartyRequestComponentImpl.
    */
   @Override
   public final ThirdPartyRequestComponent newThirdPartyRequest(AdConfig adConfig,
         params.RequestParams requestParams, RendererOptions rendererOptions) {
      return new ThirdPartyRequestComponentImpl(this.appComponent, this.self, adConfig, requestParams,
            rendererOptions);
   }
}
