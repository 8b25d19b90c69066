/*
 * Binds the views of the letter reply layout to the fields of a LetterConsultDetail and routes
 * taps on the back button and on ll_more to its onClick(View). ButterKnife.bind on the activity
 * reaches bind, which looks each view up by id, casts it to the field's type and stores it. unbind
 * later sets the same eight fields to null. Every lookup is required, so the layout must contain
 * all nine ids before bind runs.
 */
package com.galravio.gysgh.ui.service.legalaid;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;

public class LetterConsultDetail$$ViewBinder<T extends com.galravio.gysgh.ui.service.legalaid.LetterConsultDetail> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method that need this view, and it is what the
    // error reports if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // The debouncing listener suppresses repeated taps that arrive in quick succession, so a
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_data, "field 'tvData'");
    target.tvData = finder.castView(view, R.id.tv_data, "field 'tvData'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'");
    target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
    view = finder.findRequiredView(source, R.id.service_zxxq, "field 'serviceMyApply'");
    target.serviceMyApply = finder.castView(view, R.id.service_zxxq, "field 'serviceMyApply'");
    // ll_more gets a click listener but no field, which is why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_more, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvBack = null;
    target.tvTitle = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvData = null;
    target.tvMore = null;
    target.serviceMyApply = null;
  }
}
