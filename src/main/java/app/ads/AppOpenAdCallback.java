package app.ads;

import com.video.effectsmaker.MyApplication;
import com.video.effectsmaker.activity.BaseActivity;

import java.util.Objects;

import l9.i_2;

public class AppOpenAdCallback extends i_2 {
    public final MyApplication.AppOpenListener callback;

    public AppOpenAdCallback(MyApplication.AppOpenListener callback) {
        this.callback = callback;
    }

    @Override
    public void a() {
        AppOpenAdManager.appOpenAd = null;
        AppOpenAdManager.isShowingAd = false;
        Objects.requireNonNull(callback);
        AppOpenAdManager.loadAppOpenAd();
    }

    @Override
    public void b(l9.a_2 adError) {
        AppOpenAdManager.isShowingAd = false;
        Objects.requireNonNull(callback);
    }

    @Override
    public void c() {
        AppOpenAdManager.isShowingAd = true;
        try {
            BaseActivity.instance.performInit();
        } catch (Exception ignored) {
        }
    }
}
