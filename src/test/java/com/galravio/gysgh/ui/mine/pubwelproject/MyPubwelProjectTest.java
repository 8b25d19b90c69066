/*
 * Drives a member's own public-welfare project through its whole life against the in-process test
 * server. The list screen opens the add form, and the organiser picker is fed from a seeded
 * "pubwelorg" record. The submitted form is read back as the "pubwelproject" record, and then the
 * row's edit and delete buttons change and remove that same record. The list activity stays alive
 * throughout, so the rows view captured at the start is reused to watch each change arrive.
 */
package com.galravio.gysgh.ui.mine.pubwelproject;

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
import com.galravio.gysgh.ui.mine.pubwelproject.add.MinePublicProjectAddActivity;
import com.galravio.gysgh.ui.mine.pubwelproject.edit.MinePublicProjectEditActivity;
import com.galravio.gysgh.ui.service.publicservice.CommonOrgCx;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** My public welfare projects: publish one with a picture, see, edit and delete it. */
@RunWith(RobolectricTestRunner.class)
public class MyPubwelProjectTest extends Screens.AsMember {
    /**
     * Ids of the edit and delete buttons inside a row; they are looked up in a row view, not the
     * activity, since every row carries its own pair.
     */
    private static final int EDIT = R.id.mine_pubwel_project_activity_fragment_fb_button_edit;
    private static final int DELETE = R.id.mine_pubwel_project_activity_fragment_fb_button_delete;

    @Test
    public void publishEditAndDeleteMyProject() {
        MinePubwelProjectListActivity list = Screens.start(MinePubwelProjectListActivity.class);
        ListView rows = (ListView) list.findViewById(R.id.mine_pubwel_project_activity_fragment_fb_XListView);
        // This tap starts the add form; Screens.open then builds that activity from the intent the
        // list started.
        click(list, R.id.tv_text_view1);
        ActivityController<MinePublicProjectAddActivity> add = Screens.open(list, MinePublicProjectAddActivity.class);
        type(add.get(), R.id.et_xmmc, "送温暖");
        // Seeded only now, just before the picker opens, so the organiser list loads with exactly
        // this one row.
        server.add("pubwelorg", Screens.record("orgname", "职工读书会", "name", "李四"));
        click(add.get(), R.id.zz);
        ListView orgs = (ListView) Screens.open(add.get(), CommonOrgCx.class).get().findViewById(R.id.xListView);
        Screens.awaitRows(orgs, 1);
        assertEquals("职工读书会", text(row(orgs, 0), R.id.tv_diction));
        click(add.get(), R.id.gh);
        type(add.get(), R.id.et_fwdx, "困难职工");
        type(add.get(), R.id.et_xmzq, "一个月");
        type(add.get(), R.id.signsdate, "2030-01-01 08:00");
        type(add.get(), R.id.signedate, "2030-01-10 18:00");
        type(add.get(), R.id.sdate, "2030-01-11 08:00");
        type(add.get(), R.id.edate, "2030-02-11 18:00");
        type(add.get(), R.id.et_zjys, "5000");
        type(add.get(), R.id.et_xmjj, "春节慰问");
        Screens.pickPicture(add.get());
        click(add.get(), R.id.bt_submit);
        Screens.tapDialog();
        // The record the submit created; ctype is not typed anywhere on the form, and the sign-up
        // end typed to the minute comes back with ":00" seconds appended.
        JsonObject sent = Screens.onlyRecord(server, "pubwelproject", true);
        assertEquals("4", sent.get("ctype").getAsString());
        assertEquals("2030-01-10 18:00:00", sent.get("signedate").getAsString());
        // Closing the add form returns to the list, whose refresh is awaited until the new project
        // is row 0.
        Screens.close(add, list);
        Screens.awaitRows(rows, 1);
        assertEquals("送温暖", text(row(rows, 0), R.id.tv_title));

        // The edit form is opened from the list and comes pre-filled from the saved record, as the
        // intro check shows.
        click(row(rows, 0).findViewById(EDIT));
        ActivityController<MinePublicProjectEditActivity> edit = Screens.open(list, MinePublicProjectEditActivity.class);
        assertEquals("春节慰问", text(edit.get(), R.id.et_xmjj));
        type(edit.get(), R.id.et_xmmc, "夏日送清凉");
        click(edit.get(), R.id.bt_submit);
        Screens.tapDialog();
        // The same single-record read as after the add now carries the new title, so the edit
        // changed the existing project.
        assertEquals("夏日送清凉", Screens.onlyRecord(server, "pubwelproject", true).get("title").getAsString());
        Screens.close(edit);
        // The list refresh after the edit is asynchronous, so the title is polled rather than read
        // once.
        TestBackend.await(() -> text(row(rows, 0), R.id.tv_title).equals("夏日送清凉"));

        // Delete waits on a confirmation dialog; afterwards the record is gone from the server,
        // and with no rows left the list view is hidden.
        click(row(rows, 0).findViewById(DELETE));
        Screens.tapDialog();
        TestBackend.await(() -> server.records("pubwelproject").size() == 0);
        TestBackend.await(() -> rows.getVisibility() == View.GONE);
    }
}
