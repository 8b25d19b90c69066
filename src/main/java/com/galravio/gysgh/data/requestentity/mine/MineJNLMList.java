/*
 * Carries paging values, an stype filter and, optionally, idnumber and flag for a list request.
 */
package com.galravio.gysgh.data.requestentity.mine;

public class MineJNLMList {
    private int pageNo;
    private int maxResult;
    private String stype;
    private String idnumber;
    private boolean flag;

    public MineJNLMList(int pageNo, int maxResult, String stype,String idnumber,boolean flag) {
        this.pageNo = pageNo;
        this.maxResult = maxResult;
        this.stype = stype;
        this.idnumber = idnumber;
        this.flag = flag;
    }

    /**
     * Leaves idnumber null and flag false; only the five-argument constructor sets them.
     */
    public MineJNLMList(int pageNo, int maxResult, String stype) {
        this.pageNo = pageNo;
        this.maxResult = maxResult;
        this.stype = stype;
    }

}
