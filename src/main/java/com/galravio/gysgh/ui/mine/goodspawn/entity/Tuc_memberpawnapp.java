/*
 * Read-only bean for one application on a pawned item. It has getters only, so every value comes
 * from the parsed server answer.
 */
package com.galravio.gysgh.ui.mine.goodspawn.entity;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * A member's application for a pawned item: who applied (name, icon, idnumber), what they wrote,
 * when, and its state (status "0" applied, "1" accepted by the owner, "2" completed by the
 * applicant).
 */
public class Tuc_memberpawnapp extends BaseEntity {
    /**
     * addtime is text as sent and is not parsed into a date here.
     */
    private String addtime;
    private String content;
    private String errdesc;
    private String icon;
    private String id;
    private String idnumber;
    private String name;
    /**
     * status stays text, so any check against "0", "1" or "2" must be a string comparison. An
     * unknown code is not rejected here.
     */
    private String status;

    public String getAddtime() {
        return addtime;
    }

    public String getContent() {
        return content;
    }

    public String getErrdesc() {
        return errdesc;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getIdnumber() {
        return idnumber;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }
}
