/*
 * Connects SecondFragment's annotated fields and its click handler to views in the bound layout.
 * bind looks up each id and casts the view into the matching field. For the four clickable ids it
 * also installs a listener that forwards the tap to onViewClicked. unbind later clears the fields.
 */
package com.galravio.gysgh.ui.service.wyrh;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;

public class SecondFragment$$ViewBinder<T extends SecondFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from the source
    // view, so every id used here must exist in the layout being bound.
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.tv_other, "field 'tvOther'");
    target.tvOther = finder.castView(view, R.id.tv_other, "field 'tvOther'");
    view = finder.findRequiredView(source, R.id.tv_sdaddcy, "field 'tvSdaddcy' and method 'onViewClicked'");
    target.tvSdaddcy = finder.castView(view, R.id.tv_sdaddcy, "field 'tvSdaddcy'");
    // DebouncingOnClickListener drops a tap that arrives while an earlier one is still pending, so
    // a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fm_zghy, "field 'fmZghy'");
    target.fmZghy = finder.castView(view, R.id.fm_zghy, "field 'fmZghy'");
    view = finder.findRequiredView(source, R.id.fm_sszt, "field 'fmSszt'");
    target.fmSszt = finder.castView(view, R.id.fm_sszt, "field 'fmSszt'");
    view = finder.findRequiredView(source, R.id.ll_second, "field 'llSecond'");
    target.llSecond = finder.castView(view, R.id.ll_second, "field 'llSecond'");
    view = finder.findRequiredView(source, R.id.bt_btgxg, "field 'btBtgxg' and method 'onViewClicked'");
    target.btBtgxg = finder.castView(view, R.id.bt_btgxg, "field 'btBtgxg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wtg, "field 'tvWtg'");
    target.tvWtg = finder.castView(view, R.id.tv_wtg, "field 'tvWtg'");
    // bt_submit and bt_xg get a listener but no field, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.bt_submit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_xg, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the fragment's references to its views. The anonymous click
    // listeners stay on the views and still hold target.
    target.recycler = null;
    target.tvOther = null;
    target.tvSdaddcy = null;
    target.fmZghy = null;
    target.fmSszt = null;
    target.llSecond = null;
    target.btBtgxg = null;
    target.tvWtg = null;
  }
}
