/*
 * Carries paging values and a key; its one constructor takes all three, and key may be null.
 */
package com.galravio.gysgh.data.requestentity.service;

public class PcServiceGhList {
    private int pageNo;
    private int maxResult;
    private String key;

    public PcServiceGhList(int pageNo, int maxResult, String key) {
        this.pageNo = pageNo;
        this.maxResult = maxResult;
        this.key = key;
    }
}
