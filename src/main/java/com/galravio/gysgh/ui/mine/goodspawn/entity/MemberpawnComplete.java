/*
 * Single-field request bean: set the application's id before sending; it carries nothing else.
 */
package com.galravio.gysgh.ui.mine.goodspawn.entity;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * Request body that marks a pawn application complete.
 */
public class MemberpawnComplete extends BaseEntity {
    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
