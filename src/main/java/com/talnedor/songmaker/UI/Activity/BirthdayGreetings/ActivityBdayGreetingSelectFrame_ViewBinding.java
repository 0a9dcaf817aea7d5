package com.talnedor.songmaker.UI.Activity.BirthdayGreetings;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.ClickAction;
import binding.ViewFinder;

import butterknife.Unbinder;

import com.talnedor.songmaker.R;

public class ActivityBdayGreetingSelectFrame_ViewBinding implements Unbinder {
    public View backView;

    public ActivityBdayGreetingSelectFrame_ViewBinding(ActivityBdayGreetingSelectFrame target, View source) {
        target.Rvframelist = (RecyclerView) ViewFinder.castView(ViewFinder.findView(source, R.id.Rvframelist, "field 'Rvframelist'"), R.id.Rvframelist, "field 'Rvframelist'", RecyclerView.class);
        target.TvTitle = (TextView) ViewFinder.castView(ViewFinder.findView(source, R.id.TvTitle, "field 'TvTitle'"), R.id.TvTitle, "field 'TvTitle'", TextView.class);
        View view = ViewFinder.findView(source, R.id.Imgback, "method 'callonback'");
        this.backView = view;
        view.setOnClickListener(new ClickAction() {


            @Override
            public void doClick(View clickedView) {
                target.callonback();
            }
        });
    }
}
