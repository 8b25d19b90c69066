/*
 * Generated ButterKnife binder that connects TemporaryHelpFbActivity's layout views to its fields
 * and click handler. bind looks up each required view by id, casts it to the field's declared type
 * and assigns it to the target. Four views (tv_back, temsex_man, temsex_wman, tem_submit) also get
 * a debouncing click listener that forwards to the activity's single onClick method. unbind clears
 * every field that bind set. The activity calls bind only after setContentView, so the lookups run
 * against the inflated layout.
 */
package com.galravio.gysgh.ui.service.temporaryhelp;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.ClearEditText;

/**
 * T is bounded by the activity class so the binder can write its package-private fields directly
 * from this same package.
 */
public class TemporaryHelpFbActivity$$ViewBinder<T extends com.galravio.gysgh.ui.service.temporaryhelp.TemporaryHelpFbActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per bind, in the same field order as the activity's declarations; the first id
   * missing from the layout stops binding at that point.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string ends up in the exception ButterKnife raises when the id is not found,
    // which names the field and method that expected the view.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // ButterKnife's debouncing listener ignores further clicks until the main thread has run its
    // re-enable step, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tem_name, "field 'temName'");
    target.temName = finder.castView(view, R.id.tem_name, "field 'temName'");
    // Both radio buttons forward to the same onClick, which tells them apart by view id to set the
    // sex value.
    view = finder.findRequiredView(source, R.id.temsex_man, "field 'temsexMan' and method 'onClick'");
    target.temsexMan = finder.castView(view, R.id.temsex_man, "field 'temsexMan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.temsex_wman, "field 'temsexWman' and method 'onClick'");
    target.temsexWman = finder.castView(view, R.id.temsex_wman, "field 'temsexWman'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tem_age, "field 'temAge'");
    target.temAge = finder.castView(view, R.id.tem_age, "field 'temAge'");
    view = finder.findRequiredView(source, R.id.et_sfzh, "field 'etSfzh'");
    target.etSfzh = finder.castView(view, R.id.et_sfzh, "field 'etSfzh'");
    view = finder.findRequiredView(source, R.id.tem_tel, "field 'temTel'");
    target.temTel = finder.castView(view, R.id.tem_tel, "field 'temTel'");
    view = finder.findRequiredView(source, R.id.tem_dw, "field 'temDw'");
    target.temDw = finder.castView(view, R.id.tem_dw, "field 'temDw'");
    view = finder.findRequiredView(source, R.id.tem_zpyy, "field 'temZpyy'");
    target.temZpyy = finder.castView(view, R.id.tem_zpyy, "field 'temZpyy'");
    view = finder.findRequiredView(source, R.id.tem_bfrq, "field 'temBfrq'");
    target.temBfrq = finder.castView(view, R.id.tem_bfrq, "field 'temBfrq'");
    view = finder.findRequiredView(source, R.id.tem_bfje, "field 'temBfje'");
    target.temBfje = finder.castView(view, R.id.tem_bfje, "field 'temBfje'");
    view = finder.findRequiredView(source, R.id.tem_bfcontent, "field 'temBfcontent'");
    target.temBfcontent = finder.castView(view, R.id.tem_bfcontent, "field 'temBfcontent'");
    // Submit is debounced like the other buttons, which keeps one tap from starting two upload
    // requests.
    view = finder.findRequiredView(source, R.id.tem_submit, "field 'temSubmit' and method 'onClick'");
    target.temSubmit = finder.castView(view, R.id.tem_submit, "field 'temSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name differs from the id here: R.id.recycler is stored in recyclerView.
    view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");
  }

  /**
   * Clears exactly the fields bind assigned, so the activity no longer holds its views; the click
   * listeners stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.tvBack = null;
    target.tvTitle = null;
    target.temName = null;
    target.temsexMan = null;
    target.temsexWman = null;
    target.temAge = null;
    target.etSfzh = null;
    target.temTel = null;
    target.temDw = null;
    target.temZpyy = null;
    target.temBfrq = null;
    target.temBfje = null;
    target.temBfcontent = null;
    target.temSubmit = null;
    target.recyclerView = null;
  }
}
