/*
 * Inherits ServiceJnbsBmGridAdapter with nothing changed; it only gives the home card's grid its
 * own type.
 */
package com.galravio.gysgh.ui.home.card.adapter;

import android.content.Context;

import com.galravio.gysgh.ui.service.skillgame.adapter.ServiceJnbsBmGridAdapter;

/**
 * The match card's grid of sign-ups: the same icons as the skill game detail's grid, each opening
 * that member's home page.
 */
public class HomeJnbsBmGridAdapter extends ServiceJnbsBmGridAdapter {

    public HomeJnbsBmGridAdapter(Context context) {
        super(context);
    }
}
