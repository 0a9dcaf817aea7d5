/*
 * Connects ActivityBdayCakeSelectCake to its layout: each view is looked up by id, cast to its
 * field type and assigned, and the four clickable views get debouncing listeners that forward to
 * show, callcollage, callsingle and callonback. The clickable views are kept in fields so that
 * unbind can detach their listeners later. The text arguments name the field or method for the
 * error raised when a view is missing or has the wrong type.
 */
package com.talnedor.songmaker.UI.Activity.BirthdayCake;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnedor.songmaker.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActivityBdayCakeSelectCake_ViewBinding implements Unbinder {
    public View imgDoneView;
    public View btnCollageView;
    public View btnSingleView;
    public View imgBackView;

    public ActivityBdayCakeSelectCake_ViewBinding(final ActivityBdayCakeSelectCake target, View source) {
        target.RvCakelist = Utils.castView(Utils.findRequiredView(source, R.id.RvCakelist, "field 'RvCakelist'"), R.id.RvCakelist, "field 'RvCakelist'", RecyclerView.class);
        target.Scrollview = Utils.castView(Utils.findRequiredView(source, R.id.Scrollview, "field 'Scrollview'"), R.id.Scrollview, "field 'Scrollview'", NestedScrollView.class);
        target.edtname = Utils.castView(Utils.findRequiredView(source, R.id.edtname, "field 'edtname'"), R.id.edtname, "field 'edtname'", EditText.class);
        // ImgDone serves as both a field and a click target, so the same view is stored on the
        // activity, kept here, and given a listener.
        View imgDone = Utils.findRequiredView(source, R.id.ImgDone, "field 'ImgDone' and method 'show'");
        target.ImgDone = Utils.castView(imgDone, R.id.ImgDone, "field 'ImgDone'", ImageView.class);
        this.imgDoneView = imgDone;
        // DebouncingOnClickListener drops a click that follows too closely on another, so a quick
        // double tap does not run show twice.
        imgDone.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through because show takes a View parameter.
                target.show(p0);
            }
        });
        target.TvTitle = Utils.castView(Utils.findRequiredView(source, R.id.TvTitle, "field 'TvTitle'"), R.id.TvTitle, "field 'TvTitle'", TextView.class);
        View btnCollage = Utils.findRequiredView(source, R.id.btncollage, "field 'btncollage' and method 'callcollage'");
        target.btncollage = Utils.castView(btnCollage, R.id.btncollage, "field 'btncollage'", Button.class);
        this.btnCollageView = btnCollage;
        btnCollage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callcollage();
            }
        });
        View btnSingle = Utils.findRequiredView(source, R.id.btnsingle, "field 'btnsingle' and method 'callsingle'");
        target.btnsingle = Utils.castView(btnSingle, R.id.btnsingle, "field 'btnsingle'", Button.class);
        this.btnSingleView = btnSingle;
        btnSingle.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callsingle();
            }
        });
        // Imgback has no field on the activity, only a click method, so it is kept here just to be
        // unbound.
        View imgBack = Utils.findRequiredView(source, R.id.Imgback, "method 'callonback'");
        this.imgBackView = imgBack;
        imgBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callonback();
            }
        });
    }

    /**
     * Each listener is cleared and its reference dropped; a second call would dereference the
     * fields already set to null, so unbind runs at most once.
     */
    @Override
    public void unbind() {
        imgDoneView.setOnClickListener(null);
        imgDoneView = null;
        btnCollageView.setOnClickListener(null);
        btnCollageView = null;
        btnSingleView.setOnClickListener(null);
        btnSingleView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
