/*
 * Binds an OrgnizationApplyActivity to its layout: bind looks up eight required views by id, casts
 * each to its field type and stores it on the target, and unbind sets all eight fields back to
 * null. The back view and the submit button also get a ButterKnife DebouncingOnClickListener,
 * which drops rapid repeat clicks and forwards a click to the activity's onClick, where the view
 * id picks the action.
 */
package com.galravio.gysgh.ui.service.publicservice;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.ClearEditText;

public class OrgnizationApplyActivity$$ViewBinder<T extends OrgnizationApplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // This view and btSubmit route to the same onClick, which tells them apart with getId.
    View view1 = (View) finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = (TextView) finder.castView(view1, R.id.tv_back, "field 'tvBack'");
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    View view2 = (View) finder.findRequiredView(source, R.id.et_zzmc, "field 'etZzmc'");
    target.etZzmc = (ClearEditText) finder.castView(view2, R.id.et_zzmc, "field 'etZzmc'");
    View view3 = (View) finder.findRequiredView(source, R.id.et_zzfzr, "field 'etZzfzr'");
    target.etZzfzr = (ClearEditText) finder.castView(view3, R.id.et_zzfzr, "field 'etZzfzr'");
    View view4 = (View) finder.findRequiredView(source, R.id.et_zzrsfz, "field 'etZzrsfz'");
    target.etZzrsfz = (ClearEditText) finder.castView(view4, R.id.et_zzrsfz, "field 'etZzrsfz'");
    View view5 = (View) finder.findRequiredView(source, R.id.et_zzms, "field 'etZzms'");
    target.etZzms = (ClearEditText) finder.castView(view5, R.id.et_zzms, "field 'etZzms'");
    View view6 = (View) finder.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = (Button) finder.castView(view6, R.id.bt_submit, "field 'btSubmit'");
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The activity gives this RecyclerView its layout manager and adapter after binding.
    View view7 = (View) finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view7, R.id.recycler, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to the views.
    target.tvTitle = null;
    target.tvBack = null;
    target.etZzmc = null;
    target.etZzfzr = null;
    target.etZzrsfz = null;
    target.etZzms = null;
    target.btSubmit = null;
    target.recyclerView = null;
  }
}
