/*
 * Tests the goods pawn screens against the test backend. An owner publishes an item, and a buyer
 * finds it, leaves a message on it and applies for it. A bad phone number, and an owner applying
 * for their own item, are both refused. setUp adds the owner with staff so the owner acts first; a
 * later staff call makes the buyer the acting member, and use(owner) switches back. form() fills
 * the publish form from the list without submitting, so each test can change a field before it
 * clicks submit.
 */
package com.galravio.gysgh.ui.service.goodspawn;

import static com.galravio.gysgh.testing.Screens.click;
import static com.galravio.gysgh.testing.Screens.next;
import static com.galravio.gysgh.testing.Screens.row;
import static com.galravio.gysgh.testing.Screens.rows;
import static com.galravio.gysgh.testing.Screens.staff;
import static com.galravio.gysgh.testing.Screens.started;
import static com.galravio.gysgh.testing.Screens.text;
import static com.galravio.gysgh.testing.Screens.type;
import static com.galravio.gysgh.testing.Screens.use;
import static com.galravio.gysgh.testing.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.data.entity.Tuc_memberstaff;
import com.galravio.gysgh.testing.Screens;
import com.galravio.gysgh.testing.TestBackend;
import com.galravio.gysgh.ui.mine.goodspawn.entity.Tuc_memberpawn;
import com.galravio.gysgh.ui.service.goodspawn.goodspawnadd.GoodsPawnAddActivity;
import com.galravio.gysgh.ui.service.goodspawn.memberpawnapp.MemberPawnAddActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Goods pawn: publish an item, find it in the list, leave a message on it and apply for it. */
@RunWith(RobolectricTestRunner.class)
public class GoodsPawnTest extends Screens.OnBackend {
    /**
     * Kept so use(owner) can make the owner act again after another member was added.
     */
    private Tuc_memberstaff owner;

    @Before
    public void setUp() {
        owner = staff(server, "13800000501", "物主", "520102199001017777");
    }

    /** The owner publishes an item from the list screen. */
    private GoodsPawnAddActivity form() {
        // Opened as the owner from setUp; tv_confirm on the list starts the publish form.
        GoodsPawnListActivity list = Robolectric.buildActivity(GoodsPawnListActivity.class).setup().get();
        click(list, R.id.tv_confirm);
        GoodsPawnAddActivity form = next(list, GoodsPawnAddActivity.class);
        type(form, R.id.service_goods_pawn_activity_add_title, "九成新自行车");
        type(form, R.id.service_goods_pawn_activity_add_shipway, "自提");
        type(form, R.id.service_goods_pawn_activity_add_price, "200");
        type(form, R.id.service_goods_pawn_activity_add_address, "观山湖区");
        type(form, R.id.service_goods_pawn_activity_add_conactname, "物主");
        type(form, R.id.service_goods_pawn_activity_add_phone, "13800000501");
        type(form, R.id.service_goods_pawn_activity_add_intro, "骑了半年");
        // Returned unsubmitted, with a valid phone number that a test may overwrite.
        return form;
    }

    @Test
    public void publishSeeItListedLeaveAMessageAndApply() {
        GoodsPawnAddActivity form = form();
        click(form, R.id.service_goods_pawn_activity_add_submit);
        // Submit is asynchronous; the form finishes once the item is saved, leaving one memberpawn
        // record.
        await(form::isFinishing);
        assertEquals(1, server.records("memberpawn").size());

        // From here the buyer is acting, so the message and the application below are the buyer's.
        staff(server, "13800000502", "买家", "520102199001018888");
        // A fresh list is opened because the first one was opened before the item existed.
        GoodsPawnListActivity list = Robolectric.buildActivity(GoodsPawnListActivity.class).setup().get();
        ListView items = list.findViewById(R.id.service_gooods_pawn_xListView);
        await(() -> rows(items) == 1);
        assertEquals("九成新自行车", text(row(items, 0), R.id.service_goods_pawn_title));
        row(items, 0).performClick();
        GoodsPawnListDetailActivity detail = next(list, GoodsPawnListDetailActivity.class);
        // The price of 200 is shown with the 一口价: prefix.
        await(() -> text(detail, R.id.price).equals("一口价:200"));

        type(detail, R.id.book_editText, "还能便宜吗");
        // send_button posts the message, which appears as the only row of booklistView under the
        // buyer's name.
        click(detail, R.id.send_button);
        ListView book = detail.findViewById(R.id.booklistView);
        await(() -> rows(book) == 1);
        assertEquals("买家", text(row(book, 0), R.id.username));

        click(detail, R.id.bt_submit);
        // bt_submit starts the application screen, which is built from that intent and prefilled
        // with the buyer's name.
        Intent apply = started(detail, MemberPawnAddActivity.class);
        MemberPawnAddActivity app = Robolectric.buildActivity(MemberPawnAddActivity.class, apply).setup().get();
        assertEquals("买家", text(app, R.id.service_membaer_pawn_activity_add_name));
        type(app, R.id.service_membaer_pawn_activity_add_content, "我想要");
        click(app, R.id.service_membaer_pawn_activity_add_submit);
        await(app::isFinishing);
        assertEquals(1, server.records("memberpawnapp").size());
        // The detail gets the application's result code and intent back, and then shows
        // sq_linearLayout and hides bt_submit.
        shadowOf(detail).receiveResult(apply, shadowOf(app).getResultCode(), shadowOf(app).getResultIntent());
        await(() -> detail.findViewById(R.id.sq_linearLayout).getVisibility() == View.VISIBLE);
        await(() -> detail.findViewById(R.id.bt_submit).getVisibility() == View.GONE);
        assertEquals("我想要", server.records("memberpawnapp").get(0).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void aBadPhoneAndApplyingForOnesOwnItemAreRefused() {
        GoodsPawnAddActivity form = form();
        // A five-digit phone number is refused at once by the form, and nothing is stored.
        type(form, R.id.service_goods_pawn_activity_add_phone, "12345");
        click(form, R.id.service_goods_pawn_activity_add_submit);
        assertEquals("手机号码格式不对", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.records("memberpawn").size());

        // The same form is resubmitted with the valid number, and this time the item is stored.
        type(form, R.id.service_goods_pawn_activity_add_phone, "13800000501");
        click(form, R.id.service_goods_pawn_activity_add_submit);
        await(() -> server.records("memberpawn").size() == 1);
        // The owner acts again, so the application below is for an item they published themselves.
        use(owner);
        Bundle b = new Bundle();
        // The screen takes the item as a serializable "entity" and a "key" of 1; only the item's
        // id is set, as itemOf shows.
        b.putSerializable("entity", itemOf(server));
        b.putInt("key", 1);
        MemberPawnAddActivity app = Robolectric.buildActivity(MemberPawnAddActivity.class,
                new Intent(TestBackend.context(), MemberPawnAddActivity.class).putExtras(b)).setup().get();
        type(app, R.id.service_membaer_pawn_activity_add_content, "我自己的");
        click(app, R.id.service_membaer_pawn_activity_add_submit);
        // The refusal toast arrives asynchronously, so it is awaited, and no application is
        // stored.
        await(() -> "不能申请自己发布的物品".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, server.records("memberpawnapp").size());
    }

    /** The published item as the list hands it to the screens (they read its id). */
    private static Tuc_memberpawn itemOf(BackendServer s) {
        Tuc_memberpawn p = new Tuc_memberpawn();
        // Reads the first memberpawn record, so it relies on each test publishing a single item.
        p.setId(s.records("memberpawn").get(0).getAsJsonObject().get("id").getAsString());
        return p;
    }
}
