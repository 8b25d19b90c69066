/*
 * Carries either a lone id, or paging values with an stype filter and an optional idnumber.
 */
package com.galravio.gysgh.data.requestentity.service;

public class PcServiceJnbsList {
    private int pageNo;
    private int maxResult;
    private String stype;
    private String id;
    private String idnumber;

    /**
     * Leaves pageNo and maxResult at 0 and the other Strings null.
     */
    public PcServiceJnbsList(String id) {
        this.id = id;
    }

    public PcServiceJnbsList(int pageNo, int maxResult, String stype) {
        this.pageNo = pageNo;
        this.maxResult = maxResult;
        this.stype = stype;
    }

    /**
     * Adds idnumber to the fields the stype constructor sets; id stays null.
     */
    public PcServiceJnbsList(int pageNo, int maxResult, String stype, String idnumber) {
        this.pageNo = pageNo;
        this.maxResult = maxResult;
        this.stype = stype;
        this.idnumber = idnumber;
    }
}
