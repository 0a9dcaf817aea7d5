/*
 * Image-filter screen that loads the image URI from the launching intent into a preview and
 * prepares the thumbnail list through a pre-draw listener and a delayed setup task. Each selected
 * filter is applied to a freshly scaled copy of sourceBitmap. Saving snapshots the preview into
 * the shared loadpopup holder, then shows an interstitial ad with an AdClosedAction callback. A
 * banner ad loads unless an ad purchase is recorded.
 */
package com.talnedor.songmaker.UI.Activity.ImageFilter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnedor.songmaker.Data.loadpopup;
import com.talnedor.songmaker.R;
import com.talnedor.songmaker.Utils.PrefPurchaseUtil;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zomato.photofilters.imageprocessors.Filter;

import app.ads.AdLoader;
import app.ads.InterstitialAdManager;
import callbacks.AdClosedAction;
import filters.DelayedSetupTask;
import filters.FilterSelectListener;
import filters.ImagePreDrawListener;

public class FilterMainActivity extends AppCompatActivity implements FilterSelectListener {
    @BindView(R.id.TvTitle)
    public TextView TvTitle;
    /**
     * The native image-processing library loads with the class, so it is in place before any
     * Filter is processed.
     */
    static
    {
        System.loadLibrary("NativeImageProcessor");
    }

    public static final int DEFAULT_MODE = 0;

    public Activity activity;

    public ImageView placeHolderImage;
    /**
     * One-element arrays let other objects fill in the preview size after construction while the
     * fields stay final. onFilterSelected reads index 0 of each.
     */
    public final int[] heightHolder = new int[1];
    public final int[] widthHolder = new int[1];

    public RecyclerView thumbnailList;
    public Bitmap sourceBitmap;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filteractivity_main);
        ButterKnife.bind(this);
        activity = this;
        thumbnailList = (RecyclerView) findViewById(R.id.thumbnails);
        placeHolderImage = (ImageView) findViewById(R.id.place_holder_imageview);
        Intent i = getIntent();

        // The launching intent must carry an imguri string. If it is missing, Uri.parse receives
        // null and throws.
        String value = i.getStringExtra("imguri");
        Uri uri = Uri.parse(value);

        placeHolderImage.setImageURI(uri);

        ViewTreeObserver observer = placeHolderImage.getViewTreeObserver();
        observer.addOnPreDrawListener(new ImagePreDrawListener(this));

        // new Handler() posts to this thread's looper, the main one here, so the setup task runs
        // on the UI thread half a second after onCreate.
        new Handler().postDelayed(new DelayedSetupTask(this), 500);
        TvTitle.setText("Image Filter");

        if (!PrefPurchaseUtil.isAdPurchaseFound(FilterMainActivity.this))
        {
            RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.cardBAnner);
            AdLoader.getInstance().loadBanner(this, (FrameLayout) findViewById(R.id.admobframeBanner), relativeLayout);
        }
    }

    @Override
    public void onFilterSelected(final Filter filter) {
        // Each selection scales sourceBitmap again to the stored width and height, so filters
        // never stack on the last result. sourceBitmap must be set and both sizes must be positive
        // first, or createScaledBitmap throws.
        placeHolderImage.setImageBitmap(null);
        placeHolderImage.setImageResource(0);
        // preview filtered image
        placeHolderImage.setImageBitmap(filter.processFilter(Bitmap.createScaledBitmap(sourceBitmap, widthHolder[0], heightHolder[0], false)));
    }
    @OnClick
    public void callonback() {
        onBackPressed();
    }
    @OnClick
    public void callsave() {
        try {

            placeHolderImage.setDrawingCacheEnabled(true);
            // createBitmap copies the drawing cache, so the snapshot stays valid after the cache
            // is turned off. It holds the preview at view size, not the source at full resolution.
            Bitmap b = Bitmap.createBitmap(placeHolderImage.getDrawingCache());
            loadpopup.getLoadPopup().bitmap = b;
            // The cache is turned off only a second later. Any exception from the snapshot or the
            // ad call is only printed.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    placeHolderImage.setDrawingCacheEnabled(false);
                }
            }, 1000);

            InterstitialAdManager.getInstance().showInterstitial(this, new AdClosedAction(this, 1));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    @Override
    public void onResume() {
        super.onResume();
        // Logs a screen-view event on each resume. Failures are ignored so they never block the
        // screen.
        try {
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Image Filter Activity");
            params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "Image Filter Activity");
            FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
        } catch (Exception ignored) {
        }
    }
}
