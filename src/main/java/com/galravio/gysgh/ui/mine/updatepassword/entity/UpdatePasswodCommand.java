/*
 * Write-only: code and newpassword are set through setters and there are no getters, so nothing is
 * read back from it.
 */
package com.galravio.gysgh.ui.mine.updatepassword.entity;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * Request body of the password change: verification code and new password.
 */
public class UpdatePasswodCommand extends BaseEntity {
    private String code;
    private String newpassword;

    public void setCode(String code) {
        this.code = code;
    }

    public void setNewpassword(String newpassword) {
        this.newpassword = newpassword;
    }
}
