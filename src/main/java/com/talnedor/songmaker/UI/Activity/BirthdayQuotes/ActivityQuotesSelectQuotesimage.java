/*
 * Shows a three-column grid of quote images fetched over the network and lets the user pick one.
 * onCreate binds the views first. Only when a network is available does it show a progress popup
 * and ask Constants for the "free" image list. QuotesImagesLoadCallback then hides the popup and
 * either installs an ImageAdapter over the loaded list or shows a connection popup. A tap on a
 * cell is handled by QuotesImageClickListener, which reaches back to this activity through the
 * adapter. Ad setup runs separately from the image load and is skipped when an ad purchase is
 * recorded.
 */
package com.talnedor.songmaker.UI.Activity.BirthdayQuotes;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnedor.songmaker.Data.Constants;
import com.talnedor.songmaker.Data.ModelCake;
import com.talnedor.songmaker.Data.loadpopup;
import com.talnedor.songmaker.R;
import com.talnedor.songmaker.UI.Activity.Home.MyAppBaseActivity;
import com.talnedor.songmaker.Utils.PrefPurchaseUtil;
import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.video.dorralio.MyApplication;

import app.ads.AdLoader;
import app.ads.NativeAdHelper;

import network.NetworkUtil;

import java.util.ArrayList;

import com.bumptech.glide.request.RequestOptions;

public class ActivityQuotesSelectQuotesimage extends MyAppBaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate and later read by QuotesImagesLoadCallback, so the
     * bind has to happen before the image list is requested.
     */
    @BindView(R.id.Rvframelist)
    public RecyclerView Rvframelist;
    @BindView(R.id.TvTitle)
    public TextView TvTitle;

    @OnClick(R.id.Imgback)
    public void callonback() {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectframe);
        ButterKnife.bind(this);

        // When offline, nothing is requested, no progress popup appears and the title keeps
        // whatever text the layout gives it; this screen has no retry.
        if (NetworkUtil.isNetworkAvailable(this)) {
            TvTitle.setText("Select Quotes Images");
            loadpopup.getLoadPopup().showprogress(this);
            // The callback holds a reference to this activity and fills Rvframelist once the list
            // request finishes.
            Constants.getimagelist(new QuotesImagesLoadCallback(this), "free");
        }
        // Ad choice: with no purchase and native ads enabled, type 1 shows a large simple native
        // ad in framLarge/rlNative and any other type shows a small one in framSmall/rlBanner.
        // With native ads disabled, a banner is loaded instead.
        if (!PrefPurchaseUtil.isAdPurchaseFound(this)) {

            if (MyApplication.isNativeAdEnabled()) {

                if (MyApplication.getNativeAdType() == 1) {

                    NativeAdHelper.showSimpleNativeAd(this, (FrameLayout) findViewById(R.id.framLarge), (RelativeLayout) findViewById(R.id.rlNative), 1);
                } else {

                    NativeAdHelper.showNativeAd(this, (FrameLayout) findViewById(R.id.framSmall), (RelativeLayout) findViewById(R.id.rlBanner), false, 1);
                }

            } else {
                AdLoader.getInstance().loadBanner(this, (FrameLayout) findViewById(R.id.admobframeBanner), (RelativeLayout) findViewById(R.id.cardBAnner));
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics logging is wrapped so that any failure in it cannot interrupt resuming the
        // screen.
        try {
            Bundle params = new Bundle();
            params.putString("screen_name", "Quotes Images Activity");
            params.putString("screen_class", "Quotes Images Activity");
            FirebaseAnalytics.getInstance(this).logEvent("screen_view", params);

        } catch (Exception ignored) {

        }
    }

    /**
     * An inner, non-static class, so it can hand out the enclosing activity through getActivity
     * for the click listener to start the next screen.
     */
    public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {

        public LayoutInflater inflater;
        public Context context;
        public ArrayList<ModelCake> cakeImages;

        public ImageAdapter(Context context, ArrayList<ModelCake> cakeImages) {
            inflater = LayoutInflater.from(context);
            this.context = context;
            this.cakeImages = cakeImages;

        }

        // The activity that owns this adapter
        public ActivityQuotesSelectQuotesimage getActivity() {
            return ActivityQuotesSelectQuotesimage.this;
        }

        @Override
        public int getItemCount() {
            // The size is read from the list on every call, so the list given to the constructor
            // must not be null.
            return cakeImages.size();
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;

            public ImageViewHolder(View view) {
                super(view);
                imageView = view.findViewById(R.id.imgShape);
            }

        }

        @Override
        public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with attachToRoot false leaves adding the row to the RecyclerView itself,
            // as RecyclerView requires.
            View view = inflater.inflate(R.layout.listitem_catimg, parent, false);
            ImageViewHolder holder = new ImageViewHolder(view);

            return holder;
        }

        @Override
        public void onBindViewHolder(final ImageViewHolder holder, int pos) {
            // DATA caches the downloaded source bytes on disk, so rebinding the same URL after
            // scrolling loads from disk instead of the network.
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
            Glide.with(context).load(cakeImages.get(pos).getImgurl()).apply(options).into(holder.imageView);
            // A new listener is created on every bind and captures pos at that moment; this row
            // index is what gets passed to the editor screen.
            holder.imageView.setOnClickListener(new QuotesImageClickListener(this, pos));
        }
    }
}
