/*
 * As a logged-in member, asks a legal question from the consult list's add screen, then edits and
 * deletes it through the buttons in its list row. After each step it checks both the record on the
 * test server and what the list shows.
 */
package com.galravio.gysgh.ui.mine.problemconsult;

import static com.galravio.gysgh.testing.Screens.click;
import static com.galravio.gysgh.testing.Screens.row;
import static com.galravio.gysgh.testing.Screens.text;
import static com.galravio.gysgh.testing.Screens.type;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.testing.Screens;
import com.galravio.gysgh.testing.TestBackend;
import com.galravio.gysgh.ui.mine.problemconsult.add.MineLegaiAidMyApplyActivity;
import com.galravio.gysgh.ui.mine.problemconsult.edit.MineLegaiAidMyApplyeditActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** My legal questions: ask one, see, edit and delete it in my list. */
@RunWith(RobolectricTestRunner.class)
public class MyProblemConsultTest extends Screens.AsMember {
    /**
     * These row button ids are looked up inside a row view, since each row has its own.
     */
    private static final int EDIT = R.id.mine_member_problem_consult_activity_item_button_edit;
    private static final int DELETE = R.id.mine_member_problem_consult_activity_item_button_delete;

    @Test
    public void askEditAndDeleteMyQuestion() {
        ProblemConsultListActivity list = Screens.start(ProblemConsultListActivity.class);
        ListView rows = (ListView) list.findViewById(R.id.mine_member_problem_consult_activity_XListView);
        click(list, R.id.tv_confirm);
        ActivityController<MineLegaiAidMyApplyActivity> add = Screens.open(list, MineLegaiAidMyApplyActivity.class);
        type(add.get(), R.id.et_title, "拖欠工资");
        type(add.get(), R.id.et_content, "三个月没发工资");
        // Choosing noopen makes the question private, so ispublic is sent as false.
        click(add.get(), R.id.noopen);
        click(add.get(), R.id.bt_submit);
        Screens.tapDialog();
        JsonObject sent = Screens.onlyRecord(server, "letter", false);
        // lettertype 0 is what the list later shows as 法律援助.
        assertEquals("0", sent.get("lettertype").getAsString());
        assertEquals("false", sent.get("ispublic").getAsString());
        // Closing the add screen returns to the list, which is awaited until it shows the one new
        // row.
        Screens.close(add, list);
        Screens.awaitRows(rows, 1);
        assertEquals("三个月没发工资", text(row(rows, 0), R.id.content));
        assertEquals("法律援助", text(row(rows, 0), R.id.lettertype));

        click(row(rows, 0).findViewById(EDIT));
        ActivityController<MineLegaiAidMyApplyeditActivity> edit = Screens.open(list, MineLegaiAidMyApplyeditActivity.class);
        // The edit screen opens with the saved title filled in, so only the content is typed.
        assertEquals("拖欠工资", text(edit.get(), R.id.et_title));
        type(edit.get(), R.id.et_content, "四个月没发工资");
        click(edit.get(), R.id.bt_submit);
        Screens.tapDialog();
        // There is still a single letter record, so the edit changed it in place.
        assertEquals("四个月没发工资", Screens.onlyRecord(server, "letter", false).get("content").getAsString());
        Screens.close(edit);
        TestBackend.await(() -> text(row(rows, 0), R.id.content).equals("四个月没发工资"));

        click(row(rows, 0).findViewById(DELETE));
        Screens.tapDialog();
        TestBackend.await(() -> server.records("letter").size() == 0);
        // With no letters left, the list view is hidden.
        TestBackend.await(() -> rows.getVisibility() == View.GONE);
    }
}
