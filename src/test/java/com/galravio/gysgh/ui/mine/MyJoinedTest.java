/*
 * Seeds four kinds of post for another member, each kind with two approved records, plus a link
 * record tying the signed-in member (ID from the AsMember base) to the second one. It then opens
 * each of my list screens and checks that the joined list's first row shows the linked post.
 * joined builds the data; shows opens a screen, waits for a row and reads one text view from it.
 */
package com.galravio.gysgh.ui.mine;

import static com.galravio.gysgh.testing.Screens.row;
import static com.galravio.gysgh.testing.Screens.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.testing.Screens;
import com.galravio.gysgh.ui.mine.difficultyhelp.DifficultyHelpListActivity;
import com.galravio.gysgh.ui.mine.fellowship.FellowShipListActivity;
import com.galravio.gysgh.ui.mine.pubwelorg.MinePubweOrgListActivity;
import com.galravio.gysgh.ui.mine.pubwelproject.MinePubwelProjectListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The second tab of my lists: what others posted that I helped, signed up for or joined. */
@RunWith(RobolectricTestRunner.class)
public class MyJoinedTest extends Screens.AsMember {
    /** Someone else's post of the kind, one more of theirs, and my link to the first. */
    private void joined(String kind, String field, String text, String linkKind, String linkField) {
        // After the loop this holds the last record added, which is the one carrying the given
        // text and the one that gets linked.
        JsonObject other = null;
        // The first record has the same owner but is never linked, so the expected row must come
        // from the link and not from the owner alone.
        for (String t : new String[]{"别人的", text}) {
            JsonObject o = new JsonObject();
            o.addProperty("idnumber", "520102198502022223");
            o.addProperty(field, t);
            o.addProperty("checkstatus", "1");
            o.addProperty("status", "1");
            other = server.add(kind, o);
        }
        JsonObject link = new JsonObject();
        // The link points at the post's assigned id through linkField, which is dhid for help
        // cases and pid for the other kinds.
        link.addProperty(linkField, other.get("id").getAsString());
        // ID ties the link to the signed-in member, which is what puts the post in my joined list.
        link.addProperty("idnumber", ID);
        server.add(linkKind, link);
    }

    private void shows(Class<? extends Activity> screen, int listId, int textId, String text) {
        ListView list = (ListView) Screens.start(screen).findViewById(listId);
        // Lists load asynchronously, so reading row 0 before this wait could fail.
        Screens.awaitRows(list, 1);
        assertEquals(text, text(row(list, 0), textId));
    }

    @Test
    public void listsWhatIHelpedSignedUpForAndJoined() {
        joined("difficulthelp", "cause", "看病", "volhelpapplication", "dhid");
        joined("memberfellowship", "title", "登山", "memberfellowshipsign", "pid");
        joined("pubwelorg", "orgname", "车队", "pubwelorgmember", "pid");
        joined("pubwelproject", "title", "送温暖", "pubwelprojectjoin", "pid");
        // Each screen has one list per tab; the ids passed here pick the joined-side list, not the
        // one holding my own posts.
        shows(DifficultyHelpListActivity.class, R.id.mine_member_difficulty_help_activity_fragment_bz_XListView,
                R.id.zp_cause, "看病");
        shows(FellowShipListActivity.class, R.id.mine_member_fellow_ship_activity_fragment_cj_XListView, R.id.title, "登山");
        shows(MinePubweOrgListActivity.class, R.id.mine_pubwe_org_activity_fragment_cy_XListView, R.id.tv_title, "车队");
        shows(MinePubwelProjectListActivity.class, R.id.mine_pubwel_project_activity_fragment_cy_XListView,
                R.id.tv_title, "送温暖");
    }
}
