/*
 * Binds the activity's annotated view fields to views found by resource id in the given source,
 * and wires the click handlers. Each required view is looked up, cast to the field's declared type
 * and assigned directly to the package-visible field. The search, back and confirm views all
 * forward clicks to the single target.onClick, which tells them apart by view id. unbind clears
 * only the field references.
 */
package com.galravio.gysgh.ui.service.publicservice;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;

public class PublicServiceOrganizationListActivity$$ViewBinder<T extends PublicServiceOrganizationListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used in Butter Knife's error message if the id is missing from the
    // layout, so a layout change that drops an id fails here at bind time.
    view = finder.findRequiredView(source, R.id.service_search, "field 'serviceSearch'");
    target.serviceSearch = finder.castView(view, R.id.service_search, "field 'serviceSearch'");
    view = finder.findRequiredView(source, R.id.tv_sc, "field 'tvSc' and method 'onClick'");
    target.tvSc = finder.castView(view, R.id.tv_sc, "field 'tvSc'");
    // Butter Knife's debouncing listener drops a second click that arrives before the first one is
    // released, so rapid taps cannot start duplicate loads or activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.service_xrl_gyzz, "field 'serviceXrlGyzz'");
    target.serviceXrlGyzz = finder.castView(view, R.id.service_xrl_gyzz, "field 'serviceXrlGyzz'");
    view = finder.findRequiredView(source, R.id.service_zzsq, "field 'serviceZzsq'");
    target.serviceZzsq = finder.castView(view, R.id.service_zzsq, "field 'serviceZzsq'");
    view = finder.findRequiredView(source, R.id.service_jszz, "field 'serviceJszz'");
    target.serviceJszz = finder.castView(view, R.id.service_jszz, "field 'serviceJszz'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the click listeners stay attached to the views themselves.
    target.serviceSearch = null;
    target.tvSc = null;
    target.tvTitle = null;
    target.tvBack = null;
    target.tvConfirm = null;
    target.serviceXrlGyzz = null;
    target.serviceZzsq = null;
    target.serviceJszz = null;
  }
}
