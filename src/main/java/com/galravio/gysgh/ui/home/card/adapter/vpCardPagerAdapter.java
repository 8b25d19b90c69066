/*
 * Supplies the five pages of the home card pager, one fragment type per position. Because it is a
 * state pager adapter, pages out of view may be destroyed and recreated through getItem.
 */
package com.galravio.gysgh.ui.home.card.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.galravio.gysgh.ui.home.card.FragmentCardGyfw;
import com.galravio.gysgh.ui.home.card.FragmentCardJqzx;
import com.galravio.gysgh.ui.home.card.FragmentCardKnbf;
import com.galravio.gysgh.ui.home.card.FragmentCardLjswn;
import com.galravio.gysgh.ui.home.card.FragmentCardMatch;

public class vpCardPagerAdapter extends FragmentStatePagerAdapter {

    public vpCardPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // Fixed at five to match the five positions handled in getItem.
        return 5;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on each call because the state adapter asks again whenever a
        // destroyed page comes back into range.
        Fragment TypeFragment = null;

        if (position == 0) {
            TypeFragment = new FragmentCardKnbf();
        } else if (position == 1) {
            TypeFragment = new FragmentCardLjswn();
        } else if (position == 2) {
            TypeFragment = new FragmentCardJqzx();
        } else if (position == 3) {
            TypeFragment = new FragmentCardGyfw();
        } else if (position == 4) {
            TypeFragment = new FragmentCardMatch();
        }

        return TypeFragment;
    }

}
