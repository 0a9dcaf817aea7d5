package com.talnedor.songmaker.UI.Activity.BirthdaySong;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import binding.ClickAction;
import binding.ViewFinder;

import com.talnedor.songmaker.R;
import com.github.lzyzsd.circleprogress.ArcProgress;

public class ActivitySongListOfAllSong_ViewBinding implements Unbinder {
  private ActivitySongListOfAllSong target;

  public View viewShare;
  public View viewBack;

  public ActivitySongListOfAllSong_ViewBinding(final ActivitySongListOfAllSong target, View source) {
    this.target = target;

    View view;
    target.TvTitle = ViewFinder.castView((View) ViewFinder.findRequiredView(source, R.ResourceIds.TvTitle, "field 'TvTitle'"), R.ResourceIds.TvTitle, "field 'TvTitle'", TextView.class);
    target.sharingpopup = ViewFinder.castView((View) ViewFinder.findRequiredView(source, R.ResourceIds.sharingpopup, "field 'sharingpopup'"), R.ResourceIds.sharingpopup, "field 'sharingpopup'", RelativeLayout.class);
    target.arc_progress = ViewFinder.castView((View) ViewFinder.findRequiredView(source, R.ResourceIds.arc_progress, "field 'arc_progress'"), R.ResourceIds.arc_progress, "field 'arc_progress'", ArcProgress.class);
    view = ViewFinder.findRequiredView(source, R.ResourceIds.Imgback, "method 'callonback'");
    viewBack = view;
    view.setOnClickListener(new ClickAction() {
      @Override
      public void doClick(View p0) {
        target.callonback();
      }
    });
    view = ViewFinder.findRequiredView(source, R.ResourceIds.Slshare, "method 'callshare'");
    viewShare = view;
    view.setOnClickListener(new ClickAction() {
      @Override
      public void doClick(View p0) {
        target.callshare();
      }
    });
  }

  @Override
  public void unbind() {
    ActivitySongListOfAllSong target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TvTitle = null;
    target.sharingpopup = null;
    target.arc_progress = null;

    viewShare.setOnClickListener(null);
    viewShare = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
