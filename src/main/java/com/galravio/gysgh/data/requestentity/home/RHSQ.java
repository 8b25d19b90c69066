/*
 * A write-only request body: it has setters and no getters, so its values leave only when its
 * fields are serialized. Because two calls share it, each caller fills only the fields its call
 * needs. Under Gson's default settings, fields left null are omitted from the JSON.
 */
package com.galravio.gysgh.data.requestentity.home;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * Request body of the join-the-union application and its identify call.
 */
public class RHSQ extends BaseEntity {
    private String code;
    private String id;
    private String idnumber;
    private String name;
    private String password;
    private String phone;

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdnumber(String idnumber) {
        this.idnumber = idnumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
