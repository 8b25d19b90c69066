/*
 * Binds SkillApplyInfoActivity's views for ButterKnife. bind looks up each view by id in source
 * through the Finder, casts it into the matching field of the target, and attaches click listeners
 * to tv_back, tv_updata and tv_addcy. Those three listeners all forward to the single
 * target.onViewClicked, which tells them apart by view id. unbind sets the same fifteen fields
 * back to null. bind needs the layout to be inflated already, which is why the activity calls
 * ButterKnife.bind right after setContentView.
 */
package com.galravio.gysgh.ui.service.skillgame;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.MyListView;
import com.galravio.gysgh.ui.widget.scrollview.MyScrollView;

public class SkillApplyInfoActivity$$ViewBinder<T extends com.galravio.gysgh.ui.service.skillgame.SkillApplyInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.scrollview, "field 'mScrollview'");
    target.mScrollview = finder.castView(view, R.id.scrollview, "field 'mScrollview'");
    // Here one lookup both fills a field and receives a listener, which is why the description
    // names both the field and the method.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // DebouncingOnClickListener drops further clicks until the current one has been handled and
    // the next frame posts, so a double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_bstitle, "field 'tvBstitle'");
    target.tvBstitle = finder.castView(view, R.id.tv_bstitle, "field 'tvBstitle'");
    view = finder.findRequiredView(source, R.id.tv_bstime, "field 'tvBstime'");
    target.tvBstime = finder.castView(view, R.id.tv_bstime, "field 'tvBstime'");
    view = finder.findRequiredView(source, R.id.skill_companyname, "field 'skillCompanyname'");
    target.skillCompanyname = finder.castView(view, R.id.skill_companyname, "field 'skillCompanyname'");
    view = finder.findRequiredView(source, R.id.skill_linkman, "field 'skillLinkman'");
    target.skillLinkman = finder.castView(view, R.id.skill_linkman, "field 'skillLinkman'");
    view = finder.findRequiredView(source, R.id.skill_linkphone, "field 'skillLinkphone'");
    target.skillLinkphone = finder.castView(view, R.id.skill_linkphone, "field 'skillLinkphone'");
    view = finder.findRequiredView(source, R.id.skill_zdteacher, "field 'skillZdteacher'");
    target.skillZdteacher = finder.castView(view, R.id.skill_zdteacher, "field 'skillZdteacher'");
    view = finder.findRequiredView(source, R.id.skill_group, "field 'skillGroup'");
    target.skillGroup = finder.castView(view, R.id.skill_group, "field 'skillGroup'");
    view = finder.findRequiredView(source, R.id.tv_updata, "field 'tvUpdata' and method 'onViewClicked'");
    target.tvUpdata = finder.castView(view, R.id.tv_updata, "field 'tvUpdata'");
    // The edit-info button forwards to the same onViewClicked as back and add.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.service_tjcy, "field 'serviceTjcy'");
    target.serviceTjcy = finder.castView(view, R.id.service_tjcy, "field 'serviceTjcy'");
    view = finder.findRequiredView(source, R.id.tv_addcy, "field 'tvAddcy' and method 'onViewClicked'");
    target.tvAddcy = finder.castView(view, R.id.tv_addcy, "field 'tvAddcy'");
    // Adding a member uses the same shared handler, which starts the add screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_cyxx, "field 'llCyxx'");
    target.llCyxx = finder.castView(view, R.id.ll_cyxx, "field 'llCyxx'");
    view = finder.findRequiredView(source, R.id.ll_cyxxbt, "field 'llCyxxbt'");
    target.llCyxxbt = finder.castView(view, R.id.ll_cyxxbt, "field 'llCyxxbt'");
  }

  @Override
  public void unbind(T target) {
    target.mScrollview = null;
    target.tvBack = null;
    target.tvTitle = null;
    target.tvBstitle = null;
    target.tvBstime = null;
    target.skillCompanyname = null;
    target.skillLinkman = null;
    target.skillLinkphone = null;
    target.skillZdteacher = null;
    target.skillGroup = null;
    target.tvUpdata = null;
    target.serviceTjcy = null;
    target.tvAddcy = null;
    target.llCyxx = null;
    target.llCyxxbt = null;
  }
}
