/*
 * Shows a two-column grid of birthday GIFs from the shared static Constants.giflist, loads each
 * image with Glide, and sends each tap through an interstitial ad before the pick is handled.
 * onCreate shuffles the list, then builds the grid only when a network is available and the list
 * already holds items. onResume starts Constants.getgiflist on every visit with a GifLoadCallback
 * that builds the grid again when the fetch succeeds, so the adapter can be attached twice. The
 * progress popup is shown only when the list is empty, and the callback hides it. Ads are placed
 * unless an ad purchase is recorded.
 */
package com.talnedor.songmaker.UI.Activity.BirthdayGif;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdLoader;
import app.ads.NativeAdHelper;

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

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Collections;


import network.NetworkUtil;

public class ActivityBdayGIFSelectGIF extends MyAppBaseActivity {
    @BindView(R.id.Rvframelist)
    public RecyclerView RvGifList;
    @BindView(R.id.TvTitle)
    public TextView TvTitle;
    public GridLayoutManager gridLayoutManager;

    /**
     * Adapter over the list it is given; it holds that reference and reads its size and entries at
     * bind time, so it shows whatever Constants.giflist holds then.
     */
    public class GifAdapter extends RecyclerView.Adapter {
        public Context context;
        public ArrayList<ModelCake> items;
        public LayoutInflater inflater;

        public class GifViewHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;

            public GifViewHolder(View itemView, GifLoadCallback callback) {
                super(itemView);
                // imgShape both shows the GIF and takes the tap.
                this.imageView = (ImageView) itemView.findViewById(R.id.imgShape);

            }
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        public GifAdapter(Context context, ArrayList<ModelCake> items) {
            this.inflater = LayoutInflater.from(context);
            this.context = context;
            this.items = items;
        }

        // The activity that owns this adapter
        public ActivityBdayGIFSelectGIF getActivity() {
            // GifItemClickListener shows its interstitial from this activity, so the adapter must
            // be created as an inner instance of it, as GifLoadCallback does with activity.new.
            return ActivityBdayGIFSelectGIF.this;
        }

        @Override
        public GifViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row to the parent itself.
            View view = this.inflater.inflate(R.layout.listitem_gif, parent, false);
            return new GifViewHolder(view,null);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ((GifViewHolder) holder).imageView.setOnClickListener(new GifItemClickListener(this, position));

            // A new click listener holding the current position is set on every bind because rows
            // are recycled across positions. DiskCacheStrategy.DATA keeps the downloaded source
            // bytes on disk, so scrolling back decodes from disk instead of downloading again.
            Glide.with(context)
                    .load(items.get(position).getImgurl())
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.DATA))
                    .into(((GifViewHolder) holder).imageView);

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectframe);
        ButterKnife.bind(this);

        try {
            // The shuffle reorders the shared static list in place, so any other code reading
            // Constants.giflist sees the new order too.
            Collections.shuffle(Constants.giflist);
            TvTitle.setText("Select Birthday GIF");

        } catch (Exception e) {
            e.printStackTrace();
        }
        // When there is no network, no adapter is attached here and only GifLoadCallback can fill
        // the grid.
        if (NetworkUtil.isNetworkAvailable(this)) {
            TvTitle.setText("Select Birthday GIF");

            if (Constants.giflist.size() > 0) {

                this.gridLayoutManager = new GridLayoutManager(this, 2);
                this.RvGifList.setLayoutManager(this.gridLayoutManager);
                this.RvGifList.setHasFixedSize(true);
                GifAdapter adapter = new GifAdapter(this, Constants.giflist);
                this.RvGifList.setAdapter(adapter);

            }
        }

        // If an ad purchase is found, no ads are placed. Native ad type 1 uses the large frame and
        // any other type uses the small frame with a banner container. When native ads are off,
        // the AdMob banner is loaded instead.
        if (!PrefPurchaseUtil.isAdPurchaseFound(this)) {
            if (MyApplication.isNativeAdEnabled()) {

                if (MyApplication.getNativeAdType() == 1) {
                    NativeAdHelper.showSimpleNativeAd(this,
                            findViewById(R.id.framLarge),
                            findViewById(R.id.rlNative), 1);
                } else {
                    NativeAdHelper.showNativeAd(this,
                            findViewById(R.id.framSmall),
                            findViewById(R.id.rlBanner), false, 1);
                }
            } else {
                //Admob
                RelativeLayout adContainer = findViewById(R.id.cardBAnner);
                AdLoader.getInstance().loadBanner(this, findViewById(R.id.admobframeBanner),
                        adContainer);
            }
        }

    }


    @Override
    public void onResume() {

        super.onResume();
        // The popup appears only when the list is empty, but the fetch runs on every resume either
        // way.
        if (Constants.giflist.size() == 0) {
            loadpopup.getLoadPopup().showprogress(this);
        }

        Constants.getgiflist(new GifLoadCallback(this));


        Bundle bundle;
        // Analytics errors are caught so a logging failure does not end onResume with an
        // exception.
        try {
            bundle = new Bundle();
            bundle.putString("screen_name", "Birthday GIF Activity");
            bundle.putString("screen_class", "Birthday GIF Activity");

            FirebaseAnalytics.getInstance(this).logEvent("screen_view", bundle);


        } catch (Exception e) {

        }

    }

    /**
     * The generated ViewBinding class wires this to the Imgback view.
     */
    @OnClick
    public void callonback() {
        onBackPressed();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
