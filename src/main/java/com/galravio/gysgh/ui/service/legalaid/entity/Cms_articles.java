/*
 * Read-only article record with getters only. It is Serializable so it can be placed in an Intent
 * or Bundle.
 */
package com.galravio.gysgh.ui.service.legalaid.entity;

import java.io.Serializable;

/**
 * 文章：公共法律服务等栏目的最新信息（标题、发布时间、详情链接）
 */
public class Cms_articles implements Serializable {
    /**
     * A fixed serialVersionUID keeps earlier serialized copies readable after compatible field
     * changes.
     */
    private static final long serialVersionUID = 1L;
    private String title;
    private String arttime;
    /** 详情页路径，相对于 /tuc */
    private String linkurl;

    public String getTitle() {
        return title;
    }

    public String getArttime() {
        return arttime;
    }

    public String getLinkurl() {
        return linkurl;
    }
}
