/*
 * Presents a secondary menu of creation features and sends each tap through up to three gates: a
 * media and audio permission check for some tiles, a network check, and an interstitial ad that
 * receives a listener object. When permissions are missing, ensurePermissions asks the system with
 * a tile-specific request code. onRequestPermissionsResult later uses that code to start the
 * matching screen directly, without the ad. A boolean in the "permispref" preferences records that
 * a permission result was processed, and it gates a dialog that sends the user to the app
 * settings. The ad area below the menu depends on the stored purchase state and on MyApplication's
 * native-ad settings.
 */
package com.talnedor.songmaker.UI.Activity.Home;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.talnedor.songmaker.R;
import com.talnedor.songmaker.UI.Activity.BirthdayFrame.ActivityBdayFrameSelectFrame;
import com.talnedor.songmaker.UI.Activity.BirthdayGreetings.ActivityBdayGreetingSelectFrame;
import com.talnedor.songmaker.UI.Activity.BirthdayImages.ActivityBdayImageSelectCategory;
import com.talnedor.songmaker.UI.Activity.BirthdayQuotes.ActivityQuotesList;
import com.talnedor.songmaker.UI.Activity.BirthdaySong.ActivitySongSelectSong;
import com.talnedor.songmaker.Utils.PrefPurchaseUtil;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.video.dorralio.MyApplication;
import com.video.dorralio.activity.CreateMagicalVideoActivity;

import actions.PhotoCallback;

import config.AppConfig;
import app.ads.AdLoader;
import app.ads.InterstitialAdManager;
import app.ads.NativeAdHelper;

import app.listeners.CrashReportHandler;
import app.listeners.WindowInsetsDispatcher;

import app.listeners2.ActivityResultHandler;
import app.listeners2.OpenCreateMagicalVideoListener;

import dialog.PromptDialog;

import listeners.CallbackHandler;

import network.NetworkUtil;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;

public class AdditionalActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate and holds the "checkreadwrite" flag that onRequestPermissionsResult
     * reads and writes, so it must be set before any permission result can arrive.
     */
    public SharedPreferences prefs;

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        try {
            // A grant requires every result to be 0. Two permissions are requested on API 33 and
            // above and three below, so the third index is read only on older versions. Example:
            // on API 30 with results {0, 0, -1}, the third check fails and the denial branch runs.
            if (iArr.length <= 0 || iArr[0] != 0 || iArr[1] != 0 || (Build.VERSION.SDK_INT < 33 && iArr[2] != 0)) {
                // Denied without a rationale to show: after an earlier request, point the user to the app settings
                if (Build.VERSION.SDK_INT >= 33) {
                    // On API 33+, the dialog is considered only when neither READ_MEDIA_AUDIO nor
                    // RECORD_AUDIO would show a rationale, which the platform reports both before
                    // any request and after the user chose not to be asked again.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_MEDIA_AUDIO") && !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.RECORD_AUDIO")) {
                        // The flag separates those cases: while it is still false this result
                        // returns silently and leaves the flag false; once an earlier result has
                        // set it, the settings dialog appears.
                        if (!this.prefs.getBoolean("checkreadwrite", false)) {
                            return;
                        }
                        new AlertDialog.Builder(this).setTitle("Permission specified").setMessage("Allow storage permission to use functionality\n\nGoto Permissions > Allow").setPositiveButton("Allow", new DialogInterface.OnClickListener() {
                            @Override // android.content.DialogInterface.OnClickListener
                            public void onClick(DialogInterface dialogInterface, int i2) {
                                dialogInterface.dismiss();
                                Intent intent = new Intent();
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                // The package URI makes the details-settings action open this
                                // app's own page, where the user can grant the permission by hand.
                                intent.setData(Uri.fromParts("package", AdditionalActivity.this.getPackageName(), null));
                                AdditionalActivity.this.startActivity(intent);
                            }
                        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override // android.content.DialogInterface.OnClickListener
                            public void onClick(DialogInterface dialogInterface, int i2) {
                                dialogInterface.dismiss();
                            }
                        }).show();
                        return;
                    }
                } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE") && !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.RECORD_AUDIO")) {
                    if (!this.prefs.getBoolean("checkreadwrite", false)) {
                        return;
                    }
                    new AlertDialog.Builder(this).setTitle("Permission specified").setMessage("Allow permission to use functionality").setPositiveButton("Allow", new DialogInterface.OnClickListener() {
                        @Override // android.content.DialogInterface.OnClickListener
                        public void onClick(DialogInterface dialogInterface, int i2) {
                            dialogInterface.dismiss();
                            Intent intent = new Intent();
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.setData(Uri.fromParts("package", AdditionalActivity.this.getPackageName(), null));
                            AdditionalActivity.this.startActivity(intent);
                        }
                    }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override // android.content.DialogInterface.OnClickListener
                        public void onClick(DialogInterface dialogInterface, int i2) {
                            dialogInterface.dismiss();
                        }
                    }).show();
                    return;
                }
                // Reached when at least one permission can still show a rationale; setting the
                // flag here means a later denial without a rationale will offer the settings
                // dialog.
                this.prefs.edit().putBoolean("checkreadwrite", true).apply();
                return;
            }
            // Each code matches the value a tile passed to ensurePermissions, so after a grant the
            // tile's target screen opens directly, skipping the interstitial that a normal tap
            // shows. Unmatched codes start nothing but still set the flag.
            if (i == 11) {
                if (NetworkUtil.isNetworkAvailable(this)) {
                    // Carries the current AppConfig.adsDisabled value to the next screen under the
                    // "ispurchase" extra.
                    startActivity(new Intent(this, CreateMagicalVideoActivity.class).putExtra("ispurchase", AppConfig.adsDisabled));
                } else {
                    showConnectionError(this);
                }
            } else if (i == 14) {
                if (NetworkUtil.isNetworkAvailable(this)) {
                    Intent intent = new Intent(this, ActivityBdayGreetingSelectFrame.class);
                    // Extras position 1 and mode 2 are handed unchanged to the greeting frame
                    // screen.
                    intent.putExtra("position", 1);
                    intent.putExtra("mode", 2);
                    startActivity(intent);
                } else {
                    showConnectionError(this);
                }
            } else if (i == 15) {
                if (NetworkUtil.isNetworkAvailable(this)) {
                    startActivity(new Intent(this, ActivityBdayImageSelectCategory.class));
                } else {
                    showConnectionError(this);
                }
            } else if (i == 16) {
                if (NetworkUtil.isNetworkAvailable(this)) {
                    startActivity(new Intent(this, ActivityBdayFrameSelectFrame.class));
                } else {
                    showConnectionError(this);
                }
            } else if (i == 17) {
                if (NetworkUtil.isNetworkAvailable(this)) {
                    startActivity(new Intent(this, ActivityQuotesList.class));
                } else {
                    showConnectionError(this);
                }
            } else if (i == 20) {
                if (NetworkUtil.isNetworkAvailable(this)) {
                    startActivity(new Intent(this, ActivitySongSelectSong.class));
                } else {
                    showConnectionError(this);
                }
            }
            // Set after every granted result, whether or not a screen was started.
            this.prefs.edit().putBoolean("checkreadwrite", true).apply();
        } catch (Exception unused) {
        }
    }

    /**
     * Shows a single-button PromptDialog of type 2 with animation, and its Ok button only
     * dismisses it. Any failure while building or showing it is printed and otherwise ignored, so
     * callers never see an exception.
     */
    public void showConnectionError(Activity activity) {
        try {
            final PromptDialog promptDialog = new PromptDialog(activity);
            promptDialog.type = 2;
            promptDialog.animated = true;
            promptDialog.titleText = "Connection Error !";
            promptDialog.message = "Please check your internet connection and try again.";
            promptDialog.positiveLabel = "Ok";
            promptDialog.clickListener = new PromptDialog.ButtonClickListener() {
                @Override
                public void onClick(PromptDialog promptDialog2) {
                    promptDialog2.dismiss();
                }
            };
            promptDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_additional);
        // Mode 0 is Context.MODE_PRIVATE. prefs is assigned before the click listeners are
        // attached, so no permission request can be started before it exists.
        this.prefs = getSharedPreferences("permispref", 0);
        findViewById(R.id.imgmenu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdditionalActivity.this.onBackPressed();
            }
        });
        ((LinearLayout) findViewById(R.id.video)).setOnClickListener(new CreateVideoClickListener() {
            @Override
            public void onClick(View view) {
                // A false result means a request is now pending; the tap ends here and
                // onRequestPermissionsResult continues with code 11.
                if (AdditionalActivity.this.ensurePermissions(11)) {
                    if (NetworkUtil.isNetworkAvailable(AdditionalActivity.this)) {
                        InterstitialAdManager.getInstance().showInterstitial(AdditionalActivity.this, new OpenCreateMagicalVideoListener(this));
                    } else {
                        showConnectionError(AdditionalActivity.this);
                    }

                }
            }
        });
        // The own-voice tile uses the same gate order as the video tile, with request code 20 and
        // a CallbackHandler built from this listener.
        findViewById(R.id.btnownvoice).setOnClickListener(new SongClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                if (AdditionalActivity.this.ensurePermissions(20)) {
                    if (NetworkUtil.isNetworkAvailable(AdditionalActivity.this)) {
                        InterstitialAdManager.getInstance().showInterstitial(AdditionalActivity.this, new CallbackHandler(this));
                    } else {
                        showConnectionError(AdditionalActivity.this);
                    }
                }
            }
        });
        // The ad area is filled only when no ad-removal purchase is stored. With native ads
        // enabled, type 1 puts a large native ad in rlNative and hides rlBanner, and any other
        // type puts a small one in rlBanner and hides rlNative. With native ads disabled, a banner
        // is loaded into admobframeBanner inside cardBAnner.
        if (!PrefPurchaseUtil.isAdPurchaseFound(this)) {
            if (MyApplication.isNativeAdEnabled()) {
                if (MyApplication.getNativeAdType() == 1) {
                    findViewById(R.id.rlBanner).setVisibility(android.view.View.GONE);
                    NativeAdHelper.showSimpleNativeAd(this, (FrameLayout) findViewById(R.id.framLarge),
                            (RelativeLayout) findViewById(R.id.rlNative), 1);
                } else {
                    findViewById(R.id.rlNative).setVisibility(android.view.View.GONE);
                    NativeAdHelper.showNativeAd(this, (FrameLayout) findViewById(R.id.framSmall),
                            (RelativeLayout) findViewById(R.id.rlBanner), false, 1);
                }
            }else {
                RelativeLayout bgn = findViewById(R.id.cardBAnner);
                AdLoader.getInstance().loadBanner(
                        this,
                        (FrameLayout) findViewById(R.id.admobframeBanner), bgn
                );
            }
        }

        // The greeting and photo tiles request no permissions, so they only check the network
        // before the interstitial.
        findViewById(R.id.imgGreeting).setOnClickListener(new GreetingsClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                if (NetworkUtil.isNetworkAvailable(AdditionalActivity.this)) {
                    InterstitialAdManager.getInstance().showInterstitial(AdditionalActivity.this, new WindowInsetsDispatcher(this,1));
                } else {
                    showConnectionError(AdditionalActivity.this);
                }
            }
        });
        findViewById(R.id.imgPhoto).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                if (NetworkUtil.isNetworkAvailable(AdditionalActivity.this)) {
                    InterstitialAdManager.getInstance().showInterstitial(AdditionalActivity.this, new PhotoCallback(AdditionalActivity.this));
                } else {
                    showConnectionError(AdditionalActivity.this);
                }
            }
        });
        // The wish tile uses request code 15, so after a grant onRequestPermissionsResult opens
        // the image category screen directly.
        findViewById(R.id.imgWish).setOnClickListener(new ImageCategoryClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                if (AdditionalActivity.this.ensurePermissions(15)) {
                    if (NetworkUtil.isNetworkAvailable(AdditionalActivity.this)) {
                        InterstitialAdManager.getInstance().showInterstitial(AdditionalActivity.this, new ActivityResultHandler(this));
                    } else {
                        showConnectionError(AdditionalActivity.this);
                    }
                }
            }
        });
        // The quotes tile uses request code 17, which matches the quotes list branch of the
        // permission result.
        findViewById(R.id.imgquotes).setOnClickListener(new QuotesClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                if (AdditionalActivity.this.ensurePermissions(17)) {
                    if (NetworkUtil.isNetworkAvailable(AdditionalActivity.this)) {
                        InterstitialAdManager.getInstance().showInterstitial(AdditionalActivity.this, new CrashReportHandler(this,1));
                    } else {
                        showConnectionError(AdditionalActivity.this);
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            Bundle bundle = new Bundle();
            // Logs a screen_view event each time the screen returns to the foreground; analytics
            // failures are ignored so they cannot interrupt resuming.
            bundle.putString("screen_name", "More Button Home Activity");
            bundle.putString("screen_class", "More Button Home Activity");
            FirebaseAnalytics.getInstance(this).logEvent("screen_view", bundle);
        } catch (Exception unused) {
        }
    }

    /**
     * Returns true only when every permission for the running API level is already granted.
     * Otherwise it starts an asynchronous request with code i and returns false, leaving the
     * follow-up to onRequestPermissionsResult. Example: on API 34 with READ_MEDIA_AUDIO granted
     * and RECORD_AUDIO denied, both are requested and false is returned.
     */
    public boolean ensurePermissions(int i) {
        // Below API 33 the two storage permissions plus RECORD_AUDIO are requested; from 33 on,
        // READ_MEDIA_AUDIO replaces the storage pair. This array's length is what the index checks
        // in the result handler rely on.
        String[] strArr = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"};
        if (Build.VERSION.SDK_INT >= 33) {
            strArr = new String[]{"android.permission.READ_MEDIA_AUDIO", "android.permission.RECORD_AUDIO"};
        }
        if (Build.VERSION.SDK_INT >= 33) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_AUDIO") == 0 && ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") == 0) {
                return true;
            }
        } else if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0 && ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == 0 && ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") == 0) {
            return true;
        }
        ActivityCompat.requestPermissions(this, strArr, i);
        return false;
    }

    /**
     * Each of these abstract bases keeps the enclosing activity in a field, so an anonymous
     * subclass passed as this to a handler constructor carries a reference to the activity.
     */
    public abstract class CreateVideoClickListener implements View.OnClickListener {
        public final AdditionalActivity owner = AdditionalActivity.this;
    }

    public abstract class SongClickListener implements View.OnClickListener {
        public final AdditionalActivity activity = AdditionalActivity.this;
    }

    public abstract class GreetingsClickListener implements View.OnClickListener {
        public final AdditionalActivity outer = AdditionalActivity.this;
    }

    public abstract class ImageCategoryClickListener implements View.OnClickListener {
        public final AdditionalActivity owner = AdditionalActivity.this;
    }

    public abstract class QuotesClickListener implements View.OnClickListener {
        public final AdditionalActivity outer = AdditionalActivity.this;
    }
}
