/*
 * Assembles the object graph for one ad request from four inputs: the app-level component, the
 * ad-level component, the request's AdDeps and an AdHelper. The constructor only wires providers.
 * Each provider is built from providers assigned earlier or taken from the two parent components,
 * and groups of them are gathered into ProviderList sets that feed aggregate factories. The
 * overridden methods then call get() on the finished providers and cast the results, while
 * buildSessionHost also assembles a Dispatcher and a Gates list by hand. A new provider must be
 * assigned after every provider it takes, since the fields are final and are read in construction
 * order.
 */
package ads.render;

import android.content.Context;

import com.facebook.imageutils.b_2;
import com.google.android.gms.internal.ads.zzfwz;

import collect.Collector;
import factories.SetBackedFactory;
import flags.Flags;
import network.NetworkUtil;
import settings.Settings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class AppComponentImpl extends BaseComponent {
    /**
     * Parent component: the constructor reads many of its providers (app context, SDK config,
     * worker, storage, cache and others), and buildSessionHost reads its state keeper and timing
     * holder directly.
     */
    public final AppComponent appComponent;
    /**
     * Ad-level component: it supplies the contributed entries and entry collections merged into
     * each ProviderList set, and buildSessionHost reads its context, metadata, label, report
     * target and configuration directly.
     */
    public final AdComponentImpl adComponent;
    /**
     * One Registry per instance, shared by listenerProvider, registryBindingProvider and
     * emitterBindingProvider, which all receive this same object.
     */
    public final Registry registry;
    /**
     * Passed only to collectorProvider, which joins the security set.
     */
    public final Collector collector;
    /**
     * Per-request inputs: the context, request, params and deps modules are built from it, and
     * buildSessionHost requires its params and request to be non-null.
     */
    public final AdDeps adDeps;
    /**
     * Handed as a plain object, not a provider, to many factories; buildSessionHost also reads its
     * config and monitor and calls collectGates on it.
     */
    public final AdHelper adHelper;
    /**
     * Two separate NetworkUtil objects: this one goes only to networkRequestProvider and
     * sessionNetworkUtil only to networkSessionProvider, so the two factories never share one.
     */
    public final NetworkUtil requestNetworkUtil;
    public final NetworkUtil sessionNetworkUtil;
    /**
     * Built straight from adDeps and handed to fourteen factories below.
     */
    public final InstanceProvider requestContextProvider;
    public final InstanceProvider dependencyProvider;
    public final InstanceProvider listenerProvider;
    public final InstanceProvider valueProvider;
    public final InstanceProvider moduleProvider;
    public final InstanceProvider configProvider;
    public final InstanceProvider derivedConfigProvider;
    public final InstanceProvider pairProvider;
    public final InstanceProvider multiProvider;
    public final InstanceProvider multiDependencyProvider;
    public final InstanceProvider helperModuleProvider;
    public final InstanceProvider helperWrapperProvider;
    public final InstanceProvider collectorProvider;
    /**
     * Each field whose name ends in Set holds a ProviderList built in the constructor, and each
     * such set is passed to exactly one factory.
     */
    public final InstanceProvider securityHelperSet;
    public final InstanceProvider securityHelperProvider;
    public final InstanceProvider flagsProvider;
    public final InstanceProvider flagFilterProvider;
    public final InstanceProvider requestModuleProvider;
    public final InstanceProvider paramsModuleProvider;
    public final InstanceProvider indexedProvider;
    public final InstanceProvider defaultProvider;
    public final InstanceProvider compositeProvider;
    public final InstanceProvider tripleProvider;
    public final InstanceProvider helperSourceProvider;
    public final InstanceProvider coreProvider;
    public final InstanceProvider coreItemProvider;
    public final InstanceProvider contextItemProvider;
    public final InstanceProvider wrappedItemProvider;
    public final InstanceProvider sourceProvider;
    public final InstanceProvider secondarySourceProvider;
    public final InstanceProvider settingsSourceProvider;
    public final InstanceProvider settingsFlagProvider;
    public final InstanceProvider flagItemProvider;
    public final InstanceProvider flagItemSet;
    public final InstanceProvider filteredFlagItemProvider;
    public final InstanceProvider linkedFlagProvider;
    public final InstanceProvider settingsCoreProvider;
    public final InstanceProvider settingsMultiProvider;
    public final InstanceProvider helperViewProvider;
    public final InstanceProvider settingsHelperProvider;
    public final InstanceProvider settingsSet;
    public final InstanceProvider settingsHolderProvider;
    public final InstanceProvider depsModuleProvider;
    public final InstanceProvider gateProvider;
    public final InstanceProvider hostGateProvider;
    public final InstanceProvider helperContextProvider;
    public final InstanceProvider helperStateProvider;
    public final InstanceProvider monitorTargetProvider;
    public final InstanceProvider hostDependencyProvider;
    public final InstanceProvider hostDepsSet;
    public final InstanceProvider hostDepsProvider;
    public final InstanceProvider mainSourceProvider;
    public final InstanceProvider mainFlagProvider;
    public final InstanceProvider joinedProvider;
    public final InstanceProvider mainTaskProvider;
    public final InstanceProvider mainCoreProvider;
    public final InstanceProvider mainSettingsSet;
    public final InstanceProvider mainSettingsProvider;
    public final InstanceProvider dispatchCoreProvider;
    public final InstanceProvider dispatchConfigSet;
    public final InstanceProvider dispatchConfigProvider;
    public final InstanceProvider contextTaskProvider;
    public final InstanceProvider taskLinkProvider;
    public final InstanceProvider taskHelperSet;
    public final InstanceProvider taskHelperProvider;
    public final InstanceProvider tokenFlagProvider;
    public final InstanceProvider tokenDepsSet;
    public final InstanceProvider tokenDepsProvider;
    public final InstanceProvider registryBindingProvider;
    public final InstanceProvider viewCoreProvider;
    public final InstanceProvider viewLinkedProvider;
    public final InstanceProvider viewHelperProvider;
    public final InstanceProvider viewHandleSet;
    public final InstanceProvider viewHandleProvider;
    public final InstanceProvider eventEmitterProvider;
    public final InstanceProvider emitterBindingProvider;
    public final InstanceProvider featureFlagLinkProvider;
    public final InstanceProvider featureMultiProvider;
    public final InstanceProvider featureHelperProvider;
    public final InstanceProvider featureFlagsSet;
    public final InstanceProvider featureFlagsProvider;
    public final InstanceProvider reportDepsSet;
    public final InstanceProvider reportDepsProvider;
    public final InstanceProvider hostConfigSourceProvider;
    public final InstanceProvider hostConfigGateProvider;
    public final InstanceProvider hostConfigSet;
    public final InstanceProvider hostConfigProvider;
    public final InstanceProvider modifierFlagProvider;
    public final InstanceProvider modifierTaskProvider;
    public final InstanceProvider modifierBindingProvider;
    public final InstanceProvider monitorSourceProvider;
    public final InstanceProvider modifierHelperProvider;
    public final InstanceProvider modifierSet;
    public final InstanceProvider modifierSetProvider;
    public final InstanceProvider modifierSourceProvider;
    public final InstanceProvider modifierSourceSet;
    public final InstanceProvider modifierAdapterProvider;
    public final InstanceProvider securityBackedProvider;
    public final InstanceProvider securitySelectorProvider;
    public final InstanceProvider networkMonitorProvider;
    public final InstanceProvider networkSet;
    public final InstanceProvider networkSetProvider;
    public final InstanceProvider networkStateProvider;
    public final InstanceProvider eventMultiProvider;
    public final InstanceProvider eventGateProvider;
    public final InstanceProvider eventSet;
    public final InstanceProvider eventConfigProvider;
    public final InstanceProvider networkSessionProvider;
    public final InstanceProvider networkRequestProvider;
    public final InstanceProvider helperFlagProvider;
    public final InstanceProvider helperFlagSet;
    public final InstanceProvider helperFlagSetProvider;
    public final InstanceProvider eventsProvider;

    public AppComponentImpl(AppComponent appComponent, AdComponentImpl adComponent, AdDeps adDeps, AdHelper adHelper) {
        this.appComponent = appComponent;
        this.adComponent = adComponent;
        this.registry = new Registry();
        this.collector = new Collector();
        this.adDeps = adDeps;
        this.adHelper = adHelper;
        this.requestNetworkUtil = new NetworkUtil();
        this.sessionNetworkUtil = new NetworkUtil();
        this.requestContextProvider = new ContextModule(adDeps);
        // DependencyFactory is used three times with different arguments: here, for
        // multiDependencyProvider, and for hostDependencyProvider with adHelper first. Keep each
        // argument list with its own field when moving lines.
        this.dependencyProvider = ScopedProviders.scoped(new DependencyFactory(adComponent.contextProvider, this.requestContextProvider, appComponent.rootDependencyProvider, 1));
        this.listenerProvider = ScopedProviders.scoped(new ListenerFactory(this.registry, this.dependencyProvider, 0));
        this.valueProvider = ScopedProviders.scoped(new ValueFactory(appComponent.valueSourceProvider, 1));
        this.moduleProvider = ScopedProviders.scoped(new ModuleFactory(this.requestContextProvider, 0));
        // configProvider reads moduleProvider, so moduleProvider must be assigned first;
        // derivedConfigProvider and pairProvider both build on this config.
        this.configProvider = ScopedProviders.scoped(new ConfigFactory(appComponent.appInfoProvider, this.moduleProvider, Settings.DEFAULT, 1));
        this.derivedConfigProvider = ProviderUtil.create(appComponent.appContextProvider, this.configProvider, 0);
        this.pairProvider = ScopedProviders.scoped(new PairFactory(this.configProvider, this.valueProvider, b_2.B, 0));
        // multiProvider has five consumers: multiDependencyProvider, settingsMultiProvider,
        // featureMultiProvider, eventMultiProvider and eventsProvider. A change here therefore
        // reaches the security, settings, feature and event sets as well as Events.
        this.multiProvider = ScopedProviders.scoped(new MultiFactory(this.valueProvider, this.derivedConfigProvider, appComponent.sdkConfigProvider, this.pairProvider, appComponent.versionProvider));
        this.multiDependencyProvider = ScopedProviders.scoped(new DependencyFactory(this.multiProvider, Defaults.SHARED, this.moduleProvider, 0));
        // adHelper reaches the security set through three layers: AdHelperModule, then
        // HelperWrapper, then CombinedFactory with this component's collector. The module provider
        // is also an input of coreProvider and helperViewProvider.
        this.helperModuleProvider = new AdHelperModule(adHelper);
        this.helperWrapperProvider = new HelperWrapper(this.helperModuleProvider);
        this.collectorProvider = new CombinedFactory(this.collector, this.helperWrapperProvider, 3);
        // Each set takes single providers first and collection providers second.
        List securityProviders = new ArrayList<>(2);
        // Initial capacities match the number of adds that follow, here and in every later pair of
        // lists. The adds to the two lists may interleave freely, because each ArrayList keeps
        // only its own insertion order.
        List securityCollections = new ArrayList<>(3);
        securityCollections.add(adComponent.securityEntries);
        securityCollections.add(adComponent.securityExtraEntries);
        securityProviders.add(this.listenerProvider);
        securityCollections.add(this.multiDependencyProvider);
        securityProviders.add(this.collectorProvider);
        // Security set: two own single providers (listener and collector), plus adComponent's two
        // security collections and multiDependencyProvider as a third collection.
        this.securityHelperSet = new ProviderList(securityProviders, securityCollections);
        // getSecurityHelper and buildSessionHost read this provider directly, and
        // securityBackedProvider later builds on it for the network set.
        this.securityHelperProvider = ScopedProviders.scoped(new SecurityHelperFactory(this.securityHelperSet, 1));
        // flagsProvider feeds seven factories below (filter, settings flag, flag item, main flag,
        // token, feature link and modifier flag), and buildSessionHost reads its FlagState
        // directly.
        this.flagsProvider = ScopedProviders.scoped(Flags.FACTORY);
        this.flagFilterProvider = ScopedProviders.scoped(new FilterFactory(this.flagsProvider, appComponent.sdkConfigProvider, 0));
        this.requestModuleProvider = new RequestModule(adDeps);
        this.paramsModuleProvider = new ParamsModule(adDeps);
        this.indexedProvider = ScopedProviders.scoped(new IndexedFactory(appComponent.appContextProvider, 3));
        this.defaultProvider = ScopedProviders.scoped(Defaults.FACTORY);
        // compositeProvider takes seven inputs plus a trailing number; it feeds tripleProvider and
        // is also passed to eventsProvider together with defaultProvider.
        this.compositeProvider = ScopedProviders.scoped(new CompositeFactory(appComponent.appContextProvider, appComponent.compositeSourceProvider, this.indexedProvider, this.defaultProvider, Defaults.SHARED, appComponent.compositeOptionsProvider, appComponent.workerProvider, 0));
        // tripleProvider combines storage, cache, request context, params and composite with the
        // ad state, and is used only as an input to coreProvider.
        this.tripleProvider = ScopedProviders.scoped(new TripleFactory(appComponent.storageProvider, appComponent.cacheProvider, this.requestContextProvider, this.paramsModuleProvider, this.compositeProvider, adComponent.adStateProvider));
        this.helperSourceProvider = new AdHelperSource(adHelper, 1);
        // coreProvider takes fifteen positional inputs from this component and both parents. Six
        // factories below (core item, settings core, main core, dispatch core, view core and
        // modifier task) each pair it with Defaults.SHARED to feed a different set.
        this.coreProvider = ScopedProviders.scoped(new CoreFactory(appComponent.appContextProvider, Defaults.SHARED, appComponent.sdkConfigProvider, appComponent.workerProvider, this.requestModuleProvider, this.requestContextProvider, adComponent.coreListenerProvider, this.tripleProvider, this.helperSourceProvider, this.helperModuleProvider, appComponent.sharedStateProvider, adComponent.coreConfigProvider, appComponent.coreOptionsProvider, adComponent.adStateProvider, adComponent.coreExtrasProvider));
        this.coreItemProvider = new ItemFactory(this.coreProvider, Defaults.SHARED, 2);
        this.contextItemProvider = ScopedProviders.scoped(new ItemFactory(this.requestContextProvider, appComponent.itemSourceProvider, 1));
        this.wrappedItemProvider = new ItemWrapperFactory(this.contextItemProvider, Defaults.SHARED, 2);
        // sourceProvider and secondarySourceProvider are always consumed as a pair with
        // Defaults.SHARED between them, by the settings, main, host-config and modifier source
        // factories.
        this.sourceProvider = ScopedProviders.scoped(new SourceFactory(appComponent.appContextProvider, appComponent.sourceConfigProvider, appComponent.sourceExtrasProvider, this.requestModuleProvider, this.requestContextProvider, appComponent.storageProvider, 0));
        this.secondarySourceProvider = ScopedProviders.scoped(new SecondarySourceFactory(appComponent.appContextProvider, appComponent.sourceConfigProvider, this.requestModuleProvider, this.requestContextProvider, appComponent.storageProvider, appComponent.secondaryConfigProvider, adComponent.secondaryOptionsProvider, 0));
        this.settingsSourceProvider = ScopedProviders.scoped(new SettingsSourceFactory(this.sourceProvider, Defaults.SHARED, this.secondarySourceProvider, 0));
        this.settingsFlagProvider = ScopedProviders.scoped(new SettingsFlagFactory(this.flagsProvider, appComponent.sdkConfigProvider, 0));
        this.flagItemProvider = ScopedProviders.scoped(new ItemFactory(this.flagsProvider, appComponent.sdkConfigProvider, 3));
        List flagItemProviders = new ArrayList<>(1);
        List flagItemCollections = new ArrayList<>(1);
        flagItemCollections.add(adComponent.flagItemEntries);
        flagItemProviders.add(this.flagItemProvider);
        this.flagItemSet = new ProviderList(flagItemProviders, flagItemCollections);
        // Flag items reach the settings set in two steps: the flag item set is filtered against
        // the request context here, then linkedFlagProvider adds the result to the settings
        // providers.
        this.filteredFlagItemProvider = ScopedProviders.scoped(new FilterFactory(this.flagItemSet, this.requestContextProvider, 1));
        this.linkedFlagProvider = new LinkedFactory(this.filteredFlagItemProvider, Defaults.SHARED, 1);
        this.settingsCoreProvider = new SettingsCoreFactory(this.coreProvider, Defaults.SHARED, 0);
        this.settingsMultiProvider = ScopedProviders.scoped(new SettingsMultiFactory(this.multiProvider, Defaults.SHARED, this.moduleProvider, 1));
        // helperViewProvider feeds three adHelper-based factories, settingsHelperProvider,
        // viewLinkedProvider and featureHelperProvider, which join the settings, view and feature
        // sets.
        this.helperViewProvider = ScopedProviders.scoped(new HelperViewFactory(appComponent.appContextProvider, this.helperModuleProvider, this.requestContextProvider, appComponent.appInfoProvider, Flags.VALUE, 0));
        this.settingsHelperProvider = new IndexedProviderFactory(adHelper, this.helperViewProvider, 1);
        List settingsProviders = new ArrayList<>(7);
        List settingsCollections = new ArrayList<>(3);
        // Settings set: adComponent's two single entries and two entry collections, then five own
        // single providers and settingsMultiProvider as a third collection.
        settingsProviders.add(adComponent.settingsEntry);
        settingsProviders.add(adComponent.settingsExtraEntry);
        settingsCollections.add(adComponent.settingsEntries);
        settingsCollections.add(adComponent.settingsExtraEntries);
        settingsProviders.add(this.settingsSourceProvider);
        settingsProviders.add(this.settingsFlagProvider);
        settingsProviders.add(this.linkedFlagProvider);
        settingsProviders.add(this.settingsCoreProvider);
        settingsCollections.add(this.settingsMultiProvider);
        settingsProviders.add(this.settingsHelperProvider);
        this.settingsSet = new ProviderList(settingsProviders, settingsCollections);
        // getSettings and both snapshots read settingsHolderProvider, and gateProvider builds on
        // it, so every gate-based provider below depends on the whole settings set.
        this.settingsHolderProvider = ScopedProviders.scoped(new ValueFactory(this.settingsSet, 3));
        this.depsModuleProvider = new DepsModule(adDeps);
        // gateProvider feeds hostGateProvider, hostConfigGateProvider, modifierBindingProvider and
        // eventGateProvider, each pairing it with adHelper; buildSessionHost also reads it to
        // collect gates.
        this.gateProvider = ScopedProviders.scoped(new GateFactory(this.settingsHolderProvider, this.requestContextProvider, appComponent.workerProvider, Defaults.SHARED, this.depsModuleProvider));
        this.hostGateProvider = new HelperGateFactory(adHelper, this.gateProvider, 1);
        this.helperContextProvider = new HelperContextFactory(adHelper, appComponent.appContextProvider, adComponent.helperConfigProvider);
        this.helperStateProvider = new HelperStateModule(adHelper);
        // monitorTargetProvider is used twice: as the input of hostDependencyProvider in the host
        // set, and directly in buildSessionHost, where it is wrapped and appended to the gates.
        this.monitorTargetProvider = ScopedProviders.scoped(new MonitorTargetFactory(this.helperContextProvider, appComponent.appContextProvider, appComponent.monitorConfigProvider, this.helperStateProvider, Flags.VALUE));
        this.hostDependencyProvider = new DependencyFactory(adHelper, this.monitorTargetProvider, Defaults.SHARED);
        List hostProviders = new ArrayList<>(6);
        List hostCollections = new ArrayList<>(3);
        // Host set: adComponent's two single entries and two collections, four own single
        // providers, and hostGateProvider as a third collection.
        hostProviders.add(adComponent.hostEntry);
        hostCollections.add(adComponent.hostEntries);
        hostCollections.add(adComponent.hostExtraEntries);
        hostProviders.add(adComponent.hostExtraEntry);
        hostProviders.add(this.flagFilterProvider);
        hostProviders.add(this.coreItemProvider);
        hostProviders.add(this.wrappedItemProvider);
        hostCollections.add(this.hostGateProvider);
        hostProviders.add(this.hostDependencyProvider);
        this.hostDepsSet = new ProviderList(hostProviders, hostCollections);
        // hostDepsProvider is read by both snapshots, by eventEmitterProvider and by
        // eventsProvider. Through the emitter binding, the feature flags therefore also depend on
        // the host set.
        this.hostDepsProvider = ScopedProviders.scoped(new HostDepsFactory(this.hostDepsSet, 1));
        this.mainSourceProvider = ScopedProviders.scoped(new MainSourceFactory(this.sourceProvider, Defaults.SHARED, this.secondarySourceProvider, 0));
        this.mainFlagProvider = ProviderUtil.create(this.flagsProvider, appComponent.sdkConfigProvider, 1);
        this.joinedProvider = ScopedProviders.scoped(new JoinFactory(appComponent.joinSourceProvider, adComponent.helperConfigProvider, 0));
        // TaskFactory is used three times with different inputs: the joined config here, request
        // context with cache for contextTaskProvider, and coreProvider for modifierTaskProvider.
        this.mainTaskProvider = ScopedProviders.scoped(new TaskFactory(this.joinedProvider, Defaults.SHARED, 2));
        this.mainCoreProvider = new MainCoreFactory(this.coreProvider, Defaults.SHARED, 0);
        List mainProviders = new ArrayList<>(5);
        List mainCollections = new ArrayList<>(3);
        // Main set: adComponent's two single entries and two collections, three own single
        // providers and mainTaskProvider as a third collection. The provider wrapping it is read
        // by both snapshots, getMainSettings and eventsProvider.
        mainProviders.add(adComponent.mainEntry);
        mainProviders.add(adComponent.mainExtraEntry);
        mainCollections.add(adComponent.mainEntries);
        mainCollections.add(adComponent.mainExtraEntries);
        mainProviders.add(this.mainSourceProvider);
        mainProviders.add(this.mainFlagProvider);
        mainCollections.add(this.mainTaskProvider);
        mainProviders.add(this.mainCoreProvider);
        this.mainSettingsSet = new ProviderList(mainProviders, mainCollections);
        this.mainSettingsProvider = ScopedProviders.scoped(new MainSettingsFactory(this.mainSettingsSet, 1));
        this.dispatchCoreProvider = new GeneralFactory(this.coreProvider, Defaults.SHARED, 0);
        List dispatchProviders = new ArrayList<>(1);
        List dispatchCollections = new ArrayList<>(1);
        // Dispatch config combines adComponent's entry collection with coreProvider and is read
        // only in buildSessionHost.
        dispatchCollections.add(adComponent.dispatchConfigEntries);
        dispatchProviders.add(this.dispatchCoreProvider);
        this.dispatchConfigSet = new ProviderList(dispatchProviders, dispatchCollections);
        this.dispatchConfigProvider = ScopedProviders.scoped(new DispatchConfigFactory(this.dispatchConfigSet, 1));
        this.contextTaskProvider = ScopedProviders.scoped(new TaskFactory(this.requestContextProvider, appComponent.cacheProvider, 3));
        this.taskLinkProvider = new TaskLinkFactory(this.contextTaskProvider, Defaults.SHARED, 0);
        List taskProviders = new ArrayList<>(1);
        List taskCollections = new ArrayList<>(1);
        // Task helper set: adComponent's collection plus the request-context task link, read only
        // by getTaskHelper.
        taskCollections.add(adComponent.taskHelperEntries);
        taskProviders.add(this.taskLinkProvider);
        this.taskHelperSet = new ProviderList(taskProviders, taskCollections);
        this.taskHelperProvider = ScopedProviders.scoped(new SelectorFactory(this.taskHelperSet, 2));
        // Token deps combine a flags-based join with adComponent's token entries; the result is
        // read by both snapshots and passed to eventsProvider.
        this.tokenFlagProvider = ScopedProviders.scoped(new JoinFactory(this.flagsProvider, appComponent.sdkConfigProvider, 1));
        List tokenProviders = new ArrayList<>(1);
        List tokenCollections = new ArrayList<>(1);
        tokenCollections.add(adComponent.tokenEntries);
        tokenProviders.add(this.tokenFlagProvider);
        this.tokenDepsSet = new ProviderList(tokenProviders, tokenCollections);
        this.tokenDepsProvider = ScopedProviders.scoped(new IndexedFactory(this.tokenDepsSet, 2));
        // registryBindingProvider shares the registry with listenerProvider and joins the view
        // set.
        this.registryBindingProvider = ScopedProviders.scoped(new BindingFactory(this.registry, this.dependencyProvider, 1));
        this.viewCoreProvider = new ViewCoreFactory(this.coreProvider, Defaults.SHARED, 0);
        this.viewLinkedProvider = new LinkedFactory(adHelper, this.helperViewProvider);
        this.viewHelperProvider = new HelperViewModule(adHelper, adComponent.contextProvider, appComponent.appInfoProvider, this.requestContextProvider, adComponent.helperConfigProvider);
        List viewProviders = new ArrayList<>(8);
        List viewCollections = new ArrayList<>(4);
        // View set: four adComponent single entries and four collections, plus four own single
        // providers appended after them.
        viewProviders.add(adComponent.viewEntry);
        viewCollections.add(adComponent.viewEntries);
        viewProviders.add(adComponent.viewExtraEntry);
        viewProviders.add(adComponent.viewSharedEntry);
        viewCollections.add(adComponent.viewExtraEntries);
        viewCollections.add(adComponent.viewSharedEntries);
        viewCollections.add(adComponent.viewCustomEntries);
        viewProviders.add(adComponent.viewCustomEntry);
        viewProviders.add(this.registryBindingProvider);
        viewProviders.add(this.viewCoreProvider);
        viewProviders.add(this.viewLinkedProvider);
        viewProviders.add(this.viewHelperProvider);
        this.viewHandleSet = new ProviderList(viewProviders, viewCollections);
        this.viewHandleProvider = ScopedProviders.scoped(new ViewHandleFactory(this.viewHandleSet, 0));
        // eventEmitterProvider is built from hostDepsProvider. emitterBindingProvider pairs it
        // with the registry for the feature set, and buildSessionHost reads it for the
        // SessionHost.
        this.eventEmitterProvider = ScopedProviders.scoped(new EventEmitterFactory(this.hostDepsProvider, 0));
        this.emitterBindingProvider = new EmitterBindingFactory(this.registry, this.eventEmitterProvider, 1);
        this.featureFlagLinkProvider = ScopedProviders.scoped(new TaskLinkFactory(this.flagsProvider, appComponent.sdkConfigProvider, 1));
        this.featureMultiProvider = ScopedProviders.scoped(new FeatureMultiFactory(this.multiProvider, Defaults.SHARED, this.moduleProvider, 0));
        this.featureHelperProvider = new HelperViewLinkFactory(adHelper, this.helperViewProvider, 0);
        List featureProviders = new ArrayList<>(3);
        List featureCollections = new ArrayList<>(2);
        // Feature set: adComponent's collection and featureMultiProvider as collections, with the
        // emitter binding, flag link and helper view link as single providers.
        featureCollections.add(adComponent.featureEntries);
        featureProviders.add(this.emitterBindingProvider);
        featureProviders.add(this.featureFlagLinkProvider);
        featureCollections.add(this.featureMultiProvider);
        featureProviders.add(this.featureHelperProvider);
        this.featureFlagsSet = new ProviderList(featureProviders, featureCollections);
        this.featureFlagsProvider = ScopedProviders.scoped(new FlagSetFactory(this.featureFlagsSet, 0));
        // Collections.emptyList() is immutable, so adding a single provider to the report set
        // needs a mutable list here first; all report dependencies come from adComponent's
        // collection.
        List reportProviders = Collections.emptyList();
        List reportCollections = new ArrayList<>(1);
        reportCollections.add(adComponent.reportEntries);
        this.reportDepsSet = new ProviderList(reportProviders, reportCollections);
        this.reportDepsProvider = ScopedProviders.scoped(new ReportDepsFactory(this.reportDepsSet));
        this.hostConfigSourceProvider = ScopedProviders.scoped(new HostConfigSourceFactory(this.sourceProvider, Defaults.SHARED, this.secondarySourceProvider, 0));
        // CombinedFactory is also used for collectorProvider; here it pairs adHelper with the gate
        // and is listed as the one collection of the host-config set.
        this.hostConfigGateProvider = new CombinedFactory(adHelper, this.gateProvider, 2);
        List hostConfigProviders = new ArrayList<>(1);
        List hostConfigCollections = new ArrayList<>(1);
        hostConfigProviders.add(this.hostConfigSourceProvider);
        hostConfigCollections.add(this.hostConfigGateProvider);
        this.hostConfigSet = new ProviderList(hostConfigProviders, hostConfigCollections);
        // SetBackedFactory takes a ProviderList here but takes securityHelperProvider for
        // securityBackedProvider; each call keeps its own trailing number.
        this.hostConfigProvider = ScopedProviders.scoped(new SetBackedFactory(this.hostConfigSet, 2));
        this.modifierFlagProvider = ScopedProviders.scoped(new ModifierFlagFactory(this.flagsProvider, appComponent.sdkConfigProvider, 1));
        this.modifierTaskProvider = new TaskFactory(this.coreProvider, Defaults.SHARED, 1);
        this.modifierBindingProvider = new BindingFactory(adHelper, this.gateProvider, 2);
        // monitorSourceProvider feeds modifierHelperProvider and networkMonitorProvider and is
        // read directly by buildSessionHost.
        this.monitorSourceProvider = ScopedProviders.scoped(new GeneralFactory(appComponent.appContextProvider, adComponent.adStateProvider, 7));
        this.modifierHelperProvider = new SourceBindingFactory(adHelper, this.monitorSourceProvider, 1);
        List modifierProviders = new ArrayList<>(3);
        List modifierCollections = new ArrayList<>(2);
        modifierCollections.add(adComponent.modifierEntries);
        modifierProviders.add(this.modifierFlagProvider);
        modifierProviders.add(this.modifierTaskProvider);
        modifierCollections.add(this.modifierBindingProvider);
        modifierProviders.add(this.modifierHelperProvider);
        this.modifierSet = new ProviderList(modifierProviders, modifierCollections);
        // modifierSetProvider and modifierSourceSet are both inputs of modifierAdapterProvider,
        // which the snapshots and buildSessionHost read.
        this.modifierSetProvider = new ModifierSetFactory(this.modifierSet);
        this.modifierSourceProvider = ScopedProviders.scoped(new ModifierSourceFactory(this.sourceProvider, Defaults.SHARED, this.secondarySourceProvider, 1));
        List modifierSourceProviders = new ArrayList<>(1);
        // Immutable empty list: the modifier source set has one single provider and no
        // collections.
        List modifierSourceCollections = Collections.emptyList();
        modifierSourceProviders.add(this.modifierSourceProvider);
        this.modifierSourceSet = new ProviderList(modifierSourceProviders, modifierSourceCollections);
        this.modifierAdapterProvider = ScopedProviders.scoped(new ModifierAdapterFactory(this.modifierSetProvider, this.modifierSourceSet, Defaults.SHARED, appComponent.workerProvider));
        // The security helper reaches the network set in three steps: SetBackedFactory, then
        // SelectorFactory, then listing as the network set's one collection. networkStateProvider
        // then pairs the feature flags with that set.
        this.securityBackedProvider = ScopedProviders.scoped(new SetBackedFactory(this.securityHelperProvider, 3));
        this.securitySelectorProvider = new SelectorFactory(this.securityBackedProvider, 3);
        this.networkMonitorProvider = new MonitorBindingFactory(adHelper, this.monitorSourceProvider, 1);
        List networkProviders = new ArrayList<>(1);
        List networkCollections = new ArrayList<>(1);
        networkCollections.add(this.securitySelectorProvider);
        networkProviders.add(this.networkMonitorProvider);
        this.networkSet = new ProviderList(networkProviders, networkCollections);
        this.networkSetProvider = ScopedProviders.scoped(new NetworkSetFactory(this.networkSet, 2));
        this.networkStateProvider = ScopedProviders.scoped(new GeneralFactory(this.featureFlagsProvider, this.networkSetProvider, 1));
        this.eventMultiProvider = ScopedProviders.scoped(new EventMultiFactory(this.multiProvider, Defaults.SHARED, this.moduleProvider, 0));
        this.eventGateProvider = new TaskLinkFactory(adHelper, this.gateProvider);
        // Immutable empty list: every event contribution, including this component's multi and
        // gate providers, is a collection.
        List eventProviders = Collections.emptyList();
        List eventCollections = new ArrayList<>(3);
        eventCollections.add(adComponent.eventEntries);
        eventCollections.add(this.eventMultiProvider);
        eventCollections.add(this.eventGateProvider);
        this.eventSet = new ProviderList(eventProviders, eventCollections);
        // ConfigFactory is used twice with unrelated inputs; this one reads the event set and is
        // passed to eventsProvider.
        this.eventConfigProvider = ScopedProviders.scoped(new ConfigFactory(adComponent.contextProvider, this.eventSet, this.requestContextProvider, 2));
        // networkSessionProvider must be assigned before networkRequestProvider, which takes it as
        // an input; both are then passed to eventsProvider.
        this.networkSessionProvider = ScopedProviders.scoped(new NetworkSessionFactory(this.sessionNetworkUtil, adComponent.contextProvider, appComponent.appInfoProvider, this.requestContextProvider, appComponent.sessionConfigProvider));
        this.networkRequestProvider = ScopedProviders.scoped(new NetworkRequestFactory(this.requestNetworkUtil, adComponent.contextProvider, this.networkSessionProvider, 0));
        // Helper flag set: adHelper paired with the SDK config, plus adComponent's collection;
        // eventsProvider is its only reader.
        this.helperFlagProvider = new HelperFlagFactory(adHelper, appComponent.sdkConfigProvider, 1);
        List helperFlagProviders = new ArrayList<>(1);
        List helperFlagCollections = new ArrayList<>(1);
        helperFlagCollections.add(adComponent.helperFlagEntries);
        helperFlagProviders.add(this.helperFlagProvider);
        this.helperFlagSet = new ProviderList(helperFlagProviders, helperFlagCollections);
        this.helperFlagSetProvider = ScopedProviders.scoped(new FlagSetFactory(this.helperFlagSet, 1));
        // eventsProvider is assigned last because its nineteen inputs span most providers assigned
        // above; getEvents is its only reader.
        this.eventsProvider = ScopedProviders.scoped(new EventsFactory(this.mainSettingsProvider, this.hostDepsProvider, adComponent.eventSourceProvider, this.featureFlagsProvider, adComponent.zoneDepsProvider, appComponent.sdkConfigProvider, this.eventConfigProvider, this.multiProvider, this.networkRequestProvider, this.networkSessionProvider, appComponent.sharedStateProvider, this.helperFlagSetProvider, appComponent.storageProvider, appComponent.cacheProvider, appComponent.sourceExtrasProvider, appComponent.secondaryConfigProvider, this.tokenDepsProvider, this.compositeProvider, this.defaultProvider));
    }

    /**
     * Both snapshot methods fetch the same ten values in the same order and differ only in the
     * snapshot type; zone deps come straight from adComponent. Each get() result is cast, so a
     * provider that yields another type fails here with ClassCastException.
     */
    @Override
    public final PrimarySnapshot createPrimarySnapshot() {
        return new PrimarySnapshot((MainSettings) this.mainSettingsProvider.get(), (TokenDeps) this.tokenDepsProvider.get(), (SettingsHolder) this.settingsHolderProvider.get(), (HostDeps) this.hostDepsProvider.get(), (ViewHandle) this.viewHandleProvider.get(), (ZoneDeps) this.adComponent.zoneDepsProvider.get(),
                (FeatureFlags) this.featureFlagsProvider.get(), (ReportDeps) this.reportDepsProvider.get(), (HostConfig) this.hostConfigProvider.get(), (ModifierAdapter) this.modifierAdapterProvider.get());
    }

    /**
     * Keep this argument list in step with createPrimarySnapshot when either changes.
     */
    @Override
    public final SecondarySnapshot createSecondarySnapshot() {
        return new SecondarySnapshot((MainSettings) this.mainSettingsProvider.get(), (TokenDeps) this.tokenDepsProvider.get(), (SettingsHolder) this.settingsHolderProvider.get(), (HostDeps) this.hostDepsProvider.get(), (ViewHandle) this.viewHandleProvider.get(), (ZoneDeps) this.adComponent.zoneDepsProvider.get(),
                (FeatureFlags) this.featureFlagsProvider.get(), (ReportDeps) this.reportDepsProvider.get(), (HostConfig) this.hostConfigProvider.get(), (ModifierAdapter) this.modifierAdapterProvider.get());
    }

    /**
     * Builds the session host by hand rather than from one provider. It assembles a Dispatcher
     * from request data and providers, and a Gates list from adHelper's collected gates plus the
     * monitor target and source. Seven further values complete the SessionHost.
     */
    @Override
    public final SessionHost buildSessionHost() {
        AdParams params = this.adDeps.params;
        // A null params or request throws NullPointerException with this message before any
        // provider's get() is called.
        Objects.requireNonNull(params, "Cannot return null from a non-@Nullable @Provides method");
        AdRequest request = this.adDeps.request;
        Objects.requireNonNull(request, "Cannot return null from a non-@Nullable @Provides method");
        SecurityHelper securityHelper = (SecurityHelper) this.securityHelperProvider.get();
        ViewHandle viewHandle = (ViewHandle) this.viewHandleProvider.get();
        RequestTracker requestTracker = this.adComponent.configuration.requestTracker;
        // adDeps.request is read and checked again for RequestInfo; requestKey has no null check
        // and goes into RequestInfo unchanged.
        AdRequest infoRequest = this.adDeps.request;
        Objects.requireNonNull(infoRequest, "Cannot return null from a non-@Nullable @Provides method");
        String requestKey = this.adDeps.requestKey;
        AdMetadata metadata = (AdMetadata) this.adComponent.adMetadataProvider.get();
        RequestOptions options = this.adDeps.buildOptions();
        String label = (String) this.adComponent.labelProvider.get();
        RequestInfo requestInfo = new RequestInfo(infoRequest, requestKey, metadata, options, label);
        FlagState flagState = (FlagState) this.flagsProvider.get();
        // Entry list: adComponent's configured extra entries first, then one ReportEntry pairing
        // the report target with SharedRunners.DEFAULT, which is null-checked before use.
        ListBuilder entries = new ListBuilder(2);
        entries.addAll(this.adComponent.configuration.extraEntries);
        ReportTarget reportTarget = (ReportTarget) this.adComponent.reportTargetProvider.get();
        TaskRunner runner = SharedRunners.DEFAULT;
        Objects.requireNonNull(runner, "Cannot return null from a non-@Nullable @Provides method");
        entries.add(new ReportEntry(reportTarget, runner));
        zzfwz entryList = entries.build();
        Wrapper wrapper = new Wrapper(entryList);
        // Dispatcher takes nine positional values; this is the only place dispatchConfigProvider
        // is read.
        DispatchConfig dispatchConfig = (DispatchConfig) this.dispatchConfigProvider.get();
        Dispatcher dispatcher = new Dispatcher(params, request, securityHelper, viewHandle, requestTracker, requestInfo, flagState, wrapper, dispatchConfig);
        Context context = (Context) this.adComponent.contextProvider.get();
        InstanceProvider gateSource = this.gateProvider;
        AdHelperConfig helperConfig = this.adHelper.config;
        // Gate list order: the gates adHelper.collectGates returns for the current gate come
        // first, then the wrapped monitor target, then the wrapped monitor source. A null set from
        // collectGates throws before anything is added.
        ListBuilder gateEntries = new ListBuilder(3);
        Gate gate = (Gate) gateSource.get();
        Set gateSet = this.adHelper.collectGates(gate);
        Objects.requireNonNull(gateSet, "Cannot return null from a non-@Nullable @Provides method");
        gateEntries.addAll(gateSet);
        gateEntries.add(AdHelper.wrapTarget((MonitorTarget) this.monitorTargetProvider.get()));
        gateEntries.add(AdHelper.wrapSource((MonitorSource) this.monitorSourceProvider.get()));
        zzfwz gateList = gateEntries.build();
        Gates gates = new Gates(gateList);
        InstanceProvider emitterSource = this.eventEmitterProvider;
        SessionMonitor monitor = this.adHelper.monitor;
        EventEmitter emitter = (EventEmitter) emitterSource.get();
        StateKeeper stateKeeper = (StateKeeper) this.appComponent.stateKeeperProvider.get();
        ModifierAdapter modifierAdapter = (ModifierAdapter) this.modifierAdapterProvider.get();
        // Only the timing field of the TimingHolder is passed on.
        Timing timing = ((TimingHolder) this.appComponent.timingHolderProvider.get()).timing;
        return new SessionHost(dispatcher, context, helperConfig, gates, monitor, emitter, stateKeeper, modifierAdapter, timing);
    }

    /**
     * This and the following accessors each return one provider's get() result cast to the
     * declared type; a provider yielding another type fails with ClassCastException at the call.
     */
    @Override
    public final MainSettings getMainSettings() {
        return (MainSettings) this.mainSettingsProvider.get();
    }

    @Override
    public final SettingsHolder getSettings() {
        return (SettingsHolder) this.settingsHolderProvider.get();
    }

    @Override
    public final SecurityHelper getSecurityHelper() {
        return (SecurityHelper) this.securityHelperProvider.get();
    }

    @Override
    public final TaskHelper getTaskHelper() {
        return (TaskHelper) this.taskHelperProvider.get();
    }

    @Override
    public final FeatureFlags getFeatureFlags() {
        return (FeatureFlags) this.featureFlagsProvider.get();
    }

    /**
     * networkStateProvider combines the feature flags with the network set.
     */
    @Override
    public final NetworkState getNetworkState() {
        return (NetworkState) this.networkStateProvider.get();
    }

    @Override
    public final Events getEvents() {
        return (Events) this.eventsProvider.get();
    }
}
