/*
 * Serves sticker-pack data to another app through the content-provider interface. onCreate
 * registers four URI shapes under one package-based authority, and query, getType and
 * openAssetFile each branch on the code the matcher returns. Rows for query are built in memory
 * from the packs StickerBook holds. StickerBook loads them on demand before query and
 * openAssetFile. Image files are read from assets, copied once into the cache directory and handed
 * out as descriptors. getAssetUri builds the same stickers_asset URIs that openAssetFile later
 * accepts, so the pack loader and this provider share one path layout.
 */
package com.talnedor.songmaker.UI.Activity.BirthdaySticker.WashapzBasedCode;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.talnedor.songmaker.UI.ModelsUI.Sticker;
import com.talnedor.songmaker.UI.ModelsUI.StickerBook;
import com.talnedor.songmaker.UI.ModelsUI.StickerPack;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;

/**
 * The provider WhatsApp reads sticker packs from (authority "<package>.stickercontentprovider"):
 * metadata (all packs, or metadata/<id>), stickers/<id> (file names and emojis) and the files
 * themselves, stickers_asset/<id>/<file>, served from the packs shipped in assets.
 */
public class StickerContentProvider extends ContentProvider {
    public static final String METADATA = "metadata";
    public static final String STICKERS = "stickers";
    public static final String STICKERS_ASSET = "stickers_asset";

    /**
     * Codes the matcher returns; UriMatcher.NO_MATCH (-1) stays distinct from all four.
     */
    public static final int METADATA_CODE = 1;
    public static final int METADATA_CODE_FOR_SINGLE_PACK = 2;
    public static final int STICKERS_CODE = 3;
    public static final int STICKERS_ASSET_CODE = 4;

    /**
     * addPackRow fills each row by position in exactly this order, so adding or moving a name here
     * needs the same change there.
     */
    public static final String[] PACK_COLUMNS = {"sticker_pack_identifier", "sticker_pack_name", "sticker_pack_publisher",
            "sticker_pack_icon", "android_play_store_link", "ios_app_download_link", "sticker_pack_publisher_email",
            "sticker_pack_publisher_website", "sticker_pack_privacy_policy_website", "sticker_pack_license_agreement_website",
            "image_data_version", "whatsapp_will_not_cache_stickers", "animated_sticker_pack"};
    /**
     * Each stickers/<id> row pairs one file name with that sticker's emojis joined by commas.
     */
    public static final String[] STICKER_COLUMNS = {"sticker_file_name", "sticker_emoji"};

    /**
     * Set in onCreate, which the platform runs before any query, getType or openAssetFile call
     * that reads it.
     */
    public UriMatcher matcher;

    /**
     * The matcher, every URI built here and the add-pack intent all use this one string, so they
     * stay in step.
     */
    public static String getAuthority(Context context) {
        return context.getPackageName() + ".stickercontentprovider";
    }

    public static Uri getAssetUri(Context context, String identifier, String file) {
        return new Uri.Builder().scheme("content").authority(getAuthority(context))
                .appendPath(STICKERS_ASSET).appendPath(identifier).appendPath(file).build();
    }

    @Override
    public boolean onCreate() {
        String authority = getAuthority(getContext());
        matcher = new UriMatcher(UriMatcher.NO_MATCH);
        matcher.addURI(authority, METADATA, METADATA_CODE);
        // A * matches exactly one path segment, so metadata/1 is a single pack while metadata/1/x
        // matches nothing.
        matcher.addURI(authority, METADATA + "/*", METADATA_CODE_FOR_SINGLE_PACK);
        matcher.addURI(authority, STICKERS + "/*", STICKERS_CODE);
        // Two wildcards, the pack identifier and then the file name, which openAssetFile reads
        // back as segments 1 and 2.
        matcher.addURI(authority, STICKERS_ASSET + "/*/*", STICKERS_ASSET_CODE);
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Loads the packs if this process has not done so yet; a provider can be queried before
        // any of the app's screens has run.
        StickerBook.init(getContext());
        int code = matcher.match(uri);
        if (code == METADATA_CODE) {
            return getPacksCursor(StickerBook.getAllStickerPacks());
        } else if (code == METADATA_CODE_FOR_SINGLE_PACK) {
            StickerPack pack = StickerBook.getStickerPackById(uri.getLastPathSegment());
            MatrixCursor cursor = new MatrixCursor(PACK_COLUMNS);
            // An unknown id gives an empty cursor with the pack columns, not an exception.
            if (pack != null) {
                addPackRow(cursor, pack);
            }
            return cursor;
        } else if (code == STICKERS_CODE) {
            MatrixCursor cursor = new MatrixCursor(STICKER_COLUMNS);
            StickerPack pack = StickerBook.getStickerPackById(uri.getLastPathSegment());
            if (pack != null) {
                for (Sticker sticker : pack.getStickers()) {
                    // A sticker with two emojis gets one string such as "a,b" here; an empty list
                    // gives an empty string.
                    cursor.addRow(new Object[]{sticker.imageFileName, TextUtils.join(",", sticker.emojis)});
                }
            }
            return cursor;
        }
        // Any other URI, stickers_asset ones included, is rejected; files are served only by
        // openAssetFile.
        throw new IllegalArgumentException("Unknown URI: " + uri);
    }

    /**
     * One row per pack in list order; an empty list gives a cursor with the columns and no rows.
     */
    public MatrixCursor getPacksCursor(List<StickerPack> packs) {
        MatrixCursor cursor = new MatrixCursor(PACK_COLUMNS);
        for (StickerPack pack : packs) {
            addPackRow(cursor, pack);
        }
        return cursor;
    }

    public void addPackRow(MatrixCursor cursor, StickerPack pack) {
        // The tray file name fills the icon column. The store link is built from this app's
        // package and the second link is left empty. avoidCache becomes 1 or 0, and the last
        // column is always 0.
        cursor.addRow(new Object[]{pack.identifier, pack.name, pack.publisher, pack.trayImageFile,
                "https://play.google.com/store/apps/details?id=" + getContext().getPackageName(), "",
                pack.publisherEmail, pack.publisherWebsite, pack.privacyPolicyWebsite, pack.licenseAgreementWebsite,
                pack.imageDataVersion, pack.avoidCache ? 1 : 0, 0});
    }

    @Override
    public String getType(Uri uri) {
        String authority = getAuthority(getContext());
        switch (matcher.match(uri)) {
            case METADATA_CODE:
                return "vnd.android.cursor.dir/vnd." + authority + "." + METADATA;
            case METADATA_CODE_FOR_SINGLE_PACK:
                return "vnd.android.cursor.item/vnd." + authority + "." + METADATA;
            case STICKERS_CODE:
                return "vnd.android.cursor.dir/vnd." + authority + "." + STICKERS;
            case STICKERS_ASSET_CODE:
                // The type follows the extension: a name ending in .png is image/png, and any
                // other name, such as a.webp, is image/webp.
                return uri.getLastPathSegment().endsWith(".png") ? "image/png" : "image/webp";
        }
        throw new IllegalArgumentException("Unknown URI: " + uri);
    }

    // Only files of a shipped pack named by it are served; the asset is copied to the cache so
    // that it can be handed over as a file descriptor.
    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        List<String> segments = uri.getPathSegments();
        if (matcher.match(uri) != STICKERS_ASSET_CODE) {
            throw new FileNotFoundException("Unknown URI: " + uri);
        }
        StickerBook.init(getContext());
        String identifier = segments.get(1);
        String file = segments.get(2);
        StickerPack pack = StickerBook.getStickerPackById(identifier);
        // A file counts only if it is the pack's tray file or some sticker's file. Example: with
        // tray t.png and stickers a.webp and b.webp, a request for c.webp fails below. With no
        // pack, the flag stays false and the loop never runs.
        boolean known = pack != null && file.equals(pack.trayImageFile);
        for (int i = 0; pack != null && i < pack.getStickers().size(); i++) {
            known |= file.equals(pack.getSticker(i).imageFileName);
        }
        if (!known) {
            throw new FileNotFoundException("No file " + file + " in pack " + identifier);
        }
        try {
            File copy = new File(getContext().getCacheDir(), "stickers/" + identifier + "/" + file);
            if (!copy.exists()) {
                // Creates stickers/<id> under the cache directory when the first file of a pack is
                // requested.
                copy.getParentFile().mkdirs();
                InputStream in = getContext().getAssets().open(identifier + "/" + file);
                FileOutputStream out = new FileOutputStream(copy);
                byte[] buffer = new byte[8192];
                int n;
                // read returns -1 at the end of the stream, so the loop copies 8 KB at a time
                // until then.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                in.close();
                out.close();
            }
            // The descriptor spans the whole copied file, from offset 0 for copy.length() bytes,
            // and it is read-only whatever mode was asked for.
            return new AssetFileDescriptor(ParcelFileDescriptor.open(copy, ParcelFileDescriptor.MODE_READ_ONLY), 0, copy.length());
        } catch (Exception e) {
            // Any I/O or descriptor error is reported as FileNotFoundException, the only checked
            // exception this method may throw, with the cause's text in the message.
            throw new FileNotFoundException("Cannot open " + uri + ": " + e);
        }
    }

    /**
     * Packs cannot be written through this provider: insert, delete and update each throw.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }
}
