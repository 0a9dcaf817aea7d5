/*
 * Keeps the process-wide list of sticker packs and converts it to and from JSON. init fills the
 * static list once, preferring the text StickerPackStore.load returns and falling back to the
 * bundled contents.json. The lookups and addStickerPackExisting work on that same list, so init
 * must run before them. fromJson builds provider URIs for asset-based packs through
 * StickerContentProvider.getAssetUri. toJson writes file names for a pack with a tray file and
 * stored URIs for one without, the two cases fromJson reads.
 */
package com.talnedor.songmaker.UI.ModelsUI;

import android.content.Context;
import android.net.Uri;

import com.talnedor.songmaker.UI.Activity.BirthdaySticker.WashapzBasedCode.StickerContentProvider;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

import storage.StickerPackStore;

/**
 * All sticker packs, held once per process: the packs saved by StickerPackStore, or on the first
 * run the packs shipped in assets/contents.json (files under assets/<identifier>/).
 */
public class StickerBook {
    /**
     * Null until init runs; init's null check makes loading happen only once per process.
     */
    public static ArrayList<StickerPack> allStickerPacks;

    public static void init(Context context) {
        if (allStickerPacks != null) {
            return;
        }
        // A null result means nothing is saved yet; only then are the shipped packs read.
        String json = StickerPackStore.load(context);
        if (json == null) {
            try {
                InputStream in = context.getAssets().open("contents.json");
                // The \A delimiter matches the start of input, so next() returns the whole stream
                // as one token.
                json = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
                in.close();
            } catch (Exception e) {
                // An unreadable or empty asset falls back to {}, which fromJson turns into an
                // empty list.
                json = "{}";
            }
        }
        allStickerPacks = fromJson(context, json);
    }

    public static ArrayList<StickerPack> getAllStickerPacks() {
        return allStickerPacks;
    }

    /**
     * Needs init to have run, since the list is null before that. The id is not checked, so with a
     * duplicate, getStickerPackById returns the earlier pack.
     */
    public static void addStickerPackExisting(StickerPack stickerPack) {
        allStickerPacks.add(stickerPack);
    }

    /**
     * A linear scan returns the first pack whose identifier equals the argument; a null or unknown
     * id gives null.
     */
    public static StickerPack getStickerPackById(String identifier) {
        for (StickerPack pack : allStickerPacks) {
            if (pack.identifier.equals(identifier)) {
                return pack;
            }
        }
        return null;
    }

    // contents.json form: {"sticker_packs":[{identifier, name, publisher, tray_image_file or tray_image_uri,
    // publisher_email, publisher_website, privacy_policy_website, license_agreement_website,
    // stickers:[{image_file, uri (made in the app only), emojis:[...]}]}]}
    public static ArrayList<StickerPack> fromJson(Context context, String json) {
        ArrayList<StickerPack> packs = new ArrayList<>();
        try {
            // optJSONArray gives null when sticker_packs is missing, as for {}, and the loop then
            // adds nothing.
            JSONArray array = new JSONObject(json).optJSONArray("sticker_packs");
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject p = array.getJSONObject(i);
                String id = p.getString("identifier");
                String trayFile = p.optString("tray_image_file", null);
                // An explicit tray_image_uri wins. Otherwise the tray is served from assets, so
                // identifier 1 with tray_image_file tray.png becomes
                // .../stickers_asset/1/tray.png.
                Uri tray = p.has("tray_image_uri") ? Uri.parse(p.getString("tray_image_uri"))
                        : StickerContentProvider.getAssetUri(context, id, trayFile);
                StickerPack pack = new StickerPack(id, p.getString("name"), p.getString("publisher"), tray,
                        p.optString("publisher_email"), p.optString("publisher_website"),
                        p.optString("privacy_policy_website"), p.optString("license_agreement_website"), context);
                // Set after construction because the constructor takes only the URI; the provider
                // and toJson both read this name.
                pack.trayImageFile = trayFile;
                JSONArray stickers = p.getJSONArray("stickers");
                for (int j = 0; j < stickers.length(); j++) {
                    JSONObject s = stickers.getJSONObject(j);
                    ArrayList<String> emojis = new ArrayList<>();
                    // Missing emojis give an empty list, never null.
                    JSONArray e = s.optJSONArray("emojis");
                    for (int k = 0; e != null && k < e.length(); k++) {
                        emojis.add(e.getString(k));
                    }
                    String file = s.getString("image_file");
                    // As for the tray, a stored uri wins over the asset URI built from the pack id
                    // and file name.
                    Uri uri = s.has("uri") ? Uri.parse(s.getString("uri")) : StickerContentProvider.getAssetUri(context, id, file);
                    pack.addSticker(new Sticker(file, uri, emojis));
                }
                packs.add(pack);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packs;
    }

    /**
     * Returns null if any put fails, rather than a partial document.
     */
    public static String toJson(ArrayList<StickerPack> packs) {
        JSONArray array = new JSONArray();
        try {
            for (StickerPack pack : packs) {
                JSONObject p = new JSONObject();
                p.put("identifier", pack.identifier);
                p.put("name", pack.name);
                p.put("publisher", pack.publisher);
                // With a tray file name, only the name is written, and fromJson rebuilds the asset
                // URI from it.
                if (pack.trayImageFile != null) {
                    p.put("tray_image_file", pack.trayImageFile);
                } else {
                    p.put("tray_image_uri", String.valueOf(pack.trayImageUri));
                }
                p.put("publisher_email", pack.publisherEmail);
                p.put("publisher_website", pack.publisherWebsite);
                p.put("privacy_policy_website", pack.privacyPolicyWebsite);
                p.put("license_agreement_website", pack.licenseAgreementWebsite);
                JSONArray stickers = new JSONArray();
                for (Sticker sticker : pack.getStickers()) {
                    JSONObject s = new JSONObject();
                    s.put("image_file", sticker.imageFileName);
                    // Sticker URIs are written only for packs without a tray file, the case in
                    // which fromJson reads them back.
                    if (pack.trayImageFile == null) {
                        s.put("uri", String.valueOf(sticker.uri));
                    }
                    // A null emoji list is written as an empty array.
                    s.put("emojis", new JSONArray(sticker.emojis == null ? new ArrayList<String>() : sticker.emojis));
                    stickers.put(s);
                }
                p.put("stickers", stickers);
                array.put(p);
            }
            return new JSONObject().put("sticker_packs", array).toString();
        } catch (Exception e) {
            return null;
        }
    }
}
