/*
 * Read-only reply record with getters only. LetterConsultDetailAdapter shows all four fields in
 * one row, and it is Serializable with a fixed serialVersionUID.
 */
package com.galravio.gysgh.ui.service.legalaid.entity;

import java.io.Serializable;

/**
 * 咨询信件的一条回复
 */
public class Cms_letterreply implements Serializable {
    private static final long serialVersionUID = 1L;
    /** 回复人 */
    private String name;
    /** 回复人头像文件名 */
    private String icon;
    private String content;
    private String addtime;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getContent() {
        return content;
    }

    public String getAddtime() {
        return addtime;
    }
}
