/*
 * Connects InfoFragment's annotated view fields and its click handler to the views of an inflated
 * layout, and clears those fields again afterwards. ButterKnife.bind in the fragment leads to
 * bind, with the fragment's root view as the source. ButterKnife.unbind leads to unbind. bind has
 * to run before the fragment touches any of these fields.
 */
package com.galravio.gysgh.ui.service.wyrh;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;

public class InfoFragment$$ViewBinder<T extends com.galravio.gysgh.ui.service.wyrh.InfoFragment> implements ButterKnife.ViewBinder<T> {


  /**
   * Each lookup pairs findRequiredView with castView under the same id. A view missing from the
   * layout, or one of an incompatible type, therefore makes binding fail with an exception whose
   * message carries the quoted field or method description. None of the bindings is optional.
   */
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_jgdwmc, "field 'etJgdwmc'");
    target.etJgdwmc = finder.castView(view, R.id.et_jgdwmc, "field 'etJgdwmc'");
    view = finder.findRequiredView(source, R.id.et_jgdwdz, "field 'etJgdwdz'");
    target.etJgdwdz = finder.castView(view, R.id.et_jgdwdz, "field 'etJgdwdz'");
    view = finder.findRequiredView(source, R.id.et_jsssdq, "field 'etJsssdq'");
    target.etJsssdq = finder.castView(view, R.id.et_jsssdq, "field 'etJsssdq'");
    view = finder.findRequiredView(source, R.id.et_jsdwlb, "field 'etJsdwlb'");
    target.etJsdwlb = finder.castView(view, R.id.et_jsdwlb, "field 'etJsdwlb'");
    view = finder.findRequiredView(source, R.id.et_jslxr, "field 'etJslxr'");
    target.etJslxr = finder.castView(view, R.id.et_jslxr, "field 'etJslxr'");
    view = finder.findRequiredView(source, R.id.et_jslxdh, "field 'etJslxdh'");
    target.etJslxdh = finder.castView(view, R.id.et_jslxdh, "field 'etJslxdh'");
    view = finder.findRequiredView(source, R.id.et_jssqsj, "field 'etJssqsj'");
    target.etJssqsj = finder.castView(view, R.id.et_jssqsj, "field 'etJssqsj'");
    view = finder.findRequiredView(source, R.id.et_jscjsj, "field 'etJscjsj'");
    target.etJscjsj = finder.castView(view, R.id.et_jscjsj, "field 'etJscjsj'");
    view = finder.findRequiredView(source, R.id.ll_fourth, "field 'llFourth'");
    target.llFourth = finder.castView(view, R.id.ll_fourth, "field 'llFourth'");
    view = finder.findRequiredView(source, R.id.tv_other, "field 'tvOther'");
    target.tvOther = finder.castView(view, R.id.tv_other, "field 'tvOther'");
    view = finder.findRequiredView(source, R.id.fm_zghy, "field 'fmZghy'");
    target.fmZghy = finder.castView(view, R.id.fm_zghy, "field 'fmZghy'");
    // bt_tjckcy has no field on the target. Its view is used only to attach a listener that
    // forwards taps to target.onViewClicked, and the debouncing listener drops repeated taps that
    // come in quick succession.
    view = finder.findRequiredView(source, R.id.bt_tjckcy, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
  }

  /**
   * Nulls exactly the eleven fields that bind assigned. The fragment's response callbacks rely on
   * this to detect a destroyed view by testing llFourth for null. The click listener set in bind
   * is left on its view.
   */
  public void unbind(T target) {
    target.etJgdwmc = null;
    target.etJgdwdz = null;
    target.etJsssdq = null;
    target.etJsdwlb = null;
    target.etJslxr = null;
    target.etJslxdh = null;
    target.etJssqsj = null;
    target.etJscjsj = null;
    target.llFourth = null;
    target.tvOther = null;
    target.fmZghy = null;
  }
}
