/*
 * Carries a lone id, or paging values with filters; the constructor's argument count decides
 * whether dhid, sort with idnumber, or sort with helpstatus and key gets set.
 */
package com.galravio.gysgh.data.requestentity.service;

public class ServiceKnbfList {
    private int pageNo;
    private int maxResult;
    private String pawnid;
    private String sort;
    private String idnumber;
    private String dhid;
    private String helpstatus;
    private String key;
    private String id;

    public ServiceKnbfList(String id) {
        this.id = id;
    }

    public ServiceKnbfList(int pageNo, int maxResult) {
        this.pageNo = pageNo;
        this.maxResult = maxResult;
    }

    /**
     * The lone String here is dhid, while in the four-argument form the third argument is sort.
     */
    public ServiceKnbfList(int pageNo, int maxResult, String dhid) {
        this.pageNo = pageNo;
        this.maxResult = maxResult;
        this.dhid = dhid;
    }

    public ServiceKnbfList(int pageNo, int maxResult, String sort, String idnumber) {
        this.pageNo = pageNo;
        this.maxResult = maxResult;
        this.sort = sort;
        this.idnumber = idnumber;
    }

    /**
     * Sets sort, helpstatus and key but leaves idnumber null.
     */
    public ServiceKnbfList(int pageNo, int maxResult, String sort, String helpstatus, String key) {
        this.pageNo = pageNo;
        this.maxResult = maxResult;
        this.sort = sort;
        this.helpstatus = helpstatus;
        this.key = key;
    }
}
