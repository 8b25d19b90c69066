/*
 * Holds one Tuc_pubwelorg record as plain String fields with accessors and nothing else. Only
 * idnumber, intro, name, orgname and pic have setters. errdesc, icon, id, num, progress and status
 * have none, so outside code can only read them.
 */
package com.galravio.gysgh.ui.service.publicservice.entity;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * A public welfare organisation.
 */
public class Tuc_pubwelorg extends BaseEntity {
    private String errdesc;
    private String icon;
    private String id;
    private String idnumber;
    private String intro;
    private String name;
    private String num;
    private String orgname;
    private String pic;
    /**
     * progress is text with no setter, so any numeric use needs parsing by the caller, which must
     * also handle null, the value it holds until filled.
     */
    private String progress;
    private String status;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public String getOrgname() {
        return orgname;
    }

    public void setOrgname(String orgname) {
        this.orgname = orgname;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getProgress() {
        return progress;
    }

    public String getStatus() {
        return status;
    }
}
