/*
 * Holds the two strings for a phone-number change, a code and the new number, with plain getters
 * and setters on top of BaseEntity.
 */
package com.galravio.gysgh.ui.mine.updatephone.entity;

import com.galravio.gysgh.data.bean.BaseEntity;

public class UpdatePhoneCommand extends BaseEntity{
    private static final long serialVersionUID = 4105851425765966637L;

    String code;

    String newphone;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getNewphone() {
        return newphone;
    }

    public void setNewphone(String newphone) {
        this.newphone = newphone;
    }
}
