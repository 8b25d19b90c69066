/*
 * Holds one Tuc_matchmember record as Strings. idnumber, name, phone and sex are read-write, and
 * errdesc and id are read-only. pid is write-only with no getter, so it can be set when building a
 * member but not read back here.
 */
package com.galravio.gysgh.ui.service.skillgame.entity;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * A member of a skill game team.
 */
public class Tuc_matchmember extends BaseEntity {
    private String errdesc;
    private String id;
    private String idnumber;
    private String name;
    private String phone;
    /**
     * sex is free text; no set of allowed values is enforced here.
     */
    private String sex;
    private String pid;

    public String getErrdesc() {
        return errdesc;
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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
