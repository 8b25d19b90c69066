/*
 * Read-only bean for one row of the message list, filled from the parsed server answer. Its id is
 * the value a MsgID detail request needs.
 */
package com.galravio.gysgh.ui.mine.information.entity;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * A message as the member's list shows it: status "1" unread, "2" read; msgsort the kind of
 * message (1 to 7), which picks the row's icon.
 */
public class MsgToUser extends BaseEntity {
    private String id;
    private String title;
    private String status;
    /**
     * msgsort is text, so the 1 to 7 range is not enforced here.
     */
    private String msgsort;
    private String sendtime;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getStatus() {
        return status;
    }

    public String getMsgsort() {
        return msgsort;
    }

    public String getSendtime() {
        return sendtime;
    }
}
