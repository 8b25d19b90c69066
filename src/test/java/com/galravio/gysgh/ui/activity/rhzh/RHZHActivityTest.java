/*
 * Covers RHZHActivity, whose fragments hold a notice page, the join notice and the transfer form,
 * chosen by the radio buttons. The page helper reads a fragment's view by index. The transfer test
 * logs a member in, checks the masked details, picks another union through GhListActivity1 and
 * expects a pending application. The notice test checks the loaded addresses and that joining is
 * refused for an existing member.
 */
package com.galravio.gysgh.ui.activity.rhzh;

import static com.galravio.gysgh.testing.Screens.click;
import static com.galravio.gysgh.testing.Screens.loaded;
import static com.galravio.gysgh.testing.Screens.member;
import static com.galravio.gysgh.testing.Screens.open;
import static com.galravio.gysgh.testing.Screens.record;
import static com.galravio.gysgh.testing.Screens.rows;
import static com.galravio.gysgh.testing.Screens.started;
import static com.galravio.gysgh.testing.Screens.text;
import static com.galravio.gysgh.testing.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.testing.Screens;
import com.galravio.gysgh.ui.activity.rh.RhActivity;
import com.galravio.gysgh.ui.service.wyrh.GhListActivity1;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Joining and transferring: the notice pages and the transfer request to another union. */
@RunWith(RobolectricTestRunner.class)
public class RHZHActivityTest extends Screens.OnBackend {
    private static View page(RHZHActivity a, int i) {
        // Reads the fragments list of the activity by index: 0 the first notice, 1 the join page,
        // 2 the transfer form.
        return a.fragments.get(i).getView();
    }

    @Test
    public void aTransferToAnotherUnionIsSentAndKept() {
        // A member of another union, which the picker search below is expected to find.
        server.add("member", record("name", "李会长", "unitname", "云岩区总工会", "phone", "13900000008"));
        member(server, "13800000001", "张三", "520102199001011234", "unitname", "南明区总工会");
        RHZHActivity a = Robolectric.buildActivity(RHZHActivity.class).setup().get();
        click(a.findViewById(R.id.rb2));
        View zh = page(a, 2);
        // The phone keeps its first 3 and last 4 digits, and the 18-character id keeps 3 at the
        // front and 2 at the end with 13 stars between.
        assertEquals("138****0001", text(zh, R.id.phone));
        assertEquals("520************34", text(zh, R.id.idnumber));
        assertEquals("南明区总工会", text(zh, R.id.unitname));

        click(zh.findViewById(R.id.submit));
        // Submitting before picking a union is refused with this toast.
        assertEquals("请选择单位!", ShadowToast.getTextOfLatestToast());
        click(zh.findViewById(R.id.id_LinearLayout));
        Intent pick = started(a, GhListActivity1.class);
        // The picker is opened with flg 3.
        assertEquals(3, pick.getIntExtra("flg", 0));
        GhListActivity1 unions = open(GhListActivity1.class, pick);
        ((TextView) unions.findViewById(R.id.service_search)).setText("云岩");
        click(unions.findViewById(R.id.tv_sc));
        ListView list = (ListView) unions.findViewById(R.id.service_gh);
        await(() -> rows(list) == 1);
        // Position 1 is used for the only result row.
        list.performItemClick(null, 1, 1);
        // The picked union's name is carried back to the transfer form.
        await(() -> text(zh, R.id.id_TextView).equals("云岩区总工会"));

        click(zh.findViewById(R.id.submit));
        // The transfer is stored as a membership application for the new union, with status "0".
        await(() -> server.records("memberapplication").size() == 1);
        JsonObject request = server.records("memberapplication").get(0).getAsJsonObject();
        assertEquals("云岩区总工会", request.get("unitname").getAsString());
        assertEquals("0", request.get("status").getAsString());
        // A dialog follows the successful submission.
        await(() -> ShadowAlertDialog.getLatestDialog() != null);
    }

    @Test
    public void theNoticePagesLoadAndJoiningOpensTheApplicationUnlessAMember() {
        RHZHActivity a = Robolectric.buildActivity(RHZHActivity.class).setup().get();
        // Page 0 loads its notice address as soon as the screen is set up.
        assertEquals("http://www.portal.example/tuc/client/app/view/article/show/hyqy", loaded(page(a, 0)));
        click(a.findViewById(R.id.rb1));
        View rh = page(a, 1);
        assertEquals("http://www.portal.example/tuc/client/app/view/article/show/rhxz", loaded(rh));
        click(rh.findViewById(R.id.bt_submit));
        // A user who is not a member is taken to the application screen.
        assertNotNull(started(a, RhActivity.class));

        member(server, "13800000001", "张三", "520102199001011234", "unitname", "南明区总工会");
        // A new screen is built after logging in, so that it starts with the member's state.
        RHZHActivity again = Robolectric.buildActivity(RHZHActivity.class).setup().get();
        click(page(again, 1).findViewById(R.id.bt_submit));
        // An existing member gets this toast instead of the application screen.
        assertEquals("你已经加入了工会了!", ShadowToast.getTextOfLatestToast());
    }
}
