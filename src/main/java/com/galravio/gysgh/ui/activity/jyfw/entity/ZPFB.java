/*
 * Read-only holder of a job posting's id, title and publish time as strings; getters only, and
 * ZPFBAdapter is what reads them.
 */
package com.galravio.gysgh.ui.activity.jyfw.entity;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * A job posting: an article of the "zpfb" column (article/list).
 */
public class ZPFB extends BaseEntity {
    /** 文章id */
    private String id;
    /** 标题 */
    private String title;
    /** 发布时间 */
    private String arttime;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getArttime() {
        return arttime;
    }
}
