/*
 * Read-only bean for one sign-up inside Tuc_memberfellowship.list. It has getters only, so its
 * values come from the parsed server answer.
 */
package com.galravio.gysgh.ui.mine.fellowship.entity;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * A sign-up to a fellowship activity.
 */
public class Tuc_memberfellowshipsign extends BaseEntity {
    private String errdesc;
    private String icon;
    private String id;
    private String intro;
    private String name;
    private String pic;
    /**
     * status is kept as the server sends it, and no fixed set of values is enforced here.
     */
    private String status;

    public String getErrdesc() {
        return errdesc;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getIntro() {
        return intro;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getStatus() {
        return status;
    }
}
