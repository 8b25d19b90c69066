/*
 * Seeds two messages, one for the registered member and one for another memberid, opens the
 * message list from the mine screen and checks that only the member's message is listed, as
 * unread. It then opens that message and checks the detail screen. Finally it hands the detail's
 * result back to the list by hand, so the list reloads and shows the row as read.
 */
package com.galravio.gysgh.ui.mine.information;

import static com.galravio.gysgh.testing.Screens.click;
import static com.galravio.gysgh.testing.Screens.open;
import static com.galravio.gysgh.testing.Screens.row;
import static com.galravio.gysgh.testing.Screens.rows;
import static com.galravio.gysgh.testing.Screens.started;
import static com.galravio.gysgh.testing.Screens.tapRow;
import static com.galravio.gysgh.testing.Screens.text;
import static com.galravio.gysgh.testing.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.data.entity.Tuc_memberstaff;
import com.galravio.gysgh.testing.Screens;
import com.galravio.gysgh.ui.activity.FragmentMineActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The member's messages: the list, a message opened and then shown as read. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends Screens.OnBackend {
    /**
     * Every seeded message has the same send time, msgsort "1" and status "1"; the list shows a
     * status "1" message as unread.
     */
    private void message(String memberid, String title, String content) {
        JsonObject o = new JsonObject();
        o.addProperty("memberid", memberid);
        o.addProperty("title", title);
        o.addProperty("content", content);
        o.addProperty("sendtime", "2024-05-01 09:00:00");
        o.addProperty("msgsort", "1");
        o.addProperty("status", "1");
        server.add("msg", o);
    }

    @Test
    public void openAMessageFromTheListAndItIsRead() {
        Tuc_memberstaff me = Screens.member(server, "13800138004", "张三", "520102198512030024");
        message(me.getId(), "会费缴纳通知", "请于本月底前缴纳会费。");
        // This message's memberid does not match the member, so the list must leave it out for the
        // single-row wait to pass.
        message("999", "别人的消息", "-");
        // The mine screen is built after the member is registered, so it opens as that member.
        FragmentMineActivity mine = Robolectric.buildActivity(FragmentMineActivity.class).setup().get();
        MineNewsActivity list = open(mine, R.id.mine_news_linearLayout, MineNewsActivity.class);
        ListView lv = (ListView) list.findViewById(R.id.mine_news_activity_XListView);
        await(() -> rows(lv) == 1);
        assertEquals("会费缴纳通知", text(row(lv, 0), R.id.title));
        assertEquals("未读", text(row(lv, 0), R.id.status));

        tapRow(lv, 1, 0);
        // The intent the list started is reused to build the detail screen, so the detail reads
        // the same extras the list sent.
        Intent open = started(list, MineNewsDetailActivity.class);
        MineNewsDetailActivity detail = Robolectric.buildActivity(MineNewsDetailActivity.class, open).setup().get();
        await(() -> text(detail, R.id.content).equals("请于本月底前缴纳会费。"));
        assertEquals("2024-05-01 09:00:00", text(detail, R.id.sendtime));
        click(detail, R.id.tv_back);
        // Robolectric does not pass results between activities that were built separately, so the
        // detail's result code and intent are delivered to the list by hand; without this step the
        // list would not reload.
        shadowOf(list).receiveResult(open, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        // After that result the row's status changes to read while the list still holds one row.
        await(() -> rows(lv) == 1 && text(row(lv, 0), R.id.status).equals("已读"));
    }
}
