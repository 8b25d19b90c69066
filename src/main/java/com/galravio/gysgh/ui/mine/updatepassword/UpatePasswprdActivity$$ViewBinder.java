/*
 * Wires UpatePasswprdActivity's view fields to its layout. bind looks up each id in source, casts
 * the view to the field's declared type and assigns it to target. It also attaches the back
 * label's click to the activity's onClick. unbind nulls the same seven fields. Field names and
 * types here must match the package-visible fields declared in the activity.
 */
package com.galravio.gysgh.ui.mine.updatepassword;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.ClearEditText;

public class UpatePasswprdActivity$$ViewBinder<T extends UpatePasswprdActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // tv_back serves as both a field and a click target, so its description names both.
        // findRequiredView fails with that description if the id is absent from the layout.
        view = (View) finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
        target.tvBack = (TextView) finder.castView(view, R.id.tv_back, "field 'tvBack'");
        // The DebouncingOnClickListener drops repeat taps that arrive before the previous click is
        // handled, so onClick is not called twice for one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // The remaining views are bound only as fields. Their click handling is set up by the
        // activity itself in initData.
        view = (View) finder.findRequiredView(source, R.id.updatr_password_mine_password, "field 'updatr_password_mine_password'");
        target.updatr_password_mine_password = (ClearEditText) finder.castView(view, R.id.updatr_password_mine_password, "field 'updatr_password_mine_password'");
        view = (View) finder.findRequiredView(source, R.id.updatr_password_mine_password_confirm, "field 'updatr_password_mine_password_confirm'");
        target.updatr_password_mine_password_confirm = (ClearEditText) finder.castView(view, R.id.updatr_password_mine_password_confirm, "field 'updatr_password_mine_password_confirm'");
        view = (View) finder.findRequiredView(source, R.id.updatr_password_mine_verification_code, "field 'updatr_password_mine_verification_code'");
        target.updatr_password_mine_verification_code = (ClearEditText) finder.castView(view, R.id.updatr_password_mine_verification_code, "field 'updatr_password_mine_verification_code'");
        view = (View) finder.findRequiredView(source, R.id.updatr_password_mine_tv_verification_code, "field 'updatr_password_mine_tv_verification_code'");
        target.updatr_password_mine_tv_verification_code = (TextView) finder.castView(view, R.id.updatr_password_mine_tv_verification_code, "field 'updatr_password_mine_tv_verification_code'");
        view = (View) finder.findRequiredView(source, R.id.updatr_password_mine_submit, "field 'updatr_password_mine_submit'");
        target.updatr_password_mine_submit = (Button) finder.castView(view, R.id.updatr_password_mine_submit, "field 'updatr_password_mine_submit'");
    }
    @Override
    public void unbind(T target) {
        target.tvBack = null;
        target.tvTitle = null;
        target.updatr_password_mine_password = null;
        target.updatr_password_mine_password_confirm = null;
        target.updatr_password_mine_verification_code = null;
        target.updatr_password_mine_tv_verification_code = null;
        target.updatr_password_mine_submit = null;
    }
}
