package com.video.dorralio.activity;

import ads.render.g6_2;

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

import androidx.core.content.FileProvider;

import com.talnedor.songmaker.R;
import com.coolerfall.download.Priority;
import com.google.android.exoplayer2.ui.PlayerView;
import com.sasank.roundedhorizontalprogress.RoundedHorizontalProgressBar;
import com.video.dorralio.custom.CustomTextView;
import com.video.dorralio.modalclass.EffectClass;
import com.video.dorralio.utils.BaseActivity;

import config.AppConfig;

import e8.y_2;

import handlers.CancelDownloadClickListener;
import handlers.DeleteDialogCancelListener;
import handlers.DeleteDialogConfirmListener;
import handlers.DownloadDialogDismissListener;
import handlers.DownloadProgressCallback;
import handlers.HideControlRunnable;
import handlers.PlayerEventListener;

import i8.g_2;

import i9.k_2;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import jh.x_2;

import app.listeners.CrashReportHandler;

import org.parceler.Parcels;

import storage.FileUtils;

import w4.i_2;
import w4.j_2;
import w4.n_2;

public class PreviewVideoActivity extends BaseActivity {
    public Handler handler = new Handler();
    public Handler delayHandler = new Handler();

    public int counter = 0;

    public y_2 player;
    public ProgressBar loader;
    public ImageView shareButton,pauseButton;
    public LinearLayout actionLayout;
    public FrameLayout videoFrame;
    public String videoPath = "";
    public String assetFileName = "";
    public k_2 dataSourceFactory;
    public g_2 httpDataSourceFactory;
    public v8.e_2 mediaSource;
    public PlayerView playerView;
    public boolean playing = true;
    public ImageView deleteButton,playButton;
    public EffectClass effect;
    public LinearLayout createButton;

    /*DownloadManager*/

    public int downloadId;
    public i_2 downloadManager;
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
        effect = (EffectClass) Parcels.unwrap(getIntent().getParcelableExtra("effect"));
        videoPath = getIntent().getStringExtra("saved_file_path");


        if (!AppConfig.adsDisabled){
            RelativeLayout relativeLayout = findViewById(R.id.cardBAnner);
            FrameLayout frameLayout = findViewById(R.id.admobframeBanner);
            AdLoader.getInstance().loadBanner(this,frameLayout,relativeLayout);
        }

        deleteButton.setOnClickListener(view -> {
            Dialog dialog = new Dialog(PreviewVideoActivity.this);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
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
            if (Build.VERSION.SDK_INT < 30) {

                if (j0.a_2.a(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || j0.a_2.a(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    gotPermission = false;
                }
            }
            if (gotPermission) {

                if (player!=null){
                    player.b.d(false);
                }

                final String exceptPath = FileUtils.getEffectsDirectory(PreviewVideoActivity.this)+assetFileName;
                File exceptFilePath = new File(exceptPath);
                if (exceptFilePath.exists()){
                    InterstitialAdManager.getInstance().showInterstitial(PreviewVideoActivity.this, new CrashReportHandler(PreviewVideoActivity.this, 3));
                }else {
                    downloadDialog.show();
                    final Uri uri = Uri.parse(effect.getAsset_url());

                    j_2.b_2 builder = new j_2.b_2();
                    builder.a = Objects.requireNonNull(uri, "uri == null");

                    String scheme = uri.getScheme();
                    if (scheme != null && (("http".equals(scheme)) || "https".equals(scheme))) {

                    } else {
                        throw new IllegalArgumentException("url should start with http or https");
                    }
                    builder.b = 5;
                    TimeUnit unit = TimeUnit.SECONDS;
                    Objects.requireNonNull(unit, "unit == null");
                    long longIntervalMillis = unit.toMillis(2L);
                    if (longIntervalMillis > Integer.MAX_VALUE) {
                        throw new IllegalArgumentException("interval too large");
                    }
                    builder.c = longIntervalMillis;
                    long shortIntervalMillis = unit.toMillis(1L);
                    if (shortIntervalMillis > Integer.MAX_VALUE) {
                        throw new IllegalArgumentException("interval too large");
                    }
                    builder.g = shortIntervalMillis;
                    builder.f = Priority.HIGH;
                    builder.h = 1;


                    String destinationFilePath = "";

                    // Destination directory for the downloaded asset
                    if (Build.VERSION.SDK_INT < 30) {
                        File downLoadDir;
                        downLoadDir = Build.VERSION.SDK_INT >= 30? this.getExternalFilesDir("")
                                : Environment.getExternalStorageDirectory();
                        File directory = new File(downLoadDir.toString() + File.separator +
                                getResources().getString(R.string.download_directory));

                        if (!directory.exists()) {
                            directory.mkdirs();
                        }
                        destinationFilePath = directory.getAbsolutePath() + File.separator;
                    } else {
                        destinationFilePath = this.getExternalFilesDir("") + "/";
                    }
                    String destinationFilePathFull = destinationFilePath + assetFileName;

                    i_2 instance = downloadManager;
                    if (new File(destinationFilePathFull).isDirectory()) {
                        throw new IllegalArgumentException("destinationFilePath cannot be a directory");
                    }

                    builder.e = destinationFilePathFull;
                    builder.i = new DownloadProgressCallback(this);
                    j_2 request = new j_2(builder, null);
                    Objects.requireNonNull(instance);

                    String url = request.D.toString();

                    //Is file already downloading ?
                    int downloadState = instance.c.a(Uri.parse(url));
                    int newDownloadId = -1;
                    if (downloadState == 1) {
                        request.B = instance.a;
                        request.M = instance.b.a();

                        // Enqueue unless a request with the same id or url is already queued
                        w4.k_2 queue = instance.c;
                        Objects.requireNonNull(queue);
                        int requestId = request.y;
                        int existingState = 1;
                        synchronized (queue.a) {
                            for (j_2 queued : queue.a) {
                                if (queued.y == requestId) {
                                    existingState = queued.C;
                                    break;
                                }
                            }
                        }

                        boolean added = true;
                        if (existingState == 1 && queue.a(request.D) == 1) {
                            request.I = queue;
                            if (request.y < 0) {
                                request.y = queue.e.incrementAndGet();
                            }
                            synchronized (queue.a) {
                                queue.a.add(request);
                            }
                            queue.b.add(request);
                        } else {
                            Log.w("k", "the download requst is in downloading");
                            added = false;
                        }

                        if (added) {
                            newDownloadId = request.y;
                        }
                    }
                    downloadId = newDownloadId;
                }

            }else {
                Toast.makeText(this, getString(R.string.no_permission_text),Toast.LENGTH_SHORT).show();
            }
        });

        ImageView btnBack = (ImageView)findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                    intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(PreviewVideoActivity.this, PreviewVideoActivity.this.getPackageName() + ".provider", file));

                    PreviewVideoActivity.this.startActivity(Intent.createChooser(intent, "Share Video With"));
                }catch (Exception ignored){}

            }
        });

        Button bt_full_player = (Button) findViewById(R.id.bt_full_player);
        bt_full_player.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                if (playing) {
                   pausePlayer();

                } else {
                    playButton.setVisibility(View.GONE);
                    pauseButton.setVisibility(View.VISIBLE);
                    player.b.d(true);

                    new Handler().postDelayed(new HideControlRunnable(PreviewVideoActivity.this), 1000);
                }
                playing = !playing;
            }
        });

        if (this.effect == null) {
            this.actionLayout.setVisibility(View.VISIBLE);
            this.createButton.setVisibility(View.GONE);
            preparePlayer();
        } else {
            this.videoPath = this.effect.getVideo_url();
            this.actionLayout.setVisibility(View.GONE);

            new LoadOutputTask().execute();


        }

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
        if (wImageJPG.exists()) {
            wImageJPG.delete();
        }


        try {
            FileOutputStream out = new FileOutputStream(wImageJPG);
            mBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Download manager and progress dialog for the effect's assets

        if (effect!=null){
            i_2.a_2 builder = new i_2.a_2();
            builder.a = this;
            x_2.a_2 d = new x_2.a_2();
            x_2 okHttpClient = new x_2(d);

            builder.b = new n_2(okHttpClient);

            builder.c = 3;
            downloadManager = new i_2(builder);
            downloadDialog = new Dialog(this, R.style.LightDialog);

            downloadDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = downloadDialog.getWindow().getAttributes();
            downloadDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            downloadDialog.getWindow().setAttributes(lp);
            downloadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            downloadDialog.setContentView(R.layout.download_dialog);
            downloadDialog.setCancelable(false);
            downloadDialog.setOnDismissListener(new DownloadDialogDismissListener(PreviewVideoActivity.this));

            CustomTextView nameTextView = (CustomTextView) downloadDialog.findViewById(R.id.tv_effect_name);
            nameTextView.setText(effect.getName());
            downloadProgressBar = (RoundedHorizontalProgressBar)downloadDialog.findViewById(R.id.rh_progress_bar);
            CustomTextView cancelButton = (CustomTextView) downloadDialog.findViewById(R.id.txt_cancel);
            cancelButton.setOnClickListener(new CancelDownloadClickListener(this));
        }

    }


    @Override
    public void onBackPressed() {
        exitPreview();
    }

    public void exitPreview(){
        boolean isActive = SavedVideoActivity.isActive;
        pausePlayer();
        if (isActive){
            player.b.d(false);
            if (downloadManager != null) {
                downloadManager.b();
            }
            if (player != null) {
                player.b.stop();
                player.a();
            }
        }else {
            player.b.d(false);
            if (downloadManager != null) {
                downloadManager.b();
            }
            if (player != null) {
                player.b.stop();
                player.a();
            }
        }
        super.onBackPressed();
    }

    @SuppressLint("WrongConstant")
    public void pausePlayer(){
        if (player != null) {
            pauseButton.setVisibility(View.GONE);
            playButton.setVisibility(View.VISIBLE);
            player.b.d(false);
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
        handler.removeCallbacksAndMessages(null);
        delayHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayer();
    }

    @SuppressLint("WrongConstant")
    public void preparePlayer() {
        try
        {
            g9.a_2.a_3 factory = new g9.a_2.a_3(new i9.c_2() {
                @Override
                public long a()
                {
                    return 0L;
                }
            });
            player = g6_2.m(this, new g9.c_2(factory));
        }
        catch (Exception e)
        {
            e.toString();
        }
        dataSourceFactory = new k_2("exoplayer_video");
        httpDataSourceFactory = new i8.c_2();
        Uri uri = Uri.parse(videoPath);
        // Local files are read through the default data source, remote ones through the http factory
        if (new File(uri.toString()).exists()) {
            mediaSource = new v8.c_2(uri, new i9.i_2(this, "ua"), new i8.c_2(), null, null);
        } else {
            mediaSource = new v8.c_2(uri, dataSourceFactory, httpDataSourceFactory, null, null);
        }

        playerView.setPlayer(player);
        player.b.b(mediaSource,true,false);
        player.b.o(2);
        player.b.d(true);
        player.b.s(new PlayerEventListener(this));
        player.b.h(0, 0L);
        player.b.b(mediaSource,true,false);
    }

    public class LoadOutputTask extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {
            if (effect!=null) {
                String name = effect.getAsset_name();
                int n = name.toString().indexOf(".");
                if (n > 0) {
                    assetFileName = name.substring(0, name.lastIndexOf("."));
                } else {
                    assetFileName = name;
                }

                String outputDirPath =  FileUtils.getEffectsDirectory(PreviewVideoActivity.this) + assetFileName;
                File outputDir = new File(outputDirPath);

                if (outputDir.exists()) {
                    File[] mp4Files = outputDir.listFiles();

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
            preparePlayer();
        }


    }

}
