/*
 * Connects the share screen's layout to its activity fields. bind looks up each view by id through
 * the Finder, casts it into the matching field, and gives the back text view a debounced click
 * listener that calls the activity's onClick. unbind clears the same five fields.
 */
package com.galravio.gysgh.ui.service.fellowship;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.ClearEditText;

public class ZgFellowshipShareActivity$$ViewBinder<T extends ZgFellowshipShareActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_result, "field 'et_result'");
    target.et_result = finder.castView(view, R.id.et_result, "field 'et_result'");
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'bt_submit'");
    target.bt_submit = finder.castView(view, R.id.bt_submit, "field 'bt_submit'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The description names both the field and the onClick method because this one view serves
    // both. ButterKnife's findRequiredView throws if the id is missing from the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // DebouncingOnClickListener ignores clicks that arrive too close together, so a quick double
    // tap on back reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.et_result = null;
    target.bt_submit = null;
    target.tvTitle = null;
    target.tvBack = null;
    target.recyclerView = null;
  }
}
