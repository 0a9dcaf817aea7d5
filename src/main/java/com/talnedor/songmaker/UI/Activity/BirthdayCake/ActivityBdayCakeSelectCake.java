/*
 * Screen where the user enters a name and chooses a cake, either a name-on-cake or a photo-on-cake
 * design. onCreate binds the views, shows a native ad or a banner unless an ad purchase is stored,
 * shuffles the shared Constants.cakelist, shows a progress popup and requests the name-cake list
 * through a CakeListCallback that holds this activity. The two mode buttons change the title,
 * highlight themselves by alpha and request their own list. The done button swaps the name-entry
 * scroll view for the cake grid once a name is present.
 */
package com.talnedor.songmaker.UI.Activity.BirthdayCake;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.ads.AdLoader;
import app.ads.NativeAdHelper;

import adapters.CakeListAdapter.CakeSelectListener;

import com.talnedor.songmaker.Data.Constants;
import com.talnedor.songmaker.Data.loadpopup;
import com.talnedor.songmaker.R;
import com.talnedor.songmaker.UI.Activity.Home.MyAppBaseActivity;
import com.talnedor.songmaker.Utils.PrefPurchaseUtil;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.video.dorralio.MyApplication;

import java.util.Collections;

import callbacks.CakeListCallback;
import callbacks.PhotoCakeListCallback;

public class ActivityBdayCakeSelectCake extends MyAppBaseActivity {

    @BindView(R.id.RvCakelist)
    public RecyclerView RvCakelist;

    @BindView(R.id.Scrollview)
    public NestedScrollView Scrollview;

    @BindView(R.id.edtname)
    public EditText edtname;

    @BindView(R.id.ImgDone)
    public ImageView ImgDone;

    @BindView(R.id.TvTitle)
    public TextView TvTitle;

    @BindView(R.id.btncollage)
    public Button btncollage;

    @BindView(R.id.btnsingle)
    public Button btnsingle;

    public GridLayoutManager layoutManager;
    public CakeSelectListener cakeSelectListener;

    @OnClick(R.id.ImgDone)
    public void show(View v) {
        // Only an exactly empty string is rejected, so a name made only of spaces passes.
        if (edtname.getText().toString().equals("")) {
            loadpopup.getLoadPopup().showconnectionpopup(ActivityBdayCakeSelectCake.this, "Please Enter Name");
        } else {
            // Hides the name-entry form and reveals the cake list in the same place.
            Scrollview.setVisibility(View.GONE);
            RvCakelist.setVisibility(View.VISIBLE);
            // The progress popup is skipped while loadingShown is true; this class only
            // initializes the flag to false and reads it here.
            if (!loadingShown)
                loadpopup.getLoadPopup().showprogress(this);
        }
    }

    @OnClick(R.id.Imgback)
    public void callonback() {
        onBackPressed();
    }

    public boolean loadingShown = false;

    @OnClick(R.id.btnsingle)
    public void callsingle() {
        TvTitle.setText("Name On Cake");
        // Alpha 1.0 marks the active mode and 0.5 dims the other one; callcollage applies the
        // reverse pair.
        btnsingle.setAlpha(((float) 1.0));
        btncollage.setAlpha(((float) 0.5));
        loadpopup.getLoadPopup().showprogress(this);
        // The progress popup goes up before the request; the resulting list is handed to a
        // CakeListCallback built with this activity.
        Constants.getcakelist(new CakeListCallback(this));
    }

    @OnClick(R.id.btncollage)
    public void callcollage() {
        TvTitle.setText("Photo On Cake");
        btnsingle.setAlpha(((float) 0.5));
        btncollage.setAlpha(((float) 1.0));
        loadpopup.getLoadPopup().showprogress(this);
        // Photo cakes come from a separate request and callback type, so the two modes fill the
        // list from different sources.
        Constants.getphotocakelist(new PhotoCakeListCallback(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectcake);
        // Binding must follow setContentView so that the @BindView fields exist; the alpha calls
        // below would fail on null buttons otherwise.
        ButterKnife.bind(this);
        btnsingle.setAlpha(((float) 1.0));
        btncollage.setAlpha(((float) 0.5));
        // Ads are skipped entirely once a purchase is recorded; otherwise a native ad is preferred
        // over the banner.
        if (!PrefPurchaseUtil.isAdPurchaseFound(ActivityBdayCakeSelectCake.this)) {
            if (MyApplication.isNativeAdEnabled()) {

                NativeAdHelper.showNativeAd(ActivityBdayCakeSelectCake.this,
                        findViewById(R.id.framSmall),
                        findViewById(R.id.rlBanner), false, 1);
            } else {
                AdLoader.getInstance().loadBanner(this, findViewById(R.id.admobframeBanner), findViewById(R.id.cardBAnner));
            }
        }
        try {
            // Shuffles the shared static list in place, so its order changes each time this screen
            // is created; any exception is printed and setup continues.
            Collections.shuffle(Constants.cakelist);
            TvTitle.setText("Name On Cake");
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadpopup.getLoadPopup().showprogress(this);
        // Name-on-cake is the default mode, matching the alpha and title set above.
        Constants.getcakelist(new CakeListCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a screen view on every resume; any analytics failure is swallowed so that it cannot
        // stop the screen.
        try {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Cake Select Activity");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "Cake Select Activity");
            FirebaseAnalytics.getInstance(ActivityBdayCakeSelectCake.this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        } catch (Exception ignored) {
        }
    }

}
