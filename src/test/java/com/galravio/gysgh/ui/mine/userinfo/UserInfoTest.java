/*
 * Robolectric tests of the member's own detail screens, run on the test server from
 * Screens.OnBackend. mineTab builds the mine tab that most screens are opened from. member and
 * field read back the first member record on the server, pick chooses a row in the newest alert
 * dialog, and logins counts login posts in the server log. The tests cover editing a field and a
 * dictionary choice with the cache refreshed, and keeping the cache when a later login fails. They
 * also cover uploading an avatar, changing phone and password with texted codes, and completing
 * missing details.
 */
package com.galravio.gysgh.ui.mine.userinfo;

import static com.galravio.gysgh.testing.Screens.click;
import static com.galravio.gysgh.testing.Screens.next;
import static com.galravio.gysgh.testing.Screens.open;
import static com.galravio.gysgh.testing.Screens.text;
import static com.galravio.gysgh.testing.Screens.toast;
import static com.galravio.gysgh.testing.Screens.type;
import static com.galravio.gysgh.testing.TestBackend.await;
import static com.galravio.gysgh.testing.TestBackend.codeFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;

import com.galravio.gysgh.R;
import com.galravio.gysgh.data.cache.UserInfoCache;
import com.galravio.gysgh.testing.Screens;
import com.galravio.gysgh.testing.TestBackend;
import com.galravio.gysgh.ui.activity.FragmentMineActivity;
import com.galravio.gysgh.ui.mine.login.LoginActivity;
import com.galravio.gysgh.ui.mine.updatepassword.UpatePasswprdActivity;
import com.galravio.gysgh.ui.mine.updatephone.UpatePhoneActivity;
import com.galravio.gysgh.ui.mine.userinfoimperfect.UserUserinfoImperfectActivity;
import com.galravio.gysgh.ui.utils.Md5;
import com.google.gson.JsonObject;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The member's own details from the mine tab: view and edit, avatar, phone, password, completing them. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest extends Screens.OnBackend {
    /**
     * The phone number of the member that each test creates or logs in.
     */
    private static final String PHONE = "13800138002";
    /**
     * Set by mineTab; tests that open screens from the mine tab call it first.
     */
    private FragmentMineActivity mine;

    private void mineTab() {
        mine = Robolectric.buildActivity(FragmentMineActivity.class).setup().get();
    }

    private JsonObject member() {
        // Reads the first member record, the only one these tests create.
        return server.records("member").get(0).getAsJsonObject();
    }

    private String field(String name) {
        return member().get(name).getAsString();
    }

    /** Picks row i of the dictionary dialog the tapped row opened and confirms. */
    private static void pick(int i) {
        // The dictionary dialog may appear only after its data loads, so the wait lasts until the
        // newest alert dialog is showing.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Clicks row i, passing i as both position and id, then confirms with the positive button.
        d.getListView().performItemClick(d.getListView().getChildAt(i), i, i);
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void viewAndEditTheMemberDetails() {
        Screens.member(server, PHONE, "张三", "520102198512030024");
        mineTab();
        UserUserinfoActivity info = open(mine, R.id.mine_information_linearLayout, UserUserinfoActivity.class);
        assertEquals("张三", text(info, R.id.mine_userinfo_name));
        assertEquals("520102198512030024", text(info, R.id.mine_userinfo_idnumber));

        UserUserinfoEditActivity edit = open(info, R.id.linearLayout_mine_userinfo_zipcode, UserUserinfoEditActivity.class);
        // A two-digit zip code is refused with a toast.
        type(edit, R.id.mine_userinfo_editview, "55");
        click(edit, R.id.tv_su);
        assertEquals("请输入正确的邮编", toast());
        type(edit, R.id.mine_userinfo_editview, "550001");
        click(edit, R.id.tv_su);
        // Robolectric does not hand results back on its own, so the edit screen's result code and
        // intent are delivered to the info screen here.
        shadowOf(info).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("550001", text(info, R.id.mine_userinfo_zipcode));
        // The server record must also hold the new zip code.
        await(() -> "550001".equals(field("zipcode")));
        // the screen logs in again after an edit, and the new record replaces the cached one
        await(() -> UserInfoCache.get() != null && "550001".equals(UserInfoCache.get().getZipcode()));

        click(info, R.id.linearLayout_mine_userinfo_marital);
        // Choosing row 1 shows 已婚 on screen and stores "2" on the server.
        pick(1);
        assertEquals("已婚", text(info, R.id.mine_userinfo_marital));
        await(() -> "2".equals(field("marital")));
        await(() -> UserInfoCache.get() != null && "2".equals(UserInfoCache.get().getMarital()));
    }

    /** How many login requests the server has had. */
    private int logins() {
        // Counts POST lines whose path ends in /member/login.
        return (int) server.log().stream().filter(line -> line.startsWith("POST") && line.endsWith("/member/login")).count();
    }

    @Test
    public void theMemberStaysLoggedInWhenLoggingInAgainAfterAnEditFails() {
        Screens.member(server, PHONE, "张三", "520102198512030024");
        // Every login from here on fails with BackendServer.Fail.
        server.route("/client/app/view/member/login", r -> {
            throw new BackendServer.Fail("登录失败");
        });
        mineTab();
        UserUserinfoActivity info = open(mine, R.id.mine_information_linearLayout, UserUserinfoActivity.class);
        UserUserinfoEditActivity edit = open(info, R.id.linearLayout_mine_userinfo_zipcode, UserUserinfoEditActivity.class);
        type(edit, R.id.mine_userinfo_editview, "550001");
        click(edit, R.id.tv_su);
        // The login count reaches 2 after the edit, and the failed login leaves the cached member
        // in place.
        await(() -> logins() == 2);
        assertNotNull(UserInfoCache.get());

        click(info, R.id.linearLayout_mine_userinfo_marital);
        pick(1);
        // The dictionary edit causes one more failing login, and the cache still survives.
        await(() -> logins() == 3);
        assertNotNull(UserInfoCache.get());

        UserUserinfoImperfectActivity form = Robolectric.buildActivity(UserUserinfoImperfectActivity.class).setup().get();
        type(form, R.id.mine_userinfo_name, "张三");
        type(form, R.id.mine_userinfo_unitname, "贵阳市总工会");
        type(form, R.id.mine_userinfo_idnumber, "520102198512030024");
        click(form, R.id.mine_userinfo_nation_linearLayout);
        pick(0);
        click(form, R.id.mine_userinfo_button);
        // The unit name is saved before the dialog is tapped; the failing login comes after it.
        await(() -> "贵阳市总工会".equals(field("unitname")));
        Screens.tapDialog();
        await(() -> logins() == 4);
        // After a fourth failed login the cache still holds the member's name.
        assertEquals("张三", UserInfoCache.get().getName());
    }

    @Test
    public void aNewAvatarIsUploadedAndKept() {
        TestBackend.logIn(server, PHONE, "secret1");
        mineTab();
        click(mine, R.id.headimageView);
        ViewGroup items = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.widgets_sheet_items);
        // The first entry of the sheet opens a picker with ACTION_GET_CONTENT.
        click(items.getChildAt(0));
        Intent gallery = shadowOf(mine).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        shadowOf(mine).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/1")));
        Intent crop = shadowOf(mine).getNextStartedActivity();
        // The picked image goes to the crop action, whose result returns the bitmap in the "data"
        // extra.
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Bitmap face = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
        // A 150 by 150 bitmap filled with one colour stands for the cropped face.
        face.eraseColor(0xFF3366CC);
        shadowOf(mine).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", face));
        await(() -> !UserInfoCache.get().getPic().isEmpty());
        // The cached pic must equal the server's value, and the server must hold a file for it.
        assertEquals(field("pic"), UserInfoCache.get().getPic());
        assertNotNull(server.file(field("pic")));
    }

    @Test
    public void changeThePhoneNumberWithTheCodeTextedToIt() {
        Screens.member(server, PHONE, "张三", "520102198512030024");
        mineTab();
        UserUserinfoActivity info = open(mine, R.id.mine_information_linearLayout, UserUserinfoActivity.class);
        UpatePhoneActivity phone = open(info, R.id.linearLayout_mine_userinfo_phone, UpatePhoneActivity.class);
        type(phone, R.id.mine_updatephone_mine_mobile_phone, "13900139002");
        click(phone, R.id.mine_updatephone_mine_submit);
        // Submitting without a code is refused with a toast.
        assertEquals("请输入验证码", toast());
        click(phone, R.id.mine_updatephone_mine_tv_verification_code);
        await(() -> "获取验证码成功".equals(toast()));
        // codeFor reads the code the server issued for the new number.
        type(phone, R.id.mine_updatephone_mine_verification_code, codeFor(server, "13900139002"));
        click(phone, R.id.mine_updatephone_mine_submit);
        await(() -> "13900139002".equals(field("phone")));
        Screens.tapDialog();
        // Tapping the dialog after the change finishes the phone screen.
        assertTrue(phone.isFinishing());
    }

    @Test
    public void changeThePasswordThenLogInAgain() {
        TestBackend.logIn(server, PHONE, "secret1");
        mineTab();
        UpatePasswprdActivity pass = open(mine, R.id.mine_update_password_linearLayout, UpatePasswprdActivity.class);
        click(pass, R.id.updatr_password_mine_tv_verification_code);
        await(() -> "获取验证码成功".equals(toast()));
        type(pass, R.id.updatr_password_mine_password, "secret2");
        type(pass, R.id.updatr_password_mine_password_confirm, "secret3");
        type(pass, R.id.updatr_password_mine_verification_code, codeFor(server, PHONE));
        click(pass, R.id.updatr_password_mine_submit);
        // Mismatched passwords are refused before anything is sent.
        assertEquals("两次密码不一样", toast());
        type(pass, R.id.updatr_password_mine_password_confirm, "secret2");
        click(pass, R.id.updatr_password_mine_submit);
        // The server stores Md5.md5S32 of the new password together with the phone number.
        await(() -> Md5.md5S32("secret2", PHONE).equals(field("password")));
        Screens.tapDialog();
        // Changing the password empties the cache, and the next screen is LoginActivity.
        assertNull(UserInfoCache.get());
        next(pass, LoginActivity.class);
    }

    @Test
    public void aMemberWithoutARealNameIsAskedForIt() {
        // An empty name with a unit name given is enough for the mine tab's imperfect entry to
        // open the completion form.
        Screens.member(server, PHONE, "", "520102198512030024", "unitname", "南明区总工会");
        mineTab();
        open(mine, R.id.mine_userinfo_imperfect, UserUserinfoImperfectActivity.class);
    }

    @Test
    public void completeTheMissingDetailsButNotWithABadIdNumber() {
        TestBackend.logIn(server, PHONE, "secret1");
        mineTab();
        UserUserinfoImperfectActivity form = open(mine, R.id.mine_userinfo_imperfect, UserUserinfoImperfectActivity.class);
        type(form, R.id.mine_userinfo_name, "李四");
        type(form, R.id.mine_userinfo_unitname, "贵阳市总工会");
        type(form, R.id.mine_userinfo_idnumber, "520102198512030025");
        // The two ID numbers differ only in their last digit. The bad one is refused as soon as it
        // is typed, and again on submit.
        assertEquals("请输入正确身份证号码", toast());
        click(form, R.id.mine_userinfo_button);
        assertEquals("请输入正确身份证号码", toast());

        type(form, R.id.mine_userinfo_idnumber, "520102198512030024");
        // Typing a valid ID number fills in the sex field.
        assertEquals("女", text(form, R.id.mine_userinfo_sex));
        click(form, R.id.mine_userinfo_button);
        // Submitting without a nation is refused.
        assertEquals("请选择民族", toast());
        click(form, R.id.mine_userinfo_nation_linearLayout);
        pick(0);
        assertEquals("汉族", text(form, R.id.mine_userinfo_nation));
        // Nothing is saved until the form is submitted.
        assertEquals("", field("name"));
        click(form, R.id.mine_userinfo_button);
        await(() -> "520102198512030024".equals(field("idnumber")));
        assertEquals("李四", field("name"));
        // The first nation entry, 汉族, is stored as "01".
        assertEquals("01", field("nation"));
        Screens.tapDialog();
        await(() -> UserInfoCache.get() != null && "李四".equals(UserInfoCache.get().getName()));
    }
}
