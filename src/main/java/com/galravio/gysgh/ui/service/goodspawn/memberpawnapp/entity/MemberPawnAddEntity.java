/*
 * Content, name and pawnid can only be written, and errdesc can only be read. errdesc is never
 * assigned inside this class, so any value it has comes from outside it.
 */
package com.galravio.gysgh.ui.service.goodspawn.memberpawnapp.entity;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * Request body of a pawn application; errdesc is set on failure.
 */
public class MemberPawnAddEntity extends BaseEntity {
    private String errdesc;
    private String content;
    private String name;
    private String pawnid;

    public String getErrdesc() {
        return errdesc;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPawnid(String pawnid) {
        this.pawnid = pawnid;
    }
}
