package com.talnedor.songmaker.UI.Activity.BirthdayQuotes;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnedor.songmaker.R;

import binding.ClickAction;
import binding.ViewFinder;

public class ActivityQuotesSelectQuotesimage_ViewBinding implements Unbinder {
    public View viewImgback;

    public ActivityQuotesSelectQuotesimage_ViewBinding(final ActivityQuotesSelectQuotesimage target, View source) {
        View view;
        target.Rvframelist = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.Rvframelist, "field 'Rvframelist'"),R.id.Rvframelist,"field 'Rvframelist'", RecyclerView.class);
        target.TvTitle = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.TvTitle, "field 'TvTitle'"),R.id.TvTitle,"field 'TvTitle'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.Imgback, "method 'callonback'");
        viewImgback = view;

        view.setOnClickListener(new ClickAction() {
            @Override
            public void doClick(View v) {target.callonback();
            }
        });

    }

    @Override
    public void unbind() {
    }
}
