/*
 * Wires the detail screen's views into SkillGameListDetailActivity for ButterKnife. bind looks up
 * each view by resource id in the given source, casts it into the matching field of the target,
 * and for seven ids attaches a debouncing click listener that forwards to the target's single
 * onClick(View). unbind clears the eighteen fields that bind assigned. bind must run after the
 * layout is set, since every lookup here is required.
 */
package com.galravio.gysgh.ui.service.skillgame;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;

public class SkillGameListDetailActivity$$ViewBinder<T extends com.galravio.gysgh.ui.service.skillgame.SkillGameListDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for every lookup, so each setOnClickListener must directly follow
    // the findRequiredView it belongs to, or the listener would land on the wrong view.
    View view;
    // findRequiredView throws when the id is absent from source and uses the quoted description in
    // its message, so a layout lacking any of these ids stops binding at that lookup.
    view = finder.findRequiredView(source, R.id.scrollview, "field 'mScrollview'");
    target.mScrollview = finder.castView(view, R.id.scrollview, "field 'mScrollview'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap reaches onClick once; p0 is the clicked view, whose id onClick
    // switches on.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.skill_title, "field 'skillTitle'");
    target.skillTitle = finder.castView(view, R.id.skill_title, "field 'skillTitle'");
    view = finder.findRequiredView(source, R.id.skill_wybm, "field 'skillWybm' and method 'onClick'");
    target.skillWybm = finder.castView(view, R.id.skill_wybm, "field 'skillWybm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.skill_ckbm_info, "field 'skillCkbmInfo' and method 'onClick'");
    target.skillCkbmInfo = finder.castView(view, R.id.skill_ckbm_info, "field 'skillCkbmInfo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.skill_bmyjs_info, "field 'skillBmyjsInfo'");
    target.skillBmyjsInfo = finder.castView(view, R.id.skill_bmyjs_info, "field 'skillBmyjsInfo'");
    view = finder.findRequiredView(source, R.id.tv_bs_time, "field 'tvBsTime'");
    target.tvBsTime = finder.castView(view, R.id.tv_bs_time, "field 'tvBsTime'");
    view = finder.findRequiredView(source, R.id.tv_bs_address, "field 'tvBsAddress'");
    target.tvBsAddress = finder.castView(view, R.id.tv_bs_address, "field 'tvBsAddress'");
    view = finder.findRequiredView(source, R.id.skill_ck_map, "field 'skillCkMap' and method 'onClick'");
    target.skillCkMap = finder.castView(view, R.id.skill_ck_map, "field 'skillCkMap'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_bs_content, "field 'tvBsContent'");
    target.tvBsContent = finder.castView(view, R.id.tv_bs_content, "field 'tvBsContent'");
    view = finder.findRequiredView(source, R.id.tv_ybmnum, "field 'tvYbmnum'");
    target.tvYbmnum = finder.castView(view, R.id.tv_ybmnum, "field 'tvYbmnum'");
    view = finder.findRequiredView(source, R.id.bt_sh, "field 'btSh'");
    target.btSh = finder.castView(view, R.id.bt_sh, "field 'btSh'");
    view = finder.findRequiredView(source, R.id.grid_bmlist, "field 'gridBmlist'");
    target.gridBmlist = finder.castView(view, R.id.grid_bmlist, "field 'gridBmlist'");
    // The id skill_bspm feeds the field skillCkbmBspm; field name and id differ, so trace this
    // button by its id.
    view = finder.findRequiredView(source, R.id.skill_bspm, "field 'skillCkbmBspm' and method 'onClick'");
    target.skillCkbmBspm = finder.castView(view, R.id.skill_bspm, "field 'skillCkbmBspm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.skill_bmzt, "field 'skillBmzt'");
    target.skillBmzt = finder.castView(view, R.id.skill_bmzt, "field 'skillBmzt'");
    view = finder.findRequiredView(source, R.id.tv_bm_time, "field 'tvBmTime'");
    target.tvBmTime = finder.castView(view, R.id.tv_bm_time, "field 'tvBmTime'");
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = finder.castView(view, R.id.tv_all, "field 'tvAll'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // bt_more gets only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.bt_more, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * unbind nulls the fields but leaves the click listeners on the views, and those anonymous
   * listeners keep the captured target reachable for as long as the views live.
   */
  @Override
  public void unbind(T target) {
    target.mScrollview = null;
    target.tvBack = null;
    target.tvTitle = null;
    target.skillTitle = null;
    target.skillWybm = null;
    target.skillCkbmInfo = null;
    target.skillBmyjsInfo = null;
    target.tvBsTime = null;
    target.tvBsAddress = null;
    target.skillCkMap = null;
    target.tvBsContent = null;
    target.tvYbmnum = null;
    target.btSh = null;
    target.gridBmlist = null;
    target.skillCkbmBspm = null;
    target.skillBmzt = null;
    target.tvBmTime = null;
    target.tvAll = null;
  }
}
