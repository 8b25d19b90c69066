/*
 * Connects FragmentHome's view fields and click handler to the inflated layout. bind looks up each
 * view by resource id in the source, casts it to the field's type and stores it on the target.
 * Three ids also get a click listener that passes the clicked view to onViewClicked, which tells
 * them apart by id. unbind sets the same fields back to null once the fragment's views are gone,
 * and the fragment's null checks on tvHeadline and llBfmx rely on that.
 */
package com.galravio.gysgh.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;

public class FragmentHome$$ViewBinder<T extends FragmentHome> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the description when the id is absent, so
    // the layout must contain every id listed here.
    view = finder.findRequiredView(source, R.id.tv_headline, "field 'tvHeadline'");
    target.tvHeadline = finder.castView(view, R.id.tv_headline, "field 'tvHeadline'");
    view = finder.findRequiredView(source, R.id.lv_bf_list, "field 'lvBfList'");
    target.lvBfList = finder.castView(view, R.id.lv_bf_list, "field 'lvBfList'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.vp_top, "field 'vpTop'");
    target.vpTop = finder.castView(view, R.id.vp_top, "field 'vpTop'");
    view = finder.findRequiredView(source, R.id.viewpager_card, "field 'viewpagerCard'");
    target.viewpagerCard = finder.castView(view, R.id.viewpager_card, "field 'viewpagerCard'");
    view = finder.findRequiredView(source, R.id.tv_bf_name, "field 'tvBfName'");
    target.tvBfName = finder.castView(view, R.id.tv_bf_name, "field 'tvBfName'");
    view = finder.findRequiredView(source, R.id.iv_hearderphoto, "field 'ivHearderphoto'");
    target.ivHearderphoto = finder.castView(view, R.id.iv_hearderphoto, "field 'ivHearderphoto'");
    view = finder.findRequiredView(source, R.id.tv_bf_time, "field 'tvBfTime'");
    target.tvBfTime = finder.castView(view, R.id.tv_bf_time, "field 'tvBfTime'");
    view = finder.findRequiredView(source, R.id.tv_content_mx, "field 'tvContentMx'");
    target.tvContentMx = finder.castView(view, R.id.tv_content_mx, "field 'tvContentMx'");
    view = finder.findRequiredView(source, R.id.tv_content_more, "field 'tvContentMore' and method 'onViewClicked'");
    target.tvContentMore = finder.castView(view, R.id.tv_content_more, "field 'tvContentMore'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bfmx_detail, "field 'llBfmxDetail'");
    target.llBfmxDetail = finder.castView(view, R.id.ll_bfmx_detail, "field 'llBfmxDetail'");
    view = finder.findRequiredView(source, R.id.tv_headtime, "field 'tvHeadtime'");
    target.tvHeadtime = finder.castView(view, R.id.tv_headtime, "field 'tvHeadtime'");
    view = finder.findRequiredView(source, R.id.ll_bfmx, "field 'llBfmx' and method 'onViewClicked'");
    target.llBfmx = finder.castView(view, R.id.ll_bfmx, "field 'llBfmx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_headdetail has no field, only a click listener, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_headdetail, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Called through ButterKnife.unbind in onDestroyView, so any network callback that arrives
   * afterwards sees null views.
   */
  @Override
  public void unbind(T target) {
    target.tvHeadline = null;
    target.lvBfList = null;
    target.tvTitle = null;
    target.vpTop = null;
    target.viewpagerCard = null;
    target.tvBfName = null;
    target.ivHearderphoto = null;
    target.tvBfTime = null;
    target.tvContentMx = null;
    target.tvContentMore = null;
    target.llBfmxDetail = null;
    target.tvHeadtime = null;
    target.llBfmx = null;
  }
}
