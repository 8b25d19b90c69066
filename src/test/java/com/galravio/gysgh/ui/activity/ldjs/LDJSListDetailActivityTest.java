/*
 * Checks the labour match detail LDJSListDetailActivity and the screens it opens. The tests seed a
 * match and its signups, open the detail with the match id, and wait for the title or status text
 * before reading other views. The sign-up status follows the stored dates, and the sign-up buttons
 * follow whether the logged-in member has signed up. The applicants, ranking and map screens are
 * opened from the started intents to check what they load.
 */
package com.galravio.gysgh.ui.activity.ldjs;

import static com.galravio.gysgh.testing.Screens.click;
import static com.galravio.gysgh.testing.Screens.member;
import static com.galravio.gysgh.testing.Screens.open;
import static com.galravio.gysgh.testing.Screens.record;
import static com.galravio.gysgh.testing.Screens.row;
import static com.galravio.gysgh.testing.Screens.rows;
import static com.galravio.gysgh.testing.Screens.started;
import static com.galravio.gysgh.testing.Screens.text;
import static com.galravio.gysgh.testing.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.testing.Screens;
import com.galravio.gysgh.ui.mine.map.GeocoderActivity;
import com.galravio.gysgh.ui.service.skillgame.PublicBsBmcyListActivity;
import com.galravio.gysgh.ui.service.skillgame.PublicBsPmListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A labour match's detail and the screens it opens: applicants, ranking, its place. */
@RunWith(RobolectricTestRunner.class)
public class LDJSListDetailActivityTest extends Screens.OnBackend {
    private static LDJSListDetailActivity detail(String id) {
        // The detail is opened directly with only the id extra, as the home tab passes it.
        return open(LDJSListDetailActivity.class, new Intent().putExtra("id", id)
                .setClassName("com.galravio.gysgh", LDJSListDetailActivity.class.getName()));
    }

    @Test
    public void anEndedMatchShowsItsApplicantsRankingAndPlace() {
        // All dates lie in the past, so the match is in its ended state; the content is HTML.
        String id = server.add("match", record("name", "焊工技能大赛", "stype", "1", "address", "花果园大街",
                "signsdate", "2020-01-01 00:00:00", "signedate", "2020-02-01 00:00:00", "sdate", "2020-03-01 00:00:00",
                "edate", "2020-03-02 00:00:00", "content", "<p>比赛规则</p>")).get("id").getAsString();
        // Two signups for this match, with scores used by the ranking.
        server.add("matchsignup", record("pid", id, "companyname", "一厂", "score", "80"));
        server.add("matchsignup", record("pid", id, "companyname", "二厂", "score", "95"));
        LDJSListDetailActivity a = detail(id);
        View root = a.getWindow().getDecorView();
        await(() -> text(root, R.id.skill_title).equals("焊工技能大赛"));
        assertEquals("比赛已结束", text(root, R.id.skill_bmzt));
        // The count comes from the number of signup records for the match.
        assertEquals("已有2人参与报名", text(root, R.id.tv_ybmnum));
        // The match time shows the start and end values joined into one line.
        assertEquals("2020-03-01 00:00:00至2020-03-02 00:00:00", text(root, R.id.tv_bs_time));
        // The HTML content is shown as text, so only the inner text is compared after trimming.
        assertEquals("比赛规则", text(root, R.id.tv_bs_content).trim());
        // Once the match has ended, the sign-up button is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.skill_wybm).getVisibility());

        click(a.findViewById(R.id.bt_more));
        ListView applicants = (ListView) open(PublicBsBmcyListActivity.class, started(a, PublicBsBmcyListActivity.class))
                .findViewById(R.id.xListView);
        // The applicants list shows both signups.
        await(() -> rows(applicants) == 2);

        // The ranking entry is shown for an ended match.
        assertEquals(View.VISIBLE, a.findViewById(R.id.skill_bspm).getVisibility());
        click(a.findViewById(R.id.skill_bspm));
        ListView ranking = (ListView) open(PublicBsPmListActivity.class, started(a, PublicBsPmListActivity.class))
                .findViewById(R.id.xListView);
        await(() -> rows(ranking) == 2);
        // The higher score, 95, is ranked first.
        assertEquals("二厂", text(row(ranking, 0), R.id.tv_name));

        click(a.findViewById(R.id.skill_ck_map));
        GeocoderActivity map = open(GeocoderActivity.class, started(a, GeocoderActivity.class));
        // The map screen shows the stored address with a region prefix in front of it.
        assertEquals("贵州省贵阳市南明区花果园大街", text(map.getWindow().getDecorView(), R.id.map_address));
    }

    @Test
    public void whileSignUpIsOpenTheButtonsFollowTheMembersEntry() {
        // A sign-up end date far ahead keeps sign-up open.
        String id = server.add("match", record("name", "电工比武", "stype", "1", "signedate", "2999-01-01 00:00:00"))
                .get("id").getAsString();
        LDJSListDetailActivity a = detail(id);
        await(() -> text(a.getWindow().getDecorView(), R.id.skill_bmzt).equals("报名进行中"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.skill_wybm).getVisibility());
        // With no signup by the viewer, the join button shows and the signup info entry stays
        // hidden.
        assertEquals(View.GONE, a.findViewById(R.id.skill_ckbm_info).getVisibility());

        String me = member(server, "13800000001", "张三", "520102199001011234", "unitname", "南明区总工会").getId();
        // The signup is tied to the logged-in member through memberid.
        server.add("matchsignup", record("pid", id, "memberid", me, "companyname", "一厂"));
        // A new detail screen is opened because the button state is set when the detail loads.
        LDJSListDetailActivity again = detail(id);
        await(() -> again.findViewById(R.id.skill_ckbm_info).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, again.findViewById(R.id.skill_wybm).getVisibility());
    }

    @Test
    public void anUnknownMatchIsReported() {
        LDJSListDetailActivity a = detail("404");
        // An id with no record produces this toast.
        await(() -> "没有找到记录".equals(ShadowToast.getTextOfLatestToast()));
        // With no match loaded, the applicants and ranking buttons open nothing.
        click(a.findViewById(R.id.bt_more));
        click(a.findViewById(R.id.skill_bspm));
        // With no match loaded, both taps leave no started activity behind.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
