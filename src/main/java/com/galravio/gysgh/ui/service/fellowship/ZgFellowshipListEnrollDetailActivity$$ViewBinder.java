/*
 * Wires the enrollment detail screen's title, back button, text fields and picture list to the
 * activity's fields, and routes taps on the back view to its onClick. unbind clears the same
 * fields.
 */
package com.galravio.gysgh.ui.service.fellowship;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.MyListView;

public class ZgFellowshipListEnrollDetailActivity$$ViewBinder<T extends ZgFellowshipListEnrollDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description if an id is missing from the layout,
   * and castView narrows the found view to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // Only the back view gets a click listener. The debouncing wrapper ignores rapid repeat taps
    // before onClick calls finish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_t, "field 'tv_title_t'");
    target.tv_title_t = finder.castView(view, R.id.tv_title_t, "field 'tv_title_t'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tv_edit'");
    target.tv_edit = finder.castView(view, R.id.tv_edit, "field 'tv_edit'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_intro, "field 'tv_intro'");
    target.tv_intro = finder.castView(view, R.id.tv_intro, "field 'tv_intro'");
    // The list view is cast to MyListView, the type of the field it fills.
    view = finder.findRequiredView(source, R.id.ls_listView, "field 'ls_listView'");
    target.ls_listView = finder.castView(view, R.id.ls_listView, "field 'ls_listView'");
  }

  /**
   * Clears all eight view fields so the activity keeps no view references once unbound.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvBack = null;
    target.tv_title_t = null;
    target.tv_date = null;
    target.tv_edit = null;
    target.tv_name = null;
    target.tv_intro = null;
    target.ls_listView = null;
  }
}
