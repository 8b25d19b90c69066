/*
 * Connects the views in MemberPawnAddActivity's layout to its fields, and clears those fields
 * again on unbind. bind looks up each view by id, casts it to the field's type and stores it on
 * the target. The back label and the submit button also get a debouncing click listener. That
 * listener passes the clicked view to the target's onClick, which tells the two apart by id.
 * unbind nulls the same five fields, so the activity no longer holds the views.
 */
package com.galravio.gysgh.ui.service.goodspawn.memberpawnapp;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.ClearEditText;

public class MemberPawnAddActivity$$ViewBinder<T extends MemberPawnAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the layout. The description string names the
    // field and method in that failure message, which is why it mentions onClick here.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = (TextView) finder.castView(view, R.id.tv_back, "field 'tvBack'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.service_membaer_pawn_activity_add_name, "field 'service_membaer_pawn_activity_add_name'");
    target.service_membaer_pawn_activity_add_name = (ClearEditText) finder.castView(view, R.id.service_membaer_pawn_activity_add_name, "field 'service_membaer_pawn_activity_add_name'");
    view = finder.findRequiredView(source, R.id.service_membaer_pawn_activity_add_content, "field 'service_membaer_pawn_activity_add_content'");
    target.service_membaer_pawn_activity_add_content = (ClearEditText) finder.castView(view, R.id.service_membaer_pawn_activity_add_content, "field 'service_membaer_pawn_activity_add_content'");
    view = finder.findRequiredView(source, R.id.service_membaer_pawn_activity_add_submit, "field 'service_membaer_pawn_activity_add_submit' and method 'onClick'");
    target.service_membaer_pawn_activity_add_submit = (Button) finder.castView(view, R.id.service_membaer_pawn_activity_add_submit, "field 'service_membaer_pawn_activity_add_submit'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared. The click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvBack = null;
    target.tvTitle = null;
    target.service_membaer_pawn_activity_add_name = null;
    target.service_membaer_pawn_activity_add_content = null;
    target.service_membaer_pawn_activity_add_submit = null;
  }
}
