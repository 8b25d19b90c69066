/*
 * Wires RZActivity's views and click handling for the Butter Knife library. bind looks up each
 * required view by id in the given source and casts it into the matching target field. For the
 * four clickable ids, bind also attaches a listener that forwards to target.onClick. unbind clears
 * the same fields, so bind must run before the fields are read and unbind only once the views are
 * no longer needed.
 */
package com.galravio.gysgh.ui.activity.rh;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;

public class RZActivity$$ViewBinder<T extends com.galravio.gysgh.ui.activity.rh.RZActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so a layout that lacks any of these ids makes
   * binding fail at that point, and the quoted description names the field and method in the
   * error. castView then casts the view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.idnumber, "field 'idnumber'");
    target.idnumber = finder.castView(view, R.id.idnumber, "field 'idnumber'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.id_TextView, "field 'id_TextView'");
    target.id_TextView = finder.castView(view, R.id.id_TextView, "field 'id_TextView'");
    view = finder.findRequiredView(source, R.id.id_LinearLayout, "field 'id_LinearLayout' and method 'onClick'");
    target.id_LinearLayout = finder.castView(view, R.id.id_LinearLayout, "field 'id_LinearLayout'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
    view = finder.findRequiredView(source, R.id.password1, "field 'password1'");
    target.password1 = finder.castView(view, R.id.password1, "field 'password1'");
    view = finder.findRequiredView(source, R.id.code, "field 'code'");
    target.code = finder.castView(view, R.id.code, "field 'code'");
    view = finder.findRequiredView(source, R.id.textview_code, "field 'textview_code' and method 'onClick'");
    target.textview_code = finder.castView(view, R.id.textview_code, "field 'textview_code'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.button_rhsq, "field 'button_rhsq' and method 'onClick'");
    target.button_rhsq = finder.castView(view, R.id.button_rhsq, "field 'button_rhsq'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_login, "field 'llLogin'");
    target.llLogin = finder.castView(view, R.id.ll_login, "field 'llLogin'");
  }

  /**
   * Only the fields are set to null here; the listeners attached in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.tvBack = null;
    target.tvTitle = null;
    target.idnumber = null;
    target.name = null;
    target.phone = null;
    target.id_TextView = null;
    target.id_LinearLayout = null;
    target.password = null;
    target.password1 = null;
    target.code = null;
    target.textview_code = null;
    target.button_rhsq = null;
    target.llLogin = null;
  }
}
