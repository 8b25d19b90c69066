/*
 * Carries either an id with a type, or paging values with a pid and an optional idnumber; fields a
 * constructor skips keep Java defaults.
 */
package com.galravio.gysgh.data.requestentity.service;

public class PcServiceZzcyList {
    private int pageNo;
    private int maxResult;
    private String pid;
    private String idnumber;
    private String id;
    private String type;

    /**
     * Leaves pageNo and maxResult at 0 and pid null.
     */
    public PcServiceZzcyList(String id, String type) {
        this.id = id;
        this.type = type;
    }

    public PcServiceZzcyList(int pageNo, int maxResult, String pid) {
        this.pageNo = pageNo;
        this.maxResult = maxResult;
        this.pid = pid;
    }

    public PcServiceZzcyList(int pageNo, int maxResult, String pid, String idnumber) {
        this.pageNo = pageNo;
        this.maxResult = maxResult;
        this.pid = pid;
        this.idnumber = idnumber;
    }
}
