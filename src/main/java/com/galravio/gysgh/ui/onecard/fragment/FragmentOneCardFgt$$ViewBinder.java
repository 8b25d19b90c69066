/*
 * Copies views from an inflated layout into the fragment's three bound fields and clears them
 * again. bind looks up each id as a required view and casts the image and text ones to their field
 * types; unbind sets all three fields back to null.
 */
package com.galravio.gysgh.ui.onecard.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galravio.gysgh.R;

public class FragmentOneCardFgt$$ViewBinder<T extends com.galravio.gysgh.ui.onecard.fragment.FragmentOneCardFgt> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // mLoadLayout is a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.load_layout, "field 'mLoadLayout'");
    target.mLoadLayout = view;
    view = finder.findRequiredView(source, R.id.null_or_failedimg, "field 'nullOrFailedimg'");
    target.nullOrFailedimg = finder.castView(view, R.id.null_or_failedimg, "field 'nullOrFailedimg'");
    view = finder.findRequiredView(source, R.id.txt_neterr, "field 'txtNeterr'");
    target.txtNeterr = finder.castView(view, R.id.txt_neterr, "field 'txtNeterr'");
  }

  @Override public void unbind(T target) {
    target.mLoadLayout = null;
    target.nullOrFailedimg = null;
    target.txtNeterr = null;
  }
}
