/*
 * Pairs a fellowship id with an idnumber for the detail request. Both fields are write-only and
 * stay null until set.
 */
package com.galravio.gysgh.ui.service.fellowship.entity;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * Request body of the fellowship detail call.
 */
public class ZgFellowshipDetail extends BaseEntity {
    private String id;
    private String idnumber;

    public void setId(String id) {
        this.id = id;
    }

    public void setIdnumber(String idnumber) {
        this.idnumber = idnumber;
    }
}
