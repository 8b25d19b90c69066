/*
 * Carries either a lone id, or paging values with a pid and an optional idnumber.
 */
package com.galravio.gysgh.data.requestentity.service;

public class PcServiceJnbsSignupList {
    private int pageNo;
    private int maxResult;
    private String pid;
    private String idnumber;
    private String id;

    public PcServiceJnbsSignupList(String id) {
        this.id = id;
    }

    public PcServiceJnbsSignupList(int pageNo, int maxResult, String pid) {
        this.pageNo = pageNo;
        this.maxResult = maxResult;
        this.pid = pid;
    }

    /**
     * Takes idnumber before pid, while the three-argument form takes pid third; both are Strings,
     * so argument order must be checked at each call.
     */
    public PcServiceJnbsSignupList(int pageNo, int maxResult, String idnumber, String pid) {
        this.pageNo = pageNo;
        this.maxResult = maxResult;
        this.idnumber = idnumber;
        this.pid = pid;
    }
}
