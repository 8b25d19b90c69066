/*
 * Wires the list screen's layout views to the activity's fields and click handler, as
 * ButterKnife.bind needs during onCreate. bind looks up each id in the source, casts the view to
 * the field's type and stores it on the target. unbind clears the same seven fields so the
 * activity stops holding the views.
 */
package com.galravio.gysgh.ui.mine.difficultyhelp;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;

public class DifficultyHelpListActivity$$ViewBinder<T extends com.galravio.gysgh.ui.mine.difficultyhelp.DifficultyHelpListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the inflated layout, naming the field and
    // method from this description string, so a layout without the id fails at bind time rather
    // than with a later null.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // calls onClick once; both clickable views share the one onClick, which tells them apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_text_view1, "field 'tv_text_view1' and method 'onClick'");
    target.tv_text_view1 = finder.castView(view, R.id.tv_text_view1, "field 'tv_text_view1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_text_view2, "field 'tv_text_view2'");
    target.tv_text_view2 = finder.castView(view, R.id.tv_text_view2, "field 'tv_text_view2'");
    view = finder.findRequiredView(source, R.id.rb0, "field 'rb0'");
    target.rb0 = finder.castView(view, R.id.rb0, "field 'rb0'");
    view = finder.findRequiredView(source, R.id.rb1, "field 'rb1'");
    target.rb1 = finder.castView(view, R.id.rb1, "field 'rb1'");
    view = finder.findRequiredView(source, R.id.rg, "field 'rg'");
    target.rg = finder.castView(view, R.id.rg, "field 'rg'");
    view = finder.findRequiredView(source, R.id.viewpage, "field 'viewpage'");
    target.viewpage = finder.castView(view, R.id.viewpage, "field 'viewpage'");
  }

  @Override
  public void unbind(T target) {
    target.tvBack = null;
    target.tv_text_view1 = null;
    target.tv_text_view2 = null;
    target.rb0 = null;
    target.rb1 = null;
    target.rg = null;
    target.viewpage = null;
  }
}
