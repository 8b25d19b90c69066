/*
 * Covers two flows. In the first, a member publishes, edits and deletes an item through the list
 * and its forms. In the second, an item owned by the signed-in member is seeded and a second
 * member applies through the service layer; the owner then accepts the application from the
 * applications screen and the applicant completes it. Screens.use switches the member before each
 * list is opened, so each screen shows that member's side. The application's status in
 * memberpawnapp moves to "1" on acceptance and "2" on completion.
 */
package com.galravio.gysgh.ui.mine.goodspawn;

import static com.galravio.gysgh.testing.Screens.click;
import static com.galravio.gysgh.testing.Screens.row;
import static com.galravio.gysgh.testing.Screens.text;
import static com.galravio.gysgh.testing.Screens.type;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.asynchttp.BeanFactory;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.data.cache.UserInfoCache;
import com.galravio.gysgh.data.entity.Tuc_memberstaff;
import com.galravio.gysgh.testing.Screens;
import com.galravio.gysgh.testing.TestBackend;
import com.galravio.gysgh.ui.mine.goodspawn.add.MineGoodsPawnAddActivity;
import com.galravio.gysgh.ui.mine.goodspawn.edit.MineGoodsPawnEditActivity;
import com.galravio.gysgh.ui.service.goodspawn.memberpawnapp.entity.MemberPawnAddEntity;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** My goods pawn items: publish, edit and delete one; accept an application for one. */
@RunWith(RobolectricTestRunner.class)
public class MyGoodsPawnTest extends Screens.AsMember {
    @Test
    public void publishEditAndDeleteMyItem() {
        MemberGoodsPawnListActivity list = Screens.start(MemberGoodsPawnListActivity.class);
        ListView rows = (ListView) list.findViewById(R.id.mine_member_goods_pawn_activity_fragment_fb_XListView);
        click(list, R.id.tv_text_view1);
        ActivityController<MineGoodsPawnAddActivity> add = Screens.open(list, MineGoodsPawnAddActivity.class);
        type(add.get(), R.id.service_goods_pawn_activity_add_title, "自行车");
        type(add.get(), R.id.service_goods_pawn_activity_add_shipway, "自提");
        type(add.get(), R.id.service_goods_pawn_activity_add_price, "200");
        type(add.get(), R.id.service_goods_pawn_activity_add_address, "云岩区");
        type(add.get(), R.id.service_goods_pawn_activity_add_conactname, "张三");
        type(add.get(), R.id.service_goods_pawn_activity_add_phone, "13800138000");
        type(add.get(), R.id.service_goods_pawn_activity_add_intro, "九成新");
        Screens.pickPicture(add.get());
        click(add.get(), R.id.service_goods_pawn_activity_add_submit);
        Screens.tapDialog();
        // The price is stored as the typed string, and only one record exists.
        assertEquals("200", Screens.onlyRecord(server, "memberpawn", true).get("price").getAsString());
        Screens.close(add, list);
        Screens.awaitRows(rows, 1);
        assertEquals("自行车", text(row(rows, 0), R.id.title));

        // The row's edit button opens the edit form, which is then prefilled from that row's
        // record.
        click(row(rows, 0).findViewById(R.id.mine_menber_goods_pawn_button_edit));
        ActivityController<MineGoodsPawnEditActivity> edit = Screens.open(list, MineGoodsPawnEditActivity.class);
        assertEquals("九成新", text(edit.get(), R.id.service_goods_pawn_activity_add_intro));
        type(edit.get(), R.id.service_goods_pawn_activity_add_title, "山地自行车");
        click(edit.get(), R.id.service_goods_pawn_activity_add_submit);
        Screens.tapDialog();
        // Editing updated the single record's title rather than adding a new one.
        assertEquals("山地自行车", Screens.onlyRecord(server, "memberpawn", true).get("title").getAsString());
        Screens.close(edit);
        TestBackend.await(() -> text(row(rows, 0), R.id.title).equals("山地自行车"));

        click(row(rows, 0).findViewById(R.id.mine_menber_goods_pawn_button_delete));
        Screens.tapDialog();
        TestBackend.await(() -> server.records("memberpawn").size() == 0);
        // Deleting the only item hides the list view with GONE.
        TestBackend.await(() -> rows.getVisibility() == View.GONE);
    }

    @Test
    public void ownerAcceptsAnApplicationAndTheApplicantCompletesIt() {
        // The cached member is the one the base class signed in, and becomes the item's owner
        // through memberid and idnumber.
        Tuc_memberstaff owner = UserInfoCache.get();
        JsonObject item = new JsonObject();
        item.addProperty("memberid", owner.getId());
        item.addProperty("idnumber", owner.getIdnumber());
        item.addProperty("title", "自行车");
        item.addProperty("checkstatus", "1");
        // The item's assigned id is what the application references as pawnid.
        String id = server.add("memberpawn", item).get("id").getAsString();
        Tuc_memberstaff applicant = Screens.staff(server, "13900139000", "张三", "520102198502022223");
        MemberPawnAddEntity apply = new MemberPawnAddEntity();
        // The application carries its own name, and that name is what the owner sees in the
        // applications row.
        apply.setName("李四");
        apply.setContent("想要");
        apply.setPawnid(id);
        // Applies straight through the service call, with no screen involved; the anonymous
        // TypeToken subclass keeps the generic ResultEntity type for parsing the reply.
        TestBackend.call(new TypeToken<ResultEntity<MemberPawnAddEntity>>() {
        }, h -> BeanFactory.getServiceModle().getMemberpawnapp_add(TestBackend.context(), apply, h));

        // Switching to the owner before opening the list makes the item appear in the owner's
        // published list.
        Screens.use(owner);
        MemberGoodsPawnListActivity mine = Screens.start(MemberGoodsPawnListActivity.class);
        ListView items = (ListView) mine.findViewById(R.id.mine_member_goods_pawn_activity_fragment_fb_XListView);
        Screens.awaitRows(items, 1);
        // The sq button on an owned item opens the screen listing its applications.
        click(row(items, 0).findViewById(R.id.mine_menber_goods_pawn_button_sq));
        MemberGoodsPawnSQListActivity apps = Screens.open(mine, MemberGoodsPawnSQListActivity.class).get();
        ListView rows = (ListView) apps.findViewById(R.id.mine_member_goods_pawn_activity_sq_xListView);
        Screens.awaitRows(rows, 1);
        assertEquals("李四", text(row(rows, 0), R.id.name));
        click(row(rows, 0).findViewById(R.id.button_adopt));
        // After acceptance the row stays and its cancel button becomes visible; both the request
        // and the refresh are asynchronous, hence the wait.
        TestBackend.await(() -> Screens.rows(rows) == 1
                && row(rows, 0).findViewById(R.id.buuton_cancel).getVisibility() == View.VISIBLE);
        assertEquals("1", server.records("memberpawnapp").get(0).getAsJsonObject().get("status").getAsString());

        // Switching to the applicant makes the item show up in their applied-for list instead.
        Screens.use(applicant);
        MemberGoodsPawnListActivity theirs = Screens.start(MemberGoodsPawnListActivity.class);
        ListView applied = (ListView) theirs.findViewById(R.id.mine_member_goods_pawn_activity_fragment_sq_xListView);
        Screens.awaitRows(applied, 1);
        click(row(applied, 0).findViewById(R.id.mine_menber_goods_pawn_button_sq));
        MemberGoodsPawnSQJGListActivity result = Screens.open(theirs, MemberGoodsPawnSQJGListActivity.class).get();
        // The result screen is treated as loaded once its apply button is hidden.
        TestBackend.await(() -> result.findViewById(R.id.button_apply).getVisibility() == View.GONE);
        // Tapping finish hides the finish button, shows the selected marker and moves the stored
        // status to "2".
        click(result, R.id.buuton_finish);
        TestBackend.await(() -> result.findViewById(R.id.buuton_finish).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, result.findViewById(R.id.buuton_selected).getVisibility());
        assertEquals("2", server.records("memberpawnapp").get(0).getAsJsonObject().get("status").getAsString());
    }
}
