/*
 * Landing screen that shows a native ad unless an ad purchase is recorded. Its buttons, bound
 * through StartActivity_ViewBinding, open MainHomeActivity, rate the app or share it, and a text
 * link opens the privacy policy. Opening the home screen needs a network connection and goes
 * through an interstitial ad first. Back opens an exit screen instead of closing this one, a
 * storage-permission result can also open the home screen, and each resume logs a screen-view
 * event to Firebase Analytics.
 */
package com.talnedor.songmaker.UI.Activity.Home;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnedor.songmaker.R;
import com.talnedor.songmaker.Utils.PrefPurchaseUtil;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.video.dorralio.MyApplication;

import androidx.core.app.ActivityCompat;
import app.ads.AdDismissListener;
import app.ads.InterstitialAdManager;
import app.ads.NativeAdHelper;
import network.NetworkUtil;

public class StartActivity extends MyAppBaseActivity {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Wall-clock time of the last accepted share tap, which callrat1e uses to drop repeats within
     * one second. It starts at 0, so the first tap always passes.
     */
    public long lastClickTime = 0;


    /**
     * Wired to the song button by the view binding. Offline, it only offers a shortcut to the
     * wireless settings. Online, it starts MainHomeActivity from the ad manager's completion
     * callback rather than directly, so the home screen opens once the ad flow ends.
     */
    @OnClick
    public void callhome(View view) {

        if (!NetworkUtil.isNetworkAvailable(this)) {
            new AlertDialog.Builder(this)
                    .setTitle("Internet Alert")
                    .setIcon(R.mipmap.ic_launcher)
                    .setMessage("You need to internet connection")
                    .setPositiveButton("Open Setting", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Opens the system wireless settings screen. This activity is not
                            // finished, so the user comes back to it when returning.
                            Intent callGPSSettingIntent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                            startActivity(callGPSSettingIntent);
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).show();
        } else {
            InterstitialAdManager.getInstance().showInterstitial(StartActivity.this
                    , new AdDismissListener() {
                        @Override
                        public void onComplete(String message) {
                            startActivity(new Intent(StartActivity.this, MainHomeActivity.class));
                        }
                    });
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // Binding must come after setContentView, because the generated binding looks the buttons
        // up in the inflated layout and fails when one is missing.
        ButterKnife.bind(this);

        // Users with a recorded ad purchase get no native ad. Otherwise, native ad type 1 fills
        // the large frame and any other value fills the small banner frame.
        if (!PrefPurchaseUtil.isAdPurchaseFound(StartActivity.this)) {
            if (MyApplication.getNativeAdType() == 1) {
                NativeAdHelper.showSimpleNativeAd(this, (FrameLayout) findViewById(R.id.framLarge), (RelativeLayout) findViewById(R.id.rlNative), 1);
            } else {
                NativeAdHelper.showNativeAd(this, (FrameLayout) findViewById(R.id.framSmall), (RelativeLayout) findViewById(R.id.rlBanner), false, 1);
            }
        }


        ((TextView) findViewById(R.id.textPrivacy)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null app-data object or a null or blank privacy value falls back to the fixed
                // default policy page. Only a non-blank configured privacy value is opened as the
                // link.
                try {
                    if (MyApplication.instance.getAppData() != null) {
                        if (MyApplication.instance.getAppData().getPrivacy() == null || MyApplication.instance.getAppData().getPrivacy().trim().isEmpty()) {
                            try {
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse("http://policy-site.example/Privacy-Policy/"));
                                startActivity(i);
                            } catch (Exception e) {
                                Toast.makeText(StartActivity.this, "Url not found...", Toast.LENGTH_SHORT).show();
                            }


                        } else {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(MyApplication.instance.getAppData().getPrivacy()));
                            // NEW_TASK and a fixed browser package are set first. If that browser
                            // is missing, the package is cleared and the same intent is sent again
                            // so any handler can take it.
                            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            browserIntent.setPackage("com.android.chrome");
                            try {
                                startActivity(browserIntent);
                            } catch (ActivityNotFoundException ex) {
                                // Chrome browser presumably not installed so allow user to choose instead
                                browserIntent.setPackage(null);
                                startActivity(browserIntent);
                            }


                        }
                    } else {
                        try {
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse("http://policy-site.example/Privacy-Policy/"));
                            startActivity(i);
                        } catch (Exception e) {
                            Toast.makeText(StartActivity.this, "Url not found...", Toast.LENGTH_SHORT).show();
                        }


                    }
                } catch (Exception ex) {
                    // Reached when something the inner blocks do not catch throws, for example the
                    // retried start when no app can open the link.
                    Toast.makeText(StartActivity.this, "Unable to open", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 23 is handled here. The first two results must both be granted before
        // the home screen opens.
        if (requestCode == 23) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {

                startActivity(new Intent(this, MainHomeActivity.class));
            } else {
                // The settings dialog appears unless the system would show a rationale for both
                // read and write storage. That includes the case where the user has turned off
                // further prompts for either one.
                if (!(ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        && ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    new AlertDialog.Builder(this)
                            .setTitle("Permission specified")
                            .setMessage("Allow permission to use functionality")
                            .setPositiveButton("Allow", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    // A package URI with this app's name opens the
                                    // details-settings screen on this app, where the permissions
                                    // can be granted by hand.
                                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                                    intent.setData(uri);
                                    startActivity(intent);

                                }
                            })
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();

                }
            }
        }
    }


    @OnClick
    public void callrat1e(View view) {
        // Taps less than 1000 ms after the last accepted one return early and do not update
        // lastClickTime.
        long currentClickTime = System.currentTimeMillis();
        if (currentClickTime - lastClickTime < 1000) {
            return;
        }
        lastClickTime = currentClickTime;
        try {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "share app");
            // The share text is a short recommendation followed by a store listing address built
            // from the running package name, so it matches whatever package id the build has.
            String shareMessage = "\nLet me recommend you this application\n\n";
            shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + getPackageName();
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            // The chooser makes the system list share targets each time. Any exception here is
            // swallowed without feedback.
            startActivity(Intent.createChooser(sendIntent, "choose one"));
        } catch (Exception e) {
        }
    }

    @OnClick
    public void callrate(View view) {
        // Opens the store listing for this package. A toast appears when no app handles the view
        // intent, and other failures are ignored.
        try {
            String url = "https://play.google.com/store/apps/details?id=" + getPackageName();
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(this, " unable to find app", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so this screen stays open underneath and the exit screen decides
        // what happens next.
        startActivity(new Intent(StartActivity.this, ExitdialogActiivty.class));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Logs a screen-view event each time the screen returns to the foreground. Analytics
        // failures are ignored so they never block resuming.
        try {

            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Start Activity");
            params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "Start Activity");
            FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);

        } catch (Exception ignored) {

        }
    }
}
