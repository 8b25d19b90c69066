/*
 * Carries paging values and, optionally, idnumber and lettertype filters.
 */
package com.galravio.gysgh.data.requestentity.mine;

public class MineLetterList {
    private int pageNo;
    private int maxResult;
    private String lettertype;
    private String idnumber;

    public MineLetterList(int pageNo, int maxResult) {
        this.pageNo = pageNo;
        this.maxResult = maxResult;
    }

    /**
     * Takes idnumber before lettertype, the reverse of the field order; both are Strings, so
     * swapped arguments still compile.
     */
    public MineLetterList(int pageNo, int maxResult,String idnumber,String lettertype) {
        this.pageNo = pageNo;
        this.maxResult = maxResult;
        this.lettertype = lettertype;
        this.idnumber = idnumber;
    }
}
