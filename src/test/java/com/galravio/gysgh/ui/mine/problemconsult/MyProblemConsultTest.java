package com.galravio.gysgh.ui.mine.problemconsult;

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
import com.galravio.gysgh.ui.mine.problemconsult.add.MineLegaiAidMyApplyActivity;
import com.galravio.gysgh.ui.mine.problemconsult.edit.MineLegaiAidMyApplyeditActivity;
import com.galravio.gysgh.ui.service.ServiceMembers;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;

/** My legal questions: ask one, see, edit and delete it in my list. */
@RunWith(RobolectricTestRunner.class)
public class MyProblemConsultTest {
    private static final int EDIT = R.id.mine_member_problem_consult_activity_item_button_edit;
    private static final int DELETE = R.id.mine_member_problem_consult_activity_item_button_delete;
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
        MyPosts.member(server);
    }

    @After
    public void tearDown() {
        MyPosts.endAll();
        TestBackend.stop(server);
    }

    @Test
    public void askEditAndDeleteMyQuestion() {
        ProblemConsultListActivity list = MyPosts.start(ProblemConsultListActivity.class);
        ListView rows = (ListView) list.findViewById(R.id.mine_member_problem_consult_activity_XListView);
        click(list, R.id.tv_confirm);
        ActivityController<MineLegaiAidMyApplyActivity> add = MyPosts.open(list, MineLegaiAidMyApplyActivity.class);
        type(add.get(), R.id.et_title, "拖欠工资");
        type(add.get(), R.id.et_content, "三个月没发工资");
        click(add.get(), R.id.noopen);
        click(add.get(), R.id.bt_submit);
        MyPosts.answer();
        JsonObject sent = MyPosts.onlyRecord(server, "letter", false);
        assertEquals("0", sent.get("lettertype").getAsString());
        assertEquals("false", sent.get("ispublic").getAsString());
        MyPosts.close(add, list);
        MyPosts.rows(rows, 1);
        assertEquals("三个月没发工资", text(row(rows, 0), R.id.content));
        assertEquals("法律援助", text(row(rows, 0), R.id.lettertype));

        click(row(rows, 0).findViewById(EDIT));
        ActivityController<MineLegaiAidMyApplyeditActivity> edit = MyPosts.open(list, MineLegaiAidMyApplyeditActivity.class);
        assertEquals("拖欠工资", text(edit.get(), R.id.et_title));
        type(edit.get(), R.id.et_content, "四个月没发工资");
        click(edit.get(), R.id.bt_submit);
        MyPosts.answer();
        assertEquals("四个月没发工资", MyPosts.onlyRecord(server, "letter", false).get("content").getAsString());
        MyPosts.close(edit);
        TestBackend.await(() -> text(row(rows, 0), R.id.content).equals("四个月没发工资"));

        click(row(rows, 0).findViewById(DELETE));
        ServiceMembers.tapDialog();
        TestBackend.await(() -> server.records("letter").size() == 0);
        TestBackend.await(() -> rows.getVisibility() == View.GONE);
    }
}
