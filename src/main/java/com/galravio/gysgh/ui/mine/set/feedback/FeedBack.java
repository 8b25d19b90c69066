/*
 * Feedback screen: it inflates its layout, binds the header views and labels them. Both the
 * hardware back key and the header back label finish the activity.
 */
package com.galravio.gysgh.ui.mine.set.feedback;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.base.BaseActivity;

public class FeedBack extends BaseActivity {
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_set_feed_back_activity);
        // Must follow setContentView, because the binder looks up views in the inflated layout,
        // and must precede initUI, which uses the bound fields.
        ButterKnife.bind(this);
        initUI();
        initData();


    }

    private void initUI() {

        tvBack.setVisibility(View.VISIBLE);
        tvBack.setText("返回");
        tvTitle.setText("意见反馈");

    }

    private void initData() {


    }

    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and closes the screen. Other keys fall through to default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * The view binder's debounced listener on tv_back calls this.
     */
    @OnClick(R.id.tv_back)
    public void onClick() {
        finish();
    }
}
