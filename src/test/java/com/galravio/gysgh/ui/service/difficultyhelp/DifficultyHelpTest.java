/*
 * Exercises the difficulty help screens against the test backend: browsing requests, volunteering
 * goods or cash, liking a help record and a member applying for help. request() seeds a reviewed
 * sort 3 request and returns its id, list() opens the list as the service tab does, and detail()
 * opens one request once its data shows. help() re-reads a request from the backend after a screen
 * has written to it, and message() reads the text of the latest alert dialog. Each test first adds
 * the acting member with staff, so records written by the screens carry that member.
 */
package com.galravio.gysgh.ui.service.difficultyhelp;

import static com.galravio.gysgh.testing.Screens.click;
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
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.testing.Screens;
import com.galravio.gysgh.testing.TestBackend;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Difficulty help: the list, a request's detail, volunteering, likes and applying for help. */
@RunWith(RobolectricTestRunner.class)
public class DifficultyHelpTest extends Screens.OnBackend {
    /** A reviewed help request of another member, as the back office passed it. */
    private String request() {
        JsonObject o = new JsonObject();
        o.addProperty("sort", "3");
        o.addProperty("name", "李四");
        o.addProperty("idnumber", "520102198001011111");
        o.addProperty("cause", "因病致贫");
        o.addProperty("amount", "5000");
        o.addProperty("finishamount", "0");
        o.addProperty("num", "0");
        o.addProperty("checkstatus", "1");
        o.addProperty("helpstatus", "0");
        // The id comes from the stored object server.add returns; it is what the detail takes as
        // "id" and the help form as "dhid".
        return server.add("difficulthelp", o).get("id").getAsString();
    }

    /** The difficulty help tile of the service tab. */
    private DifficultyHelpActivity list() {
        // request() seeds the same sort value 3, and a request applied for from this list is also
        // stored with sort 3.
        Intent i = new Intent(TestBackend.context(), DifficultyHelpActivity.class)
                .putExtra("sort", "3").putExtra("title", "困难帮扶");
        return Robolectric.buildActivity(DifficultyHelpActivity.class, i).setup().get();
    }

    private DifficutyHelpDetailActivity detail(String id) {
        DifficutyHelpDetailActivity d = Robolectric.buildActivity(DifficutyHelpDetailActivity.class,
                new Intent(TestBackend.context(), DifficutyHelpDetailActivity.class).putExtra("id", id)).setup().get();
        // Waits for any name rather than a given one, so it fits whichever request id is passed.
        await(() -> !text(d, R.id.tv_name).isEmpty());
        return d;
    }

    private JsonObject help(String id) {
        // Fetches the records again on every call, so values the screens wrote just before are
        // seen.
        for (int i = 0; i < server.records("difficulthelp").size(); i++) {
            JsonObject o = server.records("difficulthelp").get(i).getAsJsonObject();
            if (o.get("id").getAsString().equals(id)) {
                return o;
            }
        }
        // When no record has that id the test fails, with the id as the message.
        throw new AssertionError(id);
    }

    @Test
    public void browseOpenVolunteerAndLike() {
        String id = request();
        staff(server, "13800000201", "志愿者", "520102199001012222");
        DifficultyHelpActivity list = list();
        ListView rowsView = list.findViewById(R.id.service_xrl_help);
        await(() -> rows(rowsView) == 1);
        // tv_wbf shows 1 while the only request is still at helpstatus 0.
        assertEquals("1", text(list, R.id.tv_wbf));
        row(rowsView, 0).performClick();
        DifficutyHelpDetailActivity detail = next(list, DifficutyHelpDetailActivity.class);
        await(() -> text(detail, R.id.tv_name).equals("李四"));
        assertEquals("未帮扶", text(detail, R.id.tv_bfzt));

        // volunteer: scene help with goods
        click(detail, R.id.service_wlbf);
        // The volunteer form is checked to carry the request's name in its title.
        IComeHelpActivity form = next(detail, IComeHelpActivity.class);
        assertEquals("帮扶【李四】", text(form, R.id.tv_title));
        // Choosing rb_scene makes the submission record helpway 3, asserted below.
        click(form, R.id.rb_scene);
        type(form, R.id.et_wzbf, "大米两袋");
        type(form, R.id.et_wzgz, "300");
        type(form, R.id.et_bftime, "2024-05-01 09:30");
        type(form, R.id.et_bfjg, "已送到家");
        click(form, R.id.bt_submit);
        // Submission is asynchronous, so the dialog is tapped only after the record exists; after
        // that tap the form is finishing.
        await(() -> server.records("volhelpapplication").size() == 1);
        tapDialog();
        assertTrue(form.isFinishing());
        JsonObject given = server.records("volhelpapplication").get(0).getAsJsonObject();
        assertEquals("3", given.get("helpway").getAsString());
        assertEquals(id, given.get("dhid").getAsString());
        // Volunteering also updates the request itself: num rises from 0 to 1 and helpstatus moves
        // from 0 to 1.
        assertEquals("1", help(id).get("num").getAsString());
        assertEquals("1", help(id).get("helpstatus").getAsString());

        // the help records, and a like for the new one
        click(detail, R.id.service_ckxq);
        DifficultyHelpXqActivity records = next(detail, DifficultyHelpXqActivity.class);
        ListView helpers = records.findViewById(R.id.service_xrl_helpxq);
        await(() -> rows(helpers) == 1);
        assertEquals("帮扶物品:大米两袋", text(row(helpers, 0), R.id.tv_bfwp));
        // Tapping tv_dznum likes the record, and both the count on the row and the zan field of
        // the stored record become 1.
        row(helpers, 0).findViewById(R.id.tv_dznum).performClick();
        await(() -> text(row(helpers, 0), R.id.tv_dznum).equals("1"));
        assertEquals("1", server.records("volhelpapplication").get(0).getAsJsonObject().get("zan").getAsString());
    }

    @Test
    public void volunteeringTwiceOrEmptyIsRefused() {
        String id = request();
        staff(server, "13800000202", "志愿者", "520102199001013333");
        // The form is opened directly with the "dhid" extra, skipping the list and the detail.
        IComeHelpActivity form = Robolectric.buildActivity(IComeHelpActivity.class,
                new Intent(TestBackend.context(), IComeHelpActivity.class).putExtra("dhid", id)).setup().get();
        // With no amount typed, the cash submit is refused at once, before any await.
        click(form, R.id.bt_cash_submit);
        assertEquals("请填写帮扶金额", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_help_amount, "200");
        type(form, R.id.et_help_record, "已转账");
        click(form, R.id.bt_cash_submit);
        await(() -> server.records("volhelpapplication").size() == 1);
        tapDialog();
        // Cash help counts toward the request straight away: finishamount goes from 0 to 200.
        assertEquals("200", help(id).get("finishamount").getAsString());

        // A second form for the same request, opened by the same member.
        IComeHelpActivity again = Robolectric.buildActivity(IComeHelpActivity.class,
                new Intent(TestBackend.context(), IComeHelpActivity.class).putExtra("dhid", id)).setup().get();
        type(again, R.id.et_help_amount, "100");
        type(again, R.id.et_help_record, "再次转账");
        click(again, R.id.bt_cash_submit);
        // This refusal arrives as a dialog message rather than a toast, so it is read through
        // message().
        await(() -> "您已经提交过了".equals(message()));
        // The repeated 100 is neither stored nor added, so finishamount stays at 200 rather than
        // 300.
        assertEquals(1, server.records("volhelpapplication").size());
        assertEquals("200", help(id).get("finishamount").getAsString());
    }

    /** The text of the dialog on screen. */
    private static String message() {
        // String.valueOf turns a null message into the text "null", so the comparison inside await
        // stays false until the expected message arrives.
        return String.valueOf(shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void applyForHelp() {
        staff(server, "13800000203", "困难职工", "520102199001014444");
        DifficultyHelpActivity list = list();
        // tv_confirm on the list opens the apply form.
        click(list, R.id.tv_confirm);
        HelpApplyActivity form = next(list, HelpApplyActivity.class);
        type(form, R.id.et_zpyy, "家人重病");
        click(form, R.id.bt_submit);
        // With only the reason typed, submit is refused at once because no category was chosen.
        assertEquals("请填选择申请类别", ShadowToast.getTextOfLatestToast());

        // et_sqlb opens a chooser dialog instead of taking typed text; tapDialog picks the entry
        // that then shows in the field.
        click(form, R.id.et_sqlb);
        tapDialog();
        assertEquals("生活困难", text(form, R.id.et_sqlb));
        type(form, R.id.et_sqje, "3000");
        click(form, R.id.bt_submit);
        // This test seeds no request, so the new record is the only difficulthelp record.
        await(() -> server.records("difficulthelp").size() == 1);
        tapDialog();
        assertTrue(form.isFinishing());
        JsonObject o = server.records("difficulthelp").get(0).getAsJsonObject();
        // The stored record has the list's sort 3, helptype 1 for the picked category, the acting
        // member's name, and checkstatus 0 where seeded requests have 1.
        assertEquals("3", o.get("sort").getAsString());
        assertEquals("1", o.get("helptype").getAsString());
        assertEquals("困难职工", o.get("name").getAsString());
        assertEquals("0", o.get("checkstatus").getAsString());
    }
}
