/*
 * Holds one Tuc_pubwelorgmember record as String fields. content, name and phone are read-write;
 * errdesc, icon, id, idnumber and status are read-only from outside; intro, pid and remark are
 * write-only, with no getter in this class.
 */
package com.galravio.gysgh.ui.service.publicservice.entity;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * A member (or applicant) of a public welfare organisation.
 */
public class Tuc_pubwelorgmember extends BaseEntity {
    private String content;
    private String errdesc;
    private String icon;
    private String id;
    private String idnumber;
    private String name;
    private String phone;
    private String status;
    private String intro;
    /**
     * pid can be set but never read back through this class, so it is visible only to code that
     * reads fields directly.
     */
    private String pid;
    private String remark;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
