/*
 * Mutable event object: the confirming screen sets the id before posting, and the list reads it
 * with getId for its delete request.
 */
package com.galravio.gysgh.ui.mine.minetemporaryhelp.evenbus;

/**
 * Posted when the member confirms deleting one of their temporary-help requests; the list that shows them
 * sends the delete request for this id.
 */
public class MineTemporaryHelpDelEvent {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
