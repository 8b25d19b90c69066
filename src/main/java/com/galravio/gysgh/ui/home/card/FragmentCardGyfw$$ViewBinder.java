/*
 * Wires a FragmentCardGyfw to its inflated layout. bind looks up each required view by id in
 * source, casts it to the field's declared type and stores it on target. It also gives the two
 * detail layouts click listeners that forward to target.onViewClicked. unbind clears every field
 * bind set, so the fields are only usable between a bind call and the matching unbind.
 */
package com.galravio.gysgh.ui.home.card;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;

public class FragmentCardGyfw$$ViewBinder<T extends FragmentCardGyfw> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, which throws an exception naming the field when the
   * id is absent from the layout. A layout missing any of these ids therefore stops binding at
   * that view. The description string only feeds that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.card_iv_gyxm_head, "field 'cardIvGyxmHead'");
    target.cardIvGyxmHead = finder.castView(view, R.id.card_iv_gyxm_head, "field 'cardIvGyxmHead'");
    view = finder.findRequiredView(source, R.id.card_tv_gyxm_title, "field 'cardTvGyxmTitle'");
    target.cardTvGyxmTitle = finder.castView(view, R.id.card_tv_gyxm_title, "field 'cardTvGyxmTitle'");
    view = finder.findRequiredView(source, R.id.card_tv_gyxm_xmzq, "field 'cardTvGyxmXmzq'");
    target.cardTvGyxmXmzq = finder.castView(view, R.id.card_tv_gyxm_xmzq, "field 'cardTvGyxmXmzq'");
    view = finder.findRequiredView(source, R.id.card_tv_gyxm_fqjg, "field 'cardTvGyxmFqjg'");
    target.cardTvGyxmFqjg = finder.castView(view, R.id.card_tv_gyxm_fqjg, "field 'cardTvGyxmFqjg'");
    view = finder.findRequiredView(source, R.id.card_tv_gyxm_xmjj, "field 'cardTvGyxmXmjj'");
    target.cardTvGyxmXmjj = finder.castView(view, R.id.card_tv_gyxm_xmjj, "field 'cardTvGyxmXmjj'");
    view = finder.findRequiredView(source, R.id.card_tv_gyxm_nums, "field 'cardTvGyxmNums'");
    target.cardTvGyxmNums = finder.castView(view, R.id.card_tv_gyxm_nums, "field 'cardTvGyxmNums'");
    view = finder.findRequiredView(source, R.id.card_tv_gyxm_state, "field 'cardTvGyxmState'");
    target.cardTvGyxmState = finder.castView(view, R.id.card_tv_gyxm_state, "field 'cardTvGyxmState'");
    // The description names both the field and the method because this view is also a click
    // source. The listener below passes on the clicked view, so onViewClicked can tell the two
    // detail layouts apart by id.
    view = finder.findRequiredView(source, R.id.ll_gyxm_detail, "field 'llGyxmDetail' and method 'onViewClicked'");
    target.llGyxmDetail = finder.castView(view, R.id.ll_gyxm_detail, "field 'llGyxmDetail'");
    // DebouncingOnClickListener drops a click that follows another too quickly, so a fast double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.card_iv_gyzz_head, "field 'cardIvGyzzHead'");
    target.cardIvGyzzHead = finder.castView(view, R.id.card_iv_gyzz_head, "field 'cardIvGyzzHead'");
    view = finder.findRequiredView(source, R.id.card_tv_gyzz_title, "field 'cardTvGyzzTitle'");
    target.cardTvGyzzTitle = finder.castView(view, R.id.card_tv_gyzz_title, "field 'cardTvGyzzTitle'");
    view = finder.findRequiredView(source, R.id.card_tv_gyzz_content, "field 'cardTvGyzzContent'");
    target.cardTvGyzzContent = finder.castView(view, R.id.card_tv_gyzz_content, "field 'cardTvGyzzContent'");
    view = finder.findRequiredView(source, R.id.ll_gyzz_detail, "field 'llGyzzDetail' and method 'onViewClicked'");
    target.llGyzzDetail = finder.castView(view, R.id.ll_gyzz_detail, "field 'llGyzzDetail'");
    // Same forwarding as above for the second detail layout; both layouts share one handler on the
    // target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_show, "field 'flShow'");
    target.flShow = finder.castView(view, R.id.fl_show, "field 'flShow'");
  }

  /**
   * Nulls every field bind assigned, so the fragment keeps no references into a destroyed layout.
   * The fragment's network callback checks cardIvGyxmHead for null to detect this state.
   */
  @Override public void unbind(T target) {
    target.cardIvGyxmHead = null;
    target.cardTvGyxmTitle = null;
    target.cardTvGyxmXmzq = null;
    target.cardTvGyxmFqjg = null;
    target.cardTvGyxmXmjj = null;
    target.cardTvGyxmNums = null;
    target.cardTvGyxmState = null;
    target.llGyxmDetail = null;
    target.cardIvGyzzHead = null;
    target.cardTvGyzzTitle = null;
    target.cardTvGyzzContent = null;
    target.llGyzzDetail = null;
    target.flShow = null;
  }
}
