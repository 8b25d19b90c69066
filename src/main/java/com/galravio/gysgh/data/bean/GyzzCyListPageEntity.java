/*
 * A read-only page holder: it has no setters or constructor, so only reflective parsing such as
 * Gson's can fill it. The caller's T sets the type of the list, while member is always a
 * Tuc_memberstaff.
 */
package com.galravio.gysgh.data.bean;

import com.galravio.gysgh.data.entity.Tuc_memberstaff;

import java.util.List;

/**
 * One page of an organisation's members, with the organisation's leader (member).
 */
public class GyzzCyListPageEntity<T> {
    private String errdesc;
    private List<T> list;
    private Tuc_memberstaff member;
    private int total;

    public String getErrdesc() {
        return errdesc;
    }

    public List<T> getList() {
        return list;
    }

    public Tuc_memberstaff getMember() {
        return member;
    }

    public int getTotal() {
        return total;
    }
}
