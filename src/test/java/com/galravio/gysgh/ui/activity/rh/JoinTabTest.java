/*
 * Exercises the join tab's two flows, identifying an existing member and applying to join. Each
 * starts from a notice web page whose submit button shows only after the page reports full
 * progress. The fill helper walks the shared form: it asks the backend for a code sent to PHONE,
 * picks the union from GhListActivity1, and types the fields with the code read back from the
 * backend. setUp stores one union member, so that union can be picked and new members are stored
 * after it.
 */
package com.galravio.gysgh.ui.activity.rh;

import static com.galravio.gysgh.testing.Screens.click;
import static com.galravio.gysgh.testing.Screens.next;
import static com.galravio.gysgh.testing.Screens.started;
import static com.galravio.gysgh.testing.Screens.tapRow;
import static com.galravio.gysgh.testing.Screens.text;
import static com.galravio.gysgh.testing.Screens.type;
import static com.galravio.gysgh.testing.TestBackend.await;
import static com.galravio.gysgh.testing.TestBackend.codeFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.asynchttp.BeanFactory;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.data.cache.UserInfoCache;
import com.galravio.gysgh.data.entity.Tuc_memberstaff;
import com.galravio.gysgh.data.requestentity.home.Code;
import com.galravio.gysgh.testing.Screens;
import com.galravio.gysgh.testing.TestBackend;
import com.galravio.gysgh.ui.activity.FragmentRhActivity;
import com.galravio.gysgh.ui.mine.login.LoginActivity;
import com.galravio.gysgh.ui.service.wyrh.GhListActivity1;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The join tab: its notice, a member's identification, the join application. */
@RunWith(RobolectricTestRunner.class)
public class JoinTabTest extends Screens.OnBackend {
    /**
     * The phone number under which the code is requested and read back, and the username a new
     * member is expected to get.
     */
    private static final String PHONE = "13800000021";

    @Before
    public void setUp() {
        // This member record's unitname is the union offered by the picker; it is also record 0 of
        // the member list.
        JsonObject union = new JsonObject();
        union.addProperty("name", "王会长");
        union.addProperty("unitname", "南明区总工会");
        server.add("member", union);
    }

    /** Shows the notice page the screen asks for, as when it has loaded, and taps submit. */
    private static void readNoticeAndSubmit(Activity a, String url) {
        WebView web = a.findViewById(R.id.common_webview);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // Submit stays hidden until the notice has loaded.
        assertEquals(View.GONE, a.findViewById(R.id.bt_submit).getVisibility());
        // Reporting progress 100 to the chrome client acts as the page finishing loading, which
        // reveals submit.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.VISIBLE, a.findViewById(R.id.bt_submit).getVisibility());
        click(a.findViewById(R.id.bt_submit));
    }

    /** Fills the identification / application form: a code sent to the phone, the union picked. */
    private void fill(Activity a, String idnumber) {
        type(a, R.id.phone, PHONE);
        click(a.findViewById(R.id.textview_code));
        // The code is issued by the backend after the tap, so the helper waits until codeFor finds
        // it.
        await(() -> codeFor(server, PHONE) != null);
        click(a.findViewById(R.id.id_LinearLayout));
        // Tapping the union field opens GhListActivity1; the row picked there fills id_TextView on
        // the form.
        Activity unions = next(a, GhListActivity1.class);
        tapRow((ListView) unions.findViewById(R.id.service_gh), 1, 0);
        await(() -> text(a, R.id.id_TextView).equals("南明区总工会"));
        type(a, R.id.idnumber, idnumber);
        type(a, R.id.name, "张三");
        type(a, R.id.password, "secret1");
        type(a, R.id.password1, "secret1");
        // The code typed is the one the backend issued for PHONE.
        type(a, R.id.code, codeFor(server, PHONE));
    }

    @Test
    public void noticeOpensIdentificationAndTheLoggedCodeIdentifiesTheMember() {
        FragmentRhActivity tab = Robolectric.buildActivity(FragmentRhActivity.class).setup().get();
        // The join tab loads the rzxz notice address.
        readNoticeAndSubmit(tab, "http://union.example/tuc/client/app/view/article/show/rzxz");
        RZActivity rz = next(tab, RZActivity.class);
        fill(rz, "520102199001011234");
        click(rz.findViewById(R.id.button_rhsq));
        // On success the identification screen finishes itself and sends the user to log in.
        await(rz::isFinishing);
        started(rz, LoginActivity.class);
        // Index 1 is the new member; index 0 is the record from setUp.
        JsonObject m = server.records("member").get(1).getAsJsonObject();
        assertEquals(PHONE, m.get("username").getAsString());
        // The stored member is marked identified with "1" and keeps the union that was picked.
        assertEquals("1", m.get("identify").getAsString());
        assertEquals("南明区总工会", m.get("unitname").getAsString());
    }

    @Test
    public void anIdentifiedMemberIsToldSo() {
        TestBackend.logIn(server, PHONE, "secret1");
        // The identification result is fetched through the home model as the logged-in member,
        // then put in UserInfoCache so the tab starts out seeing an identified member.
        ResultEntity<Tuc_memberstaff> me = TestBackend.call(new TypeToken<ResultEntity<Tuc_memberstaff>>() {
        }, h -> BeanFactory.getHomeModel().getMember_identify(TestBackend.context(), new Code(), h)).data;
        UserInfoCache.clear();
        UserInfoCache.put(me.getResponse());
        FragmentRhActivity tab = Robolectric.buildActivity(FragmentRhActivity.class).setup().get();
        readNoticeAndSubmit(tab, "http://union.example/tuc/client/app/view/article/show/rzxz");
        // An identified member only gets this toast, and no screen is started.
        assertEquals("你已经认证了", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(tab).getNextStartedActivity());
    }

    @Test
    public void aJoinApplicationIsHeldByTheStandIn() {
        ServiceRhActivity notice = Robolectric.buildActivity(ServiceRhActivity.class).setup().get();
        // The join notice of ServiceRhActivity uses its own address.
        readNoticeAndSubmit(notice, "http://www.union-portal.example/tuc/client/app/view/article/show/rhxz");
        RhActivity rh = next(notice, RhActivity.class);
        fill(rh, "520102199001015678");
        click(rh.findViewById(R.id.button_rhsq));
        await(rh::isFinishing);
        assertEquals("入会申请已提交,请等待审核", ShadowToast.getTextOfLatestToast());
        // The application is stored as record 0 with status "0".
        JsonObject app = server.records("memberapplication").get(0).getAsJsonObject();
        assertEquals("张三", app.get("name").getAsString());
        assertEquals("南明区总工会", app.get("unitname").getAsString());
        assertEquals("0", app.get("status").getAsString());
    }

    @Test
    public void anEmptyFieldOrAWrongCodeIsRefused() {
        RZActivity rz = Robolectric.buildActivity(RZActivity.class).setup().get();
        fill(rz, "");
        // The request log size is taken so the refused submit can be shown to send nothing.
        int requests = server.log().size();
        click(rz.findViewById(R.id.button_rhsq));
        assertEquals("请输入身份证号码!", ShadowToast.getTextOfLatestToast());
        // The empty id number is refused on the device, with no request sent.
        assertEquals(requests, server.log().size());

        type(rz, R.id.idnumber, "520102199001011234");
        // The code typed is chosen to differ from the issued one, whatever that is.
        type(rz, R.id.code, "000000".equals(codeFor(server, PHONE)) ? "111111" : "000000");
        click(rz.findViewById(R.id.button_rhsq));
        // The toast text is passed through String.valueOf so a missing toast compares as a
        // non-matching string.
        await(() -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(!rz.isFinishing());
        // The refused submit stores no member; only the setUp record remains.
        assertEquals(1, server.records("member").size());
    }
}
