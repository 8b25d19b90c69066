/*
 * Carries paging values with an optional pawnid, sort or idnumber; each constructor sets one
 * subset and the rest keep Java defaults.
 */
package com.galravio.gysgh.data.requestentity.service;

public class ServiceBookfList {
    private int pageNo;
    private int maxResult;
    private int sort;
    private String pawnid;
    private String idnumber;
    private String dhid;

    public ServiceBookfList(int pageNo, int maxResult) {
        this.pageNo = pageNo;
        this.maxResult = maxResult;
    }

    /**
     * A String third argument, even null, selects this constructor over the int-sort one; sort
     * then stays 0.
     */
    public ServiceBookfList(int pageNo, int maxResult, String pawnid) {
        this.pageNo = pageNo;
        this.maxResult = maxResult;
        this.pawnid = pawnid;
    }

    public ServiceBookfList(int pageNo, int maxResult, int sort) {
        this.pageNo = pageNo;
        this.maxResult = maxResult;
        this.sort = sort;
    }

    /**
     * Sets sort and idnumber while pawnid stays null.
     */
    public ServiceBookfList(int pageNo, int maxResult, int sort, String idnumber) {
        this.pageNo = pageNo;
        this.maxResult = maxResult;
        this.sort = sort;
        this.idnumber = idnumber;
    }
}
