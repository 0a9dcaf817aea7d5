/*
 * Data holder for one effect entry, with text fields (id, name, asset name and URL, image URL,
 * video URL) and int fields for duration, width and height. EffectClass$$Parcelable reads and
 * writes the public fields directly, so a field rename or new field has to be made there as well.
 */
package com.video.dorralio.modalclass;

/**
 * No constructor is declared, so only the implicit no-argument one exists;
 * EffectClass$$Parcelable.read uses it and then assigns every field.
 */
public class EffectClass {
    public String asset_name;
    public String asset_url;
    /**
     * duration, height and width are the only numeric fields and go through the parcel as ints.
     */
    public int duration;
    public int height;
    public String id;
    public String image_url;
    public String name;
    public String video_url;
    public int width;



    public String getAsset_name() {
        return this.asset_name;
    }

    public String getAsset_url() {
        return this.asset_url;
    }

    public int getDuration() {
        return this.duration;
    }

    public int getHeight() {
        return this.height;
    }

    public String getId() {
        return this.id;
    }

    public String getImage_url() {
        return this.image_url;
    }

    public String getName() {
        return this.name;
    }

    public String getVideo_url() {
        return this.video_url;
    }

    public int getWidth() {
        return this.width;
    }

    public void setAsset_name(String asset_name) {
        this.asset_name = asset_name;
    }

    public void setAsset_url(String asset_url) {
        this.asset_url = asset_url;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
