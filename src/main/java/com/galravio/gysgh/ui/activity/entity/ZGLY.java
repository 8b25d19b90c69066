/*
 * Plain data holder for one fellowship event of the home page: id, title, picture names and start
 * time as strings, with getters and setters.
 */
package com.galravio.gysgh.ui.activity.entity;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * A fellowship event on the home page (the home response's "zgly" list).
 */
public class ZGLY extends BaseEntity {
    /** 活动id */
    private String id;
    /** 标题 */
    private String title;
    /** 图片，文件名在上传目录下，多张以|分隔 */
    private String pic;
    /** 开始时间 */
    private String sdate;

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

    /**
     * Returns the whole string; splitting at '|' is left to callers, as ZGLYAdapter does when it
     * shows only the first picture.
     */
    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getSdate() {
        return sdate;
    }

    public void setSdate(String sdate) {
        this.sdate = sdate;
    }
}
