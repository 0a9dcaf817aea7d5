/*
 * Builds and loads an AdMob banner into a given frame, reading the unit id from the app's shared
 * data. The lazy singleton keeps no state of its own, so each call works from its arguments alone.
 * The card stays hidden but laid out until the load result decides whether it shows or collapses.
 */
package app.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import config.AppConfig;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.video.dorralio.MyApplication;
import com.video.dorralio.modalclass.ModelCommonAppdeta;

// The AdMob banner: loads into bannerFrame; the card around it shows when an ad loads and goes when none does.
public class AdLoader {
    public static AdLoader instance;

    public static AdLoader getInstance() {
        if (instance == null) {
            instance = new AdLoader();
        }
        return instance;
    }

    public void loadBanner(Activity activity, FrameLayout bannerFrame, RelativeLayout bannerCard) {
        ModelCommonAppdeta modelCommonAppdeta = MyApplication.instance.getAppData();
        // Any of these stops the load and collapses the card: ads switched off in config, the
        // ad-free flag, no network, no app data yet, or an empty banner unit id.
        if (AppConfig.adsDisabled || MyApplication.instance.isAdFree() || !InterstitialAdManager.isNetworkAvailable(activity)
                || modelCommonAppdeta == null || TextUtils.isEmpty(modelCommonAppdeta.getAdmob2banner())) {
            bannerCard.setVisibility(View.GONE);
            return;
        }
        // INVISIBLE rather than GONE keeps the card's space in the layout while the request runs.
        bannerCard.setVisibility(View.INVISIBLE);
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(modelCommonAppdeta.getAdmob2banner());
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                bannerCard.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                bannerCard.setVisibility(View.GONE);
            }
        });
        // Clearing the frame first stops repeated calls from stacking several banners in it.
        bannerFrame.removeAllViews();
        bannerFrame.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void showBanner(Activity activity, FrameLayout bannerFrame, RelativeLayout bannerCard) {
        // Same as loadBanner; each call creates a new AdView and a new request.
        loadBanner(activity, bannerFrame, bannerCard);
    }
}
