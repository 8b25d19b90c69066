/*
 * Wires the edit-signup screen's views into the activity's fields and sends its two clickable
 * views to one handler. bind finds each required view in source by id, casts it to the field's
 * type and stores it on target, and unbind sets the same eight fields back to null. bind must run
 * after the layout holding these ids has been set.
 */
package com.galravio.gysgh.ui.service.skillgame;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.ClearEditText;

public class SkillGameUpdataBmInfoActivity$$ViewBinder<T extends SkillGameUpdataBmInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source; the quoted text names the field and
    // method in that error.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // DebouncingOnClickListener drops clicks that arrive before the next frame, so a fast double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_gzmc, "field 'etGzmc'");
    target.etGzmc = finder.castView(view, R.id.et_gzmc, "field 'etGzmc'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_tel, "field 'etTel'");
    target.etTel = finder.castView(view, R.id.et_tel, "field 'etTel'");
    view = finder.findRequiredView(source, R.id.et_zdls, "field 'etZdls'");
    target.etZdls = finder.castView(view, R.id.et_zdls, "field 'etZdls'");
    view = finder.findRequiredView(source, R.id.et_zz, "field 'etZz'");
    target.etZz = finder.castView(view, R.id.et_zz, "field 'etZz'");
    // Submit shares onViewClicked with the back label; the handler tells them apart by view id.
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = finder.castView(view, R.id.bt_submit, "field 'btSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After unbind, any use of these fields in the activity throws NullPointerException.
    target.tvBack = null;
    target.tvTitle = null;
    target.etGzmc = null;
    target.etName = null;
    target.etTel = null;
    target.etZdls = null;
    target.etZz = null;
    target.btSubmit = null;
  }
}
