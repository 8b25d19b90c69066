/*
 * Generic paging wrapper: total, maxResult and pageNo describe the page, list carries the items of
 * type T, and mEntity a single T for responses that return one object; the remaining fields carry
 * ids, messages, error text, string amounts and a pass flag, all through plain accessors.
 */
package com.galravio.gysgh.data.bean;

import java.util.List;

/**
 * 列表分页基本单位实体
 */
public class ListPageEntity<T> {
    /**
     * Numeric paging fields default to 0 when never set, so a zero total cannot by itself be told
     * apart from a missing value.
     */
    private int total;
    private int maxResult;
    private int pageNo;
    private List<T> list;
    private String id;
    private String msg;
    private String errdesc;
    private T mEntity;

    /**
     * These totals are kept as strings, so any arithmetic on them needs parsing by the caller
     * first.
     */
    private String bfz;
    private String ybf;
    private String wbf;
    private String totalfinishamount;

    /**
     * Defaults to false when never set; its getter is ispass(), not the usual isIspass().
     */
    private boolean ispass;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getMaxResult() {
        return maxResult;
    }

    public void setMaxResult(int maxResult) {
        this.maxResult = maxResult;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getErrdesc() {
        return errdesc;
    }

    public void setErrdesc(String errdesc) {
        this.errdesc = errdesc;
    }

    public T getmEntity() {
        return mEntity;
    }

    public void setmEntity(T mEntity) {
        this.mEntity = mEntity;
    }

    public String getBfz() {
        return bfz;
    }

    public void setBfz(String bfz) {
        this.bfz = bfz;
    }

    public String getYbf() {
        return ybf;
    }

    public void setYbf(String ybf) {
        this.ybf = ybf;
    }

    public String getWbf() {
        return wbf;
    }

    public void setWbf(String wbf) {
        this.wbf = wbf;
    }

    public String getTotalfinishamount() {
        return totalfinishamount;
    }

    public void setTotalfinishamount(String totalfinishamount) {
        this.totalfinishamount = totalfinishamount;
    }

    public boolean ispass() {
        return ispass;
    }

    public void setIspass(boolean ispass) {
        this.ispass = ispass;
    }
}
