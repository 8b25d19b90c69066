/*
 * Read-only holder of an article's id, title and publish time, all strings; used by
 * GHXWLISTAdapter and, through it, by GHJZListAFgtAdapter.
 */
package com.galravio.gysgh.ui.activity.ghxw.entity;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * An article of a list (union news, a union's building articles): the rows of article/list.
 */
public class GHXWLIST extends BaseEntity {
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
