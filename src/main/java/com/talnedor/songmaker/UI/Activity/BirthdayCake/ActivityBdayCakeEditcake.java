/*
 * Runs an editor where the user lays text, stickers and, in some modes, a gallery photo over a
 * template image. The intent's "mode" extra (1 to 6) picks the title and which Constants list
 * fills cakes, and its "position" extra picks the starting template. onCreate chooses the list,
 * then setupStickers loads the template through Glide and wires the tool buttons. Every click goes
 * through one onClick switch that opens the template strip, the sticker pager, the text editor or
 * an image picker. Picked images pass through UCrop into Imgpick, and text-editor output returns
 * as a bitmap in the loadpopup singleton. Done snapshots Cvscreenshot into that singleton and
 * opens the result screen after an interstitial.
 */
package com.talnedor.songmaker.UI.Activity.BirthdayCake;

import com.xiaopo.flying.sticker.DeleteIconEvent;

import app.ads.AdLoader;
import app.ads.InterstitialAdManager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.talnedor.songmaker.Data.Constants;
import com.talnedor.songmaker.Data.ModelCake;
import com.talnedor.songmaker.Data.loadpopup;
import com.talnedor.songmaker.R;
import com.talnedor.songmaker.UI.Activity.ActivityTextEditor;
import com.talnedor.songmaker.UI.Activity.Home.MyAppBaseActivity;
import com.talnedor.songmaker.Utils.MultiTouchListener;
import com.talnedor.songmaker.Utils.PrefPurchaseUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.StickerView;
import com.yalantis.ucrop.UCrop;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import com.xiaopo.flying.sticker.FlipHorizontallyEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import network.NetworkUtil;

import com.bumptech.glide.request.RequestOptions;

import com.talnedor.songmaker.UI.Fragment.fragmentsticker;
import stickers.StickerPagerAdapter;

import fileutils.FileUtils;
import fileutils.UriUtils;

/**
 * As a fragmentsticker.StickerSelectListener, it lets the sticker fragments in the pager hand
 * chosen drawables back through onStickerSelected.
 */
public class ActivityBdayCakeEditcake extends MyAppBaseActivity implements View.OnClickListener, fragmentsticker.StickerSelectListener {
    public static final int DEFAULT_INDEX = 0;

    @BindView(R.id.Imgback)
    public ImageView Imgback;
    @BindView(R.id.Imgdone)
    public ImageView Imgdone;
    /**
     * Container whose drawing cache becomes the final image when Done is tapped.
     */
    @BindView(R.id.Cvscreenshot)
    public RelativeLayout Cvscreenshot;
    /**
     * Shows the template; loadCakeImage clears it and refills it.
     */
    @BindView(R.id.Imgcreate)
    public ImageView Imgcreate;
    @BindView(R.id.llCake)
    public LinearLayout llCake;
    @BindView(R.id.llGallery)
    public LinearLayout llGallery;
    @BindView(R.id.llText)
    public LinearLayout llText;
    /**
     * Panel holding Rvsticker for switching templates; hideStickerPanels hides it.
     */
    @BindView(R.id.RlSticker)
    public RelativeLayout RlSticker;
    @BindView(R.id.Rvsticker)
    public RecyclerView Rvsticker;
    /**
     * User photo layer, made draggable through MultiTouchListener in modes 2, 4 and 6.
     */
    @BindView(R.id.Imgpick)
    public ImageView Imgpick;
    @BindView(R.id.TvTitle)
    public TextView TvTitle;
    /**
     * Sticker pager panel; it differs from the llsticker button below only by letter case.
     */
    @BindView(R.id.Llsticker)
    public LinearLayout Llsticker;
    @BindView(R.id.llsticker)
    public LinearLayout llsticker;
    @BindView(R.id.sticker_view)
    public StickerView stickerView;
    /**
     * Loading animation; while it is visible, Done is ignored.
     */
    @BindView(R.id.lotti)
    public LottieAnimationView lotti;

    /**
     * Templates for the current mode, copied from a Constants list in onCreate and read by
     * setupStickers and each new CakeAdapter.
     */
    public ArrayList<ModelCake> cakes=new ArrayList<>();


    public TabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * Filled only in mode 5, from the intent's "text" extra.
     */
    public String text = "";
    /**
     * Time of the last accepted gallery tap, used for the 1.5-second debounce.
     */
    public long lastClickTime = 0;

    /**
     * Registered as a field initializer, because the Activity Result API requires registration
     * before the activity starts. A cancelled pick gives null and is ignored; any picked URI goes
     * straight to cropping.
     */
    public ActivityResultLauncher<PickVisualMediaRequest> galleryLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(),
            uri -> {
                if (uri != null) {
                    startCrop(uri);
                }
            });


    @OnClick(R.id.Imgback)
    public void callonback() {

        onBackPressed();


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitycakelist);
        ButterKnife.bind(this);

        // The banner is loaded only when PrefPurchaseUtil reports no purchase.
        if (!PrefPurchaseUtil.isAdPurchaseFound(this)) {

            RelativeLayout cardBAnner = findViewById(R.id.cardBAnner);
            FrameLayout bannerContainer = findViewById(R.id.admobframeBanner);


            AdLoader.getInstance().loadBanner(ActivityBdayCakeEditcake.this, bannerContainer, cardBAnner);


        }

        RlSticker.setVisibility(View.GONE);

        // With no network, the activity skips the title, the template list and all tool-button
        // listeners.
        if (NetworkUtil.isNetworkAvailable(this)) {
            loadpopup.getLoadPopup().getstickerfromasset(this);


            // A missing mode defaults to 1, the cake list. Each branch sets the title and the
            // template list, and decides whether the photo layer and gallery button appear.
            if (getIntent().getIntExtra("mode", 1) == 1) {
                TvTitle.setText("Name On Cake");
                cakes.addAll(Constants.cakelist);
            } else if (getIntent().getIntExtra("mode", 1) == 2) {
                TvTitle.setText("Birthday Greeting");
                Imgpick.setVisibility(View.VISIBLE);
                llGallery.setVisibility(View.VISIBLE);
                try {

                    // Modes 2 and 4 start the photo layer with whatever bitmap loadpopup currently
                    // holds.
                    Imgpick.setImageBitmap(loadpopup.getLoadPopup().bitmap);
                    Imgpick.setOnTouchListener(new MultiTouchListener());

                } catch (Exception e) {
                    e.printStackTrace();
                }

                cakes.addAll(Constants.cardlist);
            } else if (getIntent().getIntExtra("mode", 1) == 3) {
                TvTitle.setText("Birthday Images");
                cakes.addAll(Constants.imagelist);
            } else if (getIntent().getIntExtra("mode", 1) == 4) {
                TvTitle.setText("Birthday Photoframe");
                Imgpick.setVisibility(View.VISIBLE);
                llGallery.setVisibility(View.VISIBLE);
                try {

                    Imgpick.setImageBitmap(loadpopup.getLoadPopup().bitmap);
                    Imgpick.setOnTouchListener(new MultiTouchListener());

                } catch (Exception e) {
                    e.printStackTrace();
                }

                cakes.addAll(Constants.framelist);
            }

            else if (getIntent().getIntExtra("mode", 1) == 5) {
                TvTitle.setText("Birthday Quotes Images");
                text=getIntent().getStringExtra("text");
                cakes.addAll(Constants.imagelist);
                setupStickers();
                Intent intent = new Intent(ActivityBdayCakeEditcake.this, ActivityTextEditor.class);
                intent.putExtra("text",text);
                startActivityForResult(intent, 111);
                return;

            }

            else if (getIntent().getIntExtra("mode", 1) == 6) {
                TvTitle.setText("Photo on cake");
                Imgpick.setVisibility(View.VISIBLE);
                llGallery.setVisibility(View.VISIBLE);
                try {
                    // Mode 6 shows an empty photo layer until the user picks an image.
                    Imgpick.setOnTouchListener(new MultiTouchListener());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                cakes.addAll(Constants.photocakelist);
            }

            else {
                return;
            }

            setupStickers();


        }

    }


    /**
     * Loads the starting template, makes this activity the click handler for the tool buttons,
     * gives the StickerView delete, zoom and flip icons, and binds the sticker tab pager. For
     * example, position 2 in mode 3 loads the third entry of Constants.imagelist. An out-of-range
     * position throws inside the try and leaves Imgcreate empty, while the rest of setup still
     * runs.
     */
    public void setupStickers() {

        try {
            loadCakeImage(cakes.get(getIntent().getIntExtra("position", 0)).getImgurl());
        } catch (Exception e) {
            e.printStackTrace();
        }


        Imgdone.setOnClickListener(this);
        llCake.setOnClickListener(this);
        llsticker.setOnClickListener(this);
        llText.setOnClickListener(this);
        llGallery.setOnClickListener(this);


        //sticker
        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(ContextCompat.getDrawable(ActivityBdayCakeEditcake.this, R.drawable.ic_cancel), 0);
        deleteIcon.setIconEvent(new DeleteIconEvent());


        BitmapStickerIcon scaleIcon = new BitmapStickerIcon(ContextCompat.getDrawable(ActivityBdayCakeEditcake.this, R.drawable.ic_scale), 3);
        scaleIcon.setIconEvent(new com.xiaopo.flying.sticker.ZoomIconEvent());


        BitmapStickerIcon flipIcon = new BitmapStickerIcon(ContextCompat.getDrawable(ActivityBdayCakeEditcake.this, R.drawable.ic_flip_to_front), 1);
        flipIcon.setIconEvent(new FlipHorizontallyEvent());

        stickerView.setIcons(Arrays.asList(deleteIcon, scaleIcon, flipIcon));

        // Transparent background, so the template beneath the StickerView stays visible.
        stickerView.setBackgroundColor(Color.parseColor("#00000000"));
        stickerView.setLocked(false);
        stickerView.invalidate();
        stickerView.setConstrained(true);
        stickerView.postInvalidate();

        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.viewpager);

        FragmentManager fragmentManager = getSupportFragmentManager();
        StickerPagerAdapter stickerPagerAdapter = new StickerPagerAdapter(fragmentManager);
        viewPager.setAdapter(stickerPagerAdapter);

        tabLayout.setupWithViewPager(viewPager);


    }





    /**
     * Horizontal template strip; each thumbnail's tap goes to a CakeItemClickListener built with
     * this adapter and the row position.
     */
    public class CakeAdapter extends RecyclerView.Adapter<CakeAdapter.ImageViewHolder> {
        public ActivityBdayCakeEditcake activity = ActivityBdayCakeEditcake.this;

        public Context context;
        /**
         * Fixed at construction; onClick builds a new adapter each time the strip opens, so the
         * count matches the list at that moment.
         */
        public int itemCount = 0;
        public LayoutInflater inflater;
        public ArrayList<ModelCake> cakes;

        public CakeAdapter(Context ctx, ArrayList<ModelCake> gallery) {


            inflater = LayoutInflater.from(ctx);
            this.context = ctx;

            this.cakes = gallery;


            this.itemCount = gallery.size();

        }





        @Override
        public int getItemCount() {
            return itemCount;
        }


        @Override
        public void onBindViewHolder(ImageViewHolder holder, final int position) {



            // DATA caches the original downloaded bytes on disk, so thumbnails reload without
            // another download.
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.diskCacheStrategy(DiskCacheStrategy.DATA);


            // fall back to the full image when no thumbnail is set
            if(cakes.get(position).getImgthumb().equals("")){
                Glide.with(context).load(cakes.get(position).getImgurl()).apply(requestOptions).into(holder.thumbnail);
            }else {
                Glide.with(context).load(cakes.get(position).getImgthumb()).apply(requestOptions).into(holder.thumbnail);
            }


            holder.thumbnail.setOnClickListener(new CakeItemClickListener(CakeAdapter.this, position));


        }

        @Override
        public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = inflater.inflate(R.layout.listitem_cakeimg, parent, false);
            return new ImageViewHolder(view);
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {

            public ImageView thumbnail;


            public ImageViewHolder(View view) {

                super(view);
                thumbnail = (ImageView) view.findViewById(R.id.img);


            }


        }
    }


    /**
     * Every click first closes both panels, so opening one tool closes the other.
     */
    @Override
    public void onClick(View view) {
        hideStickerPanels();
        switch (view.getId()) {
            case R.id.Imgdone:
                // While the template is still loading, Done does nothing, which keeps a
                // half-loaded template out of the snapshot.
                if(lotti.getVisibility()==View.VISIBLE){
                    return;
                }
                try {


                    // Locking before the capture keeps the selection frame and icons off the
                    // image; onResume unlocks it on return.
                    stickerView.setLocked(true);
                    stickerView.invalidate();

                    Cvscreenshot.setDrawingCacheEnabled(true);
                    Bitmap _bmp = Bitmap.createBitmap(Cvscreenshot.getDrawingCache());
                    // The snapshot reaches the result screen through the loadpopup singleton
                    // rather than the intent.
                    loadpopup.getLoadPopup().bitmap = _bmp;

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Cvscreenshot.setDrawingCacheEnabled(false);
                        }
                    }, 1000);

                    // The result screen opens from the interstitial callback, whatever type it
                    // reports.
                    InterstitialAdManager.getInstance().showInterstitial(this,
                            type -> startActivity(new Intent(ActivityBdayCakeEditcake.this, ActivityBdayCakeEditedResultcake.class)));

                } catch (Exception e) {

                    e.printStackTrace();
                }

                break;

            case R.id.llCake:

                // A fresh adapter each time reads the current cakes list.
                Rvsticker.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                Rvsticker.setHasFixedSize(true);
                CakeAdapter adapter = new CakeAdapter(ActivityBdayCakeEditcake.this, cakes);
                Rvsticker.setAdapter(adapter);
                RlSticker.setVisibility(View.VISIBLE);




                break;
            case R.id.llsticker:
                Llsticker.setVisibility(View.VISIBLE);
                break;
            case R.id.llText:

                // The editor's output comes back as request 111 in onActivityResult.
                Intent intent = new Intent(ActivityBdayCakeEditcake.this, ActivityTextEditor.class);
                intent.putExtra("text",getIntent().getStringExtra("text"));
                startActivityForResult(intent, 111);

                break;
            case R.id.llGallery:

                // ignore taps that come within 1.5 seconds of the previous one
                if(SystemClock.elapsedRealtime()-lastClickTime <1500){
                    return;
                }

                // Stamped before launching, so a double tap opens only one picker.
                lastClickTime = SystemClock.elapsedRealtime();


                try {
                    // Android 11 and later use the photo picker, whose result arrives through
                    // galleryLauncher. Older versions use ACTION_PICK with request code 1001.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // photo picker limited to images
                        PickVisualMediaRequest request = new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build();
                        galleryLauncher.launch(request, null);
                    } else {

                        Intent intentgallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intentgallery.setType("image/*");

                        intentgallery.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                        startActivityForResult(intentgallery, 1001);

                    }
                } catch (Exception e) {
                    Toast.makeText(this, "Unable to open image picker", Toast.LENGTH_SHORT).show();
                }


                break;

        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 111 means the text editor left its rendered text bitmap in loadpopup, which is
        // added as a new sticker. This check runs before the data-null test below, so it works
        // even when the editor returns no intent.
        if (requestCode == 111 && resultCode == RESULT_OK) {

            BitmapDrawable drawable = new BitmapDrawable(getResources(), loadpopup.getLoadPopup().bitmaptext);
            stickerView.addSticker(new DrawableSticker(drawable));

        }

        if (resultCode == RESULT_OK) {
            if (data != null) {
                // Request 1001 comes from the older picker. A resolvable file path is rewrapped as
                // a FileProvider URI under this package's ".provider" authority. Otherwise the
                // picker's own URI is cropped, unless it is null.
                if (requestCode == 1001) {
                    try {
                        Uri originalUri = data.getData();

                        String sourceUri = UriUtils.getPath(getApplicationContext(), originalUri);
                        if (sourceUri != null && !TextUtils.isEmpty(sourceUri)) {
                            originalUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(sourceUri));
                        } else if (originalUri == null) {

                            Toast.makeText(this, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        startCrop(originalUri);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(this, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show();
                    }
                } else if (requestCode == UCrop.REQUEST_CROP) {
                    Uri resultUri = UCrop.getOutput(data);
                    if (resultUri != null) {
                        String photoPath = resultUri.getPath();


                        FileUtils.refreshGallery(ActivityBdayCakeEditcake.this, new File(photoPath));
                        try {
                            Glide.with(this).load(photoPath).into(Imgpick);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Imgpick.setImageURI(resultUri);
                        }
                    }

                }
            }
        }
    }


    /**
     * Names the crop output "image" plus the current milliseconds plus ".png" (millis 1234 gives
     * image1234.png), so each crop gets a new file. No separator is added, so destinationPath must
     * already end with one.
     */
    public void startCrop(Uri uri) {
        String destinationPath = FileUtils.getOutputDirPath(this);
        String destinationFileName = String.valueOf(System.currentTimeMillis());
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(destinationPath + "" + "image" + destinationFileName + ".png")));
        uCrop.start(ActivityBdayCakeEditcake.this);
    }


    /**
     * Unlocks the stickers that Done locked, so editing resumes after the result screen, then logs
     * a screen view. Any analytics exception is swallowed.
     */
    @Override
    public void onResume() {
        super.onResume();
        stickerView.setLocked(false);
        stickerView.invalidate();
        try {
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Cake Edit Activity");
            params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "Cake Edit Activity");
            FirebaseAnalytics.getInstance(ActivityBdayCakeEditcake.this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
        } catch (Exception ignored) {
        }

    }

    /**
     * Clears the old template and shows the loading animation while Glide fetches imgurl. Both
     * callbacks hide the animation and return false, so Glide still applies the image or the
     * failure to Imgcreate. On success, the panels close one second later.
     */
    public void loadCakeImage(String imgurl) {
        Imgcreate.setImageResource(0);
        Imgcreate.setImageDrawable(null);

        RequestOptions requestOptions = new RequestOptions();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.DATA);
        lotti.setVisibility(View.VISIBLE);

       Glide.with(ActivityBdayCakeEditcake.this)
                .asDrawable()
                .load(imgurl)
                .apply(requestOptions)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        lotti.setVisibility(View.GONE);
                        Toast.makeText(ActivityBdayCakeEditcake.this, "Internet Connection is too slow.", Toast.LENGTH_SHORT).show();

                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        new Handler().postDelayed(ActivityBdayCakeEditcake.this::hideStickerPanels, 1 * 1000);

                        lotti.setVisibility(View.GONE);
                        return false;
                    }
                }).into(Imgcreate);

    }

    /**
     * Each chosen sticker becomes a new layer, and the panels close.
     */
    @Override
    public void onStickerSelected(Drawable sticker) {
        stickerView.addSticker(new DrawableSticker(sticker));
        hideStickerPanels();
    }




    public void hideStickerPanels() {
        RlSticker.setVisibility(View.GONE);
        Llsticker.setVisibility(View.GONE);
    }



    /**
     * Back first closes any open panel; only when both are hidden does it finish the activity.
     */
    @Override
    public void onBackPressed() {

        if (RlSticker.getVisibility() == View.VISIBLE || Llsticker.getVisibility() == View.VISIBLE) {
            hideStickerPanels();
        } else {

            finish();

        }
    }
}
