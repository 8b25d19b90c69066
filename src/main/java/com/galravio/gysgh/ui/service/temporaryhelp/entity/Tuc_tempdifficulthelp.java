/*
 * Holds one Tuc_tempdifficulthelp record as fourteen String fields. Every field except addtime and
 * status has a setter; those two can only be read, so app code cannot assign them. Values such as
 * age, amount and helpdate stay text, so arithmetic or date handling needs parsing by the caller.
 * The caller must also handle null for any field not yet set.
 */
package com.galravio.gysgh.ui.service.temporaryhelp.entity;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * A temporary difficulty help record.
 */
public class Tuc_tempdifficulthelp extends BaseEntity {
    private String address;
    private String addtime;
    /**
     * age is a String, so an entry like "45" must be parsed before comparison; a non-numeric value
     * is not rejected here.
     */
    private String age;
    /**
     * amount is text too: "100" and "100.00" are different strings, so compare parsed numbers, not
     * the fields.
     */
    private String amount;
    private String cause;
    private String content;
    private String helpdate;
    private String id;
    private String idnumber;
    private String name;
    private String phone;
    private String pic;
    private String sex;
    private String status;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHelpdate() {
        return helpdate;
    }

    public void setHelpdate(String helpdate) {
        this.helpdate = helpdate;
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

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getStatus() {
        return status;
    }
}
