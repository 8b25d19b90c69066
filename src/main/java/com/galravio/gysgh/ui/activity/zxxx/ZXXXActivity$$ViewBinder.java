/*
 * Binds the letter screen's layout views to the activity's fields and sends clicks on the back
 * label, both radio buttons and the submit button to the activity's single onClick. Every listener
 * is the debouncing kind, so a quick second tap right after the first is dropped. The bind step
 * looks up each id in the source, casts it to the field's type and stores it on the target. The
 * unbind step clears those same seven fields so the views are not held after teardown.
 */
package com.galravio.gysgh.ui.activity.zxxx;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.ClearEditText;

public class ZXXXActivity$$ViewBinder<T extends ZXXXActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A required lookup fails with an error naming the quoted field if the id is not in the
        // layout, so every one of these ids must exist in the inflated view.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
        target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
        // The listener forwards the clicked view, so the activity tells the buttons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
        target.etTitle = finder.castView(view, R.id.et_title, "field 'etTitle'");
        view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
        target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
        view = finder.findRequiredView(source, R.id.open, "field 'open' and method 'onClick'");
        target.open = finder.castView(view, R.id.open, "field 'open'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.noopen, "field 'noopen' and method 'onClick'");
        target.noopen = finder.castView(view, R.id.noopen, "field 'noopen'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
        target.btSubmit = finder.castView(view, R.id.bt_submit, "field 'btSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the field references are cleared; the click listeners set in bind stay on the views.
     */
    @Override public void unbind(T target) {
        target.tvTitle = null;
        target.tvBack = null;
        target.etTitle = null;
        target.etContent = null;
        target.open = null;
        target.noopen = null;
        target.btSubmit = null;
    }
}
