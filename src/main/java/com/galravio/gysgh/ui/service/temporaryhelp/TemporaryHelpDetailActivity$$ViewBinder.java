/*
 * Connects the detail activity's thirteen view fields to views found in the source, including the
 * scroll view and the picture list. Taps on back and on the full-text toggle are sent to the
 * activity's onClick, and unbind clears all thirteen fields.
 */
package com.galravio.gysgh.ui.service.temporaryhelp;

import android.view.View;

import butterknife.ButterKnife;

import com.galravio.gysgh.R;

public class TemporaryHelpDetailActivity$$ViewBinder<T extends TemporaryHelpDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with its field description if the id is missing from the layout. Every view
   * listed here must exist in the detail layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // Debounced so a quick double tap on back calls onClick only once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'mScrollview'");
    target.mScrollview = finder.castView(view, R.id.scrollview, "field 'mScrollview'");
    view = finder.findRequiredView(source, R.id.service_name, "field 'serviceName'");
    target.serviceName = finder.castView(view, R.id.service_name, "field 'serviceName'");
    view = finder.findRequiredView(source, R.id.service_sex, "field 'serviceSex'");
    target.serviceSex = finder.castView(view, R.id.service_sex, "field 'serviceSex'");
    view = finder.findRequiredView(source, R.id.service_age, "field 'serviceAge'");
    target.serviceAge = finder.castView(view, R.id.service_age, "field 'serviceAge'");
    view = finder.findRequiredView(source, R.id.service_dw, "field 'serviceDw'");
    target.serviceDw = finder.castView(view, R.id.service_dw, "field 'serviceDw'");
    view = finder.findRequiredView(source, R.id.service_zpyy, "field 'serviceZpyy'");
    target.serviceZpyy = finder.castView(view, R.id.service_zpyy, "field 'serviceZpyy'");
    view = finder.findRequiredView(source, R.id.service_bfje, "field 'serviceBfje'");
    target.serviceBfje = finder.castView(view, R.id.service_bfje, "field 'serviceBfje'");
    view = finder.findRequiredView(source, R.id.service_bfnr, "field 'serviceBfnr'");
    target.serviceBfnr = finder.castView(view, R.id.service_bfnr, "field 'serviceBfnr'");
    // tv_all is the second of the two clickable views; it drives the full-text toggle in onClick.
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = finder.castView(view, R.id.tv_all, "field 'tvAll'");
    // Debounced like back, so one tap changes the toggle state only once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_pic, "field 'lvPic'");
    target.lvPic = finder.castView(view, R.id.lv_pic, "field 'lvPic'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
  }

  /**
   * Clears all thirteen fields that bind set, including both clickable views.
   */
  @Override public void unbind(T target) {
    target.tvBack = null;
    target.tvTitle = null;
    target.mScrollview = null;
    target.serviceName = null;
    target.serviceSex = null;
    target.serviceAge = null;
    target.serviceDw = null;
    target.serviceZpyy = null;
    target.serviceBfje = null;
    target.serviceBfnr = null;
    target.tvAll = null;
    target.lvPic = null;
    target.tvTime = null;
  }
}
