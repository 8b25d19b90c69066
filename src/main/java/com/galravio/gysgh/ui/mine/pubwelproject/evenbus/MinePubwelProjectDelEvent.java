/*
 * Holds one project id, null until setId; the poster fills it and the receiver reads it with
 * getId.
 */
package com.galravio.gysgh.ui.mine.pubwelproject.evenbus;

/**
 * Posted when the member confirms deleting one of their public welfare projects; the list that shows them
 * sends the delete request for this id.
 */
public class MinePubwelProjectDelEvent {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
