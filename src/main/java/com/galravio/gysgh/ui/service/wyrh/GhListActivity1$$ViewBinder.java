/*
 * Connects the five view fields of a GhListActivity1 to views looked up by id in the given source,
 * and sends clicks on tvSc and tvBack to the target's onClick. unbind later sets the same five
 * fields back to null so the target stops holding those views.
 */
package com.galravio.gysgh.ui.service.wyrh;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.mylist.XListView;

public class GhListActivity1$$ViewBinder<T extends GhListActivity1> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required. The quoted text names the field in the error raised when the layout
    // lacks that id, and castView converts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.service_search, "field 'serviceSearch'");
    target.serviceSearch = finder.castView(view, R.id.service_search, "field 'serviceSearch'");
    view = finder.findRequiredView(source, R.id.tv_sc, "field 'tvSc' and method 'onClick'");
    target.tvSc = finder.castView(view, R.id.tv_sc, "field 'tvSc'");
    // A debouncing listener from ButterKnife forwards the click to onClick, which tells the two
    // buttons apart by view id.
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

  @Override public void unbind(T target) {
    target.serviceSearch = null;
    target.tvSc = null;
    target.tvTitle = null;
    target.tvBack = null;
    target.serviceGh = null;
  }
}
