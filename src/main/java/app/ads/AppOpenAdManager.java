package app.ads;

import android.app.Activity;

import app.config.AppConfig;

import com.video.effectsmaker.MyApplication;

import java.util.Date;

import l9.j_2;

public class AppOpenAdManager {
    public static Activity activity;
    public static n9.a_2 appOpenAd = null;
    public static MyApplication application = null;
    public static n9.a_2.a_3 loadCallback;
    public static long loadTime = 0;
    public static boolean isShowingAd = false;
    public static boolean isLoading = false;
    public static boolean adsEnabled = true;
    public static int retryCount = 0;

    public AppOpenAdManager(MyApplication application) {
        AppOpenAdManager.application = application;
    }

    public static boolean isAdAvailable() {
        return appOpenAd != null && (new Date().getTime() - loadTime) < (1000 * 60 * 60 * 4);
    }

    public static void loadAppOpenAd() {
        if (AppOpenAdManager.application == null) {
            AppOpenAdManager.application = MyApplication.instance;
        }
        if (AppConfig.adsDisabled) {
            return;
        }
        if (isAdAvailable()) {
            return;
        }
        loadCallback = new n9.a_2.a_3() {
            @Override
            public void b(Object ad) {
                appOpenAd = (n9.a_2) ad;
                loadTime = (new Date()).getTime();
                retryCount = 0;
            }

            @Override
            public void a(j_2 loadAdError) {
                if (retryCount == 0) {
                    retryCount++;
                }
            }
        };
        try {
            l9.e_2.a_2 builder = new l9.e_2.a_2();
            l9.e_2 request = new l9.e_2(builder);
            MyApplication application = MyApplication.instance;
            n9.a_2.c(application, application.getAppData().getAdmob2appopen().toString(), request, loadCallback);
        } catch (Exception e) {
        }
    }
}
