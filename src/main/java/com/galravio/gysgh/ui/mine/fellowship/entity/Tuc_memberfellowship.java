/*
 * Data bean for one fellowship activity as the server sends it, with its sign-ups nested in list
 * as Tuc_memberfellowshipsign objects. Every value is kept as text, so dates, counts and status
 * codes are neither parsed nor checked here. Only id, title, content, objective, sdate, edate and
 * pic have setters; these are the parts a screen can fill in. The rest are only read.
 */
package com.galravio.gysgh.ui.mine.fellowship.entity;

import com.galravio.gysgh.data.bean.BaseEntity;

import java.util.List;

/**
 * A fellowship (friend-making) activity with its sign-ups.
 */
public class Tuc_memberfellowship extends BaseEntity {
    private String areaname;
    /**
     * checkstatus, status, issignup and result have getters only, so their values come from the
     * server and are never set by a screen.
     */
    private String checkstatus;
    private String content;
    private String edate;
    private String errdesc;
    private String icon;
    private String id;
    private String issignup;
    /**
     * Nested sign-ups; this stays null when the answer has no list field, so check it before
     * iterating.
     */
    private List<Tuc_memberfellowshipsign> list;
    private String name;
    /**
     * num is text, so any count in it must be parsed by the reader.
     */
    private String num;
    private String objective;
    private String pic;
    private String result;
    private String sdate;
    private String status;
    private String title;
    private String username;

    public String getAreaname() {
        return areaname;
    }

    public String getCheckstatus() {
        return checkstatus;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEdate() {
        return edate;
    }

    public void setEdate(String edate) {
        this.edate = edate;
    }

    public String getErrdesc() {
        return errdesc;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIssignup() {
        return issignup;
    }

    public List<Tuc_memberfellowshipsign> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public String getObjective() {
        return objective;
    }

    public void setObjective(String objective) {
        this.objective = objective;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getResult() {
        return result;
    }

    public String getSdate() {
        return sdate;
    }

    public void setSdate(String sdate) {
        this.sdate = sdate;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUsername() {
        return username;
    }
}
