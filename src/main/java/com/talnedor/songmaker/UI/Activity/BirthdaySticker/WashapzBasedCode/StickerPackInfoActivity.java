/*
 * Screen showing a sticker pack's tray icon and optional links, all read from the launching
 * intent's extras. The tray icon is decoded from its content URI and sized to match a bundled
 * drawable. The webpage, email and privacy-policy rows are each hidden when their extra is null or
 * empty; otherwise a tap hands off to another app. Each resume logs a screen-view event to
 * Firebase Analytics.
 */
package com.talnedor.songmaker.UI.Activity.BirthdaySticker.WashapzBasedCode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talnedor.songmaker.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public class StickerPackInfoActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_pack_info);

        // Any of these four extras may be absent and then reads as null; each use below checks for
        // that.
        final String trayIconUriString = getIntent().getStringExtra("sticker_pack_tray_icon");
        final String website = getIntent().getStringExtra("sticker_pack_website");
        final String email = getIntent().getStringExtra("sticker_pack_email");
        final String privacyPolicy = getIntent().getStringExtra("sticker_pack_privacy_policy");

        TextView trayIconTextView = (TextView) findViewById(R.id.tray_icon);
        // Only IOException is caught, so an unreadable tray icon just leaves the row
        // without an icon.
        if (trayIconUriString != null) try {
            InputStream trayIconInputStream = getContentResolver().openInputStream(Uri.parse(trayIconUriString));
            BitmapDrawable trayDrawable;
            // The inner finally closes the stream whether or not decoding succeeds, before the
            // drawable is sized.
            try {
                trayDrawable = new BitmapDrawable(trayIconInputStream);
            } finally {
                trayIconInputStream.close();
            }

            //noinspection deprecation
            Drawable boundsDrawable = this.getResources().getDrawable(2131165678);

            // setCompoundDrawables draws nothing unless bounds are set, so the decoded bitmap
            // takes the width and height of the drawable loaded just above rather than its own
            // pixel size.
            trayDrawable.setBounds(new Rect(0, 0, boundsDrawable.getIntrinsicWidth(), boundsDrawable.getIntrinsicHeight()));
            trayIconTextView.setCompoundDrawables(trayDrawable, null, null, null);
        } catch (IOException e) {
        }

        TextView webpageTextView = (TextView) findViewById(R.id.view_webpage);
        // TextUtils.isEmpty is true for both null and "", so a missing extra and a blank one both
        // hide the row.
        if (TextUtils.isEmpty(website)) {
            webpageTextView.setVisibility(View.GONE);
        } else {
            webpageTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final Activity activity = StickerPackInfoActivity.this;
                    Objects.requireNonNull(activity);
                    Uri webPageLink = Uri.parse(website);
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, webPageLink));
                }
            });
        }

        TextView emailTextView = (TextView) findViewById(R.id.send_email);
        if (TextUtils.isEmpty(email)) {
            emailTextView.setVisibility(View.GONE);
        } else {
            emailTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Activity activity = StickerPackInfoActivity.this;
                    Objects.requireNonNull(activity);
                    Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    emailIntent.setType("plain/text");
                    // EXTRA_EMAIL expects an array of recipient addresses, here holding just the
                    // one from the extras.
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
                    // The chooser lets the user pick which app sends the message.
                    activity.startActivity(Intent.createChooser(emailIntent, "Send email with"));
                }
            });
        }

        TextView privacyPolicyTextView = (TextView) findViewById(R.id.privacy_policy);
        // Same rule as the webpage row: null or empty hides it, otherwise a tap opens the address
        // with ACTION_VIEW.
        if (TextUtils.isEmpty(privacyPolicy)) {
            privacyPolicyTextView.setVisibility(View.GONE);
        } else {
            privacyPolicyTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final Activity activity = StickerPackInfoActivity.this;
                    Objects.requireNonNull(activity);
                    Uri webPageLink = Uri.parse(privacyPolicy);
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, webPageLink));
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics failures are ignored so resuming the screen never depends on them.
        try {
            // Obtain the FirebaseAnalytics instance.
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(StickerPackInfoActivity.this);

            Bundle bundle1 = new Bundle();
            bundle1.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Sticker Pack Info Activity");
            bundle1.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "Sticker Pack Info Activity");
            // The same label is logged as both screen name and screen class.
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle1);
        }
        catch (Exception ignored) {
        }
    }
}
