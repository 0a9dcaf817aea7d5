/*
 * RecyclerView adapter drawing one row per sticker pack: publisher, name, a fixed subtitle, a grid
 * of the pack's stickers, an add control and an options control. Row taps, the add control and the
 * options control go to listener classes from the stickerlist package, each given this adapter and
 * the pack. Each sticker grid has its own nested adapter, and tapping a grid image opens the pack
 * in StickerPackDetailsActivity. The packs list is held by reference, so notifyDataSetChanged
 * redraws from its current contents.
 */
package com.talnedor.songmaker.UI.Activity.BirthdaySticker.WashapzBasedCode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnedor.songmaker.R;
import com.talnedor.songmaker.UI.ModelsUI.Sticker;
import com.talnedor.songmaker.UI.ModelsUI.StickerPack;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import stickerlist.EffectsAdapter;
import stickerlist.PackOptionClickListener;

/**
 * Raw adapter type, so onBindViewHolder casts each holder to the EffectsAdapter that
 * onCreateViewHolder creates.
 */
public class StickerPackListAdapter extends RecyclerView.Adapter {
    public List<StickerPack> packs;
    public final StickerPackActionListener listener;

    public Activity activity;
    public int selectedIndex;


    public StickerPackListAdapter(Activity activity, List<StickerPack> packs, StickerPackActionListener listener) {
        this.packs = packs;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.sticker_packs_list_item, parent, false);
        return new EffectsAdapter(layout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        EffectsAdapter holder = (EffectsAdapter) viewHolder;

        StickerPack pack = packs.get(position);
        final Context context = holder.publisherView.getContext();
        holder.publisherView.setText("by "+pack.publisher);
        holder.titleView.setText(pack.name);

        holder.subtitleView.setText("Birthday Sticker Pack");
        holder.container.setOnClickListener(new stickerlist.PackClickListener(this, pack));

        // Clears views a recycled row may still hold from the pack it showed before.
        holder.imageRowView.removeAllViews();

        // A new grid adapter is built on every bind, so a recycled row never shows the previous
        // pack's stickers.
        holder.stickerGrid.setAdapter(new StickerGridAdapter(context,pack.getStickers(),pack.identifier,pack));

        ImageView addButton = holder.addButton;
        // Both branches reset the icon, listener and background, because a recycled row otherwise
        // keeps the previous pack's state; setOnClickListener in the else branch also makes the
        // view clickable again after the whitelisted branch turned that off.
        if (pack.getIsWhitelisted()) {
            addButton.setImageResource(2131165677);
            addButton.setClickable(false);
            addButton.setOnClickListener(null);
            addButton.setBackgroundDrawable(null);
        } else {
            addButton.setImageResource(R.drawable.downarrow);
            addButton.setOnClickListener(new stickerlist.AddPackClickListener(this, pack));
            TypedValue outValue = new TypedValue();
            // selectableItemBackground is a theme attribute, so it is resolved to a resource id
            // before it can be set as the background.
            addButton.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            addButton.setBackgroundResource(outValue.resourceId);
        }

        holder.optionView.setOnClickListener(new PackOptionClickListener(this, pack));
    }




    @Override
    public int getItemCount() {
        return packs.size();
    }

    public interface StickerPackActionListener {

    }

    /**
     * Non-static inner class; it counts from the stickers list but draws from
     * pack.getSticker(position), so both must describe the same stickers, as they do when built
     * with pack.getStickers().
     */
    public class StickerGridAdapter extends BaseAdapter {

        public Context context;
        public List<Sticker> stickers;
        public StickerPack pack;


        public StickerGridAdapter(Context context, List<Sticker> stickers, String name, StickerPack pack) {
            this.context = context;
            this.stickers = stickers;
            this.pack = pack;
        }

        @Override
        public int getCount() {
            return stickers.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View gridView;
            // The click handler opens the whole pack, so it is set only when a view is inflated;
            // a reused view gets this position's image.
            if (view == null) {

                gridView = new View(context);
                gridView = inflater.inflate(R.layout.griditem, null);

                SimpleDraweeView mainImage = gridView.findViewById(R.id.grid_item_image);

                // SimpleDraweeView loads the URI itself through Fresco, so no decoding happens
                // here.
                mainImage.setImageURI(pack.getSticker(position).getUri());

                mainImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The intent carries only the pack identifier; unlike addStickerPack, no
                        // isNewlyCreated flag is sent.
                        Intent intent = new Intent(context, StickerPackDetailsActivity.class);
                        intent.putExtra("show_up_button", true);
                        intent.putExtra("sticker_pack", pack.identifier);
                        StickerGridAdapter.this.context.startActivity(intent);
                    }
                });

            } else {
                gridView = view;
                ((SimpleDraweeView) gridView.findViewById(R.id.grid_item_image)).setImageURI(pack.getSticker(position).getUri());
            }

            return gridView;

        }
    }
}
