/*
 * Holds one Tuc_pubwelprojectjoin record, the row type PublicXmShListActivity pages through and
 * also the payload type it expects back from a review request. All fields are Strings. pid and
 * zzid have setters only, and errdesc, icon, id, idnumber and status have getters only. The
 * remaining fields have both.
 */
package com.galravio.gysgh.ui.service.publicservice.entity;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * A sign-up to a public welfare project.
 */
public class Tuc_pubwelprojectjoin extends BaseEntity {
    private String cname;
    private String content;
    private String ctype;
    private String errdesc;
    private String icon;
    /**
     * There is no setter for id, so app code cannot assign one; a row built with new keeps id
     * null.
     */
    private String id;
    private String idnumber;
    private String intro;
    private String phone;
    private String status;
    private String pid;
    private String zzid;

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCtype() {
        return ctype;
    }

    public void setCtype(String ctype) {
        this.ctype = ctype;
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

    public String getStatus() {
        return status;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setZzid(String zzid) {
        this.zzid = zzid;
    }
}
