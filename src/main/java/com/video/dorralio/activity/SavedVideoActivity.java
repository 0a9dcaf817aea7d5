/*
 * Lists the video files in the saved-videos directory, newest first, in a two-column staggered
 * grid, or shows an empty-state view when there are none. Tapping an item opens
 * PreviewVideoActivity with request code 12, and a RESULT_OK from it reloads the list. The static
 * isActive flag is set here and read by PreviewVideoActivity when that screen exits. After the
 * first non-empty load, a native ad is requested once per activity instance.
 */
package com.video.dorralio.activity;

import app.adapter.VideoListAdapter;

import app.ads.NativeAdHelper;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.talnedor.songmaker.R;
import com.video.dorralio.modalclass.EffectClass;
import com.video.dorralio.utils.BaseActivity;

import config.AppConfig;

import decoration.SpacingItemDecoration;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import util.FileUtils;

public class SavedVideoActivity extends BaseActivity {
    public Handler handler = new Handler();
    public RecyclerView videoList;
    public RelativeLayout noVideoView;
    public VideoListAdapter videoAdapter;
    public ArrayList<String> videoPaths = new ArrayList<>();
    /**
     * Static so PreviewVideoActivity can read it without a reference to this instance; set true in
     * onCreate.
     */
    public static boolean isActive;
    /**
     * Ensures the native ad is requested at most once per instance, however often loadVideos runs.
     */
    public boolean bannerShown = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 12 matches the request code used in onItemClick; other results leave the list as it is.
        if (requestCode == 12 && resultCode == RESULT_OK) {
            loadVideos();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.savedvideo_activity);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        isActive = true;
        bannerShown = false;

        this.videoList = (RecyclerView) findViewById(R.id.rv_video_list);
        this.noVideoView = (RelativeLayout) findViewById(R.id.rv_no_video_view);
        ((ImageView) findViewById(R.id.btn_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        this.videoList.setLayoutManager(new StaggeredGridLayoutManager(2, 1));
        this.videoAdapter = new VideoListAdapter(this, true);
        this.videoList.addItemDecoration(new SpacingItemDecoration(this, 8));
        this.videoList.setAdapter(this.videoAdapter);
        loadVideos();
    }

    public void loadVideos() {
        try {
               // The adapter holds this same list object from the last load, so clearing it also
               // empties the adapter's data until a new list is assigned below.
               this.videoPaths.clear();
                this.videoPaths = new ArrayList<>();
                File sdCardRoot = new File(FileUtils.getSavedVideosDirectory(this));
                // listFiles returns null when the directory is missing or unreadable; the sort
                // then throws, and the catch shows the empty view.
                File[] files = sdCardRoot.listFiles();
                // oldest first, so that the reverse below puts the newest first
                Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
                for (File file : files) {
                    // The type is guessed from the file name alone, and only names whose type
                    // starts with "video" are kept.
                    String mimeType = URLConnection.guessContentTypeFromName(file.getPath());
                    boolean isVideo = mimeType != null && mimeType.startsWith("video");
                    // Files of 1024 bytes or less are skipped, e.g. a zero-length or barely
                    // started file.
                    if (isVideo && file.length() > 1024) {
                        this.videoPaths.add(file.getPath());
                    }
                }


            // An empty result shows the empty view and skips the adapter update and the ad.
            if (this.videoPaths == null || this.videoPaths.size() < 1) {
                this.noVideoView.setVisibility(View.VISIBLE);
                this.videoList.setVisibility(View.GONE);
                return;
            }
            this.noVideoView.setVisibility(View.GONE);
            this.videoList.setVisibility(View.VISIBLE);
            // Turns oldest-first into newest-first, e.g. modification times 10, 30, 20 sort to 10,
            // 20, 30 and are shown as 30, 20, 10.
            Collections.reverse(this.videoPaths);
            this.videoAdapter.savedPaths = this.videoPaths;
            this.videoAdapter.notifyDataSetChanged();
            // The flag is set before the ads check, so with ads disabled the ad is never retried.
            if (!this.bannerShown) {
                this.bannerShown = true;
                if (!AppConfig.adsDisabled) {
                    NativeAdHelper.showNativeAd(this, (FrameLayout) findViewById(R.id.framSmall), (RelativeLayout) findViewById(R.id.rlBanner), false, 1);
                    return;
                }
                return;
            }
            return;
        } catch (Exception e) {
            // Any failure during loading falls back to the empty view; the inner try keeps view
            // errors from escaping.
            e.printStackTrace();
            try {
                this.noVideoView.setVisibility(View.VISIBLE);
                this.videoList.setVisibility(View.GONE);
            } catch (Exception ignored) {
            }
        }
    }

    // A tapped video opens in the player, which can share or delete it.
    public void onItemClick(EffectClass effect, String path) {
        // Only the path is passed and no effect extra, so the preview opens in saved-video mode
        // with share and delete.
        Intent intent = new Intent(this, PreviewVideoActivity.class);
        intent.putExtra("saved_file_path", path);
        startActivityForResult(intent, 12);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Removes all pending work posted to this handler.
            this.handler.removeCallbacksAndMessages(null);
        } catch (Exception ignored) {
        }
    }
}
