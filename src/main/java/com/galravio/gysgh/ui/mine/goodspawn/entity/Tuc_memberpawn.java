/*
 * Data bean for one pawned item, filled from both sides: the app fills the editable fields through
 * setters, and the server's answer fills the rest. The setters cover title, intro, price, address,
 * conactname, phone, qq, shipway, pic and id. addtime, checkstatus, errdesc, icon, idnumber and
 * isapp are only read. Price and every other text value stay strings, so no number or format check
 * happens here.
 */
package com.galravio.gysgh.ui.mine.goodspawn.entity;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * A member's pawn item.
 */
public class Tuc_memberpawn extends BaseEntity {
    private String address;
    private String addtime;
    private String checkstatus;
    private String conactname;
    private String errdesc;
    private String icon;
    private String id;
    private String idnumber;
    private String intro;
    private String phone;
    private String pic;
    /**
     * price is text, so a reader must parse it before doing any arithmetic.
     */
    private String price;
    private String qq;
    private String shipway;
    private String title;
    /**
     * This is the only non-text field. A missing value leaves it false, and it has a getter,
     * isapp(), but no setter.
     */
    private boolean isapp;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getCheckstatus() {
        return checkstatus;
    }

    public String getConactname() {
        return conactname;
    }

    public void setConactname(String conactname) {
        this.conactname = conactname;
    }

    public String getErrdesc() {
        return errdesc;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdnumber() {
        return idnumber;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getShipway() {
        return shipway;
    }

    public void setShipway(String shipway) {
        this.shipway = shipway;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isapp() {
        return isapp;
    }
}
