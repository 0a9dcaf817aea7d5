/*
 * Binds a list of category names into a RecyclerView, one text row each, and reports taps to the
 * hosting context. The context passed in must implement CategorySelectListener, because each click
 * casts it. A context that does not implement it makes the tap throw ClassCastException.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnedor.songmaker.R;

import java.util.ArrayList;

/** The wishes-image relations by name; a tap gives the index to the screen (a CategorySelectListener). */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryHolder> {
    public interface CategorySelectListener {
        void onCategoryClick(int index);
    }

    public final Context context;
    public final ArrayList<String> categories;

    public CategoryAdapter(Context context, ArrayList<String> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryHolder(LayoutInflater.from(context).inflate(R.layout.listitem_category, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryHolder holder, int position) {
        holder.name.setText(categories.get(position));
        // The position is read with getAdapterPosition at click time instead of capturing
        // position, so the index stays correct after rows move. It is -1 (NO_POSITION) if the
        // holder is no longer bound.
        holder.name.setOnClickListener(v -> ((CategorySelectListener) context).onCategoryClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public static class CategoryHolder extends RecyclerView.ViewHolder {
        /**
         * The row's text view is found once per holder, so binding does not search the layout
         * again.
         */
        public final TextView name;

        public CategoryHolder(View view) {
            super(view);
            name = view.findViewById(R.id.Tvcategory);
        }
    }
}
