/*
 * Connects GhAddCyActivity's annotated fields to views in its layout by resource id, and routes
 * clicks on the back button, the gender field and the submit button to the activity's onClick.
 * bind must run after the layout is set, because every lookup is required and fails when the id is
 * absent. unbind clears every field that bind assigned, so the activity holds no view references
 * after it is unbound.
 */
package com.galravio.gysgh.ui.service.wyrh;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.ClearEditText;

public class GhAddCyActivity$$ViewBinder<T extends GhAddCyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing, and the quoted text names the field in that
    // error message; castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // ButterKnife's DebouncingOnClickListener ignores a second click that arrives before the first
    // one has been handled, so a quick double tap makes a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_addxm, "field 'etAddxm'");
    target.etAddxm = finder.castView(view, R.id.et_addxm, "field 'etAddxm'");
    view = finder.findRequiredView(source, R.id.et_addtel, "field 'etAddtel'");
    target.etAddtel = finder.castView(view, R.id.et_addtel, "field 'etAddtel'");
    view = finder.findRequiredView(source, R.id.et_addsex, "field 'etAddsex' and method 'onClick'");
    target.etAddsex = finder.castView(view, R.id.et_addsex, "field 'etAddsex'");
    // The gender field gets a click handler because it opens a choice dialog instead of taking
    // typed input.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = finder.castView(view, R.id.bt_submit, "field 'btSubmit'");
    // The submit click is debounced the same way, which keeps a double tap from sending the form
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets each bound field back to null, in the same set that bind filled.
   */
  @Override
  public void unbind(T target) {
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
