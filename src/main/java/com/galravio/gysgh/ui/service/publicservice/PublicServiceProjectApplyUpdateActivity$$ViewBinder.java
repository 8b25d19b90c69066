/*
 * Wires the edit-sign-up screen: it looks up each view of the activity layout by id through the
 * Finder, casts it into the matching field of the target activity, and attaches a debouncing click
 * listener to the back button, the four radio buttons and the submit button. Each listener
 * forwards to the activity's single onClick, which switches on the view id. bind must run before
 * the activity touches any of these fields, and unbind nulls the same eleven fields afterwards.
 */
package com.galravio.gysgh.ui.service.publicservice;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.ClearEditText;

public class PublicServiceProjectApplyUpdateActivity$$ViewBinder<T extends com.galravio.gysgh.ui.service.publicservice.PublicServiceProjectApplyUpdateActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each pair of lines finds a view and then stores it
        // in the target, and the next lookup overwrites the local.
        View view;
        // findRequiredView fails with the quoted description in its message when the layout has no
        // view with this id, so a renamed or removed id stops binding here instead of leaving a
        // null field.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
        target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled, so a quick double tap on back or submit reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
        target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
        view = finder.findRequiredView(source, R.id.et_tel, "field 'etTel'");
        target.etTel = finder.castView(view, R.id.et_tel, "field 'etTel'");
        // Each radio button gets both a field and a listener, so a tap updates the activity's type
        // state through onClick rather than through a checked-change callback.
        view = finder.findRequiredView(source, R.id.rb_gr, "field 'rbGr' and method 'onClick'");
        target.rbGr = finder.castView(view, R.id.rb_gr, "field 'rbGr'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rb_hy, "field 'rbHy' and method 'onClick'");
        target.rbHy = finder.castView(view, R.id.rb_hy, "field 'rbHy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rb_zz, "field 'rbZz' and method 'onClick'");
        target.rbZz = finder.castView(view, R.id.rb_zz, "field 'rbZz'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rb_gh, "field 'rbGh' and method 'onClick'");
        target.rbGh = finder.castView(view, R.id.rb_gh, "field 'rbGh'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_grjj, "field 'etGrjj'");
        target.etGrjj = finder.castView(view, R.id.et_grjj, "field 'etGrjj'");
        view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
        target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
        // The submit button's listener is the one that starts the network request in the activity,
        // which makes debouncing matter most here.
        view = finder.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
        target.btSubmit = finder.castView(view, R.id.bt_submit, "field 'btSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the field references are cleared; the click listeners attached in bind stay on the
     * views.
     */
    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.tvBack = null;
        target.etName = null;
        target.etTel = null;
        target.rbGr = null;
        target.rbHy = null;
        target.rbZz = null;
        target.rbGh = null;
        target.etGrjj = null;
        target.etContent = null;
        target.btSubmit = null;
    }
}
