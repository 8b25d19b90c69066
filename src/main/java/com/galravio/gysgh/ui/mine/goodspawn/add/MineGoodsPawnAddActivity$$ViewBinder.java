/*
 * Connects MineGoodsPawnAddActivity's annotated fields to the views in its inflated layout. It
 * also routes clicks on the back text and the submit button to the activity's onClick method. bind
 * looks up each view by id, casts it to the field's declared type and stores it; unbind sets the
 * same twelve fields back to null. bind must run after the activity's layout is set, because every
 * lookup here is a required one.
 */
package com.galravio.gysgh.ui.mine.goodspawn.add;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.ClearEditText;

/**
 * The type parameter lets a subclass of the activity reuse this binder. Fields are assigned
 * directly, so none of the bound fields in the activity may be private.
 */
public class MineGoodsPawnAddActivity$$ViewBinder<T extends com.galravio.gysgh.ui.mine.goodspawn.add.MineGoodsPawnAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of calls finds a view and then casts it, and
    // the quoted text names the field in the error raised when the view is absent or has the wrong
    // type.
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // The debouncing listener ignores repeat clicks that land in quick succession, so a fast
    // double tap on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.service_goods_pawn_activity_add_title, "field 'service_goods_pawn_activity_add_title'");
    target.service_goods_pawn_activity_add_title = finder.castView(view, R.id.service_goods_pawn_activity_add_title, "field 'service_goods_pawn_activity_add_title'");
    view = finder.findRequiredView(source, R.id.service_goods_pawn_activity_add_shipway, "field 'service_goods_pawn_activity_add_shipway'");
    target.service_goods_pawn_activity_add_shipway = finder.castView(view, R.id.service_goods_pawn_activity_add_shipway, "field 'service_goods_pawn_activity_add_shipway'");
    view = finder.findRequiredView(source, R.id.service_goods_pawn_activity_add_price, "field 'service_goods_pawn_activity_add_price'");
    target.service_goods_pawn_activity_add_price = finder.castView(view, R.id.service_goods_pawn_activity_add_price, "field 'service_goods_pawn_activity_add_price'");
    view = finder.findRequiredView(source, R.id.service_goods_pawn_activity_add_address, "field 'service_goods_pawn_activity_add_address'");
    target.service_goods_pawn_activity_add_address = finder.castView(view, R.id.service_goods_pawn_activity_add_address, "field 'service_goods_pawn_activity_add_address'");
    view = finder.findRequiredView(source, R.id.service_goods_pawn_activity_add_conactname, "field 'service_goods_pawn_activity_add_conactname'");
    target.service_goods_pawn_activity_add_conactname = finder.castView(view, R.id.service_goods_pawn_activity_add_conactname, "field 'service_goods_pawn_activity_add_conactname'");
    view = finder.findRequiredView(source, R.id.service_goods_pawn_activity_add_phone, "field 'service_goods_pawn_activity_add_phone'");
    target.service_goods_pawn_activity_add_phone = finder.castView(view, R.id.service_goods_pawn_activity_add_phone, "field 'service_goods_pawn_activity_add_phone'");
    view = finder.findRequiredView(source, R.id.service_goods_pawn_activity_add_qq, "field 'service_goods_pawn_activity_add_qq'");
    target.service_goods_pawn_activity_add_qq = finder.castView(view, R.id.service_goods_pawn_activity_add_qq, "field 'service_goods_pawn_activity_add_qq'");
    view = finder.findRequiredView(source, R.id.service_goods_pawn_activity_add_intro, "field 'service_goods_pawn_activity_add_intro'");
    target.service_goods_pawn_activity_add_intro = finder.castView(view, R.id.service_goods_pawn_activity_add_intro, "field 'service_goods_pawn_activity_add_intro'");
    view = finder.findRequiredView(source, R.id.service_goods_pawn_activity_add_submit, "field 'service_goods_pawn_activity_add_submit' and method 'onClick'");
    target.service_goods_pawn_activity_add_submit = finder.castView(view, R.id.service_goods_pawn_activity_add_submit, "field 'service_goods_pawn_activity_add_submit'");
    // Submit gets the same debouncing, so a double tap does not run the submit branch of onClick
    // twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout id recycler maps to a field with a different name, recyclerView. Renaming either
    // side means changing this line, the matching unbind line and the annotation in the activity.
    view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing each reference lets the views be collected once the activity is gone; the order of
    // these assignments does not matter.
    target.tvBack = null;
    target.tvTitle = null;
    target.service_goods_pawn_activity_add_title = null;
    target.service_goods_pawn_activity_add_shipway = null;
    target.service_goods_pawn_activity_add_price = null;
    target.service_goods_pawn_activity_add_address = null;
    target.service_goods_pawn_activity_add_conactname = null;
    target.service_goods_pawn_activity_add_phone = null;
    target.service_goods_pawn_activity_add_qq = null;
    target.service_goods_pawn_activity_add_intro = null;
    target.service_goods_pawn_activity_add_submit = null;
    target.recyclerView = null;
  }
}
