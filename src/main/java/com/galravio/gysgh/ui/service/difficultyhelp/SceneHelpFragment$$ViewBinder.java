/*
 * Binds the views of a SceneHelpFragment's layout to its fields and connects its click handlers.
 * bind looks up each view by id in source and casts it to the field's type. For the four radio
 * buttons and the submit button it also attaches a debouncing listener that forwards to
 * onViewClicked. unbind clears the eight fields afterwards, and bind must run before any of those
 * fields is read.
 */
package com.galravio.gysgh.ui.service.difficultyhelp;

import android.view.View;

import butterknife.ButterKnife;

import com.galravio.gysgh.R;

public class SceneHelpFragment$$ViewBinder<T extends SceneHelpFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The same local is reused as scratch for every lookup below, so each view must be stored or
    // wired before the next lookup overwrites it.
    View view;
    // A required lookup fails at bind time if the id is absent from source; the quoted text names
    // the field and method in that failure message.
    view = finder.findRequiredView(source, R.id.rb_gr, "field 'rbGr' and method 'onViewClicked'");
    target.rbGr = finder.castView(view, R.id.rb_gr, "field 'rbGr'");
    // The debouncing listener drops a repeated click that arrives before the earlier one has been
    // handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_hy, "field 'rbHy' and method 'onViewClicked'");
    target.rbHy = finder.castView(view, R.id.rb_hy, "field 'rbHy'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_zz, "field 'rbZz' and method 'onViewClicked'");
    target.rbZz = finder.castView(view, R.id.rb_zz, "field 'rbZz'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_gh, "field 'rbGh' and method 'onViewClicked'");
    target.rbGh = finder.castView(view, R.id.rb_gh, "field 'rbGh'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // The four input views only get a field and no listener; their text is read later when the
    // form is submitted.
    view = finder.findRequiredView(source, R.id.et_wzbf, "field 'etWzbf'");
    target.etWzbf = finder.castView(view, R.id.et_wzbf, "field 'etWzbf'");
    view = finder.findRequiredView(source, R.id.et_wzgz, "field 'etWzgz'");
    target.etWzgz = finder.castView(view, R.id.et_wzgz, "field 'etWzgz'");
    view = finder.findRequiredView(source, R.id.et_bftime, "field 'etBftime'");
    target.etBftime = finder.castView(view, R.id.et_bftime, "field 'etBftime'");
    view = finder.findRequiredView(source, R.id.et_bfjg, "field 'etBfjg'");
    target.etBfjg = finder.castView(view, R.id.et_bfjg, "field 'etBfjg'");
    // The submit button has no field, only a click listener, so it is looked up and wired but
    // never stored.
    view = finder.findRequiredView(source, R.id.bt_submit, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay on the views, which are dropped
   * together with the fragment's view.
   */
  @Override public void unbind(T target) {
    target.rbGr = null;
    target.rbHy = null;
    target.rbZz = null;
    target.rbGh = null;
    target.etWzbf = null;
    target.etWzgz = null;
    target.etBftime = null;
    target.etBfjg = null;
  }
}
