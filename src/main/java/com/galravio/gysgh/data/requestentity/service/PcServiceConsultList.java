/*
 * Carries paging values plus either a letid, or a lettertype with an optional idnumber; each
 * constructor fills one of these sets and leaves the other Strings null.
 */
package com.galravio.gysgh.data.requestentity.service;

public class PcServiceConsultList {
    private int pageNo;
    private int maxResult;
    private String lettertype;
    private String letid;
    private String idnumber;


    /**
     * A page of one letter's replies. lettertype and idnumber stay null.
     */
    public PcServiceConsultList(String letid, int pageNo, int maxResult) {
        this.letid = letid;
        this.pageNo = pageNo;
        this.maxResult = maxResult;
    }

    /**
     * Shares the types int, int and String with the letid constructor but in a different order, so
     * putting the String first selects letid instead of lettertype.
     */
    public PcServiceConsultList(int pageNo, int maxResult, String lettertype) {
        this.pageNo = pageNo;
        this.maxResult = maxResult;
        this.lettertype = lettertype;
    }

    public PcServiceConsultList(int pageNo, int maxResult, String lettertype, String idnumber) {
        this.pageNo = pageNo;
        this.maxResult = maxResult;
        this.lettertype = lettertype;
        this.idnumber = idnumber;
    }
}
