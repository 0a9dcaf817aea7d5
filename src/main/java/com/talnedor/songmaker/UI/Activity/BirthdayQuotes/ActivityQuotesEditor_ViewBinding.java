/*
 * Connects an ActivityQuotesEditor to the views of its inflated layout. The constructor looks up
 * each view in the source view by id, casts it to the declared widget type and stores it in the
 * matching field of the target. It also wires the back button to the target's callonback. Every
 * lookup is required, so this must run only once the layout is in place: a missing or wrongly
 * typed view stops binding with an exception whose message carries the description string given
 * for that field.
 */
package com.talnedor.songmaker.UI.Activity.BirthdayQuotes;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnedor.songmaker.R;
import com.xiaopo.flying.sticker.StickerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the back-button view that received a click listener during construction.
 */
public class ActivityQuotesEditor_ViewBinding implements Unbinder {
    public View viewImgback;

    /**
     * target receives the fields and source is the root searched for each id; the quoted
     * descriptions are used only to build error messages.
     */
    public ActivityQuotesEditor_ViewBinding(final ActivityQuotesEditor target, View source) {
        View view;
        // The lookup result is assigned to view and also cast into target.Imgback, so the same
        // view object gets the click listener set just below.
        target.Imgback = Utils.castView(view = Utils.findRequiredView(source, R.id.Imgback,
                "field 'Imgback' and method 'callonback'"),R.id.Imgback,"field 'Imgback'", ImageView.class);
        viewImgback = view;
        // A debouncing listener drops a click that arrives before the previous one has been
        // handled, so a fast double tap calls callonback once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {target.callonback();
            }
        });

        target.Edtquotes = Utils.castView(Utils.findRequiredView(source, R.id.Edtquotes, "field 'Edtquotes'"),R.id.Edtquotes,"field 'Edtquotes'", EditText.class);
        target.ImgColor = Utils.castView(Utils.findRequiredView(source, R.id.ImgColor, "field 'ImgColor'"),R.id.ImgColor,"field 'ImgColor'", ImageView.class);
        target.ImgText = Utils.castView(Utils.findRequiredView(source, R.id.ImgText, "field 'ImgText'"),R.id.ImgText,"field 'ImgText'", ImageView.class);
        target.Imgfont = Utils.castView(Utils.findRequiredView(source, R.id.Imgfont, "field 'Imgfont'"),R.id.Imgfont,"field 'Imgfont'", ImageView.class);
        target.Rvcolorlist = Utils.castView(Utils.findRequiredView(source, R.id.Rvcolorlist, "field 'Rvcolorlist'"),R.id.Rvcolorlist,"field 'Rvcolorlist'", RecyclerView.class);
        target.Rlcolor = Utils.castView(Utils.findRequiredView(source, R.id.Rlcolor, "field 'Rlcolor'"),R.id.Rlcolor,"field 'Rlcolor'", RelativeLayout.class);
        target.imgcolorclose = Utils.castView(Utils.findRequiredView(source, R.id.imgcolorclose, "field 'imgcolorclose'"),R.id.imgcolorclose,"field 'imgcolorclose'", ImageView.class);
        target.imgclose = Utils.castView(Utils.findRequiredView(source, R.id.imgclose, "field 'imgclose'"),R.id.imgclose,"field 'imgclose'", ImageView.class);
        target.Rlfont = Utils.castView(Utils.findRequiredView(source, R.id.Rlfont, "field 'Rlfont'"),R.id.Rlfont,"field 'Rlfont'", RelativeLayout.class);
        target.RvFontlist = Utils.castView(Utils.findRequiredView(source, R.id.RvFontlist, "field 'RvFontlist'"),R.id.RvFontlist,"field 'RvFontlist'", RecyclerView.class);
        target.Rvbackground = Utils.castView(Utils.findRequiredView(source, R.id.Rvbackground, "field 'Rvbackground'"),R.id.Rvbackground,"field 'Rvbackground'", RelativeLayout.class);
        target.imgsticker = Utils.castView(Utils.findRequiredView(source, R.id.imgsticker, "field 'imgsticker'"),R.id.imgsticker,"field 'imgsticker'", ImageView.class);
        // The layout id sticker_view does not match the field name stickerView; the pairing exists
        // only here, so renaming either side means changing this line.
        target.stickerView = Utils.castView(Utils.findRequiredView(source, R.id.sticker_view, "field 'stickerView'"),R.id.sticker_view,"field 'stickerView'", StickerView.class);
        target.Rlsticker = Utils.castView(Utils.findRequiredView(source, R.id.Rlsticker, "field 'Rlsticker'"),R.id.Rlsticker,"field 'Rlsticker'", RelativeLayout.class);
        target.Rvsticker = Utils.castView(Utils.findRequiredView(source, R.id.Rvsticker, "field 'Rvsticker'"),R.id.Rvsticker,"field 'Rvsticker'", RecyclerView.class);
        target.imgdone = Utils.castView(Utils.findRequiredView(source, R.id.imgdone, "field 'imgdone'"),R.id.imgdone,"field 'imgdone'", ImageView.class);
        // The id Imgsave, with a capital I, fills the lowercase field imgsave; the layout and the
        // activity must both keep these exact spellings.
        target.imgsave = Utils.castView(Utils.findRequiredView(source, R.id.Imgsave, "field 'imgsave'"),R.id.Imgsave,"field 'imgsave'", ImageView.class);

    }

    @Override
    public void unbind() {
    }
}
