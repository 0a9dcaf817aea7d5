/*
 * Download hub screen with three buttons that each open a section behind an interstitial ad, plus
 * a back button. Click wiring comes from ActivityMyDownload_ViewBinding, since the @OnClick
 * annotations here carry no ids. onCreate inflates the layout, binds it and, unless an ad-removal
 * purchase is recorded, places either a native ad or a banner; onResume reports a screen view to
 * Firebase Analytics.
 */
package com.talnedor.songmaker.UI.Activity.Home;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnedor.songmaker.R;
import com.talnedor.songmaker.Utils.PrefPurchaseUtil;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.video.dorralio.MyApplication;

import app.ads.AdLoader;
import app.ads.InterstitialAdManager;
import app.ads.NativeAdHelper;

public class ActivityMyDownload extends AppCompatActivity {
    public static final int DEFAULT_TYPE = 0;

    @OnClick
    public void callback(View view) {
        onBackPressed();
    }

    @OnClick
    public void callimage(View view) {
        // The screen change is handed to the interstitial manager as an action object rather than
        // started directly.
        InterstitialAdManager.getInstance().showInterstitial(this, new navigation.IndexedScreenAction(this, 2));
    }

    @OnClick
    public void callsong(View view) {
        InterstitialAdManager.getInstance().showInterstitial(this, new app.listeners2.OpenMySongListener(this));
    }

    @OnClick
    public void callvideo(View view) {
        InterstitialAdManager.getInstance().showInterstitial(this, new videodownloads.VideoDownloadsAction(this));
    }

    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_download);
        // Binding must follow setContentView, since the click views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        // Users with a recorded ad purchase get no ad of either kind.
        if(!PrefPurchaseUtil.isAdPurchaseFound(this)) {
            if (MyApplication.isNativeAdEnabled()) {
                // Native ads go into the small frame and banner container; otherwise the banner
                // loader fills the AdMob frame and its card.
                NativeAdHelper.showNativeAd(this, (FrameLayout) findViewById(R.id.framSmall), (RelativeLayout) findViewById(R.id.rlBanner), false, 1);
            } else {
                RelativeLayout cardBAnner = (RelativeLayout) findViewById(R.id.cardBAnner);
                AdLoader.getInstance().loadBanner(this, (FrameLayout) findViewById(R.id.admobframeBanner), cardBAnner);
            }
        }
    }

    @Override // androidx.appcompat.app.AppCompatActivity, androidx.fragment.app.FragmentActivity, android.app.Activity
    public void onResume() {
        super.onResume();
        // Any exception from analytics is swallowed so logging can never stop the screen from
        // resuming.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("screen_name", "My Download Activity");
            bundle.putString("screen_class", "My Download Activity");
            FirebaseAnalytics.getInstance(this).logEvent("screen_view", bundle);
        } catch (Exception unused) {
        }
    }
}
