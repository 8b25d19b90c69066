/*
 * Carries an id with either an idnumber or paging values; no constructor sets both.
 */
package com.galravio.gysgh.data.requestentity.service;

public class PcServiceXmListDetail {
    private int pageNo;
    private int maxResult;
    private String id;
    private String idnumber;


    /**
     * Leaves pageNo and maxResult at 0.
     */
    public PcServiceXmListDetail(String id,String idnumber) {
        this.id = id;
        this.idnumber = idnumber;
    }

    public PcServiceXmListDetail(int pageNo, int maxResult, String id) {
        this.pageNo = pageNo;
        this.maxResult = maxResult;
        this.id = id;
    }

}
