/*
 * Connects the edit screen's fields to the views of its layout and routes its clicks. bind looks
 * up each view by id in source, casts it to the field's type and stores it on the target. Six of
 * those views also get a click listener that calls target.onClick with the clicked view. unbind
 * later clears the same thirteen fields. Each lookup is required, so a missing id stops binding
 * with an error naming the field from the description string.
 */
package com.galravio.gysgh.ui.mine.pubwelproject.edit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;

public class MinePublicProjectEditActivity$$ViewBinder<T extends com.galravio.gysgh.ui.mine.pubwelproject.edit.MinePublicProjectEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused and each lookup overwrites it, so every listener has to be attached
    // right after its own lookup and before the next one.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The description names both the field and onClick, so an error for a missing back view
    // mentions the click binding too.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // DebouncingOnClickListener ignores repeat clicks arriving in quick succession, so a fast
    // double tap runs onClick once; the same holds for the other five listeners.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_xmmc, "field 'etXmmc'");
    target.etXmmc = finder.castView(view, R.id.et_xmmc, "field 'etXmmc'");
    view = finder.findRequiredView(source, R.id.et_sfzh, "field 'etSfzh'");
    target.etSfzh = finder.castView(view, R.id.et_sfzh, "field 'etSfzh'");
    // The four views gr, hy, zz and gh share one onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.gr, "field 'gr' and method 'onClick'");
    target.gr = finder.castView(view, R.id.gr, "field 'gr'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.hy, "field 'hy' and method 'onClick'");
    target.hy = finder.castView(view, R.id.hy, "field 'hy'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.zz, "field 'zz' and method 'onClick'");
    target.zz = finder.castView(view, R.id.zz, "field 'zz'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.gh, "field 'gh' and method 'onClick'");
    target.gh = finder.castView(view, R.id.gh, "field 'gh'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_fwdx, "field 'etFwdx'");
    target.etFwdx = finder.castView(view, R.id.et_fwdx, "field 'etFwdx'");
    view = finder.findRequiredView(source, R.id.et_xmzq, "field 'etXmzq'");
    target.etXmzq = finder.castView(view, R.id.et_xmzq, "field 'etXmzq'");
    view = finder.findRequiredView(source, R.id.et_zjys, "field 'etZjys'");
    target.etZjys = finder.castView(view, R.id.et_zjys, "field 'etZjys'");
    view = finder.findRequiredView(source, R.id.et_xmjj, "field 'etXmjj'");
    target.etXmjj = finder.castView(view, R.id.et_xmjj, "field 'etXmjj'");
    // Debouncing matters most here, since an onClick on this id can start a network request.
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = finder.castView(view, R.id.bt_submit, "field 'btSubmit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears every field set in bind so the target no longer holds the views; any later access to
   * these fields sees null.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvBack = null;
    target.etXmmc = null;
    target.etSfzh = null;
    target.gr = null;
    target.hy = null;
    target.zz = null;
    target.gh = null;
    target.etFwdx = null;
    target.etXmzq = null;
    target.etZjys = null;
    target.etXmjj = null;
    target.btSubmit = null;
  }
}
