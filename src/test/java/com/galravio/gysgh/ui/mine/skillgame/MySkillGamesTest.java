/*
 * Seeds competition records and sign-ups on the test server, then checks that each of the two "my
 * games" list screens shows only the games this member entered, of its own kind. Three games are
 * made: two with one stype, of which only one is entered, and one entered game with the other
 * stype. Each list is therefore expected to hold exactly one row.
 */
package com.galravio.gysgh.ui.mine.skillgame;

import static com.galravio.gysgh.testing.Screens.row;
import static com.galravio.gysgh.testing.Screens.text;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.testing.Screens;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My games: the skill and the labour competitions I signed up for, each in its own list. */
@RunWith(RobolectricTestRunner.class)
public class MySkillGamesTest extends Screens.AsMember {
    /**
     * Adds a match with the given stype and a fixed status of "1". When signedUp, it also adds a
     * matchsignup linking the server-assigned id to the inherited ID.
     */
    private void game(String name, String stype, boolean signedUp) {
        JsonObject m = new JsonObject();
        m.addProperty("name", name);
        m.addProperty("stype", stype);
        m.addProperty("status", "1");
        // The id is taken from the record the server returns, since the match is given none here.
        String id = server.add("match", m).get("id").getAsString();
        if (signedUp) {
            JsonObject s = new JsonObject();
            s.addProperty("pid", id);
            s.addProperty("idnumber", ID);
            server.add("matchsignup", s);
        }
    }

    @Test
    public void listsTheGamesIEnteredByKind() {
        game("焊工比武", "2", true);
        game("电工比武", "2", false);
        game("劳动竞赛一", "1", true);

        MineSkillGameListJNActivity skill = Screens.start(MineSkillGameListJNActivity.class);
        ListView skills = (ListView) skill.findViewById(R.id.mine_skill_game_list_activity_jn_XListView);
        // One row though two games of this kind exist: the game without a sign-up is left out.
        Screens.awaitRows(skills, 1);
        assertEquals("焊工比武", text(row(skills, 0), R.id.skill_tv_title));
        // The count and the status text come from the single sign-up and the status "1" seeded for
        // this game.
        assertEquals("1人报名", text(row(skills, 0), R.id.skill_tv_apply_num));
        assertEquals("已审核", text(row(skills, 0), R.id.status));

        MineSkillGameListLMActivity labour = Screens.start(MineSkillGameListLMActivity.class);
        ListView labours = (ListView) labour.findViewById(R.id.mine_skill_game_list_activity_lm_XListView);
        Screens.awaitRows(labours, 1);
        assertEquals("劳动竞赛一", text(row(labours, 0), R.id.skill_tv_title));
    }
}
