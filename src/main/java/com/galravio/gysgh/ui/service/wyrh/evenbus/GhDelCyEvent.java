/*
 * Carries only the id of the roster member to delete, filled through its single setter.
 */
package com.galravio.gysgh.ui.service.wyrh.evenbus;

/**
 * Posted when a roster member is to be deleted; also sent as the delete request body.
 */
public class GhDelCyEvent {
    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
