/*
 * A mutable carrier of two strings for the bus. Both stay null until their setters are called, and
 * nothing here checks type.
 */
package com.galravio.gysgh.ui.service.publicservice.evenbus;

/**
 * 组织成员审核：id 为审核记录，type "1" 通过、"2" 拒绝
 */
public class GyOrgShsynEvent {
    private String id;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
