/*
 * Drives the login screens end to end under Robolectric against the test server from
 * Screens.OnBackend. Each test builds FragmentMineActivity, taps the head image to reach
 * LoginActivity, and follows the app from screen to screen with the Screens helpers. It waits with
 * await wherever a server reply decides the outcome. Tests that need an existing account call
 * registered first, which creates the member and then empties UserInfoCache so the mine tab starts
 * logged out. Results are read from toasts, from whether a screen is finishing, and from the
 * member record the server keeps, which member() returns.
 */
package com.galravio.gysgh.ui.mine.login;

import static com.galravio.gysgh.testing.Screens.click;
import static com.galravio.gysgh.testing.Screens.next;
import static com.galravio.gysgh.testing.Screens.open;
import static com.galravio.gysgh.testing.Screens.text;
import static com.galravio.gysgh.testing.Screens.toast;
import static com.galravio.gysgh.testing.Screens.type;
import static com.galravio.gysgh.testing.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.galravio.gysgh.R;
import com.galravio.gysgh.data.cache.UserInfoCache;
import com.galravio.gysgh.qqunionid.QQWXLoginCommand;
import com.galravio.gysgh.testing.Screens;
import com.galravio.gysgh.testing.TestBackend;
import com.galravio.gysgh.ui.MApplication;
import com.galravio.gysgh.ui.activity.FragmentMineActivity;
import com.galravio.gysgh.ui.mine.login.forgetpassword.ForgetPasswprdActivity;
import com.galravio.gysgh.ui.mine.register.RegisterActivity;
import com.galravio.gysgh.ui.utils.Md5;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import cn.sharesdk.framework.ShareSDK;

/** Logging in from the mine tab: password, QQ/WeChat with binding, registering, a forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends Screens.OnBackend {
    /**
     * Every test here logs in, registers or resets with this phone number, so member() can take
     * the first member record as this account.
     */
    private static final String PHONE = "13800138001";

    /**
     * The run's setting for QQ's sign-in service: the app's Volley queue reaches
     * {@code https://graph.qq.com/} as plain http through the proxy setting (the backend
     * stand-in), the app's own URL unchanged.
     */
    private static void routeQQServiceToStandIn() throws ReflectiveOperationException {
        // httpQueue is a static field of MApplication, so it is read and replaced through
        // reflection with a null receiver.
        Field f = MApplication.class.getDeclaredField("httpQueue");
        f.setAccessible(true);
        RequestQueue old = (RequestQueue) f.get(null);
        // There may be no queue yet, hence the null check. Stopping an existing one keeps its
        // dispatcher threads from serving requests alongside the new queue.
        if (old != null) {
            old.stop();
        }
        RequestQueue q = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack(
                url -> url.replaceFirst("^https://graph\\.qq\\.com/", "http://graph.qq.com/"))));
        // The queue is started before it is stored, so any request the app queues after the swap
        // is dispatched.
        q.start();
        f.set(null, q);
    }

    private void registered() {
        TestBackend.logIn(server, PHONE, "secret1");
        // Logging in through TestBackend leaves the user cached. Clearing the cache makes the mine
        // tab show 点击登录 again, which loginFromMineTab asserts.
        UserInfoCache.clear();
    }

    private LoginActivity loginFromMineTab() {
        FragmentMineActivity mine = Robolectric.buildActivity(FragmentMineActivity.class).setup().get();
        assertEquals("点击登录", text(mine, R.id.user_name));
        // Tapping the head image is how a logged-out user reaches LoginActivity; open returns that
        // started screen.
        return open(mine, R.id.headimageView, LoginActivity.class);
    }

    private JsonObject member() {
        // Takes the first member record; no test creates more than one member, so this is the
        // record for PHONE.
        return server.records("member").get(0).getAsJsonObject();
    }

    @Test
    public void logInWithAWrongThenTheRightPassword() {
        registered();
        LoginActivity login = loginFromMineTab();
        // With an empty phone field, the prompt toast is read at once without await, so this check
        // happens on the screen before any request is sent.
        click(login, R.id.login_button);
        assertEquals("请输入手机号码", toast());
        type(login, R.id.login_mine_mobile_phone, PHONE);
        type(login, R.id.login_mine_password, "secret2");
        click(login, R.id.login_button);
        // A wrong password only shows a toast: nothing is cached and the login screen stays open.
        await(() -> "用户名或密码错误".equals(toast()));
        assertNull(UserInfoCache.get());
        assertFalse(login.isFinishing());

        type(login, R.id.login_mine_password, "secret1");
        click(login, R.id.login_button);
        // The login screen finishing marks a successful login. Afterwards both the cache and a
        // freshly built mine tab show the phone number.
        await(login::isFinishing);
        assertEquals(PHONE, UserInfoCache.get().getUsername());
        FragmentMineActivity mine = Robolectric.buildActivity(FragmentMineActivity.class).setup().get();
        assertEquals(PHONE, text(mine, R.id.user_name));
    }

    @Test
    public void qqLoginBindsToAnAccountThenLogsStraightIn() throws Exception {
        registered();
        // This must run before the QQ button is tapped so that the app's requests to QQ's service
        // reach the test server.
        routeQQServiceToStandIn();
        ShareSDK.setTestIdentity("QQ", "qq-1", "token-qq-1", null, "小张", "");
        LoginActivity login = loginFromMineTab();
        click(login, R.id.login_qq);
        await(login::isFinishing);
        // With no bound account, a QQ login closes the login screen and opens
        // qqweixinLoginActivity, which shows the QQ nickname.
        qqweixinLoginActivity ask = next(login, qqweixinLoginActivity.class);
        assertEquals("小张", text(ask, R.id.nickname));
        QQweixibangLoginActivity bind = open(ask, R.id.qqandwxlogin_button, QQweixibangLoginActivity.class);
        type(bind, R.id.login_mine_mobile_phone, PHONE);
        type(bind, R.id.login_mine_password, "secret1");
        click(bind, R.id.login_button);
        await(bind::isFinishing);
        // Binding stores a qqunionid on the member record; only its UID_ prefix is checked.
        String unionid = member().get("qqunionid").getAsString();
        assertTrue(unionid.startsWith("UID_"));
        assertEquals(PHONE, UserInfoCache.get().getUsername());

        // In the second round the user is logged out again. The same QQ identity now matches the
        // bound member, so it logs straight in with 登录成功 instead of asking to bind.
        UserInfoCache.clear();
        ShareSDK.setTestIdentity("QQ", "qq-1", "token-qq-1", null, "小张", "");
        LoginActivity again = loginFromMineTab();
        click(again, R.id.login_qq);
        await(again::isFinishing);
        assertEquals("登录成功", toast());
        assertEquals(PHONE, UserInfoCache.get().getUsername());
    }

    @Test
    public void weChatLoginFailsWithoutAnAccountAndAsksToBindANewOne() {
        ShareSDK.setTestIdentity("Wechat", null, null, null, null, null);
        LoginActivity login = loginFromMineTab();
        click(login, R.id.login_wx);
        // An identity with nothing but the platform set makes the login fail with a caught error
        // toast, and the screen stays open.
        assertTrue(toast().startsWith("caught error: "));
        assertFalse(login.isFinishing());

        ShareSDK.setTestIdentity("Wechat", "wx-1", "token-wx-1", "wx-union-1", "小李", "");
        click(login, R.id.login_wx);
        await(login::isFinishing);
        qqweixinLoginActivity ask = next(login, qqweixinLoginActivity.class);
        // The QQ/WeChat details reach the ask screen as a serializable QQWXLoginCommand under the
        // entity extra. For WeChat its type is wx and its union id comes from the identity.
        QQWXLoginCommand entity = (QQWXLoginCommand) ask.getIntent().getSerializableExtra("entity");
        assertEquals("wx", entity.getType());
        assertEquals("wx-union-1", entity.getUnionid());
        // Choosing to register instead of bind opens RegisterActivity.
        open(ask, R.id.qqandwxlogin_register, RegisterActivity.class);
    }

    @Test
    public void registerWithTheTextedCode() {
        RegisterActivity reg = open(loginFromMineTab(), R.id.login_linearlayout_register, RegisterActivity.class);
        type(reg, R.id.mine_mobile_phone, PHONE);
        click(reg, R.id.mine_tv_verification_code);
        await(() -> "获取验证码成功".equals(toast()));
        type(reg, R.id.mine_password, "secret1");
        // A confirmation that differs is rejected on the screen itself; the toast is checked at
        // once, with no await and no server call.
        type(reg, R.id.mine_password_confirm, "secret9");
        // The verification code is read from the server for PHONE, so the test never relies on a
        // fixed code.
        type(reg, R.id.mine_verification_code, TestBackend.codeFor(server, PHONE));
        click(reg, R.id.mine_submit);
        assertEquals("两次密码不一样", toast());
        type(reg, R.id.mine_password_confirm, "secret1");
        click(reg, R.id.mine_submit);
        // Success shows up as the member record appearing. The screen finishes only after its
        // dialog is tapped.
        await(() -> server.records("member").size() == 1);
        Screens.tapDialog();
        assertTrue(reg.isFinishing());
        // The stored password is Md5.md5S32 of the password with the phone number as second
        // argument, not the plain text.
        assertEquals(Md5.md5S32("secret1", PHONE), member().get("password").getAsString());
    }

    @Test
    public void aForgottenPasswordIsSetAgainWithTheTextedCode() {
        registered();
        ForgetPasswprdActivity forget = open(loginFromMineTab(), R.id.login_tv_mine_forget_password,
                ForgetPasswprdActivity.class);
        type(forget, R.id.mine_forget_password_phone, PHONE);
        click(forget, R.id.mine_forget_password_tv_verification_code);
        await(() -> "获取验证码成功".equals(toast()));
        type(forget, R.id.mine_forget_password_password, "newpass1");
        type(forget, R.id.mine_forget_password_password_confirm, "newpass1");
        String code = TestBackend.codeFor(server, PHONE);
        // This picks a code that is certain to differ from the real one: if the server sent 000000
        // the wrong code is 111111, otherwise it is 000000.
        type(forget, R.id.mine_forget_password_verification_code, code.equals("000000") ? "111111" : "000000");
        click(forget, R.id.mine_forget_password_submit);
        await(() -> "验证码错误".equals(toast()));
        type(forget, R.id.mine_forget_password_verification_code, code);
        click(forget, R.id.mine_forget_password_submit);
        // With the right code the reset finishes the screen and the member's hash changes to the
        // new password's. The app then goes on to LoginActivity.
        await(forget::isFinishing);
        assertEquals(Md5.md5S32("newpass1", PHONE), member().get("password").getAsString());
        next(forget, LoginActivity.class);
    }
}
