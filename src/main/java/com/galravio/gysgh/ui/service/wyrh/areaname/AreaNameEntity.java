/*
 * One area or community entry holding an id and a unitName, both read-only Strings with no
 * setters.
 */
package com.galravio.gysgh.ui.service.wyrh.areaname;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * 地区、社区
 */
public class AreaNameEntity extends BaseEntity {
    private static final long serialVersionUID = 3318620270436921785L;

    private String id;
    private String unitName;

    public String getId() {
        return id;
    }

    public String getUnitName() {
        return unitName;
    }
}
