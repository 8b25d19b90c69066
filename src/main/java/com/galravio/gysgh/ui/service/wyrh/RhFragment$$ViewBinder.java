/*
 * Connects RhFragment to the views in its layout. bind looks up each required view by id, casts it
 * and stores it in the matching field. It sends clicks on bt_wyrh, bt_xg and ll_ghmc to the
 * fragment's onViewClicked. unbind later clears the stored fields.
 */
package com.galravio.gysgh.ui.service.wyrh;

import android.view.View;

import butterknife.ButterKnife;

import com.galravio.gysgh.R;

/**
 * Typed on T so that RhFragment and any subclass share this binding; the fields are assigned
 * directly, so they must stay visible to this package rather than private.
 */
public class RhFragment$$ViewBinder<T extends com.galravio.gysgh.ui.service.wyrh.RhFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails when the id is absent from source; the quoted text names the
    // field or method that needed it, for that failure's message.
    view = finder.findRequiredView(source, R.id.tv_ghmc, "field 'tvGhmc'");
    target.tvGhmc = finder.castView(view, R.id.tv_ghmc, "field 'tvGhmc'");
    view = finder.findRequiredView(source, R.id.bt_wyrh, "field 'btWyrh' and method 'onViewClicked'");
    target.btWyrh = finder.castView(view, R.id.bt_wyrh, "field 'btWyrh'");
    // The debouncing listener ignores further clicks that arrive right after one it has handled,
    // so a quick double tap on this button reaches onViewClicked only once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fm_zghy, "field 'fmZghy'");
    target.fmZghy = finder.castView(view, R.id.fm_zghy, "field 'fmZghy'");
    view = finder.findRequiredView(source, R.id.fm_hysq, "field 'fmHysq'");
    target.fmHysq = finder.castView(view, R.id.fm_hysq, "field 'fmHysq'");
    view = finder.findRequiredView(source, R.id.fm_hyxx, "field 'fmHyxx'");
    target.fmHyxx = finder.castView(view, R.id.fm_hyxx, "field 'fmHyxx'");
    view = finder.findRequiredView(source, R.id.tv_dwmc, "field 'tvDwmc'");
    target.tvDwmc = finder.castView(view, R.id.tv_dwmc, "field 'tvDwmc'");
    view = finder.findRequiredView(source, R.id.tv_sqsj, "field 'tvSqsj'");
    target.tvSqsj = finder.castView(view, R.id.tv_sqsj, "field 'tvSqsj'");
    view = finder.findRequiredView(source, R.id.tv_shr, "field 'tvShr'");
    target.tvShr = finder.castView(view, R.id.tv_shr, "field 'tvShr'");
    view = finder.findRequiredView(source, R.id.tv_shsj, "field 'tvShsj'");
    target.tvShsj = finder.castView(view, R.id.tv_shsj, "field 'tvShsj'");
    view = finder.findRequiredView(source, R.id.bt_xg, "field 'btXg' and method 'onViewClicked'");
    target.btXg = finder.castView(view, R.id.bt_xg, "field 'btXg'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shstate, "field 'tvShstate'");
    target.tvShstate = finder.castView(view, R.id.tv_shstate, "field 'tvShstate'");
    // ll_ghmc gets only a click binding and no field, which is why unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.ll_ghmc, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulling each field drops the fragment's references to the old view tree; the click listeners
   * remain attached to those old views.
   */
  @Override
  public void unbind(T target) {
    target.tvGhmc = null;
    target.btWyrh = null;
    target.fmZghy = null;
    target.fmHysq = null;
    target.fmHyxx = null;
    target.tvDwmc = null;
    target.tvSqsj = null;
    target.tvShr = null;
    target.tvShsj = null;
    target.btXg = null;
    target.tvShstate = null;
  }
}
