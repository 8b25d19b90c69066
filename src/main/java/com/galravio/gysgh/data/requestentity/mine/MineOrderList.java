/*
 * Carries only a page number and page size; no method in the class changes them after
 * construction.
 */
package com.galravio.gysgh.data.requestentity.mine;

public class MineOrderList {
    private int pageNo;
    private int maxResult;

    public MineOrderList(int pageNo, int maxResult) {
        this.pageNo = pageNo;
        this.maxResult = maxResult;
    }
}
