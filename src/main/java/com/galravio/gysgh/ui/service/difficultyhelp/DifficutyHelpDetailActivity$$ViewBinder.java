/*
 * Binds the views of the detail screen into the fields of a DifficutyHelpDetailActivity and wires
 * its click handling. bind looks up each required view by id in the source, casts it to the
 * field's type where the field is typed, and stores it on the target. Four ids (service_wlbf,
 * tv_back, tv_all, service_ckxq) also get a listener that forwards the clicked view to the
 * target's single onClick. unbind clears the same seventeen fields, so the fields are usable only
 * between the two calls.
 */
package com.galravio.gysgh.ui.service.difficultyhelp;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;

public class DifficutyHelpDetailActivity$$ViewBinder<T extends DifficutyHelpDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description strings name the field and method for each id, and findRequiredView uses them
   * in the error it raises when a view is missing, so a layout lacking any of these ids fails here
   * instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the listener, which is why the view variable is reused
    // for setOnClickListener just below.
    view = finder.findRequiredView(source, R.id.service_wlbf, "field 'serviceWlbf' and method 'onClick'");
    target.serviceWlbf = finder.castView(view, R.id.service_wlbf, "field 'serviceWlbf'");
    // The debouncing listener drops a click that comes right after another, so a fast double tap
    // reaches onClick once; the view is passed on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // fmShzt is declared as a plain View, so the found view is stored without castView.
    view = finder.findRequiredView(source, R.id.llbotton_wlbf, "field 'fmShzt'");
    target.fmShzt = view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'mScrollview'");
    target.mScrollview = finder.castView(view, R.id.scrollview, "field 'mScrollview'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_bfzt, "field 'tvBfzt'");
    target.tvBfzt = finder.castView(view, R.id.tv_bfzt, "field 'tvBfzt'");
    view = finder.findRequiredView(source, R.id.tv_bfcs, "field 'tvBfcs'");
    target.tvBfcs = finder.castView(view, R.id.tv_bfcs, "field 'tvBfcs'");
    view = finder.findRequiredView(source, R.id.service_szdw, "field 'serviceSzdw'");
    target.serviceSzdw = finder.castView(view, R.id.service_szdw, "field 'serviceSzdw'");
    view = finder.findRequiredView(source, R.id.service_bflb, "field 'serviceBflb'");
    target.serviceBflb = finder.castView(view, R.id.service_bflb, "field 'serviceBflb'");
    view = finder.findRequiredView(source, R.id.service_zpyy, "field 'serviceZpyy'");
    target.serviceZpyy = finder.castView(view, R.id.service_zpyy, "field 'serviceZpyy'");
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = finder.castView(view, R.id.tv_all, "field 'tvAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_pic, "field 'lvPic'");
    target.lvPic = finder.castView(view, R.id.lv_pic, "field 'lvPic'");
    view = finder.findRequiredView(source, R.id.service_sqje, "field 'serviceSqje'");
    target.serviceSqje = finder.castView(view, R.id.service_sqje, "field 'serviceSqje'");
    view = finder.findRequiredView(source, R.id.service_bzxx, "field 'serviceBzxx'");
    target.serviceBzxx = finder.castView(view, R.id.service_bzxx, "field 'serviceBzxx'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    // service_ckxq has no field: it is looked up only to attach its click listener, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.service_ckxq, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls each field set in bind so the activity stops holding the views; the click listeners set
   * on those views are not removed here.
   */
  @Override public void unbind(T target) {
    target.serviceWlbf = null;
    target.fmShzt = null;
    target.tvBack = null;
    target.tvTitle = null;
    target.mScrollview = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvBfzt = null;
    target.tvBfcs = null;
    target.serviceSzdw = null;
    target.serviceBflb = null;
    target.serviceZpyy = null;
    target.tvAll = null;
    target.lvPic = null;
    target.serviceSqje = null;
    target.serviceBzxx = null;
    target.tvTime = null;
  }
}
