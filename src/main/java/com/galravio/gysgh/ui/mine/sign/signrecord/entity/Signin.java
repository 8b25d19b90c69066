/*
 * Has getters only, so its values come from parsing a response; any field the answer leaves out
 * stays null.
 */
package com.galravio.gysgh.ui.mine.sign.signrecord.entity;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * 签到记录: the time of day a member signed in and where (errdesc when a sign-in fails).
 */
public class Signin extends BaseEntity {
    private String stime;
    private String address;
    private String errdesc;

    public String getStime() {
        return stime;
    }

    public String getAddress() {
        return address;
    }

    public String getErrdesc() {
        return errdesc;
    }
}
