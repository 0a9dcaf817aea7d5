// Stand-in for an ads-SDK internal type ads/render names; only members ads/render uses.
package client;

public interface AdClickListener {
    default android.app.Activity getActivity() { return null; }
    default ads.render.AdClientHandle getAdClient() { return null; }
    default ads.render.AdMetrics getAdMetrics() { return null; }
    default ads.render.AdRequestData getAdRequestData() { return null; }
    default ads.render.AdRequestDetails getAdRequestDetails() { return null; }
    default ads.render.AdStateInfo getAdStateInfo() { return null; }
    default com.google.android.gms.internal.ads.zzcbt getBaseWebViewInfo() { return null; }
    default android.content.Context getContext() { return null; }
    default com.android.billingclient.api.d0_2 getOverlayController() { return null; }
    default android.view.View getView() { return null; }
    default ads.render.WebViewDelegate getWebViewDelegate() { return null; }
    default void registerCache(java.lang.String a0, ads.render.VideoStreamCache a1) {  }
    default void setAdClient(ads.render.AdClientHandle a0) {  }
    default void setBackgroundColor(int a0) {  }
}
