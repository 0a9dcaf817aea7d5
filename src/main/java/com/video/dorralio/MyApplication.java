/*
 * Sets up shared state when the process starts: a static instance, the "MyApplication" preferences
 * and Firebase, ignoring any Firebase setup error. The ad helpers parse the settings JSON stored
 * in those preferences with Gson on every call and treat missing or unreadable data as defaults.
 * The static helpers go through instance, so they work only after onCreate has run.
 */
package com.video.dorralio;

import android.app.Application;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.video.dorralio.modalclass.ModelCommonAppdeta;

import app.ads.AppOpenAdManager;

public class MyApplication extends Application {
    public static MyApplication instance;
    public static SharedPreferences preferences;
    public static AppOpenAdManager appOpenAdManager;
    public static boolean splashDone = false;

    public interface AppOpenListener {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        preferences = getSharedPreferences("MyApplication", MODE_PRIVATE);
        try {
            FirebaseApp.initializeApp(this);
        } catch (Exception ignored) {
        }
    }

    // The remote "appdetail" settings, as SplashActivity stored them under "app_details".
    public ModelCommonAppdeta getAppData() {
        String json = preferences.getString("app_details", "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, ModelCommonAppdeta.class);
        } catch (Exception e) {
            return null;
        }
    }

    public boolean isAdFree() {
        ModelCommonAppdeta appData = getAppData();
        // Ads are off unless settings exist and adstatus is exactly "1"; no settings means
        // ad-free.
        return appData == null || !"1".equals(appData.getAdstatus());
    }

    // Every n-th interstitial request shows an ad ("counter"); 1 or unset shows each time.
    public static int getInterAdInterval() {
        ModelCommonAppdeta appData = instance.getAppData();
        // A missing, blank or non-numeric counter gives 1, while " 3 " parses to 3.
        return parse(appData == null ? null : appData.getCounter(), 1);
    }

    // Native ads take the banner's place when "bannertonative" is "1".
    public static boolean isNativeAdEnabled() {
        ModelCommonAppdeta appData = instance.getAppData();
        return appData != null && "1".equals(appData.getBannertonative());
    }

    // 1 = the large native layout ("bignative"), else the small one.
    public static int getNativeAdType() {
        ModelCommonAppdeta appData = instance.getAppData();
        return parse(appData == null ? null : appData.getBignative(), 0);
    }

    /**
     * Trims before parsing; null or bad text returns the fallback instead of throwing.
     */
    public static int parse(String value, int fallback) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return fallback;
        }
    }
}
