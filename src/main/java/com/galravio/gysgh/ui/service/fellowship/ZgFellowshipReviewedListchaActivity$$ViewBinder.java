/*
 * Binds the activity's view fields and click handlers to views in its inflated layout, and clears
 * those fields again. bind looks up each id as a required view and casts it where the field's type
 * is narrower than View. It sends clicks from the back and confirm views to the activity's single
 * onClick method. unbind sets the six fields to null but leaves the click listeners attached to
 * the views.
 */
package com.galravio.gysgh.ui.service.fellowship;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.mylist.XListView;

public class ZgFellowshipReviewedListchaActivity$$ViewBinder<T extends ZgFellowshipReviewedListchaActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // The back view is both stored in a field and given a click listener, so its lookup
        // description names both uses.
        view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
        target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
        // The debouncing listener filters out rapid repeat clicks before passing the view on to
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.service_zg_fellowship_reviewed_xListView, "field 'service_zg_fellowship_reviewed_xListView'");
        target.service_zg_fellowship_reviewed_xListView = finder.castView(view, R.id.service_zg_fellowship_reviewed_xListView, "field 'service_zg_fellowship_reviewed_xListView'");
        view = finder.findRequiredView(source, R.id.load_layout, "field 'mLoadLayout'");
        // load_layout is kept as a plain View, so it needs no cast.
        target.mLoadLayout = view;
        view = finder.findRequiredView(source, R.id.null_or_failedimg, "field 'nullOrFailedimg'");
        target.nullOrFailedimg = finder.castView(view, R.id.null_or_failedimg, "field 'nullOrFailedimg'");
        view = finder.findRequiredView(source, R.id.txt_neterr, "field 'txtNeterr'");
        target.txtNeterr = finder.castView(view, R.id.txt_neterr, "field 'txtNeterr'");
        // The confirm view is looked up only to attach a listener. No field keeps it, so unbind
        // has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.tvBack = null;
        target.service_zg_fellowship_reviewed_xListView = null;
        target.mLoadLayout = null;
        target.nullOrFailedimg = null;
        target.txtNeterr = null;
    }
}
