/*
 * Request bean for saving changes to a difficulty help request: a screen fills it through the
 * setters, one field at a time, before it is sent. Every value, the amount included, is held as a
 * string exactly as set, null included. Nothing here checks or converts it.
 */
package com.galravio.gysgh.ui.mine.difficultyhelp.edit.entity;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * Request body of an edited difficulty help request.
 */
public class MineDifHelpEntityEdit extends BaseEntity {
    private String amount;
    private String cause;
    private String helpway;
    private String id;
    private String ispublic;
    private String pic;
    private String remark;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public void setHelpway(String helpway) {
        this.helpway = helpway;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIspublic(String ispublic) {
        this.ispublic = ispublic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
