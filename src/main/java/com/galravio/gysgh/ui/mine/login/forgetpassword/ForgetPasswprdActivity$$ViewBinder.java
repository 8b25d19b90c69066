/*
 * Wires the forgot-password screen's views into the activity's fields. bind looks up each id in
 * the inflated source, casts the view to the field's type and stores it on the target, so it must
 * run after the layout is set and before anything reads those fields. Only tv_back gets a click
 * listener here, routed to target.onClick. unbind clears the same fields so the activity stops
 * referencing the views.
 */
package com.galravio.gysgh.ui.mine.login.forgetpassword;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.ClearEditText;

public class ForgetPasswprdActivity$$ViewBinder<T extends ForgetPasswprdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only names the field and method in the error that findRequiredView
    // raises when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // DebouncingOnClickListener drops further clicks until the current one has been dispatched, so
    // a quick double tap on back calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.mine_forget_password_phone, "field 'mine_forget_password_phone'");
    target.mine_forget_password_phone = finder.castView(view, R.id.mine_forget_password_phone, "field 'mine_forget_password_phone'");
    view = finder.findRequiredView(source, R.id.mine_forget_password_password, "field 'mine_forget_password_password'");
    target.mine_forget_password_password = finder.castView(view, R.id.mine_forget_password_password, "field 'mine_forget_password_password'");
    view = finder.findRequiredView(source, R.id.mine_forget_password_password_confirm, "field 'mine_forget_password_password_confirm'");
    target.mine_forget_password_password_confirm = finder.castView(view, R.id.mine_forget_password_password_confirm, "field 'mine_forget_password_password_confirm'");
    view = finder.findRequiredView(source, R.id.mine_forget_password_verification_code, "field 'mine_forget_password_verification_code'");
    target.mine_forget_password_verification_code = finder.castView(view, R.id.mine_forget_password_verification_code, "field 'mine_forget_password_verification_code'");
    view = finder.findRequiredView(source, R.id.mine_forget_password_tv_verification_code, "field 'mine_forget_password_tv_verification_code'");
    target.mine_forget_password_tv_verification_code = finder.castView(view, R.id.mine_forget_password_tv_verification_code, "field 'mine_forget_password_tv_verification_code'");
    view = finder.findRequiredView(source, R.id.mine_forget_password_submit, "field 'mine_forget_password_submit'");
    target.mine_forget_password_submit = finder.castView(view, R.id.mine_forget_password_submit, "field 'mine_forget_password_submit'");
  }

  /**
   * Only the fields are cleared; the listener set on tv_back in bind stays attached to the view.
   */
  @Override public void unbind(T target) {
    target.tvBack = null;
    target.tvTitle = null;
    target.mine_forget_password_phone = null;
    target.mine_forget_password_password = null;
    target.mine_forget_password_password_confirm = null;
    target.mine_forget_password_verification_code = null;
    target.mine_forget_password_tv_verification_code = null;
    target.mine_forget_password_submit = null;
  }
}
