/*
 * Filled through its setters by the edit form and read back only through getErrdesc. Every value
 * is a String, amount and cycle included, so any number format or check is left to the code that
 * fills them.
 */
package com.galravio.gysgh.ui.mine.pubwelproject.edit.entity;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * Request body of an edited public welfare project; errdesc is set on failure.
 */
public class MinePublicProjectEditEntityEdit extends BaseEntity {
    private String errdesc;
    private String amount;
    private String ctype;
    private String cycle;
    private String id;
    private String intro;
    private String object;
    private String title;
    /**
     * Set through setZzid like the other fields; any field left unset stays null.
     */
    private String zzid;

    public String getErrdesc() {
        return errdesc;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCtype(String ctype) {
        this.ctype = ctype;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setObject(String object) {
        this.object = object;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setZzid(String zzid) {
        this.zzid = zzid;
    }
}
