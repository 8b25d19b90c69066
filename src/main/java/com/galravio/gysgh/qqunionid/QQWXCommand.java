/*
 * A write-only body: type tells the backend which platform issued unionid, so both must be set
 * from the same sign-in.
 */
package com.galravio.gysgh.qqunionid;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * Request body of the QQ / WeChat login: the account type and its union id.
 */
public class QQWXCommand extends BaseEntity {
    private String type;
    private String unionid;

    public void setType(String type) {
        this.type = type;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
