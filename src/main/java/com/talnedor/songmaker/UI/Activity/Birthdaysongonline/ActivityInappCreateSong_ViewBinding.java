/*
 * Connects the create-song activity to its layout through ButterKnife: it looks up the annotated
 * views, assigns them to the activity's fields, and attaches click handlers for rate, back and
 * share. The constructor does all binding, and unbind reverses it by clearing the fields and
 * detaching the listeners so the views no longer refer to the activity. unbind may run only once.
 */
package com.talnedor.songmaker.UI.Activity.Birthdaysongonline;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.talnedor.songmaker.R;

public class ActivityInappCreateSong_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which sets it to null.
     */
    private ActivityInappCreateSong target;

    /**
     * Clicked views are kept so that unbind can remove their listeners.
     */
    public View viewBtnrate;
    public View viewImgback;
    public View viewSlshare;

    public ActivityInappCreateSong_ViewBinding(ActivityInappCreateSong target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks the id, so a missing view fails at bind time
        // rather than later.
        target.TvTitle = Utils.castView(Utils.findRequiredView(source, R.id.TvTitle, "field 'TvTitle'"), R.id.TvTitle, "field 'TvTitle'", TextView.class);
        target.tvlbl = Utils.castView(Utils.findRequiredView(source, R.id.tvlbl, "field 'tvlbl'"), R.id.tvlbl, "field 'tvlbl'", TextView.class);
        target.progress = Utils.castView(Utils.findRequiredView(source, R.id.progress, "field 'progress'"), R.id.progress, "field 'progress'", RelativeLayout.class);
        target.tvPer = Utils.castView(Utils.findRequiredView(source, R.id.tvPer, "field 'tvPer'"), R.id.tvPer, "field 'tvPer'", TextView.class);
        target.btn_play = Utils.castView(Utils.findRequiredView(source, R.id.btn_play, "field 'btn_play'"), R.id.btn_play, "field 'btn_play'", ImageView.class);
        target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        // btnrate is both a field and a click target, so one lookup serves both.
        view = Utils.findRequiredView(source, R.id.btnrate, "field 'btnrate' and method 'callrate'");
        target.btnrate = Utils.castView(view, R.id.btnrate, "field 'btnrate'", CardView.class);
        viewBtnrate = view;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a double tap triggers the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.callrate();
            }
        });
        view = Utils.findRequiredView(source, R.id.Imgback, "method 'callonback'");
        viewImgback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.callonback();
            }
        });
        view = Utils.findRequiredView(source, R.id.Slshare, "method 'callshare'");
        viewSlshare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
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
        // A second call throws instead of clearing the fields again.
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

        // Removing the listeners drops the anonymous handlers, which still hold the activity
        // through the captured target.
        viewBtnrate.setOnClickListener(null);
        viewBtnrate = null;
        viewImgback.setOnClickListener(null);
        viewImgback = null;
        viewSlshare.setOnClickListener(null);
        viewSlshare = null;
    }
}
