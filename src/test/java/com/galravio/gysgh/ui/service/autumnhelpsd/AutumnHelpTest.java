/*
 * Drives the autumn help list, detail and pay popup in Robolectric against the shared test backend
 * `server`. setUp seeds one reviewed difficulthelp record with sort 1, amount 3000 and nothing
 * raised, then adds a member with staff, so the screens act for that member. detail() opens that
 * record by its id and waits for its data, and give() then works the pay popup of an open detail.
 * One test checks that a gift becomes an unpaid order plus a volhelpapplication record. The other
 * checks that empty and zero amounts write nothing.
 */
package com.galravio.gysgh.ui.service.autumnhelpsd;

import static com.galravio.gysgh.testing.Screens.click;
import static com.galravio.gysgh.testing.Screens.next;
import static com.galravio.gysgh.testing.Screens.row;
import static com.galravio.gysgh.testing.Screens.rows;
import static com.galravio.gysgh.testing.Screens.staff;
import static com.galravio.gysgh.testing.Screens.text;
import static com.galravio.gysgh.testing.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.testing.Screens;
import com.galravio.gysgh.testing.TestBackend;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Autumn help: the list, a student's detail and a gift chosen in the pay popup. */
@RunWith(RobolectricTestRunner.class)
public class AutumnHelpTest extends Screens.OnBackend {
    /**
     * Generated id of the seeded record, read back from the object server.add returns and passed
     * to the detail as its "id" extra.
     */
    private String id;

    @Before
    public void setUp() {
        JsonObject o = new JsonObject();
        o.addProperty("sort", "1");
        o.addProperty("name", "王小明");
        o.addProperty("idnumber", "520102200501011111");
        o.addProperty("cause", "考上大学，学费困难");
        o.addProperty("amount", "3000");
        o.addProperty("finishamount", "0");
        o.addProperty("num", "0");
        o.addProperty("checkstatus", "1");
        o.addProperty("helpstatus", "0");
        id = server.add("difficulthelp", o).get("id").getAsString();
        staff(server, "13800000301", "捐助人", "520102199001015555");
    }

    private AutumnhelpsdDetailActivity detail() {
        AutumnhelpsdDetailActivity d = Robolectric.buildActivity(AutumnhelpsdDetailActivity.class,
                new Intent(TestBackend.context(), AutumnhelpsdDetailActivity.class).putExtra("id", id)).setup().get();
        // The detail loads its data asynchronously, so callers only get it once the seeded name is
        // on screen.
        await(() -> text(d, R.id.tv_name).equals("王小明"));
        return d;
    }

    /** Opens the pay popup of the detail and picks with the given buttons, then pays. */
    private void give(AutumnhelpsdDetailActivity d, String amount, int... picks) {
        click(d, R.id.service_jz);
        // The popup is not an activity, so it is found as the latest PopupWindow that Robolectric
        // recorded for the application.
        PopupWindow pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View v = pay.getContentView();
        // Picks are clicked in the order given, before any amount is typed.
        for (int p : picks) {
            v.findViewById(p).performClick();
        }
        // A null amount leaves et_qtje untouched, so only the picks decide the sum. An empty
        // string is typed and so reaches the empty-amount check.
        if (amount != null) {
            ((TextView) v.findViewById(R.id.et_qtje)).setText(amount);
        }
        // service_zf submits whatever the popup then holds; give() never waits, so callers await
        // the outcome themselves.
        v.findViewById(R.id.service_zf).performClick();
    }

    @Test
    public void browseOpenAndGiveAnAmount() {
        AutumnHelpSdActivity list = Robolectric.buildActivity(AutumnHelpSdActivity.class,
                new Intent(TestBackend.context(), AutumnHelpSdActivity.class).putExtra("sort", "1")).setup().get();
        ListView students = list.findViewById(R.id.service_xrl_jqzx);
        // The list fills from the backend asynchronously; its one row is the seeded record, whose
        // sort of 1 matches the "sort" extra.
        await(() -> rows(students) == 1);
        assertEquals("0.00%", text(row(students, 0), R.id.tv_wcbl));
        row(students, 0).performClick();
        AutumnhelpsdDetailActivity d = next(list, AutumnhelpsdDetailActivity.class);
        await(() -> text(d, R.id.tv_name).equals("王小明"));

        // No amount is typed, yet the stored gift is 100, so the sum comes from the rb_two pick;
        // the wx pick goes with the paytype checked below.
        give(d, null, R.id.rb_two, R.id.wx);
        await(() -> "订单已生成，请在我的订单中付款".equals(ShadowToast.getTextOfLatestToast()));
        // The gift is an unpaid order: it counts toward the raised amount only once paid.
        assertEquals("0", Screens.first(server, "difficulthelp").get("finishamount").getAsString());
        assertEquals("0元", text(d, R.id.tv_finishamount));
        assertEquals("0.00%", text(d, R.id.tv_wcbl));
        // The gift and its order are the only records of their kinds here, so index 0 is the one
        // just created.
        JsonObject gift = server.records("volhelpapplication").get(0).getAsJsonObject();
        assertEquals("100", gift.get("amount").getAsString());
        assertEquals("2", gift.get("paytype").getAsString());
        JsonObject order = server.records("order").get(0).getAsJsonObject();
        assertEquals("100", order.get("amount").getAsString());
        assertEquals("0", order.get("status").getAsString());
    }

    @Test
    public void anEmptyOrWrongAmountIsRefused() {
        AutumnhelpsdDetailActivity d = detail();
        give(d, "");
        // Read at once with no await: the empty-amount toast is already shown when give() returns.
        assertEquals("请输入捐助金额", ShadowToast.getTextOfLatestToast());
        give(d, "0");
        // A zero amount passes the empty check but is refused by a later check, whose toast has to
        // be awaited.
        await(() -> "请填写正确的金额".equals(ShadowToast.getTextOfLatestToast()));
        // Neither refused attempt created a gift or an order.
        assertEquals(0, server.records("volhelpapplication").size());
        assertEquals(0, server.records("order").size());
    }
}
