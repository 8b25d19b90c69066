/*
 * Connects the views of the project sign-up screen to the activity's fields and routes taps on the
 * back control, the four radio buttons and the submit button to the activity's single onClick
 * handler. bind looks up each view by resource id in the given source, casts it to the field's
 * type and stores it on the target. unbind clears the same fourteen fields so the activity keeps
 * no view references. bind has to run after the layout is inflated, because every lookup is
 * required.
 */
package com.galravio.gysgh.ui.service.publicservice;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.ClearEditText;

public class PublicServiceProjectApplyActivity$$ViewBinder<T extends PublicServiceProjectApplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup; each view is stored in its field before the variable moves on to the
    // next id.
    View view;
    // findRequiredView throws if the id is absent from the source, so a layout missing any of
    // these views fails here rather than later with a null field; the description string only
    // feeds that error message.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // The debouncing listener ignores repeated taps that arrive before its re-enable step has run
    // on the main thread. The view is passed on, not the field, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_headic, "field 'ivHeadic'");
    target.ivHeadic = finder.castView(view, R.id.iv_headic, "field 'ivHeadic'");
    view = finder.findRequiredView(source, R.id.tv_orgtitle, "field 'tvOrgtitle'");
    target.tvOrgtitle = finder.castView(view, R.id.tv_orgtitle, "field 'tvOrgtitle'");
    view = finder.findRequiredView(source, R.id.tv_jgname, "field 'tvJgname'");
    target.tvJgname = finder.castView(view, R.id.tv_jgname, "field 'tvJgname'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_tel, "field 'etTel'");
    target.etTel = finder.castView(view, R.id.et_tel, "field 'etTel'");
    // All four radio buttons share the same handler; the activity tells them apart only by view
    // id.
    view = finder.findRequiredView(source, R.id.rb_gr, "field 'rbGr' and method 'onClick'");
    target.rbGr = finder.castView(view, R.id.rb_gr, "field 'rbGr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_hy, "field 'rbHy' and method 'onClick'");
    target.rbHy = finder.castView(view, R.id.rb_hy, "field 'rbHy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_zz, "field 'rbZz' and method 'onClick'");
    target.rbZz = finder.castView(view, R.id.rb_zz, "field 'rbZz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_gh, "field 'rbGh' and method 'onClick'");
    target.rbGh = finder.castView(view, R.id.rb_gh, "field 'rbGh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_grjj, "field 'etGrjj'");
    target.etGrjj = finder.castView(view, R.id.et_grjj, "field 'etGrjj'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    // The submit tap reaches the activity's validation and send path through the same id switch in
    // onClick.
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = finder.castView(view, R.id.bt_submit, "field 'btSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field that bind assigned; the click listeners set on the views are not removed
   * here.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvBack = null;
    target.ivHeadic = null;
    target.tvOrgtitle = null;
    target.tvJgname = null;
    target.etName = null;
    target.etTel = null;
    target.rbGr = null;
    target.rbHy = null;
    target.rbZz = null;
    target.rbGh = null;
    target.etGrjj = null;
    target.etContent = null;
    target.btSubmit = null;
  }
}
