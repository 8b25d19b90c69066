/*
 * Read-only holder of a unit's id and name; with getters only, nothing in the class changes them
 * once filled.
 */
package com.galravio.gysgh.ui.activity.ghjz.entity;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * A union (unit) of the union building grids: the rows of unit/list.
 */
public class GHJZ extends BaseEntity {
    /** 单位id */
    private String id;
    /** 单位名称 */
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
