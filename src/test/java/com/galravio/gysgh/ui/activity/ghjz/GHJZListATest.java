/*
 * Covers the union building screen GHJZListA and the two grid fragments that lead to it. setUp
 * seeds three column items, two under pmarks ghjz and one under another parent, so the screen
 * should build exactly two tabs. The helpers open the screen from an intent, then find the
 * fragment for the ViewPager's current page and that fragment's article list. The tabs and lists
 * fill asynchronously, so tests wait on the radio group's child count and on row counts before
 * asserting.
 */
package com.galravio.gysgh.ui.activity.ghjz;

import static com.galravio.gysgh.testing.Screens.click;
import static com.galravio.gysgh.testing.Screens.host;
import static com.galravio.gysgh.testing.Screens.open;
import static com.galravio.gysgh.testing.Screens.record;
import static com.galravio.gysgh.testing.Screens.row;
import static com.galravio.gysgh.testing.Screens.rows;
import static com.galravio.gysgh.testing.Screens.started;
import static com.galravio.gysgh.testing.Screens.text;
import static com.galravio.gysgh.testing.TestBackend.await;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.galravio.gysgh.R;
import com.galravio.gysgh.testing.Screens;
import com.galravio.gysgh.ui.activity.ghjz.fragment.GHJZListAFgt;
import com.galravio.gysgh.ui.activity.ghjz.fragment.HYFragment;
import com.galravio.gysgh.ui.activity.ghjz.fragment.XQFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The union building screen: one tab per column, each listing its articles; the union grids. */
@RunWith(RobolectricTestRunner.class)
public class GHJZListATest extends Screens.OnBackend {
    @Before
    public void setUp() {
        // Only items whose pmarks is ghjz become tabs; the knbf item under another parent must not
        // appear, which gives a count of two.
        server.add("item", record("name", "建会入会", "marks", "jhrh", "pmarks", "ghjz"));
        server.add("item", record("name", "工会动态", "marks", "ghdt", "pmarks", "ghjz"));
        server.add("item", record("name", "困难帮扶", "marks", "knbf", "pmarks", "fw"));
    }

    private static GHJZListA building(Intent i) {
        // The intent is pointed at GHJZListA before opening it, so an intent carrying only extras
        // can be passed in.
        return open(GHJZListA.class, i.setClassName("com.galravio.gysgh", GHJZListA.class.getName()));
    }

    /** The tab on show. */
    private static GHJZListAFgt fragment(GHJZListA a) {
        ViewPager pager = (ViewPager) a.findViewById(R.id.id_viewpager);
        // The fragment manager's list is taken to be in page order, so the pager's current index
        // picks the tab on show.
        return (GHJZListAFgt) a.getSupportFragmentManager().getFragments().get(pager.getCurrentItem());
    }

    /** The article list of the tab on show. */
    private static ListView page(GHJZListA a) {
        return (ListView) fragment(a).getView().findViewById(R.id.fragment_onecard_fragment_list_xListView);
    }

    @Test
    public void eachColumnIsATabListingItsArticles() {
        // The two articles belong to different orgid values, yet with id "0" each still shows in
        // its column; the grid test below shows a unit's id limiting articles to that orgid.
        server.add("article", record("title", "区总工会召开全委会", "marks", "ghdt", "orgid", "7"));
        server.add("article", record("title", "新建工会十家", "marks", "jhrh", "orgid", "8"));
        GHJZListA a = building(new Intent().putExtra("id", "0"));
        RadioGroup tabs = (RadioGroup) a.findViewById(R.id.id_radioGroup);
        await(() -> tabs.getChildCount() == 2);
        // The title follows the tab on show; the ghdt column comes first here even though it was
        // added second.
        assertEquals("工会动态", text(a.getWindow().getDecorView(), R.id.tv_title));
        await(() -> rows(page(a)) == 1);
        assertEquals("区总工会召开全委会", text(row(page(a), 0), R.id.home_item_title));
        server.add("article", record("title", "工会换届", "marks", "ghdt", "orgid", "7"));
        // A refresh from page 1 must replace the earlier rows: two rows, not three, after one more
        // article is added.
        fragment(a).onRefresh(1);
        // Waiting for at least two and then asserting exactly two makes a duplicated append fail
        // instead of making the wait run on.
        await(() -> rows(page(a)) >= 2);
        assertEquals(2, rows(page(a)));

        // Tapping the second radio button moves the pager and loads that column's own articles.
        click(tabs.getChildAt(1));
        await(() -> ((ViewPager) a.findViewById(R.id.id_viewpager)).getCurrentItem() == 1 && rows(page(a)) == 1);
        assertEquals("新建工会十家", text(row(page(a), 0), R.id.home_item_title));
        assertEquals("建会入会", text(a.getWindow().getDecorView(), R.id.tv_title));
    }

    @Test
    public void theUnionGridsOpenTheirUnionsBuildingPages() {
        // The type 11 unit is expected in the HY grid and the type 10 unit in the XQ grid, each
        // grid showing only its one row.
        String hy = server.add("unit", record("name", "教育工会", "type", "11", "pid", "40")).get("id").getAsString();
        server.add("unit", record("name", "南明区总工会", "type", "10", "pid", "39"));
        server.add("article", record("title", "教师节慰问", "marks", "ghdt", "orgid", hy));
        server.add("article", record("title", "别家的动态", "marks", "ghdt", "orgid", "99"));

        // host attaches the fragment and returns its view, which is read once the grid has loaded.
        View xq = host(new XQFragment());
        GridView xqGrid = (GridView) xq.findViewById(R.id.xq_grid_view);
        await(() -> rows(xqGrid) == 1);
        assertEquals("南明区总工会", text(row(xqGrid, 0), R.id.ghjz_unit_name));

        View hyView = host(new HYFragment());
        GridView grid = (GridView) hyView.findViewById(R.id.hy_grid_view);
        await(() -> rows(grid) == 1);
        View union = row(grid, 0);
        assertEquals("教育工会", text(union, R.id.ghjz_unit_name));
        click(union);
        // The hosting activity is the view's context, so the started intent is looked up there.
        Intent building = started((Activity) hyView.getContext(), GHJZListA.class);
        assertEquals(hy, building.getStringExtra("id"));
        GHJZListA a = building(building);
        // Opened with the unit's id, the screen lists only that unit's article; the orgid 99
        // article is left out.
        await(() -> ((RadioGroup) a.findViewById(R.id.id_radioGroup)).getChildCount() == 2 && rows(page(a)) == 1);
        assertEquals("教师节慰问", text(row(page(a), 0), R.id.home_item_title));
    }

    @Test
    public void aUnionWithoutUnitsSaysSo() {
        // With no units stored, HY shows the empty message in place of the grid.
        View hy = host(new HYFragment());
        await(() -> text(hy, R.id.txt_neterr).equals("哎呀,还没任何数据！"));
        // The grid is hidden, not merely left empty.
        assertEquals(View.GONE, hy.findViewById(R.id.hy_grid_view).getVisibility());
    }
}
