/*
 * Holds one HyhmcEntity record as Strings. Every field except addtime and id has both a getter and
 * a setter; those two can only be read from outside. The field idmumber and its accessors share
 * that spelling, so code calling getIdmumber or setIdmumber, and anything matching by field name,
 * must use it exactly.
 */
package com.galravio.gysgh.ui.service.wyrh.entity;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * A member of a union's roster.
 */
public class HyhmcEntity extends BaseEntity {
    private String address;
    /**
     * addtime has no setter, so a record built in app code keeps it null.
     */
    private String addtime;
    private String id;
    private String idmumber;
    private String isoprov;
    private String name;
    private String phone;
    private String post;
    private String remark;
    private String sex;
    /**
     * ygsort and isoprov are free-form Strings; no allowed values are checked here.
     */
    private String ygsort;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getId() {
        return id;
    }

    public String getIdmumber() {
        return idmumber;
    }

    public void setIdmumber(String idmumber) {
        this.idmumber = idmumber;
    }

    public String getIsoprov() {
        return isoprov;
    }

    public void setIsoprov(String isoprov) {
        this.isoprov = isoprov;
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

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getYgsort() {
        return ygsort;
    }

    public void setYgsort(String ygsort) {
        this.ygsort = ygsort;
    }
}
