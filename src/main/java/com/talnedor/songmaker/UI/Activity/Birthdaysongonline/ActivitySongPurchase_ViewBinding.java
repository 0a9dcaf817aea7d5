package com.talnedor.songmaker.UI.Activity.Birthdaysongonline;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import binding.ClickAction;
import binding.ViewFinder;

import com.talnedor.songmaker.R;
import com.github.lzyzsd.circleprogress.ArcProgress;

public class ActivitySongPurchase_ViewBinding implements Unbinder {
  public View rlpurchaseView;

  public View btnrateView;

  public View imgbackView;

  public View slshareView;

  public ActivitySongPurchase_ViewBinding(final ActivitySongPurchase target, View source) {
    target.TvTitle = ViewFinder.castView(ViewFinder.findRequiredView(source, R.ResourceIds.TvTitle, "field 'TvTitle'"), R.ResourceIds.TvTitle, "field 'TvTitle'", TextView.class);
    target.rl_progressbar_main = ViewFinder.castView(ViewFinder.findRequiredView(source, R.ResourceIds.rl_progressbar_main, "field 'rl_progressbar_main'"), R.ResourceIds.rl_progressbar_main, "field 'rl_progressbar_main'", RelativeLayout.class);
    target.sharingpopup = ViewFinder.castView(ViewFinder.findRequiredView(source, R.ResourceIds.sharingpopup, "field 'sharingpopup'"), R.ResourceIds.sharingpopup, "field 'sharingpopup'", RelativeLayout.class);
    target.arc_progress = ViewFinder.castView(ViewFinder.findRequiredView(source, R.ResourceIds.arc_progress, "field 'arc_progress'"), R.ResourceIds.arc_progress, "field 'arc_progress'", ArcProgress.class);
    target.txtcurrenttime = ViewFinder.castView(ViewFinder.findRequiredView(source, R.ResourceIds.currenttime, "field 'txtcurrenttime'"), R.ResourceIds.currenttime, "field 'txtcurrenttime'", TextView.class);
    target.txtper = ViewFinder.castView(ViewFinder.findRequiredView(source, R.ResourceIds.txtper, "field 'txtper'"), R.ResourceIds.txtper, "field 'txtper'", TextView.class);
    target.txttotaltime = ViewFinder.castView(ViewFinder.findRequiredView(source, R.ResourceIds.totaltime, "field 'txttotaltime'"), R.ResourceIds.totaltime, "field 'txttotaltime'", TextView.class);
    target.Llimg = ViewFinder.castView(ViewFinder.findRequiredView(source, R.ResourceIds.Llimg, "field 'Llimg'"), R.ResourceIds.Llimg, "field 'Llimg'", LinearLayout.class);
    target.tv_lbl = ViewFinder.castView(ViewFinder.findRequiredView(source, R.ResourceIds.tv_lbl, "field 'tv_lbl'"), R.ResourceIds.tv_lbl, "field 'tv_lbl'", TextView.class);
    target.btnpurchase = ViewFinder.castView(ViewFinder.findRequiredView(source, R.ResourceIds.btnpurchase, "field 'btnpurchase'"), R.ResourceIds.btnpurchase, "field 'btnpurchase'", TextView.class);
    View v1Button;
    v1Button = ViewFinder.findRequiredView(source, R.ResourceIds.rlpurchase, "field 'rlpurchase' and method 'callbtnpurchase'");
    target.rlpurchase = ViewFinder.castView(v1Button, R.ResourceIds.rlpurchase, "field 'rlpurchase'", RelativeLayout.class);
    rlpurchaseView = v1Button;
    v1Button.setOnClickListener(new ClickAction() {
      @Override
      public void handleClick(View view) {
        target.callbtnpurchase();
      }
    });
    View btnrateButton;
    btnrateButton = ViewFinder.findRequiredView(source, R.ResourceIds.btnrate, "field 'btnrate' and method 'callrate'");
    target.btnrate = ViewFinder.castView(btnrateButton, R.ResourceIds.btnrate, "field 'btnrate'", CardView.class);
    btnrateView = btnrateButton;
    btnrateButton.setOnClickListener(new ClickAction() {
      @Override
      public void handleClick(View view) {
        target.callrate();
      }
    });
    View v2Button;
    v2Button = ViewFinder.findRequiredView(source, R.ResourceIds.Imgback, "method 'callonback'");
    imgbackView = v2Button;
    v2Button.setOnClickListener(new ClickAction() {
      @Override
      public void handleClick(View view) {
        target.callonback();
      }
    });
    View v3Button;
    v3Button = ViewFinder.findRequiredView(source, R.ResourceIds.Slshare, "method 'callshare'");
    slshareView = v3Button;
    v3Button.setOnClickListener(new ClickAction() {
      @Override
      public void handleClick(View view) {
        target.callshare();
      }
    });
  }
}
