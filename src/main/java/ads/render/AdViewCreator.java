/*
 * Builds an ad web view for a request and returns a future that completes once its content has
 * loaded. loadAdView creates the web view from the slot size, request and server config. It wraps
 * the view with the creator's dependencies into a component and registers cleanup and click
 * handling on that component. It then chains the page load into a ready step that runs on the
 * creator's executor.
 */
package ads.render;

import android.content.Context;
import android.view.View;

import com.google.android.gms.internal.ads.zzcbt;
import com.google.android.gms.internal.ads.zzchg;

import futures.ResultFuture;

import java.util.Objects;

public final class AdViewCreator implements AsyncStep {
    public final AdViewDependencies factory;
    public final AdRequest request;
    public final AdParams provider;
    public final LoadCallback listener;

    public AdViewCreator(AdViewDependencies creator, AdRequest request, AdParams provider, LoadCallback listener) {
        this.factory = creator;
        this.request = request;
        this.provider = provider;
        this.listener = listener;
    }

    @Override
    public final ResultFuture loadAdView(Object param) throws zzchg {
        AdViewDependencies creator = this.factory;
        AdRequest request = this.request;
        AdParams provider = this.provider;
        LoadCallback listener = this.listener;
        Objects.requireNonNull(creator);
        ServerConfig serverConfig = (ServerConfig) provider.response.config;
        AdWebView adWebView = creator.webViewFactory.create(creator.slotConfig.size, request, serverConfig);
        // MRAID support on the web view client follows the request flag. The cast requires the
        // factory to return an AdWebViewImpl, or a ClassCastException is thrown.
        boolean usesMraid = request.usesMraid;
        ((AdWebViewImpl) adWebView).client.setMraidEnabled(usesMraid);
        final View view = (View) adWebView;
        Objects.requireNonNull(listener);
        // The holder is handed to the module while still empty and is filled only after the
        // component factory returns, so the module reaches the component through it.
        final ComponentHolder releasable = new ComponentHolder();
        DivergeConfig divergeConfig = new DivergeConfig(provider, request, null);
        SlotConfig slotConfig = creator.slotConfig;
        ClickTracker clickTracker = creator.clickTracker;
        final Context context = creator.context;
        zzcbt versionInfo = creator.versionInfo;
        AdViewModule module = new AdViewModule(
                context, versionInfo,
                releasable,
                request, adWebView, slotConfig, creator.customClickEnabled, clickTracker, creator.signals);
        AdViewContext contextEx = new AdViewContext(module, adWebView);
        AdComponent rt = creator.componentFactory.create(divergeConfig, contextEx);
        releasable.set(rt);

        // When the component's load events future completes, WebViewCleanup runs for this web view
        // on the default ad executor.
        rt.loadEvents().addListener(new WebViewCleanup(adWebView), AdExecutors.DEFAULT);
        // The click tracker is only handed over when custom click handling is enabled.
        rt.clickRegistry().register(adWebView, true, creator.customClickEnabled ? creator.clickTracker : null);
        rt.clickRegistry();
        RenderSpec spec = request.renderSpec;
        // Loads the render spec's source and content into the web view, then AdViewReadyFunction
        // turns that load result into the returned future on the creator's executor.
        return FutureUtils.transformAsync(AdWebViewLoader.load(adWebView, spec.source, spec.content), new AdViewReadyFunction(creator, adWebView, request, rt), creator.executor);
    }
}
