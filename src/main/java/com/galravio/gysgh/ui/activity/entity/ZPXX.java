/*
 * Plain data holder for one job posting of the home page: id, title and publish time, all strings,
 * with getters and setters.
 */
package com.galravio.gysgh.ui.activity.entity;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * A job posting on the home page (the home response's "zpxx" list).
 */
public class ZPXX extends BaseEntity {
    /** 文章id */
    private String id;
    /** 标题 */
    private String title;
    /** 发布时间 */
    private String arttime;

    /**
     * The id that ZPXXAdapter hands to ArticleTitleAdapter as the row's article id.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArttime() {
        return arttime;
    }

    public void setArttime(String arttime) {
        this.arttime = arttime;
    }
}
