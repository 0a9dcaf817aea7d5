/*
 * Connects ActivityOutput's layout views to its fields and click methods by resource id. The
 * constructor looks up each required view in source and assigns Imgoutput, Imgback and TvTitle. It
 * attaches debouncing listeners that forward taps to callonback, Imgshare and saveBitmap, and
 * keeps the clickable views in fields.
 */
package com.talnedor.songmaker.UI.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnedor.songmaker.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActivityOutput_ViewBinding implements Unbinder {
    public ActivityOutput_ViewBinding(final ActivityOutput target, View source) {
        // findRequiredView throws if the id is absent from the layout, and the quoted description
        // goes into that error message.
        target.Imgoutput = Utils.castView(Utils.findRequiredView(source, R.id.Imgoutput, "field 'Imgoutput'"), R.id.Imgoutput, "field 'Imgoutput'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.Imgback, "field 'Imgback' and method 'callonback'");
        target.Imgback = Utils.castView(view, R.id.Imgback, "field 'Imgback'", ImageView.class);
        this.backView = view;
        // The debouncing listener suppresses rapid repeated clicks, which adds to saveBitmap's own
        // one-second throttle.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callonback();
            }
        });
        target.TvTitle = Utils.castView(Utils.findRequiredView(source, R.id.TvTitle, "field 'TvTitle'"), R.id.TvTitle, "field 'TvTitle'", TextView.class);
        // Slshare and Sldownload serve only as click targets and are not assigned to fields;
        // onCreate hides Sldownload separately for local files.
        view = Utils.findRequiredView(source, R.id.Slshare, "method 'Imgshare'");
        this.shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Imgshare();
            }
        });
        view = Utils.findRequiredView(source, R.id.Sldownload, "method 'saveBitmap'");
        this.downloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.saveBitmap();
            }
        });
    }

    /**
     * Nothing is cleared here, so the target keeps its view references and the click listeners
     * stay attached.
     */
    public void unbind() {
    }
    public View backView;
    public View downloadView;
    public View shareView;
}
