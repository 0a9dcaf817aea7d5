/*
 * Shared base screen: it builds the preferences wrapper, stores the chosen effect and saved file
 * path, and hands them to the edit or export screen. openWithSavedPath shows an interstitial ad,
 * and openEditWhenForeground launches the edit screen. Each does so only when a check finds this
 * app's process in the foreground, or when that check throws. The two start methods read the
 * stored fields and then finish this activity, so those fields must be set first. Work posted to
 * the shared handler is cleared whenever the screen stops.
 */
package com.video.dorralio.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.InterstitialAdManager;

import com.video.dorralio.activity.EditMagicalVideoActivity;
import com.video.dorralio.activity.ExportMagicalVideoActivity;
import com.video.dorralio.modalclass.EffectClass;

import java.util.List;

import org.parceler.Parcels;

import prefs.AppPreferences;
import callbacks.AdCallback;

public class BaseActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    public AppPreferences appPreferences;
    public String savedFilePath;
    public EffectClass effect;
    public Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses must call super.onCreate before touching appPreferences, since it is only
        // assigned here.
        appPreferences = new AppPreferences(PreferenceManager.getDefaultSharedPreferences(this));
    }

    /**
     * The fields are stored before the ad is requested so that a later startExportActivity can
     * read them; if the foreground check throws, the ad is still shown.
     */
    public void openWithSavedPath(EffectClass effect, String savedFilePath) {
        this.effect = effect;
        this.savedFilePath = savedFilePath;

        try {
            // The check is called directly on the calling thread; the task is never executed, so
            // doInBackground is not used here.
            if (new ForegroundCheckTask().isAppOnForeground(getApplicationContext())) {
                InterstitialAdManager.getInstance().showInterstitial(this, new AdCallback(this, 5));
            }
        } catch (Exception e) {
            InterstitialAdManager.getInstance().showInterstitial(this, new AdCallback(this, 5));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // A null token removes every pending callback and message, so nothing a subclass posted
        // runs after the screen stops.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * If the app is not in the foreground, nothing is launched, but the effect stays stored for a
     * later startEditActivity.
     */
    public void openEditWhenForeground(EffectClass effect) {
        this.effect = effect;
        try {
            if (new ForegroundCheckTask().isAppOnForeground(getApplicationContext())) {
                startEditActivity();
            }
        } catch (Exception e) {
            startEditActivity();
        }
    }

    public void startEditActivity() {
        Intent i = new Intent(this, EditMagicalVideoActivity.class);
        i.putExtra("effect", Parcels.wrap(effect));
        startActivity(i);
        // Finishing removes this screen from the back stack, so going back from the edit screen
        // skips it.
        finish();
    }

    public void startExportActivity() {
        Intent intent = new Intent(this, ExportMagicalVideoActivity.class);
        // Either extra is null if openWithSavedPath or openEditWhenForeground never stored a
        // value.
        intent.putExtra("saved_file_path", savedFilePath);
        intent.putExtra("effect", Parcels.wrap(effect));
        startActivity(intent);
        finish();
    }

    // Reports whether this app's process is currently in the foreground.
    public static class ForegroundCheckTask extends AsyncTask<Context, Void, Boolean> {
        @Override
        public Boolean doInBackground(Context... params) {
            // Only the first context is used; calling with no arguments would throw.
            final Context context = params[0].getApplicationContext();
            return isAppOnForeground(context);
        }

        /**
         * Returns true only for an entry marked IMPORTANCE_FOREGROUND whose process name equals
         * the package name exactly, so a secondary process named with a suffix after a colon does
         * not count; a null process list gives false.
         */
        public boolean isAppOnForeground(Context context) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
            if (appProcesses == null) {
                return false;
            }

            final String packageName = context.getPackageName();
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(packageName)) {
                    return true;
                }
            }
            return false;
        }
    }

    public enum NextOpenActivityType {
        CREATE_VIDEO, VIDEO_PLAYER, SAVED_VIDEO, MUSIC_LIST, NONE
    }
}
