package com.galravio.gysgh.ui.mine.difficultyhelp;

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
import com.galravio.gysgh.ui.mine.difficultyhelp.add.MineHelpApplyActivity;
import com.galravio.gysgh.ui.mine.difficultyhelp.edit.MineHelpApplyEditActivity;
import com.galravio.gysgh.ui.service.ServiceMembers;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;

/** My difficulty-help requests: apply with a picture, see, edit and delete it from my list. */
@RunWith(RobolectricTestRunner.class)
public class MyDifficultyHelpTest {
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
    public void applyEditAndDeleteMyRequest() {
        DifficultyHelpListActivity list = MyPosts.start(DifficultyHelpListActivity.class);
        ListView rows = (ListView) list.findViewById(R.id.mine_member_difficulty_help_activity_fragment_fb_XListView);
        click(list, R.id.tv_text_view1);
        ActivityController<MineHelpApplyActivity> add = MyPosts.open(list, MineHelpApplyActivity.class);
        click(add.get(), R.id.et_sqlb);
        MyPosts.answer();
        type(add.get(), R.id.et_zpyy, "家人生病");
        type(add.get(), R.id.et_sqje, "3000");
        MyPosts.pickPicture(add.get());
        click(add.get(), R.id.bt_submit);
        MyPosts.answer();
        JsonObject sent = MyPosts.onlyRecord(server, "difficulthelp", true);
        assertEquals("家人生病", sent.get("cause").getAsString());
        assertEquals("1", sent.get("helptype").getAsString());
        MyPosts.close(add, list);
        MyPosts.rows(rows, 1);
        assertEquals("家人生病", text(row(rows, 0), R.id.zp_cause));

        click(row(rows, 0).findViewById(R.id.mine_menber_goods_pawn_button_edit));
        ActivityController<MineHelpApplyEditActivity> edit = MyPosts.open(list, MineHelpApplyEditActivity.class);
        assertEquals("3000", text(edit.get(), R.id.et_sqje));
        type(edit.get(), R.id.et_zpyy, "失业");
        click(edit.get(), R.id.bt_submit);
        MyPosts.answer();
        assertEquals("失业", MyPosts.onlyRecord(server, "difficulthelp", true).get("cause").getAsString());
        MyPosts.close(edit);
        TestBackend.await(() -> text(row(rows, 0), R.id.zp_cause).equals("失业"));

        click(row(rows, 0).findViewById(R.id.mine_menber_goods_pawn_button_delete));
        ServiceMembers.tapDialog();
        TestBackend.await(() -> server.records("difficulthelp").size() == 0);
        TestBackend.await(() -> rows.getVisibility() == View.GONE);
    }
}
