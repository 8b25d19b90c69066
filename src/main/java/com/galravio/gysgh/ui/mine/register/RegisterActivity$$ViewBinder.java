/*
 * Connects the views of the register screen's layout to the fields of a RegisterActivity and
 * detaches them again. bind looks up each view by resource id in the source, casts it to the
 * field's type and stores it on the target, and it also routes clicks on the back view to the
 * target's onClick. unbind clears the same fields, so it only makes sense after bind, and the
 * target's views are null from then on.
 */
package com.galravio.gysgh.ui.mine.register;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not found in the source, so every view listed here
    // must exist in the layout; the quoted text names the field and method for that failure's
    // message.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // DebouncingOnClickListener forwards a click to doClick but drops further clicks that come in
    // quick succession, so rapid taps on back do not call onClick over and over.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // The remaining views get no listener here; RegisterActivity installs their click handling
    // itself in initData.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.register_linearlayout_login, "field 'register_linearlayout_login'");
    target.register_linearlayout_login = finder.castView(view, R.id.register_linearlayout_login, "field 'register_linearlayout_login'");
    view = finder.findRequiredView(source, R.id.mine_mobile_phone, "field 'mine_mobile_phone'");
    target.mine_mobile_phone = finder.castView(view, R.id.mine_mobile_phone, "field 'mine_mobile_phone'");
    view = finder.findRequiredView(source, R.id.mine_password, "field 'mine_password'");
    target.mine_password = finder.castView(view, R.id.mine_password, "field 'mine_password'");
    view = finder.findRequiredView(source, R.id.mine_password_confirm, "field 'mine_password_confirm'");
    target.mine_password_confirm = finder.castView(view, R.id.mine_password_confirm, "field 'mine_password_confirm'");
    view = finder.findRequiredView(source, R.id.mine_verification_code, "field 'mine_verification_code'");
    target.mine_verification_code = finder.castView(view, R.id.mine_verification_code, "field 'mine_verification_code'");
    view = finder.findRequiredView(source, R.id.mine_tv_verification_code, "field 'mine_tv_verification_code'");
    target.mine_tv_verification_code = finder.castView(view, R.id.mine_tv_verification_code, "field 'mine_tv_verification_code'");
    view = finder.findRequiredView(source, R.id.mine_submit, "field 'mine_submit'");
    target.mine_submit = finder.castView(view, R.id.mine_submit, "field 'mine_submit'");
  }

  @Override
  public void unbind(T target) {
    target.tvBack = null;
    target.tvTitle = null;
    target.register_linearlayout_login = null;
    target.mine_mobile_phone = null;
    target.mine_password = null;
    target.mine_password_confirm = null;
    target.mine_verification_code = null;
    target.mine_tv_verification_code = null;
    target.mine_submit = null;
  }
}
