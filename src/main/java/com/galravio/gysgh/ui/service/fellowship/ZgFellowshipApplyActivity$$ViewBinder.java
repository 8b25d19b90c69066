/*
 * Fills the form activity's view fields by finding each required view by id in the source and
 * casting it into the matching target field. It also routes clicks on the back view to the
 * target's onClick through a debouncing listener. The unbind method clears the same nine fields,
 * so the activity stops holding view references. bind must run before any of these fields is used,
 * and unbind only once the views are no longer needed.
 */
package com.galravio.gysgh.ui.service.fellowship;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.CircleImageView;
import com.galravio.gysgh.ui.widget.ClearEditText;

public class ZgFellowshipApplyActivity$$ViewBinder<T extends ZgFellowshipApplyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description when an id is absent, so every one of these
   * ids must exist in the inflated layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_fbname, "field 'tv_fbname'");
    target.tv_fbname = finder.castView(view, R.id.tv_fbname, "field 'tv_fbname'");
    view = finder.findRequiredView(source, R.id.iv_headic, "field 'iv_headic'");
    target.iv_headic = finder.castView(view, R.id.iv_headic, "field 'iv_headic'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.et_grjj, "field 'et_grjj'");
    target.et_grjj = finder.castView(view, R.id.et_grjj, "field 'et_grjj'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
    target.et_remark = finder.castView(view, R.id.et_remark, "field 'et_remark'");
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'bt_submit'");
    target.bt_submit = finder.castView(view, R.id.bt_submit, "field 'bt_submit'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The description names both the field and the method because this one view serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // DebouncingOnClickListener drops repeated clicks fired in quick succession, so a burst of
    // taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears exactly the fields set in bind; the click listener stays attached to the view.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.tv_fbname = null;
    target.iv_headic = null;
    target.et_name = null;
    target.et_grjj = null;
    target.et_remark = null;
    target.bt_submit = null;
    target.tvTitle = null;
    target.tvBack = null;
  }
}
