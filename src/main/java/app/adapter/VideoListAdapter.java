/*
 * Binds video tiles, each about half the screen wide, in one of two modes fixed at construction.
 * Saved mode lists video files by path, and effect mode lists EffectClass entries with a thumbnail
 * URL and a name. In both modes a tile's height comes from the screen width and whether the source
 * width is 540, giving a tall 9:16 tile or a wide 16:9 one. Each bind gives the tile a
 * VideoClickListener that hands the item to the host activity.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnedor.songmaker.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.video.dorralio.custom.CustomTextView;
import com.video.dorralio.modalclass.EffectClass;

import java.util.ArrayList;
import java.util.List;

import util.FileUtils;

public class VideoListAdapter extends RecyclerView.Adapter {
    public List<EffectClass> effects = new ArrayList<>();
    /**
     * Chooses which list getItemCount and onBindViewHolder read, so only the list for the active
     * mode needs filling.
     */
    public boolean savedMode = false;
    public List<String> savedPaths = new ArrayList<>();
    public Context context;

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoViewHolder videoViewHolder = (VideoViewHolder) holder;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Example: with widthPixels 1080 and dpToPx returning 48, itemWidth is 540 - 48 = 492. The
        // height is then 492 * 16 / 9 = 874 for a width of 540 and 492 * 9 / 16 = 276 otherwise,
        // since integer division truncates both.
        int itemWidth = (displayMetrics.widthPixels / 2) - FileUtils.dpToPx((Activity) this.context, 16.0f);
        ViewGroup.LayoutParams layoutParams = videoViewHolder.imageView.getLayoutParams();

        if (this.savedMode) {
            String str = this.savedPaths.get(position);
            // Stays 0 if the file cannot be read or has no width tag, because Integer.valueOf on a
            // null string throws and is caught; 0 then takes the wide branch.
            int num = 0;
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                mediaMetadataRetriever.setDataSource(str);
                // 18 is the video width key
                num = Integer.valueOf(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            } catch (Exception ignored) {
            } finally {
                // Release runs in finally so the retriever is freed even when reading fails.
                try {
                    mediaMetadataRetriever.release();
                } catch (Exception ignored) {
                }
            }
            // A width of 540 means a portrait video
            if (num == 540) {
                layoutParams.height = (itemWidth * 16) / 9;
            } else {
                layoutParams.height = (itemWidth * 9) / 16;
            }
            videoViewHolder.imageView.setLayoutParams(layoutParams);
            Glide.with(this.context).load(this.savedPaths.get(position).toString())
                    .centerCrop().into(videoViewHolder.imageView);
            // Saved tiles hide the name and the gradient overlay.
            videoViewHolder.nameText.setVisibility(View.GONE);
            videoViewHolder.gradientView.setVisibility(View.GONE);
        } else {
            EffectClass effectClass = this.effects.get(position);
            // Effect entries supply their width directly, so no file is opened in this branch.
            if (effectClass.getWidth() == 540) {
                layoutParams.height = (itemWidth * 16) / 9;
            } else {
                layoutParams.height = (itemWidth * 9) / 16;
            }
            videoViewHolder.imageView.setLayoutParams(layoutParams);
            effectClass.getWidth();

            RequestBuilder<Drawable> request = Glide.with(this.context).load(effectClass.getImage_url());
            request.into(videoViewHolder.imageView);
            videoViewHolder.nameText.setText(effectClass.getName());
        }

        // A new listener per bind captures the position this holder shows now.
        videoViewHolder.imageView.setOnClickListener(new VideoClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.video_list_adapter, parent, false));
    }

    public VideoListAdapter(Context context, boolean isSaved) {
        this.context = context;
        this.savedMode = isSaved;
    }

    @Override
    public int getItemCount() {
        // Counts only the list for the current mode.
        return (this.savedMode ? this.savedPaths : this.effects).size();
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public View gradientView;
        public ImageView imageView;
        public CustomTextView nameText;

        public VideoViewHolder(View view) {
            super(view);
            this.imageView = (ImageView) view.findViewById(R.id.iv_theme_image);
            this.nameText = (CustomTextView) view.findViewById(R.id.tv_theme_name);
            this.gradientView = view.findViewById(R.id.gradient_view);
        }
    }
}
