package com.talnedor.songmaker.UI.Activity.Home;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnedor.songmaker.R;

import binding.ClickAction;
import binding.ViewFinder;

public class ActivityPrivacypolicy_ViewBinding implements Unbinder {
  public View imgbackView;

  public ActivityPrivacypolicy_ViewBinding(final ActivityPrivacypolicy target, View source) {
    target.webview = ViewFinder.castView(ViewFinder.findRequiredView(source, R.ResourceIds.webview, "field 'webview'"), R.ResourceIds.webview, "field 'webview'", WebView.class);
    target.TvTitle = ViewFinder.castView(ViewFinder.findRequiredView(source, R.ResourceIds.TvTitle, "field 'TvTitle'"), R.ResourceIds.TvTitle, "field 'TvTitle'", TextView.class);
    View v1Button;
    v1Button = ViewFinder.findRequiredView(source, R.ResourceIds.Imgback, "method 'callonback'");
    imgbackView = v1Button;
    v1Button.setOnClickListener(new ClickAction() {
      @Override
      public void handleClick(View view) {
        target.callonback();
      }
    });
  }

}
