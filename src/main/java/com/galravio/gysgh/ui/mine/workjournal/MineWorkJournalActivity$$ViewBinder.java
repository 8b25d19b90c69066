/*
 * Wires the journal list screen's views to the fields of its target. bind finds each required view
 * by id in source through the finder, casts it to the field's type and stores it on the target,
 * and unbind clears the same fields. The text passed with each lookup names the field, and for the
 * back view also the method, that the view is bound to.
 */
package com.galravio.gysgh.ui.mine.workjournal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.mylist.XListView;

public class MineWorkJournalActivity$$ViewBinder<T extends com.galravio.gysgh.ui.mine.workjournal.MineWorkJournalActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back view gets both a field and a click listener. The listener is ButterKnife's
    // debouncing listener, which forwards each click to target.onClick().
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = (TextView) finder.castView(view, R.id.tv_back, "field 'tvBack'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm'");
    target.tvConfirm = (TextView) finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view = finder.findRequiredView(source, R.id.mXListView, "field 'mXListView'");
    target.mXListView = (XListView) finder.castView(view, R.id.mXListView, "field 'mXListView'");
    view = finder.findRequiredView(source, R.id.service_search_editText, "field 'service_search_editText'");
    target.service_search_editText = (EditText) finder.castView(view, R.id.service_search_editText, "field 'service_search_editText'");
    view = finder.findRequiredView(source, R.id.service_search, "field 'service_search'");
    target.service_search = (ImageView) finder.castView(view, R.id.service_search, "field 'service_search'");
    view = finder.findRequiredView(source, R.id.load_layout, "field 'mLoadLayout'");
    // The load layout is kept as a plain View, so it needs no cast.
    target.mLoadLayout = view;
    view = finder.findRequiredView(source, R.id.null_or_failedimg, "field 'nullOrFailedimg'");
    target.nullOrFailedimg = (ImageView) finder.castView(view, R.id.null_or_failedimg, "field 'nullOrFailedimg'");
    view = finder.findRequiredView(source, R.id.txt_neterr, "field 'txtNeterr'");
    target.txtNeterr = (TextView) finder.castView(view, R.id.txt_neterr, "field 'txtNeterr'");
  }

  @Override public void unbind(T target) {
    // Each field set in bind is cleared here, so the target no longer holds the views. The click
    // listener on the back view is not removed.
    target.tvBack = null;
    target.tvTitle = null;
    target.tvConfirm = null;
    target.mXListView = null;
    target.service_search_editText = null;
    target.service_search = null;
    target.mLoadLayout = null;
    target.nullOrFailedimg = null;
    target.txtNeterr = null;
  }
}
