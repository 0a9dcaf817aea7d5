/*
 * Shows a prepared list of filtered thumbnails, one image per item, and passes the tapped item's
 * Filter to the listener. The list is kept as given rather than copied, so the adapter reads
 * whatever the caller's list holds.
 */
package filters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnedor.songmaker.R;
import com.talnedor.songmaker.UI.ModelsUI.ThumbnailItem;

import java.util.List;

/** The filter thumbnails; a tap gives the filter to the screen. */
public class ThumbnailsAdapter extends RecyclerView.Adapter<ThumbnailsAdapter.ThumbnailHolder> {
    public final List<ThumbnailItem> thumbnails;
    public final FilterSelectListener listener;

    public ThumbnailsAdapter(List<ThumbnailItem> thumbnails, FilterSelectListener listener) {
        this.thumbnails = thumbnails;
        this.listener = listener;
    }

    @Override
    public ThumbnailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the listitem_cakeimg layout, which must contain an ImageView with the id img.
        return new ThumbnailHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_cakeimg, parent, false));
    }

    @Override
    public void onBindViewHolder(ThumbnailHolder holder, int position) {
        // The bitmaps are built beforehand, so binding does no filtering.
        holder.image.setImageBitmap(thumbnails.get(position).image);
        // The position is read when the tap happens, not when the item is bound, so a moved row
        // reports its current item.
        holder.image.setOnClickListener(v -> listener.onFilterSelected(thumbnails.get(holder.getAdapterPosition()).filter));
    }

    @Override
    public int getItemCount() {
        return thumbnails.size();
    }

    public static class ThumbnailHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public ThumbnailHolder(View view) {
            super(view);
            image = view.findViewById(R.id.img);
        }
    }
}
