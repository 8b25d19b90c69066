/*
 * Read-only holder of one column of the union building screen: its id, its name and the marks
 * string its articles carry, with getters and no setters.
 */
package com.galravio.gysgh.ui.activity.ghjz.fragment.entity;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * A column of the union building screen: the rows of itembymarks/list for the marks "ghjz".
 */
public class Ghjzbean extends BaseEntity {
    /** 栏目id */
    private String id;
    /** 栏目名称 */
    private String name;
    /** 栏目标识，其文章的 marks */
    private String marks;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMarks() {
        return marks;
    }
}
