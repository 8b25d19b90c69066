/*
 * Single-field request bean: set the message's id before asking for its detail.
 */
package com.galravio.gysgh.ui.mine.information.entity;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * Request body of the message detail call: the message id.
 */
public class MsgID extends BaseEntity {
    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
