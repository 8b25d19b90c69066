/*
 * Wires the views of the layout inflated for FragmentCardJqzx into that fragment's fields, and
 * clears them again later. bind looks up each id in the given source view, casts it to the field's
 * declared type and assigns it. unbind sets the same seven fields back to null. The fragment calls
 * bind from onCreateView and unbind from onDestroyView, so its fields hold views only between
 * those two calls.
 */
package com.galravio.gysgh.ui.home.card;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.CircleImageView;
import com.galravio.gysgh.ui.widget.MyGridView;

public class FragmentCardJqzx$$ViewBinder<T extends FragmentCardJqzx> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: findRequiredView fails with the quoted description if the id is
    // absent, so the layout must contain all seven ids.
    view = finder.findRequiredView(source, R.id.tv_jqzx_wcbl, "field 'tvJqzxWcbl'");
    target.tvJqzxWcbl = finder.castView(view, R.id.tv_jqzx_wcbl, "field 'tvJqzxWcbl'");
    view = finder.findRequiredView(source, R.id.headphoto, "field 'headphoto'");
    target.headphoto = finder.castView(view, R.id.headphoto, "field 'headphoto'");
    view = finder.findRequiredView(source, R.id.tv_jqzx_name, "field 'tvJqzxName'");
    target.tvJqzxName = finder.castView(view, R.id.tv_jqzx_name, "field 'tvJqzxName'");
    view = finder.findRequiredView(source, R.id.tv_jqzx_num, "field 'tvJqzxNum'");
    target.tvJqzxNum = finder.castView(view, R.id.tv_jqzx_num, "field 'tvJqzxNum'");
    view = finder.findRequiredView(source, R.id.ll_djsj, "field 'mLl_djsj' and method 'onViewClicked'");
    target.mLl_djsj = finder.castView(view, R.id.ll_djsj, "field 'mLl_djsj'");
    // The header row is also wired to onViewClicked through a debouncing listener, which drops
    // taps that follow too closely on an earlier one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.Gr_gridView, "field 'GrGridView'");
    target.GrGridView = finder.castView(view, R.id.Gr_gridView, "field 'GrGridView'");
    view = finder.findRequiredView(source, R.id.fl_show, "field 'flShow'");
    target.flShow = finder.castView(view, R.id.fl_show, "field 'flShow'");
  }

  /**
   * Clearing the fields lets the fragment's response callback see, by a null check, that its view
   * has been destroyed.
   */
  @Override public void unbind(T target) {
    target.tvJqzxWcbl = null;
    target.headphoto = null;
    target.tvJqzxName = null;
    target.tvJqzxNum = null;
    target.mLl_djsj = null;
    target.GrGridView = null;
    target.flShow = null;
  }
}
