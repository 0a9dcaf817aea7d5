package stickerlist;

import android.view.View;

import com.talnedor.songmaker.UI.Activity.BirthdaySticker.WashapzBasedCode.StickerPackDetailsActivity;
import com.talnedor.songmaker.UI.Activity.BirthdaySticker.WashapzBasedCode.StickerPackListAdapter;
import com.talnedor.songmaker.UI.ModelsUI.StickerPack;

/** The add button of a row of the pack list: hands the pack to WhatsApp (result code 200). */
public class AddPackClickListener implements View.OnClickListener {
    public final StickerPackListAdapter adapter;
    public final StickerPack pack;

    public AddPackClickListener(StickerPackListAdapter adapter, StickerPack pack) {
        this.adapter = adapter;
        this.pack = pack;
    }

    @Override
    public void onClick(View v) {
        StickerPackDetailsActivity.addToWhatsApp(adapter.activity, pack);
    }
}
