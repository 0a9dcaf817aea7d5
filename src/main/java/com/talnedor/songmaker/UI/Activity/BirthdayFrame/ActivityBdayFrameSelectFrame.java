/*
 * Screen for picking a birthday frame and then a photo to place in it. onCreate shuffles the
 * shared Constants.framelist and, when the network is up and the list is not empty, shows it in a
 * two-column grid whose item click stores selectedPosition and opens an image picker. onResume
 * requests the frame list again through a FrameListCallback. A picked image is cropped with UCrop
 * at 16:9, and the crop result opens FilterMainActivity with the cropped URI, mode 4 and the
 * stored frame position. On API 30 and above the picker result goes to CallbackHandler; older
 * devices return it to onActivityResult under request code 21.
 */
package com.talnedor.songmaker.UI.Activity.BirthdayFrame;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.ads.AdLoader;
import app.ads.NativeAdHelper;

import com.talnedor.songmaker.Data.Constants;
import com.talnedor.songmaker.Data.loadpopup;
import com.talnedor.songmaker.R;
import com.talnedor.songmaker.UI.Activity.Home.MyAppBaseActivity;
import com.talnedor.songmaker.UI.Activity.ImageFilter.FilterMainActivity;
import com.talnedor.songmaker.Utils.PrefPurchaseUtil;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.video.dorralio.MyApplication;
import com.yalantis.ucrop.UCrop;

import network.NetworkUtil;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import adapters.FrameAdapter;

import listeners.CallbackHandler;
import listeners.FrameListCallback;

import fileutils.FileUtils;
import fileutils.UriUtils;

import java.io.File;
import java.util.Collections;

public class ActivityBdayFrameSelectFrame extends MyAppBaseActivity {

    public FrameAdapter.FrameItemClickListener frameItemClickListener;
    @BindView(R.id.Rvframelist)
    public RecyclerView Rvframelist;

    @BindView(R.id.TvTitle)
    public TextView TvTitle;

    public static final int NONE = 0;
    /**
     * Written by the grid's item listener just before pickImage, and read later when the crop
     * result is forwarded; the tap and the crop result must therefore come from the same frame
     * choice.
     */
    public int selectedPosition = 0;
    /**
     * The width and height ratio passed to UCrop, giving a 16:9 crop box.
     */
    public float aspectWidth = 16.0F;
    public float aspectHeight = 9.0F;

    public GridLayoutManager layoutManager;

    @Override
    public void onResume() {
        super.onResume();
        // The progress popup appears only while the list is still empty, but the list is requested
        // again on every resume.
        if (Constants.framelist.size() == 0) {
            loadpopup.getLoadPopup().showprogress(this);
        }
        Constants.getframelist(new FrameListCallback(this));
        try {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Birthday Frame Activity");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "Birthday Frame Activity");
            FirebaseAnalytics.getInstance(ActivityBdayFrameSelectFrame.this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        } catch (Exception ignored) {
        }
    }

    @OnClick(R.id.Imgback)
    public void callonback() {
        onBackPressed();
    }

    /**
     * Registered in a field initializer, so registration happens during construction, before the
     * activity starts, as the Activity Result API requires.
     */
    public ActivityResultLauncher<PickVisualMediaRequest> imagePickerLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), new CallbackHandler(this));
    public long lastPickTime = 0L;

    public void pickImage() {
        // ignore repeated taps within 1.5 seconds
        if (SystemClock.elapsedRealtime() - lastPickTime < 1500) return;
        // The stamp is taken before launching, so a failed launch still blocks retries for 1.5 s;
        // for example, taps at 10000 ms and 11200 ms give a gap of 1200, and the second is
        // ignored, while a tap at 11600 ms is accepted.
        lastPickTime = SystemClock.elapsedRealtime();
        int currentapiVersion = Build.VERSION.SDK_INT;
        try {
            // Version R (API 30) and above use the system photo picker; its result goes to
            // CallbackHandler rather than to onActivityResult.
            if (currentapiVersion >= Build.VERSION_CODES.R) {
                PickVisualMediaRequest request = new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build();
                imagePickerLauncher.launch(request, null);
            } else {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // Request code 21 is matched in onActivityResult to send the chosen image on to
                // cropping.
                startActivityForResult(intent, 21);
            }
        } catch (Exception e) {
            Toast.makeText(this, "Unable to open image picker", Toast.LENGTH_SHORT).show();
        }
    }

    public void cropImage(Uri sourceUri) {
        // The file name is "image" plus the current milliseconds plus ".png", appended directly to
        // the directory path; for example, 123456 ms gives image123456.png.
        String str = FileUtils.getOutputDirPath(this);
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(System.currentTimeMillis());
        // UCrop runs its own activity and reports back to onActivityResult under
        // UCrop.REQUEST_CROP.
        UCrop.of(sourceUri, Uri.fromFile(new File(str + "image" + sb.toString() + ".png"))).withAspectRatio(aspectWidth, aspectHeight).start(ActivityBdayFrameSelectFrame.this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Once the crop succeeds, the new file is announced to the gallery and the filter screen
        // opens with mode 4, the cropped URI and the chosen frame index.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            final Uri resultUri = UCrop.getOutput(data);
            String temppath = resultUri.getPath();
            FileUtils.refreshGallery(this, new File(temppath));
            Intent i = new Intent(ActivityBdayFrameSelectFrame.this, FilterMainActivity.class);
            i.putExtra("position", selectedPosition);
            i.putExtra("imguri", resultUri.toString());
            i.putExtra("mode", 4);
            i.putExtra("name", "");
            startActivity(i);
        } else if (resultCode == UCrop.RESULT_ERROR) {
            UCrop.getError(data);
            Toast.makeText(this, "Unable to crop image", Toast.LENGTH_SHORT).show();
        }

        // This is a separate if, not an else, because the picker result and the crop result come
        // back through this method as separate calls.
        if (resultCode == RESULT_OK && requestCode == 21) {
            try {
                Uri selectedImageUri = data.getData();
                String selectedImagePath = UriUtils.getPath(ActivityBdayFrameSelectFrame.this.getApplicationContext(), selectedImageUri);
                // A resolved file path is rewrapped as a FileProvider URI using the authority
                // package name + ".provider"; if no path resolves, the original URI is cropped as
                // is; if that URI is also null, a toast is shown and nothing is cropped. A null
                // data intent throws inside the try and leads to the same toast.
                if (selectedImagePath != null && !TextUtils.isEmpty(selectedImagePath)) {
                    selectedImageUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(selectedImagePath));
                } else if (selectedImageUri == null) {
                    Toast.makeText(this, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show();
                    return;
                }
                cropImage(selectedImageUri);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectframe);
        ButterKnife.bind(this);

        try {
            // The shared list is shuffled before the adapter is built, so the grid order changes
            // each time the screen is created.
            Collections.shuffle(Constants.framelist);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With no network or an empty list no adapter is attached here, and the title keeps the
        // layout's default text.
        if (NetworkUtil.isNetworkAvailable(this)) {
            TvTitle.setText("Select Birthday Frame");
            if (Constants.framelist.size() > 0) {

                frameItemClickListener = new FrameAdapter.FrameItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        selectedPosition = position;
                        pickImage();
                    }
                };
                Rvframelist.setHasFixedSize(true);
                // Two columns per row.
                layoutManager = new GridLayoutManager(this, 2);
                Rvframelist.setLayoutManager(layoutManager);
                FrameAdapter mAdapter = new FrameAdapter(this, frameItemClickListener, Constants.framelist);
                Rvframelist.setAdapter(mAdapter);
            }

        }

        if (!PrefPurchaseUtil.isAdPurchaseFound(ActivityBdayFrameSelectFrame.this)) {
            if (MyApplication.isNativeAdEnabled()) {

                // Native ad type 1 uses the large native slot; any other type uses the small one,
                // and a banner is used when native ads are disabled.
                if (MyApplication.getNativeAdType() == 1) {
                    NativeAdHelper.showSimpleNativeAd(ActivityBdayFrameSelectFrame.this,
                            findViewById(R.id.framLarge),
                            findViewById(R.id.rlNative), 1);
                } else {
                    NativeAdHelper.showNativeAd(ActivityBdayFrameSelectFrame.this,
                            findViewById(R.id.framSmall),
                            findViewById(R.id.rlBanner), false, 1);
                }
            } else {
                AdLoader.getInstance().loadBanner(this, findViewById(R.id.admobframeBanner), findViewById(R.id.cardBAnner));
            }
        }
    }

}
