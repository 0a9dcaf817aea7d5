/*
 * Keeps two purchase flags in the private "purchase" preferences, one for removed ads and one for
 * a bought song. Each flag reads false until its setter runs, and the setters only turn a flag on,
 * writing in the background through apply().
 */
package com.talnedor.songmaker.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefPurchaseUtil {
    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("purchase", Context.MODE_PRIVATE);
    }

    public static boolean isAdPurchaseFound(Context context) {
        return prefs(context).getBoolean("removeads", false);
    }

    public static void setPurchaseInfo(Context context) {
        prefs(context).edit().putBoolean("removeads", true).apply();
    }

    public static boolean isSongPurchased(Context context) {
        return prefs(context).getBoolean("songpurchase", false);
    }

    public static void setSongPurchased(Context context) {
        prefs(context).edit().putBoolean("songpurchase", true).apply();
    }
}
