/*
 * Binds the organization list screen's back button, two header text views, tab radio buttons,
 * their group and the pager into the activity's fields. Clicks from back and the first header text
 * view go to the activity's onClick, and unbind clears all seven fields.
 */
package com.galravio.gysgh.ui.mine.pubwelorg;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;

public class MinePubweOrgListActivity$$ViewBinder<T extends com.galravio.gysgh.ui.mine.pubwelorg.MinePubweOrgListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_text_view1 gets a click listener while tv_text_view2 does not, matching the cases the
    // activity's onClick handles.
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
    // The radio buttons and their group are bound without listeners here; the activity attaches
    // its own checked-change listener in initUI.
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
