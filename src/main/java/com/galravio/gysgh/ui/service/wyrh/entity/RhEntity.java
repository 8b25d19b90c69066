/*
 * A read-only view of one RhEntity record: status, unitname, addtime, checkname and checktime, all
 * Strings with getters and no setters, so app code cannot build one with values set.
 */
package com.galravio.gysgh.ui.service.wyrh.entity;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * 入会申请
 */
public class RhEntity extends BaseEntity {
    private static final long serialVersionUID = -6528431990165572318L;

    private String status;
    private String unitname;
    private String addtime;
    private String checkname;
    private String checktime;

    public String getStatus() {
        return status;
    }

    public String getUnitname() {
        return unitname;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getCheckname() {
        return checkname;
    }

    public String getChecktime() {
        return checktime;
    }
}
