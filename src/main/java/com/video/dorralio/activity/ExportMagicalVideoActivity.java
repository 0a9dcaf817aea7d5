package com.video.dorralio.activity;

import ads.render.g6_2;

import app.ads.AdLoader;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.talnedor.songmaker.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.video.dorralio.custom.CustomTextView;
import com.video.dorralio.modalclass.EffectClass;
import com.video.dorralio.utils.BaseActivity;

import config.AppConfig;

import e8.y_2;

import i8.g_2;

import i9.i_2;
import i9.k_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

import listener.ExportSaveConfirmListener;
import listener.ExportSaveDeclineListener;
import listener.GoBackConfirmListener;
import listener.GoBackDeclineListener;
import listener.MoreClickListener;
import listener.PlayerEventListener2;
import listener.ResumePlaybackRunnable;

import org.parceler.Parcels;

import util.FileUtils;

public class ExportMagicalVideoActivity extends BaseActivity {

    public EffectClass effect;
    public String filePath = "";
    public String newFilePath;

    public ImageView pauseIcon;
    public ImageView playIcon;
    public PlayerView playerView;
    public CardView playerParent;
    public LinearLayout downloadLayout;

    public Dialog noSaveDialog, goBackDialog;

    //Player
    public y_2 player;
    public v8.e_2 mediaSource;
    public k_2 dataSourceFactory;
    public g_2 extractorsFactory;

    public boolean playing = true;
    public boolean saved = false;

    public Handler playHandler = new Handler();
    public Handler saveHandler = new Handler();
    public Handler hideIconHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exportmagicalvideo_activity);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        if (!AppConfig.adsDisabled) {
            RelativeLayout bannerParent = findViewById(R.id.cardBAnner);
            FrameLayout bannerFrame = findViewById(R.id.admobframeBanner);
            AdLoader.getInstance().showBanner(ExportMagicalVideoActivity.this, bannerFrame, bannerParent);
        }

        CustomTextView txtcreation = findViewById(R.id.txt_creation);
        Animation animBlink = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.animblink);
        txtcreation.setAnimation(animBlink);

        //Find View
        downloadLayout = findViewById(R.id.iv_download);
        pauseIcon = findViewById(R.id.iv_pause);
        playIcon = findViewById(R.id.iv_play);
        playerParent = findViewById(R.id.cv_player_parent);
        playerView = findViewById(R.id.pv_video_player);

        Button fullPlayerButton = findViewById(R.id.bt_full_player);

        //Get Data
        PreferenceManager.getDefaultSharedPreferences(ExportMagicalVideoActivity.this);
        effect = Parcels.unwrap(getIntent().getParcelableExtra("effect"));

        filePath = getIntent().getStringExtra("saved_file_path");

        if (effect.getWidth() == 540) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int newScreenHeight = displayMetrics.heightPixels - FileUtils.dpToPx(this, 130f);
            int newWidth = newScreenHeight * 9 / 16;

            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) playerParent.getLayoutParams();
            marginLayoutParams.width = newWidth;
            marginLayoutParams.height = newScreenHeight;
            playerParent.setLayoutParams(marginLayoutParams);
        } else {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int newWidth = displayMetrics.widthPixels - FileUtils.dpToPx(this, 32f);
            int newHeight = newWidth * 9 / 16;

            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) playerParent.getLayoutParams();
            marginLayoutParams.width = newWidth;
            marginLayoutParams.height = newHeight;
            playerParent.setLayoutParams(marginLayoutParams);
        }

        noSaveDialog = new Dialog(this);
        noSaveDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        noSaveDialog.setContentView(R.layout.dialog_without_save);
        noSaveDialog.setCancelable(false);
        CustomTextView cancelTextView = noSaveDialog.findViewById(R.id.txt_no);
        CustomTextView saveTextView = noSaveDialog.findViewById(R.id.txt_yes);
        cancelTextView.setOnClickListener(new ExportSaveDeclineListener(ExportMagicalVideoActivity.this));
        saveTextView.setOnClickListener(new ExportSaveConfirmListener(ExportMagicalVideoActivity.this));

        goBackDialog = new Dialog(this);
        goBackDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        goBackDialog.setContentView(R.layout.dialog_go_back);
        goBackDialog.setCancelable(false);
        CustomTextView noTextView = goBackDialog.findViewById(R.id.txt_no);
        CustomTextView yesTextView = goBackDialog.findViewById(R.id.txt_yes);
        noTextView.setOnClickListener(new GoBackDeclineListener(ExportMagicalVideoActivity.this));
        yesTextView.setOnClickListener(new GoBackConfirmListener(ExportMagicalVideoActivity.this));

        preparePlayer();

        LinearLayout iv_more = findViewById(R.id.iv_more);
        iv_more.setOnClickListener(new MoreClickListener(this));

        fullPlayerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playing) {
                    pausePlayback();
                } else {
                    playIcon.setVisibility(View.GONE);
                    pauseIcon.setVisibility(View.VISIBLE);
                    player.b.d(true);
                    new Handler().postDelayed(new ResumePlaybackRunnable(ExportMagicalVideoActivity.this), 1000);
                }
                playing = !playing;
            }
        });

        RelativeLayout back_layout = findViewById(R.id.btn_back);
        back_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        downloadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (saved) {
                    Toast.makeText(ExportMagicalVideoActivity.this, getString(R.string.video_is_saved) + " " + filePath, Toast.LENGTH_LONG).show();
                } else {
                    saveVideo();
                    Toast.makeText(ExportMagicalVideoActivity.this, "Video Saved to " + filePath, Toast.LENGTH_LONG).show();
                }
            }
        });
        //Creation button also goes back to the previous screen
        LinearLayout btnCreation = findViewById(R.id.btn_creation);
        btnCreation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @SuppressLint("WrongConstant")
    public void pausePlayback() {
        if (player != null) {
            pauseIcon.setVisibility(View.GONE);
            playIcon.setVisibility(View.VISIBLE);
            player.b.d(false);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    playIcon.setVisibility(View.GONE);
                }
            }, 1000);
        }
    }

    public void saveVideo() {
        try {
            saved = true;
            newFilePath = FileUtils.createOutputPath(this);

            // Copy the video file from the old location to the new location
            FileInputStream inStream = new FileInputStream(filePath);
            FileOutputStream outStream = new FileOutputStream(newFilePath);
            FileChannel inChannel = inStream.getChannel();
            FileChannel outChannel = outStream.getChannel();
            inChannel.transferTo(0, inChannel.size(), outChannel);
            inStream.close();
            outStream.close();

            FileUtils.scanMedia(this, new File(newFilePath));

            File f1 = new File(filePath);
            f1.delete();

            filePath = newFilePath;
            player.b.stop();
            player = null;
            preparePlayer();
        } catch (IOException ignored) {

        }
    }

    public void preparePlayer() {
        try {
            player = g6_2.m(this,
                    new g9.c_2(new g9.a_2.a_3(new i9.c_2() {
                        @Override
                        public long a() {
                            return 0;
                        }
                    })));
        } catch (Exception e) {
            e.toString();
        }

        dataSourceFactory = new k_2("exoplayer_video");
        extractorsFactory = new i8.c_2();

        Uri mediaUri = Uri.parse(filePath);
        File videoFile = new File(mediaUri.toString());
        if (videoFile.exists()) {
            mediaSource = new v8.c_2(mediaUri,
                    new i_2(this, "ua"),
                    new i8.c_2(), null, null);
        } else {
            mediaSource = new v8.c_2(Uri.parse(filePath), dataSourceFactory, extractorsFactory, null, null);
        }
        playerView.setPlayer(player);
        player.b.b(mediaSource, true, false);
        player.b.d(true);
        player.b.s(new PlayerEventListener2(ExportMagicalVideoActivity.this));
        player.b.h(0, 0);
        player.b.b(mediaSource, true, false);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        playHandler.removeCallbacksAndMessages(null);
        saveHandler.removeCallbacksAndMessages(null);
        hideIconHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayback();
    }
}
