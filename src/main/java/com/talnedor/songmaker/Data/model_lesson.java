/*
 * Mutable record for one lesson entry holding three int values, a title, a description, a
 * downloaded flag and an ads position, each with a getter and setter.
 */
package com.talnedor.songmaker.Data;

public class model_lesson {
    public int img;
    public int song1;
    public int song2;
    public String title = "";
    public String des = "";
    /**
     * Starts false, and title and des start empty, so a freshly built entry reads as not
     * downloaded with blank text rather than null.
     */
    public boolean isdownloaded = false;
    /**
     * Defaults to 0; img, song1 and song2 also read 0 until set.
     */
    public int adsposition = 0;

    public model_lesson() {
    }

    public int getAdsposition() {
        return adsposition;
    }

    public void setAdsposition(int adsposition) {
        this.adsposition = adsposition;
    }

    public int getSong1() {
        return song1;
    }

    public void setSong1(int song1) {
        this.song1 = song1;
    }

    public int getSong2() {
        return song2;
    }

    public void setSong2(int song2) {
        this.song2 = song2;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public boolean getIsdownloaded() {
        return isdownloaded;
    }

    public void setIsdownloaded(boolean isdownloaded) {
        this.isdownloaded = isdownloaded;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
