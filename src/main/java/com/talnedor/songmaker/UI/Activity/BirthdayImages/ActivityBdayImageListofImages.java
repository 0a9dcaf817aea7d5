/*
 * Displays the birthday images of one category in a grid. A tap on an image shows an interstitial
 * first. onCreate reads the category key from the "cat" extra and shows a progress popup only when
 * the shared Constants.imagelist is empty. It then passes the category and an ImageListCallback to
 * Constants.getimagelist; that callback later builds the grid and this file's ImageAdapter over
 * Constants.imagelist. The inner adapter loads each item's image URL with Glide and attaches an
 * ImageClickListener holding the row position. Native ads are added only when no ad purchase is
 * recorded.
 */
package com.talnedor.songmaker.UI.Activity.BirthdayImages;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnedor.songmaker.Data.Constants;
import com.talnedor.songmaker.Data.ModelCake;
import com.talnedor.songmaker.Data.loadpopup;
import com.talnedor.songmaker.R;
import com.talnedor.songmaker.Utils.PrefPurchaseUtil;
import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.video.dorralio.MyApplication;

import app.ads.NativeAdHelper;

import java.util.ArrayList;

import com.bumptech.glide.request.RequestOptions;

public class ActivityBdayImageListofImages extends AppCompatActivity {

    /**
     * Bound by ButterKnife in onCreate. ImageListCallback sets its layout manager and adapter only
     * after a successful load, so the grid is empty until then.
     */
    @BindView(R.id.Rvcategory)
    public RecyclerView Rvcategory;
    @BindView(R.id.TvTitle)
    public TextView TvTitle;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listof_images);
        ButterKnife.bind(this);

        // The key comes from ActivityBdayImageSelectCategory, for example "aunt" for its first
        // tile. It is null when that screen added no extra.
        String category = getIntent().getStringExtra("cat");

        // The popup is shown only for an empty list. ImageListCallback hides it whether loading
        // succeeds or fails.
        if (Constants.imagelist.size() == 0) {
            loadpopup.getLoadPopup().showprogress(this);
        }

        Constants.getimagelist(new ImageListCallback(this), category);

        TvTitle.setText("Birthday Images");

        if (!PrefPurchaseUtil.isAdPurchaseFound(this)) {
            // Type 1 puts the simple native ad in the large frame. Any other type uses the small
            // frame with the banner container.
            if (MyApplication.getNativeAdType() == 1) {
                NativeAdHelper.showSimpleNativeAd(ActivityBdayImageListofImages.this, findViewById(R.id.framLarge), findViewById(R.id.rlNative), 1);
            } else {
                NativeAdHelper.showNativeAd(ActivityBdayImageListofImages.this, findViewById(R.id.framSmall), findViewById(R.id.rlBanner), false, 1);
            }
        }
    }


    @OnClick(R.id.Imgback)
    public void callonback() {
        onBackPressed();
    }


    @Override
    public void onResume() {
        super.onResume();
        try {

            // Screen-view analytics are logged on every resume. Any exception is swallowed, so a
            // logging error cannot interrupt the resume.
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Birthday Images Activity");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "Birthday Images Activity");
            FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

        } catch (Exception e) {
        }
    }


    public class ImageAdapter extends RecyclerView.Adapter {
        public LayoutInflater inflater;
        public Context context;
        /**
         * The adapter holds the list it is given, not a copy. ImageListCallback passes the shared
         * Constants.imagelist itself.
         */
        public ArrayList<ModelCake> images;


        public ImageAdapter(Context ctx, ArrayList<ModelCake> images) {
            this.inflater = LayoutInflater.from(ctx);
            this.context = ctx;
            this.images = images;
        }

        // the activity that owns this adapter
        public ActivityBdayImageListofImages getActivity() {
            return ActivityBdayImageListofImages.this;
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = null;
            ImageAdapter.ImageViewHolder holder = null;

            view = inflater.inflate(R.layout.listitem_catimg, parent, false);
            holder = new ImageAdapter.ImageViewHolder(view);

            return holder;
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageAdapter.ImageViewHolder viewHolder = (ImageAdapter.ImageViewHolder) holder;

            // DATA caches the downloaded source bytes on disk before decoding, so a repeat load of
            // the same URL can skip the network.
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
            Glide.with(context).load(images.get(position).getImgurl()).apply(options).into(viewHolder.imageView);

            // A new listener is created on each bind with the current position, so a recycled row
            // reports the position from its latest bind.
            viewHolder.imageView.setOnClickListener(new ImageClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return images.size();
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;

            public ImageViewHolder(View view) {
                super(view);
                imageView = view.findViewById(R.id.imgShape);
            }
        }
    }
}
