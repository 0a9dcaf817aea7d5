/*
 * Connects an ActivityQuotesList to its title and label text views, its quotes RecyclerView and
 * two clickable views. The back button goes to callonback and the add view goes to calladd. The
 * add view has no field on the target: only its click listener is set, and the view is kept in
 * viewImgadd. Every view is looked up as required, so any missing id or wrong type throws during
 * construction.
 */
package com.talnedor.songmaker.UI.Activity.BirthdayQuotes;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnedor.songmaker.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActivityQuotesList_ViewBinding implements Unbinder {
    public View viewImgback;
    public View viewImgadd;

    public ActivityQuotesList_ViewBinding(final ActivityQuotesList target, View source) {
        View view;
        // The same lookup result is cast into target.Imgback and kept in view, so the listener
        // below is attached to exactly that view.
        target.Imgback = Utils.castView(view = Utils.findRequiredView(source, R.id.Imgback,
                "field 'Imgback' and method 'callonback'"),R.id.Imgback,"field 'Imgback'", ImageView.class);
        viewImgback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {target.callonback();
            }
        });

        target.TvTitle = Utils.castView(Utils.findRequiredView(source, R.id.TvTitle, "field 'TvTitle'"),R.id.TvTitle,"field 'TvTitle'", TextView.class);
        target.Tvenglish = Utils.castView(Utils.findRequiredView(source, R.id.Tvenglish, "field 'Tvenglish'"),R.id.Tvenglish,"field 'Tvenglish'", TextView.class);
        target.Tvhindi = Utils.castView(Utils.findRequiredView(source, R.id.Tvhindi, "field 'Tvhindi'"),R.id.Tvhindi,"field 'Tvhindi'", TextView.class);
        target.Tvline1 = Utils.castView(Utils.findRequiredView(source, R.id.Tvline1, "field 'Tvline1'"),R.id.Tvline1,"field 'Tvline1'", TextView.class);
        target.Tvline2 = Utils.castView(Utils.findRequiredView(source, R.id.Tvline2, "field 'Tvline2'"),R.id.Tvline2,"field 'Tvline2'", TextView.class);
        target.Rvquotes = Utils.castView(Utils.findRequiredView(source, R.id.Rvquotes, "field 'Rvquotes'"),R.id.Rvquotes,"field 'Rvquotes'", RecyclerView.class);
        (viewImgadd = Utils.findRequiredView(source, R.id.Imgadd,"method 'calladd'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {target.calladd();
            }
        });

    }

    @Override
    public void unbind() {
    }
}
