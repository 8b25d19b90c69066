/*
 * Wires AddPublicProjectActivity's views for ButterKnife. bind finds each view by id in source,
 * casts it to the type of the matching target field and stores it there. For the back, four radio
 * and submit views it also adds a click listener that forwards to the target's onClick. unbind
 * clears the same eighteen fields so the activity no longer holds the view tree. bind must run
 * after the layout is inflated, because every lookup is required.
 */
package com.galravio.gysgh.ui.service.publicservice;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.ClearEditText;

public class AddPublicProjectActivity$$ViewBinder<T extends AddPublicProjectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup: each id is fetched, cast and, where a click is wanted,
    // given its listener before the next id overwrites it.
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // layout, so an id removed from the layout must also be removed here and from the activity.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // The listener goes on the found view, the same object stored in tvBack; the debouncing base
    // collapses rapid repeated taps into one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_xmmc, "field 'etXmmc'");
    target.etXmmc = finder.castView(view, R.id.et_xmmc, "field 'etXmmc'");
    view = finder.findRequiredView(source, R.id.et_sfzh, "field 'etSfzh'");
    target.etSfzh = finder.castView(view, R.id.et_sfzh, "field 'etSfzh'");
    // The four radio buttons share target.onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.gr, "field 'gr' and method 'onClick'");
    target.gr = finder.castView(view, R.id.gr, "field 'gr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.hy, "field 'hy' and method 'onClick'");
    target.hy = finder.castView(view, R.id.hy, "field 'hy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zz, "field 'zz' and method 'onClick'");
    target.zz = finder.castView(view, R.id.zz, "field 'zz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gh, "field 'gh' and method 'onClick'");
    target.gh = finder.castView(view, R.id.gh, "field 'gh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_fwdx, "field 'etFwdx'");
    target.etFwdx = finder.castView(view, R.id.et_fwdx, "field 'etFwdx'");
    view = finder.findRequiredView(source, R.id.et_xmzq, "field 'etXmzq'");
    target.etXmzq = finder.castView(view, R.id.et_xmzq, "field 'etXmzq'");
    view = finder.findRequiredView(source, R.id.sdate, "field 'sdate'");
    target.sdate = finder.castView(view, R.id.sdate, "field 'sdate'");
    view = finder.findRequiredView(source, R.id.edate, "field 'edate'");
    target.edate = finder.castView(view, R.id.edate, "field 'edate'");
    view = finder.findRequiredView(source, R.id.signsdate, "field 'signsdate'");
    target.signsdate = finder.castView(view, R.id.signsdate, "field 'signsdate'");
    view = finder.findRequiredView(source, R.id.signedate, "field 'signedate'");
    target.signedate = finder.castView(view, R.id.signedate, "field 'signedate'");
    view = finder.findRequiredView(source, R.id.et_zjys, "field 'etZjys'");
    target.etZjys = finder.castView(view, R.id.et_zjys, "field 'etZjys'");
    view = finder.findRequiredView(source, R.id.et_xmjj, "field 'etXmjj'");
    target.etXmjj = finder.castView(view, R.id.et_xmjj, "field 'etXmjj'");
    // Tapping submit reaches onClick and from there starts validation and upload.
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = finder.castView(view, R.id.bt_submit, "field 'btSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The date views get no listener here; the activity attaches its own in initUI.
    view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is nulled here, one for one, so a field added to bind needs a
    // matching line here.
    target.tvTitle = null;
    target.tvBack = null;
    target.etXmmc = null;
    target.etSfzh = null;
    target.gr = null;
    target.hy = null;
    target.zz = null;
    target.gh = null;
    target.etFwdx = null;
    target.etXmzq = null;
    target.sdate = null;
    target.edate = null;
    target.signsdate = null;
    target.signedate = null;
    target.etZjys = null;
    target.etXmjj = null;
    target.btSubmit = null;
    target.recyclerView = null;
  }
}
