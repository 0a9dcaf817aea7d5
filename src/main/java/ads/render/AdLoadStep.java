/*
 * Builds one ad web view for a request, starts loading its markup, and returns a future for the
 * finished ad. loadAd sizes the view from the request, creates the web view, sets its flag, wraps
 * it in a container and builds an AdComponent from the request data and view context. The web view
 * is attached to the component's tracker and listeners before its markup load starts. Completion
 * listeners run on the factory executor, and ResultMapper turns the load result into the returned
 * value on the default executor.
 */
package ads.render;

import adsize.AdSizes;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.internal.ads.zzchg;

import common.ContainerOptions;
import common.IndexedRunnable;
import config.ConfigRoot;
import futures.AsyncResult;

public final class AdLoadStep implements AsyncStep {
  public final AdRequest request;
  public final AdParams params;
  public final AdFactoryHolder factory;

  public AdLoadStep(AdFactoryHolder factory, AdParams params, AdRequest request) {
    this.factory = factory;
    this.params = params;
    this.request = request;
  }

  @Override
  public final AsyncResult loadAd(Object obj) throws zzchg {
    AdFactoryHolder factory = this.factory;
    AdParams params = this.params;
    AdRequest request = this.request;
    // One size value feeds both web view creation and the AdSizeInfo later passed to the
    // component.
    zzq adSize = AdSizes.adSizeFor(factory.context, request.sizes);
    ResponseInfo responseInfo = (ResponseInfo) params.payload.info;
    AdWebView webView = factory.webViewFactory.create(adSize, request, responseInfo);
    Context context = factory.context;
    // The controller is reachable only on AdWebViewImpl, so the factory must return that class or
    // this cast throws.
    AdWebViewImpl webViewImpl = (AdWebViewImpl) webView;
    boolean flag = request.webViewFlag;
    webViewImpl.controller.setWebViewFlag(flag);
    // The alternate container is used only when the global flag and the request both ask for it.
    FrameLayout container =
        ((Boolean) ConfigRoot.instance.flags.get(Flags.ALTERNATE_CONTAINER)).booleanValue()
                && request.useAlternateContainer
            ? ContainerFactory.create(factory.context, (View) webView, request)
            : new AdContainerLayout(
                context, (View) webView, (ContainerOptions) factory.optionsMapper.apply(request));
    AdDeps adDeps = new AdDeps(params, request, null);
    WebViewBinding binding = new WebViewBinding(webView);
    AdSizeInfo sizeInfo = AdSizes.infoFor(adSize);
    AdComponentBuilder builder = factory.componentBuilder;
    AdViewContext adViewContext = new AdViewContext(container, webView, binding, sizeInfo);
    AdComponent component = builder.build(adDeps, adViewContext);
    component.viewTracker().attach(webView, false, null);
    component.listeners().addListener(new WebViewListener(webView), AdExecutors.defaultExecutor);
    component.viewTracker();
    AsyncResult result =
        WebViewLoader.load(
            webView,
            request.renderSpec.markup,
            request.renderSpec.baseUrl);
    // Casting to ForwardingResult requires WebViewLoader to return that type; this listener is
    // added only when the request sets notifyOnLoad.
    if (request.notifyOnLoad) {
      ((ForwardingResult) result).delegate.addListener(new IndexedRunnable(webView, 8), factory.executor);
    }
    ((ForwardingResult) result).delegate.addListener(
        new com.android.billingclient.api.s(factory, webView, 6), factory.executor);
    return FutureUtils.transform(result, new ResultMapper(component, 0), AdExecutors.defaultExecutor);
  }
}
