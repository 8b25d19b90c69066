/*
 * Connects the views of the organization-application layout to the activity's fields and sends
 * clicks on the back text and the submit button to the activity's onClick. bind looks up each view
 * by id in source, casts it to the field's type and assigns it, and unbind later sets those same
 * fields back to null.
 */
package com.galravio.gysgh.ui.mine.pubwelorg.add;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.ClearEditText;

/**
 * Generic over T so one binder also serves subclasses of the activity; it writes package-visible
 * fields directly, which works only because it sits in the activity's package.
 */
public class MineOrgnizationApplyActivity$$ViewBinder<T extends MineOrgnizationApplyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an exception carrying the quoted description when the id is
        // absent, so every id listed here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
        target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
        // Clicks go through a debouncing listener, so a quick repeat tap is dropped instead of
        // calling onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_zzmc, "field 'etZzmc'");
        target.etZzmc = finder.castView(view, R.id.et_zzmc, "field 'etZzmc'");
        view = finder.findRequiredView(source, R.id.et_zzfzr, "field 'etZzfzr'");
        target.etZzfzr = finder.castView(view, R.id.et_zzfzr, "field 'etZzfzr'");
        view = finder.findRequiredView(source, R.id.et_zzrsfz, "field 'etZzrsfz'");
        target.etZzrsfz = finder.castView(view, R.id.et_zzrsfz, "field 'etZzrsfz'");
        view = finder.findRequiredView(source, R.id.et_zzms, "field 'etZzms'");
        target.etZzms = finder.castView(view, R.id.et_zzms, "field 'etZzms'");
        view = finder.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
        target.btSubmit = finder.castView(view, R.id.bt_submit, "field 'btSubmit'");
        // The submit button shares the same onClick; the activity tells the two apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the activity's references to the views; the click listeners
        // set in bind stay attached to the views themselves.
        target.tvTitle = null;
        target.tvBack = null;
        target.etZzmc = null;
        target.etZzfzr = null;
        target.etZzrsfz = null;
        target.etZzms = null;
        target.btSubmit = null;
        target.recyclerView = null;
    }
}
