/*
 * Holds one Tuc_matchsignup record, the row type of the match sign-up list, with its
 * Tuc_matchmember rows in list. Fields are Strings. companyname, conactname, grouper, id, phone
 * and teacher are read-write; errdesc, icon, idnumber and list are read-only; pid is write-only.
 */
package com.galravio.gysgh.ui.service.skillgame.entity;

import com.galravio.gysgh.data.bean.BaseEntity;

import java.util.List;

/**
 * A skill game sign-up (team) with its members.
 */
public class Tuc_matchsignup extends BaseEntity {
    private String companyname;
    private String conactname;
    private String errdesc;
    private String grouper;
    private String icon;
    /**
     * Unlike most entities here, id has a setter, so app code can assign it.
     */
    private String id;
    private String idnumber;
    /**
     * getList hands back this same List object, possibly null; edits made through it change this
     * sign-up.
     */
    private List<Tuc_matchmember> list;
    private String phone;
    private String teacher;
    private String pid;

    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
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

    public String getGrouper() {
        return grouper;
    }

    public void setGrouper(String grouper) {
        this.grouper = grouper;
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

    public List<Tuc_matchmember> getList() {
        return list;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
