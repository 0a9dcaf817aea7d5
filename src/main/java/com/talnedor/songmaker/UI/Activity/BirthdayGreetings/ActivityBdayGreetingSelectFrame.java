/*
 * Lists greeting card frames from the shared static Constants.cardlist in a two-column grid.
 * Tapping a frame stores its position and opens an image picker. On Android 11 and later the photo
 * picker reports to PickImageResultCallback. Earlier versions use an ACTION_PICK intent with
 * request code 21; onActivityResult turns that result into a URI and sends it to UCrop at the
 * aspect held in aspectX and aspectY. A successful crop starts FilterMainActivity with the cropped
 * URI and the stored frame position. onResume fetches the card list through CardLoadCallback,
 * showing a progress popup only when the list is empty, and ads are placed unless an ad purchase
 * is recorded.
 */
package com.talnedor.songmaker.UI.Activity.BirthdayGreetings;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.FrameAdapter;

import app.ads.AdLoader;
import app.ads.NativeAdHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnedor.songmaker.Data.Constants;
import com.talnedor.songmaker.Data.loadpopup;
import com.talnedor.songmaker.R;
import com.talnedor.songmaker.UI.Activity.Home.MyAppBaseActivity;
import com.talnedor.songmaker.UI.Activity.ImageFilter.FilterMainActivity;
import com.talnedor.songmaker.Utils.PrefPurchaseUtil;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.video.dorralio.MyApplication;
import com.yalantis.ucrop.UCrop;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import fileutils.FileUtils;
import fileutils.UriUtils;

import greetingcallback.CardLoadCallback;
import greetingcallback.PickImageResultCallback;

import java.io.File;
import java.util.Collections;

import network.NetworkUtil;


public class ActivityBdayGreetingSelectFrame extends MyAppBaseActivity {
    public static final int DEFAULT_INDEX = 0;
    @BindView(R.id.Rvframelist)
    public RecyclerView Rvframelist;
    @BindView(R.id.TvTitle)
    public TextView TvTitle;
    /**
     * Index of the last tapped frame. It is set before the picker opens and read only after the
     * crop returns.
     */
    public int selectedPosition = 0;
    public FrameAdapter.FrameItemClickListener frameListener;
    /**
     * Starts at 0, so the first tap passes unless the device booted less than 1.5 s ago.
     */
    public long lastClickTime = 0;

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the activity is started.
     */
    public ActivityResultLauncher<PickVisualMediaRequest> pickImageLauncher =
            registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), new PickImageResultCallback(this));

    @Override
    public void onResume() {
        super.onResume();

        // The progress popup appears only when the list is empty; the fetch runs on every resume.
        if (Constants.cardlist.size() == 0) {
            loadpopup.getLoadPopup().showprogress(this);
        }
        Constants.getcardlist(new CardLoadCallback(this));



        Bundle bundle;
        try {
            bundle = new Bundle();
            bundle.putString("screen_name", "Frame List Activity");
            bundle.putString("screen_class", "Frame List Activity");

            FirebaseAnalytics.getInstance(this).logEvent("screen_view", bundle);
        } catch (Exception e) {
        }

    }

    /**
     * Example: a tap at 10000 ms is accepted. A tap at 11200 ms is dropped because 1200 < 1500,
     * and a tap at 11600 ms passes. The time is stored before launching, so a picker that fails to
     * open still blocks taps for 1.5 s.
     */
    public void pickImage() {
        // Ignore repeated taps within 1.5 seconds
        if (SystemClock.elapsedRealtime() - this.lastClickTime < 1500) {
            return;
        }
        this.lastClickTime = SystemClock.elapsedRealtime();
        try {
            // Android 11 and later use the image-only photo picker; the null second argument means
            // no launch options.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                PickVisualMediaRequest request = new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build();
                pickImageLauncher.launch(request, null);
            } else {
                // Older versions use the gallery pick intent, and 21 is the request code that
                // onActivityResult matches.
                Intent intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, 21);
            }
        } catch (Exception e) {
            // Catches a missing picker app, which startActivityForResult reports as
            // ActivityNotFoundException.
            Toast.makeText(this, "Unable to open image picker", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectframe);
        ButterKnife.bind(this);


        try {

            // The shuffle reorders the shared static list in place for every reader of
            // Constants.cardlist.
            Collections.shuffle(Constants.cardlist);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without a network, the title keeps the layout's text and no adapter is attached here.
        if (NetworkUtil.isNetworkAvailable(this)) {
            TvTitle.setText("Select Greeting Card");

            if (Constants.cardlist.size() > 0) {

                // The listener records the position before calling pickImage so it is available
                // when the crop result arrives.
                frameListener = new FrameAdapter.FrameItemClickListener() {

                    @Override
                    public void onItemClick(int pos) {
                        ActivityBdayGreetingSelectFrame.this.selectedPosition = pos;
                        pickImage();

                    }
                };


                Rvframelist.setHasFixedSize(true);
                Rvframelist.setLayoutManager(new GridLayoutManager(this, 2));
                FrameAdapter adapter = new FrameAdapter(this, frameListener, Constants.cardlist);
                Rvframelist.setAdapter(adapter);

            }
        }

        // With no ad purchase: native type 1 uses the large frame and any other type uses the
        // small frame. When native ads are off, the AdMob banner is loaded.
        if (!PrefPurchaseUtil.isAdPurchaseFound(this)) {
            if (MyApplication.isNativeAdEnabled()) {

                if (MyApplication.getNativeAdType() == 1) {
                    NativeAdHelper.showSimpleNativeAd(this, (FrameLayout) findViewById(R.id.framLarge),
                            (RelativeLayout) findViewById(R.id.rlNative), 1);
                } else {
                    NativeAdHelper.showNativeAd(this, (FrameLayout) findViewById(R.id.framSmall),
                            (RelativeLayout) findViewById(R.id.rlBanner), false, 1);
                }
            } else {
                //Admob
                RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.cardBAnner);
                AdLoader.getInstance().loadBanner(this, (FrameLayout) findViewById(R.id.admobframeBanner),
                        adContainer);
            }
        }
    }

    @OnClick
    public void callonback() {
        onBackPressed();
    }


    /**
     * Crop ratio passed to UCrop, 16:9 by default.
     */
    public float aspectX = 16.0f;
    public float aspectY = 9.0f;


    public void startCrop(Uri imageUri) {

        // Every crop writes to the same image_.png, so each crop overwrites the last one. The name
        // is appended with no separator, so the file lands inside the directory only if the
        // returned path ends with one.
        String filepath = FileUtils.getOutputDirPath(this);
        StringBuilder sb = new StringBuilder();
        sb.append(filepath);
        sb.append("image_" + ".png");
        File myFile = new File(sb.toString());

        // UCrop opens its crop screen for a result under UCrop.REQUEST_CROP, which
        // onActivityResult checks.
        UCrop.of(imageUri, Uri.fromFile(myFile)).withAspectRatio(aspectX, aspectY).start(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            // A successful crop forwards the output URI as a string, with mode 2, an empty name
            // and selectedPosition.
            if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {

                Uri resultUri = UCrop.getOutput(data);

                Intent intent = new Intent(this, FilterMainActivity.class);
                intent.putExtra("position", selectedPosition);
                intent.putExtra("imguri", resultUri.toString());
                intent.putExtra("mode", 2);
                intent.putExtra("name", "");
                startActivity(intent);

            } else if (resultCode == UCrop.RESULT_ERROR) {
                UCrop.getError(data);
                Toast.makeText(this, R.string.toast_cannot_retrieve_selected_image,
                        Toast.LENGTH_SHORT).show();
            }


            // This is a separate if, not an else-if, but its request code differs from
            // REQUEST_CROP so only one branch acts.
            if (resultCode == RESULT_OK && requestCode == 21) {
                try {
                    Uri selectedImage = data.getData();

                    // If a file path resolves, it is rewrapped as a FileProvider URI under the
                    // package's .provider authority. If no path resolves but the URI is non-null,
                    // the original URI goes to startCrop. Only a null URI stops here with a toast.
                    String path = UriUtils.getPath(getApplicationContext(), selectedImage);
                    if (path != null && !TextUtils.isEmpty(path)) {

                        File file = new File(path);
                        selectedImage = FileProvider.getUriForFile(this,
                                getPackageName() + ".provider", file);

                    } else if (selectedImage == null) {
                        Toast.makeText(this, R.string.toast_cannot_retrieve_selected_image,
                                Toast.LENGTH_SHORT).show();
                        return;
                    }
                    startCrop(selectedImage);

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show();
                }

            }

        } catch (Exception e) {

        }

    }
}
