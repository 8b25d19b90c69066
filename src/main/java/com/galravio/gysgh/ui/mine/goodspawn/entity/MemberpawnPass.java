/*
 * Request bean with two values, both set by the caller before sending.
 */
package com.galravio.gysgh.ui.mine.goodspawn.entity;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * Request body that agrees to or cancels a pawn application (type "agree" or "cancel").
 */
public class MemberpawnPass extends BaseEntity {
    private String id;
    /**
     * type is stored as given; nothing here limits it to agree or cancel.
     */
    private String type;

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }
}
