/*
 * Connects the activity's six view fields to views found in the source. Taps on the search, back
 * and confirm views are sent to the activity's onClick. Unbind clears the same six fields.
 */
package com.galravio.gysgh.ui.service.temporaryhelp;

import android.view.View;

import butterknife.ButterKnife;

import com.galravio.gysgh.R;

public class TemporaryHelpActivity$$ViewBinder<T extends TemporaryHelpActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given description when the id is not in the layout. This means
   * a renamed or removed view in the layout stops binding here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.service_search, "field 'serviceSearch'");
    target.serviceSearch = finder.castView(view, R.id.service_search, "field 'serviceSearch'");
    view = finder.findRequiredView(source, R.id.tv_sc, "field 'tvSc' and method 'onClick'");
    target.tvSc = finder.castView(view, R.id.tv_sc, "field 'tvSc'");
    // The debouncing listener drops taps that come too close together, so one tap leads to only
    // one request or screen change. The same kind of listener is set on back and confirm.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.service_temporary_help, "field 'serviceTemporaryHelp'");
    target.serviceTemporaryHelp = finder.castView(view, R.id.service_temporary_help, "field 'serviceTemporaryHelp'");
  }

  /**
   * Clears every field set in bind so the activity keeps no views after it is unbound.
   */
  @Override public void unbind(T target) {
    target.serviceSearch = null;
    target.tvSc = null;
    target.tvTitle = null;
    target.tvBack = null;
    target.tvConfirm = null;
    target.serviceTemporaryHelp = null;
  }
}
