/*
 * Connects each view in the activity's layout to its matching field on the activity, and sends
 * clicks on the back and update views to the activity's onViewClicked. bind looks up every view by
 * resource id through the Finder, casts it to the field's type and assigns it. unbind later clears
 * the same thirteen fields. If a view is missing, findRequiredView fails and the quoted
 * description names the field in the error.
 */
package com.galravio.gysgh.ui.service.publicservice;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.scrollview.MyScrollView;

/**
 * Generic over the activity type, so subclasses bind the same way. It writes straight into
 * package-visible fields, which is why it must stay in the activity's package.
 */
public class PublicServiceXmbmInfoActivity$$ViewBinder<T extends com.galravio.gysgh.ui.service.publicservice.PublicServiceXmbmInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup. After each castView it still holds the found view, so a click
    // listener can be attached to it.
    View view;
    view = finder.findRequiredView(source, R.id.scrollview, "field 'mScrollview'");
    target.mScrollview = finder.castView(view, R.id.scrollview, "field 'mScrollview'");
    // The description names both the field and the click method because this one view serves both.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // The debouncing listener drops a second tap that arrives before the first click has been
    // handled.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // Passes the clicked view on; onViewClicked tells the back and update views apart by
          // their ids.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_updata, "field 'tvUpdata' and method 'onViewClicked'");
    target.tvUpdata = finder.castView(view, R.id.tv_updata, "field 'tvUpdata'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_gyxmtitle, "field 'tvGyxmtitle'");
    target.tvGyxmtitle = finder.castView(view, R.id.tv_gyxmtitle, "field 'tvGyxmtitle'");
    view = finder.findRequiredView(source, R.id.tv_hdsj, "field 'tvHdsj'");
    target.tvHdsj = finder.castView(view, R.id.tv_hdsj, "field 'tvHdsj'");
    view = finder.findRequiredView(source, R.id.tv_fqjg, "field 'tvFqjg'");
    target.tvFqjg = finder.castView(view, R.id.tv_fqjg, "field 'tvFqjg'");
    // Here the resource id and the field name differ (gyxm_zt feeds tvGyxmzt), so renaming one
    // does not rename the other.
    view = finder.findRequiredView(source, R.id.gyxm_zt, "field 'tvGyxmzt'");
    target.tvGyxmzt = finder.castView(view, R.id.gyxm_zt, "field 'tvGyxmzt'");
    view = finder.findRequiredView(source, R.id.gyxm_xm, "field 'gyxmXm'");
    target.gyxmXm = finder.castView(view, R.id.gyxm_xm, "field 'gyxmXm'");
    view = finder.findRequiredView(source, R.id.gyxm_lxdh, "field 'gyxmLxdh'");
    target.gyxmLxdh = finder.castView(view, R.id.gyxm_lxdh, "field 'gyxmLxdh'");
    view = finder.findRequiredView(source, R.id.gyxm_cylb, "field 'gyxmCylb'");
    target.gyxmCylb = finder.castView(view, R.id.gyxm_cylb, "field 'gyxmCylb'");
    view = finder.findRequiredView(source, R.id.gyxm_grjj, "field 'gyxmGrjj'");
    target.gyxmGrjj = finder.castView(view, R.id.gyxm_grjj, "field 'gyxmGrjj'");
    view = finder.findRequiredView(source, R.id.gyxm_wdsy, "field 'gyxmWdsy'");
    target.gyxmWdsy = finder.castView(view, R.id.gyxm_wdsy, "field 'gyxmWdsy'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields bind filled, so the activity no longer refers to the views.
    // Listeners set on the views themselves are not removed here.
    target.mScrollview = null;
    target.tvBack = null;
    target.tvTitle = null;
    target.tvUpdata = null;
    target.tvGyxmtitle = null;
    target.tvHdsj = null;
    target.tvFqjg = null;
    target.tvGyxmzt = null;
    target.gyxmXm = null;
    target.gyxmLxdh = null;
    target.gyxmCylb = null;
    target.gyxmGrjj = null;
    target.gyxmWdsy = null;
  }
}
