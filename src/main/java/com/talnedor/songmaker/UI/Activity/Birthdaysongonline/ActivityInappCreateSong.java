/*
 * Shows a birthday song for the name passed in the "name" extra, downloading the MP3 on first
 * visit and reusing the saved file afterwards. onCreate builds the target path, starts
 * DownloadSongTask when the file is absent, and otherwise prepares the player at once. The song
 * file path is rebuilt in each method from the same rule, so download, play, share and the
 * existence check all refer to one file. Buttons open a separate player screen, share the audio or
 * a snapshot of the greeting card, and show a rating popup.
 */
package com.talnedor.songmaker.UI.Activity.Birthdaysongonline;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import app.ads.AdLoader;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnedor.songmaker.Data.Constants;
import com.talnedor.songmaker.Data.loadpopup;
import com.talnedor.songmaker.R;
import com.talnedor.songmaker.UI.Activity.BirthdaySong.ActivitySongMySong;
import com.talnedor.songmaker.UI.Activity.Home.MyAppBaseActivity;
import com.talnedor.songmaker.Utils.PrefPurchaseUtil;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Date;
import org.apache.commons.io.IOUtils;

public class ActivityInappCreateSong extends MyAppBaseActivity {

    @BindView(R.id.btn_play)
    public ImageView btn_play;
    @BindView(R.id.progress)
    public RelativeLayout progress;

    @BindView(R.id.title)
    public TextView title;
    /**
     * Created in onCreate, loaded by preparePlayer and released in onDestroy.
     */
    public MediaPlayer mediaPlayer;

    @BindView(R.id.TvTitle)
    public TextView TvTitle;

    @BindView(R.id.tvlbl)
    public TextView tvlbl;

    @BindView(R.id.btnrate)
    public CardView btnrate;

    @BindView(R.id.tvPer)
    public TextView tvPer;
    public static final int DEFAULT_FLAG = 0;
    /**
     * Set from the "name" extra in onCreate; other methods read the extra again instead of this
     * field.
     */
    public String recipientName = "";
    /**
     * Not bound through ButterKnife; it is looked up in onCreate before any card click can read
     * it.
     */
    public FrameLayout cardFrame;

    static {
        // Loads the native library so that stringFromJNI can be resolved when the download URL is
        // built.
        System.loadLibrary("native-lib");
    }

    /**
     * Shares only when the song file exists on disk; a missing file or any error leaves the screen
     * unchanged.
     */
    @OnClick(R.id.Slshare)
    public void callshare() {
        try {
            File file;
            // From Android 11 (API 30) on, files go in the app-specific external directory; older
            // versions use the shared external storage root.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                file = new File(getExternalFilesDir("") + "/" + songFileName());
            } else {
                file = new File(Environment.getExternalStorageDirectory().toString(), songFileName());
            }
            if (file.exists()) {
                this.handleAction("share");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.Imgback)
    public void callonback() {
        onBackPressed();
    }

    @OnClick(R.id.btnrate)
    public void callrate() {
        loadpopup.getLoadPopup().showrate(ActivityInappCreateSong.this);
    }

    @Override
    public void onBackPressed() {
        // Back always opens the song list screen with an empty "from" extra and finishes this one,
        // rather than returning to the previous screen.
        Intent result = new Intent(ActivityInappCreateSong.this, ActivitySongMySong.class);
        result.putExtra("from", "");
        startActivity(result);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_inapp);
        ButterKnife.bind(this);
        TvTitle.setText("Birthday Song");

        recipientName = getIntent().getStringExtra("name");
        // A null name would be shown here as "-Dedicated for null".
        tvlbl.setText("-Dedicated for " + recipientName);

        ImageView downloadbday = (ImageView) findViewById(R.id.downloadbday);
        downloadbday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DateFormat.format("yyyy-MM-dd_hh:mm:ss", new Date());

                // Saves the greeting card as an image and shares it
                try {
                    String mPath;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // The label text with any path segments stripped names the image; for
                        // example "-Dedicated for Anna" becomes "-Dedicated for Anna.jpg".
                        mPath = getExternalFilesDir("") + "/" + new File(tvlbl.getText().toString()).getName() + ".jpg";
                    } else {
                        mPath = Environment.getExternalStorageDirectory().toString() + "/" + new File(tvlbl.getText().toString()).getName() + ".jpg";
                    }

                    // Enables the drawing cache so the card's current pixels can be captured, then
                    // copies them into a new bitmap before the cache is turned off again.
                    cardFrame.setDrawingCacheEnabled(true);
                    Bitmap bitmap = Bitmap.createBitmap(cardFrame.getDrawingCache());
                    cardFrame.setDrawingCacheEnabled(false);

                    File imageFile = new File(mPath);
                    FileOutputStream outputStream = new FileOutputStream(imageFile);
                    int quality = 100;
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
                    outputStream.flush();
                    outputStream.close();

                    // The authority is the package name plus ".provider", which must match the
                    // FileProvider declared for the app, or getUriForFile throws and the catch
                    // below swallows it.
                    Uri imageUri = FileProvider.getUriForFile(ActivityInappCreateSong.this, getPackageName() + ".provider", new File(mPath));
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    shareIntent.setType("image/jpeg");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.talnedor.songmaker");
                    startActivity(Intent.createChooser(shareIntent, "Share File"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        cardFrame = (FrameLayout) findViewById(R.id.cardbm);

        // The player is created before the branch below, because both branches end in
        // preparePlayer, either directly or from onPostExecute.
        mediaPlayer = new MediaPlayer();
        File paths;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            paths = new File(getExternalFilesDir("") + "/" + songFileName());
        } else {
            paths = new File(Environment.getExternalStorageDirectory().toString(), songFileName());
        }

        // The banner ad is loaded only when no ad-removal purchase is recorded.
        if (!PrefPurchaseUtil.isAdPurchaseFound(ActivityInappCreateSong.this)) {
            RelativeLayout cardBAnner = findViewById(R.id.cardBAnner);
            AdLoader.getInstance().loadBanner(ActivityInappCreateSong.this, (FrameLayout) findViewById(R.id.admobframeBanner), cardBAnner);
        }
        // An existing file means an earlier download finished, since a failed download deletes its
        // partial file.
        if (!paths.exists()) {
            // The native string is the start of the request; the lowercased, URL-encoded name, a
            // fixed song id and the stored token are appended as query parameters.
            String encodeURL = stringFromJNI();
            encodeURL += Uri.encode(getIntent().getStringExtra("name").toLowerCase()) + "&song=" + "baar_baar_din_ye_aaye" + "&token=" + Constants.token;

            DownloadSongTask downloadSongTask = new DownloadSongTask();
            // The first element is the URL; the second is read into a local in doInBackground and
            // does not affect the output path.
            downloadSongTask.execute(new String[]{encodeURL, "0"});
        } else {
            progress.setVisibility(View.GONE);
            preparePlayer();
        }

        // Playing is handed to another screen, which receives the full file path and a display
        // title.
        btn_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ActivityInappCreateSong.this, ActivityInappSongPlayer.class);
                String path;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    path = getExternalFilesDir("") + "/" + songFileName();
                } else {
                    path = Environment.getExternalStorageDirectory().toString() + "/" + songFileName();
                }
                intent.putExtra("path", path);
                intent.putExtra("name", "Birthday Song of " + getIntent().getStringExtra("name"));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Release can throw if the player is in a bad state; the error is ignored so activity
            // teardown still completes.
            mediaPlayer.release();
        } catch (Exception ignored) {
        }
    }


    /**
     * Raw AsyncTask that streams the song to the shared file path while the progress overlay is
     * visible, then prepares the player on the UI thread.
     */
    public class DownloadSongTask extends AsyncTask {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progress.setVisibility(View.VISIBLE);
        }

        @Override
        public Object doInBackground(Object[] objects) {
            int count;
            InputStream input = null;
            OutputStream output = null;
            try {
                // The connection is opened once to read the content length, and the bytes are then
                // read through a second stream opened by openStream.
                URL url = new URL(((String[]) objects)[0]);
                String SDCardRoot = ((String[]) objects)[1];
                URLConnection connection = url.openConnection();
                connection.connect();
                // this will be useful so that you can show a typical 0-100% progress bar
                int lengthOfFile = connection.getContentLength();

                // download the file
                input = new BufferedInputStream(url.openStream(),
                        8192);

                // Output stream
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // Opening the stream creates or truncates the target file, so the file already
                    // exists while the download is still running.
                    output = new FileOutputStream(getExternalFilesDir("") + "/" + songFileName());
                } else {
                    output = new FileOutputStream(Environment.getExternalStorageDirectory().toString() + "/" + songFileName());
                }

                byte[] data = new byte[1024];

                long total = 0;

                // Copies in 1024-byte chunks until read returns -1 at end of stream.
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    if (lengthOfFile > 0) {
                        // Percent is computed in long arithmetic to avoid overflow; for example
                        // 512000 of 1024000 bytes gives 51200000 / 1024000 = 50. It is skipped
                        // when the server sends no length, since getContentLength then returns -1.
                        publishProgress(new String[]{"" + (int) ((total * 100) / lengthOfFile)});
                    }

                    // writing data to file
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();


            } catch (Exception e) {
                e.printStackTrace();
                // Deletes the partial file so the next visit downloads again instead of treating a
                // truncated file as complete.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    new File(getExternalFilesDir("") + "/" + songFileName()).delete();
                } else {
                    new File(Environment.getExternalStorageDirectory().toString(), songFileName()).delete();
                }
            } finally {
                // Closes both streams even when an exception was thrown; closing them a second
                // time after the normal path is harmless.
                IOUtils.closeQuietly(output);
                IOUtils.closeQuietly(input);
            }
            return null;
        }

        @Override
        public void onProgressUpdate(Object[] values) {
        }

        @Override
        public void onPostExecute(Object o) {
            // Runs even after a failed download; then the file is missing, setDataSource throws,
            // and preparePlayer shows its error toast.
            preparePlayer();
            progress.setVisibility(View.GONE);
        }
    }

    public native String stringFromJNI();

    /**
     * Taking getName drops everything up to the last slash in the name; for example "Anna" gives
     * "Birthday Song of Anna.mp3", while "a/b" gives "b.mp3".
     */
    private String songFileName() {
        return new File("Birthday Song of " + getIntent().getStringExtra("name")).getName() + ".mp3";
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Only a playing player is paused, and the button icon is reset to the play image;
            // calls in an illegal state are logged instead of crashing.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                btn_play.setImageResource(R.mipmap.l_play);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Logs a screen_view event with fixed screen name and class each time the screen
            // resumes; analytics failures are ignored.
            Bundle params = new Bundle();
            params.putString("screen_name", "Song Create Inapp Activity");
            params.putString("screen_class", "Song Create Inapp Activity");
            FirebaseAnalytics.getInstance(this).logEvent("screen_view", params);
        } catch (Exception e) {
        }
    }

    /**
     * setDataSource is legal only on a player that has not yet been given a source, so this works
     * on the first call for each MediaPlayer instance.
     */
    public void preparePlayer() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                mediaPlayer.setDataSource(getExternalFilesDir("") + "/" + songFileName());
            } else {
                mediaPlayer.setDataSource(Environment.getExternalStorageDirectory().toString() + "/" + songFileName());
            }

            mediaPlayer.setLooping(true);
            // prepare is synchronous and runs on the UI thread, which is acceptable for a local
            // file.
            mediaPlayer.prepare();

            title.setText(getIntent().getStringExtra("name"));
        } catch (Exception e) {
            // Any failure here, such as a missing file after a failed download, shows a short
            // toast and leaves the title unchanged.
            Toast.makeText(this, "Can't play song", Toast.LENGTH_SHORT).show();
        }
    }

    public void handleAction(String action) {
        File paths;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            paths = new File(getExternalFilesDir("") + "/" + songFileName());
        } else {
            paths = new File(Environment.getExternalStorageDirectory().toString(), songFileName());
        }

        String path;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            path = getExternalFilesDir("") + "/" + songFileName();
        } else {
            path = Environment.getExternalStorageDirectory().toString() + "/" + songFileName();
        }

        if (action.equals("share")) {
            if (paths.exists()) {
                try {
                    File audioFile = new File(path);
                    Uri imageUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", audioFile);
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    shareIntent.setType("audio/*");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.talnedor.songmaker");
                    startActivity(Intent.createChooser(shareIntent, "Share Audio"));
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        } else {
            Toast.makeText(this, "Download Completed", Toast.LENGTH_SHORT).show();
        }
    }
}
