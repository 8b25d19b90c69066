/*
 * Mutable event object: the confirming screen sets the id before posting, and the list reads it
 * with getId for its delete request.
 */
package com.galravio.gysgh.ui.mine.difficultyhelp.evenbus;

/**
 * Posted when the member confirms deleting one of their difficulty-help requests; the list that shows them
 * sends the delete request for this id.
 */
public class DifficultyHelpDelEvent {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
