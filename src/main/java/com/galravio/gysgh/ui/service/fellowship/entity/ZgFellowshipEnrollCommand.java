/*
 * Holds a single string, pid, for an enrol request, with a plain getter and setter; the fixed
 * serialVersionUID keeps its serialized form stable.
 */
package com.galravio.gysgh.ui.service.fellowship.entity;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * 报名
 */
public class ZgFellowshipEnrollCommand extends BaseEntity {
    private static final long serialVersionUID = 4105851425765966637L;

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    String pid;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
