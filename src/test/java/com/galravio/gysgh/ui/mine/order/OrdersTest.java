package com.galravio.gysgh.ui.mine.order;

import static com.galravio.gysgh.testing.Screens.click;
import static com.galravio.gysgh.testing.Screens.next;
import static com.galravio.gysgh.testing.Screens.open;
import static com.galravio.gysgh.testing.Screens.row;
import static com.galravio.gysgh.testing.Screens.rows;
import static com.galravio.gysgh.testing.Screens.text;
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
    private void order(String memberid, String title, String amount, String paytype, String status) {
        JsonObject o = new JsonObject();
        o.addProperty("memberid", memberid);
        o.addProperty("title", title);
        o.addProperty("amount", amount);
        o.addProperty("paytype", paytype);
        o.addProperty("status", status);
        server.add("order", o);
    }

    @Test
    public void ordersListAndDetail() {
        Tuc_memberstaff me = TestBackend.logIn(server, "13800138006", "secret1");
        order(me.getId(), "金秋助学-王同学", "200", "1", "1");
        order("999", "别人的订单", "50", "1", "0");
        order(me.getId(), "金秋助学-李同学", "100", "2", "0");
        FragmentMineActivity mine = Robolectric.buildActivity(FragmentMineActivity.class).setup().get();
        MineOederListActivity list = open(mine, R.id.mine_wddd, MineOederListActivity.class);
        ListView lv = (ListView) list.findViewById(R.id.mine_oeder_activity_XListView);
        await(() -> rows(lv) == 2);
        View newest = row(lv, 0);
        assertEquals("金秋助学-李同学", text(newest, R.id.title));
        assertEquals("未支付", text(newest, R.id.status));
        assertEquals("支付类型:微信", text(newest, R.id.paytype));
        assertFalse(row(lv, 1).findViewById(R.id.mine_oeder_activity_list_item_pay).isEnabled());

        click(row(lv, 1));
        MineOederListDetailActivity detail = next(list, MineOederListDetailActivity.class);
        assertEquals("金秋助学-王同学", text(detail, R.id.title));
        assertEquals("支付金额:200", text(detail, R.id.amount));
        assertEquals("已支付", text(detail, R.id.status));
    }
}
