/*
 * Carries paging values with an idnumber and an optional key.
 */
package com.galravio.gysgh.data.requestentity.service;

public class ServiceTemporaryList {
    private int pageNo;
    private int maxResult;
    private String key;
    private String idnumber;

    public ServiceTemporaryList(int pageNo, int maxResult, String idnumber) {
        this.pageNo = pageNo;
        this.maxResult = maxResult;
        this.idnumber = idnumber;
    }

    /**
     * key comes before idnumber, so the third argument means idnumber in the three-argument form
     * but key here.
     */
    public ServiceTemporaryList(int pageNo, int maxResult, String key, String idnumber) {
        this.pageNo = pageNo;
        this.maxResult = maxResult;
        this.key = key;
        this.idnumber = idnumber;
    }

}
