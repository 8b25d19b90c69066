/*
 * Wires the joint-login screen's views into the activity's fields. bind finds each required id in
 * the inflated source, casts it and stores it, and sends tv_back's clicks through a debouncing
 * listener to target.onClick. unbind nulls the same fields and leaves the listener on the view.
 * The two buttons get no listeners here, since the activity sets them itself.
 */
package com.galravio.gysgh.ui.mine.login;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.CircleImageView;

public class qqweixinLoginActivity$$ViewBinder<T extends qqweixinLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // Taps that arrive before the current click is dispatched are ignored, so onClick runs once
    // per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.headUrl, "field 'headUrl'");
    target.headUrl = finder.castView(view, R.id.headUrl, "field 'headUrl'");
    view = finder.findRequiredView(source, R.id.nickname, "field 'nickname'");
    target.nickname = finder.castView(view, R.id.nickname, "field 'nickname'");
    view = finder.findRequiredView(source, R.id.qqandwxlogin_register, "field 'qqandwxlogin_register'");
    target.qqandwxlogin_register = finder.castView(view, R.id.qqandwxlogin_register, "field 'qqandwxlogin_register'");
    view = finder.findRequiredView(source, R.id.qqandwxlogin_button, "field 'qqandwxlogin_button'");
    target.qqandwxlogin_button = finder.castView(view, R.id.qqandwxlogin_button, "field 'qqandwxlogin_button'");
  }

  @Override public void unbind(T target) {
    target.tvBack = null;
    target.tvTitle = null;
    target.headUrl = null;
    target.nickname = null;
    target.qqandwxlogin_register = null;
    target.qqandwxlogin_button = null;
  }
}
