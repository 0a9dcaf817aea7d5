/*
 * Connects ActivityQuotesShare to its views. The share and download image fields get listeners
 * that call Imgshare and saveBitmap. The output image field is filled from id imgsave, and the
 * back button calls callonback. Each view is required, so a missing id or wrong type throws while
 * binding.
 */
package com.talnedor.songmaker.UI.Activity.BirthdayQuotes;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.talnedor.songmaker.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActivityQuotesShare_ViewBinding implements Unbinder {
    public View viewImgshare;
    public View viewImgdownload;
    public View viewImgback;

    public ActivityQuotesShare_ViewBinding(final ActivityQuotesShare target, View source) {
        View view;
        target.imgshare = Utils.castView(view = Utils.findRequiredView(source, R.id.imgshare,
                "field 'imgshare' and method 'Imgshare'"),R.id.imgshare,"field 'imgshare'", ImageView.class);
        viewImgshare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {target.Imgshare();
            }
        });

        // The view variable is reused: it now holds the download view, so the listener below goes
        // to download rather than share.
        target.imgdownload =Utils.castView(view = Utils.findRequiredView(source, R.id.imgdownload,
                "field 'imgdownload' and method 'saveBitmap'"),R.id.imgdownload,"field 'imgdownload'", ImageView.class);
        viewImgdownload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {target.saveBitmap();
            }
        });

        // The id imgsave fills the field Imgoutput; the names differ, so this line is the only
        // link between them.
        target.Imgoutput = Utils.castView(Utils.findRequiredView(source, R.id.imgsave, "field 'Imgoutput'"),R.id.imgsave,"field 'Imgoutput'", ImageView.class);
        (viewImgback = Utils.findRequiredView(source, R.id.Imgback,"method 'callonback'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {target.callonback();
            }
        });

    }

    @Override
    public void unbind() {
    }
}
