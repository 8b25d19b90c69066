/*
 * Gives JYFWActivity its view fields. bind finds each view by id in the source and casts it to the
 * declared field type. This gives an XListView for the list and an EditText for the search box.
 * unbind nulls the same five fields. bind must run after the layout is inflated.
 */
package com.galravio.gysgh.ui.activity.jyfw;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.mylist.XListView;

public class JYFWActivity$$ViewBinder<T extends com.galravio.gysgh.ui.activity.jyfw.JYFWActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The cast takes its target type from the field, so a layout view of another type fails here
    // rather than on first use.
    view = finder.findRequiredView(source, R.id.service_zpfb, "field 'service_zpfb'");
    target.service_zpfb = finder.castView(view, R.id.service_zpfb, "field 'service_zpfb'");
    view = finder.findRequiredView(source, R.id.service_search, "field 'service_search'");
    target.service_search = finder.castView(view, R.id.service_search, "field 'service_search'");
    view = finder.findRequiredView(source, R.id.tv_sc, "field 'tv_sc'");
    target.tv_sc = finder.castView(view, R.id.tv_sc, "field 'tv_sc'");
  }

  @Override
  public void unbind(T target) {
    // Undoes every assignment made in bind, leaving no view references on the activity.
    target.tvBack = null;
    target.tvTitle = null;
    target.service_zpfb = null;
    target.service_search = null;
    target.tv_sc = null;
  }
}
