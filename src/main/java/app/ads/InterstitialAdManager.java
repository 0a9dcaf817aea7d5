/*
 * Decides whether an interstitial may show at a given moment and shows it, loading one behind a
 * dimmed dialog when none is ready. showInterstitial applies a 700 ms repeat guard and then
 * checks, in order, for a showing app open ad, a launch threshold from the app data, the ad
 * status, the unit id and AppConfig.adsDisabled, and a skip counter. Each check after the guard
 * completes the caller's listener at once when it blocks. InterstitialCallback clears the used ad
 * and completes the listener after the ad closes. The ad and the counters are static and shared,
 * while the listener and the timer belong to one instance.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import config.AppConfig;

import com.talnedor.songmaker.R;
import com.video.dorralio.MyApplication;
import com.video.dorralio.modalclass.ModelCommonAppdeta;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialAdManager {

    public static InterstitialAdManager instance;
    /**
     * Holds the ad that is ready to show. A successful load sets it, and InterstitialCallback
     * clears it after a dismissal or a failure to show.
     */
    public static InterstitialAd interstitialAd = null;
    /**
     * Time of the last accepted call. Timer ticks and onFinish also refresh it, so the repeat
     * guard keeps counting while the loading dialog is up.
     */
    public long lastShowTime = 0;
    public long intervalMillis = 700; // 0.7 seconds

    /**
     * Blocks a second load request while one is in flight. Both load callbacks clear it.
     */
    public static boolean isInterstitialLoading = false;
    public static boolean isInterstitialShown = false;

    /**
     * Listener for the current attempt. Every path that completes it sets it back to null, so it
     * runs at most once.
     */
    public AdDismissListener onCloseListener;

    public Dialog loadingDialog;
    /**
     * Counts skipped calls when MyApplication.getInterAdInterval() is above 1. After a failed
     * attempt it is set to the interval, so the next eligible call shows at once.
     */
    public static int skipCount = 0;
    /**
     * Counts eligible calls up to the interopener threshold. Once it reaches the threshold it
     * stays there and no longer blocks ads.
     */
    public static int openCount = 1;
    public CountdownTimer loadingTimer;

    /**
     * Sends one load request only when the device is online, nothing is loading, ads are enabled,
     * no ad is cached, adstatus is "1" ignoring case and a unit id is set. On every other path the
     * loading flag is reset.
     */
    public void loadInterstitial(Activity activity) {
        if (!isNetworkAvailable(activity)) {
            return;
        }

        if (isInterstitialLoading) {
            return;
        }

        isInterstitialLoading = true;

        try {

            if (!AppConfig.adsDisabled) {
                ModelCommonAppdeta modelCommonAppdeta = MyApplication.instance.getAppData();
                if (modelCommonAppdeta != null && interstitialAd == null) {
                    if (modelCommonAppdeta.getAdmob2inter() != null && !TextUtils.isEmpty(modelCommonAppdeta.getAdmob2inter())
                            && modelCommonAppdeta.getAdstatus() != null && !TextUtils.isEmpty(modelCommonAppdeta.getAdstatus()) && modelCommonAppdeta.getAdstatus().equalsIgnoreCase("1")) {

                        AdRequest adRequest = new AdRequest.Builder().build();

                        InterstitialAd.load(activity, modelCommonAppdeta.getAdmob2inter(), adRequest, new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError adError) {

                                interstitialAd = null;
                                isInterstitialLoading = false;
                            }

                            @Override
                            public void onAdLoaded(InterstitialAd loadedAd) {
                                isInterstitialLoading = false;
                                interstitialAd = loadedAd;
                                // The callback is bound to this instance, so a dismissal completes
                                // this instance's onCloseListener. Loading and showing through
                                // getInstance keeps the two paired.
                                loadedAd.setFullScreenContentCallback(new InterstitialCallback(InterstitialAdManager.this));
                            }
                        });
                        return;
                    }
                    interstitialAd = null;
                }
            }

            // Reached only when no request was made, so later calls are not blocked by the flag.
            isInterstitialLoading = false;

        } catch (Exception e) {
        }
    }

    public void showInterstitial(Activity activity, AdDismissListener listener) {
        long currentTime = System.currentTimeMillis();
        // A call within 700 ms of the previous accepted one returns without storing or completing
        // its listener, so a double tap starts only one attempt.
        if (currentTime - lastShowTime < intervalMillis) {
            return;
        }

        lastShowTime = currentTime;
        onCloseListener = listener;
        if (AppOpenAdManager.isShowingAd) {
            if (onCloseListener != null) {
                onCloseListener.onComplete("");
                onCloseListener = null;
            }
            return;
        }

        boolean adsDisable = true;

        try {
            int interOpener = 1;
            try {
                // A missing or non-numeric value leaves the threshold at 1, which lets the first
                // call through. With "3", the first two calls raise openCount from 1 to 3 and are
                // skipped; the third and every later call pass.
                interOpener = Integer.parseInt(MyApplication.instance.getAppData().getInteropener());
            } catch (Exception e) {
            }
            if (openCount < interOpener) {
                openCount++;
            } else {
                adsDisable = false;
            }
        } catch (Exception e) {
            adsDisable = false;
        }

        // An ad status other than "1", or a missing unit id, turns ads off for this call even
        // after the threshold has passed.
        if (MyApplication.instance.getAppData() == null || MyApplication.instance.getAppData().getAdstatus() == null || TextUtils.isEmpty(MyApplication.instance.getAppData().getAdstatus()) || !MyApplication.instance.getAppData().getAdstatus().equalsIgnoreCase("1") || MyApplication.instance.getAppData().getAdmob2inter() == null || TextUtils.isEmpty(MyApplication.instance.getAppData().getAdmob2inter())) {
            adsDisable = true;
        }

        if (adsDisable || AppConfig.adsDisabled) {
            if (onCloseListener != null) {
                onCloseListener.onComplete("");
                onCloseListener = null;
            }
            return;
        }

        // Example with an interval of 3 and skipCount starting at 0: calls one to three are
        // skipped while skipCount climbs to 3, and the fourth resets it to 1 and shows. After
        // that, two calls are skipped and the next one shows. An interval of 0 or 1 skips this
        // block entirely.
        if (MyApplication.getInterAdInterval() > 1) {

            if (MyApplication.getInterAdInterval() != skipCount) {
                // Skip this ad
                if (onCloseListener != null) {
                    onCloseListener.onComplete("");
                    onCloseListener = null;
                }
                skipCount++;
                return;
            } else {
                skipCount = 1;
            }
        }

        // The interval is reached (or not set), so show the ad

        showWithLoadingDialog(activity);
    }

    /**
     * A cached ad is shown at once, and InterstitialCallback completes its listener later.
     * Otherwise the method requests an ad and waits behind a non-cancelable dialog until the timer
     * shows the ad or gives up.
     */
    public final void showWithLoadingDialog(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        } else {
            if (!isNetworkAvailable(activity)) {
                if (onCloseListener != null) {
                    onCloseListener.onComplete("");
                    onCloseListener = null;
                }
                // When offline, the caller continues, and skipCount is set equal to the interval
                // so the next eligible call tries again instead of skipping.
                skipCount = MyApplication.getInterAdInterval();
                return;
            }

            try {
                // Stops any timer left from an earlier attempt, so two timers cannot both show the
                // ad or both complete the listener.
                if (loadingTimer != null) {
                    loadingTimer.stop();
                    loadingTimer.cancel();
                }
            }catch (Exception ignored){}

            if (interstitialAd == null) {
                loadInterstitial(activity);
            }


            // Dismiss previous dialog if showing
            dismissLoadingDialog();

            // Create loading dialog
            loadingDialog = new Dialog(activity);
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    Color.TRANSPARENT));
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            loadingDialog.setContentView(R.layout.adsloading);
            loadingDialog.setCancelable(false);

            Window window = loadingDialog.getWindow();
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    Color.TRANSPARENT));
            WindowManager.LayoutParams wlmp = window.getAttributes();
            wlmp.gravity = Gravity.CENTER;
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0.82f);
            window.setAttributes(wlmp);
            try {
                // A finishing activity gets no dialog. Any window error is ignored so the timer
                // still starts.
                if (!activity.isFinishing())
                    loadingDialog.show();
            } catch (Exception e) {
            }
            // Timer that shows the ad once it has loaded, giving up after 5 seconds (5000ms)
            loadingTimer = new CountdownTimer(5000, 1000, true) {
                @Override
                public void onTick(long millisUntilFinished) {
                    lastShowTime = System.currentTimeMillis();
                    // While an app open ad is on screen, ticks do nothing and the wait continues.
                    if (AppOpenAdManager.isShowingAd)
                        return;
                    // Once the load has finished, the timer is stopped and cancelled before the ad
                    // is shown. InterstitialCallback then completes the listener when the ad
                    // closes.
                    if (interstitialAd != null) {
                        try {
                            if (loadingTimer != null) {
                                loadingTimer.stop();
                                loadingTimer.cancel();
                            }
                        }catch (Exception ignored){}
                        dismissLoadingDialog();
                        isInterstitialShown = true;
                        interstitialAd.show(activity);
                    }
                }

                @Override
                public void onFinish() {
                    lastShowTime = System.currentTimeMillis();
                    dismissLoadingDialog();
                    if (AppOpenAdManager.isShowingAd) {
                        if (onCloseListener != null) {
                            onCloseListener.onComplete("");
                            onCloseListener = null;
                        }
                        return;
                    }
                    if (interstitialAd != null) {
                        isInterstitialShown = true;
                        interstitialAd.show(activity);
                    } else {
                        // The timer ran out with no ad: skipCount is set to the interval so the
                        // next eligible call shows instead of being skipped, and the caller
                        // continues.
                        skipCount = MyApplication.getInterAdInterval();
                        if (onCloseListener != null) {
                            onCloseListener.onComplete("");
                            onCloseListener = null;
                        }
                    }
                }
            };

            loadingTimer.start();
        }
    }

    public static boolean isNetworkAvailable(Activity activity) {
        try {
            ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        } catch (Exception e) {
            return false;
        }
    }

    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

     public InterstitialAdManager() {
    }

    public void dismissLoadingDialog() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception ignored) {
        }
    }
}
