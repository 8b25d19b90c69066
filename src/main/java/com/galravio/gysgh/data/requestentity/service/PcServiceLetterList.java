/*
 * Carries paging values with a marks filter and an optional key; the three-argument constructor
 * leaves key null.
 */
package com.galravio.gysgh.data.requestentity.service;

public class PcServiceLetterList {
    private int pageNo;
    private int maxResult;
    private String marks;
    private String key;


    public PcServiceLetterList(int pageNo, int maxResult, String marks) {
        this.pageNo = pageNo;
        this.maxResult = maxResult;
        this.marks = marks;
    }

    public PcServiceLetterList(int pageNo, int maxResult, String marks, String key) {
        this.pageNo = pageNo;
        this.maxResult = maxResult;
        this.marks = marks;
        this.key = key;
    }
}
