/*
 * Click handler that opens a confirmation dialog previewing one sticker; confirming dismisses it
 * and asks the hosting StickerPackDetailsActivity to add its current pack, while cancelling just
 * dismisses. The context passed in must be that activity, because the confirm path casts it.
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

import com.talnedor.songmaker.R;
import com.talnedor.songmaker.UI.ModelsUI.Sticker;

public class StickerAddListener implements View.OnClickListener {

    public final Context context;
    public final Sticker sticker;


    /**
     * The holder argument is accepted but not kept.
     */
    public StickerAddListener(StickerPackDetailsActivity.StickerPackViewHolder holder, Context context, Sticker sticker) {

        this.context = context;
        this.sticker = sticker;
    }

    @Override
    public void onClick(View view) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.adddialog, null);
        builder.setView(dialogView);
        Button btncancel=dialogView.findViewById(R.id.btncancel);
        Button btndelete=dialogView.findViewById(R.id.btndelete);

        ImageView img=dialogView.findViewById(R.id.img);
        img.setImageURI(sticker.getUri());

        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);

        try
        {
            // The transparent window background lets the layout's own shape show; an exception
            // here is printed and the dialog stays unshown, though the buttons below are still
            // wired.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        btndelete.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view)
            {
                dialog.dismiss();

                StickerPackDetailsActivity d = (StickerPackDetailsActivity) context;

                // The whole pack held by the activity is passed, not the previewed sticker.
                d.addStickerPack(d.stickerPack);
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
