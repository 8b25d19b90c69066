package com.galravio.gysgh.ui.mine.fellowship;

import static com.galravio.gysgh.ui.service.ServiceMembers.click;
import static com.galravio.gysgh.ui.service.ServiceMembers.row;
import static com.galravio.gysgh.ui.service.ServiceMembers.text;
import static com.galravio.gysgh.ui.service.ServiceMembers.type;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.testing.TestBackend;
import com.galravio.gysgh.ui.mine.MyPosts;
import com.galravio.gysgh.ui.mine.fellowship.add.MineZgFellowshipAddActivity;
import com.galravio.gysgh.ui.mine.fellowship.edit.MineZgFellowshipEditActivity;
import com.galravio.gysgh.ui.service.ServiceMembers;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;

/** My fellowship events: publish one with a picture, see, edit and delete it in my list. */
@RunWith(RobolectricTestRunner.class)
public class MyFellowshipTest {
    private static final int EDIT = R.id.mine_member_fellow_ship_activity_fragment_fb_item_button_edit;
    private static final int DELETE = R.id.mine_member_fellow_ship_activity_fragment_fb_item_button_delete;
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        MyPosts.member(server);
        MyPosts.putPicture();
    }

    @After
    public void tearDown() {
        MyPosts.endAll();
        TestBackend.stop(server);
    }

    @Test
    public void publishEditAndDeleteMyEvent() {
        FellowShipListActivity list = MyPosts.start(FellowShipListActivity.class);
        ListView rows = (ListView) list.findViewById(R.id.mine_member_fellow_ship_activity_fragment_fb_XListView);
        click(list, R.id.tv_text_view1);
        ActivityController<MineZgFellowshipAddActivity> add = MyPosts.open(list, MineZgFellowshipAddActivity.class);
        type(add.get(), R.id.service_zg_fellowshipfb_hdzt, "周末登山");
        type(add.get(), R.id.service_zg_fellowshipfb_start_time, "2030-05-01 09:00");
        type(add.get(), R.id.service_zg_fellowshipfb_end_time, "2030-05-01 17:00");
        type(add.get(), R.id.service_zg_fellowshipfb_hdmd, "交友");
        type(add.get(), R.id.service_zg_fellowshipfb_content, "黔灵山");
        MyPosts.pickPicture(add.get());
        click(add.get(), R.id.service_zg_fellowshipfb_submit);
        MyPosts.answer();
        JsonObject sent = MyPosts.onlyRecord(server, "memberfellowship", true);
        assertEquals("2030-05-01 09:00:00", sent.get("sdate").getAsString());
        MyPosts.close(add, list);
        MyPosts.rows(rows, 1);
        assertEquals("周末登山", text(row(rows, 0), R.id.title));

        click(row(rows, 0).findViewById(EDIT));
        ActivityController<MineZgFellowshipEditActivity> edit = MyPosts.open(list, MineZgFellowshipEditActivity.class);
        assertEquals("黔灵山", text(edit.get(), R.id.service_zg_fellowshipfb_content));
        type(edit.get(), R.id.service_zg_fellowshipfb_hdzt, "周日登山");
        click(edit.get(), R.id.service_zg_fellowshipfb_submit);
        MyPosts.answer();
        assertEquals("周日登山", MyPosts.onlyRecord(server, "memberfellowship", true).get("title").getAsString());
        MyPosts.close(edit);
        TestBackend.await(() -> text(row(rows, 0), R.id.title).equals("周日登山"));

        click(row(rows, 0).findViewById(DELETE));
        ServiceMembers.tapDialog();
        TestBackend.await(() -> server.records("memberfellowship").size() == 0);
        TestBackend.await(() -> rows.getVisibility() == View.GONE);
    }
}
