/*
 * Connects the song activity to its layout. The constructor looks up seven views by id, casts them
 * and stores them in the activity's fields, and fails if any is missing or of the wrong type. It
 * also attaches the back and share buttons to callonback and callshare through debouncing click
 * listeners. Those two views are kept so that unbind can detach the listeners.
 */
package com.talnedor.songmaker.UI.Activity.BirthdaySong;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnedor.songmaker.R;
import com.github.lzyzsd.circleprogress.ArcProgress;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActivitySongCreateSongwithName_ViewBinding implements Unbinder {
  public View backView;

  public View shareView;

  public ActivitySongCreateSongwithName_ViewBinding(final ActivitySongCreateSongwithName target, View view) {
    // findRequiredView throws when the id is absent, and castView throws when the type differs.
    // Both put the quoted field description in the error message.
    target.TvTitle = Utils.castView(Utils.findRequiredView(view, R.id.TvTitle, "field 'TvTitle'"), R.id.TvTitle, "field 'TvTitle'", TextView.class);
    target.sharingpopup = Utils.castView(Utils.findRequiredView(view, R.id.sharingpopup, "field 'sharingpopup'"), R.id.sharingpopup, "field 'sharingpopup'", RelativeLayout.class);
    target.arc_progress = Utils.castView(Utils.findRequiredView(view, R.id.arc_progress, "field 'arc_progress'"), R.id.arc_progress, "field 'arc_progress'", ArcProgress.class);
    target.txtcurrenttime = Utils.castView(Utils.findRequiredView(view, R.id.currenttime, "field 'txtcurrenttime'"), R.id.currenttime, "field 'txtcurrenttime'", TextView.class);
    target.txtper = Utils.castView(Utils.findRequiredView(view, R.id.txtper, "field 'txtper'"), R.id.txtper, "field 'txtper'", TextView.class);
    target.txttotaltime = Utils.castView(Utils.findRequiredView(view, R.id.totaltime, "field 'txttotaltime'"), R.id.totaltime, "field 'txttotaltime'", TextView.class);
    target.tv_lbl = Utils.castView(Utils.findRequiredView(view, R.id.tv_lbl, "field 'tv_lbl'"), R.id.tv_lbl, "field 'tv_lbl'", TextView.class);
    View backButton = Utils.findRequiredView(view, R.id.Imgback, "method 'callonback'");
    this.backView = backButton;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a double
    // tap triggers callonback once.
    backButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.callonback();
      }
    });
    View shareButton = Utils.findRequiredView(view, R.id.Slshare, "method 'callshare'");
    this.shareView = shareButton;
    shareButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.callshare();
      }
    });
  }

  @Override
  public void unbind() {
    // Only the two listeners and this object's own references are cleared; the fields set on the
    // activity keep their views.
    this.backView.setOnClickListener(null);
    this.backView = null;
    this.shareView.setOnClickListener(null);
    this.shareView = null;
  }
}
