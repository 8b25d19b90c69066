/*
 * Builds a popup window for picking a payment amount and a payment method, and posts the choice as
 * an AutumnHelpEvent on the default EventBus when the pay button is tapped. The constructor
 * inflates the layout, keeps its controls in fields, wires their listeners and configures the
 * window. The two preset buttons fill the amount box with 50 or 100, and the two method buttons
 * set mPaytype. The amount actually sent is whatever the box holds at tap time, so a typed value
 * overrides a preset.
 */
package com.galravio.gysgh.ui.service.autumnhelpsd;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.service.autumnhelpsd.evenbus.AutumnHelpEvent;
import com.galravio.gysgh.ui.widget.ClearEditText;

import org.greenrobot.eventbus.EventBus;

/**
 * 金秋助学--选择金额与支付方式的弹出框
 */
public class PayPopupWindow extends PopupWindow {
    /**
     * 支付方式：1代表支付宝；2代表微信
     */
    private String mPaytype = "1";
    /**
     * 通过EventBus传出的金额
     */
    private String amount;
    private final Context mContext;
    private View view;
    private RadioButton rb_one;
    private RadioButton rb_two;
    private ClearEditText et_qtje;
    private RadioButton zfb;
    private RadioButton wx;
    private Button service_zf;

    public PayPopupWindow(Context mContext) {
        this.mContext = mContext;
        view = LayoutInflater.from(mContext).inflate(R.layout.fragment_service_autuhelp_pay, null);
        rb_one = (RadioButton) view.findViewById(R.id.rb_one);
        rb_two = (RadioButton) view.findViewById(R.id.rb_two);
        et_qtje = (ClearEditText) view.findViewById(R.id.et_qtje);
        zfb = (RadioButton) view.findViewById(R.id.zfb);
        wx = (RadioButton) view.findViewById(R.id.wx);
        service_zf = (Button) view.findViewById(R.id.service_zf);
        // The preset also assigns amount, but that value is overwritten by the box text when pay
        // is tapped, so only the text written into et_qtje matters.
        rb_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                amount = "50";
                et_qtje.setText("50");
                // Both checked states are set explicitly so that the two presets exclude each
                // other.
                rb_one.setChecked(true);
                rb_two.setChecked(false);
            }
        });
        rb_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                amount = "100";
                et_qtje.setText("100");
                rb_two.setChecked(true);
                rb_one.setChecked(false);
            }
        });
        // mPaytype stays "1" until wx is tapped, and tapping zfb switches it back.
        zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPaytype = "1";
            }
        });
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPaytype = "2";
            }
        });
        service_zf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed box text is sent as is. An empty box posts an empty amount, and a
                // typed number replaces any preset.
                amount = et_qtje.getText().toString().trim();
                AutumnHelpEvent mAutumnHelpEvent = new AutumnHelpEvent();
                mAutumnHelpEvent.setmPaytype(mPaytype);
                mAutumnHelpEvent.setAmount(amount);
                // The event is posted before the window closes, so subscribers receive the choice
                // even though the popup then disappears.
                EventBus.getDefault().post(mAutumnHelpEvent);
                PayPopupWindow.this.dismiss();
            }
        });
        // 设置PayPopupWindow的View
        this.setContentView(view);
        // 设置PayPopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PayPopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置PayPopupWindow弹出窗体可点击
        this.setOutsideTouchable(true);
        // view添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        view.setOnTouchListener(new View.OnTouchListener() {

            // The top of pop_layout is the boundary for dismissal. Example: if pop_layout's top is
            // 600, lifting a finger at y 300 closes the window, while lifting at y 700 leaves it
            // open. Returning true consumes every touch on the root view.
            public boolean onTouch(View v, MotionEvent event) {

                int height = view.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        PayPopupWindow.this.dismiss();
                    }
                }
                return true;
            }
        });
        // Focusable lets the amount box take keyboard input while the popup is showing.
        this.setFocusable(true);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
        // 设置PayPopupWindow弹出窗体动画效果
        this.setAnimationStyle(R.style.take_photo_anim);

    }

}
