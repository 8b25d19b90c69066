package com.galravio.gysgh.data.api.mineapi;

import static com.galravio.gysgh.testing.TestBackend.call;
import static com.galravio.gysgh.testing.TestBackend.codeFor;
import static com.galravio.gysgh.testing.TestBackend.context;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.galravio.gysgh.asynchttp.BeanFactory;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.data.cache.UserInfoCache;
import com.galravio.gysgh.data.entity.Tuc_memberstaff;
import com.galravio.gysgh.testing.Screens;
import com.galravio.gysgh.testing.TestBackend;
import com.galravio.gysgh.ui.mine.register.entity.RegisterCommand;
import com.galravio.gysgh.ui.utils.Md5;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Accounts through the app's models and handlers against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountPathsTest extends Screens.OnBackend {
    private static final String PHONE = "13800138000";
    private final MineModle model = BeanFactory.getMineModle();

    private ResultEntity<RegisterCommand> register(String code) {
        RegisterCommand reg = new RegisterCommand();
        reg.setPhone(PHONE);
        reg.setPassword(Md5.md5S32("secret1", PHONE));
        reg.setCode(code);
        return call(new TypeToken<ResultEntity<RegisterCommand>>() {
        }, h -> model.getmember_reg(context(), reg, h)).data;
    }

    private ResultEntity<Tuc_memberstaff> login(String password) {
        Tuc_memberstaff user = new Tuc_memberstaff();
        user.setUsername(PHONE);
        user.setPassword(Md5.md5S32(password, PHONE));
        return call(new TypeToken<ResultEntity<Tuc_memberstaff>>() {
        }, h -> model.getmember_login(context(), user, h)).data;
    }

    @Test
    public void registersWithTheTextedCodeOnlyThenLogsIn() {
        assertEquals("ok", call(new TypeToken<ResultEntity<RegisterCommand>>() {
        }, h -> model.getYzCodeTask(context(), PHONE, h)).data.getResult());
        String code = codeFor(server, PHONE);

        ResultEntity<RegisterCommand> wrong = register(code.equals("000000") ? "111111" : "000000");
        assertEquals("fail", wrong.getResult());
        assertEquals("验证码错误", wrong.getResponse().getErrdesc());
        assertEquals(0, server.records("member").size());

        assertEquals("ok", register(code).getResult());
        ResultEntity<Tuc_memberstaff> in = login("secret1");
        assertEquals("ok", in.getResult());
        UserInfoCache.put(in.getResponse());
        assertEquals(PHONE, UserInfoCache.get().getUsername());
        String stored = server.records("member").get(0).getAsJsonObject().get("password").getAsString();
        assertEquals(Md5.md5S32("secret1", PHONE), stored);
        assertNotEquals("secret1", stored);
    }

    @Test
    public void wrongPasswordGetsTheServersErrdesc() {
        TestBackend.logIn(server, PHONE, "secret1");
        ResultEntity<Tuc_memberstaff> in = login("secret2");
        assertEquals("fail", in.getResult());
        assertEquals("用户名或密码错误", in.getResponse().getErrdesc());
    }

    @Test
    public void manageCallOfAMemberTheServerDoesNotKnowFails() {
        Tuc_memberstaff stale = new Tuc_memberstaff();
        stale.setId("7");
        stale.setUsername(PHONE);
        stale.setPassword(Md5.md5S32("secret1", PHONE));
        UserInfoCache.put(stale);
        Tuc_memberstaff edit = new Tuc_memberstaff();
        edit.setName("王五");
        ResultEntity<Tuc_memberstaff> out = call(new TypeToken<ResultEntity<Tuc_memberstaff>>() {
        }, h -> model.getmember_edit(context(), edit, h)).data;
        assertEquals("fail", out.getResult());
        assertEquals("用户未登录或登录已失效，请重新登录", out.getResponse().getErrdesc());
    }
}
