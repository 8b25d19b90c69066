/*
 * Wires the member-adding screen's views to its activity. bind looks up each required view by id
 * in the source and casts it into the matching field of the target. For the back label, both sex
 * radio buttons and the submit button, it also attaches a debouncing click listener that forwards
 * to onViewClicked. unbind clears those same eight fields.
 */
package com.galravio.gysgh.ui.service.skillgame;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.ClearEditText;

public class SkillGameAddCyActivity$$ViewBinder<T extends SkillGameAddCyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the inflated layout, and the description
    // string names the field and method to report in that failure.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // The debouncing listener drops taps arriving in quick succession, so a rapid double tap
    // results in a single onViewClicked call rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    // tb_man and rb_woman both route to onViewClicked, which turns the tapped button into the sex
    // code sent with the member.
    view = finder.findRequiredView(source, R.id.tb_man, "field 'tbMan' and method 'onViewClicked'");
    target.tbMan = finder.castView(view, R.id.tb_man, "field 'tbMan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_woman, "field 'rbWoman' and method 'onViewClicked'");
    target.rbWoman = finder.castView(view, R.id.rb_woman, "field 'rbWoman'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_sfzh, "field 'etSfzh'");
    target.etSfzh = finder.castView(view, R.id.et_sfzh, "field 'etSfzh'");
    view = finder.findRequiredView(source, R.id.et_tel, "field 'etTel'");
    target.etTel = finder.castView(view, R.id.et_tel, "field 'etTel'");
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = finder.castView(view, R.id.bt_submit, "field 'btSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every field that bind set, leaving the activity with no view references; bind must run
   * again before any of these fields is used.
   */
  @Override public void unbind(T target) {
    target.tvBack = null;
    target.tvTitle = null;
    target.etName = null;
    target.tbMan = null;
    target.rbWoman = null;
    target.etSfzh = null;
    target.etTel = null;
    target.btSubmit = null;
  }
}
