/*
 * Robolectric tests of MineTemporaryHelpActivity on the test server from Screens.AsMember. The
 * first test adds a request through the add screen and checks the single tempdifficulthelp record
 * after submitting. It then edits the request, checks the changed cause and picture, and deletes
 * it until the list hides. The second test seeds 20 records to check which page the list shows
 * after a delete that follows a second page load.
 */
package com.galravio.gysgh.ui.mine.minetemporaryhelp;

import static com.galravio.gysgh.testing.Screens.click;
import static com.galravio.gysgh.testing.Screens.row;
import static com.galravio.gysgh.testing.Screens.text;
import static com.galravio.gysgh.testing.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.View;
import android.widget.ListView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.testing.Screens;
import com.galravio.gysgh.testing.TestBackend;
import com.galravio.gysgh.ui.mine.minetemporaryhelp.add.MineTemporaryHelpAddActivity;
import com.galravio.gysgh.ui.mine.minetemporaryhelp.edit.MineTemporaryHelpEditActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** My temporary-help requests: publish one with a picture, see, edit and delete it. */
@RunWith(RobolectricTestRunner.class)
public class MyTemporaryHelpTest extends Screens.AsMember {
    /**
     * Button ids inside each list row, shared by both tests.
     */
    private static final int EDIT = R.id.mine_temporary_help_activity_list_item_button_edit;
    private static final int DELETE = R.id.mine_temporary_help_activity_list_item_button_delete;

    @Test
    public void publishEditAndDeleteMyRequest() {
        MineTemporaryHelpActivity list = Screens.start(MineTemporaryHelpActivity.class);
        ListView rows = (ListView) list.findViewById(R.id.mine_temporary_help_activity_list_XListView);
        click(list, R.id.tv_confirm);
        ActivityController<MineTemporaryHelpAddActivity> add = Screens.open(list, MineTemporaryHelpAddActivity.class);
        // The phone field is already filled with 13800138000 before anything is typed.
        assertEquals("13800138000", text(add.get(), R.id.tem_tel));
        type(add.get(), R.id.tem_dw, "南明区");
        type(add.get(), R.id.tem_zpyy, "火灾");
        type(add.get(), R.id.tem_bfrq, "2030-03-01");
        type(add.get(), R.id.tem_bfje, "800");
        type(add.get(), R.id.tem_bfcontent, "生活用品");
        Screens.pickPicture(add.get());
        click(add.get(), R.id.tem_submit);
        Screens.tapDialog();
        // After submitting, the server holds exactly this one tempdifficulthelp record.
        JsonObject sent = Screens.onlyRecord(server, "tempdifficulthelp", true);
        assertEquals(ID, sent.get("idnumber").getAsString());
        // The record carries sex "1" although no sex field was typed.
        assertEquals("1", sent.get("sex").getAsString());
        Screens.close(add);
        Screens.awaitRows(rows, 1);
        assertEquals("火灾", text(row(rows, 0), R.id.tem_zp_cause));
        // A new request lists as 未审核.
        assertEquals("未审核", text(row(rows, 0), R.id.checkstatus));

        click(row(rows, 0).findViewById(EDIT));
        ActivityController<MineTemporaryHelpEditActivity> edit = Screens.open(list, MineTemporaryHelpEditActivity.class);
        assertEquals("生活用品", text(edit.get(), R.id.tem_bfcontent));
        type(edit.get(), R.id.tem_zpyy, "水灾");
        Screens.pickPicture(edit.get());
        click(edit.get(), R.id.tem_submit);
        Screens.tapDialog();
        JsonObject edited = Screens.onlyRecord(server, "tempdifficulthelp", true);
        assertEquals("水灾", edited.get("cause").getAsString());
        // Picking a new picture during the edit must change the stored pic value.
        assertNotEquals(sent.get("pic").getAsString(), edited.get("pic").getAsString());
        Screens.close(edit);
        TestBackend.await(() -> text(row(rows, 0), R.id.tem_zp_cause).equals("水灾"));

        click(row(rows, 0).findViewById(DELETE));
        Screens.tapDialog();
        // The server record goes first; the list view then becomes GONE once it is empty.
        TestBackend.await(() -> server.records("tempdifficulthelp").size() == 0);
        TestBackend.await(() -> rows.getVisibility() == View.GONE);
    }

    @Test
    public void deletingAfterLoadingMoreShowsTheFirstPageAgain() {
        for (int i = 0; i < 20; i++) {
            server.add("tempdifficulthelp", Screens.record("idnumber", ID, "cause", "火灾" + i, "status", "0"));
        }
        MineTemporaryHelpActivity list = Screens.start(MineTemporaryHelpActivity.class);
        ListView rows = (ListView) list.findViewById(R.id.mine_temporary_help_activity_list_XListView);
        // The first load shows 15 of the 20 records.
        Screens.awaitRows(rows, 15);
        // Loading more brings the list to all 20 rows.
        list.onLoadMore(1);
        Screens.awaitRows(rows, 20);
        click(row(rows, 0).findViewById(DELETE));
        Screens.tapDialog();
        TestBackend.await(() -> server.records("tempdifficulthelp").size() == 19);
        // After the delete, the list falls back to the first page of 15 rows rather than keeping
        // 19.
        Screens.awaitRows(rows, 15);
    }
}
