/*
 * As a logged-in member, applies for a public welfare organisation with a picture from the list
 * screen, then edits and deletes it through the buttons in its row. Each step checks the pubwelorg
 * record on the test server and then awaits the list's reload.
 */
package com.galravio.gysgh.ui.mine.pubwelorg;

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
import com.galravio.gysgh.ui.mine.pubwelorg.add.MineOrgnizationApplyActivity;
import com.galravio.gysgh.ui.mine.pubwelorg.edit.MineOrgnizationApplyeditActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** My public welfare organisations: apply for one with a picture, see, edit and delete it. */
@RunWith(RobolectricTestRunner.class)
public class MyPubwelOrgTest extends Screens.AsMember {
    private static final int EDIT = R.id.mine_pubwe_org_activity_fragment_fb_button_edit;
    private static final int DELETE = R.id.mine_pubwe_org_activity_fragment_fb_button_delete;

    @Test
    public void applyEditAndDeleteMyOrganisation() {
        MinePubweOrgListActivity list = Screens.start(MinePubweOrgListActivity.class);
        ListView rows = (ListView) list.findViewById(R.id.mine_pubwe_org_activity_fragment_fb_XListView);
        // tv_text_view1 is the list's button that opens the apply screen.
        click(list, R.id.tv_text_view1);
        ActivityController<MineOrgnizationApplyActivity> add = Screens.open(list, MineOrgnizationApplyActivity.class);
        // The founder's ID field is prefilled with the member's ID number.
        assertEquals(ID, text(add.get(), R.id.et_zzrsfz));
        type(add.get(), R.id.et_zzmc, "爱心车队");
        type(add.get(), R.id.et_zzms, "接送老人");
        Screens.pickPicture(add.get());
        click(add.get(), R.id.bt_submit);
        Screens.tapDialog();
        // name is sent as 张三 although it is never typed; the edit check below shows that the
        // organisation name goes under orgname.
        JsonObject sent = Screens.onlyRecord(server, "pubwelorg", true);
        assertEquals("张三", sent.get("name").getAsString());
        Screens.close(add, list);
        Screens.awaitRows(rows, 1);
        assertEquals("爱心车队", text(row(rows, 0), R.id.tv_title));

        click(row(rows, 0).findViewById(EDIT));
        ActivityController<MineOrgnizationApplyeditActivity> edit = Screens.open(list, MineOrgnizationApplyeditActivity.class);
        // The edit screen loads the saved description.
        assertEquals("接送老人", text(edit.get(), R.id.et_zzms));
        type(edit.get(), R.id.et_zzmc, "爱心车队二队");
        click(edit.get(), R.id.bt_submit);
        Screens.tapDialog();
        // The name typed into et_zzmc is stored as orgname and shown in the row's tv_title.
        assertEquals("爱心车队二队", Screens.onlyRecord(server, "pubwelorg", true).get("orgname").getAsString());
        Screens.close(edit);
        TestBackend.await(() -> text(row(rows, 0), R.id.tv_title).equals("爱心车队二队"));

        click(row(rows, 0).findViewById(DELETE));
        Screens.tapDialog();
        TestBackend.await(() -> server.records("pubwelorg").size() == 0);
        // Once the only organisation is deleted, the list view is hidden.
        TestBackend.await(() -> rows.getVisibility() == View.GONE);
    }
}
