/*
 * Counts down on a TextView used as a resend button. Each tick disables it and shows the remaining
 * seconds, and when time runs out it becomes clickable again with the resend text and its normal
 * background.
 */
package com.galravio.gysgh.ui.utils;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.galravio.gysgh.R;

/**
 * 倒计时
 */
public class MyCount extends CountDownTimer {
    public TextView view;

    public MyCount(long millisInFuture, long countDownInterval, TextView view) {
        super(millisInFuture, countDownInterval);
        this.view = view;
    }

    @Override
    public void onFinish() {
        view.setText("重新发送");
        view.setBackgroundResource(R.drawable.mine_loginbt_style);
        view.setClickable(true);
        view.setTextSize(14);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the fraction, so 59500 ms left shows "59秒后重发".
        view.setText(millisUntilFinished / 1000 + "秒后重发");
        view.setTextSize(14);
        view.setTextColor(view.getResources().getColor(R.color.head_bg));
        view.setBackgroundResource(R.drawable.mine_loginbt_styles);
        view.setClickable(false);
    }
}
