/*
 * Checks the service tab's tiles and the older service fragment against the test server. A table
 * pairs every tile with the screen it should start and the string extras that intent must carry.
 * The first test shows a tile leading to login while nobody is logged in, then stores a staff
 * member and walks the table, checking each started intent. The second test hosts the fragment in
 * a bare activity: the joining tile refuses with a toast when no one is logged in and again when
 * the member lacks details, then starts the joining screen for a member with an ID number.
 */
package com.galravio.gysgh.ui.service;

import static com.galravio.gysgh.testing.Screens.click;
import static com.galravio.gysgh.testing.Screens.staff;
import static com.galravio.gysgh.testing.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.galravio.gysgh.R;
import com.galravio.gysgh.testing.Screens;
import com.galravio.gysgh.testing.TestBackend;
import com.galravio.gysgh.ui.activity.FragmentServiceActivity;
import com.galravio.gysgh.ui.activity.jyfw.JYFWActivity;
import com.galravio.gysgh.ui.activity.rh.ServiceRhActivity;
import com.galravio.gysgh.ui.mine.login.LoginActivity;
import com.galravio.gysgh.ui.service.autumnhelpsd.AutumnHelpSdActivity;
import com.galravio.gysgh.ui.service.difficultyhelp.DifficultyHelpActivity;
import com.galravio.gysgh.ui.service.fellowship.ZgFellowshipListActivity;
import com.galravio.gysgh.ui.service.goodspawn.GoodsPawnListActivity;
import com.galravio.gysgh.ui.service.legalaid.LegalAid;
import com.galravio.gysgh.ui.service.publicservice.PublicServiceListActivity;
import com.galravio.gysgh.ui.service.skillgame.SkillGameListActivity;
import com.galravio.gysgh.ui.service.temporaryhelp.TemporaryHelpActivity;
import com.galravio.gysgh.ui.service.wyrh.WyrhActivity;
import com.galravio.gysgh.ui.service.zghz.ZghzActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The service tab opens each service; without a login each tile leads to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTabTest extends Screens.OnBackend {
    /** Tile, screen it opens, then the extras it sends (name, value, ...). */
    private static final Object[][] TILES = {
            {R.id.service_knbf, DifficultyHelpActivity.class, "sort", "3", "title", "困难帮扶"},
            {R.id.service_ljswn, DifficultyHelpActivity.class, "sort", "2", "title", "两节送温暖"},
            {R.id.service_jqzx, AutumnHelpSdActivity.class, "sort", "1"},
            {R.id.service_gyfw, PublicServiceListActivity.class},
            {R.id.service_flyz, LegalAid.class, "marks", "flyz", "lettertypes", "0"},
            {R.id.service_jftj, LegalAid.class, "marks", "jftj", "lettertypes", "1"},
            {R.id.service_nzgfw, LegalAid.class, "marks", "nzg", "lettertypes", "2"},
            {R.id.service_nmgfw, LegalAid.class, "marks", "nmg", "lettertypes", "3"},
            {R.id.service_jypx, LegalAid.class, "marks", "pxjy", "lettertypes", "5"},
            {R.id.service_zgpx, LegalAid.class, "marks", "zgpx", "lettertypes", "6"},
            {R.id.service_jnbs, SkillGameListActivity.class, "type", "2"},
            {R.id.service_ldjs, SkillGameListActivity.class, "type", "1"},
            {R.id.service_wpdd, GoodsPawnListActivity.class},
            {R.id.service_zgly, ZgFellowshipListActivity.class},
            {R.id.service_lsbf, TemporaryHelpActivity.class},
            {R.id.service_zghz, ZghzActivity.class},
            {R.id.service_wyrh, ServiceRhActivity.class},
            {R.id.service_jyfw, JYFWActivity.class},
    };

    @Test
    public void eachTileOpensItsServiceOnceLoggedIn() {
        FragmentServiceActivity tab = Robolectric.buildActivity(FragmentServiceActivity.class).setup().get();
        // Only one tile is tried before any member exists; the login screen must be what it
        // starts.
        click(tab, R.id.service_zgly);
        started(tab, LoginActivity.class);

        // staff stores a member with this phone, label and ID number, and no logIn follows, yet
        // the tiles below start their own screens, so the tab picks up the stored member.
        staff(server, "13800000041", "会员", "520102198505054327");
        for (Object[] tile : TILES) {
            // Tile ids sit boxed in the Object table, so they are cast back to Integer before the
            // click.
            click(tab, (Integer) tile[0]);
            // The intent the tap started for the tile's screen; the extras below are all read from
            // it.
            Intent i = started(tab, (Class<?>) tile[1]);
            // Extras come in pairs from index 2, with k naming the extra and k + 1 holding its
            // expected value. The first row, for example, checks sort = "3" and then its title.
            // Rows with no extras skip the loop, so only their target screen is checked.
            for (int k = 2; k < tile.length; k += 2) {
                // The message joins the screen class and the extra name, so a failure shows which
                // row went wrong.
                assertEquals(tile[1] + " " + tile[k], tile[k + 1], i.getStringExtra((String) tile[k]));
            }
        }
    }

    @Test
    public void theOlderServiceFragmentOpensJoiningOnlyWithAnIdNumber() {
        // A plain FragmentActivity is enough as host; commitNow adds the fragment at once, so its
        // view exists for the clicks.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentService f = new FragmentService();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        click(f.getView().findViewById(R.id.service_wyrh));
        // With no login, the tap only toasts.
        assertEquals("您还未登录！", ShadowToast.getTextOfLatestToast());

        TestBackend.logIn(server, "13800000042", "secret1");
        click(f.getView().findViewById(R.id.service_wyrh));
        // A logged-in member lacking details is also stopped, and the null next activity shows
        // that no screen started.
        assertEquals("请完善资料后才能入会！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host).getNextStartedActivity());

        // Once a member with an ID number is stored, the same tile starts the joining screen.
        staff(server, "13800000043", "会员", "520102198808087775");
        click(f.getView().findViewById(R.id.service_wyrh));
        started(host, WyrhActivity.class);
    }
}
