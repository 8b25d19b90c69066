/*
 * Carries paging values and an optional sdate filter for a list request; the two-argument
 * constructor leaves sdate null.
 */
package com.galravio.gysgh.data.requestentity.mine;

public class MineMemberGoodsPawnList {
    private int pageNo;
    private int maxResult;
    private String sdate;

    public MineMemberGoodsPawnList(int pageNo, int maxResult) {
        this.pageNo = pageNo;
        this.maxResult = maxResult;
    }

    public MineMemberGoodsPawnList(int pageNo, int maxResult,String sdate) {
        this.pageNo = pageNo;
        this.maxResult = maxResult;
        this.sdate = sdate;
    }
}
