/*
 * Connects the views of ThirdFragment's inflated layout to its fields and sends clicks on three
 * buttons to its onViewClicked, then clears those fields again when unbound.
 */
package com.galravio.gysgh.ui.service.wyrh;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;

public class ThirdFragment$$ViewBinder<T extends ThirdFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming this description string, when the id is absent, so every id
    // bound here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.tv_other, "field 'tvOther'");
    target.tvOther = finder.castView(view, R.id.tv_other, "field 'tvOther'");
    view = finder.findRequiredView(source, R.id.fm_zghy, "field 'fmZghy'");
    target.fmZghy = finder.castView(view, R.id.fm_zghy, "field 'fmZghy'");
    view = finder.findRequiredView(source, R.id.fm_sszt, "field 'fmSszt'");
    target.fmSszt = finder.castView(view, R.id.fm_sszt, "field 'fmSszt'");
    view = finder.findRequiredView(source, R.id.ll_thread, "field 'llThread'");
    target.llThread = finder.castView(view, R.id.ll_thread, "field 'llThread'");
    // The debouncing listener ignores repeat clicks in quick succession, then passes the view to
    // onViewClicked, which tells the three buttons apart by id.
    view = finder.findRequiredView(source, R.id.bt_btgxg, "field 'btBtgxg' and method 'onViewClicked'");
    target.btBtgxg = finder.castView(view, R.id.bt_btgxg, "field 'btBtgxg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wtg, "field 'tvWtg'");
    target.tvWtg = finder.castView(view, R.id.tv_wtg, "field 'tvWtg'");
    // bt_submit and bt_xg get only a listener, with no matching field on the fragment.
    view = finder.findRequiredView(source, R.id.bt_submit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_xg, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recycler = null;
    target.tvOther = null;
    target.fmZghy = null;
    target.fmSszt = null;
    target.llThread = null;
    target.btBtgxg = null;
    target.tvWtg = null;
  }
}
