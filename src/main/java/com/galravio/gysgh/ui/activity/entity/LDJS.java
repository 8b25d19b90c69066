/*
 * Plain data holder for one labour match of the home page: its id, name, picture file name and
 * start time, all strings with getters and setters, nothing parsed or checked.
 */
package com.galravio.gysgh.ui.activity.entity;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * A labour match on the home page (the home response's "ldjs" list).
 */
public class LDJS extends BaseEntity {
    /** 比赛id */
    private String id;
    /** 比赛名称 */
    private String name;
    /** 图片，文件名在上传目录下 */
    private String pic;
    /** 开始时间 */
    private String sdate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    /**
     * The start time stays text; no date parsing happens here.
     */
    public String getSdate() {
        return sdate;
    }

    public void setSdate(String sdate) {
        this.sdate = sdate;
    }
}
