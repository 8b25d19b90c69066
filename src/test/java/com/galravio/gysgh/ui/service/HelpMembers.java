package com.galravio.gysgh.ui.service;

import static org.junit.Assert.assertEquals;

import com.galravio.gysgh.asynchttp.BeanFactory;
import com.galravio.gysgh.data.bean.ResultEntity;
import com.galravio.gysgh.data.cache.UserInfoCache;
import com.galravio.gysgh.data.entity.Tuc_memberstaff;
import com.galravio.gysgh.testing.TestBackend;
import com.google.gson.reflect.TypeToken;

import org.robolectric.shadows.ShadowAlertDialog;

import backend.BackendServer;

/** Test support for the service tab's help tests (legal aid, help, pawn): staff members. */
public final class HelpMembers {
    private HelpMembers() {
    }

    /**
     * Registers and logs in a staff member (isregmember 2) with this name and ID number. The
     * cache is cleared before the edited member goes in: UserInfoCache.get() keeps the member it
     * read first until then.
     */
    public static Tuc_memberstaff worker(BackendServer server, String phone, String name, String idnumber) {
        TestBackend.logIn(server, phone, "secret1");
        Tuc_memberstaff edit = new Tuc_memberstaff();
        edit.setName(name);
        edit.setIdnumber(idnumber);
        edit.setIsregmember("2");
        ResultEntity<Tuc_memberstaff> r = TestBackend.call(new TypeToken<ResultEntity<Tuc_memberstaff>>() {
        }, h -> BeanFactory.getMineModle().getmember_edit(TestBackend.context(), edit, h)).data;
        assertEquals("ok", r.getResult());
        UserInfoCache.clear();
        UserInfoCache.put(r.getResponse());
        return UserInfoCache.get();
    }

    /** Waits for the server's answer in a dialog (a LemonHello) and taps its button. */
    public static void tapAnswer() {
        TestBackend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ServiceMembers.tapDialog();
    }
}
