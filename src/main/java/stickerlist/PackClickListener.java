/*
 * Opens the details screen of the pack bound to a list row when that row is tapped, with the pack
 * named by its identifier.
 */
package stickerlist;

import android.content.Intent;
import android.view.View;

import com.talnedor.songmaker.UI.Activity.BirthdaySticker.WashapzBasedCode.StickerPackDetailsActivity;
import com.talnedor.songmaker.UI.Activity.BirthdaySticker.WashapzBasedCode.StickerPackListAdapter;
import com.talnedor.songmaker.UI.ModelsUI.StickerPack;

/** A row of the pack list: opens the pack's details. */
public class PackClickListener implements View.OnClickListener {
    public final StickerPackListAdapter adapter;
    public final StickerPack pack;

    public PackClickListener(StickerPackListAdapter adapter, StickerPack pack) {
        this.adapter = adapter;
        this.pack = pack;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, StickerPackDetailsActivity.class);
        intent.putExtra("show_up_button", true);
        // Only the identifier goes into the intent, not the pack object.
        intent.putExtra("sticker_pack", pack.identifier);
        adapter.activity.startActivity(intent);
    }
}
