/*
 * Holds an id and a unitname as Strings. id is read-write, while unitname has only a getter, so
 * app code cannot assign it.
 */
package com.galravio.gysgh.ui.service.wyrh.entity;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * A trade union organisation (unit) as the union lists return it.
 */
public class GhEntity extends BaseEntity {
    private String id;
    private String unitname;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUnitname() {
        return unitname;
    }
}
