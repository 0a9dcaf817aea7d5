/*
 * Shows the privacy policy in a WebView under a fixed title and logs a screen view on resume. The
 * back button handler is wired by ActivityPrivacypolicy_ViewBinding.
 */
package com.talnedor.songmaker.UI.Activity.Home;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnedor.songmaker.R;
import com.google.firebase.analytics.FirebaseAnalytics;

public class ActivityPrivacypolicy extends MyAppBaseActivity {
    @BindView(R.id.TvTitle)
    public TextView TvTitle;

    @BindView(R.id.webview)
    public WebView webview;

    @OnClick
    public void callonback() {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activityprivacy);
        // Binding must follow setContentView, since it looks the title and web view up in the
        // inflated layout; before it both fields are null.
        ButterKnife.bind(this);
        this.TvTitle.setText("Privacy Policy");
        // JavaScript is switched on before loading so scripts on the policy page run.
        this.webview.getSettings().setJavaScriptEnabled(true);
        this.webview.loadUrl("https://policy.example/privacy");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics failures are caught and ignored so they cannot disturb the resume.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("screen_name", "Privacy Policy Activity");
            bundle.putString("screen_class", "Privacy Policy Activity");
            FirebaseAnalytics.getInstance(this).logEvent("screen_view", bundle);
        } catch (Exception unused) {
        }
    }
}
