/*
 * A write-only body holding a single id; with no getter, only serialization of its field ever
 * reads it.
 */
package com.galravio.gysgh.data.requestentity.home;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * Request body of the union membership application of a logged-in member.
 */
public class ZH extends BaseEntity {
    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
