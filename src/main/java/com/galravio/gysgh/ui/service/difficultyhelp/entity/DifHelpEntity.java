/*
 * All fields are strings as received. The same class is both request and reply: the detail screen
 * sends one with only its id set and reads the filled reply. Setters exist only for amount, cause,
 * helptype, helpway, id, idnumber, ispublic, pic, remark and sort. The other fields can only be
 * filled by parsing.
 */
package com.galravio.gysgh.ui.service.difficultyhelp.entity;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * A difficulty help request (also used for the home page cards); errdesc is set on failure.
 */
public class DifHelpEntity extends BaseEntity {
    private String addtime;
    /**
     * Shown with "元" on the detail screen and passed to BfbUtils as the second argument, after
     * finishamount.
     */
    private String amount;
    private String cause;
    private String checkstatus;
    /**
     * Read when the result is "fail", to show the server's message.
     */
    private String errdesc;
    /**
     * Shown with "元" and passed first to BfbUtils for the completion ratio.
     */
    private String finishamount;
    private String helpstatus;
    private String helptype;
    private String helpway;
    private String icon;
    /**
     * The only field the detail request sets. The value comes from the screen's "id" extra.
     */
    private String id;
    private String idnumber;
    private String isapp;
    private String ispublic;
    private String name;
    /**
     * Shown with a "人" suffix as the donor count.
     */
    private String num;
    private String pic;
    private String remark;
    private String sort;

    public String getAddtime() {
        return addtime;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public String getCheckstatus() {
        return checkstatus;
    }

    public String getErrdesc() {
        return errdesc;
    }

    public String getFinishamount() {
        return finishamount;
    }

    public String getHelpstatus() {
        return helpstatus;
    }

    public String getHelptype() {
        return helptype;
    }

    public void setHelptype(String helptype) {
        this.helptype = helptype;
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

    public void setId(String id) {
        this.id = id;
    }

    public String getIdnumber() {
        return idnumber;
    }

    public void setIdnumber(String idnumber) {
        this.idnumber = idnumber;
    }

    public String getIsapp() {
        return isapp;
    }

    public String getIspublic() {
        return ispublic;
    }

    public void setIspublic(String ispublic) {
        this.ispublic = ispublic;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
