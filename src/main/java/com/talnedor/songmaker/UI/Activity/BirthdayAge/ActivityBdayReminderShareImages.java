/*
 * Shows a finished birthday image or GIF passed in by URI and lets the user share it. onCreate
 * binds views, hides the download button, loads a banner unless an ad purchase is recorded, and
 * reads the "uripath" extra into imageUri before Glide displays it. The share tap calls shareFile,
 * which sends imageUri with a MIME type chosen from fileType, the state set in onCreate. onResume
 * logs a screen_view analytics event.
 */
package com.talnedor.songmaker.UI.Activity.BirthdayAge;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnedor.songmaker.R;
import com.talnedor.songmaker.UI.Activity.Home.MyAppBaseActivity;
import com.talnedor.songmaker.Utils.PrefPurchaseUtil;
import com.bumptech.glide.Glide;
import com.dd.ShadowLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ads.AdLoader;

public class ActivityBdayReminderShareImages extends MyAppBaseActivity {

    @BindView(R.id.Imgback)
    public ImageView Imgback;

    @BindView(R.id.Imgoutput)
    public ImageView Imgoutput;

    @BindView(R.id.Sldownload)
    public ShadowLayout Sldownload;

    @BindView(R.id.TvTitle)
    public TextView TvTitle;

    // "4" marks a GIF output
    public String fileType = "";

    /**
     * Parsed from the "uripath" extra; if that step throws, the catch leaves this null and the
     * title unset.
     */
    public Uri imageUri;
    /**
     * Becomes true on the first share tap and stays true.
     */
    public boolean shareRequested = false;

    @OnClick(R.id.Slshare)
    public void Imgshare() {
        if (!shareRequested) {
            shareRequested = true;
        }
        // Runs on every tap, whatever the flag's value.
        shareFile();
    }

    @OnClick(R.id.Imgback)
    public void callonback() {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_bday_reminder_share);
        ButterKnife.bind(this);

        Sldownload.setVisibility(View.GONE);



        // The banner is loaded into the admob frame only when no ad purchase is stored for this
        // app.
        if (!PrefPurchaseUtil.isAdPurchaseFound(this)) {
            RelativeLayout relBanner = (RelativeLayout) findViewById(R.id.cardBAnner);
            AdLoader.getInstance().loadBanner(this,
                    (FrameLayout) findViewById(R.id.admobframeBanner), relBanner);
        }

        try {
            Intent intent = getIntent();
            // Only the presence of the "from" key matters, not its value, for switching to GIF.
            if (intent.hasExtra("from")) { fileType = "4"; }
            imageUri= Uri.parse(intent.getStringExtra("uripath"));
            RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            // AUTOMATIC disk caching lets Glide decide what to cache for this local URI.
            Glide.with(this).load(imageUri).apply(requestOptions).into(Imgoutput);
            TvTitle.setText("Birthday Output");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            Bundle bundle = new Bundle();
            bundle.putString("screen_name", "Reminder Share Image Activity");
            bundle.putString("screen_class", "Reminder Share Image Activity");
            // Any analytics failure is swallowed so that it cannot break resuming the screen.
            FirebaseAnalytics.getInstance(this).logEvent("screen_view", bundle);
        } catch (Exception e) {   }
    }



    /**
     * Builds an ACTION_SEND intent carrying imageUri as the stream plus a store link as text, and
     * shows a chooser.
     */
    public void shareFile() {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, this.imageUri);
            // For example, a launch with a "from" extra gives fileType "4" and type image/gif;
            // otherwise fileType stays "" and the type is image/png.
            intent.setType(fileType.equals("4") ? "image/gif" : "image/png");
            intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.talnedor.songmaker");
            // A failure to start the chooser is caught and printed instead of crashing the screen.
            startActivity(Intent.createChooser(intent, "Share File"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
