/*
 * Carries paging values with an optional sort, idnumber and flag; each constructor fills its own
 * subset and the rest keep Java defaults (null or false).
 */
package com.galravio.gysgh.data.requestentity.mine;

public class MineDifficultyHelpList {

    private int pageNo;
    private int maxResult;
    private String sort;
    private String idnumber;

    public MineDifficultyHelpList(int pageNo, int maxResult) {
        this.pageNo = pageNo;
        this.maxResult = maxResult;
    }

    public MineDifficultyHelpList(int pageNo, int maxResult, String sort, String idnumber) {
        this.pageNo = pageNo;
        this.maxResult = maxResult;
        this.sort = sort;
        this.idnumber = idnumber;
    }
    private boolean flag;

    /**
     * The third parameter here is idnumber, while in the sort constructor it is sort; a boolean
     * fourth argument picks this overload, which leaves sort null.
     */
    public MineDifficultyHelpList(int pageNo, int maxResult, String idnumber, boolean flag) {
        this.pageNo = pageNo;
        this.maxResult = maxResult;
        this.idnumber = idnumber;
        this.flag = flag;
    }
}
