/*
 * Serves as both request body and list record. Callers build it for a help submission with dhid,
 * helpway, amount and sometimes paytype, voltype or helprecord. dhid, helpdate, paytype, voltype
 * and zzid have setters and no getters, so they are write-only here. Cash help from
 * IComeHelpActivity sets helpway "1", voltype "1", amount and helprecord. The autumn donation sets
 * helpway "1", amount and paytype.
 */
package com.galravio.gysgh.ui.service.difficultyhelp.entity;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * A volunteer's help (donation) to a difficulty help request.
 */
public class Tuc_volhelpapplication extends BaseEntity {
    private String amount;
    private String checktime;
    private String helprecord;
    private String helpway;
    private String icon;
    private String id;
    private String name;
    private String pic;
    private String remark;
    private String zan;
    /**
     * Id of the help record being helped, taken from the screen's dhid or id extra.
     */
    private String dhid;
    private String helpdate;
    /**
     * Copied unchanged from the popup event in the autumn donation.
     */
    private String paytype;
    private String voltype;
    private String zzid;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getChecktime() {
        return checktime;
    }

    public String getHelprecord() {
        return helprecord;
    }

    public void setHelprecord(String helprecord) {
        this.helprecord = helprecord;
    }

    public String getHelpway() {
        return helpway;
    }

    public void setHelpway(String helpway) {
        this.helpway = helpway;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getZan() {
        return zan;
    }

    public void setDhid(String dhid) {
        this.dhid = dhid;
    }

    public void setHelpdate(String helpdate) {
        this.helpdate = helpdate;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public void setVoltype(String voltype) {
        this.voltype = voltype;
    }

    public void setZzid(String zzid) {
        this.zzid = zzid;
    }
}
