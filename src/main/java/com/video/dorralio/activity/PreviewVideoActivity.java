/*
 * Plays a video in a looping ExoPlayer and offers different actions depending on the intent
 * extras. Without a parcelled "effect" extra, it plays the file at "saved_file_path" and shows the
 * share and delete actions. With an effect, it first switches videoPath to the effect's video URL.
 * LoadOutputTask then derives assetFileName and may swap videoPath for a local output.mp4 before
 * preparing the player. The create button either goes straight to an interstitial when the
 * unpacked asset exists, or downloads the asset while the progress dialog built at the end of
 * onCreate is showing. exitPreview and onDestroy release the player, and exitPreview also releases
 * the download manager.
 */
package com.video.dorralio.activity;

import app.ads.AdLoader;
import app.ads.InterstitialAdManager;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.talnedor.songmaker.R;
import com.coolerfall.download.DownloadManager;
import com.coolerfall.download.DownloadRequest;
import com.coolerfall.download.OkHttpDownloader;
import com.coolerfall.download.Priority;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.ui.PlayerView;
import com.sasank.roundedhorizontalprogress.RoundedHorizontalProgressBar;
import com.video.dorralio.custom.CustomTextView;
import com.video.dorralio.modalclass.EffectClass;
import com.video.dorralio.utils.BaseActivity;

import config.AppConfig;

import dorralio.listeners.DismissListener;
import dorralio.listeners.DownloadCallback;
import dorralio.listeners.PreviewPlayerListener;

import handlers.CancelDownloadClickListener;
import handlers.DeleteDialogCancelListener;
import handlers.DeleteDialogConfirmListener;
import handlers.HideControlRunnable;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import app.listeners.CrashReportHandler;

import org.parceler.Parcels;

import util.FileUtils;

public class PreviewVideoActivity extends BaseActivity {
    /**
     * Both handlers have all pending callbacks and messages removed in onDestroy.
     */
    public Handler handler = new Handler();
    public Handler delayHandler = new Handler();

    public int counter = 0;

    public SimpleExoPlayer player;
    public ProgressBar loader;
    public ImageView shareButton,pauseButton;
    public LinearLayout actionLayout;
    public FrameLayout videoFrame;
    /**
     * Starts as the saved_file_path extra. It is replaced by the effect's video URL when an effect
     * is present, and may then be replaced by a local output.mp4 path found by LoadOutputTask;
     * preparePlayer reads whatever value it holds at that point.
     */
    public String videoPath = "";
    /**
     * The effect's asset name with its last extension removed, set only by LoadOutputTask; while
     * it is empty the create button returns without acting.
     */
    public String assetFileName = "";
    public DefaultHttpDataSourceFactory dataSourceFactory;
    /**
     * Holds an extractor factory, not a data source factory; it is paired with dataSourceFactory
     * for sources that are not local files.
     */
    public ExtractorsFactory httpDataSourceFactory;
    public MediaSource mediaSource;
    public PlayerView playerView;
    /**
     * Decides whether the next tap on the full-screen button pauses or resumes; it is flipped
     * after every tap and forced to false in onPause.
     */
    public boolean playing = true;
    public ImageView deleteButton,playButton;
    public EffectClass effect;
    public LinearLayout createButton;

    /*DownloadManager*/

    public int downloadId;
    /**
     * Id returned by the download manager for the asset request queued from the create button.
     */
    public int previousProgress;
    public DownloadManager downloadManager;
    public Dialog downloadDialog;
    public RoundedHorizontalProgressBar downloadProgressBar;
    public boolean pendingPlay = false;


    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.previewvideo_activity);
        CustomTextView scrollingtext = (CustomTextView)findViewById(R.id.txt_createvideo);
        Animation animBlink = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.animblink);
        scrollingtext.setAnimation(animBlink);

        loader = (ProgressBar)findViewById(R.id.pb_loader);
        pauseButton = (ImageView) findViewById(R.id.iv_pause);
        deleteButton = (ImageView) findViewById(R.id.cv_delete);
        // A null effect selects the saved-video mode further down; a non-null one selects effect
        // mode and enables the download setup at the end.
        effect = (EffectClass) Parcels.unwrap(getIntent().getParcelableExtra("effect"));
        videoPath = getIntent().getStringExtra("saved_file_path");


        // The banner is requested only while ads are enabled in AppConfig.
        if (!AppConfig.adsDisabled){
            RelativeLayout relativeLayout = findViewById(R.id.cardBAnner);
            FrameLayout frameLayout = findViewById(R.id.admobframeBanner);
            AdLoader.getInstance().loadBanner(this,frameLayout,relativeLayout);
        }

        // Confirms deletion in a dialog; the two listeners receive this activity and the dialog,
        // and with setCancelable(false) only those buttons close it.
        deleteButton.setOnClickListener(view -> {
            Dialog dialog = new Dialog(PreviewVideoActivity.this);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Must run before setContentView, because Android rejects window features requested
            // after content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_delete);
            dialog.setCancelable(false);

            TextView txtNo = (CustomTextView) dialog.findViewById(R.id.txt_no);
            TextView txtYes = (CustomTextView) dialog.findViewById(R.id.txt_yes);

            txtNo.setOnClickListener(new DeleteDialogCancelListener(PreviewVideoActivity.this,dialog));

            txtYes.setOnClickListener(new DeleteDialogConfirmListener(PreviewVideoActivity.this,dialog));
            dialog.show();
        });

        createButton = (LinearLayout) findViewById(R.id.create_button);
        createButton.setOnClickListener(view -> {
            boolean gotPermission = true;
            // Below API 30 both external storage permissions must be granted; from API 30 the
            // check is skipped and the click always proceeds.
            if (Build.VERSION.SDK_INT < 30) {

                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    gotPermission = false;
                }
            }
            if (gotPermission) {

                // Playback is paused before either leaving for the editor path or starting a
                // download.
                if (player!=null){
                    player.setPlayWhenReady(false);
                }

                // assetFileName is filled only by LoadOutputTask, which runs only in effect mode,
                // so taps in saved-video mode or before that task finishes end here.
                if (assetFileName.isEmpty()) {
                    return;
                }
                // The unpacked asset is expected at the effects directory plus assetFileName; if
                // that path exists, no download is needed and the interstitial is shown with a
                // CrashReportHandler built from this activity and the value 3.
                final String exceptPath = FileUtils.getEffectsDirectory(PreviewVideoActivity.this)+assetFileName;
                File exceptFilePath = new File(exceptPath);
                if (exceptFilePath.exists()){
                    InterstitialAdManager.getInstance().showInterstitial(PreviewVideoActivity.this, new CrashReportHandler(PreviewVideoActivity.this, 3));
                }else {
                    // Not null here: a non-empty assetFileName means an effect was present, and in
                    // that case the dialog was created at the end of onCreate.
                    downloadDialog.show();
                    final Uri uri = Uri.parse(effect.getAsset_url());

                    DownloadRequest.Builder builder = new DownloadRequest.Builder();
                    builder.url(uri.toString());
                    // The request retries up to 5 times, 2 seconds apart, and reports progress
                    // once per second at high priority.
                    builder.retryTime(5);
                    builder.retryInterval(2L, TimeUnit.SECONDS);
                    builder.progressInterval(1L, TimeUnit.SECONDS);
                    builder.priority(Priority.HIGH);
                    builder.allowedNetworkTypes(1);


                    String destinationFilePath = "";

                    // Destination directory for the downloaded asset
                    if (Build.VERSION.SDK_INT < 30) {
                        File downLoadDir;
                        // Inside this branch the API check is always false, so the external
                        // storage root is used.
                        downLoadDir = Build.VERSION.SDK_INT >= 30? this.getExternalFilesDir("")
                                : Environment.getExternalStorageDirectory();
                        File directory = new File(downLoadDir.toString() + File.separator +
                                getResources().getString(R.string.download_directory));

                        // Creates any missing parent folders; the result of mkdirs is not checked.
                        if (!directory.exists()) {
                            directory.mkdirs();
                        }
                        destinationFilePath = directory.getAbsolutePath() + File.separator;
                    } else {
                        destinationFilePath = this.getExternalFilesDir("") + "/";
                    }
                    // The downloaded file takes the extension-less asset name, e.g. asset
                    // "sparkles.zip" gives assetFileName "sparkles" and a file ".../sparkles" in
                    // the chosen folder.
                    String destinationFilePathFull = destinationFilePath + assetFileName;

                    // An existing directory at that path ends the click with an
                    // IllegalArgumentException before anything is queued.
                    if (new File(destinationFilePathFull).isDirectory()) {
                        throw new IllegalArgumentException("destinationFilePath cannot be a directory");
                    }

                    builder.destinationFilePath(destinationFilePathFull);
                    // Progress and completion go to DownloadCallback, which is given this
                    // activity.
                    builder.downloadCallback(new DownloadCallback(this));
                    downloadId = downloadManager.add(builder.build());
                }

            }else {
                Toast.makeText(this, getString(R.string.no_permission_text),Toast.LENGTH_SHORT).show();
            }
        });

        ImageView btnBack = (ImageView)findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The on-screen back arrow takes the same release path as the system back key.
                exitPreview();
            }
        });
        playButton = (ImageView)findViewById(R.id.iv_play);
        videoFrame = (FrameLayout)findViewById(R.id.fm_video_frame);
        playerView = (PlayerView) findViewById(R.id.pv_video_player);
        shareButton = (ImageView) findViewById(R.id.cv_share);
        actionLayout = (LinearLayout)findViewById(R.id.ll_video_action);


        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                try {
                    File file = new File(videoPath);
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("video/mp4");
                    // The content URI comes from the FileProvider with authority package name plus
                    // ".provider"; any exception, such as a path outside the provider's roots,
                    // ends in the toast below.
                    intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(PreviewVideoActivity.this, PreviewVideoActivity.this.getPackageName() + ".provider", file));

                    PreviewVideoActivity.this.startActivity(Intent.createChooser(intent, "Share Video With"));
                }catch (Exception ignored){
                    Toast.makeText(PreviewVideoActivity.this, "Unable to share video", Toast.LENGTH_SHORT).show();
                }

            }
        });

        Button bt_full_player = (Button) findViewById(R.id.bt_full_player);
        bt_full_player.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // When playing, pausePlayer swaps the icons and stops playback; otherwise the
                // icons are swapped back and playback resumes.
                if (playing) {
                   pausePlayer();

                } else {
                    playButton.setVisibility(View.GONE);
                    pauseButton.setVisibility(View.VISIBLE);
                    player.setPlayWhenReady(true);

                    // One second after resuming, HideControlRunnable runs with this activity.
                    new Handler().postDelayed(new HideControlRunnable(PreviewVideoActivity.this), 1000);
                }
                // Flipped in both branches, so the next tap does the opposite.
                playing = !playing;
            }
        });

        // Saved-video mode shows share and delete, hides create, and plays videoPath at once.
        if (this.effect == null) {
            this.actionLayout.setVisibility(View.VISIBLE);
            this.createButton.setVisibility(View.GONE);
            preparePlayer();
        } else {
            // The remote URL is the fallback; LoadOutputTask may replace it with a local file
            // before preparePlayer runs in its onPostExecute.
            this.videoPath = this.effect.getVideo_url();
            this.actionLayout.setVisibility(View.GONE);

            new LoadOutputTask().execute();


        }

        // On every create, the watermark drawable is written as a PNG into a "Birthday song with
        // name" folder. The folder is in app-specific external storage on API 30 and above, and
        // under the external storage root below that.
        Bitmap mBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.bswnwatermark);
        File file;
        if (Build.VERSION.SDK_INT >= 30){
            file = new File(this.getExternalFilesDir("").toString()+"/Birthday song with name");

        } else {
            file = new File(Environment.getExternalStorageDirectory().toString()+"/Birthday song with name");
        }

        if (!file.exists()) {
            file.mkdirs();
        }
        File wImageJPG = new File(file, "bswnwatermark.png");
        // Any older copy is deleted so the file is rewritten from the current drawable.
        if (wImageJPG.exists()) {
            wImageJPG.delete();
        }


        try {
            FileOutputStream out = new FileOutputStream(wImageJPG);
            try {
                // PNG is lossless, so the quality argument of 100 has no effect; failures are only
                // printed.
                mBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
            } finally {
                // Closing in finally releases the stream even when compress or flush throws.
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Download manager and progress dialog for the effect's assets

        if (effect!=null){
            // Built only in effect mode, and the create button's download path is only reachable
            // in that mode, since assetFileName stays empty otherwise.
            DownloadManager.Builder builder = new DownloadManager.Builder();
            builder.context(this);
            OkHttpClient.Builder d = new OkHttpClient.Builder();
            OkHttpClient okHttpClient = d.build();

            builder.downloader(OkHttpDownloader.create(okHttpClient));

            // Up to three downloads can run at once on the shared OkHttp client.
            builder.threadPoolSize(3);
            downloadManager = builder.build();
            // The progress dialog fills the screen over a transparent background and cannot be
            // cancelled by back or outside taps.
            downloadDialog = new Dialog(this, R.style.LightDialog);

            downloadDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = downloadDialog.getWindow().getAttributes();
            downloadDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            downloadDialog.getWindow().setAttributes(lp);
            // Requested before setContentView for the same reason as in the delete dialog.
            downloadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            downloadDialog.setContentView(R.layout.download_dialog);
            downloadDialog.setCancelable(false);
            // Dismissal is reported to DismissListener, and the cancel text to
            // CancelDownloadClickListener; both receive this activity.
            downloadDialog.setOnDismissListener(new DismissListener(PreviewVideoActivity.this));

            CustomTextView nameTextView = (CustomTextView) downloadDialog.findViewById(R.id.tv_effect_name);
            nameTextView.setText(effect.getName());
            downloadProgressBar = (RoundedHorizontalProgressBar)downloadDialog.findViewById(R.id.rh_progress_bar);
            CustomTextView cancelButton = (CustomTextView) downloadDialog.findViewById(R.id.txt_cancel);
            cancelButton.setOnClickListener(new CancelDownloadClickListener(this));
        }

    }


    // The effect's assets are here: open the editor.
    public void applyEffect(EffectClass effect) {
        openEditWhenForeground(effect);
    }

    // The effect's assets were just downloaded and unzipped: open the editor.
    public void loadEffect(EffectClass effect) {
        openEditWhenForeground(effect);
    }

    @Override
    public void onBackPressed() {
        exitPreview();
    }

    /**
     * Pauses, releases the download manager and player, clears the player reference so onDestroy
     * skips a second release, then lets the default back handling close the screen.
     */
    public void exitPreview(){
        // Set true by SavedVideoActivity.onCreate; both branches below run the same steps.
        boolean isActive = SavedVideoActivity.isActive;
        pausePlayer();
        if (isActive){
            if (player != null) {
                player.setPlayWhenReady(false);
            }
            if (downloadManager != null) {
                downloadManager.release();
            }
            if (player != null) {
                player.stop();
                player.release();
                player = null;
            }
        }else {
            if (player != null) {
                player.setPlayWhenReady(false);
            }
            if (downloadManager != null) {
                downloadManager.release();
            }
            if (player != null) {
                player.stop();
                player.release();
                player = null;
            }
        }
        // Runs last, so the player is already stopped when the activity closes.
        super.onBackPressed();
    }

    @SuppressLint("WrongConstant")
    public void pausePlayer(){
        // Does nothing until preparePlayer has created a player.
        if (player != null) {
            pauseButton.setVisibility(View.GONE);
            playButton.setVisibility(View.VISIBLE);
            player.setPlayWhenReady(false);
            // The play icon is shown for one second after pausing and then hidden; a new Handler
            // posts the hide, so it is not one of the two fields cleared in onDestroy.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    playButton.setVisibility(View.GONE);
                }
            }, 1000);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes all pending work posted to the two handler fields.
        handler.removeCallbacksAndMessages(null);
        delayHandler.removeCallbacksAndMessages(null);
        // Releases the player only if exitPreview has not already done so.
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayer();
        // Forced false after pausing so the next tap on the full-screen button resumes playback.
        playing = false;
    }

    @SuppressLint("WrongConstant")
    public void preparePlayer() {
        try
        {
            AdaptiveTrackSelection.Factory factory = new AdaptiveTrackSelection.Factory();
            // Builds the player with an adaptive track selector; if building throws, the exception
            // is caught and nothing else happens.
            player = new SimpleExoPlayer.Builder(this).setTrackSelector(new DefaultTrackSelector(this, factory)).build();
        }
        catch (Exception e)
        {
            e.toString();
        }
        // Used with user agent "exoplayer_video" for non-local paths.
        dataSourceFactory = new DefaultHttpDataSourceFactory("exoplayer_video");
        httpDataSourceFactory = new DefaultExtractorsFactory();
        Uri uri = Uri.parse(videoPath);
        // Local files are read through the default data source, remote ones through the http factory
        if (new File(uri.toString()).exists()) {
            mediaSource = new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(this, "ua"), new DefaultExtractorsFactory()).createMediaSource(MediaItem.fromUri(uri));
        } else {
            mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, httpDataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
        }

        playerView.setPlayer(player);
        // Passing true resets the position and false keeps the state; the source is prepared again
        // after the seek to window 0 at 0 ms below.
        player.prepare(mediaSource, true, false);
        // Repeats the preview endlessly, and playWhenReady starts it once buffered.
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        player.setPlayWhenReady(true);
        // PreviewPlayerListener receives this activity to react to player events.
        player.addListener(new PreviewPlayerListener(this));
        player.seekTo(0, 0L);
        player.prepare(mediaSource, true, false);
    }

    /**
     * Finds the file name and local output in the background, then prepares the player in
     * onPostExecute on the UI thread, where views and the player are touched.
     */
    public class LoadOutputTask extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {
            if (effect!=null) {
                String name = effect.getAsset_name();
                // A dot after the first character strips from the last dot: "rain.fx.zip" gives
                // "rain.fx". A leading or absent dot keeps the name whole: ".zip" stays ".zip" and
                // "rain" stays "rain".
                int n = name.toString().indexOf(".");
                if (n > 0) {
                    assetFileName = name.substring(0, name.lastIndexOf("."));
                } else {
                    assetFileName = name;
                }

                // This is the same path the create button checks for an already unpacked asset.
                String outputDirPath =  FileUtils.getEffectsDirectory(PreviewVideoActivity.this) + assetFileName;
                File outputDir = new File(outputDirPath);

                if (outputDir.exists()) {
                    File[] mp4Files = outputDir.listFiles();

                    // Any entry named exactly output.mp4 becomes videoPath; with none, the remote
                    // video URL stays in place.
                    for (File file : mp4Files) {
                        if (file.getName().equals("output.mp4")) {

                            videoPath = file.getAbsolutePath();
                        }
                    }
                }

            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs whether or not a local output was found.
            preparePlayer();
        }


    }

}
