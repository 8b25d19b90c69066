/*
 * Unlike the request bodies, it has both getters and setters. One screen fills it after the
 * platform sign-in, and a later screen reads it back from the intent extra, which BaseEntity's
 * Serializable makes possible. nickname and headUrl come from the platform rather than the
 * backend.
 */
package com.galravio.gysgh.qqunionid;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * A QQ / WeChat sign-in not yet bound to a member: the account type, its union id and the
 * nickname and picture the platform handed back. Passed from screen to screen under "entity".
 */
public class QQWXLoginCommand extends BaseEntity {
    private String type;
    private String unionid;
    private String nickname;
    private String headUrl;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }
}
