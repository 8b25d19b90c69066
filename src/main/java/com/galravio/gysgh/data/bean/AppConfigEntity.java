/*
 * Holds the app configuration bundle: a config object, a list of ads, Android version data and an
 * errdesc text, exposed through plain getters and setters.
 */
package com.galravio.gysgh.data.bean;

import com.galravio.gysgh.ui.home.bean.AppAds;
import com.galravio.gysgh.ui.home.bean.AppAndroidVersion;
import com.galravio.gysgh.ui.home.bean.AppConfigs;

import java.util.List;

/**
 * app配置信息
 */
public class AppConfigEntity {

    private AppConfigs config;
    private List<AppAds> ads;
    private AppAndroidVersion androidversion;
    /**
     * Stays null unless set; getters return the stored objects themselves, so changing the
     * returned ads list changes this entity.
     */
    private String errdesc;

    public String getErrdesc() {
        return errdesc;
    }

    public void setErrdesc(String errdesc) {
        this.errdesc = errdesc;
    }

    public List<AppAds> getAds() {
        return ads;
    }

    public void setAds(List<AppAds> ads) {
        this.ads = ads;
    }

    public AppAndroidVersion getAndroidversion() {
        return androidversion;
    }

    public void setAndroidversion(AppAndroidVersion androidversion) {
        this.androidversion = androidversion;
    }

    public AppConfigs getConfig() {
        return config;
    }

    public void setConfig(AppConfigs config) {
        this.config = config;
    }
}
