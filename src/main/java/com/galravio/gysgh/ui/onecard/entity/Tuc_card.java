/*
 * Read-only merchant record with getters and no setters, so it holds exactly what the list reply
 * parsed and the detail screen shows those same values. Every field, including mobile,
 * businesshour and privce, stays a string as received, so any parsing or formatting happens where
 * the value is shown.
 */
package com.galravio.gysgh.ui.onecard.entity;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * A merchant that takes the one-card, as the card list returns it; the list passes it whole to
 * the detail screen.
 */
public class Tuc_card extends BaseEntity {
    private String title;
    private String pic;
    private String intro;
    private String privce;
    private String evaluate;
    private String address;
    private String mobile;
    private String businesshour;
    private String service;

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getIntro() {
        return intro;
    }

    public String getPrivce() {
        return privce;
    }

    public String getEvaluate() {
        return evaluate;
    }

    public String getAddress() {
        return address;
    }

    public String getMobile() {
        return mobile;
    }

    public String getBusinesshour() {
        return businesshour;
    }

    public String getService() {
        return service;
    }
}
