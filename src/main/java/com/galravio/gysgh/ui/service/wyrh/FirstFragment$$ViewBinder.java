/*
 * Binds the views of a FirstFragment to its fields after its layout is inflated, and releases them
 * afterwards. bind looks up each required view id in the inflated source, casts it to the field's
 * declared type and stores it on the target. For six ids it also attaches a debounced click
 * listener that forwards to target.onViewClicked, so one handler serves every clickable control.
 * unbind clears each field that bind set, so bind must run before any field is read and nothing
 * may read them after unbinding.
 */
package com.galravio.gysgh.ui.service.wyrh;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.ClearEditText;

/**
 * The type parameter lets one binder serve FirstFragment and its subclasses, because it only
 * writes fields that FirstFragment declares.
 */
public class FirstFragment$$ViewBinder<T extends FirstFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local View is reused for every lookup, so each lookup-then-cast pair must stay
        // together, and a listener set right after a pair attaches to the view that pair just
        // found.
        View view;
        // findRequiredView fails with an error carrying the description string when the id is
        // absent from the layout, so a layout missing any of these ids cannot be bound at all.
        view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
        target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
        view = finder.findRequiredView(source, R.id.ll_first, "field 'llFirst'");
        target.llFirst = finder.castView(view, R.id.ll_first, "field 'llFirst'");
        view = finder.findRequiredView(source, R.id.fm_sszt, "field 'fmSszt'");
        target.fmSszt = finder.castView(view, R.id.fm_sszt, "field 'fmSszt'");
        view = finder.findRequiredView(source, R.id.tv_other, "field 'tvOther'");
        target.tvOther = finder.castView(view, R.id.tv_other, "field 'tvOther'");
        view = finder.findRequiredView(source, R.id.fm_zghy, "field 'fmZghy'");
        target.fmZghy = finder.castView(view, R.id.fm_zghy, "field 'fmZghy'");
        view = finder.findRequiredView(source, R.id.et_dwmc, "field 'etDwmc'");
        target.etDwmc = finder.castView(view, R.id.et_dwmc, "field 'etDwmc'");
        view = finder.findRequiredView(source, R.id.et_dwdz, "field 'etDwdz'");
        target.etDwdz = finder.castView(view, R.id.et_dwdz, "field 'etDwdz'");
        // The description names both the field and the method because this view serves as both;
        // the listener is attached to the same view instance stored in the field.
        view = finder.findRequiredView(source, R.id.et_ssdq, "field 'etSsdq' and method 'onViewClicked'");
        target.etSsdq = finder.castView(view, R.id.et_ssdq, "field 'etSsdq'");
        // DebouncingOnClickListener drops further clicks that arrive before the current one is
        // handled, so a double tap yields one onViewClicked call. The view is passed on so the
        // fragment can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_sssq, "field 'etSssq' and method 'onViewClicked'");
        target.etSssq = finder.castView(view, R.id.et_sssq, "field 'etSssq'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_dwlb, "field 'etDwlb' and method 'onViewClicked'");
        target.etDwlb = finder.castView(view, R.id.et_dwlb, "field 'etDwlb'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_zgrs, "field 'etZgrs'");
        target.etZgrs = finder.castView(view, R.id.et_zgrs, "field 'etZgrs'");
        view = finder.findRequiredView(source, R.id.et_lxr, "field 'etLxr'");
        target.etLxr = finder.castView(view, R.id.et_lxr, "field 'etLxr'");
        view = finder.findRequiredView(source, R.id.et_lxdh, "field 'etLxdh'");
        target.etLxdh = finder.castView(view, R.id.et_lxdh, "field 'etLxdh'");
        view = finder.findRequiredView(source, R.id.et_zbxx, "field 'etZbxx'");
        target.etZbxx = finder.castView(view, R.id.et_zbxx, "field 'etZbxx'");
        // The submit button goes through the same debounced path, which limits duplicate
        // submissions from rapid taps.
        view = finder.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
        target.btSubmit = finder.castView(view, R.id.bt_submit, "field 'btSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_shstate, "field 'tvShstate'");
        target.tvShstate = finder.castView(view, R.id.tv_shstate, "field 'tvShstate'");
        view = finder.findRequiredView(source, R.id.bt_xg, "field 'btXg' and method 'onViewClicked'");
        target.btXg = finder.castView(view, R.id.bt_xg, "field 'btXg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_btgxg, "field 'btBtgxg' and method 'onViewClicked'");
        target.btBtgxg = finder.castView(view, R.id.bt_btgxg, "field 'btBtgxg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_wtg, "field 'tvWtg'");
        target.tvWtg = finder.castView(view, R.id.tv_wtg, "field 'tvWtg'");
    }

    @Override
    public void unbind(T target) {
        // Every field bound above is reset to null so the fragment no longer holds views of a
        // destroyed layout. FirstFragment's network callbacks check llFirst for null to detect
        // this state.
        target.recycler = null;
        target.llFirst = null;
        target.fmSszt = null;
        target.tvOther = null;
        target.fmZghy = null;
        target.etDwmc = null;
        target.etDwdz = null;
        target.etSsdq = null;
        target.etSssq = null;
        target.etDwlb = null;
        target.etZgrs = null;
        target.etLxr = null;
        target.etLxdh = null;
        target.etZbxx = null;
        target.btSubmit = null;
        target.tvShstate = null;
        target.btXg = null;
        target.btBtgxg = null;
        target.tvWtg = null;
    }

}
