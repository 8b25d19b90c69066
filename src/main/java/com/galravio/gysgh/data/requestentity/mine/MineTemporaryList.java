/*
 * Carries paging values and an idnumber; its single constructor takes all three, though idnumber
 * may still be passed as null.
 */
package com.galravio.gysgh.data.requestentity.mine;

public class MineTemporaryList {
    private int pageNo;
    private int maxResult;
    private String idnumber;

    public MineTemporaryList(int pageNo, int maxResult,String idnumber) {
        this.pageNo = pageNo;
        this.maxResult = maxResult;
        this.idnumber = idnumber;
    }
}
