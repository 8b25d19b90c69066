/*
 * Binds the edit screen's views into the activity's annotated fields and routes clicks from back,
 * both visibility radio buttons and submit to the activity's single onClick handler, while unbind
 * clears those fields again. ButterKnife.bind in the activity's onCreate reaches this binder, so
 * bind runs after setContentView and before any field is read.
 */
package com.galravio.gysgh.ui.mine.problemconsult.edit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;

public class MineLegaiAidMyApplyeditActivity$$ViewBinder<T extends com.galravio.gysgh.ui.mine.problemconsult.edit.MineLegaiAidMyApplyeditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails with the quoted description when the id is absent from the
    // layout, so a renamed id breaks binding at startup instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // The debouncing listener drops repeat clicks that arrive before the main thread re-enables
    // it, so a fast double tap on back does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
    target.etTitle = finder.castView(view, R.id.et_title, "field 'etTitle'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.open, "field 'open' and method 'onClick'");
    target.open = finder.castView(view, R.id.open, "field 'open'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.noopen, "field 'noopen' and method 'onClick'");
    target.noopen = finder.castView(view, R.id.noopen, "field 'noopen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Submit is debounced too, which keeps a double tap from sending two edit requests in the same
    // frame.
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = finder.castView(view, R.id.bt_submit, "field 'btSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields leaves the activity holding no view references after unbinding; the click
    // listeners are not removed and stay on the views themselves.
    target.tvTitle = null;
    target.tvBack = null;
    target.etTitle = null;
    target.etContent = null;
    target.open = null;
    target.noopen = null;
    target.btSubmit = null;
  }
}
