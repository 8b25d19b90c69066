/*
 * Walks one help request through the member's own list: open the add form from the list, fill it
 * and submit, edit it from its row, then delete it. After each step it checks both the backend
 * record and the list row. Screens.open picks up the activity the list started, and Screens.close
 * ends it before the list is awaited again.
 */
package com.galravio.gysgh.ui.mine.difficultyhelp;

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
import com.galravio.gysgh.ui.mine.difficultyhelp.add.MineHelpApplyActivity;
import com.galravio.gysgh.ui.mine.difficultyhelp.edit.MineHelpApplyEditActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** My difficulty-help requests: apply with a picture, see, edit and delete it from my list. */
@RunWith(RobolectricTestRunner.class)
public class MyDifficultyHelpTest extends Screens.AsMember {
    @Test
    public void applyEditAndDeleteMyRequest() {
        DifficultyHelpListActivity list = Screens.start(DifficultyHelpListActivity.class);
        // This is the list of my own requests; the edit and delete buttons are looked up in its
        // rows.
        ListView rows = (ListView) list.findViewById(R.id.mine_member_difficulty_help_activity_fragment_fb_XListView);
        click(list, R.id.tv_text_view1);
        ActivityController<MineHelpApplyActivity> add = Screens.open(list, MineHelpApplyActivity.class);
        // The category field is filled by choosing in a dialog rather than by typing, so tapDialog
        // follows the click.
        click(add.get(), R.id.et_sqlb);
        Screens.tapDialog();
        type(add.get(), R.id.et_zpyy, "家人生病");
        type(add.get(), R.id.et_sqje, "3000");
        // Attaches a picture through the form's picker before submitting.
        Screens.pickPicture(add.get());
        click(add.get(), R.id.bt_submit);
        Screens.tapDialog();
        JsonObject sent = Screens.onlyRecord(server, "difficulthelp", true);
        assertEquals("家人生病", sent.get("cause").getAsString());
        // helptype "1" is never typed here, so the add form sets it itself.
        assertEquals("1", sent.get("helptype").getAsString());
        Screens.close(add, list);
        Screens.awaitRows(rows, 1);
        assertEquals("家人生病", text(row(rows, 0), R.id.zp_cause));

        click(row(rows, 0).findViewById(R.id.mine_menber_goods_pawn_button_edit));
        ActivityController<MineHelpApplyEditActivity> edit = Screens.open(list, MineHelpApplyEditActivity.class);
        // The edit form is prefilled from the record behind the tapped row.
        assertEquals("3000", text(edit.get(), R.id.et_sqje));
        type(edit.get(), R.id.et_zpyy, "失业");
        click(edit.get(), R.id.bt_submit);
        Screens.tapDialog();
        // Still exactly one record, so the edit updated it in place rather than adding a second.
        assertEquals("失业", Screens.onlyRecord(server, "difficulthelp", true).get("cause").getAsString());
        Screens.close(edit);
        // The list refreshes asynchronously after the edit form closes.
        TestBackend.await(() -> text(row(rows, 0), R.id.zp_cause).equals("失业"));

        click(row(rows, 0).findViewById(R.id.mine_menber_goods_pawn_button_delete));
        Screens.tapDialog();
        TestBackend.await(() -> server.records("difficulthelp").size() == 0);
        // Once its last row is deleted the list view is hidden with GONE rather than left empty.
        TestBackend.await(() -> rows.getVisibility() == View.GONE);
    }
}
