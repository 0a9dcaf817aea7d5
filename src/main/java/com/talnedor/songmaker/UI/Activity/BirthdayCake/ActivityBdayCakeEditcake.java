package com.talnedor.songmaker.UI.Activity.BirthdayCake;

import ads.render.g6_2;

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

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import b4.l_2;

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
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.xiaopo.flying.sticker.StickerView;
import com.yalantis.ucrop.UCrop;

import e.g_2;

import f7.t_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import network.NetworkUtil;

import q4.f_2;

import stickers.StickerFragment;
import stickers.StickerPagerAdapter;

import utils.FileUtils;
import utils.UriUtils;

public class ActivityBdayCakeEditcake extends MyAppBaseActivity implements View.OnClickListener, StickerFragment.StickerSelectListener {
    public static final int DEFAULT_INDEX = 0;

    @BindView(R.id.Imgback)
    public ImageView Imgback;
    @BindView(R.id.Imgdone)
    public ImageView Imgdone;
    @BindView(R.id.Cvscreenshot)
    public RelativeLayout Cvscreenshot;
    @BindView(R.id.Imgcreate)
    public ImageView Imgcreate;
    @BindView(R.id.llCake)
    public LinearLayout llCake;
    @BindView(R.id.llGallery)
    public LinearLayout llGallery;
    @BindView(R.id.llText)
    public LinearLayout llText;
    @BindView(R.id.RlSticker)
    public RelativeLayout RlSticker;
    @BindView(R.id.Rvsticker)
    public RecyclerView Rvsticker;
    @BindView(R.id.Imgpick)
    public ImageView Imgpick;
    @BindView(R.id.TvTitle)
    public TextView TvTitle;
    @BindView(R.id.Llsticker)
    public LinearLayout Llsticker;
    @BindView(R.id.llsticker)
    public LinearLayout llsticker;
    @BindView(R.id.sticker_view)
    public StickerView stickerView;
    @BindView(R.id.lotti)
    public LottieAnimationView lotti;

    public ArrayList<ModelCake> cakes=new ArrayList<>();


    public TabLayout tabLayout;
    public ViewPager viewPager;

    public String text = "";
    public long lastClickTime = 0;

    public e.b_2<g_2> galleryLauncher = registerForActivityResult(new f.b_2(),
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
        ButterKnife.a(this);

        if (!PrefPurchaseUtil.isAdPurchaseFound(this)) {

            RelativeLayout cardBAnner = findViewById(R.id.cardBAnner);
            FrameLayout bannerContainer = findViewById(R.id.admobframeBanner);


            AdLoader.getInstance().loadBanner(ActivityBdayCakeEditcake.this, bannerContainer, cardBAnner);


        }

        RlSticker.setVisibility(View.GONE);

        if (NetworkUtil.isNetworkAvailable(this)) {
            loadpopup.getLoadPopup().getstickerfromasset(this);


            if (getIntent().getIntExtra("mode", 1) == 1) {
                TvTitle.setText("Name On Cake");
                cakes.addAll(Constants.cakelist);
            } else if (getIntent().getIntExtra("mode", 1) == 2) {
                TvTitle.setText("Birthday Greeting");
                Imgpick.setVisibility(View.VISIBLE);
                llGallery.setVisibility(View.VISIBLE);
                try {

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
        of.a_2 deleteIcon = new of.a_2(j0.a_2.a_3.b(ActivityBdayCakeEditcake.this, R.drawable.ic_cancel), 0);
        deleteIcon.N = new g6_2();


        of.a_2 scaleIcon = new of.a_2(j0.a_2.a_3.b(ActivityBdayCakeEditcake.this, R.drawable.ic_scale), 3);
        scaleIcon.N = new com.xiaopo.flying.sticker.a_2();


        of.a_2 flipIcon = new of.a_2(j0.a_2.a_3.b(ActivityBdayCakeEditcake.this, R.drawable.ic_flip_to_front), 1);
        flipIcon.N = new t_2();

        stickerView.setIcons(Arrays.asList(deleteIcon, scaleIcon, flipIcon));

        stickerView.setBackgroundColor(Color.parseColor("#00000000"));
        stickerView.W = false;
        stickerView.invalidate();
        stickerView.a0 = true;
        stickerView.postInvalidate();

        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.viewpager);

        FragmentManager fragmentManager = getSupportFragmentManager();
        StickerPagerAdapter stickerPagerAdapter = new StickerPagerAdapter(fragmentManager);
        viewPager.setAdapter(stickerPagerAdapter);

        tabLayout.setupWithViewPager(viewPager);


    }





    public class CakeAdapter extends RecyclerView.d_2<CakeAdapter.ImageViewHolder> {

        public Context context;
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
        public int a() {
            return itemCount;
        }


        @Override
        public void d(ImageViewHolder holder, final int position) {



            f_2 requestOptions = new f_2();
            requestOptions.f(l_2.c);


            // fall back to the full image when no thumbnail is set
            if(cakes.get(position).getImgthumb().equals("")){
                com.bumptech.glide.b_2.e(context).n(cakes.get(position).getImgurl()).a(requestOptions).F(holder.thumbnail);
            }else {
                com.bumptech.glide.b_2.e(context).n(cakes.get(position).getImgthumb()).a(requestOptions).F(holder.thumbnail);
            }


            holder.thumbnail.setOnClickListener(new CakeItemClickListener(CakeAdapter.this, position));


        }

        @Override
        public ImageViewHolder e(ViewGroup parent, int viewType) {

            View view = inflater.inflate(R.layout.listitem_cakeimg, parent, false);
            return new ImageViewHolder(view);
        }

        public class ImageViewHolder extends RecyclerView.y_2 {

            public ImageView thumbnail;


            public ImageViewHolder(View view) {

                super(view);
                thumbnail = (ImageView) view.findViewById(R.id.img);


            }


        }
    }


    @Override
    public void onClick(View view) {
        hideStickerPanels();
        switch (view.getId()) {
            case R.id.Imgdone:
                if(lotti.getVisibility()==View.VISIBLE){
                    return;
                }
                try {


                    stickerView.W = true;
                    stickerView.invalidate();

                    Cvscreenshot.setDrawingCacheEnabled(true);
                    Bitmap _bmp = Bitmap.createBitmap(Cvscreenshot.getDrawingCache());
                    loadpopup.getLoadPopup().bitmap = _bmp;

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Cvscreenshot.setDrawingCacheEnabled(false);
                        }
                    }, 1000);

                    InterstitialAdManager.getInstance().showInterstitial(this,
                            () -> startActivity(new Intent(ActivityBdayCakeEditcake.this, ActivityBdayCakeEditedResultcake.class)));

                } catch (Exception e) {

                    e.printStackTrace();
                }

                break;

            case R.id.llCake:

                Rvsticker.setLayoutManager(new LinearLayoutManager(0, false));
                Rvsticker.setHasFixedSize(true);
                CakeAdapter adapter = new CakeAdapter(ActivityBdayCakeEditcake.this, cakes);
                Rvsticker.setAdapter(adapter);
                RlSticker.setVisibility(View.VISIBLE);




                break;
            case R.id.llsticker:
                Llsticker.setVisibility(View.VISIBLE);
                break;
            case R.id.llText:

                Intent intent = new Intent(ActivityBdayCakeEditcake.this, ActivityTextEditor.class);
                intent.putExtra("text",getIntent().getStringExtra("text"));
                startActivityForResult(intent, 111);

                break;
            case R.id.llGallery:

                // ignore taps that come within 1.5 seconds of the previous one
                if(SystemClock.elapsedRealtime()-lastClickTime <1500){
                    return;
                }

                lastClickTime = SystemClock.elapsedRealtime();


                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // photo picker limited to images
                        g_2 request = new g_2();
                        request.a = f.b_2.b_3.a;
                        galleryLauncher.a(request, null);
                    } else {

                        Intent intentgallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intentgallery.setType("image/*");

                        intentgallery.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                        startActivityForResult(intentgallery, 1001);

                    }
                } catch (Exception e) {

                }


                break;

        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 111 && resultCode == RESULT_OK) {

            BitmapDrawable drawable = new BitmapDrawable(getResources(), loadpopup.getLoadPopup().bitmaptext);
            stickerView.a(new of.b_2(drawable));

        }

        if (resultCode == RESULT_OK) {
            if (data != null) {
                if (requestCode == 1001) {
                    try {
                        Uri originalUri = data.getData();

                        String sourceUri = UriUtils.getPath(getApplicationContext(), originalUri);
                        if (sourceUri != null && !TextUtils.isEmpty(sourceUri)) {
                            originalUri = FileProvider.d(this, getPackageName() + ".provider", new File(sourceUri));
                        } else if (originalUri == null) {

                            Toast.makeText(this, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        startCrop(originalUri);
                    } catch (Exception e) {
                    }
                } else if (requestCode == UCrop.REQUEST_CROP) {
                    Uri resultUri = UCrop.getOutput(data);
                    if (resultUri != null) {
                        String photoPath = resultUri.getPath();


                        FileUtils.scanFile(ActivityBdayCakeEditcake.this, new File(photoPath));
                        try {
                            com.bumptech.glide.b_2.f(this).n(photoPath).F(Imgpick);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Imgpick.setImageURI(resultUri);
                        }
                    }

                }
            }
        }
    }


    public void startCrop(Uri uri) {
        String destinationPath = FileUtils.getSaveDirectory(this);
        String destinationFileName = String.valueOf(System.currentTimeMillis());
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(destinationPath + "" + "image" + destinationFileName + ".png")));
        uCrop.start(ActivityBdayCakeEditcake.this);
    }


    @Override
    public void onResume() {
        super.onResume();
        stickerView.W = false;
        stickerView.invalidate();
        try {
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Cake Edit Activity");
            params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "Cake Edit Activity");
            FirebaseAnalytics.getInstance(ActivityBdayCakeEditcake.this).a(FirebaseAnalytics.Event.SCREEN_VIEW, params);
        } catch (Exception ignored) {
        }

    }

    public void loadCakeImage(String imgurl) {
        Imgcreate.setImageResource(0);
        Imgcreate.setImageDrawable(null);

        f_2 requestOptions = new f_2();
        requestOptions.f(l_2.c);
        lotti.setVisibility(View.VISIBLE);

       com.bumptech.glide.b_2.f(ActivityBdayCakeEditcake.this)
                .a()
                .H(imgurl)
                .a(requestOptions)
                .G(new q4.e_2<Drawable>() {
                    @Override
                    public boolean a(GlideException e, Object model, r4.g_2<Drawable> target, boolean isFirstResource) {
                        lotti.setVisibility(View.GONE);
                        Toast.makeText(ActivityBdayCakeEditcake.this, "Internet Connection is too slow.", Toast.LENGTH_SHORT).show();

                        return false;
                    }

                    @Override
                    public boolean i(Drawable resource, Object model, r4.g_2<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        new Handler().postDelayed(ActivityBdayCakeEditcake.this::hideStickerPanels, 1 * 1000);

                        lotti.setVisibility(View.GONE);
                        return false;
                    }
                }).F(Imgcreate);

    }

    @Override
    public void onStickerSelected(Drawable sticker) {
        stickerView.a(new of.b_2(sticker));
        hideStickerPanels();
    }




    public void hideStickerPanels() {
        RlSticker.setVisibility(View.GONE);
        Llsticker.setVisibility(View.GONE);
    }



    @Override
    public void onBackPressed() {

        if (RlSticker.getVisibility() == View.VISIBLE || Llsticker.getVisibility() == View.VISIBLE) {
            hideStickerPanels();
        } else {

            finish();

        }
    }
}
