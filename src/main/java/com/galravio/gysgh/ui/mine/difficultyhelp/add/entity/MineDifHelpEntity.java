/*
 * Collects the values of a new difficulty help request as strings; it has setters and no getters,
 * so the class itself never reads them back.
 */
package com.galravio.gysgh.ui.mine.difficultyhelp.add.entity;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * Request body of a new difficulty help request.
 */
public class MineDifHelpEntity extends BaseEntity {
    /**
     * The amount is text like every other field; nothing here parses or checks it as a number.
     */
    private String amount;
    private String cause;
    private String helptype;
    private String helpway;
    private String ispublic;
    private String pic;
    private String remark;
    private String sort;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public void setHelptype(String helptype) {
        this.helptype = helptype;
    }

    public void setHelpway(String helpway) {
        this.helpway = helpway;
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

    public void setSort(String sort) {
        this.sort = sort;
    }
}
