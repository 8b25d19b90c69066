/*
 * Carries paging values and an optional pid; building with only pageNo and maxResult leaves pid
 * null.
 */
package com.galravio.gysgh.data.requestentity.onecard;

public class FragmentOneCardList {
    private int pageNo;
    private int maxResult;
    private String pid;

    public FragmentOneCardList(int pageNo, int maxResult) {
        this.pageNo = pageNo;
        this.maxResult = maxResult;
    }

    public FragmentOneCardList(int pageNo, int maxResult, String pid) {
        this.pageNo = pageNo;
        this.maxResult = maxResult;
        this.pid = pid;
    }
}
