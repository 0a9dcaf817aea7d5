/*
 * Mutable holder pairing an int image value with a name and an app URL; only appurl starts as an
 * empty string, so name stays null until set.
 */
package com.talnedor.songmaker.Data;

public class Modelother {
    public int img;
    public String name;
    public String appurl="";

    public String getAppurl() {
        return appurl;
    }

    public void setAppurl(String appurl) {
        this.appurl = appurl;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
