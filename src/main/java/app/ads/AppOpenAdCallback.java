/*
 * Reacts to the full-screen events of an app open ad by updating the shared state in
 * AppOpenAdManager. The showing flag is raised on show and cleared on dismissal or failure. A
 * dismissal also drops the used ad and starts loading a replacement.
 */
package app.ads;

import com.video.dorralio.MyApplication;
import com.video.dorralio.activity.BaseActivity;

import java.util.Objects;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AppOpenAdCallback extends FullScreenContentCallback {
    public final MyApplication.AppOpenListener callback;

    public AppOpenAdCallback(MyApplication.AppOpenListener callback) {
        this.callback = callback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The ad must be cleared before loading, because loadAppOpenAd returns early while
        // isAdAvailable still sees an ad.
        AppOpenAdManager.appOpenAd = null;
        AppOpenAdManager.isShowingAd = false;
        Objects.requireNonNull(callback);
        AppOpenAdManager.loadAppOpenAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AppOpenAdManager.isShowingAd = false;
        Objects.requireNonNull(callback);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenAdManager.isShowingAd = true;
        try {
            BaseActivity.instance.performInit();
        } catch (Exception ignored) {
        }
    }
}
