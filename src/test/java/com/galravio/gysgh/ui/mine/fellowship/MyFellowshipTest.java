/*
 * Walks one fellowship event through the member's own list: publish it from the list with a
 * picture, edit its theme from the row's button, then delete it. The backend record and the
 * visible row are checked after each step. Screens.open takes the form the list started, and
 * Screens.close ends it before the list is awaited again. The row button ids are specific to this
 * list's item layout.
 */
package com.galravio.gysgh.ui.mine.fellowship;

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
import com.galravio.gysgh.ui.mine.fellowship.add.MineZgFellowshipAddActivity;
import com.galravio.gysgh.ui.mine.fellowship.edit.MineZgFellowshipEditActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** My fellowship events: publish one with a picture, see, edit and delete it in my list. */
@RunWith(RobolectricTestRunner.class)
public class MyFellowshipTest extends Screens.AsMember {
    /**
     * Row button ids belong to this list's item layout, so they differ from the button ids used in
     * the goods pawn and help lists.
     */
    private static final int EDIT = R.id.mine_member_fellow_ship_activity_fragment_fb_item_button_edit;
    private static final int DELETE = R.id.mine_member_fellow_ship_activity_fragment_fb_item_button_delete;

    @Test
    public void publishEditAndDeleteMyEvent() {
        FellowShipListActivity list = Screens.start(FellowShipListActivity.class);
        ListView rows = (ListView) list.findViewById(R.id.mine_member_fellow_ship_activity_fragment_fb_XListView);
        click(list, R.id.tv_text_view1);
        ActivityController<MineZgFellowshipAddActivity> add = Screens.open(list, MineZgFellowshipAddActivity.class);
        type(add.get(), R.id.service_zg_fellowshipfb_hdzt, "周末登山");
        // Start and end times are typed without seconds.
        type(add.get(), R.id.service_zg_fellowshipfb_start_time, "2030-05-01 09:00");
        type(add.get(), R.id.service_zg_fellowshipfb_end_time, "2030-05-01 17:00");
        type(add.get(), R.id.service_zg_fellowshipfb_hdmd, "交友");
        type(add.get(), R.id.service_zg_fellowshipfb_content, "黔灵山");
        Screens.pickPicture(add.get());
        click(add.get(), R.id.service_zg_fellowshipfb_submit);
        Screens.tapDialog();
        JsonObject sent = Screens.onlyRecord(server, "memberfellowship", true);
        // The stored sdate ends in ":00" seconds although only minutes were typed, so the form
        // appends seconds before sending.
        assertEquals("2030-05-01 09:00:00", sent.get("sdate").getAsString());
        Screens.close(add, list);
        Screens.awaitRows(rows, 1);
        assertEquals("周末登山", text(row(rows, 0), R.id.title));

        click(row(rows, 0).findViewById(EDIT));
        ActivityController<MineZgFellowshipEditActivity> edit = Screens.open(list, MineZgFellowshipEditActivity.class);
        // The edit form is prefilled with the content typed at publish time.
        assertEquals("黔灵山", text(edit.get(), R.id.service_zg_fellowshipfb_content));
        type(edit.get(), R.id.service_zg_fellowshipfb_hdzt, "周日登山");
        click(edit.get(), R.id.service_zg_fellowshipfb_submit);
        Screens.tapDialog();
        // The theme typed into hdzt is stored as title, and still only one record exists after the
        // edit.
        assertEquals("周日登山", Screens.onlyRecord(server, "memberfellowship", true).get("title").getAsString());
        Screens.close(edit);
        // The row updates asynchronously after the edit form closes.
        TestBackend.await(() -> text(row(rows, 0), R.id.title).equals("周日登山"));

        click(row(rows, 0).findViewById(DELETE));
        Screens.tapDialog();
        TestBackend.await(() -> server.records("memberfellowship").size() == 0);
        // Deleting the only event hides the list view with GONE.
        TestBackend.await(() -> rows.getVisibility() == View.GONE);
    }
}
