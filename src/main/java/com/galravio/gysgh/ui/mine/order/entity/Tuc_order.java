/*
 * Read-only order bean with getters only. Its values come from the parsed order list answer and
 * are read by the list, the detail screen and the pay call.
 */
package com.galravio.gysgh.ui.mine.order.entity;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * 订单: a payment the member owes or made. paytype "1" Alipay, "2" WeChat; status "0" unpaid,
 * "1" paid.
 */
public class Tuc_order extends BaseEntity {
    private String title;
    private String amount;
    private String paytype;
    private String status;
    private String addtime;

    public String getTitle() {
        return title;
    }

    public String getAmount() {
        return amount;
    }

    public String getPaytype() {
        return paytype;
    }

    public String getStatus() {
        return status;
    }

    public String getAddtime() {
        return addtime;
    }
}
