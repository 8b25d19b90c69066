/*
 * Binds the union-list screen's views into its fields and wires its click handling. Each required
 * view is found by id and cast into the target's field. The search button and the back view get a
 * debouncing listener that forwards to target.onClick. unbind nulls all five fields again.
 */
package com.galravio.gysgh.ui.service.wyrh;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.mylist.XListView;

public class GhListActivity$$ViewBinder<T extends GhListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The search field gets no listener here; its text is read only when a request is built.
    view = finder.findRequiredView(source, R.id.service_search, "field 'serviceSearch'");
    target.serviceSearch = finder.castView(view, R.id.service_search, "field 'serviceSearch'");
    // A debouncing listener is used, so a rapid second tap is dropped rather than sent as a second
    // search.
    view = finder.findRequiredView(source, R.id.tv_sc, "field 'tvSc' and method 'onClick'");
    target.tvSc = finder.castView(view, R.id.tv_sc, "field 'tvSc'");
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
   * Clears the search field along with the other views, so the activity holds no view references
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.serviceSearch = null;
    target.tvSc = null;
    target.tvTitle = null;
    target.tvBack = null;
    target.serviceGh = null;
  }
}
