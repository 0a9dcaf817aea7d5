/*
 * Holds one shared instance, reached through getLoadPopup, with the state that screens pass
 * between them: bitmaps, a sticker list and the one progress dialog on show. The connection and
 * message popups close that progress dialog first, so a message never sits under a spinner; the
 * connection popup ends the screen on OK, while the other messages leave it open. The asset
 * helpers read font names and sticker folders from the APK's assets, and stickers are decoded only
 * on the first call, then kept for later ones.
 */
package com.talnedor.songmaker.Data;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.talnedor.songmaker.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.TreeSet;

public class loadpopup {
    /**
     * Created lazily by getLoadPopup and held in a static field, so the bitmaps and stickers it
     * holds stay in memory across screens.
     */
    public static loadpopup loadPopup;

    public static int[] COLORS = {Color.BLACK, Color.WHITE, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW,
            Color.CYAN, Color.MAGENTA, Color.GRAY, Color.parseColor("#FF9800"), Color.parseColor("#E91E63"),
            Color.parseColor("#9C27B0"), Color.parseColor("#795548"), Color.parseColor("#5B385C")};

    // Images shared between screens (edited card, filtered photo, text bitmap).
    public Bitmap bitmap;
    public Bitmap bitmaptext;
    public int[] emoji = {R.drawable.emoji1, R.drawable.emoji2, R.drawable.emoji3, R.drawable.emoji4};
    /**
     * Filled by getstickerfromasset, one entry per category folder.
     */
    public ArrayList<model> stickerlist = new ArrayList<>();
    /**
     * At most one progress dialog is referenced at a time; showprogress drops the previous one
     * first.
     */
    public Dialog progressDialog;

    public static loadpopup getLoadPopup() {
        if (loadPopup == null) {
            loadPopup = new loadpopup();
        }
        return loadPopup;
    }

    public void showprogress(Activity activity) {
        // Dismisses any earlier spinner so it is not left on screen once its reference is
        // replaced.
        hideprogress();
        progressDialog = new Dialog(activity);
        progressDialog.setContentView(new ProgressBar(activity));
        // The transparent window background leaves only the spinner visible.
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setCancelable(false);
        // A finishing activity is not shown the dialog; it is built but stays hidden.
        if (!activity.isFinishing()) {
            progressDialog.show();
        }
    }

    public void hideprogress() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception ignored) {
        }
        progressDialog = null;
    }

    public void showconnectionpopup(Activity activity) {
        hideprogress();
        // Not cancelable, so OK, which finishes the activity, is the only way out.
        new AlertDialog.Builder(activity).setMessage(R.string.no_connection).setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> activity.finish()).show();
    }

    // A message such as "Please Enter Name": OK only closes it and the screen stays.
    public void showconnectionpopup(Activity activity, String message) {
        hideprogress();
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    public void showconnectionpopupNoFinish(Activity activity) {
        // The same no-connection text as the popup above, but OK only closes the dialog.
        showconnectionpopup(activity, activity.getString(R.string.no_connection));
    }

    public void showrate(Activity activity) {
        new AlertDialog.Builder(activity).setTitle(R.string.rate_title).setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate_now, (dialog, which) -> {
                    // The "rate" flag in MyPrefs goes false only when the user agrees to rate;
                    // Later leaves it as it was.
                    activity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putBoolean("rate", false).apply();
                    openStore(activity);
                })
                .setNegativeButton(R.string.later, null).show();
    }

    public void showupdate(Activity activity, boolean force) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(R.string.update_title)
                .setMessage(R.string.update_message).setCancelable(!force)
                .setPositiveButton(R.string.update_now, (dialog, which) -> openStore(activity));
        if (!force) {
            builder.setNegativeButton(R.string.later, null);
        }
        builder.show();
    }

    public void openStore(Activity activity) {
        try {
            // The market: link opens the Play Store app; if no app handles it, the web page for
            // the same package opens instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }

    // The font files bundled under assets/fonts.
    public String[] getfont(Context context) {
        try {
            String[] fonts = context.getAssets().list("fonts");
            // Sorted so the list has the same order on every device; an I/O error gives an empty
            // array.
            Arrays.sort(fonts);
            return fonts;
        } catch (IOException e) {
            return new String[0];
        }
    }

    // One sticker category per folder under assets/stickers, each with its images.
    public void getstickerfromasset(Context context) {
        // Stickers are loaded once: later calls return at once while the list has entries.
        if (stickerlist.size() > 0) {
            return;
        }
        try {
            // a phone lists the folders ("cake"); Robolectric lists the files in them ("cake/1.png")
            TreeSet<String> categories = new TreeSet<>();
            for (String name : context.getAssets().list("stickers")) {
                categories.add(name.split("/")[0]);
            }
            // The TreeSet keeps each category once, in alphabetical order.
            for (String category : categories) {
                String[] files = context.getAssets().list("stickers/" + category);
                Arrays.sort(files);
                Drawable[] list = new Drawable[files.length];
                for (int i = 0; i < files.length; i++) {
                    // try-with-resources closes each asset stream after decoding; the file name
                    // becomes the drawable's source name.
                    try (InputStream in = context.getAssets().open("stickers/" + category + "/" + files[i])) {
                        list[i] = Drawable.createFromStream(in, files[i]);
                    }
                }
                model sticker = new model(category);
                sticker.setList(list);
                stickerlist.add(sticker);
            }
        } catch (IOException ignored) {
        }
    }
}
