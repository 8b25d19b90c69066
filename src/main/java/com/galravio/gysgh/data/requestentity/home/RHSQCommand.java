/*
 * Read-only, with no setters, so only reflective parsing such as Gson's fills it; which of the two
 * fields is set depends on the outcome of the call.
 */
package com.galravio.gysgh.data.requestentity.home;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * Answer to the join-the-union application and the transfer request: msg on success, errdesc on
 * failure.
 */
public class RHSQCommand extends BaseEntity {
    private String msg;
    private String errdesc;

    public String getMsg() {
        return msg;
    }

    public String getErrdesc() {
        return errdesc;
    }
}
