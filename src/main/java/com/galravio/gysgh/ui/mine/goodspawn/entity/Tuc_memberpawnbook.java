/*
 * Read-only bean for one message on a pawned item. It has getters only, and its values are filled
 * from the parsed server answer.
 */
package com.galravio.gysgh.ui.mine.goodspawn.entity;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * A message left on a pawned item, with the owner's reply when there is one.
 */
public class Tuc_memberpawnbook extends BaseEntity {
    private String addtime;
    private String content;
    private String icon;
    private String id;
    private String name;
    /**
     * reply and replytime stay null when the answer carries no reply, so check them before showing
     * them.
     */
    private String reply;
    private String replytime;

    public String getAddtime() {
        return addtime;
    }

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getReply() {
        return reply;
    }

    public String getReplytime() {
        return replytime;
    }
}
