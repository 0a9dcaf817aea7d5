package com.talnedor.songmaker.UI.ModelsUI;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;

/**
 * One sticker pack: its identity and links (what WhatsApp reads from the sticker provider), its tray
 * icon and its stickers. A pack shipped in assets names its files (trayImageFile, Sticker.imageFileName);
 * a pack made in the app holds the picked images' URIs.
 */
public class StickerPack {
    public String identifier;
    public String name;
    public String publisher;
    public Uri trayImageUri;
    public String trayImageFile;
    public String publisherEmail;
    public String publisherWebsite;
    public String privacyPolicyWebsite;
    public String licenseAgreementWebsite;
    public String imageDataVersion = "1";
    public boolean avoidCache = false;
    public ArrayList<Sticker> stickers = new ArrayList<>();
    public boolean isWhitelisted = false;

    public StickerPack(String identifier, String name, String publisher, Uri trayImageUri, String publisherEmail,
                       String publisherWebsite, String privacyPolicyWebsite, String licenseAgreementWebsite, Context context) {
        this.identifier = identifier;
        this.name = name;
        this.publisher = publisher;
        this.trayImageUri = trayImageUri;
        this.publisherEmail = publisherEmail;
        this.publisherWebsite = publisherWebsite;
        this.privacyPolicyWebsite = privacyPolicyWebsite;
        this.licenseAgreementWebsite = licenseAgreementWebsite;
    }

    public ArrayList<Sticker> getStickers() {
        return stickers;
    }

    public Sticker getSticker(int index) {
        return stickers.get(index);
    }

    public void addSticker(Sticker sticker) {
        stickers.add(sticker);
    }

    public void deleteSticker(Sticker sticker) {
        stickers.remove(sticker);
    }

    public boolean getIsWhitelisted() {
        return isWhitelisted;
    }

    public void setIsWhitelisted(boolean isWhitelisted) {
        this.isWhitelisted = isWhitelisted;
    }
}
