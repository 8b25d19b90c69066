/*
 * Carries a pid with optional paging and idnumber, or an id with a type; each constructor sets one
 * of these groups and leaves the rest at Java defaults.
 */
package com.galravio.gysgh.data.requestentity.service;

public class PcServiceXmShList {
    private int pageNo;
    private int maxResult;
    private String pid;
    private String idnumber;
    private String id;
    private String type;

    /**
     * Sets only pid, so pageNo and maxResult stay 0.
     */
    public PcServiceXmShList(String pid) {
        this.pid = pid;
    }

    public PcServiceXmShList(String id, String type) {
        this.id = id;
        this.type = type;
    }

    public PcServiceXmShList(int pageNo, int maxResult, String pid) {
        this.pageNo = pageNo;
        this.maxResult = maxResult;
        this.pid = pid;
    }

    public PcServiceXmShList(int pageNo, int maxResult, String pid, String idnumber) {
        this.idnumber = idnumber;
        this.pid = pid;
        this.maxResult = maxResult;
        this.pageNo = pageNo;
    }
}
