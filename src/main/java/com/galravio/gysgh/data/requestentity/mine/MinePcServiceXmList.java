/*
 * Carries paging values with an optional idnumber and flag; each longer constructor adds one field
 * to the set the shorter one fills.
 */
package com.galravio.gysgh.data.requestentity.mine;

public class MinePcServiceXmList {
    private int pageNo;
    private int maxResult;

    public MinePcServiceXmList(int pageNo, int maxResult) {
        this.pageNo = pageNo;
        this.maxResult = maxResult;
    }
    private String idnumber;
    public MinePcServiceXmList(int pageNo, int maxResult,String idnumber) {
        this.pageNo = pageNo;
        this.maxResult = maxResult;
        this.idnumber = idnumber;
    }
    /**
     * Stays false unless the four-argument constructor is used, just as idnumber stays null with
     * the two-argument one.
     */
    private boolean flag;
    public MinePcServiceXmList(int pageNo, int maxResult,String idnumber,boolean flag) {
        this.pageNo = pageNo;
        this.maxResult = maxResult;
        this.idnumber = idnumber;
        this.flag = flag;
    }
}
