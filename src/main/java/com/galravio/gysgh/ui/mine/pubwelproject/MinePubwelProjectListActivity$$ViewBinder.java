/*
 * Copies view references from an inflated layout into a MinePubwelProjectListActivity and wires
 * its clicks, then clears them again. bind looks up each of the seven ids as a required view,
 * casts it to the field's type and assigns it. For tv_back and tv_text_view1 it also adds a click
 * listener that forwards to the target's onClick. unbind sets the same seven fields back to null
 * so the target no longer holds those views.
 */
package com.galravio.gysgh.ui.mine.pubwelproject;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;

public class MinePubwelProjectListActivity$$ViewBinder<T extends MinePubwelProjectListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument only labels the field and method in the error ButterKnife raises when
    // this id is absent from the layout.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // DebouncingOnClickListener drops clicks that arrive too close together, so a double tap does
    // not reach onClick twice.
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
