/*
 * Collects intro, name, picture, pid and remark for a fellowship sign-up request. There are only
 * setters, so every field starts null and is assigned one by one by the caller before the object
 * is used as a request body.
 */
package com.galravio.gysgh.ui.service.fellowship.entity;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * Request body of a fellowship sign-up.
 */
public class MemberfellowshipsignCommand extends BaseEntity {
    private String intro;
    private String name;
    private String pic;
    private String pid;
    private String remark;

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
