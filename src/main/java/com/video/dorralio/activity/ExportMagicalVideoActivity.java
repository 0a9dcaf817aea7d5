/*
 * Shows a freshly made video in an ExoPlayer preview sized to the video's shape, and lets the user
 * copy it to a permanent output location. onCreate reads the effect and a temporary file path from
 * the intent, sizes the player card, builds two dialogs that can't be cancelled, wires the buttons
 * and calls preparePlayer. The playing flag drives the play/pause toggle and is forced to false by
 * onPause. saveVideo updates saved and filePath together: it copies the file, deletes the original
 * and rebuilds the player on the new path.
 */
package com.video.dorralio.activity;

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
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.video.dorralio.custom.CustomTextView;
import com.video.dorralio.modalclass.EffectClass;
import com.video.dorralio.utils.BaseActivity;

import config.AppConfig;


import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

import dorralio.listeners.ExportSaveConfirmListener;
import dorralio.listeners.ExportSaveDeclineListener;
import dorralio.listeners.GoBackConfirmListener;
import dorralio.listeners.GoBackDeclineListener;
import dorralio.listeners.MoreClickListener;
import dorralio.listeners.PlayerEventListener2;
import dorralio.listeners.ResumePlaybackRunnable;

import org.parceler.Parcels;

import util.FileUtils;

public class ExportMagicalVideoActivity extends BaseActivity {

    public EffectClass effect;
    /**
     * Replaced in onCreate by the "saved_file_path" extra; after a successful save it holds the
     * copied file's path, so later toasts and any rebuilt player use the new location.
     */
    public String filePath = "";
    /**
     * Set on each save attempt from FileUtils.createOutputPath and becomes filePath once the copy
     * succeeds.
     */
    public String newFilePath;

    public ImageView pauseIcon;
    public ImageView playIcon;
    public PlayerView playerView;
    public CardView playerParent;
    public LinearLayout downloadLayout;

    public Dialog noSaveDialog, goBackDialog;

    //Player
    public SimpleExoPlayer player;
    public MediaSource mediaSource;
    public DefaultHttpDataSourceFactory dataSourceFactory;
    public ExtractorsFactory extractorsFactory;

    /**
     * Starts true because preparePlayer calls setPlayWhenReady(true); the full-player button acts
     * on the old value and then flips it.
     */
    public boolean playing = true;
    /**
     * Set to true only after the copy finishes; from then on the download button shows the path
     * instead of copying again.
     */
    public boolean saved = false;

    /**
     * All three handlers have their pending callbacks cleared in onDestroy.
     */
    public Handler playHandler = new Handler();
    public Handler saveHandler = new Handler();
    public Handler hideIconHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exportmagicalvideo_activity);
        // Keeps the screen awake while the preview is shown, and hides the status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The banner is requested only when ads are not disabled in AppConfig.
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
        // The intent must carry an "effect" extra, because its width is read right away to choose
        // the player shape.
        effect = Parcels.unwrap(getIntent().getParcelableExtra("effect"));

        filePath = getIntent().getStringExtra("saved_file_path");

        // A width of 540 takes the portrait path: the card fills the screen height minus 130dp at
        // a 9:16 ratio, e.g. 1920px high minus 390px gives 1530, and 1530*9/16 truncates to 860
        // wide.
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
            // Otherwise the card is landscape, the screen width minus 32dp at 16:9, e.g. 1080
            // minus 96 gives 984 wide and 984*9/16 truncates to 553 high.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int newWidth = displayMetrics.widthPixels - FileUtils.dpToPx(this, 32f);
            int newHeight = newWidth * 9 / 16;

            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) playerParent.getLayoutParams();
            marginLayoutParams.width = newWidth;
            marginLayoutParams.height = newHeight;
            playerParent.setLayoutParams(marginLayoutParams);
        }

        // Both dialogs are built once here; setCancelable(false) stops the back key from
        // dismissing them, so one of their two buttons must be used.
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

        // Must run after playerView is found and filePath is read, since preparePlayer binds to
        // the first and loads the second.
        preparePlayer();

        LinearLayout iv_more = findViewById(R.id.iv_more);
        iv_more.setOnClickListener(new MoreClickListener(this));

        fullPlayerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while playing pauses; otherwise it swaps the icons, resumes and posts
                // ResumePlaybackRunnable one second later.
                if (playing) {
                    pausePlayback();
                } else {
                    playIcon.setVisibility(View.GONE);
                    pauseIcon.setVisibility(View.VISIBLE);
                    player.setPlayWhenReady(true);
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
                // If the video was already saved, only the stored path is shown and no second copy
                // is made.
                if (saved) {
                    Toast.makeText(ExportMagicalVideoActivity.this, getString(R.string.video_is_saved) + " " + filePath, Toast.LENGTH_LONG).show();
                } else {
                    saveVideo();
                    // saveVideo catches its own IOException and shows a failure toast, so saved is
                    // checked again before the success message is shown.
                    if (saved) {
                        Toast.makeText(ExportMagicalVideoActivity.this, "Video Saved to " + filePath, Toast.LENGTH_LONG).show();
                    }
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
        // Does nothing when there is no player, e.g. if the builder threw in preparePlayer.
        if (player != null) {
            pauseIcon.setVisibility(View.GONE);
            playIcon.setVisibility(View.VISIBLE);
            player.setPlayWhenReady(false);
            // The play icon only flashes: it is hidden again one second after the pause.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    playIcon.setVisibility(View.GONE);
                }
            }, 1000);
        }
    }

    /**
     * Copies the temporary video to a new output path, registers it with the media scanner,
     * deletes the temporary file and rebuilds the player on the copy.
     */
    public void saveVideo() {
        try {
            newFilePath = FileUtils.createOutputPath(this);

            // Copy the video file from the old location to the new location
            try (FileInputStream inStream = new FileInputStream(filePath);
                 FileOutputStream outStream = new FileOutputStream(newFilePath)) {
                FileChannel inChannel = inStream.getChannel();
                FileChannel outChannel = outStream.getChannel();
                // Transfers inChannel.size() bytes starting at position 0; try-with-resources
                // closes both streams before the steps below run.
                inChannel.transferTo(0, inChannel.size(), outChannel);
            }
            // If the copy throws, this line is skipped, so saved stays false and filePath still
            // points at the original.
            saved = true;

            FileUtils.scanMedia(this, new File(newFilePath));

            // The original is deleted only after the copy and the media scan.
            File f1 = new File(filePath);
            f1.delete();

            filePath = newFilePath;
            // The old player is stopped and released before preparePlayer builds a new one on the
            // new filePath.
            player.stop();
            player.release();
            player = null;
            preparePlayer();
        } catch (IOException ignored) {
            Toast.makeText(this, "Video could not be saved", Toast.LENGTH_LONG).show();
        }
    }

    public void preparePlayer() {
        try {
            // Builds the player with an adaptive track selector; an exception here is swallowed,
            // and player keeps its previous value.
            player = new SimpleExoPlayer.Builder(this)
                    .setTrackSelector(new DefaultTrackSelector(this, new AdaptiveTrackSelection.Factory())).build();
        } catch (Exception e) {
            e.toString();
        }

        dataSourceFactory = new DefaultHttpDataSourceFactory("exoplayer_video");
        extractorsFactory = new DefaultExtractorsFactory();

        // If filePath names an existing local file it is read with DefaultDataSourceFactory;
        // otherwise the URI is loaded through the HTTP data source factory stored in the fields.
        Uri mediaUri = Uri.parse(filePath);
        File videoFile = new File(mediaUri.toString());
        if (videoFile.exists()) {
            mediaSource = new ProgressiveMediaSource.Factory(
                    new DefaultDataSourceFactory(this, "ua"),
                    new DefaultExtractorsFactory()).createMediaSource(MediaItem.fromUri(mediaUri));
        } else {
            mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(MediaItem.fromUri(Uri.parse(filePath)));
        }
        playerView.setPlayer(player);
        player.prepare(mediaSource, true, false);
        player.setPlayWhenReady(true);
        // Each call adds the listener to the new player built above; saveVideo releases the old
        // player first.
        player.addListener(new PlayerEventListener2(ExportMagicalVideoActivity.this));
        // Starts from window 0 at position 0 ms.
        player.seekTo(0, 0);
        player.prepare(mediaSource, true, false);
    }

    /**
     * Back simply finishes the screen, without showing either dialog.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears pending callbacks before the player is released and set to null.
        playHandler.removeCallbacksAndMessages(null);
        saveHandler.removeCallbacksAndMessages(null);
        hideIconHandler.removeCallbacksAndMessages(null);
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses and marks the state as not playing, so the next full-player tap resumes playback.
        pausePlayback();
        playing = false;
    }
}
