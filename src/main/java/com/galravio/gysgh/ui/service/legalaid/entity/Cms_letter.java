/*
 * Holds one legal-aid letter with its asker, text, acceptance flag and ids. Most fields have
 * getters, but only content, id, ispublic, letid, lettertype, title and pic have setters. pic can
 * be written but never read back through this class. The class reaches the detail screen whole
 * through MyApplyAdapter's "entity" extra.
 */
package com.galravio.gysgh.ui.service.legalaid.entity;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * A letter (legal aid question) and its reply state, as the letter list and detail return it.
 */
public class Cms_letter extends BaseEntity {
    /**
     * MyApplyAdapter treats only the exact value "1" as accepted.
     */
    private String accept;
    private String addtime;
    private String content;
    private String icon;
    private String id;
    private String ispublic;
    private String letid;
    private String lettertype;
    private String name;
    private String title;
    private String pic;

    public String getAccept() {
        return accept;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIspublic() {
        return ispublic;
    }

    public void setIspublic(String ispublic) {
        this.ispublic = ispublic;
    }

    public String getLetid() {
        return letid;
    }

    public void setLetid(String letid) {
        this.letid = letid;
    }

    public String getLettertype() {
        return lettertype;
    }

    public void setLettertype(String lettertype) {
        this.lettertype = lettertype;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
