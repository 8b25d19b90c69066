/*
 * Finds the edit screen's title, back link, four text fields and submit button in the given source
 * by resource id, casts each to its field's type and stores it on the target. The back link and
 * submit button also get click listeners that forward to the target's onClick. unbind clears the
 * same seven fields so the target stops holding the views.
 */
package com.galravio.gysgh.ui.mine.pubwelorg.edit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;

public class MineOrgnizationApplyeditActivity$$ViewBinder<T extends com.galravio.gysgh.ui.mine.pubwelorg.edit.MineOrgnizationApplyeditActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail, and the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // The debouncing listener drops repeat clicks that arrive before the previous one is handled,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_zzmc, "field 'etZzmc'");
    target.etZzmc = finder.castView(view, R.id.et_zzmc, "field 'etZzmc'");
    view = finder.findRequiredView(source, R.id.et_zzfzr, "field 'etZzfzr'");
    target.etZzfzr = finder.castView(view, R.id.et_zzfzr, "field 'etZzfzr'");
    view = finder.findRequiredView(source, R.id.et_zzrsfz, "field 'etZzrsfz'");
    target.etZzrsfz = finder.castView(view, R.id.et_zzrsfz, "field 'etZzrsfz'");
    view = finder.findRequiredView(source, R.id.et_zzms, "field 'etZzms'");
    target.etZzms = finder.castView(view, R.id.et_zzms, "field 'etZzms'");
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = finder.castView(view, R.id.bt_submit, "field 'btSubmit'");
    // Submit is routed to the same onClick as the back link, which tells them apart by view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls every field set in bind, so the views can be released after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvBack = null;
    target.etZzmc = null;
    target.etZzfzr = null;
    target.etZzrsfz = null;
    target.etZzms = null;
    target.btSubmit = null;
  }
}
