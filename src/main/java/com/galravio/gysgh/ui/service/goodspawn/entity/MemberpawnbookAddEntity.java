/*
 * Carries the fields for a new message on a pawn item: the message text, the target pawnid and an
 * ispublic flag, all kept as strings. It extends BaseEntity and fixes its own serialVersionUID, so
 * the serialized class version does not change when the class is rebuilt.
 */
package com.galravio.gysgh.ui.service.goodspawn.entity;

import com.galravio.gysgh.data.bean.BaseEntity;

public class MemberpawnbookAddEntity extends BaseEntity {
    private String ispublic;
    public String getIspublic() {
        return ispublic;
    }

    public void setIspublic(String ispublic) {
        this.ispublic = ispublic;
    }

    private static final long serialVersionUID = 5846658030339739341L;
    private String content;
    private String pawnid;
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPawnid() {
        return pawnid;
    }

    public void setPawnid(String pawnid) {
        this.pawnid = pawnid;
    }

    /**
     * Lists all three fields, printing null for any that were never set.
     */
    @Override
    public String toString() {
        return "MemberpawnbookAddEntity{" +
                "pawnid='" + pawnid + '\'' +
                ", content='" + content + '\'' +
                ", ispublic='" + ispublic + '\'' +
                '}';
    }
}
