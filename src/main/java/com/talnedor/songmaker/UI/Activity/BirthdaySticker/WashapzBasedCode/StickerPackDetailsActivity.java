/*
 * Shows one sticker pack and lets the user send it to the app that handles sticker packs. onCreate
 * loads the packs through StickerBook, looks up the pack named by the intent extra and closes the
 * screen if none matches. It then fills the header, the add button and a four-column grid whose
 * adapter reads the same StickerPack object. The add button calls the static addToWhatsApp, whose
 * answer returns to onActivityResult under ADD_PACK. The adapter makes the tap and long-tap
 * listeners for each cell.
 */
package com.talnedor.songmaker.UI.Activity.BirthdaySticker.WashapzBasedCode;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnedor.songmaker.R;
import com.talnedor.songmaker.UI.ModelsUI.Sticker;
import com.talnedor.songmaker.UI.ModelsUI.StickerBook;
import com.talnedor.songmaker.UI.ModelsUI.StickerPack;

/**
 * One sticker pack (extra "sticker_pack" = its identifier): its tray icon, name, publisher and
 * stickers. A sticker's tap offers to add the pack to WhatsApp (StickerAddListener), a long tap to
 * delete the sticker (StickerDeleteListener); the add button sends the pack to WhatsApp. The add
 * button shows only while the pack has stickers.
 */
public class StickerPackDetailsActivity extends BaseActivity {
    /**
     * Request code that ties the add intent to its answer in onActivityResult.
     */
    public static final int ADD_PACK = 200;

    /**
     * The adapter holds this same instance, so the grid shows whatever sticker list this object
     * has when it next binds.
     */
    public StickerPack stickerPack;
    public ImageView addButton;
    public StickerPackViewHolder adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_pack_details);
        // The packs must be loaded before the lookup; init does nothing once they are.
        StickerBook.init(this);
        // A missing extra or an unknown id gives null, and the screen then finishes before
        // touching any view.
        stickerPack = StickerBook.getStickerPackById(getIntent().getStringExtra("sticker_pack"));
        if (stickerPack == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.pack_name)).setText(stickerPack.name);
        ((TextView) findViewById(R.id.author)).setText(stickerPack.publisher);
        ((ImageView) findViewById(R.id.tray_image)).setImageURI(stickerPack.trayImageUri);
        findViewById(R.id.Imgback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        addButton = findViewById(R.id.add_to_whatsapp_button);
        // Shown for one or more stickers; for none it is GONE and takes no space.
        addButton.setVisibility(stickerPack.getStickers().size() >= 1 ? View.VISIBLE : View.GONE);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addStickerPack(stickerPack);
            }
        });
        RecyclerView recyclerView = findViewById(R.id.sticker_list);
        // Four stickers per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new StickerPackViewHolder(this, stickerPack);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Calls the static form with this activity, so the result comes back to this screen's
     * onActivityResult.
     */
    public void addStickerPack(StickerPack pack) {
        addToWhatsApp(this, pack);
    }

    // The add-pack intent WhatsApp answers (result code ADD_PACK); without WhatsApp, a toast says so.
    public static void addToWhatsApp(Activity activity, StickerPack pack) {
        // The extras carry the pack id, this app's provider authority and the pack name. The
        // authority points to StickerContentProvider, whose metadata and stickers URIs are keyed
        // by the same identifier.
        Intent intent = new Intent("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
        intent.putExtra("sticker_pack_id", pack.identifier);
        intent.putExtra("sticker_pack_authority", StickerContentProvider.getAuthority(activity));
        intent.putExtra("sticker_pack_name", pack.name);
        try {
            activity.startActivityForResult(intent, ADD_PACK);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "WhatsApp is not installed.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a cancelled add that carries a validation_error extra is shown; success and plain
        // cancels pass silently.
        if (requestCode == ADD_PACK && resultCode == RESULT_CANCELED && data != null
                && data.getStringExtra("validation_error") != null) {
            Toast.makeText(this, data.getStringExtra("validation_error"), Toast.LENGTH_LONG).show();
        }
    }

    /** The adapter over the pack's stickers. */
    public static class StickerPackViewHolder extends RecyclerView.Adapter<StickerPackViewHolder.StickerHolder> {
        public final StickerPackDetailsActivity detailsActivity;
        public final StickerPack stickerPack;

        public StickerPackViewHolder(StickerPackDetailsActivity detailsActivity, StickerPack stickerPack) {
            this.detailsActivity = detailsActivity;
            this.stickerPack = stickerPack;
        }

        public static class StickerHolder extends RecyclerView.ViewHolder {
            public final ImageView image;

            public StickerHolder(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.sticker_preview);
            }
        }

        @Override
        public StickerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches the cell itself.
            return new StickerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sticker_image_item, parent, false));
        }

        @Override
        public void onBindViewHolder(StickerHolder holder, int position) {
            // The position indexes straight into the pack's list, so getItemCount must stay equal
            // to its size.
            Sticker sticker = stickerPack.getSticker(position);
            holder.image.setImageURI(sticker.getUri());
            // New listeners are made on every bind, so a recycled cell always acts on the sticker
            // it currently shows.
            holder.image.setOnClickListener(new StickerAddListener(this, detailsActivity, sticker));
            final StickerDeleteListener deleteListener = new StickerDeleteListener(this, detailsActivity, sticker);
            // The long tap runs the delete listener's click handler and returns true, which
            // consumes the event so no tap follows.
            holder.image.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    deleteListener.onClick(v);
                    return true;
                }
            });
        }

        @Override
        public int getItemCount() {
            return stickerPack.getStickers().size();
        }
    }
}
