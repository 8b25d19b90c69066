/*
 * A write-only body that pairs the type and unionid a QQWXCommand sends with a username and
 * password. Nothing here checks that any of the four fields is set before the body is sent.
 */
package com.galravio.gysgh.qqunionid;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * Request body that binds a QQ / WeChat account to a member's username and password.
 */
public class QQWXbandCommand extends BaseEntity {
    private String password;
    private String type;
    private String unionid;
    private String username;

    public void setPassword(String password) {
        this.password = password;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
