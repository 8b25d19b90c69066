/*
 * Binds the fragment's three view fields to views found by id in the given source, and clears them
 * again on unbind; a required id that is absent makes the finder fail the lookup.
 */
package com.galravio.gysgh.ui.activity.jyfw.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.mylist.XListView;

public class ZPFBFragment$$ViewBinder<T extends ZPFBFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up first and then cast to the field's type; the description string names
   * the field for the finder's error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.service_zpfb, "field 'service_zpfb'");
    target.service_zpfb = (XListView) finder.castView(view, R.id.service_zpfb, "field 'service_zpfb'");
    view = (View) finder.findRequiredView(source, R.id.service_search, "field 'service_search'");
    target.service_search = (EditText) finder.castView(view, R.id.service_search, "field 'service_search'");
    view = (View) finder.findRequiredView(source, R.id.tv_sc, "field 'tv_sc'");
    target.tv_sc = (TextView) finder.castView(view, R.id.tv_sc, "field 'tv_sc'");
  }

  @Override public void unbind(T target) {
    target.service_zpfb = null;
    target.service_search = null;
    target.tv_sc = null;
  }
}
