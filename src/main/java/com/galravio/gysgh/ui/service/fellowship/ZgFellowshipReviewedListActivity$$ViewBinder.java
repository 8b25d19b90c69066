/*
 * Binds the activity's annotated view fields to the views in its inflated layout and wires its
 * click handlers. bind looks up each id, casts the view to the field's type and stores it on the
 * target. The back and confirm views get debouncing listeners that both forward to the target's
 * single onClick. unbind clears the same six fields that bind set.
 */
package com.galravio.gysgh.ui.service.fellowship;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.mylist.XListView;

public class ZgFellowshipReviewedListActivity$$ViewBinder<T extends ZgFellowshipReviewedListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each findRequiredView fails rather than returning
        // null when the id is absent, and the description string names the field for that error.
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
        target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.service_zg_fellowship_reviewed_xListView, "field 'service_zg_fellowship_reviewed_xListView'");
        target.service_zg_fellowship_reviewed_xListView = finder.castView(view, R.id.service_zg_fellowship_reviewed_xListView, "field 'service_zg_fellowship_reviewed_xListView'");
        // The load layout field is a plain View, so no cast is needed.
        view = finder.findRequiredView(source, R.id.load_layout, "field 'mLoadLayout'");
        target.mLoadLayout = view;
        view = finder.findRequiredView(source, R.id.null_or_failedimg, "field 'nullOrFailedimg'");
        target.nullOrFailedimg = finder.castView(view, R.id.null_or_failedimg, "field 'nullOrFailedimg'");
        view = finder.findRequiredView(source, R.id.txt_neterr, "field 'txtNeterr'");
        target.txtNeterr = finder.castView(view, R.id.txt_neterr, "field 'txtNeterr'");
        // The confirm view is looked up only to attach its listener; it has no field, so unbind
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
