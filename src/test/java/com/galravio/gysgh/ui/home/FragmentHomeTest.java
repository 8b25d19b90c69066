/*
 * Seeds the backend with an article, two members, three help cases, a welfare project and a match
 * with one signup. It then hosts the home fragment and waits for the headline, the top-helper
 * panel and each child card to show the seeded values. A second test hosts the top pager pages and
 * checks their grid entries and the intent that one entry starts. card looks up a child card
 * fragment by class in the host activity's support fragment manager, so it only works after host
 * has attached the home fragment.
 */
package com.galravio.gysgh.ui.home;

import static com.galravio.gysgh.testing.Screens.click;
import static com.galravio.gysgh.testing.Screens.host;
import static com.galravio.gysgh.testing.Screens.record;
import static com.galravio.gysgh.testing.Screens.row;
import static com.galravio.gysgh.testing.Screens.rows;
import static com.galravio.gysgh.testing.Screens.started;
import static com.galravio.gysgh.testing.Screens.text;
import static com.galravio.gysgh.testing.TestBackend.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.testing.Screens;
import com.galravio.gysgh.ui.home.card.FragmentCardGyfw;
import com.galravio.gysgh.ui.home.card.FragmentCardJqzx;
import com.galravio.gysgh.ui.home.card.FragmentCardKnbf;
import com.galravio.gysgh.ui.home.card.FragmentCardLjswn;
import com.galravio.gysgh.ui.home.card.FragmentCardMatch;
import com.galravio.gysgh.ui.home.vpTop.FragmentFour;
import com.galravio.gysgh.ui.home.vpTop.FragmentOne;
import com.galravio.gysgh.ui.service.difficultyhelp.DifficultyHelpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The older home fragment: headline, service entries, helpers and the cards of the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FragmentHomeTest extends Screens.OnBackend {
    /**
     * Returns the view of the first attached fragment of the given class; if none is attached it
     * fails the test with that class's simple name.
     */
    private static View card(FragmentActivity a, Class<? extends Fragment> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    @Test
    public void theCardsListWhatTheStandInHolds() {
        server.add("article", record("title", "市总工会召开全会", "marks", "toutiao", "arttime", "2024-05-01"));
        // The two members differ in difficulthelp count, and the panel is expected to show the one
        // with 9, so the higher count is the one displayed.
        server.add("member", record("name", "赵明", "difhelpcount", "3", "idnumber", "520102199001011111"));
        server.add("member", record("name", "钱亮", "difhelpcount", "9", "idnumber", "520102199001012222"));
        // The three help cases carry sort 3, 2 and 1 with different fields: the sort 3 case with a
        // cause is read back from the knbf list, the sort 1 case with amounts from the jqzx card.
        server.add("difficulthelp", record("sort", "3", "name", "王五", "cause", "重病"));
        server.add("difficulthelp", record("sort", "2", "name", "赵六", "pic", "d/1.jpg"));
        // A finishamount of 250 out of an amount of 1000 is the "25.00%" expected on the jqzx
        // card, shown with two decimals.
        server.add("difficulthelp", record("sort", "1", "name", "孙七", "num", "2", "amount", "1000", "finishamount", "250"));
        server.add("pubwelproject", record("title", "关爱留守儿童", "cname", "青年志愿队"));
        // add returns the stored record with its assigned id, which the signup then references as
        // pid so the match card can count it.
        String match = server.add("match", record("name", "焊工大赛", "sdate", "2024-06-01")).get("id").getAsString();
        server.add("matchsignup", record("pid", match, "companyname", "一厂"));

        FragmentHome home = new FragmentHome();
        View v = host(home);
        FragmentActivity a = home.getActivity();
        // Headline and helper name load asynchronously, so the test waits for both before reading
        // the count and the list.
        await(() -> text(v, R.id.tv_headline).equals("市总工会召开全会") && text(v, R.id.tv_bf_name).equals("钱亮"));
        assertEquals("9次", text(v, R.id.tv_bf_time));
        // Only one helper row is shown even though two members were seeded.
        assertEquals(1, rows((AdapterView<?>) v.findViewById(R.id.lv_bf_list)));

        View knbf = card(a, FragmentCardKnbf.class);
        // Each card loads on its own, so each gets its own wait before its assertions.
        await(() -> rows((AdapterView<?>) knbf.findViewById(R.id.My_listView)) == 1);
        assertEquals("重病", text(row((AdapterView<?>) knbf.findViewById(R.id.My_listView), 0), R.id.card_zp_cause));
        View ljswn = card(a, FragmentCardLjswn.class);
        await(() -> rows((AdapterView<?>) ljswn.findViewById(R.id.My_grid)) == 1);
        View jqzx = card(a, FragmentCardJqzx.class);
        await(() -> text(jqzx, R.id.tv_jqzx_name).equals("孙七"));
        assertEquals("25.00%", text(jqzx, R.id.tv_jqzx_wcbl));
        View gyfw = card(a, FragmentCardGyfw.class);
        await(() -> text(gyfw, R.id.card_tv_gyxm_title).equals("关爱留守儿童"));
        View matchCard = card(a, FragmentCardMatch.class);
        await(() -> text(matchCard, R.id.card_skill_tv_title).equals("焊工大赛"));
        // The single matchsignup tied to the match by pid gives both the count of 1 in the text
        // and one row in the signup grid.
        assertEquals("已有1人报名", text(matchCard, R.id.card_skill_tv_apply_num));
        assertEquals(1, rows((AdapterView<?>) matchCard.findViewById(R.id.grid_bmlist)));
    }

    @Test
    public void theTopPagesOpenTheirServices() {
        FragmentOne one = new FragmentOne();
        GridView grid = (GridView) host(one).findViewById(R.id.gv_top);
        // FragmentOne's grid holds four entries; the first one starts DifficultyHelpActivity with
        // the string extra sort "3".
        assertEquals(4, rows(grid));
        assertEquals("困难帮扶", text(row(grid, 0), R.id.tv_title));
        click(row(grid, 0));
        Intent help = started(one.getActivity(), DifficultyHelpActivity.class);
        assertEquals("3", help.getStringExtra("sort"));

        // The fourth entry, index 3, of FragmentFour's grid is checked by its title only.
        GridView four = (GridView) host(new FragmentFour()).findViewById(R.id.gv_top);
        assertEquals("金融扶持", text(row(four, 3), R.id.tv_title));
    }
}
