/*
 * Holds one union founding application as plain string fields on top of BaseEntity, with no logic
 * of its own. Every value, counts and times included, stays text, so any parsing or checking falls
 * to the callers. Setters exist only for fields a screen fills in: unit, area, organisation, name,
 * phone, staff count and remark. The review fields (addtime, checktime3, status, step and the
 * three opinions) have getters only, and doc1 to doc3 have setters only.
 */
package com.galravio.gysgh.ui.service.wyrh.entity;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * An application to found a union, with the three review steps' opinions.
 */
public class Tuc_initiationmember extends BaseEntity {
    /**
     * Like checktime3, status, step and the opinions, this field has a getter but no setter, so no
     * method of this class ever assigns it and it stays null unless set from outside these
     * methods.
     */
    private String addtime;
    private String areaid;
    private String areaname;
    private String checktime3;
    private String name;
    private String opinion1;
    private String opinion2;
    private String opinion3;
    private String orgid;
    private String orgname;
    private String phone;
    private String remark;
    /**
     * Kept as text, not a number: a caller that counts or compares staff numbers must parse it and
     * handle blank or non-numeric values.
     */
    private String staffnum;
    private String status;
    private String step;
    private String unitaddress;
    private String unitname;
    private String unittype;
    /**
     * doc1 to doc3 can be set, but this class offers no getter for any of them.
     */
    private String doc1;
    private String doc2;
    private String doc3;

    public String getAddtime() {
        return addtime;
    }

    public String getAreaid() {
        return areaid;
    }

    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public String getChecktime3() {
        return checktime3;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOpinion1() {
        return opinion1;
    }

    public String getOpinion2() {
        return opinion2;
    }

    public String getOpinion3() {
        return opinion3;
    }

    public String getOrgid() {
        return orgid;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public String getOrgname() {
        return orgname;
    }

    public void setOrgname(String orgname) {
        this.orgname = orgname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStaffnum() {
        return staffnum;
    }

    public void setStaffnum(String staffnum) {
        this.staffnum = staffnum;
    }

    public String getStatus() {
        return status;
    }

    public String getStep() {
        return step;
    }

    public String getUnitaddress() {
        return unitaddress;
    }

    public void setUnitaddress(String unitaddress) {
        this.unitaddress = unitaddress;
    }

    public String getUnitname() {
        return unitname;
    }

    public void setUnitname(String unitname) {
        this.unitname = unitname;
    }

    public String getUnittype() {
        return unittype;
    }

    public void setUnittype(String unittype) {
        this.unittype = unittype;
    }

    public void setDoc1(String doc1) {
        this.doc1 = doc1;
    }

    public void setDoc2(String doc2) {
        this.doc2 = doc2;
    }

    public void setDoc3(String doc3) {
        this.doc3 = doc3;
    }
}
