/*
 * Attaches the organization detail screen's views to its fields, routes clicks to its onClick, and
 * later releases those fields. bind looks up each id in source, casts the view to the field's type
 * and stores it in target. It also registers debounced click listeners on the back label and the
 * apply button. unbind clears the same eight fields so the target no longer holds the views.
 */
package com.galravio.gysgh.ui.service.publicservice;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;

public class PublicOrgnizationDetailActivity$$ViewBinder<T extends PublicOrgnizationDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is missing from the layout, so
    // every binding here is mandatory. The local view is reused for each lookup.
    view = (View) finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = (TextView) finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // The debounced listener ignores taps that arrive before an earlier debounced click has been
    // handled. It forwards the rest to target.onClick, which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.rb_zzjj, "field 'rbZzjj'");
    target.rbZzjj = (RadioButton) finder.castView(view, R.id.rb_zzjj, "field 'rbZzjj'");
    view = (View) finder.findRequiredView(source, R.id.rb_zzcy, "field 'rbZzcy'");
    target.rbZzcy = (RadioButton) finder.castView(view, R.id.rb_zzcy, "field 'rbZzcy'");
    view = (View) finder.findRequiredView(source, R.id.rb_zzlc, "field 'rbZzlc'");
    target.rbZzlc = (RadioButton) finder.castView(view, R.id.rb_zzlc, "field 'rbZzlc'");
    view = (View) finder.findRequiredView(source, R.id.rg_gyzz, "field 'rgGyzz'");
    target.rgGyzz = (RadioGroup) finder.castView(view, R.id.rg_gyzz, "field 'rgGyzz'");
    view = (View) finder.findRequiredView(source, R.id.service_gyzz_sqjrzz, "field 'serviceGyzzSqjrzz' and method 'onClick'");
    target.serviceGyzzSqjrzz = (Button) finder.castView(view, R.id.service_gyzz_sqjrzz, "field 'serviceGyzzSqjrzz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.viewpage, "field 'viewpage'");
    target.viewpage = (ViewPager) finder.castView(view, R.id.viewpage, "field 'viewpage'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay set on the views themselves.
    target.tvBack = null;
    target.tvTitle = null;
    target.rbZzjj = null;
    target.rbZzcy = null;
    target.rbZzlc = null;
    target.rgGyzz = null;
    target.serviceGyzzSqjrzz = null;
    target.viewpage = null;
  }
}
