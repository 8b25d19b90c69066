/*
 * Checks the order list and detail screens against orders put straight on the test server. Each
 * test logs a member in with TestBackend.logIn, adds orders with order, and opens 我的订单 from the
 * mine tab. The list is read only after awaiting its row count, since the rows come from the
 * server.
 */
package com.galravio.gysgh.ui.mine.order;

import static com.galravio.gysgh.testing.Screens.click;
import static com.galravio.gysgh.testing.Screens.next;
import static com.galravio.gysgh.testing.Screens.open;
import static com.galravio.gysgh.testing.Screens.row;
import static com.galravio.gysgh.testing.Screens.rows;
import static com.galravio.gysgh.testing.Screens.text;
import static com.galravio.gysgh.testing.Screens.toast;
import static com.galravio.gysgh.testing.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.ListView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.data.entity.Tuc_memberstaff;
import com.galravio.gysgh.testing.Screens;
import com.galravio.gysgh.testing.TestBackend;
import com.galravio.gysgh.ui.activity.FragmentMineActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The member's orders: the list (newest first, only their own) and an order's detail. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest extends Screens.OnBackend {
    /**
     * Adds one order record with every value as a string. The assertions below read status 0 as
     * 未支付 and status 1 as 已支付.
     */
    private void order(String memberid, String title, String amount, String paytype, String status) {
        JsonObject o = new JsonObject();
        o.addProperty("memberid", memberid);
        o.addProperty("title", title);
        o.addProperty("amount", amount);
        o.addProperty("paytype", paytype);
        o.addProperty("status", status);
        server.add("order", o);
    }

    /** 我的 -> 我的订单; the screen is ended after the test, off the event bus again. */
    private MineOederListActivity orders() {
        // setup() brings the mine tab to the resumed state before its 我的订单 entry is clicked.
        FragmentMineActivity mine = Robolectric.buildActivity(FragmentMineActivity.class).setup().get();
        click(mine, R.id.mine_wddd);
        return open(mine, MineOederListActivity.class).get();
    }

    @Test
    public void ordersListAndDetail() {
        Tuc_memberstaff me = TestBackend.logIn(server, "13800138006", "secret1");
        order(me.getId(), "金秋助学-王同学", "200", "1", "1");
        // memberid 999 is not the logged-in member, so only two of the three orders are expected
        // in the list.
        order("999", "别人的订单", "50", "1", "0");
        order(me.getId(), "金秋助学-李同学", "100", "2", "0");
        MineOederListActivity list = orders();
        ListView lv = (ListView) list.findViewById(R.id.mine_oeder_activity_XListView);
        await(() -> rows(lv) == 2);
        // The last order added is row 0, newest first. Its paytype 2 is shown as 微信.
        View newest = row(lv, 0);
        assertEquals("金秋助学-李同学", text(newest, R.id.title));
        assertEquals("未支付", text(newest, R.id.status));
        assertEquals("支付类型:微信", text(newest, R.id.paytype));
        // Row 1 is the paid order (status 1), and its pay button is disabled.
        assertFalse(row(lv, 1).findViewById(R.id.mine_oeder_activity_list_item_pay).isEnabled());

        // Tapping the row itself, not its button, opens the detail for that order.
        click(row(lv, 1));
        MineOederListDetailActivity detail = next(list, MineOederListDetailActivity.class);
        assertEquals("金秋助学-王同学", text(detail, R.id.title));
        assertEquals("支付金额:200", text(detail, R.id.amount));
        assertEquals("已支付", text(detail, R.id.status));
    }

    @Test
    public void payingAnUnpaidOrderLeavesItUnpaid() {
        Tuc_memberstaff me = TestBackend.logIn(server, "13800138007", "secret1");
        order(me.getId(), "金秋助学-李同学", "50", "1", "0");
        ListView lv = (ListView) orders().findViewById(R.id.mine_oeder_activity_XListView);
        await(() -> rows(lv) == 1);
        // Paying does not complete in this run: the toast says so, the server's status stays 0 and
        // the row still reads 未支付.
        click(row(lv, 0).findViewById(R.id.mine_oeder_activity_list_item_pay));
        assertEquals("支付未完成，订单未支付", toast());
        assertEquals("0", Screens.first(server, "order").get("status").getAsString());
        assertEquals("未支付", text(row(lv, 0), R.id.status));
    }
}
