/*
 * Wires the views of the song purchase screen into an ActivitySongPurchase instance and routes
 * four clicks to its handler methods. The constructor looks up each required view under the given
 * root, casts it to the field's declared type and assigns it straight to the target, so the layout
 * must already be inflated under source. Views that carry a click handler are also kept in this
 * object's fields, and each handler calls back into the target with no arguments.
 */
package com.talnedor.songmaker.UI.Activity.Birthdaysongonline;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnedor.songmaker.R;
import com.github.lzyzsd.circleprogress.ArcProgress;

public class ActivitySongPurchase_ViewBinding implements Unbinder {
  /**
   * Root of the purchase row, kept alongside the other clickable views so this binding holds a
   * reference to each view it set a listener on.
   */
  public View rlpurchaseView;

  public View btnrateView;

  public View imgbackView;

  public View slshareView;

  public ActivitySongPurchase_ViewBinding(final ActivitySongPurchase target, View source) {
    // findRequiredView throws, naming the quoted field, when the id is absent from the layout, and
    // castView throws when the view is not the declared type, so layout and field must agree.
    target.TvTitle = Utils.castView(Utils.findRequiredView(source, R.id.TvTitle, "field 'TvTitle'"), R.id.TvTitle, "field 'TvTitle'", TextView.class);
    target.rl_progressbar_main = Utils.castView(Utils.findRequiredView(source, R.id.rl_progressbar_main, "field 'rl_progressbar_main'"), R.id.rl_progressbar_main, "field 'rl_progressbar_main'", RelativeLayout.class);
    target.sharingpopup = Utils.castView(Utils.findRequiredView(source, R.id.sharingpopup, "field 'sharingpopup'"), R.id.sharingpopup, "field 'sharingpopup'", RelativeLayout.class);
    target.arc_progress = Utils.castView(Utils.findRequiredView(source, R.id.arc_progress, "field 'arc_progress'"), R.id.arc_progress, "field 'arc_progress'", ArcProgress.class);
    // The layout id here is currenttime while the target field is txtcurrenttime, so renaming
    // either side means editing this line.
    target.txtcurrenttime = Utils.castView(Utils.findRequiredView(source, R.id.currenttime, "field 'txtcurrenttime'"), R.id.currenttime, "field 'txtcurrenttime'", TextView.class);
    target.txtper = Utils.castView(Utils.findRequiredView(source, R.id.txtper, "field 'txtper'"), R.id.txtper, "field 'txtper'", TextView.class);
    target.txttotaltime = Utils.castView(Utils.findRequiredView(source, R.id.totaltime, "field 'txttotaltime'"), R.id.totaltime, "field 'txttotaltime'", TextView.class);
    target.Llimg = Utils.castView(Utils.findRequiredView(source, R.id.Llimg, "field 'Llimg'"), R.id.Llimg, "field 'Llimg'", LinearLayout.class);
    target.tv_lbl = Utils.castView(Utils.findRequiredView(source, R.id.tv_lbl, "field 'tv_lbl'"), R.id.tv_lbl, "field 'tv_lbl'", TextView.class);
    target.btnpurchase = Utils.castView(Utils.findRequiredView(source, R.id.btnpurchase, "field 'btnpurchase'"), R.id.btnpurchase, "field 'btnpurchase'", TextView.class);
    View v1Button;
    // This one view is both stored on the target as a field and used as the click source for
    // callbtnpurchase.
    v1Button = Utils.findRequiredView(source, R.id.rlpurchase, "field 'rlpurchase' and method 'callbtnpurchase'");
    target.rlpurchase = Utils.castView(v1Button, R.id.rlpurchase, "field 'rlpurchase'", RelativeLayout.class);
    rlpurchaseView = v1Button;
    // The debouncing listener suppresses a repeat click that arrives right after a previous one,
    // so a fast double tap reaches the purchase handler once.
    v1Button.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.callbtnpurchase();
      }
    });
    View btnrateButton;
    btnrateButton = Utils.findRequiredView(source, R.id.btnrate, "field 'btnrate' and method 'callrate'");
    target.btnrate = Utils.castView(btnrateButton, R.id.btnrate, "field 'btnrate'", CardView.class);
    btnrateView = btnrateButton;
    btnrateButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.callrate();
      }
    });
    View v2Button;
    // The back button is only wired for clicks; no field on the target receives it.
    v2Button = Utils.findRequiredView(source, R.id.Imgback, "method 'callonback'");
    imgbackView = v2Button;
    v2Button.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.callonback();
      }
    });
    View v3Button;
    v3Button = Utils.findRequiredView(source, R.id.Slshare, "method 'callshare'");
    slshareView = v3Button;
    v3Button.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.callshare();
      }
    });
  }

    @Override
    public void unbind() {
    }
}
