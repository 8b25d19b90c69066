/*
 * Supplies the four pages of a pager, creating a new FragmentOne to FragmentFour for positions 0
 * to 3. As a FragmentStatePagerAdapter, it lets pages that leave view be destroyed with their
 * state saved, and getItem is called again to rebuild them.
 */
package com.galravio.gysgh.ui.home.vpTop.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.galravio.gysgh.ui.home.vpTop.FragmentFour;
import com.galravio.gysgh.ui.home.vpTop.FragmentOne;
import com.galravio.gysgh.ui.home.vpTop.FragmentThree;
import com.galravio.gysgh.ui.home.vpTop.FragmentTwo;

public class vpTopPagerAdapter extends FragmentStatePagerAdapter {


    public vpTopPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public Fragment getItem(int position) {

        // Positions outside 0–3 return null; getCount of 4 keeps the pager from asking for them.
        Fragment mFragment = null;
        if (position == 0) {
            mFragment = new FragmentOne();
        } else if (position == 1) {
            mFragment = new FragmentTwo();
        }else if(position==2){
            mFragment=new FragmentThree();
        }else if(position==3){
            mFragment=new FragmentFour();
        }
        return mFragment;
    }

}
