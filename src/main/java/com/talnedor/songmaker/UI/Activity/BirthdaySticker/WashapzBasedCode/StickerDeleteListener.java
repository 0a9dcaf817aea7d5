/*
 * Click handler for a sticker that shows a confirmation dialog with its preview. Confirming
 * removes that sticker from the holder's pack and refreshes the holder. It then shows or hides the
 * details screen's add button by how many stickers remain. The holder supplies both the pack and
 * the screen, so it must be the one bound to this sticker.
 */
package com.talnedor.songmaker.UI.Activity.BirthdaySticker.WashapzBasedCode;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.talnedor.songmaker.R;
import com.talnedor.songmaker.UI.ModelsUI.Sticker;
import com.talnedor.songmaker.UI.ModelsUI.StickerPack;

public class StickerDeleteListener implements View.OnClickListener {

    public final Context context;
    public final StickerPackDetailsActivity.StickerPackViewHolder holder;
    public final Sticker sticker;


    public StickerDeleteListener(StickerPackDetailsActivity.StickerPackViewHolder holder, Context context, Sticker sticker) {
        this.holder = holder;
        this.context = context;
        this.sticker = sticker;
    }

    @Override
    public void onClick(View view) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.deletedialog, null);
        builder.setView(dialogView);
        Button btncancel=dialogView.findViewById(R.id.btncancel);
        Button btndelete=dialogView.findViewById(R.id.btndelete);

        ImageView img=dialogView.findViewById(R.id.img);
        img.setImageURI(sticker.getUri());

        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);

        try
        {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        // Dismissing first means the dialog is closed even if the deletion or refresh below
        // throws.
        btndelete.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view)
            {
                dialog.dismiss();
                holder.stickerPack.deleteSticker(sticker);
                Toast.makeText(context,"Sticker Pack deleted",Toast.LENGTH_SHORT).show();
                // The refresh comes after deleteSticker so the holder redraws from the shortened
                // list.
                holder.notifyDataSetChanged();
                // Any exception here, such as an absent detailsActivity or addButton, is dropped
                // so the deletion still stands.
                try {
                    StickerPack pack = holder.stickerPack;
                    // Example: deleting one of two stickers leaves size 1, so the add button stays
                    // visible; deleting the last leaves 0 and hides it. A null pack also hides it.
                    if (pack != null && pack.getStickers().size() >= 1) {
                        holder.detailsActivity.addButton.setVisibility(View.VISIBLE);
                    } else {
                        holder.detailsActivity.addButton.setVisibility(View.GONE);
                    }
                }
                catch (Exception e){
                }
            }
        });

        btncancel.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }
}
