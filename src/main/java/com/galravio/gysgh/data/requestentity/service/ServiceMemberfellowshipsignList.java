/*
 * Carries paging values with an optional pid and idnumber; each longer constructor adds one field
 * to the set the shorter one fills.
 */
package com.galravio.gysgh.data.requestentity.service;

public class ServiceMemberfellowshipsignList {
    private int pageNo;
    private int maxResult;
    private String pid;
    private String idnumber;

    public ServiceMemberfellowshipsignList(int pageNo, int maxResult) {
        this.pageNo = pageNo;
        this.maxResult = maxResult;
    }

    public ServiceMemberfellowshipsignList(int pageNo, int maxResult, String pid) {
        this.pageNo = pageNo;
        this.maxResult = maxResult;
        this.pid = pid;
    }

    /**
     * pid comes before idnumber, and both are Strings, so swapped arguments still compile.
     */
    public ServiceMemberfellowshipsignList(int pageNo, int maxResult, String pid, String idnumber) {
        this.pageNo = pageNo;
        this.maxResult = maxResult;
        this.pid = pid;
        this.idnumber = idnumber;
    }
}
