/*
 * Assigns the web view and title fields of ActivityPrivacypolicy and sends back button clicks to
 * callonback; the back view is kept so unbind can remove its listener.
 */
package com.talnedor.songmaker.UI.Activity.Home;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnedor.songmaker.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActivityPrivacypolicy_ViewBinding implements Unbinder {
  public View imgbackView;

  public ActivityPrivacypolicy_ViewBinding(final ActivityPrivacypolicy target, View source) {
    // Each lookup throws, naming the quoted field, if the id is missing or the view has another
    // type.
    target.webview = Utils.castView(Utils.findRequiredView(source, R.id.webview, "field 'webview'"), R.id.webview, "field 'webview'", WebView.class);
    target.TvTitle = Utils.castView(Utils.findRequiredView(source, R.id.TvTitle, "field 'TvTitle'"), R.id.TvTitle, "field 'TvTitle'", TextView.class);
    View v1Button;
    v1Button = Utils.findRequiredView(source, R.id.Imgback, "method 'callonback'");
    imgbackView = v1Button;
    v1Button.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.callonback();
      }
    });
  }

  @Override
  public void unbind() {
    // Detaches the only listener this binding set; the views assigned to the target's fields stay
    // assigned.
    imgbackView.setOnClickListener(null);
  }
}
