/*
 * Opens the info screen of a row's pack when its option button is tapped, passing the tray icon
 * and the publisher's website, email and privacy policy as four string extras.
 */
package stickerlist;

import android.content.Intent;
import android.view.View;

import com.talnedor.songmaker.UI.Activity.BirthdaySticker.WashapzBasedCode.StickerPackInfoActivity;
import com.talnedor.songmaker.UI.Activity.BirthdaySticker.WashapzBasedCode.StickerPackListAdapter;
import com.talnedor.songmaker.UI.ModelsUI.StickerPack;

/** The option button of a row of the pack list: opens the pack's info (tray icon and links). */
public class PackOptionClickListener implements View.OnClickListener {
    public final StickerPackListAdapter adapter;
    public final StickerPack pack;

    public PackOptionClickListener(StickerPackListAdapter adapter, StickerPack pack) {
        this.adapter = adapter;
        this.pack = pack;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, StickerPackInfoActivity.class);
        // String.valueOf turns a null tray uri into the text "null" and does not throw, so this
        // extra is never null.
        intent.putExtra("sticker_pack_tray_icon", String.valueOf(pack.trayImageUri));
        intent.putExtra("sticker_pack_website", pack.publisherWebsite);
        intent.putExtra("sticker_pack_email", pack.publisherEmail);
        intent.putExtra("sticker_pack_privacy_policy", pack.privacyPolicyWebsite);
        adapter.activity.startActivity(intent);
    }
}
