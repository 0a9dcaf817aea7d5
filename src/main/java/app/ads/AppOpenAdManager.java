/*
 * Keeps at most one app open ad in static fields shared across the app, and refills it through
 * loadAppOpenAd, which AppOpenAdCallback calls after each dismissal. A cached ad counts as usable
 * for four hours from loadTime. The isShowingAd flag is set by the callback and read by
 * InterstitialAdManager so that two full-screen ads do not stack.
 */
package app.ads;

import android.app.Activity;

import config.AppConfig;

import com.video.dorralio.MyApplication;

import java.util.Date;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenAdManager {
    public static Activity activity;
    public static AppOpenAd appOpenAd = null;
    public static MyApplication application = null;
    public static AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public static long loadTime = 0;
    public static boolean isShowingAd = false;
    public static boolean isLoading = false;
    public static boolean adsEnabled = true;
    public static int retryCount = 0;

    public AppOpenAdManager(MyApplication application) {
        AppOpenAdManager.application = application;
    }

    public static boolean isAdAvailable() {
        // 1000*60*60*4 = 14,400,000 ms, so an ad loaded at time T is treated as stale from
        // T+14,400,000 on, and a new load is then allowed.
        return appOpenAd != null && (new Date().getTime() - loadTime) < (1000 * 60 * 60 * 4);
    }

    public static void loadAppOpenAd() {
        // Falls back to the application singleton when no instance was passed to the constructor.
        if (AppOpenAdManager.application == null) {
            AppOpenAdManager.application = MyApplication.instance;
        }
        if (AppConfig.adsDisabled) {
            return;
        }
        if (isAdAvailable()) {
            return;
        }
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                loadTime = (new Date()).getTime();
                retryCount = 0;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                if (retryCount == 0) {
                    retryCount++;
                }
            }
        };
        try {
            AdRequest request = new AdRequest.Builder().build();
            MyApplication application = MyApplication.instance;
            // Any exception, for instance from a null app data object, is swallowed and no ad is
            // requested.
            AppOpenAd.load(application, application.getAppData().getAdmob2appopen().toString(), request, loadCallback);
        } catch (Exception e) {
        }
    }
}
