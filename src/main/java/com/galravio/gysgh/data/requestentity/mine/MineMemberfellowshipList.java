/*
 * Carries paging values with an optional idnumber and flag; the constructors differ only in how
 * many of these they set.
 */
package com.galravio.gysgh.data.requestentity.mine;

public class MineMemberfellowshipList {
    private int pageNo;
    private int maxResult;
    private String idnumber;

    public MineMemberfellowshipList(int pageNo, int maxResult) {
        this.pageNo = pageNo;
        this.maxResult = maxResult;
    }
    /**
     * Left false by the two- and three-argument constructors.
     */
    private boolean flag;

    public MineMemberfellowshipList(int pageNo, int maxResult, String idnumber) {
        this.pageNo = pageNo;
        this.maxResult = maxResult;
        this.idnumber = idnumber;
    }
    /**
     * The only constructor that can make flag true.
     */
    public MineMemberfellowshipList(int pageNo, int maxResult, String idnumber,boolean flag) {
        this.pageNo = pageNo;
        this.maxResult = maxResult;
        this.idnumber = idnumber;
        this.flag = flag;
    }


}
