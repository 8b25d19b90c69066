/*
 * Connects the twelve view fields of a GhXgCyActivity to views looked up by id in the given
 * source. Clicks on tvBack, etAddsex and btSubmit go to the target's onClick, which tells them
 * apart by view id. unbind sets the same twelve fields back to null.
 */
package com.galravio.gysgh.ui.service.wyrh;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.ClearEditText;

public class GhXgCyActivity$$ViewBinder<T extends GhXgCyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required. The quoted text names the field in the error raised if the layout
    // lacks that id. castView converts the found view to the field's declared type, such as
    // TextView or ClearEditText.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // Each of the three click listeners is a separate debouncing instance from ButterKnife that
    // forwards to the same onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_addxm, "field 'etAddxm'");
    target.etAddxm = finder.castView(view, R.id.et_addxm, "field 'etAddxm'");
    view = finder.findRequiredView(source, R.id.et_addtel, "field 'etAddtel'");
    target.etAddtel = finder.castView(view, R.id.et_addtel, "field 'etAddtel'");
    // etAddsex is bound as a TextView but still gets a click listener, because the target's
    // onClick answers this id by opening the sex picker dialog instead of taking typed input.
    view = finder.findRequiredView(source, R.id.et_addsex, "field 'etAddsex' and method 'onClick'");
    target.etAddsex = finder.castView(view, R.id.et_addsex, "field 'etAddsex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_addhjszd, "field 'etAddhjszd'");
    target.etAddhjszd = finder.castView(view, R.id.et_addhjszd, "field 'etAddhjszd'");
    view = finder.findRequiredView(source, R.id.et_addsfz, "field 'etAddsfz'");
    target.etAddsfz = finder.castView(view, R.id.et_addsfz, "field 'etAddsfz'");
    view = finder.findRequiredView(source, R.id.et_addsfwc, "field 'etAddsfwc'");
    target.etAddsfwc = finder.castView(view, R.id.et_addsfwc, "field 'etAddsfwc'");
    view = finder.findRequiredView(source, R.id.et_addgz, "field 'etAddgz'");
    target.etAddgz = finder.castView(view, R.id.et_addgz, "field 'etAddgz'");
    view = finder.findRequiredView(source, R.id.et_addyglb, "field 'etAddyglb'");
    target.etAddyglb = finder.castView(view, R.id.et_addyglb, "field 'etAddyglb'");
    view = finder.findRequiredView(source, R.id.et_addbzbxx, "field 'etAddbzbxx'");
    target.etAddbzbxx = finder.castView(view, R.id.et_addbzbxx, "field 'etAddbzbxx'");
    // This click is what makes the target run IsNull and, when that passes, send the edit request.
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = finder.castView(view, R.id.bt_submit, "field 'btSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clearing the fields drops the target's references to the views once the binding is released.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvBack = null;
    target.etAddxm = null;
    target.etAddtel = null;
    target.etAddsex = null;
    target.etAddhjszd = null;
    target.etAddsfz = null;
    target.etAddsfwc = null;
    target.etAddgz = null;
    target.etAddyglb = null;
    target.etAddbzbxx = null;
    target.btSubmit = null;
  }
}
