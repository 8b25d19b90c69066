/*
 * Robolectric tests of MineHomePageActivity against the test server and member inherited from
 * Screens.AsMember. post builds a record under the member's id with a given ID number and puts it
 * on the server. Each test seeds records, starts the home page with an idnumber extra, and
 * switches tabs by clicking children of the RadioGroup. It then reads the list in the fragment at
 * the same index of mFragments and waits for rows. The last test also deletes and edits consult
 * letters through row buttons and the edit screen.
 */
package com.galravio.gysgh.ui.mine.minehomepage;

import static com.galravio.gysgh.testing.Screens.click;
import static com.galravio.gysgh.testing.Screens.row;
import static com.galravio.gysgh.testing.Screens.text;
import static com.galravio.gysgh.testing.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.galravio.gysgh.R;
import com.galravio.gysgh.testing.Screens;
import com.galravio.gysgh.testing.TestBackend;
import com.galravio.gysgh.ui.activity.FragmentMineActivity;
import com.galravio.gysgh.ui.mine.problemconsult.ProblemConsultListActivity;
import com.galravio.gysgh.ui.mine.problemconsult.edit.MineLegaiAidMyApplyeditActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** My home page: my name in its header and my posts of each kind under its tabs. */
@RunWith(RobolectricTestRunner.class)
public class MyHomePageTest extends Screens.AsMember {
    /** Puts a record of mine (or of the ID number given) on the server. */
    private JsonObject post(String kind, String idnumber, String... fields) {
        // Every record carries the member's id as memberid, whatever ID number it is filed under.
        JsonObject o = new JsonObject();
        o.addProperty("idnumber", idnumber);
        o.addProperty("memberid", me.getId());
        // The varargs must come in name and value pairs; an odd count throws when reading fields[i
        // + 1].
        for (int i = 0; i < fields.length; i += 2) {
            o.addProperty(fields[i], fields[i + 1]);
        }
        // The return value is whatever server.add gives back; the tests read its "id" to link
        // sign-ups and letters.
        return server.add(kind, o);
    }

    @Test
    public void showsMyPostsOfEachKindUnderTheirTabs() {
        String id = ID;
        // Filed under another ID number, so the difficult-help tab's first row must be the
        // member's own record.
        post("difficulthelp", "520102198001011111", "cause", "别人的", "checkstatus", "0");
        post("difficulthelp", id, "cause", "家人生病", "checkstatus", "0");
        post("pubwelproject", id, "title", "送温暖", "status", "0");
        post("letter", id, "content", "拖欠工资", "accept", "0", "ispublic", "false");
        // Matches carry an empty ID number. Going by the expected rows, stype "2" shows under 技能比赛
        // and stype "1" under 劳动竞赛.
        JsonObject skill = post("match", "", "name", "焊工比武", "stype", "2");
        JsonObject labour = post("match", "", "name", "劳动竞赛一", "stype", "1");
        // Match sign-ups point at their match through pid, using the id the server gave it.
        post("matchsignup", id, "pid", skill.get("id").getAsString());
        post("matchsignup", id, "pid", labour.get("id").getAsString());
        post("memberpawn", id, "title", "自行车", "checkstatus", "0");
        post("memberfellowship", id, "title", "周末登山", "checkstatus", "0");
        post("memberfellowshipsign", id, "pid", "1");
        post("pubwelprojectjoin", id, "pid", "2");

        MineHomePageActivity home = Screens.start(MineHomePageActivity.class, new Intent().putExtra("idnumber", id)).get();
        // Waiting for the header name shows that the member data has loaded before anything else
        // is checked.
        TestBackend.await(() -> text(home, R.id.mine_home_page_name).equals("张三"));
        // With these records the header's cyhd counter must read 4.
        assertEquals("4", text(home, R.id.mine_home_page_cyhd));
        RadioGroup tabs = (RadioGroup) home.findViewById(R.id.id_radioGroup);
        // Row i pairs tab i's label with the text expected in its first row. It lines up with
        // lists and texts, the tab's child position and mFragments index i.
        String[][] shown = {
                {"困难帮扶", "家人生病"}, {"公益项目", "送温暖"}, {"问题咨询", "拖欠工资"}, {"技能比赛", "焊工比武"},
                {"劳动竞赛", "劳动竞赛一"}, {"物品典当", "自行车"}, {"职工联谊", "周末登山"}};
        int[] lists = {R.id.mine_member_difficulty_help_activity_fragment_fb_XListView,
                R.id.mine_home_pubwel_project_activity_fragment_XListView,
                R.id.mine_home_problem_consult_list_fragment_XListView,
                R.id.mine_home_skill_game_list_jn_fragment_XListView,
                R.id.mine_home_skill_game_list_lm_fragment_XListView,
                R.id.mine_member_goods_pawn_activity_fragment_fb_XListView,
                R.id.mine_home_member_fellow_ship_activity_fragment_fb_XListViewAAAA};
        // Both match tabs use skill_tv_title, and the pawn and fellowship tabs both use title.
        int[] texts = {R.id.zp_cause, R.id.tv_title, R.id.content, R.id.skill_tv_title, R.id.skill_tv_title,
                R.id.title, R.id.title};
        for (int i = 0; i < shown.length; i++) {
            RadioButton tab = (RadioButton) tabs.getChildAt(i);
            assertEquals(shown[i][0], tab.getText().toString());
            tab.performClick();
            // Idling the main looper runs the tab switch and its fragment work before the
            // fragment's view is read.
            shadowOf(Looper.getMainLooper()).idle();
            ListView list = (ListView) home.mFragments.get(i).getView().findViewById(lists[i]);
            Screens.awaitRows(list, 1);
            // The tab label doubles as the assertion message, so a failure names the tab.
            assertEquals(shown[i][0], shown[i][1], text(row(list, 0), texts[i]));
        }
    }

    /** 我的 -> 我的主页 of a member who has given no ID number yet: no one else's posts. */
    @Test
    public void aHomePageWithoutAnIdNumberShowsNoOnesPosts() {
        // Only another member's records exist, so with an empty ID number no tab may show them.
        String other = "520102198001011111";
        post("difficulthelp", other, "cause", "别人的", "checkstatus", "0");
        post("pubwelproject", other, "title", "送温暖", "status", "0");
        post("memberpawn", other, "title", "自行车", "checkstatus", "0");
        post("memberfellowship", other, "title", "周末登山", "checkstatus", "0");
        MineHomePageActivity home = Screens.start(MineHomePageActivity.class, new Intent().putExtra("idnumber", "")).get();
        RadioGroup tabs = (RadioGroup) home.findViewById(R.id.id_radioGroup);
        // Checks tabs 0, 1, 5 and 6. The fragment's view can still be null right after the click,
        // hence the null check inside the wait.
        for (int i : new int[]{0, 1, 5, 6}) {
            tabs.getChildAt(i).performClick();
            TestBackend.await(() -> home.mFragments.get(i).getView() != null
                    && text(home.mFragments.get(i).getView(), R.id.txt_neterr).equals("哎呀,还没任何数据！"));
        }
    }

    /**
     * 我的 -> 我的主页 -> 问题咨询: 删除 sends one delete (also with my consult list open behind it)
     * and one row is left; 修改 of the other shows the change in the list.
     */
    @Test
    public void deleteAndEditFromMyHomePage() {
        for (String content : new String[]{"拖欠工资", "加班无补贴"}) {
            // Two letters under the member's ID number. Each gets a letid equal to the id the
            // server returned.
            JsonObject letter = post("letter", ID, "title", "欠薪", "content", content, "accept", "0", "ispublic", "false");
            letter.addProperty("letid", letter.get("id").getAsString());
        }
        // The consult list is opened first so it sits behind the home page while the delete
        // happens.
        Screens.start(ProblemConsultListActivity.class);
        FragmentMineActivity mine = Screens.start(FragmentMineActivity.class);
        click(mine, R.id.mine_homepage);
        MineHomePageActivity home = Screens.open(mine, MineHomePageActivity.class).get();
        ((RadioGroup) home.findViewById(R.id.id_radioGroup)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) home.mFragments.get(2).getView()
                .findViewById(R.id.mine_home_problem_consult_list_fragment_XListView);
        Screens.awaitRows(list, 2);

        click(row(list, 0).findViewById(R.id.mine_member_problem_consult_activity_item_button_delete));
        Screens.tapDialog();
        Screens.awaitRows(list, 1);
        // Exactly one request path ends in /letter/del, so the delete was not sent twice.
        assertEquals(1, server.log().stream().filter(l -> l.endsWith("/letter/del")).count());
        // The remaining row is 拖欠工资, so the deleted first row was the other letter.
        assertEquals("拖欠工资", text(row(list, 0), R.id.content));

        click(row(list, 0).findViewById(R.id.mine_member_problem_consult_activity_item_button_edit));
        ActivityController<MineLegaiAidMyApplyeditActivity> edit = Screens.open(home, MineLegaiAidMyApplyeditActivity.class);
        type(edit.get(), R.id.et_content, "四个月没发工资");
        click(edit.get(), R.id.bt_submit);
        Screens.tapDialog();
        // After the edit screen closes, the home page's list must refresh on its own; the wait
        // covers that asynchronous reload.
        Screens.close(edit);
        TestBackend.await(() -> text(row(list, 0), R.id.content).equals("四个月没发工资"));
    }
}
