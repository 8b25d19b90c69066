/*
 * Bean for one home page tab. Both values can be set as well as read, so a screen can build its
 * tabs itself.
 */
package com.galravio.gysgh.ui.mine.minehomepage.entity;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * One tab of the member home page: its id and the name on the tab.
 */
public class MineHomePageEnty extends BaseEntity {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
