/*
 * Reply payload of the add-journal request, with getters only, so its values come only from
 * parsing the server reply. The add screen reads just errdesc, to show the failure text when the
 * result is "fail".
 */
package com.galravio.gysgh.ui.mine.workjournal.entity.worklog;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * 工作日志: keyword (title), where it was written (adrress), text and the time the server stored it.
 */
public class Worklog extends BaseEntity {
    private String title;
    private String adrress;
    private String content;
    private String addtime;
    private String errdesc;

    public String getTitle() {
        return title;
    }

    public String getAdrress() {
        return adrress;
    }

    public String getContent() {
        return content;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getErrdesc() {
        return errdesc;
    }
}
