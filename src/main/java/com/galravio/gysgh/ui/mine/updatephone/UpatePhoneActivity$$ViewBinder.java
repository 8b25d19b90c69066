/*
 * Generated ButterKnife binder that connects UpatePhoneActivity's annotated fields to views in its
 * inflated layout and detaches them again. bind looks up each id, casts the view to the field's
 * declared type and stores it on the target; the back label also gets a click listener that
 * forwards to the activity's onClick(). unbind clears the same six fields, so it must be paired
 * with a prior bind on the same target.
 */
package com.galravio.gysgh.ui.mine.updatephone;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.ClearEditText;

/**
 * The type bound T extends UpatePhoneActivity lets the binder write the activity's package-private
 * fields directly without reflection.
 */
public class UpatePhoneActivity$$ViewBinder<T extends UpatePhoneActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws rather than returning null when the id is absent from the
        // source, so a layout missing any of these ids fails at bind time instead of at first use.
        view = (View) finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
        target.tvBack = (TextView) finder.castView(view, R.id.tv_back, "field 'tvBack'");
        // DebouncingOnClickListener swallows a second tap arriving right after the first, so a
        // double tap on back calls target.onClick() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // Only tv_back gets a listener here; the code button and submit button receive theirs in
        // the activity's initData.
        view = (View) finder.findRequiredView(source, R.id.mine_updatephone_mine_mobile_phone, "field 'mine_updatephone_mine_mobile_phone'");
        target.mine_updatephone_mine_mobile_phone = (ClearEditText) finder.castView(view, R.id.mine_updatephone_mine_mobile_phone, "field 'mine_updatephone_mine_mobile_phone'");
        view = (View) finder.findRequiredView(source, R.id.mine_updatephone_mine_verification_code, "field 'mine_updatephone_mine_verification_code'");
        target.mine_updatephone_mine_verification_code = (ClearEditText) finder.castView(view, R.id.mine_updatephone_mine_verification_code, "field 'mine_updatephone_mine_verification_code'");
        view = (View) finder.findRequiredView(source, R.id.mine_updatephone_mine_tv_verification_code, "field 'mine_updatephone_mine_tv_verification_code'");
        target.mine_updatephone_mine_tv_verification_code = (TextView) finder.castView(view, R.id.mine_updatephone_mine_tv_verification_code, "field 'mine_updatephone_mine_tv_verification_code'");
        view = (View) finder.findRequiredView(source, R.id.mine_updatephone_mine_submit, "field 'mine_updatephone_mine_submit'");
        target.mine_updatephone_mine_submit = (Button) finder.castView(view, R.id.mine_updatephone_mine_submit, "field 'mine_updatephone_mine_submit'");
    }

    /**
     * Nulling every bound field releases the views so the target no longer keeps the old view
     * hierarchy reachable after unbinding.
     */
    @Override public void unbind(T target) {
        target.tvBack = null;
        target.tvTitle = null;
        target.mine_updatephone_mine_mobile_phone = null;
        target.mine_updatephone_mine_verification_code = null;
        target.mine_updatephone_mine_tv_verification_code = null;
        target.mine_updatephone_mine_submit = null;
    }
}
