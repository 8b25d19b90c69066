/*
 * Wires the public service list screen's views to its fields and sends clicks to its onClick. bind
 * looks up and casts the search box, search label, title, back label and list. It registers
 * debounced click listeners on four views; two of them, ll_gyzz and ll_gyxm, are used for clicks
 * only and get no field. unbind clears the five fields.
 */
package com.galravio.gysgh.ui.service.publicservice;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.mylist.XListView;

public class PublicServiceListActivity$$ViewBinder<T extends PublicServiceListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the description when the id is absent, so all seven ids must
    // exist in the layout.
    view = (View) finder.findRequiredView(source, R.id.service_search, "field 'serviceSearch'");
    target.serviceSearch = (EditText) finder.castView(view, R.id.service_search, "field 'serviceSearch'");
    view = (View) finder.findRequiredView(source, R.id.tv_sc, "field 'tvSc' and method 'onClick'");
    target.tvSc = (TextView) finder.castView(view, R.id.tv_sc, "field 'tvSc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = (TextView) finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.service_xrl_gyfw, "field 'serviceXrlGyfw'");
    target.serviceXrlGyfw = (XListView) finder.castView(view, R.id.service_xrl_gyfw, "field 'serviceXrlGyfw'");
    // There is no cast or field here because the description names only the method. The view is
    // looked up just to attach the listener.
    view = (View) finder.findRequiredView(source, R.id.ll_gyzz, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_gyxm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The listeners stay on the views; only the field references are dropped.
    target.serviceSearch = null;
    target.tvSc = null;
    target.tvTitle = null;
    target.tvBack = null;
    target.serviceXrlGyfw = null;
  }
}
