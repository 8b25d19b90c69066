/*
 * Single-field request bean: set the member's id number before asking for a home page list.
 */
package com.galravio.gysgh.ui.mine.minehomepage.entity;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * Request body of the member home page lists: the member's id number.
 */
public class MineHomePageCommand extends BaseEntity {
    private String idnumber;

    public void setIdnumber(String idnumber) {
        this.idnumber = idnumber;
    }
}
