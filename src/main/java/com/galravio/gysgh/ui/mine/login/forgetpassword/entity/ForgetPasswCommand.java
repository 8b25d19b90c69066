/*
 * Request bean for resetting a password: the screen sets all three values before sending. There
 * are no getters, so nothing is read back.
 */
package com.galravio.gysgh.ui.mine.login.forgetpassword.entity;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * Request body of the forgotten password call: phone, verification code and new password.
 */
public class ForgetPasswCommand extends BaseEntity {
    private String code;
    /**
     * Held as given, with no length or format check here.
     */
    private String password;
    private String phone;

    public void setCode(String code) {
        this.code = code;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
