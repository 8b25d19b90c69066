/*
 * Carries paging values and an optional key filter; the two-argument constructor leaves key null.
 */
package com.galravio.gysgh.data.requestentity.mine;

public class MineWorkLogList {
    private int pageNo;
    private int maxResult;
    private String key;

    public MineWorkLogList(int pageNo, int maxResult) {
        this.pageNo = pageNo;
        this.maxResult = maxResult;
    }

    public MineWorkLogList(int pageNo, int maxResult, String key) {
        this.pageNo = pageNo;
        this.maxResult = maxResult;
        this.key = key;
    }
}
