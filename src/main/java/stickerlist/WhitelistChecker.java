/*
 * Asks WhatsApp apps through their content providers whether they already hold a pack.
 * isWhitelisted walks both package names, skips any that is not installed and needs a yes from
 * each installed one, while isWhitelistedIn builds and runs the provider query for one app.
 */
package stickerlist;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

import com.talnedor.songmaker.UI.Activity.BirthdaySticker.WashapzBasedCode.StickerContentProvider;

/**
 * Whether WhatsApp (and WhatsApp Business, where installed) already holds the pack: asks each one's
 * whitelist provider. False when neither is installed.
 */
public class WhitelistChecker {
    public static final String[] PACKAGES = {"com.whatsapp", "com.whatsapp.w4b"};

    public static boolean isWhitelisted(Context context, String identifier) {
        // Becomes true only when a package is found, so with none installed the loop ends and
        // false is returned.
        boolean anyInstalled = false;
        for (String pkg : PACKAGES) {
            try {
                context.getPackageManager().getPackageInfo(pkg, 0);
            } catch (PackageManager.NameNotFoundException e) {
                continue;
            }
            anyInstalled = true;
            // One installed app without the pack is enough for false, and later packages are not
            // checked.
            if (!isWhitelistedIn(context, pkg, identifier)) {
                return false;
            }
        }
        return anyInstalled;
    }

    public static boolean isWhitelistedIn(Context context, String pkg, String identifier) {
        Uri uri = new Uri.Builder().scheme("content").authority(pkg + ".provider.sticker_whitelist_check")
                .appendPath("is_whitelisted")
                .appendQueryParameter("authority", StickerContentProvider.getAuthority(context))
                .appendQueryParameter("identifier", identifier).build();
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            // A null cursor, an empty cursor or a result other than 1 all count as not
            // whitelisted.
            return cursor != null && cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndexOrThrow("result")) == 1;
        } catch (Exception e) {
            // Any failure of the query, including a missing "result" column from
            // getColumnIndexOrThrow, also reads as not whitelisted.
            return false;
        }
    }
}
