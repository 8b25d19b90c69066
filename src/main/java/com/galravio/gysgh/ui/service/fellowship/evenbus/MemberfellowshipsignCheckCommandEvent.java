/*
 * Event object carrying an id and a decision type, with setters only. Unlike the request entities
 * it has no base class.
 */
package com.galravio.gysgh.ui.service.fellowship.evenbus;

/**
 * Posted to approve or reject a fellowship sign-up; also sent as the check request body.
 */
public class MemberfellowshipsignCheckCommandEvent {
    private String id;
    private String type;

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }
}
