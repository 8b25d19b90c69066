/*
 * Getters only: id and title keep the strings as parsed, so the id passes through unchanged to the
 * card request.
 */
package com.galravio.gysgh.ui.onecard.entity;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * A one-card category: one tab of the one-card page, whose cards are listed by its id (pid).
 */
public class Tuc_cardsort extends BaseEntity {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
