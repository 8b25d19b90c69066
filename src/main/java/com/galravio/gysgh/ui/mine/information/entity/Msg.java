/*
 * Read-only bean for one message's full text: title, content and send time as text, plus errdesc.
 * It is filled from the parsed server answer and never set by the app.
 */
package com.galravio.gysgh.ui.mine.information.entity;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * 消息详情
 */
public class Msg extends BaseEntity {
    private String title;
    private String content;
    private String sendtime;
    private String errdesc;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getSendtime() {
        return sendtime;
    }

    public String getErrdesc() {
        return errdesc;
    }
}
