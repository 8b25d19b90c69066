/*
 * Plain data holder for one picture link of the home page: the picture's file name, its caption
 * and the page to open, each a string with getter and setter.
 */
package com.galravio.gysgh.ui.activity.entity;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * A picture link of the home page (the "link" carousel, the "apptjsj" strip and the "appad2" banner); fastjson fills it through the setters.
 */
public class LINK extends BaseEntity {
    /** 图片，文件名在上传目录下 */
    private String pic;
    /** 说明文字 */
    private String txt;
    /** 点击打开的网页 */
    private String href;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    /**
     * The address is returned as stored; nothing here checks that it is valid.
     */
    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }
}
