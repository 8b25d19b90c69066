/*
 * A generic wrapper whose list has no setter and is null until filled.
 */
package com.galravio.gysgh.ui.service.wyrh.areaname;

import java.util.List;

/**
 * 地区、社区列表
 */
public class ListAreaName<T> {
    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
