/*
 * Carries a single pawnid string on top of the common BaseEntity fields, with a plain getter and
 * setter.
 */
package com.galravio.gysgh.ui.mine.goodspawn.entity;

import com.galravio.gysgh.data.bean.BaseEntity;

public class MemberpawnappMy extends BaseEntity {
    private String pawnid;

    public String getPawnid() {
        return pawnid;
    }

    public void setPawnid(String pawnid) {
        this.pawnid = pawnid;
    }
}
