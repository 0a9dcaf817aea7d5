/*
 * Declares all that a caller can ask of an ad web view. It combines many listener, host and
 * provider interfaces with its own methods for loading content, overlays, close and back-button
 * handling, visibility, sizing and ad metadata. Methods marked @Override redeclare members of
 * those super-interfaces. No behavior or call order is set here; both come from the implementing
 * class.
 */
package ads.render;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.internal.ads.zzcbt;

public interface AdWebView extends client.AdClickListener, AdEventSink, RendererHost, MessageChannel, JsBridge, ClickTarget, JsonMessageChannel, VisibilityObserver, AdViewProvider, runtime.OverlayHost, SizeProvider, TouchTarget, VideoHost, ActivityHolder {
    void setAutoPlay(boolean autoPlay);

    WebView getWebView();

    BackButtonListener getBackButtonListener();

    boolean isAttached();

    void addScriptCallback(String name, JsCallback callback);

    void closeAd();

    void setAdMetadata(AdRequestData requestData, AdRequestDetails requestDetails);

    @Override
    AdStateInfo getAdStateInfo();

    boolean applyState(boolean flag, int value);

    Context getActivityContext();

    void addNativeJsInterface(String name, MessageHandler handler);

    void loadHtmlWithMime(String str, String str2, String str3);

    void addRemoteJsInterface(String remoteClassName, MessageHandler handler);

    void setAdListener(AdEventCallback callback);

    void onAdClosed();

    void setAdInfo(AdInfo adInfo);

    @Override
    WebViewDelegate getWebViewDelegate();

    void setCloseButtonVisible(boolean visible);

    boolean isCustomClose();

    @Override
    AdRequestDetails getAdRequestDetails();

    void setBackButtonListener(BackButtonListener listener);

    WebViewClient getAdWebViewClient();

    void resetView();

    overlay.AdOverlay getAdOverlay();

    void notifyShown();

    void setCustomClose(boolean makeClosable);

    AdBridge getAdBridge();

    void setWebViewDelegate(WebViewDelegate delegate);

    /**
     * Two overlay slots, a primary and a secondary one, each with its own setter and getter.
     */
    void setAdOverlay(overlay.AdOverlay adOverlay);

    void markLoaded();

    void setSecondaryOverlay(overlay.AdOverlay adOverlay);

    void setRequestedOrientation(int orientation);

    void setHidden(boolean hidden);

    boolean canGoBack();

    void onAdOpened();

    void destroy();

    @Override
    Activity getActivity();

    @Override
    Context getContext();

    /**
     * getHeight, getWidth, measure, getParent, getLayoutParams, getLocationOnScreen and the
     * listener setters have the signatures of android.view.View, so a class extending View
     * satisfies them with its inherited methods.
     */
    int getHeight();

    ViewGroup.LayoutParams getLayoutParams();

    void getLocationOnScreen(int[] location);

    int getMeasuredHeight();

    int getMeasuredWidth();

    ViewParent getParent();

    int getWidth();

    void goBack();

    overlay.AdOverlay getSecondaryOverlay();

    @Override
    com.android.billingclient.api.d0_2 getOverlayController();

    /**
     * loadData, loadDataWithBaseURL, loadUrl, goBack and canGoBack match android.webkit.WebView in
     * the same way, so a WebView subclass needs no code of its own for them.
     */
    void loadData(String str, String str2, String str3);

    void loadDataWithBaseURL(String str, String str2, String str3, String str4, String str5);

    void loadUrl(String str);

    @Override
    zzcbt getBaseWebViewInfo();

    void notifyPageLoaded();

    void measure(int widthMeasureSpec, int heightMeasureSpec);

    @Override
    void setAdClient(AdClientHandle client);

    AdInfo getAdInfo();

    void onPause();

    void onResume();

    @Override
    AdClientHandle getAdClient();

    dynamic.ObjectWrapper getViewWrapper();

    @Override
    AdMetrics getAdMetrics();

    boolean isLoaded();

    void setAdSize(AdSizeSpec adSize);

    void setAdContext(Context context);

    @Override
    void setBackgroundColor(int color);

    void setOnClickListener(View.OnClickListener listener);

    void setOnTouchListener(View.OnTouchListener listener);

    void setWebChromeClient(WebChromeClient client);

    void setWebViewClient(WebViewClient webViewClient);

    @Override
    AdRequestData getAdRequestData();

    void setDisplayMode(int mode);

    void setInterstitialPause(boolean paused);

    boolean isNative();

    AdSizeSpec getAdSize();

    void clearCallbacks();

    boolean isHidden();

    boolean isVisibleToUser();

    @Override
    View getView();

    String getRequestId();

    @Override
    void registerCache(String cacheKey, VideoStreamCache cache);

    void setLoaded(boolean loaded);
}
