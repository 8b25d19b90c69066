/*
 * Carries one page request, pageNo and maxResult, plus an optional idnumber and flag; the
 * constructors are the only places that set fields, so any field a constructor leaves out keeps
 * its Java default.
 */
package com.galravio.gysgh.data.requestentity.mine;

public class MemberGoodsPawnListSQList {
    private int pageNo;
    private int maxResult;
    private String idnumber;

    public MemberGoodsPawnListSQList(int pageNo, int maxResult) {
        this.pageNo = pageNo;
        this.maxResult = maxResult;
    }

    public MemberGoodsPawnListSQList(int pageNo, int maxResult, String idnumber) {
        this.pageNo = pageNo;
        this.maxResult = maxResult;
        this.idnumber = idnumber;
    }
    
    /**
     * Stays false unless the four-argument constructor is used.
     */
    private boolean flag;

    public MemberGoodsPawnListSQList(int pageNo, int maxResult, String idnumber, boolean flag) {
        this.pageNo = pageNo;
        this.maxResult = maxResult;
        this.idnumber = idnumber;
        this.flag = flag;
    }
}
