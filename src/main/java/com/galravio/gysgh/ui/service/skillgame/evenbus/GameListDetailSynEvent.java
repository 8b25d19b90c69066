/*
 * Holds a sign-up flag and a count as plain strings. The constructor sets only the flag, and the
 * count is left null until its setter is called.
 */
package com.galravio.gysgh.ui.service.skillgame.evenbus;

public class GameListDetailSynEvent {

    private String issignup;
    private String num;

    public String getIssignup() {
        return issignup;
    }

    public void setIssignup(String issignup) {
        this.issignup = issignup;
    }

    public GameListDetailSynEvent(String issignup) {
        this.issignup = issignup;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
