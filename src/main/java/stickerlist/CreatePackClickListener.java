package stickerlist;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.talnedor.songmaker.UI.Activity.BirthdaySticker.WashapzBasedCode.StickerPackListActivity;

/**
 * "Create" in the new-pack dialog: keeps the name (an empty one is refused) and lets the user pick
 * the tray image (request 2319); the activity then makes the pack.
 */
public class CreatePackClickListener implements View.OnClickListener {
    public final StickerPackListActivity activity;
    public final EditText nameText;
    public final Dialog dialog;

    public CreatePackClickListener(StickerPackListActivity activity, EditText nameText, Dialog dialog) {
        this.activity = activity;
        this.nameText = nameText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String name = nameText.getText().toString().trim();
        if (name.isEmpty()) {
            nameText.setError("Enter Name!");
            return;
        }
        StickerPackListActivity.pendingName = name;
        StickerPackListActivity.pendingPublisher = activity.getString(com.talnedor.songmaker.R.string.app_name);
        dialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(intent, "Select tray image"), 2319);
    }
}
