/*
 * Read-only bean for the member shown on a home page, filled from the parsed server answer. The
 * two counts stay text and must be parsed before any arithmetic.
 */
package com.galravio.gysgh.ui.mine.minehomepage.entity;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * The member a home page shows: name, picture and the counts in its header.
 */
public class Memberstaff extends BaseEntity {
    private String activitycount;
    private String difhelpcount;
    private String errdesc;
    private String name;
    private String pic;

    public String getActivitycount() {
        return activitycount;
    }

    public String getDifhelpcount() {
        return difhelpcount;
    }

    public String getErrdesc() {
        return errdesc;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }
}
