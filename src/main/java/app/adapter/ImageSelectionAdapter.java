/*
 * Shows a grid of images loaded from file paths, each one centre-cropped through Glide. The
 * adapter holds the path list, which callers fill directly. Every bind attaches an
 * ImagePickClickListener, so tapping a cell lets the user pick an image for that index.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnedor.songmaker.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;

import java.util.ArrayList;

public class ImageSelectionAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty because the constructor does not fill it; items appear only after this list is
     * filled and the adapter is notified.
     */
    public ArrayList<String> paths = new ArrayList<>();
    public Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        // Each bind reads the path for its position, so a cell loads whatever path is stored at
        // that index at the time of the bind.
        RequestBuilder<Drawable> request = Glide.with(this.context).load(this.paths.get(position));
        // Shared options are built once and cached
        // A time-based signature keeps the cached image from being reused
        request.apply(RequestOptions.centerCropTransform())
                .signature(new ObjectKey(String.valueOf(System.currentTimeMillis())))
                .into(imageViewHolder.imageView);

        // The listener captures the position from bind time, and that position becomes the
        // activity's imageIndex on a tap.
        imageViewHolder.imageView.setOnClickListener(new ImagePickClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.image_selection_adapter_layout, parent, false));
    }

    public ImageSelectionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Returns 0 when paths has been set to null, so the list shows as empty instead of
        // failing.
        ArrayList<String> arrayList = this.paths;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public FrameLayout selectLayout;

        public ImageViewHolder(View view) {
            super(view);
            this.imageView = (ImageView) view.findViewById(R.id.iv_selected);
            this.selectLayout = (FrameLayout) view.findViewById(R.id.fl_image_select);
        }
    }
}
