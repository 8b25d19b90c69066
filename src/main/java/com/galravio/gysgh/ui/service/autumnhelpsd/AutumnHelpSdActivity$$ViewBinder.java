/*
 * Binds the help-record screen's layout views into AutumnHelpSdActivity's fields and routes clicks
 * on five of them to that activity's single onClick method. bind looks up each id through the
 * Finder, casts the view to the field's declared type and stores it on the target. unbind clears
 * every field that bind set. The activity triggers this through ButterKnife.bind right after
 * setContentView, so the layout has to be in place before bind runs.
 */
package com.galravio.gysgh.ui.service.autumnhelpsd;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;

public class AutumnHelpSdActivity$$ViewBinder<T extends AutumnHelpSdActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so a layout without one of these ids makes binding
   * fail instead of leaving a field null. The description string only feeds that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.load_layout, "field 'mLoadLayout'");
    target.mLoadLayout = view;
    // The local variable view is reused for every lookup. A click listener must therefore be
    // attached before view is reassigned to the next id, which is why each setOnClickListener
    // directly follows its own lookup.
    view = finder.findRequiredView(source, R.id.null_or_failedimg, "field 'nullOrFailedimg' and method 'onClick'");
    target.nullOrFailedimg = finder.castView(view, R.id.null_or_failedimg, "field 'nullOrFailedimg'");
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap on
    // this image starts only one reload. All five wired views call the same target.onClick, which
    // tells them apart by view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.txt_neterr, "field 'txtNeterr'");
    target.txtNeterr = finder.castView(view, R.id.txt_neterr, "field 'txtNeterr'");
    view = finder.findRequiredView(source, R.id.tv_screen, "field 'tvScreen' and method 'onClick'");
    target.tvScreen = finder.castView(view, R.id.tv_screen, "field 'tvScreen'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.service_search, "field 'serviceSearch'");
    target.serviceSearch = finder.castView(view, R.id.service_search, "field 'serviceSearch'");
    view = finder.findRequiredView(source, R.id.tv_sc, "field 'tvSc' and method 'onClick'");
    target.tvSc = finder.castView(view, R.id.tv_sc, "field 'tvSc'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    // The remaining views, the list and the four header counters, are bound without listeners; the
    // activity only writes text and data into them.
    view = finder.findRequiredView(source, R.id.service_xrl_jqzx, "field 'serviceXrlJqzx'");
    target.serviceXrlJqzx = finder.castView(view, R.id.service_xrl_jqzx, "field 'serviceXrlJqzx'");
    view = finder.findRequiredView(source, R.id.tv_yzx, "field 'tvYzx'");
    target.tvYzx = finder.castView(view, R.id.tv_yzx, "field 'tvYzx'");
    view = finder.findRequiredView(source, R.id.tv_wzx, "field 'tvWzx'");
    target.tvWzx = finder.castView(view, R.id.tv_wzx, "field 'tvWzx'");
    view = finder.findRequiredView(source, R.id.tv_zxz, "field 'tvZxz'");
    target.tvZxz = finder.castView(view, R.id.tv_zxz, "field 'tvZxz'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.tv_total, "field 'tvTotal'");
  }

  /**
   * All fourteen fields set in bind are nulled here, so the activity must not touch them after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mLoadLayout = null;
    target.nullOrFailedimg = null;
    target.txtNeterr = null;
    target.tvScreen = null;
    target.serviceSearch = null;
    target.tvSc = null;
    target.tvTitle = null;
    target.tvBack = null;
    target.tvConfirm = null;
    target.serviceXrlJqzx = null;
    target.tvYzx = null;
    target.tvWzx = null;
    target.tvZxz = null;
    target.tvTotal = null;
  }
}
