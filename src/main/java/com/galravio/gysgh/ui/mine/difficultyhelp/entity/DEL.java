/*
 * Single-field request bean: the caller sets the id of the record to remove before it is sent.
 */
package com.galravio.gysgh.ui.mine.difficultyhelp.entity;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * Request body of the delete calls: the id of the record to delete.
 */
public class DEL extends BaseEntity {
    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
