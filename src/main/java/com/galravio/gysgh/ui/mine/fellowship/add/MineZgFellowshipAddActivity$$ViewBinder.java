/*
 * Connects views in the fellowship-add layout to the activity's fields, using ButterKnife. bind
 * looks up each required view in source by id, casts it to the field's type and stores it on the
 * target. It also gives the back view a debouncing click listener that calls target.onClick.
 * unbind clears the same nine fields, so bind must have run first for the activity to hold any
 * views.
 */
package com.galravio.gysgh.ui.mine.fellowship.add;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.ClearEditText;

public class MineZgFellowshipAddActivity$$ViewBinder<T extends com.galravio.gysgh.ui.mine.fellowship.add.MineZgFellowshipAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if source has no tv_back view, so a layout
    // missing any bound id stops binding at that view.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = (TextView) finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap on back calls onClick, and so finish, once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
    // The remaining views are bound only as fields; their listeners are set later in the
    // activity's initUI, which relies on every field being non-null by then.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.service_zg_fellowshipfb_hdzt, "field 'service_zg_fellowshipfb_hdzt'");
    target.service_zg_fellowshipfb_hdzt = (ClearEditText) finder.castView(view, R.id.service_zg_fellowshipfb_hdzt, "field 'service_zg_fellowshipfb_hdzt'");
    view = finder.findRequiredView(source, R.id.service_zg_fellowshipfb_start_time, "field 'service_zg_fellowshipfb_start_time'");
    target.service_zg_fellowshipfb_start_time = (TextView) finder.castView(view, R.id.service_zg_fellowshipfb_start_time, "field 'service_zg_fellowshipfb_start_time'");
    view = finder.findRequiredView(source, R.id.service_zg_fellowshipfb_end_time, "field 'service_zg_fellowshipfb_end_time'");
    target.service_zg_fellowshipfb_end_time = (TextView) finder.castView(view, R.id.service_zg_fellowshipfb_end_time, "field 'service_zg_fellowshipfb_end_time'");
    view = finder.findRequiredView(source, R.id.service_zg_fellowshipfb_hdmd, "field 'service_zg_fellowshipfb_hdmd'");
    target.service_zg_fellowshipfb_hdmd = (ClearEditText) finder.castView(view, R.id.service_zg_fellowshipfb_hdmd, "field 'service_zg_fellowshipfb_hdmd'");
    view = finder.findRequiredView(source, R.id.service_zg_fellowshipfb_content, "field 'service_zg_fellowshipfb_content'");
    target.service_zg_fellowshipfb_content = (ClearEditText) finder.castView(view, R.id.service_zg_fellowshipfb_content, "field 'service_zg_fellowshipfb_content'");
    view = finder.findRequiredView(source, R.id.service_zg_fellowshipfb_submit, "field 'service_zg_fellowshipfb_submit'");
    target.service_zg_fellowshipfb_submit = (Button) finder.castView(view, R.id.service_zg_fellowshipfb_submit, "field 'service_zg_fellowshipfb_submit'");
    // The layout id is recycler while the field is recyclerView, so the description string names
    // the field.
    view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listener set in bind stays attached to the back
    // view itself.
    target.tvBack = null;
    target.tvTitle = null;
    target.service_zg_fellowshipfb_hdzt = null;
    target.service_zg_fellowshipfb_start_time = null;
    target.service_zg_fellowshipfb_end_time = null;
    target.service_zg_fellowshipfb_hdmd = null;
    target.service_zg_fellowshipfb_content = null;
    target.service_zg_fellowshipfb_submit = null;
    target.recyclerView = null;
  }
}
