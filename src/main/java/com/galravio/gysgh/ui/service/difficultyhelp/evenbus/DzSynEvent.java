/*
 * Plain holder posted on the event bus; id stays null until setId is called.
 */
package com.galravio.gysgh.ui.service.difficultyhelp.evenbus;

/**
 * 点赞：携带被点赞的帮扶记录 id
 */
public class DzSynEvent {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
