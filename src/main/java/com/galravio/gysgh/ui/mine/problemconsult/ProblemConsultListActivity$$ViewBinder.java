/*
 * Connects the problem-consult list activity to its layout: bind looks up each view by id, checks
 * its type and stores it in the matching field of the activity, and unbind sets those fields back
 * to null. Every lookup uses findRequiredView, so if the layout lacks one of these ids, binding
 * fails with a message naming the field. The back button also gets a click listener that calls the
 * activity's onClick.
 */
package com.galravio.gysgh.ui.mine.problemconsult;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.mylist.XListView;

public class ProblemConsultListActivity$$ViewBinder<T extends com.galravio.gysgh.ui.mine.problemconsult.ProblemConsultListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // The debouncing listener ignores clicks that come right after one it has just handled, so a
    // quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view = finder.findRequiredView(source, R.id.mine_member_problem_consult_activity_XListView, "field 'mine_member_problem_consult_activity_XListView'");
    target.mine_member_problem_consult_activity_XListView = finder.castView(view, R.id.mine_member_problem_consult_activity_XListView, "field 'mine_member_problem_consult_activity_XListView'");
    view = finder.findRequiredView(source, R.id.load_layout, "field 'mLoadLayout'");
    // The loading layout is kept as a plain View, so it needs no cast.
    target.mLoadLayout = view;
    view = finder.findRequiredView(source, R.id.null_or_failedimg, "field 'nullOrFailedimg'");
    target.nullOrFailedimg = finder.castView(view, R.id.null_or_failedimg, "field 'nullOrFailedimg'");
    view = finder.findRequiredView(source, R.id.txt_neterr, "field 'txtNeterr'");
    target.txtNeterr = finder.castView(view, R.id.txt_neterr, "field 'txtNeterr'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field set in bind, so the activity no longer refers to the views after
    // unbinding.
    target.tvBack = null;
    target.tvTitle = null;
    target.tvConfirm = null;
    target.mine_member_problem_consult_activity_XListView = null;
    target.mLoadLayout = null;
    target.nullOrFailedimg = null;
    target.txtNeterr = null;
  }
}
