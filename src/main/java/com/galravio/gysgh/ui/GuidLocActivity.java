/*
 * Shows a fixed set of full-screen images in a ViewPager, with the inner adapter building one
 * ImageView per page, and reveals the start button only on the last page. Pressing the button
 * stores the ISGUIDFINISH flag through SPUtils, opens MainActivity1 with a fade, and closes this
 * screen.
 */
package com.galravio.gysgh.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.constants.Constants;
import com.galravio.gysgh.util.SPUtils;

/**
 * 首次启动的引导页：看完最后一页后记下已引导，进入主界面。
 */
public class GuidLocActivity extends Activity {

    /**
     * Page order and count come from this array alone: getCount and the last-page test both use
     * its length, so adding an image needs no other change.
     */
    private static final int[] PAGES = {R.drawable.guide_page1, R.drawable.guide_page2, R.drawable.guide_page3};

    private ViewPager mPager;
    private Button mStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guid_loc_activity);
        mPager = (ViewPager) findViewById(R.id.guid_pager);
        // onPageSelected is not called for the first page shown, so the button's starting
        // visibility is whatever the layout gives it.
        mStart = (Button) findViewById(R.id.guid_start);
        mPager.setAdapter(new GuidAdapter());
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // 只有最后一页显示进入按钮
                mStart.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.INVISIBLE);
            }
        });
        mStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtils.putBoolean(getApplicationContext(), Constants.ISGUIDFINISH, true);
                startActivity(new Intent(GuidLocActivity.this, MainActivity1.class));
                // This must come right after startActivity to replace the default animation for
                // this switch.
                overridePendingTransition(R.anim.fade_entry, R.anim.hold);
                // Finishing takes the guide off the back stack, so Back from the main screen does
                // not return here.
                finish();
            }
        });
    }

    /**
     * Builds pages on demand. The ViewPager keeps only the pages near the current one and calls
     * destroyItem for the rest.
     */
    private class GuidAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return PAGES.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so an identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView page = new ImageView(GuidLocActivity.this);
            // FIT_XY stretches each image to fill the page and ignores its aspect ratio.
            page.setScaleType(ImageView.ScaleType.FIT_XY);
            page.setImageResource(PAGES[position]);
            // Adding the view to the container here is required, because the ViewPager only lays
            // out views that the adapter has added.
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
