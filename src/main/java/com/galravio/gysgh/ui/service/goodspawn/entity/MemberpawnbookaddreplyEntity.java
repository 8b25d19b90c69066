/*
 * Pairs the id of the message being answered with the reply text. Both fields are write-only and
 * stay null until set.
 */
package com.galravio.gysgh.ui.service.goodspawn.entity;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * Request body of a reply to a pawn item message.
 */
public class MemberpawnbookaddreplyEntity extends BaseEntity {
    private String id;
    private String reply;

    public void setId(String id) {
        this.id = id;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }
}
