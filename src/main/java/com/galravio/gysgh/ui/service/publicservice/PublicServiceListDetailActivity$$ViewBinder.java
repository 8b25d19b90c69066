/*
 * Wires the detail screen's views to the activity's fields and click handler, and clears those
 * fields again. bind() looks up each view in the source by id, casts it to the field's type and
 * stores it on the target. Six of the views also get a click listener that calls the target's
 * single onClick(View), which tells them apart by view id. unbind(T) nulls every field that bind
 * set, so the pair must be called in that order.
 */
package com.galravio.gysgh.ui.service.publicservice;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.MyGridView;
import com.galravio.gysgh.ui.widget.scrollview.MyScrollView;

/**
 * T is bounded to the detail activity so bind can write that activity's package-private fields and
 * call its onClick directly.
 */
public class PublicServiceListDetailActivity$$ViewBinder<T extends com.galravio.gysgh.ui.service.publicservice.PublicServiceListDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each lookup's result is cast and stored before the
    // next lookup overwrites it.
    View view;
    // findRequiredView fails with an error naming the description string when the layout has no
    // view with this id, so every id below must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.scrollview, "field 'mScrollview'");
    target.mScrollview = finder.castView(view, R.id.scrollview, "field 'mScrollview'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The description mentions the method too, because this view also receives a click listener a
    // few lines below.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // ButterKnife's debouncing listener drops a click that arrives before it re-enables itself, so
    // fast repeated taps on these views reach onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // Every listener forwards the clicked view itself, so the activity's onClick can switch
          // on its id.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_wybm, "field 'btWybm' and method 'onClick'");
    target.btWybm = finder.castView(view, R.id.bt_wybm, "field 'btWybm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_xmtitle, "field 'tvXmtitle'");
    target.tvXmtitle = finder.castView(view, R.id.tv_xmtitle, "field 'tvXmtitle'");
    view = finder.findRequiredView(source, R.id.tv_jgname, "field 'tvJgname'");
    target.tvJgname = finder.castView(view, R.id.tv_jgname, "field 'tvJgname'");
    view = finder.findRequiredView(source, R.id.tv_data, "field 'tvData'");
    target.tvData = finder.castView(view, R.id.tv_data, "field 'tvData'");
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail'");
    target.tvDetail = finder.castView(view, R.id.tv_detail, "field 'tvDetail'");
    view = finder.findRequiredView(source, R.id.tv_qw, "field 'tvQw' and method 'onClick'");
    target.tvQw = finder.castView(view, R.id.tv_qw, "field 'tvQw'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_sh, "field 'btSh' and method 'onClick'");
    target.btSh = finder.castView(view, R.id.bt_sh, "field 'btSh'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.grid_bmlist, "field 'gridBmlist'");
    target.gridBmlist = finder.castView(view, R.id.grid_bmlist, "field 'gridBmlist'");
    view = finder.findRequiredView(source, R.id.tv_ybmnum, "field 'tvYbmnum'");
    target.tvYbmnum = finder.castView(view, R.id.tv_ybmnum, "field 'tvYbmnum'");
    view = finder.findRequiredView(source, R.id.iv_gyxm_img, "field 'ivGyxmImg'");
    target.ivGyxmImg = finder.castView(view, R.id.iv_gyxm_img, "field 'ivGyxmImg'");
    view = finder.findRequiredView(source, R.id.bt_more, "field 'btMore' and method 'onClick'");
    target.btMore = finder.castView(view, R.id.bt_more, "field 'btMore'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_ckbmxx, "field 'btCkbmxx' and method 'onClick'");
    target.btCkbmxx = finder.castView(view, R.id.bt_ckbmxx, "field 'btCkbmxx'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // btBmyjs is only bound as a field and gets no listener, which matches its absence from the
    // activity's @OnClick id list.
    view = finder.findRequiredView(source, R.id.bt_bmyjs, "field 'btBmyjs'");
    target.btBmyjs = finder.castView(view, R.id.bt_bmyjs, "field 'btBmyjs'");
  }

  /**
   * Clears only the activity's references; the listeners set in bind stay attached to the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.mScrollview = null;
    target.tvTitle = null;
    target.tvBack = null;
    target.btWybm = null;
    target.tvXmtitle = null;
    target.tvJgname = null;
    target.tvData = null;
    target.tvDetail = null;
    target.tvQw = null;
    target.btSh = null;
    target.gridBmlist = null;
    target.tvYbmnum = null;
    target.ivGyxmImg = null;
    target.btMore = null;
    target.btCkbmxx = null;
    target.btBmyjs = null;
  }
}
