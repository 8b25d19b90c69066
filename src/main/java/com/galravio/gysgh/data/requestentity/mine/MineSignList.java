/*
 * Carries paging values and an optional sdate filter; the two-argument constructor leaves sdate
 * null.
 */
package com.galravio.gysgh.data.requestentity.mine;

public class MineSignList {
    private int pageNo;
    private int maxResult;
    private String sdate;

    public MineSignList(int pageNo, int maxResult) {
        this.pageNo = pageNo;
        this.maxResult = maxResult;
    }

    public MineSignList(int pageNo, int maxResult, String sdate) {
        this.pageNo = pageNo;
        this.maxResult = maxResult;
        this.sdate = sdate;
    }
}
