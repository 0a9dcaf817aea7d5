/*
 * Plain holder for one audio item: display name, file path, duration, an image Uri and album name.
 * Its public fields are read and set directly by AudioClass$$Parcelable.
 */
package com.video.dorralio.modalclass;

import android.net.Uri;

public class AudioClass {

    public String audioName;
    public String audioPath;
    public int duration;
    public Uri image;
    public String albumName;

    /**
     * Needed by AudioClass$$Parcelable.read, which creates an empty instance and then fills each
     * public field.
     */
    public AudioClass() {
    }

    /**
     * songName is stored as audioName and path as audioPath.
     */
    public AudioClass(String songName, String path, int duration, Uri image, String albumName) {
        this.audioName = songName;
        this.audioPath = path;
        this.duration = duration;
        this.image = image;
        this.albumName = albumName;
    }
    public String getAlbumName() {
        return albumName;
    }
    public String getAudioName() {
        return audioName;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public int getDuration() {
        return duration;
    }

    public Uri getImage() {
        return image;
    }

    /**
     * audioName has no setter here; it changes only through the constructor or the public field.
     */
    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }
    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setImage(Uri image) {
        this.image = image;
    }


}
