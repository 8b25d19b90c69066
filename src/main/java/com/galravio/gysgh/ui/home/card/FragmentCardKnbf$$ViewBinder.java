/*
 * Connects the list view and the two overlay frames of FragmentCardKnbf's layout to its fields,
 * and clears them on unbind. Both overlays route taps to the fragment's onClick with the tapped
 * view, and onClick tells them apart by id.
 */
package com.galravio.gysgh.ui.home.card;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.MyListView;

public class FragmentCardKnbf$$ViewBinder<T extends FragmentCardKnbf> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.My_listView, "field 'mMyListView'");
    target.mMyListView = finder.castView(view, R.id.My_listView, "field 'mMyListView'");
    // The no-network overlay is clickable so that a tap can retry the request. The debouncing
    // listener drops taps that follow too closely on an earlier one.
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
   * Once this runs, fmNonet is null, and the fragment's success callback tests exactly that before
   * touching any view.
   */
  @Override public void unbind(T target) {
    target.mMyListView = null;
    target.fmNonet = null;
    target.fmNodata = null;
  }
}
