/*
 * Carries only a page number and page size, set once by its single constructor.
 */
package com.galravio.gysgh.data.requestentity.service;

public class CommonList {
    private int pageNo;
    private int maxResult;

    public CommonList(int pageNo, int maxResult) {
        this.pageNo = pageNo;
        this.maxResult = maxResult;
    }
}
