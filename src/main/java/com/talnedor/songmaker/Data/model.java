/*
 * General-purpose mutable record in which each constructor fills only the fields one use needs,
 * leaving the rest at Java defaults, while getters and setters expose most fields. A field's value
 * therefore depends on which constructor built the object, so callers must not assume fields
 * outside that constructor's set are filled.
 */
package com.talnedor.songmaker.Data;

import android.graphics.drawable.Drawable;

public class model {
    /**
     * All four start as null; only constructors taking image_url or image_name set any of them,
     * and url and title are set solely through their setters.
     */
    public String image_name, image_url, url, title;
    public int imgid;
    public String catkeynm;
    public boolean iscurrentclick;
    /**
     * Only catname has an initializer, so getCatname returns an empty string when unset while
     * getCatnm returns null.
     */
    public String catnm, catname = "";
    public boolean ispurchase;
    public String fontname;
    public String coloroftxt;
    /**
     * getList and setList hand over this same array reference, so changes to its elements through
     * either side are seen by the other.
     */
    public Drawable[] list;

    /**
     * Font-only constructor: every other field except catname keeps its default of null, 0 or
     * false.
     */
    public model(String fontname) {
        this.fontname = fontname;
    }

    /**
     * Only constructor that sets iscurrentclick and catnm; ispurchase stays false.
     */
    public model(String image_url, String image_name, int imgid, boolean iscurrentclick, String catnm) {
        this.image_url = image_url;
        this.image_name = image_name;
        this.imgid = imgid;
        this.iscurrentclick = iscurrentclick;
        this.catnm = catnm;
    }

    /**
     * Sets ispurchase without an id, so imgid stays 0.
     */
    public model(String image_url, String image_name, boolean ispurchase) {
        this.image_url = image_url;
        this.image_name = image_name;
        this.ispurchase = ispurchase;
    }

    /**
     * Colour text comes before catkeynm in the arguments, so swapping the two strings silently
     * stores each in the other's field.
     */
    public model(int imgid, String image_name,String coloroftxt,String catkeynm) {
        this.imgid = imgid;
        this.image_name = image_name;
        this.catkeynm = catkeynm;
        this.coloroftxt = coloroftxt;
    }

    public model(int imgid, String image_name,String coloroftxt) {
        this.imgid = imgid;
        this.image_name = image_name;
        this.coloroftxt = coloroftxt;
    }

    public model(int imgid, String image_name) {
        this.imgid = imgid;
        this.image_name = image_name;
        catkeynm = catkeynm;
    }

    /**
     * Leaves image_name null, so getImage_name on such objects returns null.
     */
    public model(int imgid, boolean ispurchase) {
        this.imgid = imgid;
        this.ispurchase = ispurchase;
    }

    public model(int imgid) {
        this.imgid = imgid;
    }

    public model() {
    }

    public int getImgid() {
        return imgid;
    }

    public boolean isIscurrentclick() {
        return iscurrentclick;
    }

    public boolean isIspurchase() {
        return ispurchase;
    }

    public void setIspurchase(boolean ispurchase) {
        this.ispurchase = ispurchase;
    }

    public void setImgid(int imgid) {
        this.imgid = imgid;
    }

    public void setIscurrentclick(boolean iscurrentclick) {
        this.iscurrentclick = iscurrentclick;
    }

    public String getFontname() {
        return fontname;
    }

    public void setFontname(String fontname) {
        this.fontname = fontname;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getImage_name() {
        return image_name;
    }

    public void setImage_name(String image_name) {
        this.image_name = image_name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCatnm() {
        return catnm;
    }

    public void setCatnm(String catnm) {
        this.catnm = catnm;
    }

    public String getCatname() {
        return catname;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

    public Drawable[] getList() {
        return list;
    }

    public void setList(Drawable[] list) {
        this.list = list;
    }

    public String getColoroftxt() {
        return coloroftxt;
    }

    public void setColoroftxt(String coloroftxt) {
        this.coloroftxt = coloroftxt;
    }

    public String getCatkeynm() {
        return catkeynm;
    }

    public void setCatkeynm(String catkeynm) {
        this.catkeynm = catkeynm;
    }
}
