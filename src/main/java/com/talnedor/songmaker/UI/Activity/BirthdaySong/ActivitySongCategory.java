/*
 * Shows the birthday-song category screen with two options, and a native or banner ad when no ad
 * purchase is found. Whether the create-song option is visible depends on the "count" intent
 * extra. Each option first checks connectivity through isNetworkAvailable. When offline it shows
 * the shared noInternetDialog; when online it shows an interstitial whose listener or task
 * receives the activity and the code 1 for all songs or 2 for create song. ButterKnife.bind fills
 * the views through ActivitySongCategory_ViewBinding, so it must run after setContentView and
 * before TvTitle is used, and onResume logs a screen_view analytics event.
 */
package com.talnedor.songmaker.UI.Activity.BirthdaySong;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.ads.AdLoader;
import app.ads.InterstitialAdManager;
import app.ads.NativeAdHelper;

import com.talnedor.songmaker.R;
import com.talnedor.songmaker.UI.Activity.Home.MyAppBaseActivity;
import com.talnedor.songmaker.Utils.PrefPurchaseUtil;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.video.dorralio.MyApplication;

import listeners.AdCompleteListener;
import tasks.AdCompleteTask;

public class ActivitySongCategory extends MyAppBaseActivity {
    @BindView(R.id.TvTitle)
    public TextView TvTitle;
    @BindView(R.id.Imgbb)
    public LinearLayout Imgbb;
    @BindView(R.id.Imghbd)
    public LinearLayout Imghbd;
    /**
     * Found with findViewById rather than ButterKnife; it is shown and hidden together with
     * Imghbd, so the create-song option and its text change as a pair.
     */
    public LinearLayout layoutHbd;
    /**
     * Fallback for a missing "count" extra: 0 matches none of the branches in onCreate, so both
     * create-song views keep the visibility set in the layout.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Kept so that a later call to showNoInternetDialog can dismiss a dialog that is still on
     * screen before it builds a new one.
     */
    public Dialog noInternetDialog;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_songcat);
        ButterKnife.bind(this);
        this.TvTitle.setText("Birthday Song");
        LinearLayout linearLayout = findViewById(R.id.layText_bb);
        layoutHbd = findViewById(R.id.layText_hbd);
        // The native-ad flag chooses between a native ad in framSmall and a banner in
        // admobframeBanner.
        if (!PrefPurchaseUtil.isAdPurchaseFound(this)) {
            if (MyApplication.isNativeAdEnabled()) {
                NativeAdHelper.showNativeAd(this, (FrameLayout) findViewById(R.id.framSmall), (RelativeLayout) findViewById(R.id.rlBanner), false, 1);
            } else {
                RelativeLayout relativeLayout = findViewById(R.id.cardBAnner);
                AdLoader.getInstance().showBanner(this, (FrameLayout) findViewById(R.id.admobframeBanner), relativeLayout);
            }
        }
        // "count" 2 hides the create-song option; 1 and 3 show it
        if (getIntent().getIntExtra("count", DEFAULT_VALUE) == 1) {
            this.Imghbd.setVisibility(View.VISIBLE);
            layoutHbd.setVisibility(View.VISIBLE);
        } else if (getIntent().getIntExtra("count", DEFAULT_VALUE) == 2) {
            this.Imghbd.setVisibility(View.GONE);
            layoutHbd.setVisibility(View.GONE);
        } else if (getIntent().getIntExtra("count", DEFAULT_VALUE) == 3) {
            this.Imghbd.setVisibility(View.VISIBLE);
            layoutHbd.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The annotation carries no id; the click is wired to Imgbb by a DebouncingOnClickListener in
     * ActivitySongCategory_ViewBinding.
     */
    @OnClick
    public void callallsong() {
        if (!isNetworkAvailable()) {
            showNoInternetDialog();
        } else {
            // Passes code 1 to an AdCompleteListener, while callcreatesong passes 2 to an
            // AdCompleteTask; what runs after the ad is decided by those classes.
            InterstitialAdManager.getInstance().showInterstitial(this, new AdCompleteListener(this, 1));
        }
    }

    @OnClick
    public void callcreatesong() {
        if (!isNetworkAvailable()) {
            showNoInternetDialog();
        } else {
            InterstitialAdManager.getInstance().showInterstitial(this, new AdCompleteTask(this, 2));
        }
    }

    /**
     * Wired to Imgback, so the on-screen back image acts like the system back key.
     */
    @OnClick
    public void callonback() {
        onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 355 && resultCode == RESULT_OK) {
            try {
                data.getBooleanExtra("is1stSongnull", false);
            } catch (Exception unused) {
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any analytics failure is swallowed so that it cannot break onResume.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("screen_name", "Choose Birthday Song Activity");
            bundle.putString("screen_class", "Choose Birthday Song Activity");
            FirebaseAnalytics.getInstance(this).logEvent("screen_view", bundle);
        } catch (Exception unused) {
        }
    }

    /**
     * Returns true only when an active network exists and is connected or connecting. A null
     * network info, or any exception such as a null connectivity service, gives false.
     */
    public final boolean isNetworkAvailable() {
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
                return false;
            }
            return true;
        } catch (Exception unused) {
            return false;
        }
    }

    public void showNoInternetDialog() {
        try {
            // A dialog still showing from an earlier call is dismissed first, so repeated offline
            // taps leave only the newest one on screen; errors from dismissing are ignored.
            if (this.noInternetDialog != null && this.noInternetDialog.isShowing()) {
                this.noInternetDialog.dismiss();
            }
        } catch (Exception unused) {
        }
        this.noInternetDialog = new Dialog(this);
        this.noInternetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // requestWindowFeature must run before setContentView, or Android throws.
        this.noInternetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.noInternetDialog.setContentView(R.layout.dialog_net);
        this.noInternetDialog.setCancelable(true);
        this.noInternetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.noInternetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = this.noInternetDialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Dims the activity behind the dialog to 0.82 of full dimming while the dialog is shown.
        window.setDimAmount(0.82f);
        window.setAttributes(attributes);
        TextView textView = this.noInternetDialog.findViewById(R.id.clickQuit);
        TextView textView2 = this.noInternetDialog.findViewById(R.id.clickRetry);
        TextView textView3 = this.noInternetDialog.findViewById(R.id.txt);
        // With the quit view hidden, the retry view relabelled "Ok" is the only button, and
        // setCancelable(true) also lets the back key close the dialog.
        textView.setVisibility(View.GONE);
        textView2.setText("Ok");
        textView3.setText("No internet connection\nConnect to internet and try again!");
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivitySongCategory.this.noInternetDialog.dismiss();
            }
        });
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivitySongCategory.this.noInternetDialog.dismiss();
            }
        });
        // Showing a dialog on a finishing activity can throw; the isFinishing check and the catch
        // keep that from crashing.
        try {
            if (!isFinishing()) {
                this.noInternetDialog.show();
            }
        } catch (Exception unused2) {
        }
    }
}
