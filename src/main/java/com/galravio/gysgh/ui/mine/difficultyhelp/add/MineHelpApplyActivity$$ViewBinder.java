/*
 * Binds the apply screen's layout views to the activity's fields and sends their clicks to the
 * activity's single click handler. bind runs once, when the activity calls ButterKnife.bind right
 * after setting its content view. For each id it finds the view, casts it to the field's type,
 * stores it, and for clickable ones installs a listener that forwards to target.onClick. unbind
 * clears every field it set, so the activity must not touch its views afterwards.
 */
package com.galravio.gysgh.ui.mine.difficultyhelp.add;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.ClearEditText;

public class MineHelpApplyActivity$$ViewBinder<T extends com.galravio.gysgh.ui.mine.difficultyhelp.add.MineHelpApplyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The target is captured as final so that each anonymous listener can call back into the same
   * activity instance.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each assignment happens before the listener on
    // that same view is attached.
    View view;
    // findRequiredView fails with an exception if the id is absent from the inflated layout; the
    // quoted description names the field and method in that error.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has finished
    // dispatching, so a fast double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title gets no listener because it is only written to, never tapped.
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
    // Although it is named like an input field, et_sqlb is bound as a TextView with a click
    // listener, so tapping it opens the category dialog instead of accepting typed text.
    view = finder.findRequiredView(source, R.id.et_sqlb, "field 'etSqlb' and method 'onClick'");
    target.etSqlb = finder.castView(view, R.id.et_sqlb, "field 'etSqlb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The amount, cause and remark fields have no listeners; setData only reads their text when
    // the form is submitted.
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
    // The three rb_* buttons each forward to onClick, which maps them to the sort values "1", "2"
    // and "3".
    view = finder.findRequiredView(source, R.id.rb_1, "field 'rb_1' and method 'onClick'");
    target.rb_1 = finder.castView(view, R.id.rb_1, "field 'rb_1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_2, "field 'rb_2' and method 'onClick'");
    target.rb_2 = finder.castView(view, R.id.rb_2, "field 'rb_2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_3, "field 'rb_3' and method 'onClick'");
    target.rb_3 = finder.castView(view, R.id.rb_3, "field 'rb_3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name recyclerView differs from its id, recycler; the string only affects the error
    // message.
    view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");
  }

  /**
   * Only the field references are cleared; the listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.tvBack = null;
    target.tvTitle = null;
    target.cash = null;
    target.bx = null;
    target.etSqlb = null;
    target.etSqje = null;
    target.etZpyy = null;
    target.etBzinfo = null;
    target.btSubmit = null;
    target.ispublic = null;
    target.nopublic = null;
    target.rb_1 = null;
    target.rb_2 = null;
    target.rb_3 = null;
    target.recyclerView = null;
  }
}
