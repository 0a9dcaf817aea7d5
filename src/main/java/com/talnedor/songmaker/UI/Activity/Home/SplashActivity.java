/*
 * Runs the splash screen. It resets shared ad and splash flags, closes itself when launched over
 * an existing task, counts launches, and loads purchase and popup flags. When online it fetches
 * Remote Config and starts a 5-second countdown; when offline it shows a no-network dialog. Each
 * Remote Config outcome goes to showAdOrProceed. That method leaves at once when ads are off or
 * purchased, and otherwise starts ad loading. openNextScreen chooses StartActivity or
 * MainHomeActivity from the app data's screen number. The static countdown timer is stopped before
 * it is replaced or the screen leaves, and is paused and resumed with the activity.
 */
package com.talnedor.songmaker.UI.Activity.Home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talnedor.songmaker.R;
import com.talnedor.songmaker.Utils.PrefPurchaseUtil;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.video.dorralio.MyApplication;
import com.video.dorralio.activity.BaseActivity;
import com.video.dorralio.modalclass.ModelCommonAppdeta;

import app.ads.AppOpenAdManager;
import app.ads.CountdownTimer;
import app.ads.InterstitialAdManager;
import app.ads.NativeAdHelper;

import config.AppConfig;

public class SplashActivity extends BaseActivity {

    /**
     * Static, so it outlives this instance; every path stops it with pause then cancel before
     * creating a new one or navigating.
     */
    public static CountdownTimer adTimer;
    /**
     * Once true, later showAdOrProceed calls skip the ad loading for as long as the static field
     * keeps its value.
     */
    public static boolean adShown = false;

    public MyApplication app = MyApplication.instance;
    public Dialog noNetworkDialog;
    public SharedPreferences prefs;
    public SpinKitView progressView;
    /**
     * Set at construction, so a Retry tap within 1.2 s of the activity being created is ignored.
     */
    public long lastRetryTime = System.currentTimeMillis();

    // ── Launcher activity: return to existing task instead of creating dupe ──
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These static flags mark the splash as running and turn off app-open ads before anything
        // else happens.
        MyApplication.splashDone = false;
        AppOpenAdManager.adsEnabled = false;
        NativeAdHelper.firstRequest = false;
        super.onCreate(savedInstanceState);

        if (!isTaskRoot() && getIntent().hasCategory("android.intent.category.LAUNCHER")
                && getIntent().getAction() != null
                && getIntent().getAction().equals("android.intent.action.MAIN")) {
            // This early finish skips all setup, so progressView and prefs stay null on this path.
            finish();
        } else {
            setContentView(R.layout.activity_splash);

            LinearLayout splashLayout = findViewById(R.id.lay_splash);
            progressView = findViewById(R.id.progMain);

            AppConfig.adsDisabled = PrefPurchaseUtil.isAdPurchaseFound(this);
            AppConfig.isSongPurchased = PrefPurchaseUtil.isSongPurchased(this);
            MainHomeActivity.rateDismissed = false;

            prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            // Counts launches: the default 0 means the first launch stores 1. commit writes
            // synchronously.
            editor.putInt("value", prefs.getInt("value", 0) + 1);
            editor.commit();

            try {
                SharedPreferences popPrefs = getSharedPreferences("popupview", MODE_PRIVATE);
                AppConfig.getInstance().isPopup = popPrefs.getBoolean("ispopup", false);
                AppConfig.getInstance();
                popPrefs.getBoolean("isguide", false);
            } catch (Exception e) {
                e.printStackTrace();
            }

            BaseActivity.instance = this;

            // Only the online path starts the countdown; the offline path waits for Retry.
            if (isNetworkAvailable()) {
                fetchAppDetails();
                startAdCountdown();
            } else {
                showNoNetworkDialog();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            Bundle bundle = new Bundle();
            bundle.putString("screen_name", "Splash Activity");
            bundle.putString("screen_class", "Splash Activity");
            FirebaseAnalytics.getInstance(this).logEvent("screen_view", bundle);
        } catch (Exception ignored) {
        }
        try {
            if (adTimer != null) adTimer.resume();
        } catch (Exception e) {
        }
    }

    @Override
    public void onPause() {
        try {
            if (adTimer != null) adTimer.pause();
        } catch (Exception e) {
        }
        super.onPause();
    }

    // ── Network ────────────────────────────────────────────────────────────
    public final boolean isNetworkAvailable() {
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // isConnectedOrConnecting also counts a network that is still connecting. Any
            // exception is reported as offline.
            return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        } catch (Exception e) {
            return false;
        }
    }

    public void showNoNetworkDialog() {
        // Each call builds a new dialog and replaces the field, so callers dismiss the old one
        // first.
        noNetworkDialog = new Dialog(this);
        noNetworkDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        noNetworkDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        noNetworkDialog.setContentView(R.layout.dialog_net);
        // Not cancelable, so back and outside taps cannot close it; only Quit or Retry do.
        noNetworkDialog.setCancelable(false);

        Window window = noNetworkDialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        noNetworkDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(0.82f);
        window.setAttributes(wlp);

        TextView clickQuit = noNetworkDialog.findViewById(R.id.clickQuit);
        TextView clickRetry = noNetworkDialog.findViewById(R.id.clickRetry);

        try {
            // The spinner is hidden and the countdown stopped while the dialog is up, so the timer
            // cannot navigate behind it.
            progressView.setVisibility(View.INVISIBLE);
            if (adTimer != null) {
                adTimer.pause();
                adTimer.cancel();
            }
        } catch (Exception e) {
        }

        clickQuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noNetworkDialog.dismiss();
                // finishAffinity closes this activity and those below it in the task.
                finishAffinity();
            }
        });

        clickRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                long now = System.currentTimeMillis();
                // Debounce with a 1200 ms gap: after an accepted tap at t=1000, a tap at 1800 (800
                // ms later) is ignored and one at 2300 is accepted.
                if (now - lastRetryTime >= 1200L) {
                    lastRetryTime = now;
                    try {
                        if (adTimer != null) {
                            adTimer.pause();
                            adTimer.cancel();
                        }
                    } catch (Exception ignored) {
                    }
                    if (isNetworkAvailable()) {
                        // Repeats the online path of onCreate: flag reset, dialog closed, config
                        // fetch, new countdown.
                        MyApplication.splashDone = false;
                        dismissNoNetworkDialog();
                        fetchAppDetails();
                        startAdCountdown();
                    } else {
                        Toast.makeText(SplashActivity.this, "Check your internet connection!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        try {
            // Showing a dialog for a finishing activity can throw, so the call is skipped then;
            // other errors from show are swallowed.
            if (!isFinishing()) {
                noNetworkDialog.show();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onAdDismissed() {
        // Marks the splash done, stops the timer and hides the spinner, but does not navigate by
        // itself.
        MyApplication.splashDone = true;
        try {
            if (adTimer != null) {
                adTimer.pause();
                adTimer.cancel();
            }
        } catch (Exception ignored) {
        }
        progressView.setVisibility(View.INVISIBLE);
        dismissNoNetworkDialog();
    }

    public void dismissNoNetworkDialog() {
        try {
            if (noNetworkDialog != null && noNetworkDialog.isShowing()) {
                noNetworkDialog.dismiss();
            }
        } catch (Exception ignored) {
        }
    }

    // ── Remote config + AppDetails ─────────────────────────────────────────
    public void fetchAppDetails() {
        try {
            InterstitialAdManager.getInstance();
            FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            // A 2-second minimum fetch interval means nearly every launch fetches fresh values
            // instead of using cached ones.
            mFirebaseRemoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(2).build());
            try {
                FirebaseMessaging.getInstance().subscribeToTopic("all_devices");
            } catch (Exception ignored) {
            }

            // The listeners are scoped to this activity, so Play Services removes them when the
            // activity stops.
            mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                @Override
                public void onComplete(Task<Boolean> task) {
                    // An unsuccessful completion does nothing here, because the failure or cancel
                    // listener handles it. Each outcome therefore calls showAdOrProceed once.
                    if (task.isSuccessful()) {
                        try {
                            String remoteAppDetails = mFirebaseRemoteConfig.getString("appdetail");
                            ModelCommonAppdeta appDetails = new GsonBuilder().create().fromJson(remoteAppDetails, ModelCommonAppdeta.class);
                            try {
                                MyApplication.preferences.edit().putString("app_details", new Gson().toJson(appDetails)).apply();
                            } catch (Exception ignored) {
                            }
                            SplashActivity.showAdOrProceed(SplashActivity.this);
                        } catch (Exception e) {
                            // A parse or storage error still proceeds, so bad config JSON never
                            // blocks the splash.
                            SplashActivity.showAdOrProceed(SplashActivity.this);
                        }
                    }
                }
            }).addOnCanceledListener(this, new OnCanceledListener() {
                @Override
                public void onCanceled() {
                    SplashActivity.showAdOrProceed(SplashActivity.this);
                }
            }).addOnFailureListener(this, new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    SplashActivity.showAdOrProceed(SplashActivity.this);
                }
            });
        } catch (Exception ignored) {
        }
    }

    // ── App Open Ad + InterstitialAd initialization ────────────────────────
    public static void showAdOrProceed(SplashActivity activity) {
        try {
            MyApplication.appOpenAdManager = new AppOpenAdManager(activity.app);
        } catch (Exception ignored) {}

        try {
            ModelCommonAppdeta appDetails = MyApplication.instance.getAppData();
            // Any ad status other than "1" (ignoring case), including null or empty, goes straight
            // to the next screen with no ads loaded.
            if (appDetails == null || appDetails.getAdstatus() == null
                    || TextUtils.isEmpty(appDetails.getAdstatus())
                    || !appDetails.getAdstatus().equalsIgnoreCase("1")) {
                activity.openNextScreen();
                return;
            }

            // skipCount is set before the purchase check, so it is set even when ads are disabled.
            InterstitialAdManager.skipCount = MyApplication.getInterAdInterval();

            if (AppConfig.adsDisabled) {
                activity.openNextScreen();
                return;
            }

            // The app-open ad is loaded only when its unit id is non-empty and the manager above
            // was created.
            boolean isAppOpenAdEnabled = !TextUtils.isEmpty(appDetails.getAdmob2appopen())
                    && MyApplication.appOpenAdManager != null;

            if (isAppOpenAdEnabled) {
                AppOpenAdManager.loadAppOpenAd();
            }
            // On this path openNextScreen is not called; the countdown calls it when it finishes
            // while online.
            if (!adShown) {
                adShown = true;
                NativeAdHelper.firstRequest = false;
                InterstitialAdManager.getInstance().loadInterstitial(activity);
                NativeAdHelper.preloadNativeAd(activity);
            }
        } catch (Exception e) {
            // Any failure while deciding about ads falls back to moving on.
            activity.openNextScreen();
        }
    }

    // ── Navigation ─────────────────────────────────────────────────────────
    public void openNextScreen() {
        // The splash is marked done and the timer stopped first, so the countdown cannot start a
        // second navigation.
        MyApplication.splashDone = true;
        dismissNoNetworkDialog();
        try {
            if (adTimer != null) {
                adTimer.pause();
                adTimer.cancel();
            }
        } catch (Exception ignored) {
        }
        // The no-argument Handler posts to the current thread's looper and runs 250 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int startScreenFlag = 0;
                MyApplication app = MyApplication.instance;
                if (app == null || app.getAppData() == null || app.getAppData().getAppscreennumber() == null
                        || TextUtils.isEmpty(app.getAppData().getAppscreennumber())) {
                    startActivity(new Intent(SplashActivity.this, MainHomeActivity.class));
                } else {
                    try {
                        // A non-numeric value leaves the flag at 0. For example, "2" opens
                        // StartActivity, while "0", "-1" or "abc" open MainHomeActivity.
                        startScreenFlag = Integer.parseInt(app.getAppData().getAppscreennumber());
                    } catch (Exception ignored) {}
                    if (startScreenFlag >= 1) {
                        startActivity(new Intent(SplashActivity.this, StartActivity.class));
                    } else {
                        startActivity(new Intent(SplashActivity.this, MainHomeActivity.class));
                    }
                }
                // Finishing means back from the next screen does not return to the splash.
                finish();
            }
        }, 250);
    }

    public void startAdCountdown() {
        MyApplication.splashDone = false;
        progressView.setVisibility(View.VISIBLE);
        try {
            if (adTimer != null) {
                adTimer.pause();
                adTimer.cancel();
            }
        } catch (Exception ignored) {
        }
        // Runs 5000 ms in total with 1000 ms ticks; the ticks do nothing.
        adTimer = new CountdownTimer(5000L, 1000L, true) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // The network is checked again at the end: online moves on, offline replaces any
                // showing dialog with a fresh one.
                if (isNetworkAvailable()) {
                    openNextScreen();
                } else {
                    try {
                        if (noNetworkDialog != null && noNetworkDialog.isShowing()) {
                            noNetworkDialog.dismiss();
                        }
                    } catch (Exception ignored) {
                    }
                    showNoNetworkDialog();
                }
            }
        };
        adTimer.start();
    }

    @Override
    public void onDestroy() {
        // splashDone is set here too, so it is not left false when the splash closes without
        // navigating.
        MyApplication.splashDone = true;
        try {
            if (adTimer != null) {
                adTimer.pause();
                adTimer.cancel();
            }
        } catch (Exception ignored) {
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
    }
}
