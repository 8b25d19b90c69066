/*
 * Connects JhFragment's four radio buttons, their radio group and the view pager to views of the
 * fragment's inflated layout, and clears them again on unbind. Each view is required and cast to
 * its field's type, so a missing or mistyped view makes bind throw. No click listeners are set
 * here.
 */
package com.galravio.gysgh.ui.service.wyrh;

import android.view.View;

import butterknife.ButterKnife;

import com.galravio.gysgh.R;

public class JhFragment$$ViewBinder<T extends com.galravio.gysgh.ui.service.wyrh.JhFragment> implements ButterKnife.ViewBinder<T> {


  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rb00, "field 'rb00'");
    target.rb00 = finder.castView(view, R.id.rb00, "field 'rb00'");
    view = finder.findRequiredView(source, R.id.rb11, "field 'rb11'");
    target.rb11 = finder.castView(view, R.id.rb11, "field 'rb11'");
    view = finder.findRequiredView(source, R.id.rb22, "field 'rb22'");
    target.rb22 = finder.castView(view, R.id.rb22, "field 'rb22'");
    view = finder.findRequiredView(source, R.id.rb33, "field 'rb33'");
    target.rb33 = finder.castView(view, R.id.rb33, "field 'rb33'");
    view = finder.findRequiredView(source, R.id.rg_jh, "field 'rgJh'");
    target.rgJh = finder.castView(view, R.id.rg_jh, "field 'rgJh'");
    view = finder.findRequiredView(source, R.id.jhviewpage, "field 'jhViewpage'");
    target.jhViewpage = finder.castView(view, R.id.jhviewpage, "field 'jhViewpage'");
  }

  /**
   * Clears the same six fields that bind set, so JhFragment's response callback sees rb00 as null
   * once its view is destroyed.
   */
  public void unbind(T target) {
    target.rb00 = null;
    target.rb11 = null;
    target.rb22 = null;
    target.rb33 = null;
    target.rgJh = null;
    target.jhViewpage = null;
  }
}
