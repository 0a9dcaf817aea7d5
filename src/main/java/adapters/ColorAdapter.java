/*
 * Shows one swatch per int in colors, painted with setBackgroundColor, so each entry is a packed
 * ARGB colour and not a resource id. Taps go to the context, cast to ColorSelectListener, with the
 * swatch's index into colors.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talnedor.songmaker.R;

/** A row of colour swatches; a tap tells the screen (a ColorSelectListener) the colour's index. */
public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorHolder> {
    public interface ColorSelectListener {
        void onColorSelected(int index);
    }

    public final Context context;
    public final int[] colors;

    public ColorAdapter(Context context, int[] colors) {
        this.context = context;
        this.colors = colors;
    }

    @Override
    public ColorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColorHolder(LayoutInflater.from(context).inflate(R.layout.listitem_color, parent, false));
    }

    @Override
    public void onBindViewHolder(ColorHolder holder, int position) {
        holder.swatch.setBackgroundColor(colors[position]);
        // The whole row is clickable, not only the swatch. The cast throws ClassCastException if
        // the context does not implement ColorSelectListener.
        holder.itemView.setOnClickListener(v -> ((ColorSelectListener) context).onColorSelected(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // The item count is the array length, one row per colour.
        return colors.length;
    }

    public static class ColorHolder extends RecyclerView.ViewHolder {
        public final View swatch;

        public ColorHolder(View view) {
            super(view);
            swatch = view.findViewById(R.id.Imgcolor);
        }
    }
}
