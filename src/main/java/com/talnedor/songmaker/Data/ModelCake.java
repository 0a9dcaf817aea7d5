/*
 * Plain holder for one image entry: a URL, a name and a thumbnail string, each readable and
 * writable through getters and setters, all starting as empty strings instead of null.
 */
package com.talnedor.songmaker.Data;

public class ModelCake {
    public String imgurl = "";
    public String imgname = "";
    public String imgthumb = "";

    public ModelCake() {
    }

    public String getImgname() {
        return imgname;
    }

    public String getImgthumb() {
        return imgthumb;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgname(String imgname) {
        this.imgname = imgname;
    }

    public void setImgthumb(String imgthumb) {
        this.imgthumb = imgthumb;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
}
