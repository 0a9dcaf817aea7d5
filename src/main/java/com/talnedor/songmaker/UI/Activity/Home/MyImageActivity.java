/*
 * Shows the saved .jpg, .jpeg and .png images from the "Birthday song with name" folder in a
 * two-column grid, newest first, or an empty-state view when there are none. onCreate binds the
 * views and then calls loadImages, which refills the wallpapers list. ImageAdapter reads that same
 * list for its item count and for each cell. A native ad is requested only after loading finds at
 * least one image and no ad purchase is recorded. Each cell loads its file through a FileProvider
 * content URI and gets separate view and delete click listeners, each given the adapter and the
 * cell's position.
 */
package com.talnedor.songmaker.UI.Activity.Home;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.NativeAdHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnedor.songmaker.Data.wallpaper;
import com.talnedor.songmaker.R;
import com.talnedor.songmaker.Utils.PrefPurchaseUtil;
import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

public class MyImageActivity extends AppCompatActivity {
    @BindView(R.id.Rvfilelist)
    public RecyclerView Rvfilelist;
    public ArrayList<wallpaper> wallpapers = new ArrayList<>();
    public long lastUpdateTime = 0;

    @OnClick(R.id.Imgback)
    public void callonback() {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_file);
        // Binding must come before loadImages, because loadImages uses Rvfilelist and would hit a
        // null field otherwise.
        ButterKnife.bind(this);
        loadImages();
        // This runs after loadImages, so the ad request depends on the list that was just loaded.
        if (wallpapers != null && wallpapers.size() >= 1 && !PrefPurchaseUtil.isAdPurchaseFound(this)) {
            NativeAdHelper.showNativeAd(this, (FrameLayout) findViewById(R.id.framSmall), (RelativeLayout) findViewById(R.id.rlBanner), false, 1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            Bundle params = new Bundle();
            params.putString("screen_name", "My Birthday Image Activity");
            params.putString("screen_class", "My Birthday Image Activity");
            FirebaseAnalytics.getInstance(this).logEvent("screen_view", params);
        } catch (Exception e) {
        }
    }

    public void loadImages() {
        String path;
        // The list is cleared first, so repeated calls rebuild it instead of appending duplicates.
        this.wallpapers.clear();
        // From API 30 the folder is under the app-specific external files directory; earlier
        // versions use the root of shared external storage.
        if (Build.VERSION.SDK_INT >= 30) {
            path = getExternalFilesDir("") + "/Birthday song with name";
        } else {
            path = Environment.getExternalStorageDirectory().toString() + "/Birthday song with name";
        }
        File file = new File(path);
        // Creates the folder if it is absent, so the first run lists an empty directory rather
        // than a missing one.
        file.mkdirs();
        File[] files = file.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File file, String str) {
                // The suffix match is case-sensitive, so a file named "photo.JPG" is not listed.
                return str.endsWith(".jpg") || str.endsWith(".jpeg") || str.endsWith(".png");
            }
        });
        // listFiles returns null when the folder can't be read
        if (files == null) {
            files = new File[0];
        }
        if (files.length > 0) {
            try {
                findViewById(R.id.rv_no_video_view).setVisibility(View.GONE);
                this.Rvfilelist.setVisibility(View.VISIBLE);
                // LASTMODIFIED_REVERSE puts the most recently modified file first; a file changed
                // later sorts ahead of one changed earlier.
                Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        for (int i = 0; i < files.length; i++) {
            wallpaper item = new wallpaper();
            item.setFile(files[i]);
            // Every entry starts unselected.
            item.setIsselect(false);
            this.wallpapers.add(item);
        }
        this.Rvfilelist.setLayoutManager(new GridLayoutManager(this, 2));
        this.Rvfilelist.setHasFixedSize(true);
        // A new adapter is set on each load; it reads the wallpapers list directly instead of
        // keeping a copy.
        this.Rvfilelist.setAdapter(new ImageAdapter(this));
        LinearLayout noVideoView = findViewById(R.id.rv_no_video_view);
        // The visibility is set again here from the final list size, so the empty-state view wins
        // when no entries were added.
        if (this.wallpapers.size() == 0) {
            noVideoView.setVisibility(View.VISIBLE);
            this.Rvfilelist.setVisibility(View.GONE);
            return;
        }
        noVideoView.setVisibility(View.GONE);
        this.Rvfilelist.setVisibility(View.VISIBLE);
    }

    public class ImageAdapter extends RecyclerView.Adapter {
        public final MyImageActivity activity = MyImageActivity.this;
        public LayoutInflater inflater;

        public ImageAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemCount() {
            return MyImageActivity.this.wallpapers.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ImageViewHolder(this.inflater.inflate(R.layout.filelistitem, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            ImageViewHolder holder = (ImageViewHolder) viewHolder;
            try {
                // getUriForFile throws when the authority (package name plus ".provider") or the
                // file's location is not configured for a FileProvider. The catch below then
                // leaves that cell with no image and no listeners instead of crashing the bind.
                Glide.with(MyImageActivity.this).load(FileProvider.getUriForFile(MyImageActivity.this, MyImageActivity.this.getPackageName() + ".provider", MyImageActivity.this.wallpapers.get(position).getFile())).into(holder.imageView);
                // The position is fixed at bind time and passed to both listeners together with
                // this adapter.
                holder.imageView.setOnClickListener(new AdGatedClickListener(this, position));
                holder.deleteButton.setOnClickListener(new DeleteImageClickListener(this, position));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            public RelativeLayout deleteButton;
            public ImageView imageView;

            public ImageViewHolder(View view) {
                super(view);
                this.imageView = (ImageView) view.findViewById(R.id.imgShape);
                this.deleteButton = (RelativeLayout) view.findViewById(R.id.imgdelete);
            }
        }
    }
}
