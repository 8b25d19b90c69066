/*
 * Binds the apply button and the letter list in a MyApplyFragment's inflated view, and forwards
 * taps on the button to its no-argument onClick(). Both lookups are required. unbind, reached from
 * onDestroyView through ButterKnife.unbind, clears the two fields.
 */
package com.galravio.gysgh.ui.service.legalaid;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;

public class MyApplyFragment$$ViewBinder<T extends com.galravio.gysgh.ui.service.legalaid.MyApplyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.service_flyz_wysq, "field 'serviceFlyzWysq' and method 'onClick'");
    target.serviceFlyzWysq = finder.castView(view, R.id.service_flyz_wysq, "field 'serviceFlyzWysq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target's onClick takes no view, so the tapped view p0 is not passed on.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.service_zxlb, "field 'serviceMyApply'");
    target.serviceMyApply = finder.castView(view, R.id.service_zxlb, "field 'serviceMyApply'");
  }

  @Override
  public void unbind(T target) {
    target.serviceFlyzWysq = null;
    target.serviceMyApply = null;
  }
}
