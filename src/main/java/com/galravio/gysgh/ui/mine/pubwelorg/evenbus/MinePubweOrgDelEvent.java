/*
 * Holds one id, null until setId; the poster fills it and the list reads it with getId when the
 * event arrives.
 */
package com.galravio.gysgh.ui.mine.pubwelorg.evenbus;

/**
 * Posted when the member confirms deleting one of their public welfare organisations; the list that shows them
 * sends the delete request for this id.
 */
public class MinePubweOrgDelEvent {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
