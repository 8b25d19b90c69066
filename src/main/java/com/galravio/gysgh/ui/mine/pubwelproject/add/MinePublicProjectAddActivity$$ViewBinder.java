/*
 * Wires the add-project screen's views into its activity. bind looks up each layout view by id in
 * the source, casts it to the field's declared type and stores it on the target. For the back,
 * four radio and submit views, bind also installs a click listener that forwards to the target's
 * single onClick. unbind reverses the field assignments. Every lookup is required, so bind has to
 * run after the layout is inflated, and the activity calls it right after setContentView.
 */
package com.galravio.gysgh.ui.mine.pubwelproject.add;

import android.view.View;

import butterknife.ButterKnife;

import com.galravio.gysgh.R;

public class MinePublicProjectAddActivity$$ViewBinder<T extends com.galravio.gysgh.ui.mine.pubwelproject.add.MinePublicProjectAddActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each view is first found as a plain View and then cast to the field's declared type, so
        // a layout element of a different class fails at castView.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
        target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
        // The debouncing listener drops a click that arrives before its previous click's re-enable
        // has run, so a fast double tap reaches onClick once. The clicked view itself, not its id,
        // is passed on.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_xmmc, "field 'etXmmc'");
        target.etXmmc = finder.castView(view, R.id.et_xmmc, "field 'etXmmc'");
        view = finder.findRequiredView(source, R.id.et_sfzh, "field 'etSfzh'");
        target.etSfzh = finder.castView(view, R.id.et_sfzh, "field 'etSfzh'");
        // The four radio buttons share the same onClick as back and submit. That method tells them
        // apart by view id.
        view = finder.findRequiredView(source, R.id.gr, "field 'gr' and method 'onClick'");
        target.gr = finder.castView(view, R.id.gr, "field 'gr'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.hy, "field 'hy' and method 'onClick'");
        target.hy = finder.castView(view, R.id.hy, "field 'hy'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.zz, "field 'zz' and method 'onClick'");
        target.zz = finder.castView(view, R.id.zz, "field 'zz'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.gh, "field 'gh' and method 'onClick'");
        target.gh = finder.castView(view, R.id.gh, "field 'gh'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_fwdx, "field 'etFwdx'");
        target.etFwdx = finder.castView(view, R.id.et_fwdx, "field 'etFwdx'");
        view = finder.findRequiredView(source, R.id.et_xmzq, "field 'etXmzq'");
        target.etXmzq = finder.castView(view, R.id.et_xmzq, "field 'etXmzq'");
        view = finder.findRequiredView(source, R.id.sdate, "field 'sdate'");
        target.sdate = finder.castView(view, R.id.sdate, "field 'sdate'");
        view = finder.findRequiredView(source, R.id.edate, "field 'edate'");
        target.edate = finder.castView(view, R.id.edate, "field 'edate'");
        view = finder.findRequiredView(source, R.id.signsdate, "field 'signsdate'");
        target.signsdate = finder.castView(view, R.id.signsdate, "field 'signsdate'");
        view = finder.findRequiredView(source, R.id.signedate, "field 'signedate'");
        target.signedate = finder.castView(view, R.id.signedate, "field 'signedate'");
        view = finder.findRequiredView(source, R.id.et_zjys, "field 'etZjys'");
        target.etZjys = finder.castView(view, R.id.et_zjys, "field 'etZjys'");
        view = finder.findRequiredView(source, R.id.et_xmjj, "field 'etXmjj'");
        target.etXmjj = finder.castView(view, R.id.et_xmjj, "field 'etXmjj'");
        // Submit also goes through the debounced listener, which keeps one rapid double tap from
        // calling onClick twice.
        view = finder.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
        target.btSubmit = finder.castView(view, R.id.bt_submit, "field 'btSubmit'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        // The layout id is recycler while the field is recyclerView, so both names must change
        // together if either is renamed.
        view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");
    }

    /**
     * Only the fields are set back to null; the listeners attached in bind stay on the views.
     * Every field assigned in bind is cleared here, so a new binding needs a line in both methods.
     */
    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.tvBack = null;
        target.etXmmc = null;
        target.etSfzh = null;
        target.gr = null;
        target.hy = null;
        target.zz = null;
        target.gh = null;
        target.etFwdx = null;
        target.etXmzq = null;
        target.sdate = null;
        target.edate = null;
        target.signsdate = null;
        target.signedate = null;
        target.etZjys = null;
        target.etXmjj = null;
        target.btSubmit = null;
        target.recyclerView = null;
    }
}
