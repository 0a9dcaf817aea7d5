/*
 * Builds the provider graph an ad renderer draws from, then uses it to assemble engines for native
 * ads, native ad views, ad views and overlays. The constructor creates each provider in dependency
 * order. It groups listener providers into merged sets and passes each set to a dispatcher
 * factory, so every field is assigned before any public method can run. A deferred holder closes
 * one dependency cycle around the presenter and is filled in before the constructor returns. The
 * create methods pull dispatchers from these providers, and each call builds a fresh listener
 * registry through collectListeners.
 */
package ads.render;

import android.content.Context;
import android.view.View;

import com.google.android.gms.internal.ads.zzcbt;
import com.google.android.gms.internal.ads.zzfwz;

import network.NetworkUtil;
import collect.Collector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * No field is reassigned after construction, so the same provider objects back every engine and
 * getter result that one instance hands out.
 */
public final class AdRendererComponent extends RendererComponent {
    /**
     * Application-wide component; its clock, executor, scheduler, preferences, config, session id
     * and version providers are passed into many factories here and are also read directly in the
     * create methods.
     */
    public final AppComponent  appComponent;
    /**
     * Per-request component; supplies context, UI handler, per-request settings and the externally
     * registered listener providers that are merged into almost every listener set below.
     */
    public final RequestComponent  appModule;
    /**
     * A new Registry per component; the asset loader, logger and logger holder factories all
     * receive this same object.
     */
    public final Registry  registry;
    /**
     * A new Collector per component, handed only to the tracker binding factory.
     */
    public final Collector collector;
    /**
     * Source of layout, view, frame and host for createAdView and of the registry that
     * collectListeners returns; many per-view modules and factories are built over it.
     */
    public final AdViewContext              adViewContext;
    /**
     * Its config, target, ad unit id and slot are read directly in createAdView and
     * collectListeners; it is also wrapped by the context, config, target and gesture modules.
     */
    public final AdDeps                      adDeps;

    /**
     * Two separate NetworkUtil instances are kept. This one goes only to EventSourceFactory and
     * holderNetworkUtil only to EventSourceHolderFactory, so the two factories never share one.
     */
    public final NetworkUtil factoryNetworkUtil;
    public final NetworkUtil holderNetworkUtil;

    /**
     * Wraps adDeps; many factories below take it as their ad-context input.
     */
    public final Supplier          contextModule;
    public final Supplier           nativeAdProvider;
    public final Supplier         assetLoaderProvider;
    public final Supplier          clickHandlerProvider;
    public final Supplier           adRequesterProvider;
    public final Supplier         adRequestFactory;
    public final Supplier    bidStoreProvider;
    public final Supplier         slotFilterProvider;
    public final Supplier       adComposerProvider;
    public final Supplier viewBinderProvider;
    public final Supplier     adViewHolder;
    public final Supplier      signalSourceProvider;
    public final Supplier      trackerBindingProvider;
    /**
     * Each field ending in Set is a SetFactory that merges single providers with providers of
     * collections; the dispatcher built right after it in the constructor is the only consumer
     * shown.
     */
    public final Supplier             dispatchSet;
    public final Supplier             dispatchProvider;
    public final Supplier          viewDelegateProvider;
    public final Supplier           pixelTrackerProvider;
    public final Supplier        adConfigProvider;
    public final Supplier        adTargetProvider;
    public final Supplier       overlayFactoryProvider;
    public final Supplier            handlerBridgeProvider;
    public final Supplier       eventComposerProvider;
    public final Supplier          formatterProvider;
    public final Supplier      placeholderProvider;
    public final Supplier           rendererProvider;
    public final Supplier           trackerProvider;
    public final Supplier            bannerProvider;
    public final Supplier         impressionProvider;
    public final Supplier                 interceptorSet;
    public final Supplier                 interceptorProvider;
    public final Supplier             mediaProvider;
    public final Supplier            mediaCacheProvider;
    public final Supplier           mediaLoaderProvider;
    public final Supplier            viewabilityProvider;
    public final Supplier              vastProvider;
    public final Supplier      vastParserProvider;
    public final Supplier    vastTrackerProvider;
    public final Supplier      eventSet;
    public final Supplier                 eventProvider;
    public final Supplier              webViewProvider;
    public final Supplier           webViewHolder;
    public final Supplier              webBridgeProvider;
    public final Supplier             scriptProvider;
    public final Supplier       scriptLoaderProvider;
    public final Supplier       scriptSet;
    public final Supplier           scriptFactoryProvider;
    public final Supplier           cookieProvider;
    public final Supplier          cookieSyncProvider;
    public final Supplier           pixelProvider;
    public final Supplier       pixelSet;
    public final Supplier                  keyProvider;
    public final Supplier         sessionProvider;
    public final Supplier     sessionSet;
    public final Supplier       sessionFactoryProvider;
    public final Supplier                 geoProvider;
    public final Supplier            geoTrackerProvider;
    public final Supplier      geoSet;
    public final Supplier          consentProvider;
    public final Supplier            consentTrackerProvider;
    public final Supplier    consentSet;
    public final Supplier         consentFactoryProvider;
    public final Supplier           privacyProvider;
    public final Supplier     privacyHolder;
    public final Supplier       privacySet;
    public final Supplier           privacyFactoryProvider;
    public final Supplier               clientProvider;
    public final Supplier            loggerProvider;
    public final Supplier             loggerFactoryProvider;
    public final Supplier               loggerHolder;
    public final Supplier       loggerSourceProvider;
    public final Supplier       loggerSet;
    public final Supplier           loggerFactory;
    public final Supplier  emptyLoggerSet;
    public final Supplier       diagnosticsProvider;
    public final Supplier          metricsProvider;
    public final Supplier       metricsSet;
    public final Supplier         metricsFactoryProvider;
    public final Supplier      timerProvider;
    public final Supplier      timerHolder;
    public final Supplier      timerSet;
    public final Supplier       timerBridge;
    public final Supplier     timerFactoryProvider;
    public final Supplier   timerSourceSet;
    public final Supplier      timerComposerProvider;
    public final Supplier screenshotHolder;
    public final Supplier        screenshotProvider;
    public final Supplier               overlayProvider;
    public final Supplier     dialogProvider;
    public final Supplier      dialogSet;
    public final Supplier         dialogHolder;
    public final Supplier      gestureHandler;
    public final Supplier              touchProvider;
    public final Supplier      touchSet;
    public final Supplier           touchBridge;
    public final Supplier       adPresenterProvider;
    public final Supplier         permissionProvider;
    public final Supplier          storageProvider;
    /**
     * DelegateFactory placeholder that lets PresenterFactory depend on the presenter delegate
     * before that delegate exists; it has no delegate until setDelegate runs near the end of the
     * constructor.
     */
    public final Supplier                   lazyHolder;
    public final Supplier         presenterProvider;
    public final Supplier       presenterFactory;
    public final Supplier            audioProvider;
    public final Supplier            videoProvider;
    public final Supplier              videoPlayerProvider;
    public final Supplier           playerProvider;
    public final Supplier      playerSourceProvider;
    public final Supplier       playerSet;
    public final Supplier      eventSourceProvider;
    public final Supplier              eventSourceHolder;
    public final Supplier         eventSourceFactory;
    public final Supplier             sdkProvider;
    public final Supplier       sdkSet;
    public final Supplier           sdkFactoryProvider;
    public final Supplier              resultSourceProvider;

    /**
     * Statement order matters. Each factory reads provider fields assigned above it, and moving an
     * assignment below its first use would not compile, because a blank final field cannot be read
     * by simple name before it is definitely assigned. The trailing integer passed to many
     * factories is not explained by the code shown, so keep each value when moving a call.
     */
    public AdRendererComponent(AppComponent appComponent,
                                    RequestComponent appModule,
                                    AdDeps       adDeps,
                                    AdViewContext  adViewContext) {
        this.appComponent    = appComponent;
        this.appModule       = appModule;
        // Registry and Collector are created here rather than taken from appComponent, so they are
        // scoped to this component.
        this.registry    = new Registry();
        this.collector   = new Collector();
        this.adViewContext   = adViewContext;
        this.adDeps          = adDeps;
        this.factoryNetworkUtil  = new NetworkUtil();
        this.holderNetworkUtil  = new NetworkUtil();
        this.contextModule   = new ContextModule(adDeps);
        // NativeAdFactory is built twice from different inputs and trailing numbers (1 here, 0 for
        // viewBinderProvider); the two are independent providers.
        this.nativeAdProvider   = DoubleCheck.provider(
                new NativeAdFactory(appModule.contextProvider, contextModule, appComponent.signalsProvider, 1));

        this.assetLoaderProvider  = DoubleCheck.provider(
                new AssetLoaderFactory(registry, nativeAdProvider, 0));

        this.clickHandlerProvider    = DoubleCheck.provider(
                new ClickHandlerFactory(appComponent.clickTimeoutProvider, 1));
        this.adRequesterProvider    = DoubleCheck.provider(
                new AdRequesterFactory(contextModule, 0));

        this.adRequestFactory = DoubleCheck.provider(new AdRequestFactory(
                appComponent.clockProvider, adRequesterProvider, defaults.RequestDefaults.options, 1));

        // Built through BidStoreFactory.create instead of a wrapped constructor; the same create
        // method later builds viewabilityProvider from the view delegate and executor with 1.
        this.bidStoreProvider  = BidStoreFactory.create(appComponent.applicationProvider, adRequestFactory, 0);

        // The third argument is a static value from an external class, passed through unchanged.
        this.slotFilterProvider   = DoubleCheck.provider(
                new SlotFilterFactory(adRequestFactory, clickHandlerProvider, com.facebook.imageutils.b_2.B, 0));

        this.adComposerProvider  = DoubleCheck.provider(
                new AdComposerFactory(clickHandlerProvider, bidStoreProvider, appComponent.executorProvider,
                        slotFilterProvider, appComponent.threadPoolProvider));

        this.viewBinderProvider  = DoubleCheck.provider(
                new NativeAdFactory(adComposerProvider, StaticBindings.executor, adRequesterProvider, 0));

        // View-scoped module over adViewContext. It feeds the signal source, which feeds the
        // tracker binding, and it is also an input to the web view and renderer factories.
        this.adViewHolder   = new AdViewModule(adViewContext);
        this.signalSourceProvider     = new SignalSourceFactory(adViewHolder);
        this.trackerBindingProvider   = new TrackerBindingFactory(collector, signalSourceProvider, 3);

        // first list: single providers, second list: providers of collections
        ArrayList dispatchListeners = new ArrayList<>(2);
        // Worked count for the dispatch set: two single providers (assetLoaderProvider,
        // trackerBindingProvider) and three collection providers (two from appModule plus
        // viewBinderProvider, whose result is merged as a collection). The ArrayList capacities
        // match these counts but are only initial sizes.
        ArrayList dispatchListenerSet = new ArrayList<>(3);
        dispatchListenerSet.add(appModule.dispatchListeners);
        dispatchListenerSet.add(appModule.sharedDispatchListeners);
        dispatchListeners.add(assetLoaderProvider);
        dispatchListenerSet.add(viewBinderProvider);
        dispatchListeners.add(trackerBindingProvider);
        // dispatchSet merges the 2 + 3 sources above; adding a listener means putting it in the
        // list that matches whether its provider yields one item or a collection.
        this.dispatchSet   = new SetFactory(dispatchListeners, dispatchListenerSet);

        // The resulting StateDispatcher is what getStateHolder returns and what createAdView
        // places in its params.
        this.dispatchProvider     = DoubleCheck.provider(
                new DispatchFactory(dispatchSet, 1));

        // A shared static instance; the view delegate feeds the pixel tracker, viewability,
        // script, script loader, consent tracker, privacy, logger source, timer and ad presenter
        // factories, and is read again in createAdView.
        this.viewDelegateProvider     = DoubleCheck.provider(delegate.ViewDelegates.instance);

        this.pixelTrackerProvider      = DoubleCheck.provider(
                new PixelTrackerFactory(viewDelegateProvider, appComponent.executorProvider, 0));

        this.adConfigProvider      = new AdConfigModule(adDeps);
        this.adTargetProvider      = new AdTargetModule(adDeps);

        // OverlayFactory is used twice: here over the application provider with 3, and later over
        // consentSet with 2 to build consentFactoryProvider.
        this.overlayFactoryProvider    = DoubleCheck.provider(new OverlayFactory(appComponent.applicationProvider, 3));

        this.handlerBridgeProvider     = DoubleCheck.provider(StaticBindings.handler);

        // The event composer built here is shared by formatterProvider and resultSourceProvider.
        this.eventComposerProvider    = DoubleCheck.provider(
                new EventComposerFactory(appComponent.applicationProvider,
                        appComponent.clickTrackerProvider,
                        overlayFactoryProvider,
                        handlerBridgeProvider,
                        StaticBindings.executor,
                        appComponent.cacheProvider,
                        appComponent.schedulerProvider,
                        0));

        this.formatterProvider       = DoubleCheck.provider(
                new FormatterFactory(
                        appComponent.preferencesProvider,
                        appComponent.configProvider,
                        contextModule,
                        adTargetProvider,
                        eventComposerProvider,
                        appModule.adUnitProvider));

        this.placeholderProvider           = new PlaceholderModule(adViewContext);

        // rendererProvider draws on fifteen inputs. Several per-event factories are built on top
        // of it: tracker, VAST tracker, cookie sync, session, timer holder and dialog.
        // collectListeners also adds the renderer itself on the default executor.
        this.rendererProvider    = DoubleCheck.provider(
                new RendererFactory(appComponent.applicationProvider,
                        StaticBindings.executor,
                        appComponent.executorProvider,
                        appComponent.schedulerProvider,
                        adConfigProvider,
                        contextModule,
                        appModule.adLoaderProvider,
                        formatterProvider,
                        placeholderProvider,
                        adViewHolder,
                        appComponent.settingsProvider,
                        appModule.rendererSettingsProvider,
                        appComponent.webViewPoolProvider,
                        appModule.adUnitProvider,
                        appModule.renderCallbackProvider));

        // TrackerFactory is built in four different ways in this constructor: over the renderer
        // here, over context and impression tracker for bannerProvider, over adViewContext and the
        // web view for webViewHolder, and over the view delegate for scriptLoaderProvider.
        this.trackerProvider = new TrackerFactory(
                rendererProvider, StaticBindings.executor, 2);

        // Only the banner tracker is wrapped in DoubleCheck.provider; impressionProvider is built
        // over it as a plain factory.
        this.bannerProvider   = DoubleCheck.provider(
                new TrackerFactory(contextModule, appComponent.impressionTrackerProvider, 1));

        this.impressionProvider = new ImpressionFactory(bannerProvider, StaticBindings.executor, 2);

        // Interceptor set: four single providers (appModule.interceptorListener, pixel tracker,
        // tracker, impression) and two appModule collection providers.
        ArrayList interceptorListeners = new ArrayList<>(4);
        ArrayList interceptorListenerSet = new ArrayList<>(2);
        interceptorListeners.add(appModule.interceptorListener);
        interceptorListenerSet.add(appModule.interceptorListeners);
        interceptorListenerSet.add(appModule.sharedInterceptorListeners);
        interceptorListeners.add(pixelTrackerProvider);
        interceptorListeners.add(trackerProvider);
        interceptorListeners.add(impressionProvider);
        this.interceptorSet    = new SetFactory(interceptorListeners, interceptorListenerSet);
        // The interceptor dispatcher is used by the logger dispatch factory, both native engines
        // and the result source.
        this.interceptorProvider      = DoubleCheck.provider(
                new InterceptorFactory(interceptorSet, 1));

        // mediaProvider and mediaCacheProvider travel together: the media loader, web bridge,
        // metrics and timer factories each take them with StaticBindings.executor in between.
        this.mediaProvider   = DoubleCheck.provider(
                new MediaFactory(appComponent.applicationProvider,
                        appComponent.mediaPoolProvider,
                        appComponent.sessionIdProvider,
                        adConfigProvider,
                        contextModule,
                        appComponent.preferencesProvider,
                        0));

        this.mediaCacheProvider       = DoubleCheck.provider(
                new MediaCacheFactory(appComponent.applicationProvider,
                        appComponent.mediaPoolProvider,
                        adConfigProvider,
                        contextModule,
                        appComponent.preferencesProvider,
                        appComponent.sdkVersionProvider,
                        appModule.mediaSettingsProvider,
                        0));

        this.mediaLoaderProvider      = DoubleCheck.provider(
                new MediaLoaderFactory(mediaProvider, StaticBindings.executor, mediaCacheProvider, 0));

        // Like bidStoreProvider, this comes from BidStoreFactory.create and is not wrapped in
        // DoubleCheck.provider.
        this.viewabilityProvider = BidStoreFactory.create(viewDelegateProvider, appComponent.executorProvider, 1);

        this.vastProvider         = DoubleCheck.provider(
                new VastFactory(appComponent.networkProvider, appModule.uiHandlerProvider, 0));

        this.vastParserProvider  = DoubleCheck.provider(
                new VastParserFactory(vastProvider, StaticBindings.executor, 2));

        this.vastTrackerProvider = new VastTrackerFactory(rendererProvider, StaticBindings.executor, 0);

        // Event set: five single providers (two appModule listeners, media loader, viewability,
        // VAST tracker) and three collection providers (two from appModule plus
        // vastParserProvider).
        ArrayList eventListeners = new ArrayList<>(5);
        ArrayList eventListenerSet = new ArrayList<>(3);
        eventListeners.add(appModule.eventListener);
        eventListeners.add(appModule.sharedEventListener);
        eventListenerSet.add(appModule.eventListeners);
        eventListenerSet.add(appModule.sharedEventListeners);
        eventListeners.add(mediaLoaderProvider);
        eventListeners.add(viewabilityProvider);
        eventListenerSet.add(vastParserProvider);
        eventListeners.add(vastTrackerProvider);
        this.eventSet    = new SetFactory(eventListeners, eventListenerSet);
        // The EventDispatcher handed to both native engines, the overlay engine and the result
        // source.
        this.eventProvider      = DoubleCheck.provider(
                new EventFactory(eventSet, 1));

        // The web view provider feeds webViewHolder and screenshotProvider, and collectListeners
        // adds its result on the light executor.
        this.webViewProvider   = DoubleCheck.provider(
                new WebViewFactory(appComponent.applicationProvider,
                        adViewHolder,
                        contextModule,
                        appComponent.clockProvider,
                        0));

        this.webViewHolder   = new TrackerFactory(adViewContext, webViewProvider);

        this.webBridgeProvider   = DoubleCheck.provider(
                new WebBridgeFactory(mediaProvider, StaticBindings.executor, mediaCacheProvider, 0));

        this.scriptProvider = DoubleCheck.provider(
                new ScriptFactory(viewDelegateProvider, appComponent.executorProvider, 0));

        this.scriptLoaderProvider    = DoubleCheck.provider(
                new TrackerFactory(viewDelegateProvider, appComponent.executorProvider, 3));

        // Script set: one single and one collection provider. The dispatcher over it reuses
        // PixelTrackerFactory with different inputs, and its result feeds cookieProvider and
        // privacyHolder.
        ArrayList scriptListeners = new ArrayList<>(1);
        ArrayList scriptListenerSet = new ArrayList<>(1);
        scriptListenerSet.add(appModule.scriptListeners);
        scriptListeners.add(scriptLoaderProvider);
        this.scriptSet    = new SetFactory(scriptListeners, scriptListenerSet);
        this.scriptFactoryProvider    = DoubleCheck.provider(
                new PixelTrackerFactory(scriptSet, contextModule, 1));

        this.cookieProvider   = new CookieFactory(
                scriptFactoryProvider, StaticBindings.executor, 1);

        this.cookieSyncProvider    = new CookieSyncFactory(rendererProvider, StaticBindings.executor, 0);

        this.pixelProvider   = DoubleCheck.provider(
                new PixelFactory(adComposerProvider, StaticBindings.executor, adRequesterProvider, 1));

        // Pixel set: seven single providers (two appModule key listeners, web view holder, web
        // bridge, script, cookie, cookie sync) and three collection providers, including
        // pixelProvider.
        ArrayList pixelListeners = new ArrayList<>(7);
        ArrayList pixelListenerSet = new ArrayList<>(3);
        pixelListeners.add(appModule.keyListener);
        pixelListeners.add(appModule.sharedKeyListener);
        pixelListenerSet.add(appModule.keyListeners);
        pixelListenerSet.add(appModule.sharedKeyListeners);
        pixelListeners.add(webViewHolder);
        pixelListeners.add(webBridgeProvider);
        pixelListeners.add(scriptProvider);
        pixelListeners.add(cookieProvider);
        pixelListeners.add(cookieSyncProvider);
        pixelListenerSet.add(pixelProvider);
        this.pixelSet    = new SetFactory(pixelListeners, pixelListenerSet);
        // The dispatcher over the pixel set is the KeyDispatcher that getBridge returns; it also
        // feeds clientProvider and the native and overlay engines.
        this.keyProvider      = DoubleCheck.provider(
                new ClickHandlerFactory(pixelSet, 3));

        this.sessionProvider   = new SessionFactory(
                rendererProvider, StaticBindings.executor, 0);

        // Session set: sessionProvider plus appModule.sessionListeners. Its dispatcher goes to the
        // ad presenter and to createAdView.
        ArrayList sessionListeners = new ArrayList<>(1);
        ArrayList sessionListenerSet = new ArrayList<>(1);
        sessionListenerSet.add(appModule.sessionListeners);
        sessionListeners.add(sessionProvider);
        this.sessionSet   = new SetFactory(sessionListeners, sessionListenerSet);
        this.sessionFactoryProvider   = DoubleCheck.provider(
                new SessionDispatcherFactory(sessionSet, 1));

        // The geo chain runs geoProvider, then geoTrackerProvider, then a 1 + 1 set, then
        // ConsentFactory. That last result, consentProvider, is the ConsentHandler used by the
        // presenter, createAdView and createOverlay.
        this.geoProvider = DoubleCheck.provider(
                new VastParserFactory(contextModule, appComponent.configProvider, 3));

        this.geoTrackerProvider    = new GeoTrackerFactory(
                geoProvider, StaticBindings.executor, 0);

        ArrayList geoListeners = new ArrayList<>(1);
        ArrayList geoListenerSet = new ArrayList<>(1);
        geoListenerSet.add(appModule.geoListeners);
        geoListeners.add(geoTrackerProvider);
        this.geoSet   = new SetFactory(geoListeners, geoListenerSet);
        this.consentProvider   = DoubleCheck.provider(
                new ConsentFactory(geoSet, 2));

        // A separate consent chain ends in consentFactoryProvider, the ConsentDispatcher of the
        // native engines and the result source; it is distinct from consentProvider.
        this.consentTrackerProvider   = DoubleCheck.provider(
                new VastFactory(viewDelegateProvider, appComponent.executorProvider, 1));

        ArrayList consentListeners = new ArrayList<>(1);
        ArrayList consentListenerSet = new ArrayList<>(1);
        consentListenerSet.add(appModule.consentListeners);
        consentListeners.add(consentTrackerProvider);
        this.consentSet   = new SetFactory(consentListeners, consentListenerSet);
        this.consentFactoryProvider   = DoubleCheck.provider(
                new OverlayFactory(consentSet, 2));

        this.privacyProvider   = DoubleCheck.provider(
                new PrivacyFactory(viewDelegateProvider, appComponent.executorProvider, 1));

        this.privacyHolder   = new PrivacyHolderFactory(
                scriptFactoryProvider, StaticBindings.executor, 0);

        // Privacy set: two single providers and one collection. Its dispatcher, together with
        // context and key providers, builds clientProvider, which feeds screenshotHolder,
        // audioProvider and collectListeners.
        ArrayList privacyListeners = new ArrayList<>(2);
        ArrayList privacyListenerSet = new ArrayList<>(1);
        privacyListenerSet.add(appModule.privacyListeners);
        privacyListeners.add(privacyProvider);
        privacyListeners.add(privacyHolder);
        this.privacySet   = new SetFactory(privacyListeners, privacyListenerSet);
        this.privacyFactoryProvider   = DoubleCheck.provider(
                new PrivacyDispatcherFactory(privacySet, 0));

        this.clientProvider    = DoubleCheck.provider(
                new SlotFilterFactory(contextModule, keyProvider, privacyFactoryProvider, 1));

        // The result of this provider is cast straight to ListenerEntry in collectListeners and is
        // also a single entry of the dialog set.
        this.loggerProvider   = DoubleCheck.provider(
                new LoggerFactory(registry, nativeAdProvider, 1));

        // Logger chain: the interceptor dispatcher feeds loggerFactoryProvider, then loggerHolder
        // (with registry), then a set that also holds the logger source, then loggerFactory, the
        // LoggerDispatcher.
        this.loggerFactoryProvider   = DoubleCheck.provider(
                new LoggerDispatchFactory(interceptorProvider, 0));

        this.loggerHolder    = new LoggerHolderFactory(registry, loggerFactoryProvider, 1);

        this.loggerSourceProvider      = DoubleCheck.provider(
                new GeoTrackerFactory(viewDelegateProvider, appComponent.executorProvider, 1));

        ArrayList loggerListeners = new ArrayList<>(2);
        ArrayList loggerListenerSet = new ArrayList<>(1);
        loggerListenerSet.add(appModule.loggerListeners);
        loggerListeners.add(loggerHolder);
        loggerListeners.add(loggerSourceProvider);
        this.loggerSet    = new SetFactory(loggerListeners, loggerListenerSet);
        this.loggerFactory	= DoubleCheck.provider(
                new ListenerDispatcherFactory(loggerSet, 0));

        // The diagnostics set has no single providers; its only source is
        // appModule.diagnosticsListeners.
        List emptyLoggerListeners = Collections.emptyList();
        ArrayList emptyLoggerListenerSet = new ArrayList<>(1);
        emptyLoggerListenerSet.add(appModule.diagnosticsListeners);
        this.emptyLoggerSet    = new SetFactory(emptyLoggerListeners, emptyLoggerListenerSet);
        this.diagnosticsProvider  = DoubleCheck.provider(
                new DiagnosticsFactory(emptyLoggerSet));

        this.metricsProvider  = DoubleCheck.provider(
                new MetricsFactory(mediaProvider, StaticBindings.executor, mediaCacheProvider, 0));

        ArrayList metricsListeners = new ArrayList<>(1);
        // The metrics set is the reverse: one single provider and no collection providers.
        List metricsListenerSet = Collections.emptyList();
        metricsListeners.add(metricsProvider);
        this.metricsSet    = new SetFactory(metricsListeners, metricsListenerSet);
        this.metricsFactoryProvider    = DoubleCheck.provider(new metrics.MetricsDispatcherFactory(metricsSet, 2));

        // Timer inputs form two sets: timerSet (two singles and one appModule collection), passed
        // through TimerBridgeFactory, and timerSourceSet (one single, no collections); both reach
        // TimerComposerFactory.
        this.timerProvider     = DoubleCheck.provider(
                new PrivacyHolderFactory(viewDelegateProvider, appComponent.executorProvider, 1));

        this.timerHolder    = new VastParserFactory(rendererProvider, StaticBindings.executor, 1);

        ArrayList timerListeners = new ArrayList<>(2);
        ArrayList timerListenerSet = new ArrayList<>(1);
        timerListenerSet.add(appModule.timerListeners);
        timerListeners.add(timerProvider);
        timerListeners.add(timerHolder);
        this.timerSet    = new SetFactory(timerListeners, timerListenerSet);
        this.timerBridge = new TimerBridgeFactory(timerSet);
        this.timerFactoryProvider  = DoubleCheck.provider(
                new TimerFactory(mediaProvider, StaticBindings.executor, mediaCacheProvider, 1));

        ArrayList timerSourceListeners = new ArrayList<>(1);
        List timerSourceListenerSet = Collections.emptyList();
        timerSourceListeners.add(timerFactoryProvider);
        this.timerSourceSet    = new SetFactory(timerSourceListeners, timerSourceListenerSet);
        this.timerComposerProvider   = DoubleCheck.provider(
                new TimerComposerFactory(timerBridge, timerSourceSet, StaticBindings.executor,
                        appComponent.schedulerProvider));

        // Reuses LoggerHolderFactory over adViewContext and clientProvider; this holder goes on
        // the collection side of the dialog set.
        this.screenshotHolder    = new LoggerHolderFactory(adViewContext, clientProvider, 0);

        this.screenshotProvider   = new ScreenshotFactory(adViewContext, webViewProvider, 0);

        this.overlayProvider     = new AdOverlayFactory(
                adViewContext,
                appModule.contextProvider,
                appComponent.clockProvider,
                contextModule,
                appModule.uiHandlerProvider);

        this.dialogProvider    = new DialogFactory(rendererProvider, StaticBindings.executor, 0);

        // Dialog set: eight single providers (four appModule listeners, screenshot, overlay,
        // logger, dialog) and five collection providers (four appModule sets plus
        // screenshotHolder).
        ArrayList dialogListeners = new ArrayList<>(8);
        ArrayList dialogListenerSet = new ArrayList<>(5);
        dialogListeners.add(appModule.adListener);
        dialogListenerSet.add(appModule.adListeners);
        dialogListeners.add(appModule.clickListener);
        dialogListeners.add(appModule.impressionListener);
        dialogListenerSet.add(appModule.clickListeners);
        dialogListenerSet.add(appModule.impressionListeners);
        dialogListenerSet.add(appModule.closeListeners);
        dialogListeners.add(appModule.closeListener);
        dialogListenerSet.add(screenshotHolder);
        dialogListeners.add(screenshotProvider);
        dialogListeners.add(overlayProvider);
        dialogListeners.add(loggerProvider);
        dialogListeners.add(dialogProvider);
        this.dialogSet    = new SetFactory(dialogListeners, dialogListenerSet);
        // The dialog holder combines adViewContext with the dialog set and is one input of the ad
        // presenter.
        this.dialogHolder    = new DialogHolderFactory(adViewContext, dialogSet, 0);

        this.gestureHandler = new GestureModule(adDeps);

        this.touchProvider     = new TouchFactory(
                contextModule, gestureHandler, appModule.adSettingsProvider, adTargetProvider,
                appModule.requestIdProvider);

        // The touch set holds only appModule providers, one single and one collection, and is
        // reached through touchBridge.
        ArrayList touchListeners = new ArrayList<>(1);
        ArrayList touchListenerSet = new ArrayList<>(1);
        touchListenerSet.add(appModule.touchListeners);
        touchListeners.add(appModule.touchListener);
        this.touchSet    = new SetFactory(touchListeners, touchListenerSet);
        this.touchBridge = new TouchBridgeFactory(touchSet);

        // Not wrapped; it gathers the dispatch, dialog, touch, view delegate and session providers
        // for the presenter factory below.
        this.adPresenterProvider  = new AdPresenterFactory(
                adConfigProvider,
                contextModule,
                dispatchProvider,
                dialogHolder,
                appModule.presenterSettingsProvider,
                touchProvider,
                viewDelegateProvider,
                touchBridge,
                sessionFactoryProvider);

        this.permissionProvider   = new PermissionModule(adViewContext);

        this.storageProvider = new StorageModule(adViewContext);

        this.lazyHolder = new DelegateFactory(); // break cycle

        // PresenterFactory receives lazyHolder while it is still empty. The loop runs from
        // lazyHolder to presenterDelegate to presenterFactory to presenterProvider and back to
        // lazyHolder.
        this.presenterProvider    = new PresenterFactory(
                adPresenterProvider,
                appModule.contextProvider,
                permissionProvider,
                placeholderProvider,
                adViewHolder,
                storageProvider,
                appModule.presenterOptionsProvider,
                consentProvider,
                lazyHolder,
                appComponent.executorProvider);

        this.presenterFactory = new PresenterModule(adViewContext, presenterProvider);

        PresenterDelegateFactory presenterDelegate =
                new PresenterDelegateFactory(
                        appModule.contextProvider,
                        appModule.presenterConfigProvider,
                        appModule.uiHandlerProvider,
                        presenterFactory,
                        appComponent.sessionIdProvider);
        // Fills the placeholder and closes the cycle. The constructor never calls get on these
        // providers, so nothing resolves the presenter before this point.
        DelegateFactory.setDelegate(lazyHolder, presenterDelegate);

        // The audio provider, built over clientProvider, sits on the collection side of the player
        // set.
        this.audioProvider = new AudioFactory(adViewContext, clientProvider, 1);

        this.videoProvider  = new VideoFactory(adViewContext, appComponent.applicationProvider,
                appModule.uiHandlerProvider);

        // Reuses ConsentFactory, the class behind consentProvider, but over the video provider
        // with 1.
        this.videoPlayerProvider   = DoubleCheck.provider(
                new ConsentFactory(videoProvider, 1));

        this.playerProvider  = new PlayerFactory(
                adViewContext, videoPlayerProvider, StaticBindings.executor, 0);

        this.playerSourceProvider     = DoubleCheck.provider(
                new PlayerSourceFactory(adComposerProvider, StaticBindings.executor, adRequesterProvider, 0));

        // Player set: playerProvider as the single provider; appModule.playerListeners, audio and
        // player source as collection providers.
        ArrayList playerListeners = new ArrayList<>(1);
        ArrayList playerListenerSet = new ArrayList<>(3);
        playerListenerSet.add(appModule.playerListeners);
        playerListenerSet.add(audioProvider);
        playerListeners.add(playerProvider);
        playerListenerSet.add(playerSourceProvider);
        this.playerSet    = new SetFactory(playerListeners, playerListenerSet);
        // Reuses AdRequestFactory over context, player set and contextModule. The EventSource it
        // yields is returned by getEventSource and is used by the overlay engine and the result
        // source.
        this.eventSourceProvider  = DoubleCheck.provider(new AdRequestFactory(
                appModule.contextProvider, playerSet, contextModule, 2));

        // This holder is an input to both eventSourceFactory and resultSourceProvider.
        this.eventSourceHolder    = DoubleCheck.provider(
                new EventSourceHolderFactory(holderNetworkUtil,
                        appModule.contextProvider,
                        appComponent.clockProvider,
                        contextModule,
                        appComponent.eventRegistryProvider));

        this.eventSourceFactory   = DoubleCheck.provider(
                new EventSourceFactory(factoryNetworkUtil, appModule.contextProvider, eventSourceHolder, 0));

        // A two-argument SessionFactory over adViewContext and the SDK config, unrelated to
        // sessionProvider.
        this.sdkProvider = new SessionFactory(
                adViewContext, appModule.sdkConfigProvider);

        ArrayList sdkListeners = new ArrayList<>(1);
        ArrayList sdkListenerSet = new ArrayList<>(1);
        sdkListenerSet.add(appModule.sdkListeners);
        sdkListeners.add(sdkProvider);
        this.sdkSet    = new SetFactory(sdkListeners, sdkListenerSet);
        // Reuses ListenerDispatcherFactory, the class behind loggerFactory, with 1 instead of 0.
        this.sdkFactoryProvider    = DoubleCheck.provider(
                new ListenerDispatcherFactory(sdkSet, 1));

        // Built last because its nineteen inputs come from across the whole constructor; it is
        // what getResultSource returns.
        this.resultSourceProvider = DoubleCheck.provider(
                new ResultSourceFactory(
                        eventProvider,
                        interceptorProvider,
                        appModule.resultConfigProvider,
                        loggerFactory,
                        appModule.resultDispatcherProvider,
                        appComponent.executorProvider,
                        eventSourceProvider,
                        adComposerProvider,
                        eventSourceFactory,
                        eventSourceHolder,
                        appComponent.settingsProvider,
                        sdkFactoryProvider,
                        appComponent.preferencesProvider,
                        appComponent.configProvider,
                        appComponent.sessionIdProvider,
                        appComponent.sdkVersionProvider,
                        consentFactoryProvider,
                        eventComposerProvider,
                        handlerBridgeProvider));
    }

    /**
     * Builds a new listener list on every call; the thirteen add and addAll calls match the
     * builder's initial size of 13. The final entry count depends on how large each added
     * collection is. Every entry pairs a listener with the executor it runs on, and adViewContext
     * turns the finished list into the returned registry.
     */
    public final ListenerRegistry collectListeners() {
        ListBuilder builder = new ListBuilder(13);
        // Providers that already yield ListenerEntry objects are cast and added directly; plain
        // listeners further down are wrapped with an executor here.
        builder.add((ListenerEntry) appModule.adListener.get());
        builder.addAll((Iterable) appModule.adListeners.get());
        builder.add((ListenerEntry) appModule.clickListener.get());
        builder.add((ListenerEntry) appModule.impressionListener.get());
        SignalListener signalListener = (SignalListener) appModule.signalListenerProvider.get();
        TaskExecutor defaultExecutor = AdExecutors.defaultExecutor;
        // requireNonNull throws NullPointerException with this message on null, aborting the whole
        // collection; the same pattern guards each value below.
        Objects.requireNonNull(defaultExecutor, "Cannot return null from a non-@Nullable @Provides method");
        // Pairs the signal listener with the default executor that was just checked.
        Set signalListeners = listeners.ListenerSets.of(signalListener, defaultExecutor);
        Objects.requireNonNull(signalListeners, "Cannot return null from a non-@Nullable @Provides method");
        builder.addAll(signalListeners);
        builder.addAll(appModule.adModule.listeners);
        // Collections.emptySet adds no entries.
        Set emptyListeners = Collections.emptySet();
        Objects.requireNonNull(emptyListeners, "Cannot return null from a non-@Nullable @Provides method");
        builder.addAll(emptyListeners);
        builder.add((ListenerEntry) appModule.closeListener.get());
        // The client runs on the main executor, as does the click listener built below.
        AdClient client = (AdClient) clientProvider.get();
        TaskExecutor mainExecutor = AdExecutors.mainExecutor;
        Set clientListeners = Collections.singleton(new ListenerEntry(client, mainExecutor));
        Objects.requireNonNull(clientListeners, "Cannot return null from a non-@Nullable @Provides method");
        builder.addAll(clientListeners);
        // The web view listener is the one entry on the light executor.
        WebViewListener webViewListener = (WebViewListener) webViewProvider.get();
        builder.add(new ListenerEntry(webViewListener, AdExecutors.lightExecutor));
        Context context = (Context) appModule.contextProvider.get();
        zzcbt versionInfo = (zzcbt) appComponent.versionInfo.instance;
        Objects.requireNonNull(versionInfo, "Cannot return null from a non-@Nullable @Provides method");
        AdConfig config = adDeps.config;
        Objects.requireNonNull(config, "Cannot return null from a non-@Nullable @Provides method");
        // The request config is derived from appModule.adRequest and, with context, version info
        // and ad config, builds the click listener.
        RequestConfig requestConfig = RequestConfigs.from(appModule.adRequest);
        builder.add(new ListenerEntry(new AdClickListener(context, versionInfo, config, requestConfig), mainExecutor));
        builder.add((ListenerEntry) loggerProvider.get());
        // The renderer is added last, on the default executor.
        AdRenderer renderer = (AdRenderer) rendererProvider.get();
        builder.add(new ListenerEntry(renderer, defaultExecutor));
        zzfwz allListeners = builder.build();
        return adViewContext.createRegistry(allListeners);
    }

    @Override
    public final NativeAdEngine createNativeAd() {
        return new NativeAdEngine(
                (EventDispatcher) this.eventProvider.get(),
                (ConsentDispatcher) this.consentFactoryProvider.get(),
                (KeyDispatcher) this.keyProvider.get(),
                (InterceptorDispatcher) this.interceptorProvider.get(),
                this.collectListeners(),
                (ResultDispatcher) this.appModule.resultDispatcherProvider.get(),
                (LoggerDispatcher) this.loggerFactory.get(),
                (DiagnosticsDispatcher) this.diagnosticsProvider.get(),
                (MetricsDispatcher) this.metricsFactoryProvider.get(),
                (TimerDispatcher) this.timerComposerProvider.get());
    }

    @Override
    public final NativeAdViewEngine createNativeAdView() {
        return new NativeAdViewEngine(
                (EventDispatcher) this.eventProvider.get(),
                (ConsentDispatcher) this.consentFactoryProvider.get(),
                (KeyDispatcher) this.keyProvider.get(),
                (InterceptorDispatcher) this.interceptorProvider.get(),
                this.collectListeners(),
                (ResultDispatcher) this.appModule.resultDispatcherProvider.get(),
                (LoggerDispatcher) this.loggerFactory.get(),
                (DiagnosticsDispatcher) this.diagnosticsProvider.get(),
                (MetricsDispatcher) this.metricsFactoryProvider.get(),
                (TimerDispatcher) this.timerComposerProvider.get());
    }

    @Override
    public final AdViewEngine createAdView() {
        AdTarget target = adDeps.target;
        Objects.requireNonNull(target, "Cannot return null from a non-@Nullable @Provides method");
        AdConfig config = adDeps.config;
        Objects.requireNonNull(config, "Cannot return null from a non-@Nullable @Provides method");
        StateDispatcher dispatcher = (StateDispatcher) dispatchProvider.get();
        ListenerRegistry listenerRegistry = collectListeners();
        AdTracker tracker = appModule.adModule.tracker;
        // Reads adDeps.config a second time for AdInfo; it is the same field already checked
        // above.
        AdConfig infoConfig = adDeps.config;
        Objects.requireNonNull(infoConfig, "Cannot return null from a non-@Nullable @Provides method");
        String adUnitId = adDeps.adUnitId;
        AdSettings settings = (AdSettings) appModule.adSettingsProvider.get();
        AdSlot slot = adDeps.slot();
        String requestId = (String) appModule.requestIdProvider.get();
        AdInfo info = new AdInfo(infoConfig, adUnitId, settings, slot, requestId);
        ViewDelegate viewDelegate = (ViewDelegate) viewDelegateProvider.get();
        // The view listener list holds appModule.adModule.viewListeners plus one entry pairing the
        // view listener with the default executor.
        ListBuilder builder = new ListBuilder(2);
        builder.addAll(appModule.adModule.viewListeners);
        ViewListener viewListener = (ViewListener) appModule.viewListenerProvider.get();
        TaskExecutor defaultExecutor = AdExecutors.defaultExecutor;
        Objects.requireNonNull(defaultExecutor, "Cannot return null from a non-@Nullable @Provides method");
        builder.add(new ListenerEntry(viewListener, defaultExecutor));
        zzfwz viewListeners = builder.build();
        ViewListenerSet viewListenerSet = new ViewListenerSet(viewListeners);
        SessionDispatcher sessionDispatcher = (SessionDispatcher) sessionFactoryProvider.get();
        AdViewParams params = new AdViewParams(target, config, dispatcher, listenerRegistry, tracker, info,
                viewDelegate, viewListenerSet, sessionDispatcher);
        Context context = (Context) appModule.contextProvider.get();
        AdLayout layout = adViewContext.layout;
        Objects.requireNonNull(layout, "Cannot return null from a non-@Nullable @Provides method");
        View view = adViewContext.view;
        Objects.requireNonNull(view, "Cannot return null from a non-@Nullable @Provides method");
        AdFrame frame = adViewContext.frame;
        AdHost host = adViewContext.host;
        AdLoader loader = (AdLoader) appModule.adLoader.instance;
        Objects.requireNonNull(loader, "Cannot return null from a non-@Nullable @Provides method");
        ConsentHandler consentHandler = (ConsentHandler) consentProvider.get();
        // Wraps lazyHolder so the engine resolves the presenter only when it first asks for it;
        // the delegate was set in the constructor.
        Lazy presenter = DoubleCheck.lazy(lazyHolder);
        Executor executor = (Executor) appComponent.executorProvider.get();
        return new AdViewEngineImpl(params, context, layout, view, frame, host, loader, consentHandler, presenter,
                executor);
    }

    @Override
    public final OverlayEngine createOverlay() {
        return new OverlayEngine(
                (EventDispatcher) this.eventProvider.get(),
                (KeyDispatcher) this.keyProvider.get(),
                (ConsentHandler) this.consentProvider.get(),
                (EventSource) this.eventSourceProvider.get(),
                (AdComposer) this.adComposerProvider.get());
    }

    @Override
    public final KeyDispatcher getBridge() {
        return (KeyDispatcher) this.keyProvider.get();
    }

    @Override
    public final StateDispatcher getStateHolder() {
        return (StateDispatcher) this.dispatchProvider.get();
    }

    @Override
    public final EventSource getEventSource() {
        return (EventSource) this.eventSourceProvider.get();
    }

    @Override
    public final ResultSource getResultSource() {
        return (ResultSource) this.resultSourceProvider.get();
    }
}
