/*
 * Public-welfare flows through Robolectric against the test backend, with users switched by staff
 * and use. setUp makes owner the current worker member. The project test has owner add a project,
 * a second member apply to it and then edit the application, and owner approve it; the sign-up
 * count on the detail screen and the members list must follow. The organisation test has owner
 * apply for an organisation, a second member ask to join, and owner approve, after which the open
 * member list shows the new member. Activities started from another are either taken with next or
 * built from the intent captured by started.
 */
package com.galravio.gysgh.ui.service.publicservice;

import static com.galravio.gysgh.testing.Screens.click;
import static com.galravio.gysgh.testing.Screens.first;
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

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.data.entity.Tuc_memberstaff;
import com.galravio.gysgh.testing.Screens;
import com.galravio.gysgh.testing.TestBackend;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Public welfare: a project (add, apply, applicants, review, update) and an organisation (apply, join, review). */
@RunWith(RobolectricTestRunner.class)
public class PublicServiceTest extends Screens.OnBackend {
    /**
     * Created in setUp. Its ID number prefills the project form and passes the organisation form's
     * check, and use(owner) switches back to it before each review.
     */
    private Tuc_memberstaff owner;

    @Before
    public void setUp() {
        owner = staff(server, "13800000021", "发起人", "520102199203035619");
    }

    /**
     * Opens a project's detail and waits for its title, so callers see a loaded screen.
     */
    private PublicServiceListDetailActivity project(String id) {
        Intent i = new Intent(TestBackend.context(), PublicServiceListDetailActivity.class).putExtra("id", id);
        PublicServiceListDetailActivity d = Robolectric.buildActivity(PublicServiceListDetailActivity.class, i)
                .setup().get();
        await(() -> !text(d, R.id.tv_xmtitle).isEmpty());
        return d;
    }

    @Test
    public void addAProjectApplyToItThenReviewAndUpdateTheApplication() {
        ActivityController<PublicServiceProjectListActivity> lc =
                Robolectric.buildActivity(PublicServiceProjectListActivity.class).setup();
        // tv_confirm only starts the add screen; the test builds that screen itself from the
        // captured intent.
        click(lc.get(), R.id.tv_confirm);
        AddPublicProjectActivity add = Robolectric.buildActivity(AddPublicProjectActivity.class,
                started(lc.get(), AddPublicProjectActivity.class)).setup().get();
        // The form prefills the ID number from the current member.
        assertEquals(owner.getIdnumber(), text(add, R.id.et_sfzh));
        type(add, R.id.sdate, "2099-06-01 09:00");
        type(add, R.id.edate, "2099-06-30 17:00");
        // Sign-up starts before the present and every other time is far ahead, so the sign-up
        // window is already open.
        type(add, R.id.signsdate, "2020-01-01 00:00");
        type(add, R.id.signedate, "2099-05-31 00:00");
        type(add, R.id.et_xmmc, "关爱留守儿童");
        type(add, R.id.et_fwdx, "留守儿童");
        type(add, R.id.et_xmzq, "一个月");
        type(add, R.id.et_xmjj, "周末辅导功课");
        // The budget is still empty, so submitting stops with a toast and stores no project.
        click(add, R.id.bt_submit);
        assertEquals("请填写资金预算", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.records("pubwelproject").size());
        type(add, R.id.et_zjys, "5000");
        click(add, R.id.bt_submit);
        await(() -> server.records("pubwelproject").size() == 1);
        tapDialog();
        assertTrue(add.isFinishing());
        // first returns the backend's first record of that kind; it is the only project here.
        String id = first(server, "pubwelproject").get("id").getAsString();

        // The volunteer b becomes the current user for applying.
        Tuc_memberstaff b = staff(server, "13800000022", "志愿者", "520102198001016669");
        PublicServiceListDetailActivity d = project(id);
        await(() -> text(d, R.id.tv_detail).equals("周末辅导功课"));
        // The review button is hidden for anyone but the project's owner.
        assertEquals(View.GONE, d.findViewById(R.id.bt_sh).getVisibility());
        click(d, R.id.bt_wybm);
        PublicServiceProjectApplyActivity apply = next(d, PublicServiceProjectApplyActivity.class);
        type(apply, R.id.et_name, "志愿者");
        type(apply, R.id.et_tel, "13800000022");
        type(apply, R.id.et_grjj, "大学生");
        type(apply, R.id.et_content, "尽心尽力");
        click(apply, R.id.bt_submit);
        await(() -> server.records("pubwelprojectjoin").size() == 1);
        tapDialog();
        // After applying, the detail offers the application view. The count of successful sign-ups
        // stays at 0 because the application is not yet approved.
        await(() -> d.findViewById(R.id.bt_ckbmxx).getVisibility() == View.VISIBLE);
        assertEquals("已有0人报名成功", text(d, R.id.tv_ybmnum));

        click(d, R.id.bt_ckbmxx);
        Activity info = next(d, PublicServiceXmbmInfoActivity.class);
        await(() -> text(info, R.id.gyxm_grjj).equals("大学生"));
        click(info, R.id.tv_updata);
        Activity update = next(info, PublicServiceProjectApplyUpdateActivity.class);
        type(update, R.id.et_name, "志愿者");
        type(update, R.id.et_tel, "13800000022");
        type(update, R.id.et_grjj, "大学生，会弹琴");
        type(update, R.id.et_content, "尽心尽力");
        click(update, R.id.bt_submit);
        // Editing rewrites the existing application, which the unchanged record count confirms.
        await(() -> first(server, "pubwelprojectjoin").get("intro").getAsString().equals("大学生，会弹琴"));
        assertEquals(1, server.records("pubwelprojectjoin").size());

        use(owner);
        PublicServiceListDetailActivity od = project(id);
        click(od, R.id.bt_more);
        // The members list is opened before the review and holds no one until an approved member
        // is loaded.
        Activity members = next(od, PublicBmcyListActivity.class);
        ListView ml = (ListView) members.findViewById(R.id.xListView);
        click(od, R.id.bt_sh);
        ActivityController<PublicXmShListActivity> sc = Robolectric.buildActivity(PublicXmShListActivity.class,
                started(od, PublicXmShListActivity.class)).setup();
        ListView sl = (ListView) sc.get().findViewById(R.id.xListView);
        await(() -> rows(sl) == 1);
        assertEquals(0, rows(ml));
        assertEquals("未审核", text(row(sl, 0), R.id.tv_state));
        // tv_tg approves the row's application: the stored status becomes 1, the row reads 已通过,
        // and the still-open detail's count rises to 1.
        click(row(sl, 0).findViewById(R.id.tv_tg));
        await(() -> first(server, "pubwelprojectjoin").get("status").getAsString().equals("1"));
        await(() -> text(row(sl, 0), R.id.tv_state).equals("已通过"));
        await(() -> text(od, R.id.tv_ybmnum).equals("已有1人报名成功"));
        sc.destroy();
        ((com.galravio.gysgh.ui.widget.mylist.XListView.IXListViewListener) members).onRefresh(1);
        await(() -> rows(ml) == 1);
        // The approved member listed is the volunteer.
        assertEquals(b.getName(), text(row(ml, 0), R.id.tv_name));
    }

    @Test
    public void applyForAnOrganisationJoinItAndTheLeaderReviews() {
        ActivityController<PublicServiceOrganizationListActivity> lc =
                Robolectric.buildActivity(PublicServiceOrganizationListActivity.class).setup();
        click(lc.get(), R.id.tv_confirm);
        Activity apply = Robolectric.buildActivity(OrgnizationApplyActivity.class,
                started(lc.get(), OrgnizationApplyActivity.class)).setup().get();
        type(apply, R.id.et_zzmc, "阳光志愿队");
        type(apply, R.id.et_zzfzr, "发起人");
        // This ID number differs from owner's only in its last digit and is rejected with a toast.
        type(apply, R.id.et_zzrsfz, "520102199203035610");
        type(apply, R.id.et_zzms, "社区志愿服务");
        click(apply, R.id.bt_submit);
        assertEquals("请填写正确的身份证号", ShadowToast.getTextOfLatestToast());
        type(apply, R.id.et_zzrsfz, owner.getIdnumber());
        click(apply, R.id.bt_submit);
        // With owner's own ID number the application is stored.
        await(() -> server.records("pubwelorg").size() == 1);
        JsonObject org = first(server, "pubwelorg");
        assertEquals("阳光志愿队", org.get("orgname").getAsString());
        String id = org.get("id").getAsString();

        // A new member becomes the current user to ask to join.
        staff(server, "13800000023", "新成员", "520102198808087775");
        Intent detail = new Intent(TestBackend.context(), PublicOrgnizationDetailActivity.class).putExtra("id", id);
        PublicOrgnizationDetailActivity d = Robolectric.buildActivity(PublicOrgnizationDetailActivity.class, detail)
                .setup().get();
        click(d, R.id.service_gyzz_sqjrzz);
        Activity join = next(d, PublicOrgJrApplyActivity.class);
        type(join, R.id.et_name, "新成员");
        type(join, R.id.et_tel, "13800000023");
        type(join, R.id.et_grjj, "退休教师");
        type(join, R.id.et_content, "服务社区");
        click(join, R.id.bt_submit);
        await(() -> server.records("pubwelorgmember").size() == 1);
        // A join request starts at status 0, awaiting the leader.
        assertEquals("0", first(server, "pubwelorgmember").get("status").getAsString());

        use(owner);
        PublicOrgnizationDetailActivity od = Robolectric.buildActivity(PublicOrgnizationDetailActivity.class, detail)
                .setup().get();
        // The leader's review entry appears only on the members tab, and only for the leader.
        click(od, R.id.rb_zzcy);
        View sh = od.findViewById(R.id.zzfzr_sh);
        await(() -> sh.getVisibility() == View.VISIBLE);
        ListView ml = (ListView) od.findViewById(R.id.service_gyfw_zzcy);
        // Unapproved requests do not appear among the members.
        assertEquals(0, rows(ml));
        click(sh);
        ActivityController<PublicOrgShListActivity> sc = Robolectric.buildActivity(PublicOrgShListActivity.class,
                started(od, PublicOrgShListActivity.class)).setup();
        ListView sl = (ListView) sc.get().findViewById(R.id.xListView);
        await(() -> rows(sl) == 1);
        // Approving sets the stored status to 1, and the leader's still-open member list picks up
        // the new member without reopening.
        click(row(sl, 0).findViewById(R.id.tv_tg));
        await(() -> first(server, "pubwelorgmember").get("status").getAsString().equals("1"));
        await(() -> rows(ml) == 1);
        assertEquals("新成员", text(row(ml, 0), R.id.tv_cyname));
        sc.destroy();
    }
}
