/*
 * Runs the fellowship event screens against the test backend: publishing from the list, picking a
 * start date, applying to an event, reviewing the applicant and sharing an ended event. setUp adds
 * the organiser with staff, so screens act for the organiser until a later staff call adds another
 * member; use(organiser) switches back. event() stores an event owned by the organiser, and
 * detail() opens one by id once its title shows. The detail's buttons differ between an applicant
 * and the organiser of an ended event. Results from child screens reach the detail only through
 * receiveResult, which the tests call themselves.
 */
package com.galravio.gysgh.ui.service.fellowship;

import static com.galravio.gysgh.testing.Screens.click;
import static com.galravio.gysgh.testing.Screens.next;
import static com.galravio.gysgh.testing.Screens.row;
import static com.galravio.gysgh.testing.Screens.rows;
import static com.galravio.gysgh.testing.Screens.staff;
import static com.galravio.gysgh.testing.Screens.started;
import static com.galravio.gysgh.testing.Screens.tapDialog;
import static com.galravio.gysgh.testing.Screens.text;
import static com.galravio.gysgh.testing.Screens.type;
import static com.galravio.gysgh.testing.Screens.use;
import static com.galravio.gysgh.testing.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.data.entity.Tuc_memberstaff;
import com.galravio.gysgh.testing.Screens;
import com.galravio.gysgh.testing.TestBackend;
import com.galravio.gysgh.ui.service.fellowship.choicedate.ChoiceDateActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Fellowship events: publish, apply to join, review the applicant, share the ended event. */
@RunWith(RobolectricTestRunner.class)
public class FellowshipTest extends Screens.OnBackend {
    /**
     * Kept so use(organiser) can make the organiser the acting member again after an applicant was
     * added, and so event() can store the organiser as owner.
     */
    private Tuc_memberstaff organiser;

    @Before
    public void setUp() {
        organiser = staff(server, "13800000011", "组织者", "52010219900101123X");
    }

    /** An event of the organiser, as the publish screen stores it. */
    private String event(String sdate, String edate) {
        JsonObject o = new JsonObject();
        o.addProperty("title", "周末登山");
        o.addProperty("objective", "联谊");
        o.addProperty("content", "黔灵山");
        // Times carry seconds, the form in which the publish screen stores them (see
        // publishAnEventFromTheList).
        o.addProperty("sdate", sdate);
        o.addProperty("edate", edate);
        o.addProperty("memberid", organiser.getId());
        o.addProperty("idnumber", organiser.getIdnumber());
        o.addProperty("membername", organiser.getName());
        return server.add("memberfellowship", o).get("id").getAsString();
    }

    private ZgFellowshipListDetailActivity detail(String id) {
        // The id chooses the event to load; pic is passed empty.
        Intent i = new Intent().putExtra("id", id).putExtra("pic", "");
        ZgFellowshipListDetailActivity d = Robolectric.buildActivity(ZgFellowshipListDetailActivity.class,
                i.setClass(TestBackend.context(), ZgFellowshipListDetailActivity.class)).setup().get();
        await(() -> !text(d, R.id.title).isEmpty());
        return d;
    }

    @Test
    public void publishAnEventFromTheList() {
        ZgFellowshipListActivity list = Robolectric.buildActivity(ZgFellowshipListActivity.class).setup().get();
        click(list, R.id.tv_confirm);
        ZgFellowshipFbActivity fb = next(list, ZgFellowshipFbActivity.class);
        click(fb, R.id.service_zg_fellowshipfb_submit);
        // Submitting an empty form is refused at once on the missing title, and nothing is stored.
        assertEquals("请输入活动主题", ShadowToast.getTextOfLatestToast());
        type(fb, R.id.service_zg_fellowshipfb_hdzt, "周末登山");
        type(fb, R.id.service_zg_fellowshipfb_start_time, "2099-05-01 09:00");
        type(fb, R.id.service_zg_fellowshipfb_end_time, "2099-05-01 17:00");
        type(fb, R.id.service_zg_fellowshipfb_hdmd, "联谊");
        type(fb, R.id.service_zg_fellowshipfb_content, "黔灵山");
        click(fb, R.id.service_zg_fellowshipfb_submit);
        // Saving is asynchronous; the form finishes once the save has gone through.
        await(fb::isFinishing);
        JsonObject saved = server.records("memberfellowship").get(0).getAsJsonObject();
        assertEquals("周末登山", saved.get("title").getAsString());
        // The typed start time gains seconds on the way to the backend: "… 09:00" is stored as "…
        // 09:00:00".
        assertEquals("2099-05-01 09:00:00", saved.get("sdate").getAsString());

        // Nothing passes the closing of the publish screen back to the list, so the test calls the
        // list's XListView refresh listener itself.
        ListView lv = (ListView) list.findViewById(R.id.service_xrl_gyfw_xListView);
        ((com.galravio.gysgh.ui.widget.mylist.XListView.IXListViewListener) list).onRefresh(1);
        await(() -> rows(lv) == 1);
        // The new event, whose start is still ahead, is listed in the 报名中 state.
        assertEquals("报名中", text(row(lv, 0), R.id.tv_state));
    }

    @Test
    public void theDatePickedInChoiceDateFillsTheStartTime() {
        ZgFellowshipFbActivity fb = Robolectric.buildActivity(ZgFellowshipFbActivity.class).setup().get();
        click(fb, R.id.service_zg_fellowshipfb_linerlayout_sdate);
        // Screens.open runs the ChoiceDateActivity that fb started under a controller. DatePicker
        // months count from 0, so the month 6 passed to updateDate is July and the field later
        // reads month 07.
        ActivityController<ChoiceDateActivity> choice = Screens.open(fb, ChoiceDateActivity.class);
        ((DatePicker) choice.get().findViewById(R.id.date_picker)).updateDate(2099, 6, 1);
        click(choice.get(), R.id.tv_confirm);
        // Screens.close ends the picker and brings its result back to fb, which writes the start
        // time as yyyy-MM-dd with no time part.
        Screens.close(choice, fb);
        assertEquals("2099-07-01", text(fb, R.id.service_zg_fellowshipfb_start_time));
    }

    @Test
    public void applyThenTheOrganiserPassesTheApplicant() {
        String id = event("2099-05-01 09:00:00", "2099-05-01 17:00:00");
        Tuc_memberstaff b = staff(server, "13800000012", "报名人", "520102198505054327");
        ZgFellowshipListDetailActivity d = detail(id);
        // The acting member here is the applicant, not the owner, so the apply button shows and
        // the review entry sh_textview does not.
        assertEquals(View.VISIBLE, d.findViewById(R.id.bt_wybm).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.sh_textview).getVisibility());
        click(d, R.id.bt_wybm);
        // started returns the intent that d fired without running it; the apply screen is then
        // built from that same intent, so it carries the event.
        Intent apply = started(d, ZgFellowshipApplyActivity.class);
        ZgFellowshipApplyActivity a = Robolectric.buildActivity(ZgFellowshipApplyActivity.class, apply).setup().get();
        // The name is prefilled from the acting member.
        assertEquals("报名人", text(a, R.id.et_name));
        click(a, R.id.bt_submit);
        assertEquals("请输入个人简介", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_grjj, "爱好登山");
        click(a, R.id.bt_submit);
        await(a::isFinishing);
        // The apply screen finishes with result code 1. Once that is handed back, d shows one
        // applicant and the bt_ckxq button.
        assertEquals(1, shadowOf(a).getResultCode());
        shadowOf(d).receiveResult(apply, 1, new Intent());
        await(() -> text(d, R.id.baoming_text).equals("已有1报名"));
        assertEquals(View.VISIBLE, d.findViewById(R.id.bt_ckxq).getVisibility());

        // The applicant opens the review list of the event directly, though they do not own it.
        Intent review = new Intent(TestBackend.context(), ZgFellowshipReviewedListActivity.class).putExtra("id", id);
        ActivityController<ZgFellowshipReviewedListActivity> rc = Robolectric.buildActivity(
                ZgFellowshipReviewedListActivity.class, review).setup();
        ZgFellowshipReviewedListActivity refused = rc.get();
        ListView lv = (ListView) refused.findViewById(R.id.service_zg_fellowship_reviewed_xListView);
        await(() -> rows(lv) == 1);
        click(row(lv, 0).findViewById(R.id.tongguo));
        // Passing a sign-up as a non-owner ends in a dialog titled 提交失败, and the sign-up stays at
        // status 0.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "提交失败".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
        tapDialog();
        assertEquals("0", server.records("memberfellowshipsign").get(0).getAsJsonObject().get("status").getAsString());
        // The refused review screen is destroyed before the organiser takes over.
        rc.destroy();

        // From here the organiser is the acting member, so the detail offers the sh_textview
        // review entry.
        use(organiser);
        ZgFellowshipListDetailActivity od = detail(id);
        click(od, R.id.sh_textview);
        ZgFellowshipReviewedListActivity r = next(od, ZgFellowshipReviewedListActivity.class);
        ListView rl = (ListView) r.findViewById(R.id.service_zg_fellowship_reviewed_xListView);
        await(() -> rows(rl) == 1);
        // The sign-up starts as 未审核. Passing it sets status 1 on the backend, and after the dialog
        // is tapped the row reads 已通过.
        assertEquals("未审核", text(row(rl, 0), R.id.status));
        click(row(rl, 0).findViewById(R.id.tongguo));
        await(() -> server.records("memberfellowshipsign").get(0).getAsJsonObject()
                .get("status").getAsString().equals("1"));
        tapDialog();
        await(() -> text(row(rl, 0), R.id.status).equals("已通过"));
        // The sign-up record holds the applicant's id number, not the organiser's, so it belongs
        // to the member who applied.
        assertEquals(b.getIdnumber(), server.records("memberfellowshipsign").get(0).getAsJsonObject()
                .get("idnumber").getAsString());
    }

    @Test
    public void theOrganiserSharesAnEndedEvent() {
        // Both times are past, so the event has ended, and the organiser from setUp is acting, so
        // the share and end buttons show.
        String id = event("2020-05-01 09:00:00", "2020-05-01 17:00:00");
        ZgFellowshipListDetailActivity d = detail(id);
        assertEquals(View.VISIBLE, d.findViewById(R.id.tv_confirm).getVisibility());
        assertEquals(View.VISIBLE, d.findViewById(R.id.bt_end).getVisibility());
        click(d, R.id.tv_confirm);
        // As with applying, the share screen is built from the intent that d started.
        Intent share = started(d, ZgFellowshipShareActivity.class);
        Activity s = Robolectric.buildActivity(ZgFellowshipShareActivity.class, share).setup().get();
        click(s, R.id.bt_submit);
        // An empty share is refused at once.
        assertEquals("请输入分享内容", ShadowToast.getTextOfLatestToast());
        type(s, R.id.et_result, "大家玩得很开心");
        click(s, R.id.bt_submit);
        await(s::isFinishing);
        // The share text is written to the event's own result field rather than to a separate
        // record.
        assertEquals("大家玩得很开心", server.records("memberfellowship").get(0).getAsJsonObject()
                .get("result").getAsString());
        // The share screen's result code is handed back unchanged; d then shows the text in its
        // result view, which must be visible on screen.
        shadowOf(d).receiveResult(share, shadowOf(s).getResultCode(), new Intent());
        await(() -> text(d, R.id.result).equals("大家玩得很开心"));
        assertTrue(d.findViewById(R.id.result).isShown());
    }
}
