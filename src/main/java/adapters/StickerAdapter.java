package adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnedor.songmaker.R;
import com.talnedor.songmaker.UI.Fragment.fragmentsticker;

/**
 * A grid of stickers: the quotes editor's emoji (drawable ids; a tap gives the index to its
 * StickerSelectListener) or one sticker category from assets (drawables; a tap gives the drawable
 * to the screen, a fragmentsticker.StickerSelectListener).
 */
public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerHolder> {
    public interface StickerSelectListener {
        void onStickerSelected(int index);
    }

    public final Context context;
    public int[] emojis;
    public Drawable[] stickers;

    public StickerAdapter(Context context, int[] emojis) {
        this.context = context;
        this.emojis = emojis;
    }

    public StickerAdapter(Context context, Drawable[] stickers) {
        this.context = context;
        this.stickers = stickers;
    }

    @Override
    public StickerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StickerHolder(LayoutInflater.from(context).inflate(R.layout.listitem_cakeimg, parent, false));
    }

    @Override
    public void onBindViewHolder(StickerHolder holder, int position) {
        if (stickers != null) {
            holder.image.setImageDrawable(stickers[position]);
        } else {
            holder.image.setImageResource(emojis[position]);
        }
        holder.image.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (stickers != null) {
                // a new copy each time, so the same sticker can be placed twice
                ((fragmentsticker.StickerSelectListener) context).onStickerSelected(stickers[pos].getConstantState().newDrawable().mutate());
            } else {
                ((StickerSelectListener) context).onStickerSelected(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return stickers != null ? stickers.length : emojis.length;
    }

    public static class StickerHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public StickerHolder(View view) {
            super(view);
            image = view.findViewById(R.id.img);
        }
    }
}
