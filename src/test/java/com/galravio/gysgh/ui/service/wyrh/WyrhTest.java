/*
 * Union-joining screens through Robolectric against the test backend. The join tab, RhFragment in
 * WyrhActivity, applies to a union chosen from GhListActivity and then edits that application. The
 * build tab, JhFragment with its child step pages, picks an area and a community from AreaName. A
 * separate roster screen adds and edits members. pick plays one round trip through a picker list.
 * It builds the list from the captured intent, optionally searches, taps the single row and hands
 * the list's result back to the opener with receiveResult, because separately built activities do
 * not pass results on their own.
 */
package com.galravio.gysgh.ui.service.wyrh;

import static com.galravio.gysgh.testing.Screens.click;
import static com.galravio.gysgh.testing.Screens.next;
import static com.galravio.gysgh.testing.Screens.record;
import static com.galravio.gysgh.testing.Screens.row;
import static com.galravio.gysgh.testing.Screens.rows;
import static com.galravio.gysgh.testing.Screens.staff;
import static com.galravio.gysgh.testing.Screens.started;
import static com.galravio.gysgh.testing.Screens.tapDialog;
import static com.galravio.gysgh.testing.Screens.tapRow;
import static com.galravio.gysgh.testing.Screens.text;
import static com.galravio.gysgh.testing.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.data.entity.Tuc_memberstaff;
import com.galravio.gysgh.testing.Screens;
import com.galravio.gysgh.testing.TestBackend;
import com.galravio.gysgh.ui.service.wyrh.areaname.AreaName;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Joining the union: pick a union and apply, edit the application, pick the area, the roster. */
@RunWith(RobolectricTestRunner.class)
public class WyrhTest extends Screens.OnBackend {
    /** Picks the row with this text in the list screen the intent opens, and hands it back. */
    private static void pick(Activity from, Intent pick, Class<? extends Activity> cls, int listId, String key) {
        // The picker is built from the very intent the opener started, so it gets the same extras.
        Activity list = Robolectric.buildActivity(cls, pick).setup().get();
        // With a null key the search is skipped; the list must already hold exactly one row.
        if (key != null) {
            ((TextView) list.findViewById(R.id.service_search)).setText(key);
            click(list.findViewById(R.id.tv_sc));
        }
        ListView lv = (ListView) list.findViewById(listId);
        await(() -> rows(lv) == 1);
        tapRow(lv, 1, 0);
        // Choosing a row finishes the picker with its result set.
        assertTrue(list.isFinishing());
        shadowOf(from).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    @Test
    public void applyToAUnionThenEditTheApplication() {
        // A member record is one union to choose, found by its unitname.
        server.add("member", record("name", "王会长", "unitname", "南明区总工会", "phone", "13900000009"));
        TestBackend.logIn(server, "13800000001", "secret1");
        WyrhActivity a = Robolectric.buildActivity(WyrhActivity.class).setup().get();
        View rh = a.getSupportFragmentManager().findFragmentByTag(RhFragment.TAG).getView();
        // Before applying, the information panel is hidden and the application panel shows.
        await(() -> rh.findViewById(R.id.fm_hyxx).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, rh.findViewById(R.id.fm_hysq).getVisibility());

        // Applying without a union stops with a toast and stores nothing.
        click(rh.findViewById(R.id.bt_wyrh));
        assertEquals("请选择入会单位！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.records("memberapplication").size());

        click(rh.findViewById(R.id.ll_ghmc));
        Intent pick = started(a, GhListActivity.class);
        // Searching 南明 narrows the union list to the one match.
        pick(a, pick, GhListActivity.class, R.id.service_gh, "南明");
        assertEquals("南明区总工会", text(rh, R.id.tv_ghmc));
        click(rh.findViewById(R.id.bt_wyrh));
        await(() -> server.records("memberapplication").size() == 1);
        tapDialog();
        // Once the application is stored and the dialog tapped, the panel shows the chosen union
        // with a pending state.
        await(() -> rh.findViewById(R.id.fm_hyxx).getVisibility() == View.VISIBLE);
        assertEquals("南明区总工会", text(rh, R.id.tv_dwmc));
        assertEquals("审核中", text(rh, R.id.tv_shstate));

        // A second union, for the edit to switch to.
        server.add("member", record("name", "李会长", "unitname", "云岩区总工会", "phone", "13900000008"));
        click(rh.findViewById(R.id.bt_xg));
        RhXgActivity edit = next(a, RhXgActivity.class);
        click(edit.findViewById(R.id.ll_ghmc));
        // Here the edit screen is the opener, so it receives the picked union.
        pick(edit, started(edit, GhListActivity.class), GhListActivity.class, R.id.service_gh, "云岩");
        click(edit.findViewById(R.id.bt_wyrh));
        // The edit changes the one stored application instead of adding another.
        await(() -> server.records("memberapplication").get(0).getAsJsonObject()
                .get("unitname").getAsString().equals("云岩区总工会"));
        assertEquals(1, server.records("memberapplication").size());
    }

    @Test
    public void theCommunityListFollowsTheChosenAreaAndAnAttachmentIsRequired() {
        // Areas have type 1 and an empty pid. Communities have type 2 and point at their area
        // through pid.
        JsonObject area = server.add("unit", record("unitName", "南明区", "type", "1", "pid", ""));
        JsonObject other = server.add("unit", record("unitName", "云岩区", "type", "1", "pid", ""));
        server.add("unit", record("unitName", "花果园社区", "type", "2", "pid", area.get("id").getAsString()));
        server.add("unit", record("unitName", "黔灵社区", "type", "2", "pid", other.get("id").getAsString()));
        staff(server, "13800000002", "李四", "520102199001014321");
        WyrhActivity a = Robolectric.buildActivity(WyrhActivity.class).setup().get();
        click(a.findViewById(R.id.rb_jh));
        // The step page is a child of JhFragment and appears only after loading, so the test waits
        // for its view and visible ll_first.
        await(() -> first(a) != null && first(a).getView() != null
                && first(a).getView().findViewById(R.id.ll_first).getVisibility() == View.VISIBLE);
        View v = first(a).getView();

        // Choosing a community before an area is refused with a toast.
        click(v.findViewById(R.id.et_sssq));
        assertEquals("请先选择所属地区", ShadowToast.getTextOfLatestToast());
        click(v.findViewById(R.id.et_ssdq));
        Intent areas = started(a, AreaName.class);
        // The area picker is asked for type 1, top-level areas only.
        assertEquals("1", areas.getStringExtra("type"));
        Activity list = Robolectric.buildActivity(AreaName.class, areas).setup().get();
        ListView lv = (ListView) list.findViewById(R.id.xListView);
        // Of the two areas this selects 南明区, as the following check confirms.
        tapRow(lv, 2, 1);
        shadowOf(a).receiveResult(areas, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("南明区", text(v, R.id.et_ssdq));
        click(v.findViewById(R.id.et_sssq));
        // The community picker lists only 南明区's communities, so the search-less pick finds exactly
        // one row: 花果园社区.
        pick(a, started(a, AreaName.class), AreaName.class, R.id.xListView, null);
        assertEquals("花果园社区", text(v, R.id.et_sssq));

        ((TextView) v.findViewById(R.id.et_dwmc)).setText("花果园物业公司");
        ((TextView) v.findViewById(R.id.et_dwdz)).setText("花果园大街1号");
        ((TextView) v.findViewById(R.id.et_dwlb)).setText("非公企业");
        ((TextView) v.findViewById(R.id.et_zgrs)).setText("30");
        ((TextView) v.findViewById(R.id.et_lxr)).setText("李四");
        ((TextView) v.findViewById(R.id.et_lxdh)).setText("13800000002");
        // Every field is filled but no attachment was added, so submitting stops with a toast and
        // stores nothing.
        click(v.findViewById(R.id.bt_submit));
        assertEquals("附件不能为空！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.records("initiationmember").size());
    }

    @Test
    public void aLaterStepOffersNoRedoOfTheSecond() {
        Tuc_memberstaff me = staff(server, "13800000003", "王五", "520102199001015431");
        // A stored application already at step 3 with status 0 puts the member past the second
        // step.
        server.add("initiationmember", record("memberid", me.getId(), "step", "3", "status", "0"));
        WyrhActivity a = Robolectric.buildActivity(WyrhActivity.class).setup().get();
        click(a.findViewById(R.id.rb_jh));
        await(() -> page(a, SecondFragment.class) != null && page(a, SecondFragment.class).getView() != null
                && text(page(a, SecondFragment.class).getView(), R.id.tv_other).equals("第二步建会申请审核通过"));
        // The second step's page then reads as approved and hides the button for redoing it.
        assertEquals(View.GONE, page(a, SecondFragment.class).getView().findViewById(R.id.bt_btgxg).getVisibility());
    }

    private static FirstFragment first(WyrhActivity a) {
        return page(a, FirstFragment.class);
    }

    /** The join page of this class: the pages are children of the 我要建会 fragment. */
    private static <T extends Fragment> T page(WyrhActivity a, Class<T> cls) {
        // Looks through the activity's fragments for JhFragment and then through its children. It
        // returns null when the page is not attached yet, so callers wrap it in await.
        for (Fragment jh : a.getSupportFragmentManager().getFragments()) {
            if (jh instanceof JhFragment) {
                for (Fragment f : jh.getChildFragmentManager().getFragments()) {
                    if (cls.isInstance(f)) {
                        return cls.cast(f);
                    }
                }
            }
        }
        return null;
    }

    @Test
    public void addAndEditARosterMember() {
        staff(server, "13800000003", "王五", "520102199001015678");
        GhCyListActivity a = Robolectric.buildActivity(GhCyListActivity.class).setup().get();
        ListView lv = (ListView) a.findViewById(R.id.service_gh);
        click(a.findViewById(R.id.tv_addcy));
        GhAddCyActivity add = next(a, GhAddCyActivity.class);
        // The eight form fields, paired by index with values. The phone, index 1, is left blank on
        // the first submit.
        int[] ids = {R.id.et_addxm, R.id.et_addtel, R.id.et_addsex, R.id.et_addhjszd, R.id.et_addsfz,
                R.id.et_addsfwc, R.id.et_addgz, R.id.et_addyglb};
        String[] values = {"赵六", "13700000006", "男", "贵州贵阳", "520102198001016666", "否", "焊工", "合同工"};
        for (int i = 0; i < ids.length; i++) {
            ((TextView) add.findViewById(ids[i])).setText(i == 1 ? "" : values[i]);
        }
        click(add.findViewById(R.id.bt_submit));
        // A blank phone is refused with a toast, and the phone is then filled in.
        assertEquals("电话不能为空！", ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.et_addtel)).setText(values[1]);
        click(add.findViewById(R.id.bt_submit));
        await(() -> server.records("roster").size() == 1);
        tapDialog();
        assertTrue(add.isFinishing());
        // After adding, the roster list shows the new member without an explicit refresh.
        await(() -> rows(lv) == 1);

        View row = row(lv, 0);
        assertEquals("赵六", text(row, R.id.tv_cyname));
        click(row.findViewById(R.id.tv_cyedit));
        GhXgCyActivity edit = next(a, GhXgCyActivity.class);
        // The edit screen opens prefilled with the member's data.
        assertEquals("赵六", text(edit.getWindow().getDecorView(), R.id.et_addxm));
        ((TextView) edit.findViewById(R.id.et_addgz)).setText("班组长");
        click(edit.findViewById(R.id.bt_submit));
        // et_addgz is stored as post; the edit changes the one roster record in place.
        await(() -> server.records("roster").get(0).getAsJsonObject().get("post").getAsString().equals("班组长"));
        assertEquals(1, server.records("roster").size());
    }
}
