/*
 * A one-field holder: whoever posts it sets the id first, and the receiver reads it back; id is
 * null until set.
 */
package com.galravio.gysgh.ui.mine.problemconsult.evenbus;

/**
 * Posted when the member confirms deleting one of their legal questions; the list that shows them
 * sends the delete request for this id.
 */
public class ProblemConsultDelEvent {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
