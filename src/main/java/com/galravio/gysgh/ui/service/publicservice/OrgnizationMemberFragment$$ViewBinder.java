/*
 * Binds the member-list fragment's header views and list view from its inflated layout, and wires
 * its two clickable views to the fragment's onClick. bind looks up each view with
 * findRequiredView, which fails with the quoted description if the id is absent from the layout,
 * then casts it into the target field. unbind clears the same six fields so the fragment holds no
 * views once its view is torn down, and the fragment's reply handler checks for that before
 * touching the list.
 */
package com.galravio.gysgh.ui.service.publicservice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.CircleImageView;
import com.galravio.gysgh.ui.widget.mylist.XListView;

public class OrgnizationMemberFragment$$ViewBinder<T extends com.galravio.gysgh.ui.service.publicservice.OrgnizationMemberFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.zzfzr_head, "field 'zzfzrHead'");
    target.zzfzrHead = finder.castView(view, R.id.zzfzr_head, "field 'zzfzrHead'");
    view = finder.findRequiredView(source, R.id.zzfzr_name, "field 'zzfzrName'");
    target.zzfzrName = finder.castView(view, R.id.zzfzr_name, "field 'zzfzrName'");
    view = finder.findRequiredView(source, R.id.zzfzr_cynum, "field 'zzfzrCynum'");
    target.zzfzrCynum = finder.castView(view, R.id.zzfzr_cynum, "field 'zzfzrCynum'");
    // The same view reference gets the click listener below, so the cast field and the listener
    // target one view.
    view = finder.findRequiredView(source, R.id.zzfzr_sh, "field 'zzfzrSh' and method 'onClick'");
    target.zzfzrSh = finder.castView(view, R.id.zzfzr_sh, "field 'zzfzrSh'");
    // DebouncingOnClickListener lets only the first of rapid repeated taps reach doClick, so a
    // quick double tap starts one activity rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_gyzzfzrdetail, "field 'llGyzzfzrdetail' and method 'onClick'");
    target.llGyzzfzrdetail = finder.castView(view, R.id.ll_gyzzfzrdetail, "field 'llGyzzfzrdetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.service_gyfw_zzcy, "field 'serviceZzcy'");
    target.serviceZzcy = finder.castView(view, R.id.service_gyfw_zzcy, "field 'serviceZzcy'");
  }

  @Override
  public void unbind(T target) {
    target.zzfzrHead = null;
    target.zzfzrName = null;
    target.zzfzrCynum = null;
    target.zzfzrSh = null;
    target.llGyzzfzrdetail = null;
    target.serviceZzcy = null;
  }
}
