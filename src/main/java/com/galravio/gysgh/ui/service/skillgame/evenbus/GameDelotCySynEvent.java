/*
 * A mutable bus event carrying one string id, which stays null until setId is called.
 */
package com.galravio.gysgh.ui.service.skillgame.evenbus;

/**
 * 删除参赛队员：id 为队员 id
 */
public class GameDelotCySynEvent {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
