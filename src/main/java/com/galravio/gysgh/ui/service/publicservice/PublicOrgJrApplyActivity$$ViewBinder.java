/*
 * Binds the join-application screen's title, back link, five text inputs and submit button from
 * the activity's layout, and routes taps on the back link and submit button to the activity's
 * onClick. Each view is fetched with findRequiredView, which fails with the quoted description if
 * the id is missing, then cast into its field; unbind clears all eight fields.
 */
package com.galravio.gysgh.ui.service.publicservice;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.ClearEditText;

public class PublicOrgJrApplyActivity$$ViewBinder<T extends com.galravio.gysgh.ui.service.publicservice.PublicOrgJrApplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // DebouncingOnClickListener lets only the first of rapid repeated taps reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_tel, "field 'etTel'");
    target.etTel = finder.castView(view, R.id.et_tel, "field 'etTel'");
    view = finder.findRequiredView(source, R.id.et_grjj, "field 'etGrjj'");
    target.etGrjj = finder.castView(view, R.id.et_grjj, "field 'etGrjj'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.et_bz, "field 'etBz'");
    target.etBz = finder.castView(view, R.id.et_bz, "field 'etBz'");
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = finder.castView(view, R.id.bt_submit, "field 'btSubmit'");
    // Debounced like the back link, so taps landing together reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvBack = null;
    target.etName = null;
    target.etTel = null;
    target.etGrjj = null;
    target.etContent = null;
    target.etBz = null;
    target.btSubmit = null;
  }
}
