/*
 * Binds the member-list screen's views into its fields and wires its click handling. Each required
 * view is looked up by id and cast into the matching field on the target. The add and back views
 * also get a debouncing click listener that forwards the tap to target.onClick. unbind clears
 * every field that bind filled.
 */
package com.galravio.gysgh.ui.service.wyrh;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.mylist.XListView;

public class GhCyListActivity$$ViewBinder<T extends GhCyListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the handler method, so a missing view
    // reports what depended on it.
    view = finder.findRequiredView(source, R.id.tv_addcy, "field 'tvAddcy' and method 'onClick'");
    target.tvAddcy = finder.castView(view, R.id.tv_addcy, "field 'tvAddcy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.service_gh, "field 'serviceGh'");
    target.serviceGh = finder.castView(view, R.id.service_gh, "field 'serviceGh'");
  }

  /**
   * Nulls each bound field so the activity drops its references to the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvAddcy = null;
    target.tvTitle = null;
    target.tvBack = null;
    target.serviceGh = null;
  }
}
