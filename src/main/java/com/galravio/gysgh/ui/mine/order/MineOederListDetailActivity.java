/*
 * Shows one order passed in the intent extras: title, amount, pay type, status and order time.
 * Every value goes through CommonUtil.nullToString first, and the pay type and status codes are
 * turned into labels. The back key and the back label both close the screen.
 */
package com.galravio.gysgh.ui.mine.order;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.base.BaseActivity;
import com.galravio.gysgh.ui.mine.order.entity.Tuc_order;
import com.galravio.gysgh.ui.utils.CommonUtil;

/**
 * 订单详情: the order handed over under "entity".
 */
public class MineOederListDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_oeder_activity_detail);
        TextView tvBack = (TextView) findViewById(R.id.tv_back);
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_title)).setText("订单详情");
        // The extras must hold a Tuc_order under "entity"; the cast throws ClassCastException for
        // any other type.
        Tuc_order order = (Tuc_order) getIntent().getExtras().getSerializable("entity");
        ((TextView) findViewById(R.id.title)).setText(CommonUtil.nullToString(order.getTitle()));
        ((TextView) findViewById(R.id.amount)).setText("支付金额:" + CommonUtil.nullToString(order.getAmount()));
        // paytype "1" shows 支付宝 (Alipay) and "2" shows 微信 (WeChat). Any other value shows just the
        // label with no name after it.
        String paytype = CommonUtil.nullToString(order.getPaytype());
        ((TextView) findViewById(R.id.paytype)).setText("支付类型:"
                + (paytype.equals("1") ? "支付宝" : paytype.equals("2") ? "微信" : ""));
        // status "1" shows 已支付 (paid) and "0" shows 未支付 (unpaid); any other value leaves the line
        // empty.
        String status = CommonUtil.nullToString(order.getStatus());
        ((TextView) findViewById(R.id.status)).setText(status.equals("1") ? "已支付" : status.equals("0") ? "未支付" : "");
        ((TextView) findViewById(R.id.addtime)).setText("下单时间:" + CommonUtil.nullToString(order.getAddtime()));
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
