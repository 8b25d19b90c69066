/*
 * Shows a date picker under a title bar and hands the chosen day back to the starting activity.
 * Back closes the screen without a result. Confirm formats the picked date, sets RESULT_OK with a
 * "date" extra and closes, so callers must start it for a result and read that extra.
 */
package com.galravio.gysgh.ui.service.fellowship.choicedate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.base.BaseActivity;

import java.util.Locale;

/**
 * 选择日期：确定后以 "date"（yyyy-MM-dd）交回调用方
 */
public class ChoiceDateActivity extends BaseActivity {

    /**
     * Title bar and picker views, looked up in onCreate before initUI runs; they are null until
     * then.
     */
    TextView tvBack;
    TextView tvTitle;
    TextView tvConfirm;
    DatePicker datePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_choice_date);
        tvBack = (TextView) findViewById(R.id.tv_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        datePicker = (DatePicker) findViewById(R.id.date_picker);
        initUI();
    }

    private void initUI() {
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("选择日期");
        tvConfirm.setVisibility(View.VISIBLE);
        tvConfirm.setText("确定");
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No setResult is called here, so the caller receives RESULT_CANCELED and no
                // "date" extra.
                finish();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DatePicker months start at 0, hence the +1: month index 0 is written as 01.
                // Widths 4, 2 and 2 with zero padding keep a fixed yyyy-MM-dd shape, so day 7
                // becomes 07. Naming the locale keeps the digits independent of the device locale.
                String date = String.format(Locale.CHINA, "%04d-%02d-%02d", datePicker.getYear(),
                        datePicker.getMonth() + 1, datePicker.getDayOfMonth());
                Intent intent = new Intent();
                intent.putExtra("date", date);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
