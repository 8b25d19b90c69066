/*
 * Wires MineLegaiAidMyApplyActivity's layout to its fields. bind looks up each view by id and
 * casts it into the matching field. For the back view, the two public/private radio buttons and
 * submit, it also installs a DebouncingOnClickListener that forwards to the activity's single
 * onClick. unbind nulls the same eight fields.
 */
package com.galravio.gysgh.ui.mine.problemconsult.add;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.ClearEditText;
import com.galravio.gysgh.ui.widget.niceSpinner.NiceSpinner;

public class MineLegaiAidMyApplyActivity$$ViewBinder<T extends com.galravio.gysgh.ui.mine.problemconsult.add.MineLegaiAidMyApplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout, and the description string
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // DebouncingOnClickListener drops further clicks on any debounced view until a runnable posted
    // after the current click has run, which filters out rapid repeat taps such as a double
    // submit.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
    target.etTitle = finder.castView(view, R.id.et_title, "field 'etTitle'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.open, "field 'open' and method 'onClick'");
    target.open = finder.castView(view, R.id.open, "field 'open'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.noopen, "field 'noopen' and method 'onClick'");
    target.noopen = finder.castView(view, R.id.noopen, "field 'noopen'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = finder.castView(view, R.id.bt_submit, "field 'btSubmit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.nice_spinner, "field 'niceSpinner'");
    target.niceSpinner = finder.castView(view, R.id.nice_spinner, "field 'niceSpinner'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field lets the views be released once the activity is unbound; the
    // click listeners stay on the views themselves.
    target.tvTitle = null;
    target.tvBack = null;
    target.etTitle = null;
    target.etContent = null;
    target.open = null;
    target.noopen = null;
    target.btSubmit = null;
    target.niceSpinner = null;
  }
}
