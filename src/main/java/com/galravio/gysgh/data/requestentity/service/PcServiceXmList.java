/*
 * Carries paging values with an idnumber and an optional key.
 */
package com.galravio.gysgh.data.requestentity.service;

public class PcServiceXmList {
    private int pageNo;
    private int maxResult;
    private String key;
    private String idnumber;


    public PcServiceXmList(int pageNo, int maxResult, String idnumber) {
        this.pageNo = pageNo;
        this.maxResult = maxResult;
        this.idnumber = idnumber;
    }

    /**
     * key comes before idnumber here, so the third argument means idnumber in the three-argument
     * form but key in this one.
     */
    public PcServiceXmList(int pageNo, int maxResult, String key,String idnumber) {
        this.pageNo = pageNo;
        this.maxResult = maxResult;
        this.key = key;
        this.idnumber = idnumber;
    }

}
