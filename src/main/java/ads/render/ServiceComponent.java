/*
 * Builds one ad service's provider graph in its constructor from the app-wide and per-ad
 * components and two modules, then hands out event emitters, a listener registry, an ad controller
 * and a request handler drawn from that graph. For each event kind the constructor collects single
 * listener providers and providers of whole listener sets into a ProviderSetFactory, then wraps
 * that in an emitter factory. A few providers are shared across many kinds: the config, the ad
 * state, the signal tracker, the ad loader, the fetcher pair and the dispatch tracker. The
 * dispatch tracker itself depends on the show emitter, so show listeners must be wired before the
 * impression, leave, video and preview sets. requestHandler and emitterSet construct new objects
 * on each call, while the other accessors return what the matching provider's b() yields.
 */
package ads.render;

import android.content.Context;

import com.google.android.gms.internal.ads.zzfwz;

import config.ConfigModule;
import emitters.LeaveEmitterFactory;
import signals.SignalDefaults;
import state.StateModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class ServiceComponent extends ServiceComponentBase {
    /**
     * Source of app-wide providers such as executors, the application context, experiments, flags
     * and settings. requestHandler also reads its error reporter.
     */
    public final AppComponent appComponent;
    /**
     * Source of per-ad providers, including the context, ad unit, content and the listener sets
     * contributed from outside. requestHandler also reads its parent's response parser and paid
     * event listeners.
     */
    public final AdComponent adComponent;
    /**
     * Created here rather than injected, and shared by the click tracker, the ad event tracker and
     * the impression failure listener factories.
     */
    public final EventModule eventModule;
    /**
     * Created here and used only for the configured click listener.
     */
    public final ConfigModule configModule;
    /**
     * Holds the per-request values. The config, request info, request params and extras factories
     * read it, and requestHandler reads its request parameters, ad configuration, request id and
     * response info directly.
     */
    public final ServiceModule serviceModule;
    /**
     * Passed to many listener factories. requestHandler reads its renderer and content source from
     * it and asks it for dispatch listeners.
     */
    public final ServiceListenerModule listenerModule;
    /**
     * Goes only to the preview state factory, while innerStateModule goes only to the preview
     * factory. Each is a distinct instance created in the constructor.
     */
    public final StateModule outerStateModule;
    public final StateModule innerStateModule;
    /**
     * Built from serviceModule and not wrapped in DoubleCheck.c. It is an input to the loader,
     * both fetchers, the view, dispatch and signal-set trackers, the preview providers and more,
     * so changing it reaches nearly every event path.
     */
    public final Provider configProvider;
    public final Provider contextBindingProvider;
    public final Provider clickTrackerProvider;
    public final Provider clockProvider;
    /**
     * Paired with the ad state in the click, show, failure and preview listener-set factories, and
     * also passed to the context state factory.
     */
    public final Provider configListenerProvider;
    public final Provider contextStateProvider;
    public final Provider sessionProvider;
    public final Provider sessionClockProvider;
    /**
     * Passed to the click, show, failure and preview listener-set factories and to the ad
     * controller factory.
     */
    public final Provider adStateProvider;
    public final Provider adStateClickListenersProvider;
    public final Provider moduleProvider;
    public final Provider moduleListenersProvider;
    public final Provider configuredClickListenerProvider;
    public final Provider clickListenerSetProvider;
    public final Provider clickEmitterProvider;
    /**
     * Built from SignalDefaults.TRACKER. It is paired with the UI executor in the impression,
     * show, timing, load, reward, failure and video listener factories, and requestHandler passes
     * its value into AdSession.
     */
    public final Provider signalTrackerProvider;
    public final Provider signalImpressionListenerProvider;
    public final Provider requestInfoProvider;
    public final Provider requestParamsProvider;
    public final Provider storageProvider;
    public final Provider sessionStoreProvider;
    public final Provider cacheProvider;
    public final Provider requestBuilderProvider;
    public final Provider moduleTrackerProvider;
    /**
     * Its factory takes fifteen inputs. It is paired with the shared executor to make the
     * impression, show, load, exposure, ad event and video listeners.
     */
    public final Provider adLoaderProvider;
    public final Provider loaderImpressionListenerProvider;
    public final Provider monitorProvider;
    public final Provider monitorImpressionListenerProvider;
    /**
     * Every use in the constructor passes this together with fallbackFetcherProvider and the
     * shared executor, in the show, load, leave and video listener factories.
     */
    public final Provider fetcherProvider;
    public final Provider fallbackFetcherProvider;
    public final Provider fetchShowListenerProvider;
    public final Provider signalShowListenerProvider;
    public final Provider signalTimingListenerProvider;
    public final Provider signalListenerSetProvider;
    public final Provider signalSetBindingProvider;
    public final Provider signalSetShowListenerProvider;
    public final Provider loaderShowListenerProvider;
    public final Provider adStateShowListenersProvider;
    public final Provider viewTrackerProvider;
    public final Provider viewShowListenerProvider;
    public final Provider showListenerSetProvider;
    public final Provider showEmitterProvider;
    public final Provider extrasProvider;
    /**
     * Built from showEmitterProvider, so it sits downstream of all show listeners. It contributes
     * listener sets to impression, leave, video and preview events and to requestHandler's content
     * listeners.
     */
    public final Provider dispatchTrackerProvider;
    public final Provider dispatchImpressionListenersProvider;
    public final Provider contentModuleProvider;
    public final Provider contentConfigProvider;
    public final Provider contentTrackerProvider;
    public final Provider contentImpressionListenerProvider;
    public final Provider impressionListenerSetProvider;
    public final Provider impressionEmitterProvider;
    public final Provider fetchLoadListenerProvider;
    public final Provider signalLoadListenerProvider;
    public final Provider timingProvider;
    public final Provider timingLoadListenersProvider;
    public final Provider loaderLoadListenerProvider;
    public final Provider loadListenerSetProvider;
    public final Provider loadEmitterProvider;
    public final Provider loaderExposureListenerProvider;
    public final Provider exposureListenerSetProvider;
    public final Provider exposureEmitterProvider;
    public final Provider flagsTrackingProvider;
    public final Provider trackingListenerProvider;
    public final Provider trackingListenerSetProvider;
    public final Provider trackingEmitterProvider;
    public final Provider signalRewardListenerProvider;
    public final Provider rewardListenerSetProvider;
    public final Provider rewardEmitterProvider;
    public final Provider adEventTrackerProvider;
    public final Provider loaderAdEventListenerProvider;
    public final Provider viewAdEventListenerProvider;
    public final Provider contextAdEventListenerProvider;
    public final Provider adEventListenerSetProvider;
    public final Provider adEventEmitterProvider;
    public final Provider impressionTrackerProvider;
    public final Provider impressionFailureListenerProvider;
    public final Provider signalFailureListenerProvider;
    public final Provider adStateFailureListenersProvider;
    public final Provider viewFailureListenerProvider;
    public final Provider failureListenerSetProvider;
    public final Provider failureEmitterProvider;
    public final Provider metadataListenerSetProvider;
    public final Provider metadataEmitterProvider;
    public final Provider fetchLeaveListenerProvider;
    public final Provider dispatchLeaveListenersProvider;
    public final Provider leaveListenerSetProvider;
    public final Provider leaveEmitterProvider;
    public final Provider signalVideoListenerProvider;
    public final Provider loaderVideoListenerProvider;
    public final Provider dispatchVideoListenersProvider;
    /**
     * Shared by the video and overlay listener factories and by requestHandler's content
     * listeners.
     */
    public final Provider signalCollectorProvider;
    public final Provider collectorVideoListenerProvider;
    public final Provider videoListenerSetProvider;
    public final Provider videoListenersProvider;
    public final Provider fetchVideoListenerProvider;
    public final Provider fetchVideoListenerSetProvider;
    public final Provider videoEmitterProvider;
    public final Provider clickTrackingProvider;
    public final Provider clickOverlayListenersProvider;
    public final Provider collectorOverlayListenerProvider;
    public final Provider overlayListenerSetProvider;
    public final Provider overlayListenerEmitterProvider;
    public final Provider overlayEmitterProvider;
    public final Provider impressionConfigProvider;
    public final Provider sizeListenerProvider;
    public final Provider sizeListenerSetProvider;
    public final Provider sizeEmitterProvider;
    public final Provider adStatePreviewListenersProvider;
    public final Provider dispatchPreviewListenersProvider;
    public final Provider previewListenerSetProvider;
    public final Provider previewEmitterProvider;
    public final Provider previewProvider;
    public final Provider previewStateProvider;
    public final Provider moduleTimingListenerProvider;
    public final Provider timingListenerSetProvider;
    public final Provider timingEmitterProvider;
    /**
     * Built from nineteen inputs across several event kinds, so it is created after all of them.
     */
    public final Provider adControllerProvider;
    /**
     * Receives the same eleven emitters, in the same order, that emitterSet uses.
     */
    public final Provider listenerRegistryProvider;

    /**
     * Each provider is created only after every provider it receives, so a new entry must go below
     * its inputs. appComponent and adComponent are dereferenced at once, so null for either throws
     * NullPointerException; serviceModule and listenerModule are only handed to factories here.
     */
    public ServiceComponent(AppComponent appComponent, AdComponent adComponent, ServiceModule serviceModule, ServiceListenerModule listenerModule) {
        this.appComponent = appComponent;
        this.adComponent = adComponent;
        // The event, config and both state modules are created per component instance rather than
        // passed in.
        this.eventModule = new EventModule();
        this.configModule = new ConfigModule();
        this.serviceModule = serviceModule;
        this.listenerModule = listenerModule;
        this.outerStateModule = new StateModule();
        this.innerStateModule = new StateModule();
        this.configProvider = new ConfigFactory(serviceModule);
        // Shared by the click tracker and the ad event tracker, both of which also take
        // eventModule.
        this.contextBindingProvider = DoubleCheck.c(new BindingFactory(adComponent.contextProvider, this.configProvider, appComponent.sdkVersionProvider, 1));
        this.clickTrackerProvider = DoubleCheck.c(new ClickTrackerFactory(this.eventModule, this.contextBindingProvider, 0));
        this.clockProvider = DoubleCheck.c(new EmitterFactory(appComponent.clockSourceProvider, 1));
        this.configListenerProvider = DoubleCheck.c(new ConfigEmitterFactory(this.configProvider, 0));
        this.contextStateProvider = DoubleCheck.c(new ContextStateFactory(appComponent.backgroundExecutorProvider, this.configListenerProvider, adComponent.adFormatProvider, 1));
        this.sessionProvider = PairFactories.create(appComponent.applicationContextProvider, this.contextStateProvider, 0);
        this.sessionClockProvider = DoubleCheck.c(new ClockFactory(this.contextStateProvider, this.clockProvider, com.facebook.imageutils.b_2.B, 0));
        // Needs the clock, session and session clock created just above. All three depend on
        // contextStateProvider or clockProvider, which is why those come first.
        this.adStateProvider = DoubleCheck.c(new AdStateFactory(this.clockProvider, this.sessionProvider, appComponent.uiExecutorProvider, this.sessionClockProvider, appComponent.timerProvider));
        // This shared executor is paired with most non-signal listeners below, while signal
        // listeners and the module timing listener use appComponent.uiExecutorProvider instead.
        ExecutorSource executor = SharedProviders.EXECUTOR;
        this.adStateClickListenersProvider = DoubleCheck.c(new BindingFactory(this.adStateProvider, executor, this.configListenerProvider, 0));
        // moduleProvider feeds moduleListenersProvider, which configModule turns into the
        // configured click listener; the module also goes to the ad loader and view tracker.
        this.moduleProvider = new ModuleFactory(listenerModule);
        this.moduleListenersProvider = new ModuleListenersFactory(this.moduleProvider);
        this.configuredClickListenerProvider = new ModuleBindingFactory(this.configModule, this.moduleListenersProvider, 3);
        int defaultSize = ProviderSetFactory.DEFAULT_SIZE;

        // Each listener set is built from single listener providers and providers of whole listener sets.
        ArrayList clickListeners = new ArrayList(2);
        ArrayList clickListenerSets = new ArrayList(3);
        // The interleaving has no cross-list meaning. The result is clickListeners holding the
        // click tracker and the configured listener, and clickListenerSets holding adComponent's
        // two set providers and the ad state click listeners.
        clickListenerSets.add(adComponent.clickListenerSetsProvider);
        clickListenerSets.add(adComponent.extraClickListenerSetsProvider);
        clickListeners.add(this.clickTrackerProvider);
        clickListenerSets.add(this.adStateClickListenersProvider);
        clickListeners.add(this.configuredClickListenerProvider);
        // Neither list is modified after this point.
        this.clickListenerSetProvider = new ProviderSetFactory(clickListeners, clickListenerSets);
        this.clickEmitterProvider = DoubleCheck.c(new ClickEmitterFactory(this.clickListenerSetProvider, 1));
        this.signalTrackerProvider = DoubleCheck.c(SignalDefaults.TRACKER);
        this.signalImpressionListenerProvider = DoubleCheck.c(new SignalBindingFactory(this.signalTrackerProvider, appComponent.uiExecutorProvider, 0));
        this.requestInfoProvider = new RequestInfoFactory(serviceModule);
        this.requestParamsProvider = new RequestParamsFactory(serviceModule);
        this.storageProvider = DoubleCheck.c(new StorageFactory(appComponent.applicationContextProvider, 3));
        this.sessionStoreProvider = DoubleCheck.c(SharedProviders.SESSION_STORE);
        // Depends on storageProvider and sessionStoreProvider, so both are built first. The cache
        // and the session store also go directly to the ad controller at the end.
        this.cacheProvider = DoubleCheck.c(new CacheFactory(appComponent.applicationContextProvider, appComponent.storeProvider, this.storageProvider, this.sessionStoreProvider, executor, appComponent.storeConfigProvider, appComponent.lightExecutorProvider, 0));
        // Needs the cache and the request params, which is why it follows them.
        this.requestBuilderProvider = DoubleCheck.c(new RequestBuilderFactory(appComponent.experimentsProvider, appComponent.flagsProvider, this.configProvider, this.requestParamsProvider, this.cacheProvider, adComponent.adUnitProvider));
        this.moduleTrackerProvider = new ModuleTrackerFactory(listenerModule, 1);
        this.adLoaderProvider = DoubleCheck.c(new AdLoaderFactory(appComponent.applicationContextProvider, executor, appComponent.uiExecutorProvider, appComponent.lightExecutorProvider, this.requestInfoProvider, this.configProvider, adComponent.adSizeProvider, this.requestBuilderProvider, this.moduleTrackerProvider, this.moduleProvider, appComponent.settingsProvider, adComponent.mediationProvider, appComponent.networkProvider, adComponent.adUnitProvider, adComponent.loaderConfigProvider));
        this.loaderImpressionListenerProvider = new LoaderBindingFactory(this.adLoaderProvider, executor, 2);
        // LoaderBindingFactory also builds loaderImpressionListenerProvider and
        // signalTimingListenerProvider from different inputs, so the factory class alone does not
        // say what a provider holds.
        this.monitorProvider = DoubleCheck.c(new LoaderBindingFactory(this.configProvider, appComponent.monitorConfigProvider, 1));
        this.monitorImpressionListenerProvider = new MonitorListenerFactory(this.monitorProvider, executor, 2);
        this.fetcherProvider = DoubleCheck.c(new FetcherFactory(appComponent.applicationContextProvider, appComponent.fetchConfigProvider, appComponent.cacheConfigProvider, this.requestInfoProvider, this.configProvider, appComponent.experimentsProvider, 0));
        this.fallbackFetcherProvider = DoubleCheck.c(new FallbackFetcherFactory(appComponent.applicationContextProvider, appComponent.fetchConfigProvider, this.requestInfoProvider, this.configProvider, appComponent.experimentsProvider, appComponent.scheduledExecutorProvider, adComponent.fetchOptionsProvider, 0));
        this.fetchShowListenerProvider = DoubleCheck.c(new FetchShowListenerFactory(this.fetcherProvider, executor, this.fallbackFetcherProvider, 0));
        this.signalShowListenerProvider = DoubleCheck.c(new SignalShowListenerFactory(this.signalTrackerProvider, appComponent.uiExecutorProvider, 0));
        this.signalTimingListenerProvider = DoubleCheck.c(new LoaderBindingFactory(this.signalTrackerProvider, appComponent.uiExecutorProvider, 3));

        // Holds one single provider, the signal timing listener, and one set provider from
        // adComponent.
        ArrayList signalListeners = new ArrayList(1);
        ArrayList signalListenerSets = new ArrayList(1);
        signalListenerSets.add(adComponent.signalListenerSetsProvider);
        signalListeners.add(this.signalTimingListenerProvider);
        this.signalListenerSetProvider = new ProviderSetFactory(signalListeners, signalListenerSets);
        // No emitter is made for the signal set. It is bound with config and then wrapped as a
        // show listener, so these listeners are reached through show events.
        this.signalSetBindingProvider = DoubleCheck.c(new SignalBindingFactory(this.signalListenerSetProvider, this.configProvider, 1));
        this.signalSetShowListenerProvider = new ShowListenerFactory(this.signalSetBindingProvider, executor, 1);
        this.loaderShowListenerProvider = new LoaderShowListenerFactory(this.adLoaderProvider, executor, 0);
        this.adStateShowListenersProvider = DoubleCheck.c(new StateShowListenersFactory(this.adStateProvider, executor, this.configListenerProvider, 1));
        this.viewTrackerProvider = DoubleCheck.c(new ViewTrackerFactory(appComponent.applicationContextProvider, this.moduleProvider, this.configProvider, appComponent.backgroundExecutorProvider, adComponent.viewConfigProvider, 0));
        this.viewShowListenerProvider = new ViewShowListenerFactory(listenerModule, this.viewTrackerProvider, 1);

        // Seven singles: adComponent's two, then the fetch, signal, signal-set, loader and view
        // show listeners. Three sets: adComponent's two plus the ad state show listeners.
        ArrayList showListeners = new ArrayList(7);
        ArrayList showListenerSets = new ArrayList(3);
        showListeners.add(adComponent.showListenerProvider);
        showListeners.add(adComponent.extraShowListenerProvider);
        showListenerSets.add(adComponent.showListenerSetsProvider);
        showListenerSets.add(adComponent.extraShowListenerSetsProvider);
        showListeners.add(this.fetchShowListenerProvider);
        showListeners.add(this.signalShowListenerProvider);
        showListeners.add(this.signalSetShowListenerProvider);
        showListeners.add(this.loaderShowListenerProvider);
        showListenerSets.add(this.adStateShowListenersProvider);
        showListeners.add(this.viewShowListenerProvider);
        this.showListenerSetProvider = new ProviderSetFactory(showListeners, showListenerSets);
        this.showEmitterProvider = DoubleCheck.c(new EmitterFactory(this.showListenerSetProvider, 3));
        this.extrasProvider = new ExtrasFactory(serviceModule);
        // Needs the show emitter just built. Moving it above the show wiring breaks the dependency
        // order, and everything that takes this tracker must stay below it.
        this.dispatchTrackerProvider = DoubleCheck.c(new DispatchTrackerFactory(this.showEmitterProvider, this.configProvider, appComponent.lightExecutorProvider, executor, this.extrasProvider));
        // ModuleBindingFactory, AdEventTrackerFactory and TrackingListenerFactory wrap this same
        // tracker as the leave, video and preview listener sets further down.
        this.dispatchImpressionListenersProvider = new DispatchListenersFactory(listenerModule, this.dispatchTrackerProvider, 1);
        // contentTrackerProvider needs both the content module and the content config built from
        // listenerModule.
        this.contentModuleProvider = new ContentModuleFactory(listenerModule, appComponent.applicationContextProvider, adComponent.contentProvider);
        this.contentConfigProvider = new ContentConfigFactory(listenerModule);
        this.contentTrackerProvider = DoubleCheck.c(new ContentTrackerFactory(this.contentModuleProvider, appComponent.applicationContextProvider, appComponent.contentConfigProvider, this.contentConfigProvider, adComponent.viewConfigProvider));
        // This three-argument BindingFactory form differs from the four-argument forms used for
        // the context binding and ad state click listeners.
        this.contentImpressionListenerProvider = new BindingFactory(listenerModule, this.contentTrackerProvider, executor);

        // Six singles: adComponent's two plus the signal, loader, monitor and content listeners.
        // Three sets: adComponent's two plus the dispatch tracker's listeners.
        ArrayList impressionListeners = new ArrayList(6);
        ArrayList impressionListenerSets = new ArrayList(3);
        impressionListeners.add(adComponent.impressionListenerProvider);
        impressionListenerSets.add(adComponent.impressionListenerSetsProvider);
        impressionListenerSets.add(adComponent.extraImpressionListenerSetsProvider);
        impressionListeners.add(adComponent.extraImpressionListenerProvider);
        impressionListeners.add(this.signalImpressionListenerProvider);
        impressionListeners.add(this.loaderImpressionListenerProvider);
        impressionListeners.add(this.monitorImpressionListenerProvider);
        impressionListenerSets.add(this.dispatchImpressionListenersProvider);
        impressionListeners.add(this.contentImpressionListenerProvider);
        this.impressionListenerSetProvider = new ProviderSetFactory(impressionListeners, impressionListenerSets);
        // Read again by the impression tracker, the impression config, the ad controller, the
        // listener registry and emitterSet.
        this.impressionEmitterProvider = DoubleCheck.c(new ImpressionEmitterFactory(this.impressionListenerSetProvider, 1));
        this.fetchLoadListenerProvider = DoubleCheck.c(new FetchLoadListenerFactory(this.fetcherProvider, executor, this.fallbackFetcherProvider, 0));
        this.signalLoadListenerProvider = PairFactories.create(this.signalTrackerProvider, appComponent.uiExecutorProvider, 1);
        // timingProvider feeds only the timing load listener set.
        this.timingProvider = DoubleCheck.c(new TimingFactory(appComponent.timingSourceProvider, adComponent.contentProvider, 0));
        this.timingLoadListenersProvider = DoubleCheck.c(new TimingListenerFactory(this.timingProvider, executor, 2));
        this.loaderLoadListenerProvider = new LoaderLoadListenerFactory(this.adLoaderProvider, executor, 0);

        // Five singles: adComponent's two plus the fetch, signal and loader listeners. Three sets:
        // adComponent's two plus the timing listeners.
        ArrayList loadListeners = new ArrayList(5);
        ArrayList loadListenerSets = new ArrayList(3);
        loadListeners.add(adComponent.loadListenerProvider);
        loadListeners.add(adComponent.extraLoadListenerProvider);
        loadListenerSets.add(adComponent.loadListenerSetsProvider);
        loadListenerSets.add(adComponent.extraLoadListenerSetsProvider);
        loadListeners.add(this.fetchLoadListenerProvider);
        loadListeners.add(this.signalLoadListenerProvider);
        loadListenerSets.add(this.timingLoadListenersProvider);
        loadListeners.add(this.loaderLoadListenerProvider);
        this.loadListenerSetProvider = new ProviderSetFactory(loadListeners, loadListenerSets);
        this.loadEmitterProvider = DoubleCheck.c(new LoadEmitterFactory(this.loadListenerSetProvider, 1));
        this.loaderExposureListenerProvider = new CombinedEmitterFactory(this.adLoaderProvider, executor, 0);

        // One loader single and one adComponent set. In the shown accessors, only requestHandler
        // reads the resulting emitter.
        ArrayList exposureListeners = new ArrayList(1);
        ArrayList exposureListenerSets = new ArrayList(1);
        exposureListenerSets.add(adComponent.exposureListenerSetsProvider);
        exposureListeners.add(this.loaderExposureListenerProvider);
        this.exposureListenerSetProvider = new ProviderSetFactory(exposureListeners, exposureListenerSets);
        this.exposureEmitterProvider = DoubleCheck.c(new ExposureEmitterFactory(this.exposureListenerSetProvider, 1));
        // TimingListenerFactory is reused here with config and flags, and again for timing load
        // listeners and the loader video listener.
        this.flagsTrackingProvider = DoubleCheck.c(new TimingListenerFactory(this.configProvider, appComponent.flagsProvider, 3));
        this.trackingListenerProvider = new TrackingListenerFactory(this.flagsTrackingProvider, executor, 0);

        // One flags-tracking single and one adComponent set.
        ArrayList trackingListeners = new ArrayList(1);
        ArrayList trackingListenerSets = new ArrayList(1);
        trackingListenerSets.add(adComponent.trackingListenerSetsProvider);
        trackingListeners.add(this.trackingListenerProvider);
        this.trackingListenerSetProvider = new ProviderSetFactory(trackingListeners, trackingListenerSets);
        this.trackingEmitterProvider = DoubleCheck.c(new TrackingEmitterFactory(this.trackingListenerSetProvider, 2));
        this.signalRewardListenerProvider = DoubleCheck.c(new TimingFactory(this.signalTrackerProvider, appComponent.uiExecutorProvider, 1));

        // One signal single and one adComponent set. The reward emitter is then built by
        // StorageFactory, the same class behind storageProvider.
        ArrayList rewardListeners = new ArrayList(1);
        ArrayList rewardListenerSets = new ArrayList(1);
        rewardListenerSets.add(adComponent.rewardListenerSetsProvider);
        rewardListeners.add(this.signalRewardListenerProvider);
        this.rewardListenerSetProvider = new ProviderSetFactory(rewardListeners, rewardListenerSets);
        this.rewardEmitterProvider = DoubleCheck.c(new StorageFactory(this.rewardListenerSetProvider, 2));
        this.adEventTrackerProvider = DoubleCheck.c(new AdEventTrackerFactory(this.eventModule, this.contextBindingProvider, 1));
        this.loaderAdEventListenerProvider = new LoaderAdEventListenerFactory(this.adLoaderProvider, executor, 0);
        this.viewAdEventListenerProvider = new ShowListenerFactory(listenerModule, this.viewTrackerProvider);
        this.contextAdEventListenerProvider = new ContextAdEventListenerFactory(listenerModule, adComponent.contextProvider, appComponent.backgroundExecutorProvider, this.configProvider, adComponent.contentProvider);

        // Eight singles: adComponent's base, extra, custom and mediation listeners plus the
        // tracker, loader, view and context listeners. Four sets: adComponent's base, extra,
        // custom and mediation sets.
        ArrayList adEventListeners = new ArrayList(8);
        ArrayList adEventListenerSets = new ArrayList(4);
        adEventListeners.add(adComponent.adEventListenerProvider);
        adEventListenerSets.add(adComponent.adEventListenerSetsProvider);
        adEventListeners.add(adComponent.extraAdEventListenerProvider);
        adEventListeners.add(adComponent.customAdEventListenerProvider);
        adEventListenerSets.add(adComponent.extraAdEventListenerSetsProvider);
        adEventListenerSets.add(adComponent.customAdEventListenerSetsProvider);
        adEventListenerSets.add(adComponent.mediationAdEventListenerSetsProvider);
        adEventListeners.add(adComponent.mediationAdEventListenerProvider);
        adEventListeners.add(this.adEventTrackerProvider);
        adEventListeners.add(this.loaderAdEventListenerProvider);
        adEventListeners.add(this.viewAdEventListenerProvider);
        adEventListeners.add(this.contextAdEventListenerProvider);
        this.adEventListenerSetProvider = new ProviderSetFactory(adEventListeners, adEventListenerSets);
        this.adEventEmitterProvider = DoubleCheck.c(new AdEventEmitterFactory(this.adEventListenerSetProvider, 0));
        // Chains failure into impression output. The impression tracker wraps the impression
        // emitter, and the impression failure listener below wraps that tracker.
        this.impressionTrackerProvider = DoubleCheck.c(new ImpressionTrackerFactory(this.impressionEmitterProvider, 0));
        this.impressionFailureListenerProvider = new ImpressionFailureListenerFactory(this.eventModule, this.impressionTrackerProvider, 1);
        this.signalFailureListenerProvider = DoubleCheck.c(new TrackingListenerFactory(this.signalTrackerProvider, appComponent.uiExecutorProvider, 1));
        this.adStateFailureListenersProvider = DoubleCheck.c(new StateFailureListenersFactory(this.adStateProvider, executor, this.configListenerProvider, 0));
        this.viewFailureListenerProvider = new ViewFailureListenerFactory(listenerModule, this.viewTrackerProvider, 0);

        // Three singles: the impression failure, signal and view listeners. Two sets:
        // adComponent's set plus the ad state failure listeners.
        ArrayList failureListeners = new ArrayList(3);
        ArrayList failureListenerSets = new ArrayList(2);
        failureListenerSets.add(adComponent.failureListenerSetsProvider);
        failureListeners.add(this.impressionFailureListenerProvider);
        failureListeners.add(this.signalFailureListenerProvider);
        failureListenerSets.add(this.adStateFailureListenersProvider);
        failureListeners.add(this.viewFailureListenerProvider);
        this.failureListenerSetProvider = new ProviderSetFactory(failureListeners, failureListenerSets);
        // Also used by the overlay emitter, the ad controller, the listener registry and
        // emitterSet.
        this.failureEmitterProvider = DoubleCheck.c(new FailureEmitterFactory(this.failureListenerSetProvider, 0));

        // Collections.emptyList is immutable, so adding a single metadata listener means replacing
        // it with an ArrayList first; the same applies to the fetch video, size and preview lists.
        List metadataListeners = Collections.emptyList();
        ArrayList metadataListenerSets = new ArrayList(1);
        metadataListenerSets.add(adComponent.metadataListenerSetsProvider);
        this.metadataListenerSetProvider = new ProviderSetFactory(metadataListeners, metadataListenerSets);
        this.metadataEmitterProvider = DoubleCheck.c(new MetadataEmitterFactory(this.metadataListenerSetProvider));
        this.fetchLeaveListenerProvider = DoubleCheck.c(new FetchLeaveListenerFactory(this.fetcherProvider, executor, this.fallbackFetcherProvider, 0));
        this.dispatchLeaveListenersProvider = new ModuleBindingFactory(listenerModule, this.dispatchTrackerProvider, 2);

        // One fetch leave single and one set of dispatch leave listeners.
        ArrayList leaveListeners = new ArrayList(1);
        ArrayList leaveListenerSets = new ArrayList(1);
        leaveListeners.add(this.fetchLeaveListenerProvider);
        leaveListenerSets.add(this.dispatchLeaveListenersProvider);
        this.leaveListenerSetProvider = new ProviderSetFactory(leaveListeners, leaveListenerSets);
        this.leaveEmitterProvider = DoubleCheck.c(new LeaveEmitterFactory(this.leaveListenerSetProvider, 2));
        this.signalVideoListenerProvider = DoubleCheck.c(new SignalVideoListenerFactory(this.signalTrackerProvider, appComponent.uiExecutorProvider, 1));
        this.loaderVideoListenerProvider = new TimingListenerFactory(this.adLoaderProvider, executor, 1);
        this.dispatchVideoListenersProvider = new AdEventTrackerFactory(listenerModule, this.dispatchTrackerProvider, 2);
        this.signalCollectorProvider = DoubleCheck.c(new CombinedEmitterFactory(appComponent.applicationContextProvider, adComponent.adUnitProvider, 7));
        this.collectorVideoListenerProvider = new CollectorVideoListenerFactory(listenerModule, this.signalCollectorProvider, 1);

        // Three singles: the signal, loader and collector listeners. Two sets: adComponent's set
        // plus the dispatch video listeners.
        ArrayList videoListeners = new ArrayList(3);
        ArrayList videoListenerSets = new ArrayList(2);
        videoListenerSets.add(adComponent.videoListenerSetsProvider);
        videoListeners.add(this.signalVideoListenerProvider);
        videoListeners.add(this.loaderVideoListenerProvider);
        videoListenerSets.add(this.dispatchVideoListenersProvider);
        videoListeners.add(this.collectorVideoListenerProvider);
        this.videoListenerSetProvider = new ProviderSetFactory(videoListeners, videoListenerSets);
        // The video set is wrapped once more before reaching the emitter, unlike the other kinds.
        this.videoListenersProvider = new VideoListenersFactory(this.videoListenerSetProvider);
        this.fetchVideoListenerProvider = DoubleCheck.c(new FetchVideoListenerFactory(this.fetcherProvider, executor, this.fallbackFetcherProvider, 1));

        // Kept apart from the main video set and handed to VideoEmitterFactory as a second
        // listener source, together with the shared and light executors.
        ArrayList fetchVideoListeners = new ArrayList(1);
        List fetchVideoListenerSets = Collections.emptyList();
        fetchVideoListeners.add(this.fetchVideoListenerProvider);
        this.fetchVideoListenerSetProvider = new ProviderSetFactory(fetchVideoListeners, fetchVideoListenerSets);
        this.videoEmitterProvider = DoubleCheck.c(new VideoEmitterFactory(this.videoListenersProvider, this.fetchVideoListenerSetProvider, executor, appComponent.lightExecutorProvider));
        // Click tracking is built from the click emitter, so click events feed the overlay
        // listener set below.
        this.clickTrackingProvider = DoubleCheck.c(new LeaveEmitterFactory(this.clickEmitterProvider, 3));
        this.clickOverlayListenersProvider = new TrackingEmitterFactory(this.clickTrackingProvider, 3);
        this.collectorOverlayListenerProvider = new CollectorOverlayListenerFactory(listenerModule, this.signalCollectorProvider, 1);

        // One collector single and one set built from click tracking.
        ArrayList overlayListeners = new ArrayList(1);
        ArrayList overlayListenerSets = new ArrayList(1);
        overlayListenerSets.add(this.clickOverlayListenersProvider);
        overlayListeners.add(this.collectorOverlayListenerProvider);
        this.overlayListenerSetProvider = new ProviderSetFactory(overlayListeners, overlayListenerSets);
        this.overlayListenerEmitterProvider = DoubleCheck.c(new OverlayEmitterFactory(this.overlayListenerSetProvider, 2));
        // Combines the failure emitter with the overlay listener emitter, so both must already
        // exist.
        this.overlayEmitterProvider = DoubleCheck.c(new CombinedEmitterFactory(this.failureEmitterProvider, this.overlayListenerEmitterProvider, 1));
        // Derived from the impression emitter and config. It feeds the size listener, then the
        // size set, then the size emitter.
        this.impressionConfigProvider = DoubleCheck.c(new TimingFactory(this.impressionEmitterProvider, this.configProvider, 2));
        this.sizeListenerProvider = new SignalShowListenerFactory(listenerModule, this.impressionConfigProvider);

        ArrayList sizeListeners = new ArrayList(1);
        List sizeListenerSets = Collections.emptyList();
        sizeListeners.add(this.sizeListenerProvider);
        this.sizeListenerSetProvider = new ProviderSetFactory(sizeListeners, sizeListenerSets);
        // ConfigEmitterFactory is the same class behind configListenerProvider, here given the
        // size set and a different trailing integer.
        this.sizeEmitterProvider = DoubleCheck.c(new ConfigEmitterFactory(this.sizeListenerSetProvider, 2));
        this.adStatePreviewListenersProvider = DoubleCheck.c(new StatePreviewListenersFactory(this.adStateProvider, executor, this.configListenerProvider, 0));
        this.dispatchPreviewListenersProvider = new TrackingListenerFactory(listenerModule, this.dispatchTrackerProvider);

        // No singles and three sets: adComponent's, the ad state's and the dispatch tracker's
        // preview listeners.
        List previewListeners = Collections.emptyList();
        ArrayList previewListenerSets = new ArrayList(3);
        previewListenerSets.add(adComponent.previewListenerSetsProvider);
        previewListenerSets.add(this.adStatePreviewListenersProvider);
        previewListenerSets.add(this.dispatchPreviewListenersProvider);
        this.previewListenerSetProvider = new ProviderSetFactory(previewListeners, previewListenerSets);
        // Built with ContextStateFactory, the same class as contextStateProvider, but from the
        // context, the preview set and config.
        this.previewEmitterProvider = DoubleCheck.c(new ContextStateFactory(adComponent.contextProvider, this.previewListenerSetProvider, this.configProvider, 2));
        // Receives innerStateModule, while previewStateProvider receives outerStateModule and this
        // provider. All three preview providers go to the ad controller.
        this.previewProvider = DoubleCheck.c(new PreviewFactory(this.innerStateModule, adComponent.contextProvider, appComponent.backgroundExecutorProvider, this.configProvider, appComponent.previewConfigProvider));
        this.previewStateProvider = DoubleCheck.c(new PreviewStateFactory(this.outerStateModule, adComponent.contextProvider, this.previewProvider, 0));
        this.moduleTimingListenerProvider = new ModuleTimingListenerFactory(listenerModule, appComponent.uiExecutorProvider, 1);

        ArrayList timingListeners = new ArrayList(1);
        ArrayList timingListenerSets = new ArrayList(1);
        timingListenerSets.add(adComponent.timingListenerSetsProvider);
        timingListeners.add(this.moduleTimingListenerProvider);
        // One module timing single and one adComponent set. The emitter reuses
        // FailureEmitterFactory with a different trailing integer.
        this.timingListenerSetProvider = new ProviderSetFactory(timingListeners, timingListenerSets);
        this.timingEmitterProvider = DoubleCheck.c(new FailureEmitterFactory(this.timingListenerSetProvider, 1));
        // Takes the load, impression, failure, preview, timing and reward emitters, adComponent's
        // report and app event emitters, the ad state, the preview pair, the cache and the session
        // store, among others.
        this.adControllerProvider = DoubleCheck.c(new AdControllerFactory(this.loadEmitterProvider, this.impressionEmitterProvider, adComponent.reportEmitterProvider, this.failureEmitterProvider, adComponent.appEventEmitterProvider, appComponent.uiExecutorProvider, this.previewEmitterProvider, this.adStateProvider, this.previewStateProvider, this.previewProvider, appComponent.settingsProvider, this.timingEmitterProvider, appComponent.experimentsProvider, appComponent.flagsProvider, appComponent.cacheConfigProvider, appComponent.scheduledExecutorProvider, this.rewardEmitterProvider,
                this.cacheProvider, this.sessionStoreProvider));
        this.listenerRegistryProvider = DoubleCheck.c(new ListenerRegistryFactory(this.loadEmitterProvider, this.rewardEmitterProvider, this.showEmitterProvider, this.impressionEmitterProvider, this.adEventEmitterProvider, this.videoEmitterProvider, adComponent.appEventEmitterProvider, this.metadataEmitterProvider, this.failureEmitterProvider, this.sizeEmitterProvider, this.leaveEmitterProvider));
    }

    /**
     * Builds a new EmitterSet from eleven providers in the listener registry's order, with the app
     * event emitter taken from adComponent. A provider whose value has the wrong type fails here
     * with ClassCastException.
     */
    @Override
    public final EmitterSet emitterSet() {
        return new EmitterSet((LoadEventEmitter) this.loadEmitterProvider.b(), (RewardEventEmitter) this.rewardEmitterProvider.b(), (ShowEventEmitter) this.showEmitterProvider.b(), (ImpressionEventEmitter) this.impressionEmitterProvider.b(), (AdEventEmitter) this.adEventEmitterProvider.b(), (VideoEventEmitter) this.videoEmitterProvider.b(),
                (AppEventEmitter) this.adComponent.appEventEmitterProvider.b(), (MetadataEventEmitter) this.metadataEmitterProvider.b(), (FailureEventEmitter) this.failureEmitterProvider.b(), (SizeEventEmitter) this.sizeEmitterProvider.b(), (LeaveEventEmitter) this.leaveEmitterProvider.b());
    }

    /**
     * Assembles an AdSession and a content listener set from service module values and provider
     * output, then returns a new AdRequestHandler on every call.
     */
    @Override
    public final AdRequestHandler requestHandler() {
        // Both values are checked before any provider's b() is called, so a null request parameter
        // or ad configuration throws NullPointerException with the given message before anything
        // else runs.
        RequestParameters requestParameters = this.serviceModule.requestParameters;
        Objects.requireNonNull(requestParameters, "Cannot return null from a non-@Nullable @Provides method");
        AdConfiguration adConfiguration = this.serviceModule.adConfiguration;
        Objects.requireNonNull(adConfiguration, "Cannot return null from a non-@Nullable @Provides method");
        ClickEventEmitter clickEmitter = (ClickEventEmitter) this.clickEmitterProvider.b();
        AdEventEmitter adEventEmitter = (AdEventEmitter) this.adEventEmitterProvider.b();
        ResponseParser responseParser = this.adComponent.parent.responseParser;
        // The ad configuration is read and checked again here and once more for the handler, but
        // the request id is passed to RequestInfo without a check.
        AdConfiguration requestConfiguration = this.serviceModule.adConfiguration;
        Objects.requireNonNull(requestConfiguration, "Cannot return null from a non-@Nullable @Provides method");
        String requestId = this.serviceModule.requestId;
        AdIdentifier adIdentifier = (AdIdentifier) this.adComponent.adIdentifierProvider.b();
        ResponseInfo responseInfo = this.serviceModule.responseInfo();
        String adString = (String) this.adComponent.adStringProvider.b();
        RequestInfo requestInfo = new RequestInfo(requestConfiguration, requestId, adIdentifier, responseInfo, adString);
        SignalTracker signalTracker = (SignalTracker) this.signalTrackerProvider.b();
        int setSize = zzfwz.A;
        // The paid listener set holds the parent component's paid listeners plus one registration
        // of this ad's own paid listener on ExecutorHolder.DEFAULT, and that executor is
        // null-checked first.
        SetBuilder paidListenersBuilder = new SetBuilder(2);
        paidListenersBuilder.addAll(this.adComponent.parent.paidEventListeners);
        PaidEventListener paidEventListener = (PaidEventListener) this.adComponent.paidEventListenerProvider.b();
        TaskExecutor taskExecutor = ExecutorHolder.DEFAULT;
        Objects.requireNonNull(taskExecutor, "Cannot return null from a non-@Nullable @Provides method");
        paidListenersBuilder.add(new ListenerRegistration(paidEventListener, taskExecutor));
        zzfwz paidListeners = paidListenersBuilder.build();
        PaidEventListeners paidEventListeners = new PaidEventListeners(paidListeners);
        ExposureEventEmitter exposureEmitter = (ExposureEventEmitter) this.exposureEmitterProvider.b();
        // Takes the two checked values, the click and ad event emitters, the parent's response
        // parser, the request info, the signal tracker, the paid listeners and the exposure
        // emitter.
        AdSession adSession = new AdSession(requestParameters, adConfiguration, clickEmitter, adEventEmitter, responseParser, requestInfo, signalTracker, paidEventListeners, exposureEmitter);
        Context context = (Context) this.adComponent.contextProvider.b();
        Provider dispatchTrackers = this.dispatchTrackerProvider;
        ListenerModule module = this.listenerModule;
        AdRenderer renderer = module.renderer;
        ContentSource contentSource = module.contentSource;
        // Holds the dispatch listeners that listenerModule derives from the dispatch tracker, plus
        // the content tracker and signal collector listeners made by ListenerModule's static
        // methods.
        SetBuilder contentListenersBuilder = new SetBuilder(3);
        DispatchTracker dispatchTracker = (DispatchTracker) dispatchTrackers.b();
        Set dispatchListeners = this.listenerModule.dispatchListeners(dispatchTracker);
        // A null set from dispatchListeners fails here instead of inside the builder.
        Objects.requireNonNull(dispatchListeners, "Cannot return null from a non-@Nullable @Provides method");
        contentListenersBuilder.addAll(dispatchListeners);
        contentListenersBuilder.add(ListenerModule.contentListener((ContentTracker) this.contentTrackerProvider.b()));
        contentListenersBuilder.add(ListenerModule.collectorListener((SignalCollector) this.signalCollectorProvider.b()));
        zzfwz contentListeners = contentListenersBuilder.build();
        ContentListeners contentListenerSet = new ContentListeners(contentListeners);
        VideoEventEmitter videoEmitter = (VideoEventEmitter) this.videoEmitterProvider.b();
        ReportEmitter reportEmitter = (ReportEmitter) this.adComponent.reportEmitterProvider.b();
        ImpressionTracker impressionTracker = (ImpressionTracker) this.impressionTrackerProvider.b();
        AdConfiguration handlerConfiguration = this.serviceModule.adConfiguration;
        Objects.requireNonNull(handlerConfiguration, "Cannot return null from a non-@Nullable @Provides method");
        ErrorReporter errorReporter = (ErrorReporter) this.appComponent.errorReporterProvider.b();
        LifecycleTracker lifecycleTracker = (LifecycleTracker) this.adComponent.lifecycleTrackerProvider.b();
        // Brings together the session, context, renderer, content source, content listeners, video
        // and report emitters, impression tracker, a third read of the ad configuration, and the
        // error and lifecycle trackers.
        return new AdRequestHandler(adSession, context, renderer, contentSource, contentListenerSet, videoEmitter, reportEmitter, impressionTracker, handlerConfiguration, errorReporter, lifecycleTracker);
    }

    /**
     * Returns the registry built from the same eleven emitters that emitterSet uses.
     */
    @Override
    public final ListenerRegistry listenerRegistry() {
        return (ListenerRegistry) this.listenerRegistryProvider.b();
    }

    /**
     * The load emitter is also one of the ad controller's inputs.
     */
    @Override
    public final LoadEventEmitter loadEventEmitter() {
        return (LoadEventEmitter) this.loadEmitterProvider.b();
    }

    @Override
    public final ShowEventEmitter showEventEmitter() {
        return (ShowEventEmitter) this.showEmitterProvider.b();
    }

    /**
     * The click emitter also feeds click tracking, which reaches overlay listeners.
     */
    @Override
    public final ClickEventEmitter clickEventEmitter() {
        return (ClickEventEmitter) this.clickEmitterProvider.b();
    }

    @Override
    public final ImpressionEventEmitter impressionEventEmitter() {
        return (ImpressionEventEmitter) this.impressionEmitterProvider.b();
    }

    /**
     * The same provider backs the overlay emitter, the ad controller, the registry and emitterSet.
     */
    @Override
    public final FailureEventEmitter failureEventEmitter() {
        return (FailureEventEmitter) this.failureEmitterProvider.b();
    }

    @Override
    public final SizeEventEmitter sizeEventEmitter() {
        return (SizeEventEmitter) this.sizeEmitterProvider.b();
    }

    /**
     * The value comes from combining the failure emitter with the overlay listener emitter.
     */
    @Override
    public final OverlayEventEmitter overlayEventEmitter() {
        return (OverlayEventEmitter) this.overlayEmitterProvider.b();
    }

    /**
     * Returns the controller whose inputs span the load, impression, failure, preview, timing and
     * reward paths.
     */
    @Override
    public final AdController adController() {
        return (AdController) this.adControllerProvider.b();
    }
}
