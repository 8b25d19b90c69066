/*
 * Checks that each posting form refuses bad input with a toast, stays open and sends no request.
 * It also checks that an edit of a record the backend does not hold leaves the edit form open with
 * its fields intact. refused opens a form with the extra key=1, lets a lambda fill fields, taps
 * submit and compares the latest toast. The first test brackets all of these calls with the size
 * of server.log(), which proves that nothing was sent.
 */
package com.galravio.gysgh.ui.mine;

import static com.galravio.gysgh.testing.Screens.click;
import static com.galravio.gysgh.testing.Screens.text;
import static com.galravio.gysgh.testing.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galravio.gysgh.R;
import com.galravio.gysgh.testing.Screens;
import com.galravio.gysgh.ui.mine.difficultyhelp.add.MineHelpApplyActivity;
import com.galravio.gysgh.ui.mine.fellowship.add.MineZgFellowshipAddActivity;
import com.galravio.gysgh.ui.mine.goodspawn.add.MineGoodsPawnAddActivity;
import com.galravio.gysgh.ui.mine.goodspawn.edit.MineGoodsPawnEditActivity;
import com.galravio.gysgh.ui.mine.goodspawn.entity.Tuc_memberpawn;
import com.galravio.gysgh.ui.mine.minetemporaryhelp.add.MineTemporaryHelpAddActivity;
import com.galravio.gysgh.ui.mine.problemconsult.add.MineLegaiAidMyApplyActivity;
import com.galravio.gysgh.ui.mine.pubwelorg.add.MineOrgnizationApplyActivity;
import com.galravio.gysgh.ui.mine.pubwelproject.add.MinePublicProjectAddActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Consumer;

/** The posting forms' rules: what they refuse before sending, and a request the server refuses. */
@RunWith(RobolectricTestRunner.class)
public class MyPostsFormsTest extends Screens.AsMember {
    /** Opens the form as its list does, fills it, submits, and checks it said why it sent nothing. */
    private <T extends Activity> void refused(Class<T> form, int submit, String why, Consumer<T> fill) {
        T screen = Screens.start(form, new Intent().putExtra("key", 1)).get();
        fill.accept(screen);
        click(screen, submit);
        // The form's class name is the assertion message, so a failure says which form gave the
        // wrong toast.
        assertEquals(form.getSimpleName(), why, ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void anEmptyOrWrongRequiredFieldIsRefusedBeforeAnyRequest() {
        // The log size taken before the forms run must equal the size after them, so a request
        // from any refused form fails the test.
        int before = server.log().size();
        // Category and amount are filled but the cause is left empty, so the cause check is the
        // one that fires.
        refused(MineHelpApplyActivity.class, R.id.bt_submit, "请填写致贫原因", s -> {
            type(s, R.id.et_sqlb, "生活困难");
            type(s, R.id.et_sqje, "100");
        });
        // With every other field filled, an amount of "0" still gets the amount toast, so zero
        // counts as missing.
        refused(MineHelpApplyActivity.class, R.id.bt_submit, "请填写申请金额", s -> {
            type(s, R.id.et_sqlb, "生活困难");
            type(s, R.id.et_zpyy, "失业");
            type(s, R.id.et_sqje, "0");
        });
        // Only the start time is typed, so the missing end time is what is refused.
        refused(MineZgFellowshipAddActivity.class, R.id.service_zg_fellowshipfb_submit, "请点击结束时间", s -> {
            type(s, R.id.service_zg_fellowshipfb_hdzt, "登山");
            type(s, R.id.service_zg_fellowshipfb_start_time, "2030-05-01 09:00");
        });
        // Every other field gets "x" so that the phone check, given a five-digit number, is the
        // first to fail.
        refused(MineGoodsPawnAddActivity.class, R.id.service_goods_pawn_activity_add_submit, "手机号码格式不对", s -> {
            for (int id : new int[]{R.id.service_goods_pawn_activity_add_title, R.id.service_goods_pawn_activity_add_shipway,
                    R.id.service_goods_pawn_activity_add_price, R.id.service_goods_pawn_activity_add_address,
                    R.id.service_goods_pawn_activity_add_conactname, R.id.service_goods_pawn_activity_add_intro}) {
                type(s, id, "x");
            }
            type(s, R.id.service_goods_pawn_activity_add_phone, "12345");
        });
        refused(MineLegaiAidMyApplyActivity.class, R.id.bt_submit, "请填写咨询内容", s -> type(s, R.id.et_title, "工资"));
        // Both the name and an 18-character ID are typed, yet the expected toast is still the
        // ID-number one.
        refused(MineOrgnizationApplyActivity.class, R.id.bt_submit, "请填写正确的身份证号", s -> {
            type(s, R.id.et_zzmc, "车队");
            type(s, R.id.et_zzrsfz, "520102199001011234");
        });
        refused(MinePublicProjectAddActivity.class, R.id.bt_submit, "请填写服务对象", s -> type(s, R.id.et_xmmc, "送温暖"));
        // Nothing is filled, and the address check is expected to fire first.
        refused(MineTemporaryHelpAddActivity.class, R.id.tem_submit, "请填写单位地址或家庭地址", s -> { });
        assertEquals(before, server.log().size());
    }

    @Test
    public void anEditTheServerRefusesKeepsTheFormOpen() {
        // The entity's id 999 was never added to the server, so the edit request fails with the
        // backend's not-found message.
        Tuc_memberpawn gone = new Tuc_memberpawn();
        gone.setId("999");
        gone.setTitle("自行车");
        gone.setShipway("自提");
        gone.setPrice("200");
        gone.setAddress("云岩区");
        gone.setConactname("张三");
        gone.setPhone("13800138000");
        gone.setIntro("九成新");
        Bundle extras = new Bundle();
        // The edit form takes its record as a Serializable extra under "entity".
        extras.putSerializable("entity", gone);
        MineGoodsPawnEditActivity edit = Screens.start(MineGoodsPawnEditActivity.class, new Intent().putExtras(extras)).get();
        click(edit, R.id.service_goods_pawn_activity_add_submit);
        // As in the other forms, a dialog must be tapped after submit before the outcome can be
        // checked.
        Screens.tapDialog();
        assertTrue(server.log().contains("fail /client/app/manage/memberpawn/edit: 没有找到记录"));
        assertFalse(edit.isFinishing());
        // The title still holds the value loaded from the entity after the refusal.
        assertEquals("自行车", text(edit, R.id.service_goods_pawn_activity_add_title));
        // The failed edit did not create a record either.
        assertEquals(0, server.records("memberpawn").size());
    }
}
