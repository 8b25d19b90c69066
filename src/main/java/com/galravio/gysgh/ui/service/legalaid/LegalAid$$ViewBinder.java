/*
 * Connects LegalAid to its layout through ButterKnife. bind finds the back view, title, two radio
 * buttons, radio group and pager by id and stores them in the activity's fields. It attaches a
 * click listener only to the back view, and unbind sets all six fields back to null.
 */
package com.galravio.gysgh.ui.service.legalaid;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;

public class LegalAid$$ViewBinder<T extends LegalAid> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The back view's click calls the no-argument onClick, so the clicked view is not passed
        // on. The debouncing listener ignores a click that comes too close after one it has just
        // handled.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rb0, "field 'rb0'");
    target.rb0 = finder.castView(view, R.id.rb0, "field 'rb0'");
    view = finder.findRequiredView(source, R.id.rb1, "field 'rb1'");
    target.rb1 = finder.castView(view, R.id.rb1, "field 'rb1'");
    view = finder.findRequiredView(source, R.id.flyz, "field 'flyz'");
    target.flyz = finder.castView(view, R.id.flyz, "field 'flyz'");
    view = finder.findRequiredView(source, R.id.viewpage, "field 'viewpage'");
    target.viewpage = finder.castView(view, R.id.viewpage, "field 'viewpage'");
  }

  @Override public void unbind(T target) {
    target.tvBack = null;
    target.tvTitle = null;
    target.rb0 = null;
    target.rb1 = null;
    target.flyz = null;
    target.viewpage = null;
  }
}
