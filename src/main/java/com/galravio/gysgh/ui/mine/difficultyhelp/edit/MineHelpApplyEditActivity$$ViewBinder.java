/*
 * Connects a MineHelpApplyEditActivity's views to its fields. bind looks up each required view by
 * id in the source and casts it into the matching field. For tvBack, cash, bx, btSubmit, ispublic
 * and nopublic it also attaches a debouncing click listener that forwards to target.onClick.
 * unbind nulls the same eleven fields. bind has to run before any of these fields is read, and
 * after unbind they are all null again.
 */
package com.galravio.gysgh.ui.mine.difficultyhelp.edit;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.ClearEditText;

public class MineHelpApplyEditActivity$$ViewBinder<T extends MineHelpApplyEditActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error if an id is missing from the layout, rather than
   * returning null. The quoted text names the field and method involved, so the error says which
   * binding broke.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // DebouncingOnClickListener ignores a click that arrives right after another debounced click
    // until the main thread has run once more, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so one onClick method can tell the six views apart
        // by id.
        target.onClick(p0);
      }
    });
    // tvTitle and the three text fields are only assigned; they get no listener.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.cash, "field 'cash' and method 'onClick'");
    target.cash = finder.castView(view, R.id.cash, "field 'cash'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bx, "field 'bx' and method 'onClick'");
    target.bx = finder.castView(view, R.id.bx, "field 'bx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_sqje, "field 'etSqje'");
    target.etSqje = finder.castView(view, R.id.et_sqje, "field 'etSqje'");
    view = finder.findRequiredView(source, R.id.et_zpyy, "field 'etZpyy'");
    target.etZpyy = finder.castView(view, R.id.et_zpyy, "field 'etZpyy'");
    view = finder.findRequiredView(source, R.id.et_bzinfo, "field 'etBzinfo'");
    target.etBzinfo = finder.castView(view, R.id.et_bzinfo, "field 'etBzinfo'");
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = finder.castView(view, R.id.bt_submit, "field 'btSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ispublic, "field 'ispublic' and method 'onClick'");
    target.ispublic = finder.castView(view, R.id.ispublic, "field 'ispublic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nopublic, "field 'nopublic' and method 'onClick'");
    target.nopublic = finder.castView(view, R.id.nopublic, "field 'nopublic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name differs from the id: R.id.recycler fills recyclerView.
    view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");
  }

  /**
   * Only the fields are cleared; listeners set in bind stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.tvBack = null;
    target.tvTitle = null;
    target.cash = null;
    target.bx = null;
    target.etSqje = null;
    target.etZpyy = null;
    target.etBzinfo = null;
    target.btSubmit = null;
    target.ispublic = null;
    target.nopublic = null;
    target.recyclerView = null;
  }
}
