/*
 * Holds one Tuc_match record with its Tuc_matchsignup rows in list; each of those in turn holds
 * Tuc_matchmember rows, giving a match, sign-up, member tree. All scalars are Strings, including
 * the dates sdate, edate, signsdate and signedate, so comparing them needs parsing. issignup is
 * the only field with a setter, and everything else is read-only to outside code.
 */
package com.galravio.gysgh.ui.service.skillgame.entity;

import com.galravio.gysgh.data.bean.BaseEntity;

import java.util.List;

/**
 * A skill game (match) with its sign-ups.
 */
public class Tuc_match extends BaseEntity {
    private String activestatus;
    private String address;
    private String content;
    private String edate;
    private String errdesc;
    private String id;
    private String issignup;
    /**
     * Null until filled; getList returns this same List, not a copy.
     */
    private List<Tuc_matchsignup> list;
    private String name;
    private String num;
    private String pic;
    private String sdate;
    private String signedate;
    private String signsdate;
    private String status;

    public String getActivestatus() {
        return activestatus;
    }

    public String getAddress() {
        return address;
    }

    public String getContent() {
        return content;
    }

    public String getEdate() {
        return edate;
    }

    public String getErrdesc() {
        return errdesc;
    }

    public String getId() {
        return id;
    }

    public String getIssignup() {
        return issignup;
    }

    public void setIssignup(String issignup) {
        this.issignup = issignup;
    }

    public List<Tuc_matchsignup> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public String getPic() {
        return pic;
    }

    public String getSdate() {
        return sdate;
    }

    public String getSignedate() {
        return signedate;
    }

    public String getSignsdate() {
        return signsdate;
    }

    public String getStatus() {
        return status;
    }
}
