/*
 * Runs a countdown for resending a verification code on one TextView. While it counts, each tick
 * blocks clicks and shows the whole seconds left, with the first two characters in red. When it
 * finishes, the original prompt text and clickability come back.
 */
package com.galravio.gysgh.util;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class CountDownTimerUtils extends CountDownTimer {//倒计时工具类
    private TextView mTextView;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {//计时过程显示
        mTextView.setClickable(false);
        // Integer division drops the fraction, so 59,999 ms shows 59. The plain text is set first
        // so the span below can copy it back out.
        mTextView.setText(millisUntilFinished / 1000 + "秒后重新获取验证码");
        //前两个字符设为红色
        SpannableString spannableString = new SpannableString(mTextView.getText().toString());
        ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
        // The span covers characters 0 and 1. At 12 seconds that is "12"; at 9 seconds it is "9"
        // plus the character after it.
        spannableString.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextView.setText(spannableString);
    }

    @Override
    public void onFinish() {//计时完毕时触发
        mTextView.setText("重新获取验证码");
        mTextView.setClickable(true);
    }
}
