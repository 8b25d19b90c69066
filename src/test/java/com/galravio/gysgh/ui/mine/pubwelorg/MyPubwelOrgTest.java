package com.galravio.gysgh.ui.mine.pubwelorg;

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
import com.galravio.gysgh.ui.mine.pubwelorg.add.MineOrgnizationApplyActivity;
import com.galravio.gysgh.ui.mine.pubwelorg.edit.MineOrgnizationApplyeditActivity;
import com.galravio.gysgh.ui.service.ServiceMembers;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;

/** My public welfare organisations: apply for one with a picture, see, edit and delete it. */
@RunWith(RobolectricTestRunner.class)
public class MyPubwelOrgTest {
    private static final int EDIT = R.id.mine_pubwe_org_activity_fragment_fb_button_edit;
    private static final int DELETE = R.id.mine_pubwe_org_activity_fragment_fb_button_delete;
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
    public void applyEditAndDeleteMyOrganisation() {
        MinePubweOrgListActivity list = MyPosts.start(MinePubweOrgListActivity.class);
        ListView rows = (ListView) list.findViewById(R.id.mine_pubwe_org_activity_fragment_fb_XListView);
        click(list, R.id.tv_text_view1);
        ActivityController<MineOrgnizationApplyActivity> add = MyPosts.open(list, MineOrgnizationApplyActivity.class);
        assertEquals(MyPosts.ID, text(add.get(), R.id.et_zzrsfz));
        type(add.get(), R.id.et_zzmc, "爱心车队");
        type(add.get(), R.id.et_zzms, "接送老人");
        MyPosts.pickPicture(add.get());
        click(add.get(), R.id.bt_submit);
        MyPosts.answer();
        JsonObject sent = MyPosts.onlyRecord(server, "pubwelorg", true);
        assertEquals("张三", sent.get("name").getAsString());
        MyPosts.close(add, list);
        MyPosts.rows(rows, 1);
        assertEquals("爱心车队", text(row(rows, 0), R.id.tv_title));

        click(row(rows, 0).findViewById(EDIT));
        ActivityController<MineOrgnizationApplyeditActivity> edit = MyPosts.open(list, MineOrgnizationApplyeditActivity.class);
        assertEquals("接送老人", text(edit.get(), R.id.et_zzms));
        type(edit.get(), R.id.et_zzmc, "爱心车队二队");
        click(edit.get(), R.id.bt_submit);
        MyPosts.answer();
        assertEquals("爱心车队二队", MyPosts.onlyRecord(server, "pubwelorg", true).get("orgname").getAsString());
        MyPosts.close(edit);
        TestBackend.await(() -> text(row(rows, 0), R.id.tv_title).equals("爱心车队二队"));

        click(row(rows, 0).findViewById(DELETE));
        ServiceMembers.tapDialog();
        TestBackend.await(() -> server.records("pubwelorg").size() == 0);
        TestBackend.await(() -> rows.getVisibility() == View.GONE);
    }
}
