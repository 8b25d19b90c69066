/*
 * Holds one Tuc_pubwelproject record plus its nested Tuc_pubwelprojectjoin rows in list. Every
 * scalar is a String, including amount, num and the date fields addtime, sdate, edate, signsdate
 * and signedate, so ordering or arithmetic needs parsing first. Accessors are uneven: most fields
 * have getters, while ctype, edate, sdate, signedate, signsdate and zzid have setters only and
 * cannot be read back through this class.
 */
package com.galravio.gysgh.ui.service.publicservice.entity;

import com.galravio.gysgh.data.bean.BaseEntity;

import java.util.List;

/**
 * A public welfare project with its sign-ups.
 */
public class Tuc_pubwelproject extends BaseEntity {
    private String activestatus;
    /**
     * addtime is kept as text and never parsed here; a null means it was never filled.
     */
    private String addtime;
    private String amount;
    private String cname;
    private String cycle;
    private String errdesc;
    private String icon;
    private String id;
    private String idnumber;
    private String intro;
    private String issignup;
    /**
     * May be null when nothing filled it; getList returns this same List object, so a caller that
     * edits it edits this project's data.
     */
    private List<Tuc_pubwelprojectjoin> list;
    private String num;
    private String object;
    private String pic;
    private String status;
    private String title;
    /**
     * ctype through zzid are write-only here: a caller filling a project can set them, but nothing
     * in this class reads them back.
     */
    private String ctype;
    private String edate;
    private String sdate;
    private String signedate;
    private String signsdate;
    private String zzid;

    public String getActivestatus() {
        return activestatus;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCname() {
        return cname;
    }

    public String getCycle() {
        return cycle;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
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

    public String getIdnumber() {
        return idnumber;
    }

    public void setIdnumber(String idnumber) {
        this.idnumber = idnumber;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getIssignup() {
        return issignup;
    }

    public List<Tuc_pubwelprojectjoin> getList() {
        return list;
    }

    public String getNum() {
        return num;
    }

    public String getObject() {
        return object;
    }

    public void setObject(String object) {
        this.object = object;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCtype(String ctype) {
        this.ctype = ctype;
    }

    public void setEdate(String edate) {
        this.edate = edate;
    }

    public void setSdate(String sdate) {
        this.sdate = sdate;
    }

    public void setSignedate(String signedate) {
        this.signedate = signedate;
    }

    public void setSignsdate(String signsdate) {
        this.signsdate = signsdate;
    }

    public void setZzid(String zzid) {
        this.zzid = zzid;
    }
}
