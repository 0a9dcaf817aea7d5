/*
 * Lists font files from the fonts array and draws the same sample string in each face, loaded from
 * the assets "fonts/" folder. Taps report the row index to the context, cast to
 * FontSelectListener, which maps it back to an entry of fonts.
 */
package adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnedor.songmaker.R;

/** The fonts under assets/fonts, each shown as the sample text in its own face; a tap tells the screen (a FontSelectListener). */
public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontHolder> {
    public interface FontSelectListener {
        void onFontSelected(int index);
    }

    public final Context context;
    public final String[] fonts;
    public final String sample;

    public FontAdapter(Context context, String[] fonts, String sample) {
        this.context = context;
        this.fonts = fonts;
        this.sample = sample;
    }

    @Override
    public FontHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FontHolder(LayoutInflater.from(context).inflate(R.layout.listitem_font, parent, false));
    }

    @Override
    public void onBindViewHolder(FontHolder holder, int position) {
        // Every row shows the same sample; only the typeface differs between rows.
        holder.text.setText(sample);
        try {
            // Each bind creates a new Typeface from assets. A missing or unreadable file raises an
            // exception, and that row falls back to the default face instead of breaking the list.
            holder.text.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + fonts[position]));
        } catch (Exception e) {
            holder.text.setTypeface(Typeface.DEFAULT);
        }
        // The index is the adapter position at click time, in the same order as fonts.
        holder.itemView.setOnClickListener(v -> ((FontSelectListener) context).onFontSelected(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return fonts.length;
    }

    public static class FontHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public FontHolder(View view) {
            super(view);
            text = view.findViewById(R.id.Tvfont);
        }
    }
}
