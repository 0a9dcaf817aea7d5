/*
 * Shows a finished image and lets the user save it to storage or share it. onCreate picks the
 * image source from the launching intent: a "url" loaded with Glide, a "file" path, or a bitmap
 * held by loadpopup. The "from" extra, kept in sourceType, selects the GIF or PNG handling.
 * saveBitmap and Imgshare first check storage permission. For sourceType "4" they start
 * DownloadTask with mode "0" (save) or "1" (share), and its onPostExecute later sets downloaded or
 * calls shareFile. Otherwise they write a PNG snapshot of the ImageView themselves.
 */
package com.talnedor.songmaker.UI.Activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnedor.songmaker.Data.loadpopup;
import com.talnedor.songmaker.R;
import com.talnedor.songmaker.UI.Activity.Home.MyAppBaseActivity;
import com.talnedor.songmaker.Utils.PrefPurchaseUtil;
import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ads.AdLoader;

import network.NetworkUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.bumptech.glide.request.RequestOptions;

public class ActivityOutput extends MyAppBaseActivity {

    /**
     * Index into grantResults in onRequestPermissionsResult; only one permission is ever
     * requested, so slot 0 holds its result.
     */
    public static final int defaultIndex = 0;
    public String imageUrl;
    /**
     * Replaced in onCreate by the "from" extra. The value "4" sends save and share through
     * DownloadTask and selects .gif names and the image/gif type; other values snapshot the
     * ImageView as PNG.
     */
    public String sourceType = "1";
    public File tempFile;
    /**
     * Set only when the activity is launched with a "file" extra; while non-null, Imgshare shares
     * it directly without writing anything.
     */
    public File localFile;

    /**
     * Fetches the URL in path[0] on a background thread into a timestamped file. path[1] is the
     * mode: "0" saves into the "Birthday Song with Name" folder and anything else writes into
     * "Share Images/sent" for sharing. The result is passed through the outputFile field, and null
     * there means failure.
     */
    public class DownloadTask extends AsyncTask<String, Integer, String> {
        public androidx.appcompat.app.AlertDialog progressDialog;
        public String mode;
        public File outputFile = null;
        @Override
        public String doInBackground(String... path) {

            int count;
            InputStream input = null;
            FileOutputStream output = null;

            try {
                // onPostExecute checks outputFile before reading mode, so mode is only consulted
                // after a successful download.
                mode = path[1];
                URL url = new URL(path[0]);
                URLConnection conexion = url.openConnection();
                conexion.connect();
                // getContentLength returns -1 when the server sends no length; that is why
                // progress is published only when this is positive.
                int lenghtOfFile = conexion.getContentLength();

                // download the file
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

                input = new BufferedInputStream(url.openStream());
                if(mode.equals("0"))
                {
                    String path1;
                    // From API 30 (R) the app-specific external directory is used, which needs no
                    // storage permission; this matches hasStoragePermission returning true there.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        path1 = getExternalFilesDir("") + "/Birthday Song with Name";
                    } else {
                        path1 = Environment.getExternalStorageDirectory().toString() + "/Birthday Song with Name";
                    }
                    File myDir = new File(path1);
                    myDir.mkdirs();
                    outputFile =new File(myDir,"Birthday" + timeStamp + ".gif");
                }
                else
                {
                    File myDir;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        myDir = new File(getExternalFilesDir("") + File.separator + "Share Images" + File.separator + "sent" + File.separator);
                    } else {
                        myDir = new File(Environment.getExternalStorageDirectory() + File.separator + "Share Images" + File.separator + "sent" + File.separator);
                    }
                    myDir.mkdirs();

                    if(sourceType.equals("4"))
                    {
                        outputFile =new File(myDir,"tempImg" + timeStamp + ".gif");
                    }
                    else
                    {
                        outputFile =new File(myDir,"tempImg" + timeStamp + ".jpg");
                    }
                }

                output = new FileOutputStream(outputFile);

                byte data[] = new byte[1024];
                long total = 0;

                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    if (lenghtOfFile > 0) {
                        // Percent done, computed in long so total * 100 cannot overflow int; for
                        // example 51200 of 204800 bytes gives 25.
                        publishProgress((int) (total * 100 / lenghtOfFile));
                    }

                    // writing data to file
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();

                // The scanner call and the broadcast both register the new file with the media
                // store so galleries list it; the scan callback does nothing.
                MediaScannerConnection.scanFile(ActivityOutput.this, new String[]{outputFile.getAbsolutePath()},
                        null, new MediaScannerConnection.OnScanCompletedListener() {
                            public void onScanCompleted(String path1, Uri uri) {

                            }
                        });
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(outputFile)));

            } catch (Exception e) {
                e.printStackTrace();
                // On any failure the partial file is deleted and outputFile is nulled, which
                // onPostExecute reports as "Download failed".
                if (outputFile != null) {
                    outputFile.delete();
                    outputFile = null;
                }
            } finally {
                // In the success path the streams are already closed and a second close has no
                // effect. Each close has its own try, so one failing does not skip the other.
                try {
                    if (output != null) {
                        output.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (input != null) {
                        input.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The result is always null; callers read outputFile instead.
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            // The dialog uses a transparent window background and cannot be dismissed by an
            // outside touch; only onPostExecute closes it.
            androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(ActivityOutput.this);
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View dialogView = inflater.inflate(R.layout.progressdialog, null);
            TextView textView = dialogView.findViewById(R.id.Tvload);
            textView.setText("Please wait..");
            dialogBuilder.setView(dialogView);

            progressDialog = dialogBuilder.create();
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            progressDialog.show();
        }

        @Override
        public void onPostExecute(String file_url) {
            super.onPostExecute(file_url);
            // Guarded because the dialog's window may no longer be attached if the activity
            // finished during the download.
            try {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (outputFile == null) {
                Toast.makeText(ActivityOutput.this, "Download failed", Toast.LENGTH_SHORT).show();
                return;
            }
            if(mode.equals("0"))
            {
                // Marks downloaded only for a non-empty file, so a zero-byte result leaves
                // saveBitmap free to try again.
                downloaded = outputFile != null && outputFile.length() > 0;
                Toast.makeText(ActivityOutput.this, "Download Completed Successfully... ", Toast.LENGTH_SHORT).show();
            }
            else
            {
                shareFile(outputFile);
            }

        }
    }

    @BindView(R.id.Imgoutput)
    public ImageView Imgoutput;
    @BindView(R.id.Imgback)
    public ImageView Imgback;
    /**
     * Set after a successful save; saveBitmap then shows "Already downloaded!" instead of writing
     * again. Sharing neither reads nor sets it.
     */
    public Boolean downloaded = false;
    @BindView(R.id.TvTitle)
    public TextView TvTitle;

    /**
     * Bound to the share view by ActivityOutput_ViewBinding. The steps run in order: permission
     * check, then an existing local file, then a GIF download or a PNG snapshot.
     */
    @OnClick
    public void Imgshare() {
        if (!hasStoragePermission()) {
            // The result arrives in onRequestPermissionsResult and the share is not resumed, so
            // the user has to tap again after granting.
            requestStoragePermission();
        }
        else
        {
            if(localFile != null)
            {
                shareFile(localFile);
            }
            else
            {
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                try {
                    if (sourceType.equals("4")) {
                        new DownloadTask().execute(imageUrl, "1");
                    }
                    else {
                        // The cache is enabled only long enough for createBitmap to copy it, so it
                        // can be released immediately afterwards.
                        Imgoutput.setDrawingCacheEnabled(true);
                        Bitmap bitmap = Bitmap.createBitmap(Imgoutput.getDrawingCache());
                        Imgoutput.setDrawingCacheEnabled(false);

                        File myDir;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            myDir = new File(getExternalFilesDir("") + File.separator + "Share Images" + File.separator + "sent" + File.separator);
                        } else {
                            myDir = new File(Environment.getExternalStorageDirectory() + File.separator + "Share Images" + File.separator + "sent" + File.separator);
                        }
                        myDir.mkdirs();

                        if(sourceType.equals("4"))
                        {
                            tempFile = new File(myDir, "tempImg" + timeStamp + ".gif");
                        }
                        else
                        {
                            tempFile = new File(myDir, "tempImg" + timeStamp + ".png");
                        }
                        FileOutputStream out = new FileOutputStream(tempFile);

                        // The snapshot is always PNG-encoded; PNG is lossless, so the quality
                        // value 90 has no effect.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                        out.flush();
                        out.close();

                        MediaScannerConnection.scanFile(this, new String[]{tempFile.getAbsolutePath()},
                                null, new MediaScannerConnection.OnScanCompletedListener() {
                                    public void onScanCompleted(String path, Uri uri) {

                                    }
                                });
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(tempFile)));

                        // The snapshot is written and scanned before sharing, so the FileProvider
                        // URI points at a complete file.
                        shareFile(tempFile);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_output);

        ButterKnife.bind(this);

        try {
            // Content loads when online, or when there is no "url" extra, since a file or an
            // in-memory bitmap needs no network. Offline with a url leaves the image empty and the
            // title unset.
            if (NetworkUtil.isNetworkAvailable(this) || !getIntent().hasExtra("url")) {
                Intent intents = getIntent();
                sourceType = intents.getStringExtra("from");
                if(intents.hasExtra("url"))
                {
                    imageUrl = getIntent().getExtras().getString("url");

                    // DATA caching stores the unmodified downloaded source, so reopening the same
                    // URL can be served from disk.
                    RequestOptions options = new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.DATA);

                    Glide.with(ActivityOutput.this)
                            .load(imageUrl)
                            .apply(options)
                            .into(Imgoutput);
                }
                else if(intents.hasExtra("file"))
                {
                    localFile = new File(getIntent().getExtras().getString("file"));
                    // The download button is hidden because a local file is already on disk.
                    findViewById(R.id.Sldownload).setVisibility(View.GONE);

                    RequestOptions options = new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.DATA);

                    Glide.with(ActivityOutput.this)
                            .asDrawable()
                            .load(localFile)
                            .apply(options)
                            .into(Imgoutput);
                }
                else
                {
                    // Fallback when neither extra is present: the bitmap last stored in the
                    // loadpopup singleton.
                    Bitmap sharebit = loadpopup.getLoadPopup().bitmap;

                    Imgoutput.setImageBitmap(sharebit);
                }

                TvTitle.setText(getIntent().getStringExtra("name"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The banner is loaded only when no ad-removal purchase is recorded.
        if (!PrefPurchaseUtil.isAdPurchaseFound(this)) {
            RelativeLayout viewGroupadd = (RelativeLayout) findViewById(R.id.cardBAnner);
            AdLoader.getInstance().loadBanner(ActivityOutput.this, (FrameLayout) findViewById(R.id.admobframeBanner), viewGroupadd);
        }

    }

    /**
     * Time of the last accepted save tap, used to throttle saveBitmap.
     */
    public long lastSaveTime = 0;

    @OnClick
    public void saveBitmap() {
        if (!hasStoragePermission()) {
            requestStoragePermission();
        } else {
            long currentTime = System.currentTimeMillis();
            // A tap within 1000 ms of the last accepted one is ignored. For example, with taps at
            // 5000 and 5600 ms the second returns here, and a tap at 6100 goes on, since 1100 ≥
            // 1000.
            if (currentTime - lastSaveTime < 1000) {
                return;
            }
            lastSaveTime = currentTime;

            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            try {
                if (!downloaded) {
                    Bitmap bitmap = null;
                    if(sourceType.equals("4")) {
                        if (!downloaded) {
                            // downloaded is set only later, in onPostExecute, so a tap made after
                            // the one-second throttle but before the download ends starts a second
                            // download.
                            new DownloadTask().execute(imageUrl, "0");

                            return;
                        }
                    }
                    else
                    {
                        Imgoutput.setDrawingCacheEnabled(true);
                        bitmap = Bitmap.createBitmap(Imgoutput.getDrawingCache());
                        Imgoutput.setDrawingCacheEnabled(false);
                    }

                    String path;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        path = getExternalFilesDir("") + "/Birthday Song with Name";
                    } else {
                        path = Environment.getExternalStorageDirectory().toString() + "/Birthday Song with Name";
                    }
                    File myDir = new File(path);
                    myDir.mkdirs();
                    File file;

                    if(sourceType.equals("4"))
                    {
                        file = new File(myDir, "Birthday" + timeStamp + ".gif");
                    }
                    else
                    {
                        file = new File(myDir, "Birthday" + timeStamp + ".png");
                    }
                    FileOutputStream out = new FileOutputStream(file);

                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                    out.flush();
                    out.close();
                    // Set only after the file is fully written; an exception before this line
                    // leaves downloaded false so a retry is possible.
                    downloaded = true;

                    MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()},
                            null, new MediaScannerConnection.OnScanCompletedListener() {
                                public void onScanCompleted(String path, Uri uri) {

                                }
                            });
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                    Toast.makeText(this, "Download Completed Successfully...", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "Already downloaded!", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * The authority is the package name plus ".provider" and must match the manifest's provider. A
     * file outside that provider's configured paths makes getUriForFile throw, which is caught
     * here, and no chooser is shown.
     */
    public void shareFile(File shareFile) {

        try {
            Uri uri = FileProvider.getUriForFile(ActivityOutput.this, getPackageName() + ".provider", new File(shareFile.getAbsolutePath()));

            Intent sharee = new Intent();
            sharee.setAction(Intent.ACTION_SEND);
            sharee.putExtra(Intent.EXTRA_STREAM, uri);

            if(sourceType.equals("4"))
            {
                sharee.setType("image/gif");
            }
            else
            {
                sharee.setType("image/png");
            }
            sharee.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.talnedor.songmaker");
            startActivity(Intent.createChooser(sharee, "Share File"));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    @OnClick
    public void callonback() {
        onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // The alert appears when the request code is not 1 or the single result is a denial.
            // An empty grantResults from an interrupted request throws here and is caught, so no
            // dialog appears.
            if (requestCode != 1 || grantResults[defaultIndex] != PackageManager.PERMISSION_GRANTED) {

                new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert)
                        .setTitle("Permission alert")
                        .setMessage("If you don't give permission you can't save or share it.")
                        .setPositiveButton("Give Permission", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                // On API 30 and above this call does nothing, because
                                // requestStoragePermission only asks below R.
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        try {
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Output Activity");
            params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "Output Activity" );
            // Logs a screen-view event on every resume; any analytics failure is swallowed.
            FirebaseAnalytics.getInstance(ActivityOutput.this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
        } catch (Exception e) {

        }
    }
    /**
     * Returns true from API 30, since every write then goes to the app-specific directory; below
     * that it checks WRITE_EXTERNAL_STORAGE.
     */
    public final boolean hasStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return true;
        } else {
            return checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
    }

    public final void requestStoragePermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // Request code 1 is the value onRequestPermissionsResult expects.
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

}
