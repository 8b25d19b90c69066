/*
 * Covers the skill game screens: applying with a team member, editing the entry, listing
 * applicants, and the ranking of an ended game. Each test seeds one match record through game,
 * creates a staff member, and reaches the detail through open by tapping the list row. The sign-up
 * and end dates given to game decide what the detail shows. Far-future dates keep sign-up open,
 * and past ones make the game ended.
 */
package com.galravio.gysgh.ui.service.skillgame;

import static com.galravio.gysgh.testing.Screens.click;
import static com.galravio.gysgh.testing.Screens.first;
import static com.galravio.gysgh.testing.Screens.next;
import static com.galravio.gysgh.testing.Screens.row;
import static com.galravio.gysgh.testing.Screens.rows;
import static com.galravio.gysgh.testing.Screens.staff;
import static com.galravio.gysgh.testing.Screens.tapDialog;
import static com.galravio.gysgh.testing.Screens.text;
import static com.galravio.gysgh.testing.Screens.type;
import static com.galravio.gysgh.testing.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.testing.Screens;
import com.galravio.gysgh.testing.TestBackend;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Skill games: apply with team members, update the entry, the applicants and the ranking. */
@RunWith(RobolectricTestRunner.class)
public class SkillGameTest extends Screens.OnBackend {
    /**
     * Stores a match record straight in the backend and returns the id the backend gave it. Only
     * the sign-up close and end dates vary; the sign-up open and start dates are fixed in the
     * past.
     */
    private String game(String signedate, String edate) {
        JsonObject m = new JsonObject();
        m.addProperty("name", "焊工技能大赛");
        // Same type value 2 that open passes to the list screen.
        m.addProperty("stype", "2");
        m.addProperty("signsdate", "2020-01-01 00:00:00");
        m.addProperty("signedate", signedate);
        m.addProperty("sdate", "2020-01-01 00:00:00");
        m.addProperty("edate", edate);
        m.addProperty("address", "贵阳会展中心");
        return server.add("match", m).get("id").getAsString();
    }

    /** Opens the game from the skill game list, as the service tab's tile leads there. */
    private SkillGameListDetailActivity open() {
        // Each test seeds a single game and opens the list with the type it was given, so exactly
        // one row is awaited and tapped.
        Intent i = new Intent(TestBackend.context(), SkillGameListActivity.class).putExtra("type", "2")
                .putExtra("title", "技能比赛");
        SkillGameListActivity list = Robolectric.buildActivity(SkillGameListActivity.class, i).setup().get();
        ListView lv = (ListView) list.findViewById(R.id.service_jnbs);
        await(() -> rows(lv) == 1);
        click(row(lv, 0));
        return next(list, SkillGameListDetailActivity.class);
    }

    @Test
    public void applyWithATeamMemberThenUpdateTheEntryAndSeeTheApplicants() {
        // Sign-up closes and the game ends in the far future, so the detail reports sign-up in
        // progress.
        String id = game("2099-05-01 00:00:00", "2099-06-01 00:00:00");
        staff(server, "13800000031", "赵队长", "520102198505054327");
        SkillGameListDetailActivity d = open();
        assertEquals("报名进行中", text(d, R.id.skill_bmzt));
        click(d, R.id.skill_wybm);
        Activity apply = next(d, SkillGameApplyActivity.class);
        type(apply, R.id.et_tel, "13800000031");
        // With only the phone typed, the first submit is refused with the company-name toast.
        click(apply, R.id.bt_submit);
        assertEquals("请填写公司名称", ShadowToast.getTextOfLatestToast());
        type(apply, R.id.et_gzmc, "贵阳机械厂");
        type(apply, R.id.et_zdls, "钱师傅");
        click(apply, R.id.bt_submit);
        await(() -> server.records("matchsignup").size() == 1);
        tapDialog();
        assertTrue(apply.isFinishing());
        // The signup's pid must equal the game's id, which ties the entry to this game.
        assertEquals(id, first(server, "matchsignup").get("pid").getAsString());
        // Once the entry is stored, the detail shows the button to view it.
        await(() -> d.findViewById(R.id.skill_ckbm_info).getVisibility() == View.VISIBLE);

        click(d, R.id.skill_ckbm_info);
        SkillApplyInfoActivity info = next(d, SkillApplyInfoActivity.class);
        await(() -> text(info, R.id.skill_companyname).equals("贵阳机械厂"));
        click(info, R.id.tv_addcy);
        // Opened through Screens.open rather than next so the controller is kept and the screen
        // can be recreated.
        ActivityController<SkillGameAddCyActivity> added = Screens.open(info, SkillGameAddCyActivity.class);
        click(added.get(), R.id.rb_woman);
        // The screen is made again (as on a rotation) with 女 still ticked.
        Activity add = added.recreate().get();
        type(add, R.id.et_name, "孙焊工");
        // Differs from the accepted ID only in its last digit. Only the retyped one is saved.
        type(add, R.id.et_sfzh, "520102198001016660");
        type(add, R.id.et_tel, "13700000001");
        click(add, R.id.bt_submit);
        assertEquals("请填写正确的身份证号", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_sfzh, "520102198001016669");
        click(add, R.id.bt_submit);
        await(() -> server.records("matchmember").size() == 1);
        // The stored sex is 1 from the woman button ticked before the rebuild, so the choice
        // survived recreate.
        assertEquals("1", first(server, "matchmember").get("sex").getAsString());
        tapDialog();
        ListView team = (ListView) info.findViewById(R.id.service_tjcy);
        await(() -> rows(team) == 1);
        // The team list on the info screen shows the added member's name in its first row.
        assertEquals("孙焊工", text(team.getAdapter().getView(0, null, team), R.id.skill_name));

        click(info, R.id.tv_updata);
        Activity update = next(info, SkillGameUpdataBmInfoActivity.class);
        // The update form is prefilled from the stored entry, so the old teacher shows before it
        // is retyped.
        assertEquals("钱师傅", text(update, R.id.et_zdls));
        type(update, R.id.et_zdls, "李师傅");
        click(update, R.id.bt_submit);
        // The stored teacher changes first, and the info screen shows the new one after the dialog
        // is tapped.
        await(() -> first(server, "matchsignup").get("teacher").getAsString().equals("李师傅"));
        tapDialog();
        await(() -> text(info, R.id.skill_zdteacher).equals("李师傅"));

        click(d, R.id.bt_more);
        Activity applicants = next(d, PublicBsBmcyListActivity.class);
        ListView al = (ListView) applicants.findViewById(R.id.xListView);
        await(() -> rows(al) == 1);
        // The applicants list names each entry by its company.
        assertEquals("贵阳机械厂", text(row(al, 0), R.id.tv_name));
    }

    @Test
    public void theRankingOfAnEndedGameGoesByScore() {
        // Both dates are in the past, so the game has ended.
        String id = game("2020-02-01 00:00:00", "2020-03-01 00:00:00");
        // Four signups with string scores, one of them with a decimal. The ranking is expected
        // highest first: 95.5, 91, 88, then 70.
        String[][] entries = {{"一厂", "88"}, {"二厂", "95.5"}, {"三厂", "70"}, {"四厂", "91"}};
        for (String[] e : entries) {
            JsonObject s = new JsonObject();
            s.addProperty("pid", id);
            s.addProperty("companyname", e[0]);
            s.addProperty("score", e[1]);
            server.add("matchsignup", s);
        }
        staff(server, "13800000032", "观众", "520102198808087775");
        SkillGameListDetailActivity d = open();
        assertEquals("比赛已结束", text(d, R.id.skill_bmzt));
        // The sign-up button is hidden once the game is over.
        assertEquals(View.GONE, d.findViewById(R.id.skill_wybm).getVisibility());
        click(d, R.id.skill_bspm);
        Activity ranking = next(d, PublicBsPmListActivity.class);
        ListView rl = (ListView) ranking.findViewById(R.id.xListView);
        await(() -> rows(rl) == 4);
        String[] order = {"二厂", "四厂", "一厂", "三厂"};
        for (int i = 0; i < order.length; i++) {
            assertEquals(order[i], text(row(rl, i), R.id.tv_name));
        }
        // The last row's rank label is 4, one past the three rows above it.
        assertEquals("4", text(row(rl, 3), R.id.tv_pm));
    }
}
