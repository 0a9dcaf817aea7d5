/*
 * Connects ActivitySongListOfAllSong's title, sharing popup and arc progress fields to views found
 * under a source view. It wires Imgback to callonback and Slshare to callshare, and unbind
 * reverses all of it. Only the two clickable views are stored here, because their listeners must
 * be detached later.
 */
package com.talnedor.songmaker.UI.Activity.BirthdaySong;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnedor.songmaker.R;
import com.github.lzyzsd.circleprogress.ArcProgress;

public class ActivitySongListOfAllSong_ViewBinding implements Unbinder {
  private ActivitySongListOfAllSong target;

  public View viewShare;
  public View viewBack;

  public ActivitySongListOfAllSong_ViewBinding(final ActivitySongListOfAllSong target, View source) {
    this.target = target;

    View view;
    target.TvTitle = Utils.castView((View) Utils.findRequiredView(source, R.id.TvTitle, "field 'TvTitle'"), R.id.TvTitle, "field 'TvTitle'", TextView.class);
    target.sharingpopup = Utils.castView((View) Utils.findRequiredView(source, R.id.sharingpopup, "field 'sharingpopup'"), R.id.sharingpopup, "field 'sharingpopup'", RelativeLayout.class);
    // The view must be an ArcProgress from the circleprogress library, or castView throws.
    target.arc_progress = Utils.castView((View) Utils.findRequiredView(source, R.id.arc_progress, "field 'arc_progress'"), R.id.arc_progress, "field 'arc_progress'", ArcProgress.class);
    view = Utils.findRequiredView(source, R.id.Imgback, "method 'callonback'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callonback();
      }
    });
    // Slshare has no field on the activity. It is kept only in viewShare so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.Slshare, "method 'callshare'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callshare();
      }
    });
  }

  @Override
  public void unbind() {
    ActivitySongListOfAllSong target = this.target;
    // Guards against clearing twice; the target reference is dropped before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TvTitle = null;
    target.sharingpopup = null;
    target.arc_progress = null;

    // Removing the listeners breaks the views' link to the activity held by the anonymous classes.
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
