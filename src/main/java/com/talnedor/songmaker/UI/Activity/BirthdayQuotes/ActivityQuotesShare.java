/*
 * Shows a finished quote image and lets the user share it or save it as a PNG. onCreate takes the
 * bitmap held by the loadpopup singleton and shows it in Imgoutput. Share and save both snapshot
 * that view's drawing cache rather than reusing the source bitmap, so the file holds what the view
 * displays, at the view's size. Below Android 11, both actions first need WRITE_EXTERNAL_STORAGE:
 * they request it with code 1 and stop, so the user must tap again after granting. From Android 11
 * up, the permission counts as held and files go under the app's external files directory.
 */
package com.talnedor.songmaker.UI.Activity.BirthdayQuotes;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnedor.songmaker.Data.loadpopup;
import com.talnedor.songmaker.R;
import com.talnedor.songmaker.Utils.PrefPurchaseUtil;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.ads.AdLoader;

public class ActivityQuotesShare extends AppCompatActivity {

    public static final int PERMISSION_GRANTED = 0;

    @BindView(R.id.imgshare)
    public ImageView imgshare;
    @BindView(R.id.imgdownload)
    public ImageView imgdownload;
    @BindView(R.id.imgsave)
    public ImageView Imgoutput;

    /**
     * Set after the first successful save and never cleared, so later saves in this activity
     * instance only show a toast. Sharing ignores it, and as a plain field it starts false again
     * if the activity is recreated.
     */
    public boolean downloaded = false;

    @OnClick(R.id.Imgback)
    public void callonback() {
        onBackPressed();
    }

    @OnClick(R.id.imgshare)
    public void Imgshare() {
        // When the permission is missing, this tap only triggers the request; nothing is shared
        // until the user taps again.
        if (!hasStoragePermission()) {

            requestStoragePermission();

        } else {

            // The yyyyMMdd_HHmmss pattern yields an eight-digit date, an underscore and a
            // six-digit time, so file names change once per second.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

            try {

                // The drawing cache exists only while enabled, so the bitmap is created from it
                // before caching is switched off again.
                Imgoutput.setDrawingCacheEnabled(true);
                Bitmap bitmap = Bitmap.createBitmap(Imgoutput.getDrawingCache());
                Imgoutput.setDrawingCacheEnabled(false);
                File dir;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // From Android 11 the file goes to <app external files>/Share Images/sent/;
                    // below that, the same folders are created at the root of shared external
                    // storage.
                    dir = new File(getExternalFilesDir("") + File.separator + "Share Images" + File.separator + ("sent") + File.separator);
                } else {
                    dir = new File(Environment.getExternalStorageDirectory() + File.separator + "Share Images" + File.separator + ("sent") + File.separator);
                }

                // The mkdirs result is ignored; if the folder cannot be created, the
                // FileOutputStream constructor throws and the outer catch shows the "Unable to
                // share image" toast.
                dir.mkdirs();
                File file = new File(dir, "tempImg" + timeStamp + ".png");

                FileOutputStream fOutputStream = new FileOutputStream(file);
                // PNG is lossless, so the quality value 90 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, fOutputStream);
                fOutputStream.flush();
                fOutputStream.close();

                try {
                    // The authority is the package name plus ".provider", so the manifest must
                    // declare a FileProvider with that authority whose paths cover this folder.
                    // Otherwise getUriForFile throws, and the inner catch only prints it, with no
                    // toast.
                    Uri uri = FileProvider.getUriForFile(this,
                            getPackageName() + ".provider", new File(file.getAbsolutePath()));
                    Intent share = new Intent();
                    share.setAction(Intent.ACTION_SEND);
                    share.putExtra(Intent.EXTRA_STREAM, uri);
                    share.setType("image/*");
                    // Adds the app's store page address for this package as text alongside the
                    // image.
                    share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                    startActivity(Intent.createChooser(share, "Share File"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {

                e.printStackTrace();
                Toast.makeText(this, "Unable to share image", Toast.LENGTH_SHORT).show();

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            Bundle params = new Bundle();
            params.putString("screen_name", "Quotes Share Activity");
            params.putString("screen_class", "Quotes Share Activity");
            FirebaseAnalytics.getInstance(this).logEvent("screen_view", params);

        } catch (Exception ignored) {

        }

        try {
            // Hides the soft keyboard so none stays open over this screen when it resumes.
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            View currentView = this.getCurrentFocus();
            // With nothing focused, a fresh View stands in so the call below still has a view to
            // take a window token from.
            if (currentView == null) {
                currentView = new View(this);
            }

            inputMethodManager.hideSoftInputFromWindow(currentView.getWindowToken(), 0);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layoutquotesdownloads);
        ButterKnife.bind(this);

        // Precondition: whatever starts this activity must have put the finished image into
        // loadpopup's bitmap field first; this screen only reads it.
        Bitmap scaledImgbit = loadpopup.getLoadPopup().bitmap;
        Imgoutput.setImageBitmap(scaledImgbit);
        if (!PrefPurchaseUtil.isAdPurchaseFound(this)) {

            AdLoader.getInstance().loadBanner(this, (FrameLayout) findViewById(R.id.admobframeBanner), (RelativeLayout) findViewById(R.id.cardBAnner));

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 1 with a granted first result passes silently. A denial, an empty
        // result or any other code shows the dialog, and a grant does not resume the share or save
        // that asked for it.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

        } else {

            new AlertDialog.Builder(ActivityQuotesShare.this, android.R.style.Theme_Material_Dialog_Alert)
                    .setTitle("Permission alert")
                    .setMessage("If you don't give permission you can't save or share it.")
                    .setPositiveButton("Give Permission", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            // Asks again; on Android 11 and up requestStoragePermission does
                            // nothing, so this button has no effect there.
                            requestStoragePermission();

                        }
                    })
                    .setNegativeButton("Not now", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();

        }
    }

    @OnClick(R.id.imgdownload)
    public void saveBitmap() {
        if (!hasStoragePermission()) {

            requestStoragePermission();

        } else {

            // Guard that limits saving to one successful save per activity instance; see
            // downloaded.
            if (!downloaded) {

                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

                try {

                    Imgoutput.setDrawingCacheEnabled(true);
                    Bitmap bitmap = Bitmap.createBitmap(Imgoutput.getDrawingCache());
                    Imgoutput.setDrawingCacheEnabled(false);
                    File dir;

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // Saved images go to a "Birthday Song with Name" folder: inside the app's
                        // external files directory from Android 11, at the root of shared external
                        // storage below it.
                        dir = new File(getExternalFilesDir("") + "/Birthday Song with Name");

                    } else {
                        dir = new File(Environment.getExternalStorageDirectory().toString() + "/Birthday Song with Name");
                    }
                    dir.mkdirs();
                    File file = new File(dir, "Birthday" + timeStamp + ".png");
                    FileOutputStream fOutputStream = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, fOutputStream);

                    fOutputStream.flush();
                    fOutputStream.close();
                    // The file is handed to the media scanner, and the scan broadcast below is
                    // sent too, so gallery apps can list the new image; the completion listener
                    // does nothing.
                    MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()},
                            null, new MediaScannerConnection.OnScanCompletedListener() {
                                public void onScanCompleted(String path, Uri uri) {
                                }
                            });

                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                    downloaded = true;
                    Toast.makeText(this, "Download Complete", Toast.LENGTH_SHORT).show();

                } catch (Exception e) {
                    // Failures are only printed: no toast appears and downloaded stays false, so
                    // the user can try again.
                    e.printStackTrace();
                }

            } else {
                Toast.makeText(this, "Already downloaded...", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * From Android 11 this returns true without any check, because files then go to the app's own
     * external files directory.
     */
    public final boolean hasStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return true;
        } else {
            int result = checkCallingOrSelfPermission(WRITE_EXTERNAL_STORAGE);
            return result == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Below Android 11, requests with code 1, the code onRequestPermissionsResult checks for; from
     * Android 11 it does nothing.
     */
    public final void requestStoragePermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            requestPermissions(new String[]{WRITE_EXTERNAL_STORAGE}, 1);
        }
    }
}
