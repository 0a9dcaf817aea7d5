/*
 * Serializable holder for a set of ad and app settings, each kept as a String with a plain getter
 * and setter. Nothing here parses, checks or defaults a value, so a missing setting stays null.
 * Callers must turn values such as counter or appscreennumber into numbers themselves.
 */
package com.video.dorralio.modalclass;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping fields changes it, and older serialized copies then fail to deserialize.
 */
public class ModelCommonAppdeta implements Serializable {



    /**
     * Two parallel sets of four unit strings, one prefixed admob2 and one admob, each with
     * appopen, banner, inter and native.
     */
    private String admob2appopen;
    private String admob2banner;
    private String admob2inter;
    private String admob2native;
    private String admobappopen;
    private String admobbanner;
    private String admobinter;
    private String admobnative;
    private String adstatus;
    private String appscreennumber;
    private String bannertonative;
    private String bignative;
    private String counter;
    private String interopener;
    private String privacy;
    private String splashinter;
    private String splashtour;

    public String getAdmob2appopen() {
        return admob2appopen;
    }

    /**
     * The parameter name differs from the field only in case, so the bare field name refers to the
     * field. Renaming the parameter to match would need this. to keep the assignment working.
     */
    public void setAdmob2appopen(String admob2appOpen) {
        admob2appopen = admob2appOpen;
    }

    public String getAdmob2banner() {
        return admob2banner;
    }

    public void setAdmob2banner(String admob2banner) {
        this.admob2banner = admob2banner;
    }

    public String getAdmob2inter() {
        return admob2inter;
    }

    public void setAdmob2inter(String admob2inter) {
        this.admob2inter = admob2inter;
    }

    public String getAdmob2native() {
        return admob2native;
    }

    public void setAdmob2native(String admob2native) {
        this.admob2native = admob2native;
    }

    public String getAdmobappopen() {
        return admobappopen;
    }

    public void setAdmobappopen(String admobappopen) {
        this.admobappopen = admobappopen;
    }

    public String getAdmobbanner() {
        return admobbanner;
    }

    public void setAdmobbanner(String admobbanner) {
        this.admobbanner = admobbanner;
    }

    public String getAdmobinter() {
        return admobinter;
    }

    public void setAdmobinter(String admobinter) {
        this.admobinter = admobinter;
    }

    public String getAdmobnative() {
        return admobnative;
    }

    public void setAdmobnative(String admobnative) {
        this.admobnative = admobnative;
    }

    public String getAdstatus() {
        return adstatus;
    }

    public void setAdstatus(String adstatus) {
        this.adstatus = adstatus;
    }

    public String getAppscreennumber() {
        return appscreennumber;
    }

    public void setAppscreennumber(String appscreennumber) {
        this.appscreennumber = appscreennumber;
    }

    public String getBannertonative() {
        return bannertonative;
    }

    public void setBannertonative(String bannertonative) {
        this.bannertonative = bannertonative;
    }

    public String getBignative() {
        return bignative;
    }

    public void setBignative(String bignative) {
        this.bignative = bignative;
    }

    public String getCounter() {
        return counter;
    }

    public void setCounter(String counter) {
        this.counter = counter;
    }

    public String getInteropener() {
        return interopener;
    }

    /**
     * The m prefix keeps the parameter distinct from the field, so the bare assignment reaches the
     * field; matching the names would need this.
     */
    public void setInteropener(String mInteropener) {
        interopener = mInteropener;
    }


    public String getPrivacy() {
        return privacy;
    }

    public void setPrivacy(String privacy) {
        this.privacy = privacy;
    }

    public String getSplashinter() {
        return splashinter;
    }

    public void setSplashinter(String splashinter) {
        this.splashinter = splashinter;
    }

    public String getSplashtour() {
        return splashtour;
    }

    public void setSplashtour(String splashtour) {
        this.splashtour = splashtour;
    }


}
