/*
 * Butter Knife binder for FragmentOneCardDetailActivity. bind looks up each required view by id in
 * source, casts it into the matching field of the activity, and wires the back view's click to
 * onClick; unbind clears the same fields. ButterKnife.bind(this) in the activity's onCreate drives
 * it, so those fields are usable only after that call.
 */
package com.galravio.gysgh.ui.onecard.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;

public class FragmentOneCardDetailActivity$$ViewBinder<T extends FragmentOneCardDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field and method in the error raised when the layout lacks this
    // id.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // The debouncing listener folds rapid repeated clicks into one, so onClick, which finishes the
    // activity, runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // Each later view follows the same find-then-cast pattern and gets no listener.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.pic, "field 'pic'");
    target.pic = finder.castView(view, R.id.pic, "field 'pic'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'");
    target.ratingbar = finder.castView(view, R.id.ratingbar, "field 'ratingbar'");
    view = finder.findRequiredView(source, R.id.evaluate, "field 'evaluate'");
    target.evaluate = finder.castView(view, R.id.evaluate, "field 'evaluate'");
    view = finder.findRequiredView(source, R.id.privce, "field 'privce'");
    target.privce = finder.castView(view, R.id.privce, "field 'privce'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.mobile, "field 'mobile'");
    target.mobile = finder.castView(view, R.id.mobile, "field 'mobile'");
    view = finder.findRequiredView(source, R.id.businesshour, "field 'businesshour'");
    target.businesshour = finder.castView(view, R.id.businesshour, "field 'businesshour'");
    view = finder.findRequiredView(source, R.id.service, "field 'service'");
    target.service = finder.castView(view, R.id.service, "field 'service'");
    view = finder.findRequiredView(source, R.id.intro, "field 'intro'");
    target.intro = finder.castView(view, R.id.intro, "field 'intro'");
  }

  /**
   * Nulls every field that bind set, and leaves the click listener on the view.
   */
  @Override
  public void unbind(T target) {
    target.tvBack = null;
    target.tvTitle = null;
    target.pic = null;
    target.title = null;
    target.ratingbar = null;
    target.evaluate = null;
    target.privce = null;
    target.address = null;
    target.mobile = null;
    target.businesshour = null;
    target.service = null;
    target.intro = null;
  }
}
