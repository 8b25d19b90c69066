/*
 * Connects the grid and the two overlay frames of FragmentCardLjswn's layout to its fields, and
 * sets them back to null on unbind. Each id must be present in the layout, because
 * findRequiredView fails otherwise.
 */
package com.galravio.gysgh.ui.home.card;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.MyGridView;

public class FragmentCardLjswn$$ViewBinder<T extends FragmentCardLjswn> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.My_grid, "field 'mMyGrid'");
    target.mMyGrid = finder.castView(view, R.id.My_grid, "field 'mMyGrid'");
    // Both overlays forward taps, with the tapped view, to the fragment's onClick, which reads the
    // view id. The debouncing listener drops taps that come too soon after an earlier one.
    view = finder.findRequiredView(source, R.id.fm_nonet, "field 'fmNonet' and method 'onClick'");
    target.fmNonet = finder.castView(view, R.id.fm_nonet, "field 'fmNonet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fm_nodata, "field 'fmNodata' and method 'onClick'");
    target.fmNodata = finder.castView(view, R.id.fm_nodata, "field 'fmNodata'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The fragment's callbacks test these fields for null to learn that the view has been destroyed.
   */
  @Override public void unbind(T target) {
    target.mMyGrid = null;
    target.fmNonet = null;
    target.fmNodata = null;
  }
}
