/*
 * Carries paging values with an optional pawnid, sort or idnumber; the constructors are the only
 * places that set fields, and fields they skip keep Java defaults.
 */
package com.galravio.gysgh.data.requestentity.mine;

public class MineMemberGoodsPawnListSQ {
    private int pageNo;
    private int maxResult;
    private int sort;
    private String pawnid;
    private String idnumber;
    private String dhid;

    public MineMemberGoodsPawnListSQ(int pageNo, int maxResult) {
        this.pageNo = pageNo;
        this.maxResult = maxResult;
    }

    /**
     * Chosen over the int-sort overload when the third argument is a String, including a literal
     * null; sort then stays 0.
     */
    public MineMemberGoodsPawnListSQ(int pageNo, int maxResult, String pawnid) {
        this.pageNo = pageNo;
        this.maxResult = maxResult;
        this.pawnid = pawnid;
    }

    public MineMemberGoodsPawnListSQ(int pageNo, int maxResult, int sort) {
        this.pageNo = pageNo;
        this.maxResult = maxResult;
        this.sort = sort;
    }

    /**
     * Sets sort and idnumber but leaves pawnid null.
     */
    public MineMemberGoodsPawnListSQ(int pageNo, int maxResult, int sort, String idnumber) {
        this.pageNo = pageNo;
        this.maxResult = maxResult;
        this.sort = sort;
        this.idnumber = idnumber;
    }
}
