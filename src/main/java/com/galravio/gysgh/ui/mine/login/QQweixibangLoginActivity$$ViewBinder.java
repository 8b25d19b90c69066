/*
 * Binds QQweixibangLoginActivity's five annotated view fields to the views with matching ids and
 * wires the back view's click to target.onClick through a debouncing listener, while unbind clears
 * the same fields.
 */
package com.galravio.gysgh.ui.mine.login;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.ClearEditText;

public class QQweixibangLoginActivity$$ViewBinder<T extends QQweixibangLoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing from the inflated layout, so the layout must
   * contain all five ids; castView checks each view's type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = (TextView) finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // The debouncing listener drops rapid repeated clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.login_button, "field 'login_button'");
    target.login_button = (Button) finder.castView(view, R.id.login_button, "field 'login_button'");
    view = finder.findRequiredView(source, R.id.login_mine_password, "field 'login_mine_password'");
    target.login_mine_password = (ClearEditText) finder.castView(view, R.id.login_mine_password, "field 'login_mine_password'");
    view = finder.findRequiredView(source, R.id.login_mine_mobile_phone, "field 'login_mine_mobile_phone'");
    target.login_mine_mobile_phone = (ClearEditText) finder.castView(view, R.id.login_mine_mobile_phone, "field 'login_mine_mobile_phone'");
  }

  /**
   * Nulls exactly the fields bind set, so the activity stops holding the views.
   */
  @Override public void unbind(T target) {
    target.tvBack = null;
    target.tvTitle = null;
    target.login_button = null;
    target.login_mine_password = null;
    target.login_mine_mobile_phone = null;
  }
}
