/*
 * Checks that each page fragment of ZghzActivity loads its article address and that the tab
 * buttons move the view pager. It builds the activity alone, without the test backend the other
 * screens use.
 */
package com.galravio.gysgh.ui.service.zghz;

import static com.galravio.gysgh.testing.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;

import com.galravio.gysgh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Workers' mutual help: its pages show the union's articles, the tabs switch between them. */
@RunWith(RobolectricTestRunner.class)
public class ZghzTest {
    /**
     * Returns the URL last loaded into the web view of the fragment at index i in the activity's
     * fragments list, read through the Robolectric shadow.
     */
    private static String page(ZghzActivity a, int i) {
        Fragment f = a.fragments.get(i);
        WebView web = f.getView().findViewById(R.id.common_webview);
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void openThePages() {
        ZghzActivity a = Robolectric.buildActivity(ZghzActivity.class).setup().get();
        // Each page's URL is this base followed by a page key, in the order of the fragments.
        String base = "http://www.tradeunion.example/tuc/client/app/view/article/show/";
        assertEquals(base + "hzjs", page(a, 0));
        assertEquals(base + "bllc", page(a, 1));
        assertEquals(base + "sqsm", page(a, 2));
        ViewPager pager = a.findViewById(R.id.viewpage);
        // Clicking the second and third radio buttons moves the pager to pages 1 and 2.
        click(a, R.id.rb1);
        assertEquals(1, pager.getCurrentItem());
        click(a, R.id.rb2);
        assertEquals(2, pager.getCurrentItem());
    }
}
