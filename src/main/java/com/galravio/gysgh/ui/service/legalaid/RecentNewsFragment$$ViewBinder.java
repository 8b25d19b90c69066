/*
 * Binds a RecentNewsFragment to its layout: bind finds the required service_flyz view in the
 * source and stores it, cast to XListView, in serviceRecentNews, and unbind sets that field back
 * to null.
 */
package com.galravio.gysgh.ui.service.legalaid;

import android.view.View;

import butterknife.ButterKnife;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.mylist.XListView;

public class RecentNewsFragment$$ViewBinder<T extends RecentNewsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view = (View) finder.findRequiredView(source, R.id.service_flyz, "field 'serviceRecentNews'");
    target.serviceRecentNews = (XListView) finder.castView(view, R.id.service_flyz, "field 'serviceRecentNews'");
  }

  @Override
  public void unbind(T target) {
    target.serviceRecentNews = null;
  }
}
