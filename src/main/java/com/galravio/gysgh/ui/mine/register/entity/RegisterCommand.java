/*
 * Carries the phone, code and password out through setters only; getErrdesc is the one value read
 * back, the server's reason when registration fails.
 */
package com.galravio.gysgh.ui.mine.register.entity;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * Request body of the registration call (phone, verification code, password); errdesc is set on
 * failure.
 */
public class RegisterCommand extends BaseEntity {
    private String errdesc;
    private String code;
    private String password;
    private String phone;

    public String getErrdesc() {
        return errdesc;
    }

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
