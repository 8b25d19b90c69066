/*
 * Write-only holder for the id, picture and result of a share request. Any field the caller leaves
 * unset stays null.
 */
package com.galravio.gysgh.ui.service.fellowship.entity;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * Request body of a fellowship share (the sign-up's result and picture).
 */
public class MemberfellowshipsignShareCommand extends BaseEntity {
    private String id;
    private String pic;
    private String result;

    public void setId(String id) {
        this.id = id;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
