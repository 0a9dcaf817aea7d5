/*
 * Finds each child view of one pack-list row once, in the constructor, and keeps it in a final
 * field so binding code can fill the row without searching again.
 */
package stickerlist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnedor.songmaker.R;

/** The views of one row of the sticker pack list (layout sticker_packs_list_item). */
public class EffectsAdapter extends RecyclerView.ViewHolder {
    /**
     * The row's root view itself, kept apart from the children looked up below.
     */
    public final View container;
    public final TextView titleView;
    public final TextView publisherView;
    public final TextView subtitleView;
    public final ViewGroup imageRowView;
    public final GridView stickerGrid;
    public final ImageView addButton;
    public final View optionView;

    /**
     * Each findViewById returns null if the inflated layout lacks that id, and none of the fields
     * is checked.
     */
    public EffectsAdapter(View itemView) {
        super(itemView);
        container = itemView;
        titleView = itemView.findViewById(R.id.sticker_pack_title);
        publisherView = itemView.findViewById(R.id.sticker_pack_publisher);
        subtitleView = itemView.findViewById(R.id.sticker_pack_subtitle);
        imageRowView = itemView.findViewById(R.id.sticker_packs_list_item_image_list);
        stickerGrid = itemView.findViewById(R.id.sticker_grid);
        addButton = itemView.findViewById(R.id.add_button_on_list);
        optionView = itemView.findViewById(R.id.sticker_pack_option);
    }
}
