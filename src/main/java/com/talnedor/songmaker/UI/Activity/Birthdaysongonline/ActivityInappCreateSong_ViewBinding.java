package com.talnedor.songmaker.UI.Activity.Birthdaysongonline;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import binding.ClickAction;
import binding.ViewFinder;

import butterknife.Unbinder;

import com.talnedor.songmaker.R;

public class ActivityInappCreateSong_ViewBinding implements Unbinder {
    private ActivityInappCreateSong target;

    public View viewBtnrate;
    public View viewImgback;
    public View viewSlshare;

    public ActivityInappCreateSong_ViewBinding(ActivityInappCreateSong target, View source) {
        this.target = target;

        View view;
        target.TvTitle = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.TvTitle, "field 'TvTitle'"), R.id.TvTitle, "field 'TvTitle'", TextView.class);
        target.tvlbl = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvlbl, "field 'tvlbl'"), R.id.tvlbl, "field 'tvlbl'", TextView.class);
        target.progress = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.progress, "field 'progress'"), R.id.progress, "field 'progress'", RelativeLayout.class);
        target.tvPer = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tvPer, "field 'tvPer'"), R.id.tvPer, "field 'tvPer'", TextView.class);
        target.btn_play = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.btn_play, "field 'btn_play'"), R.id.btn_play, "field 'btn_play'", ImageView.class);
        target.title = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.btnrate, "field 'btnrate' and method 'callrate'");
        target.btnrate = ViewFinder.castView(view, R.id.btnrate, "field 'btnrate'", CardView.class);
        viewBtnrate = view;
        view.setOnClickListener(new ClickAction() {
            @Override
            public void doClick(
                    View v) {
                target.callrate();
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.Imgback, "method 'callonback'");
        viewImgback = view;
        view.setOnClickListener(new ClickAction() {
            @Override
            public void doClick(
                    View v) {
                target.callonback();
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.Slshare, "method 'callshare'");
        viewSlshare = view;
        view.setOnClickListener(new ClickAction() {
            @Override
            public void doClick(
                    View v) {
                target.callshare();
            }
        });
    }

    @Override
    public void unbind() {
        ActivityInappCreateSong target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.TvTitle = null;
        target.tvlbl = null;
        target.progress = null;
        target.tvPer = null;
        target.btn_play = null;
        target.title = null;
        target.btnrate = null;

        viewBtnrate.setOnClickListener(null);
        viewBtnrate = null;
        viewImgback.setOnClickListener(null);
        viewImgback = null;
        viewSlshare.setOnClickListener(null);
        viewSlshare = null;
    }
}
