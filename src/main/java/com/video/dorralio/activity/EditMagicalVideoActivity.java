/*
 * Builds a video from a template: a background task loads the template folder's images, preview
 * video and JSON recipe, the preview plays in ExoPlayer, each image can be re-cropped with uCrop,
 * music can be picked, and export turns the recipe into an FFmpeg command line. LoadEffectTask has
 * to finish first, because it fills assetFolderName, imagePaths, sourceVideoPath and
 * systemLogJson, which both the preview and ExportTask read. imageIndex ties a crop request to the
 * slot whose path is replaced when the crop returns. isPlaying and the preview overlay are
 * switched together by pausePlayback and the full-player button.
 */
package com.video.dorralio.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ImageSelectionAdapter;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.talnedor.songmaker.R;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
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
import com.video.dorralio.modalclass.AudioClass;
import com.video.dorralio.modalclass.EffectClass;
import com.video.dorralio.utils.BaseActivity;
import com.yalantis.ucrop.UCrop;

import dorralio.listeners.CancelClickListener;
import dorralio.listeners.ConfirmClickListener;
import dorralio.listeners.FfmpegExecuteCallback;
import dorralio.listeners.PlayerEventListener;

import app.listeners2.ActivityResultHandler;

import io.FileReader;

import util.FileUtils;
import util.UriUtils;

import log.CommandLogger;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import org.parceler.Parcels;

/**
 * Fields are public, so the listener and handler objects that receive this activity can read and
 * set them.
 */
public class EditMagicalVideoActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;
    //data
    public String assetFolderName = "";
    /**
     * Paths for the template's image slots, in the order LoadEffectTask sorted them. Entry i
     * becomes the input for the i-th entry of the recipe's "images" array.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();
    public boolean isPlaying = true;
    public boolean isExported = false;
    public Handler progressHandler = new Handler();
    public String outputPath;
    /**
     * Template folder under the work root, named after the asset with its extension removed.
     */
    public File workDir;
    public String startTime = "";
    /**
     * Parsed recipe read from the template's system_log file. It stays null if that file is
     * missing or cannot be parsed, and then the export fails.
     */
    public JSONObject systemLogJson;
    /**
     * Slot currently being edited. The crop output file is named after it, and the crop result is
     * written back into this position of imagePaths.
     */
    public int imageIndex = 0;
    public Handler videoPlayHandler = new Handler();
    public Handler animationHandler2 = new Handler();
    public long lastTapTime = 0;
    /**
     * Fallback length sent to the audio picker. LoadEffectTask replaces it with the effect's own
     * duration.
     */
    public int duration = 23;
    public String videoPath;
    public String sourcePath;
    /**
     * Starts as the effect's remote URL. It is replaced by the local output.mp4 if the template
     * folder holds one.
     */
    public String sourceVideoPath = "";
    public EffectClass effect;
    public AudioClass audio;
    public String outputName;
    public String savedVideoPath;
    /**
     * Registered in a field initializer because AndroidX only accepts registerForActivityResult
     * before the activity is started.
     */
    public ActivityResultLauncher<PickVisualMediaRequest> activityResultLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), new ActivityResultHandler(this));
    //video play
    public DefaultHttpDataSourceFactory dataSourceFactory;
    public ExtractorsFactory extractorsFactory;
    public SimpleExoPlayer player;
    public MediaSource mediaSource;
    //widget
    public ImageSelectionAdapter imageAdapter;
    public RecyclerView imageRecyclerView;
    public ImageView musicFrame;
    public PlayerView playerView;
    public RelativeLayout previewLayout;
    public CardView playerParent;
    /**
     * Ratio handed to uCrop for every crop. It is 16:9 by default and becomes 9:16 once
     * fitPlayerToHeight runs.
     */
    public float aspectWidth = 16.0F;
    public float aspectHeight = 9.0F;
    public LinearLayout nextButtonLayout;
    public Dialog progressDialog;
    public Dialog goBackDialog;

    @SuppressLint("WrongConstant")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            // 1001 is a picked image. A resolvable file path is wrapped in a FileProvider URI. If
            // no path is found but the URI exists, that URI goes to the cropper unchanged. If
            // neither exists, a toast is shown and nothing is cropped.
            if (requestCode == 1001) {
                try {
                    Uri sourceImageUri = data.getData();
                    String selectedImagePath = UriUtils.getPathFromUri(this.getApplicationContext(), sourceImageUri);
                    if (selectedImagePath == null || TextUtils.isEmpty(selectedImagePath)) {
                        if (sourceImageUri == null) {
                            Toast.makeText(this, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } else {
                        sourceImageUri = FileProvider.getUriForFile(this, this.getPackageName() + ".provider", new File(selectedImagePath));
                    }
                    startImageCrop(sourceImageUri);
                } catch (Exception e) {
                    Toast.makeText(this, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                Uri resultUri = UCrop.getOutput(data);
                if (resultUri != null) {
                    String imagePath = resultUri.getPath();
                    imagePaths.remove(imageIndex);
                    imagePaths.add(imageIndex, imagePath);

                    // The adapter gets the same list object and is then told to redraw all rows.
                    imageAdapter.paths = this.imagePaths;
                    imageAdapter.notifyDataSetChanged();
                }
            } else if (requestCode == 11) {
                try {
                    startTime = data.getStringExtra("start_time");
                    audio = Parcels.unwrap(data.getParcelableExtra("audio_path"));
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Playback is stopped before the confirmation dialog appears. Its yes/no buttons are
        // handled by the listener classes set in onCreate.
        if (player != null) {
            player.setPlayWhenReady(false);
        }
        goBackDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editmagicalvideo_activity);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        RelativeLayout layoutPlayer = findViewById(R.id.rl_video_player);

        imageRecyclerView = findViewById(R.id.rv_image_selection);
        musicFrame = findViewById(R.id.musicFramelayout);
        playerParent = findViewById(R.id.cv_player_parent);
        playerView = findViewById(R.id.pv_video_player);
        previewLayout = findViewById(R.id.rl_video_preview);
        Button btnFull = findViewById(R.id.bt_full_player);
        RelativeLayout rlBack = findViewById(R.id.ib_icon_back);
        CustomTextView tvExport = findViewById(R.id.txt_export);
        tvExport.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animblink));
        nextButtonLayout = findViewById(R.id.cv_nextcreate);

        // The effect extra must be present. Its URL is the preview source until LoadEffectTask
        // finds a local copy.
        effect = Parcels.unwrap(getIntent().getParcelableExtra("effect"));
        this.sourceVideoPath = this.effect.getVideo_url();

        goBackDialog = new Dialog(this);
        goBackDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        goBackDialog.setContentView(R.layout.dialog_go_back);
        goBackDialog.setCancelable(false);

        CustomTextView btnNo = goBackDialog.findViewById(R.id.txt_no);
        btnNo.setOnClickListener(new CancelClickListener(this));

        CustomTextView btnYes = goBackDialog.findViewById(R.id.txt_yes);
        btnYes.setOnClickListener(new ConfirmClickListener(this));

        LinearLayoutManager rvLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // The layout manager is built vertical and then switched, so the image strip ends up
        // scrolling horizontally.
        rvLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        imageRecyclerView.setLayoutManager(rvLayoutManager);
        imageAdapter = new ImageSelectionAdapter(this);
        imageRecyclerView.setAdapter(imageAdapter);

        // Runs before the click listeners are set. Export and preview depend on the data this task
        // fills in.
        new LoadEffectTask().execute();

        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (player != null) {
                    player.setPlayWhenReady(false);
                }
                goBackDialog.show();
            }
        });

        btnFull.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Toggles playback. Pausing shows the preview overlay, and resuming hides it
                // again.
                if (isPlaying) {
                    pausePlayback();
                } else {
                    previewLayout.setVisibility(View.GONE);
                    player.setPlayWhenReady(true);
                    isPlaying = true;
                }
            }
        });

        nextButtonLayout.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // After a successful export the same button opens the result instead of rendering
                // again.
                if (isExported) {
                    playExportedVideo();
                } else {
                    new ExportTask().execute();
                }
            }
        });

        musicFrame.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                try {
                    // The picker opens only when the foreground check returns true. If the check
                    // throws, the picker is opened anyway.
                    Boolean isPermission = new ForegroundCheckTask().isAppOnForeground(getApplicationContext());
                    if (isPermission) {
                        Intent mAudioListIntent = new Intent(EditMagicalVideoActivity.this, MagicalAudioListActivity.class);
                        // The template length is passed so the picker can limit the audio range it
                        // offers.
                        mAudioListIntent.putExtra("DURATION", duration);
                        startActivityForResult(mAudioListIntent, 11);
                    }
                } catch (Exception e) {
                    Intent mAudioListIntent = new Intent(EditMagicalVideoActivity.this, MagicalAudioListActivity.class);
                    mAudioListIntent.putExtra("DURATION", duration);
                    startActivityForResult(mAudioListIntent, 11);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending callbacks are dropped so nothing posted earlier runs against the destroyed
        // views.
        animationHandler2.removeCallbacksAndMessages(null);
        progressHandler.removeCallbacksAndMessages(null);
        videoPlayHandler.removeCallbacksAndMessages(null);
        if (player != null) {
            // The player is released and nulled. Later pausePlayback calls then skip it through
            // their null check.
            player.release();
            player = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayback();
    }

    @SuppressLint("WrongConstant")
    public void fitPlayerToWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int margin = FileUtils.dpToPx(this, 32.0F);
        int playerWidth = displayMetrics.widthPixels - margin;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) playerParent.getLayoutParams();
        layoutParams.width = playerWidth;
        layoutParams.height = playerWidth * 9 / 16;
        playerParent.setLayoutParams(layoutParams);
        playerParent.setVisibility(View.VISIBLE);
    }

    @SuppressLint("WrongConstant")
    public void fitPlayerToHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int margin = FileUtils.dpToPx(this, 130.0F);
        int playerWidth = displayMetrics.heightPixels - margin;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) playerParent.getLayoutParams();
        layoutParams.width = playerWidth * 9 / 16;
        layoutParams.height = playerWidth;
        playerParent.setLayoutParams(layoutParams);
        playerParent.setVisibility(View.VISIBLE);

        aspectWidth = 9.0F;
        aspectHeight = 16.0F;
    }

    @SuppressLint("WrongConstant")
    public void initPlayer() {
        try {
            this.player = new SimpleExoPlayer.Builder(EditMagicalVideoActivity.this).setTrackSelector(
                    new DefaultTrackSelector(EditMagicalVideoActivity.this,
                            new AdaptiveTrackSelection.Factory())).build();
        } catch (Exception e) {
            e.toString();
        }
        this.dataSourceFactory = new DefaultHttpDataSourceFactory("exoplayer_video");
        this.extractorsFactory = new DefaultExtractorsFactory();
        Uri lastUri = Uri.parse(this.sourceVideoPath);
        // The path is tested as a local file. An existing file is read through a local data
        // source, and anything else is fetched through the HTTP factory.
        File file = new File(lastUri.toString());
        this.mediaSource = (!file.exists()) ? new ProgressiveMediaSource.Factory(dataSourceFactory,
                extractorsFactory).createMediaSource(MediaItem.fromUri(Uri.parse(this.sourceVideoPath))) : new ProgressiveMediaSource.Factory(
                new DefaultDataSourceFactory(this, "ua"), new DefaultExtractorsFactory()).createMediaSource(MediaItem.fromUri(lastUri));
        playerView.setPlayer(player);
        player.prepare(mediaSource, true, false);
        // repeat all
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        player.setPlayWhenReady(true);
        player.addListener(new PlayerEventListener(this));
        // Playback starts at window 0, position 0, and the media is prepared again with position
        // and state reset.
        player.seekTo(0, 0L);
        player.prepare(mediaSource, true, false);
    }

    @SuppressLint("WrongConstant")
    public void pausePlayback() {
        // Without a player nothing changes, including isPlaying.
        if (this.player != null) {
            this.previewLayout.setVisibility(View.VISIBLE);
            this.player.setPlayWhenReady(false);
            this.isPlaying = false;
        }
    }

    public void startImageCrop(Uri srcUri) {
        // Crop output goes to the output folder as image<index>.png. Example: imageIndex 2 gives
        // image2.png, so re-cropping the same slot overwrites the previous file.
        String outputDir = FileUtils.getOutputDir(this);
        String indexText = String.valueOf(imageIndex);
        UCrop uCrop = UCrop.of(srcUri, Uri.fromFile(new File(outputDir + "image" + indexText + ".png")));

        uCrop.withAspectRatio(aspectWidth, aspectHeight);
        uCrop.start(this);
    }

    public void playExportedVideo() {
        // The base class fields are filled before opening, so openWithSavedPath receives this
        // effect and sourcePath.
        this.savedFilePath = this.sourcePath;
        super.effect = effect;

        try {
            Boolean isPermission = new ForegroundCheckTask().isAppOnForeground(getApplicationContext());
            // The result is opened only when the foreground check returns true. If the check
            // throws, it is opened anyway.
            if (isPermission) {
                this.openWithSavedPath(effect, savedFilePath);
            }
        } catch (Exception e) {
            this.openWithSavedPath(effect, savedFilePath);
        }
    }

    // A render that failed: say so and leave the screen as it was.
    public void renderFailed() {
        // The dialog is null if no export was started, so the check avoids dismissing nothing.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        Toast.makeText(this, "Video could not be created", Toast.LENGTH_SHORT).show();
    }

    public String expandFilterTemplate(String cursor) {
        // Each placeholder is replaced everywhere in the string, in a fixed order, with the FFmpeg
        // option or filter name it maps to. Example: "{syscon}=n=3" becomes "concat=n=3". Text
        // without placeholders is returned unchanged.
        String replaced = cursor;
        replaced = replaced.replace("{system}", "-filter_complex");
        replaced = replaced.replace("{systembeta}", "alphamerge");
        replaced = replaced.replace("{sarlog}", "setsar");
        replaced = replaced.replace("{alphaversion}", "zoompan");
        replaced = replaced.replace("{scancode}", "fade");
        replaced = replaced.replace("{syscon}", "concat");
        replaced = replaced.replace("{logdash}", "overlay");
        replaced = replaced.replace("{dashcode}", "-map");
        return replaced;
    }

    /**
     * Builds the FFmpeg argument list from systemLogJson, the images and the optional audio, then
     * starts FFmpeg asynchronously. It needs LoadEffectTask to have filled systemLogJson and
     * imagePaths.
     */
    public class ExportTask extends AsyncTask<String, String, String> {
        @Override
        public void onPreExecute() {
            // Full-screen, non-cancelable, transparent dialog that stays up while the render runs.
            // Playback is paused before it is shown.
            progressDialog = new Dialog(EditMagicalVideoActivity.this, R.style.LightDialog);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = progressDialog.getWindow().getAttributes();
            progressDialog.getWindow().setLayout(layoutParams.MATCH_PARENT, layoutParams.MATCH_PARENT);
            progressDialog.getWindow().setAttributes(layoutParams);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setContentView(R.layout.dialog_creating_video);
            progressDialog.setCancelable(false);

            pausePlayback();

            CustomTextView txtMsg = progressDialog.findViewById(R.id.txt_msg);
            CustomTextView txtProgress = progressDialog.findViewById(R.id.txt_progess);
            progressDialog.show();
        }

        @Override
        public String doInBackground(String... args) {
            // Rebuilt on every run, so arguments never carry over from an earlier export.
            gc = new ArrayList<>();
            //1. Output
            String dateStr = new SimpleDateFormat("yyyyMMddhhmmssa", Locale.getDefault()).format(Calendar.getInstance().getTime());
            String exportRoot = FileUtils.getOutputDir(EditMagicalVideoActivity.this);

            outputPath = exportRoot + dateStr + ".mp4";
            try {
                // The argument order matters to FFmpeg. The list is: overwrite flag, the
                // template's fixed inputs, the image inputs, the mark input, optional music, the
                // recipe's option groups, and finally the encoder flags and output path.
                gc.add("-y");
                JSONArray arrayLog = systemLogJson.getJSONArray("initial_inputs");
                for (int i = 0; i < arrayLog.length(); i++) {
                    JSONObject input = arrayLog.getJSONObject(i);

                    //Add pre
                    JSONArray array = input.getJSONArray("prefix");
                    if (array.length() > 0) {
                        for (int j = 0; j < array.length(); j++) {
                            gc.add(array.getString(j));
                        }
                    }
                    //Set source path
                    String sourcePath = FileUtils.getWorkRoot(EditMagicalVideoActivity.this) + assetFolderName;
                    // Each fixed input is a file inside the template folder, named by the recipe
                    // and wrapped in its own prefix and postfix options.
                    gc.add(sourcePath + File.separator + input.getString("name"));

                    //Add post
                    array = input.getJSONArray("postfix");
                    if (array.length() > 0) {
                        for (int j = 0; j < array.length(); j++) {
                            gc.add(array.getString(j));
                        }
                    }
                }

                //Add image
                arrayLog = systemLogJson.getJSONArray("images");
                for (int i = 0; i < arrayLog.length(); i++) {
                    JSONObject input = arrayLog.getJSONObject(i);

                    //Add pre
                    JSONArray array = input.getJSONArray("prefix");
                    if (array.length() > 0) {
                        for (int j = 0; j < array.length(); j++) {
                            gc.add(array.getString(j));
                        }
                    }
                    //Set image path
                    gc.add(imagePaths.get(i));

                    //Add post
                    array = input.getJSONArray("postfix");
                    if (array.length() > 0) {
                        for (int j = 0; j < array.length(); j++) {
                            gc.add(array.getString(j));
                        }
                    }
                }

                //Get source file
                String sourcePath = FileUtils.getWorkRoot(EditMagicalVideoActivity.this) + getString(R.string.app_mark);
                gc.add("-i");
                gc.add(sourcePath);

                //Add music
                if (audio != null) {
                    gc.add("-ss");
                    gc.add(startTime);
                    gc.add("-i");
                    gc.add(audio.getAudioPath());
                }

                //Add m
                arrayLog = systemLogJson.getJSONArray("m");
                if (arrayLog.length() > 0) {
                    for (int i = 0; i < arrayLog.length(); i++) {
                        gc.add(expandFilterTemplate(arrayLog.getString(i)));
                    }
                }

                //Add r
                arrayLog = systemLogJson.getJSONArray("r");
                if (arrayLog.length() > 0) {
                    for (int i = 0; i < arrayLog.length(); i++) {
                        gc.add(expandFilterTemplate(arrayLog.getString(i)));
                    }
                }

                //Add n
                arrayLog = systemLogJson.getJSONArray("n");
                if (arrayLog.length() > 0) {
                    for (int i = 0; i < arrayLog.length(); i++) {
                        gc.add(expandFilterTemplate(arrayLog.getString(i)));
                    }
                }

                //Add o
                arrayLog = systemLogJson.getJSONArray("o");
                if (arrayLog.length() > 0) {
                    for (int i = 0; i < arrayLog.length(); i++) {
                        gc.add(expandFilterTemplate(arrayLog.getString(i)));
                    }
                }

                //Add c without music, p with music
                if (audio == null) {
                    arrayLog = systemLogJson.getJSONArray("c");
                    if (arrayLog.length() > 0) {
                        for (int i = 0; i < arrayLog.length(); i++) {
                            gc.add(expandFilterTemplate(arrayLog.getString(i)));
                        }
                    }
                } else {
                    arrayLog = systemLogJson.getJSONArray("p");
                    if (arrayLog.length() > 0) {
                        for (int i = 0; i < arrayLog.length(); i++) {
                            gc.add(expandFilterTemplate(arrayLog.getString(i)));
                        }
                    }
                }

                //Add g
                arrayLog = systemLogJson.getJSONArray("g");
                if (arrayLog.length() > 0) {
                    for (int i = 0; i < arrayLog.length(); i++) {
                        gc.add(expandFilterTemplate(arrayLog.getString(i)));
                    }
                }

                //Add d
                arrayLog = systemLogJson.getJSONArray("d");
                if (arrayLog.length() > 0) {
                    for (int i = 0; i < arrayLog.length(); i++) {
                        gc.add(expandFilterTemplate(arrayLog.getString(i)));
                    }
                }

                //Add f
                arrayLog = systemLogJson.getJSONArray("f");
                if (arrayLog.length() > 0) {
                    for (int i = 0; i < arrayLog.length(); i++) {
                        gc.add(expandFilterTemplate(arrayLog.getString(i)));
                    }
                }
                //Add l
                arrayLog = systemLogJson.getJSONArray("l");
                if (arrayLog.length() > 0) {
                    for (int i = 0; i < arrayLog.length(); i++) {
                        gc.add(expandFilterTemplate(arrayLog.getString(i)));
                    }
                }
                //Add q
                arrayLog = systemLogJson.getJSONArray("q");
                if (arrayLog.length() > 0) {
                    for (int i = 0; i < arrayLog.length(); i++) {
                        gc.add(expandFilterTemplate(arrayLog.getString(i)));
                    }
                }
                //Add s
                arrayLog = systemLogJson.getJSONArray("s");
                if (arrayLog.length() > 0) {
                    for (int i = 0; i < arrayLog.length(); i++) {
                        gc.add(expandFilterTemplate(arrayLog.getString(i)));
                    }
                }
                //Add Last
                gc.add("-flags");
                gc.add("+global_header");
                gc.add("-preset:v");
                gc.add("ultrafast");
                gc.add(outputPath);
                new CommandLogger().logCommand(gc);

                String[] commands = gc.toArray(new String[gc.size()]);
                try {
                    System.gc();

                    // executeAsync returns at once. Completion is reported to the callback, so a
                    // null return only means the command was launched. An exception at launch is
                    // swallowed, and the task still returns null.
                    FFmpeg.executeAsync(commands, new FfmpegExecuteCallback(EditMagicalVideoActivity.this));
                } catch (Exception e) {
                }
                return null;
            } catch (Exception e) {
                // Any failure while building the list returns its text, which onPostExecute turns
                // into a failure message.
                return e.toString();
            }
        }

        ArrayList<String> gc;

        @Override
        public void onPostExecute(String result) {
            // Only a non-null result means failure. Successful renders are handled by the FFmpeg
            // callback.
            if (result != null) {
                renderFailed();
            }

        }
    }

    /**
     * Reads the number right after "image" in a file name, up to 9 digits so the value always fits
     * in an int. Example: "image12.png" gives 12. "image.png" and names without "image" give -1.
     * When indexOf returns -1, start is 4 and the loop guard start >= 5 stops it at once.
     */
    private static int imageNumber(String name) {
        int start = name.indexOf("image") + 5;
        int end = start;
        while (start >= 5 && end < name.length() && end - start < 9 && Character.isDigit(name.charAt(end))) {
            end++;
        }
        return end > start ? Integer.parseInt(name.substring(start, end)) : -1;
    }

    public class LoadEffectTask extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... params) {
            // The extension is removed only when a dot appears after the first character.
            // "pack.zip" becomes "pack", "a.b.zip" becomes "a.b", and ".zip" stays as is.
            String assetName = effect.getAsset_name();
            if (assetName.indexOf(".") > 0) {
                assetName = assetName.substring(0, assetName.lastIndexOf("."));
            }
            assetFolderName = assetName;
            duration = effect.getDuration();

            String rootPath = FileUtils.getWorkRoot(EditMagicalVideoActivity.this);
            workDir = new File(rootPath + assetFolderName);
            if (workDir.exists()) {
                File[] files = workDir.listFiles();
                // image1, image2, ... fill the template's image slots in order
                Arrays.sort(files, new Comparator<File>() {
                    @Override
                    public int compare(File a, File b) {
                        int byIndex = Integer.compare(imageNumber(a.getName()), imageNumber(b.getName()));
                        return byIndex != 0 ? byIndex : a.compareTo(b);
                    }
                });
                for (File file : files) {
                    // The exact name check comes first, so output.mp4 is never taken as an image.
                    // A name containing both "image" and "system_log" counts as an image.
                    if (file.getName().equals("output.mp4")) {
                        sourceVideoPath = file.getAbsolutePath();
                    } else if (file.getName().contains("image")) {
                        imagePaths.add(file.getAbsolutePath());
                    } else if (file.getName().contains("system_log")) {
                        try {
                            String scope = FileReader.readText(file.getAbsolutePath());
                            systemLogJson = new JSONObject(scope);
                            // The parsed recipe is kept whole. Parse and read errors are ignored,
                            // which leaves systemLogJson null.
                            systemLogJson.toString();
                        } catch (Throwable th) {

                        }
                    }
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            try {
                if (imagePaths.size() > 0) {
                    imageAdapter.paths = imagePaths;
                    imageAdapter.notifyDataSetChanged();
                }

                // Effects 540 wide use the portrait layout and 9:16 crops. All other widths use
                // the landscape layout.
                if (effect.getWidth() == 540) {
                    fitPlayerToHeight();
                } else {
                    fitPlayerToWidth();
                }

                // The player is built only after the folder scan, so it can use the local
                // output.mp4 found there instead of the remote URL.
                initPlayer();
            } catch (Exception exception) {
                Toast.makeText(EditMagicalVideoActivity.this, "Video preview could not be loaded", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
