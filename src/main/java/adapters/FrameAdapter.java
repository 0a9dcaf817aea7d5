/*
 * Shows ModelCake thumbnails in a grid through Glide, one image per item. It reports taps to the
 * listener given at construction, not to the context. CakeListAdapter reuses it unchanged for the
 * cake picker.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talnedor.songmaker.Data.ModelCake;
import com.talnedor.songmaker.R;

import java.util.ArrayList;

/** A grid of the server's templates (frames, cards, cakes) by their thumbnails; a tap gives the position to the listener. */
public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.FrameHolder> {
    public interface FrameItemClickListener {
        void onItemClick(int position);
    }

    public final Context context;
    public final FrameItemClickListener listener;
    public final ArrayList<ModelCake> items;

    public FrameAdapter(Context context, FrameItemClickListener listener, ArrayList<ModelCake> items) {
        this.context = context;
        this.listener = listener;
        this.items = items;
    }

    @Override
    public FrameHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FrameHolder(LayoutInflater.from(context).inflate(R.layout.listitem_gif, parent, false));
    }

    @Override
    public void onBindViewHolder(FrameHolder holder, int position) {
        ModelCake item = items.get(position);
        // An empty thumbnail string makes Glide load the full image URL instead. For example, an
        // item whose imgthumb is "" loads its imgurl, while any other item loads its thumbnail.
        Glide.with(context).load(item.getImgthumb().equals("") ? item.getImgurl() : item.getImgthumb()).into(holder.image);
        // Only the image is clickable. The position is looked up when it is tapped, so the
        // listener gets the item's current index.
        holder.image.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class FrameHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public FrameHolder(View view) {
            super(view);
            image = view.findViewById(R.id.imgShape);
        }
    }
}
