/*
 * Exit confirmation screen: the yes button ends the app's activities in this task, the no button
 * behaves like Back, and a native ad is placed in one of two layouts unless an ad-removal purchase
 * is stored. Each time the screen resumes it logs a screen_view analytics event and ignores any
 * failure.
 */
package com.talnedor.songmaker.UI.Activity.Home;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.talnedor.songmaker.R;
import com.talnedor.songmaker.Utils.PrefPurchaseUtil;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.video.dorralio.MyApplication;

import app.ads.NativeAdHelper;

public class ExitdialogActiivty extends AppCompatActivity {
    public Button noButton;

    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, androidx.core.app.ComponentActivity, android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_exit);
        // Kept as a field but used only to attach the Back behaviour at the end of onCreate.
        this.noButton = (Button) findViewById(R.id.no);
        ((Button) findViewById(R.id.yes)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                // finishAffinity finishes this activity and every activity below it in the task
                // that shares its affinity, rather than only this screen.
                ExitdialogActiivty.this.finishAffinity();
            }
        });

        if (!PrefPurchaseUtil.isAdPurchaseFound(this)) {
            // The native-ad enabled flag is not consulted here. Type 1 puts a large native ad in
            // rlNative and hides rlBanner; other types put a small one in rlBanner and hide
            // rlNative, passing true as the flag argument.
            if (MyApplication.getNativeAdType() == 1) {
                findViewById(R.id.rlBanner).setVisibility(android.view.View.GONE);
                NativeAdHelper.showSimpleNativeAd( this, (FrameLayout) findViewById(R.id.framLarge),
                        (RelativeLayout) findViewById(R.id.rlNative), 0);
            } else {
                findViewById(R.id.rlNative).setVisibility(android.view.View.GONE);
                NativeAdHelper.showNativeAd(this, (FrameLayout) findViewById(R.id.framSmall),
                        (RelativeLayout) findViewById(R.id.rlBanner), true, 0);
            }

        }
        // Back closes this screen and returns to the one that opened it, so the app keeps running.
        this.noButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                ExitdialogActiivty.this.onBackPressed();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            Bundle bundle = new Bundle();
            bundle.putString("screen_name", "Exit Activity");
            bundle.putString("screen_class", "Exit Activity");
            FirebaseAnalytics.getInstance(this).logEvent("screen_view", bundle);
        } catch (Exception unused) {
        }
    }
}
