/*
 * Holds one sticker's image file name, optional URI, emoji tags and size, and can be passed in an
 * Intent or Bundle as a Parcelable.
 */
package com.talnedor.songmaker.UI.ModelsUI;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Sticker implements Parcelable {

    public String imageFileName;
    /**
     * Stays 0 from either public constructor until setSize is called.
     */
    public long size;

    public Uri uri;
    public List<String> emojis;

    public Sticker(String imageFileName, Uri uri, List<String> emojis) {
        this.imageFileName = imageFileName;
        this.emojis = emojis;
        this.uri = uri;
    }

    public Sticker(String imageFileName, List<String> emojis) {
        this.imageFileName = imageFileName;
        this.emojis = emojis;
    }

    public static final Parcelable.Creator<Sticker> CREATOR = new Parcelable.Creator<Sticker>() {
        @Override
        public Sticker createFromParcel(Parcel parcel) {
            return new Sticker(parcel);
        }

        @Override
        public Sticker[] newArray(int i) {
            return new Sticker[i];
        }
    };

    /**
     * Reads in the order writeToParcel writes (name, emoji list, size). The uri is not parcelled,
     * so it is null here.
     */
    public Sticker(Parcel parcel) {
        this.imageFileName = parcel.readString();
        this.emojis = parcel.createStringArrayList();
        this.size = parcel.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getImageFileName() {
        return this.imageFileName;
    }

    public Uri getUri() {
        return this.uri;
    }

    public void setSize(long size) {
        this.size = size;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.imageFileName);
        // Any change to this order needs the same change in the Parcel constructor.
        parcel.writeStringList(this.emojis);
        parcel.writeLong(this.size);
    }
}
