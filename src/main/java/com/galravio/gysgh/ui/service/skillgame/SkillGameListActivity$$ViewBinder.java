/*
 * Looks up each bound view in the source by id, stores it in the matching activity field, and
 * routes clicks on the back text and the failure image to the activity's onClick; unbind later
 * clears every field it set.
 */
package com.galravio.gysgh.ui.service.skillgame;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;

public class SkillGameListActivity$$ViewBinder<T extends com.galravio.gysgh.ui.service.skillgame.SkillGameListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so every id
    // here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.load_layout, "field 'mLoadLayout'");
    target.mLoadLayout = view;
    view = finder.findRequiredView(source, R.id.null_or_failedimg, "field 'nullOrFailedimg' and method 'onClick'");
    target.nullOrFailedimg = finder.castView(view, R.id.null_or_failedimg, "field 'nullOrFailedimg'");
    // The debouncing listener ignores a repeat click that arrives before the first has cleared, so
    // a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_neterr, "field 'txtNeterr'");
    target.txtNeterr = finder.castView(view, R.id.txt_neterr, "field 'txtNeterr'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.service_jnbs, "field 'serviceSkillGame'");
    target.serviceSkillGame = finder.castView(view, R.id.service_jnbs, "field 'serviceSkillGame'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field lets the activity drop its references to the views after unbind.
    target.mLoadLayout = null;
    target.nullOrFailedimg = null;
    target.txtNeterr = null;
    target.tvBack = null;
    target.tvTitle = null;
    target.serviceSkillGame = null;
  }
}
