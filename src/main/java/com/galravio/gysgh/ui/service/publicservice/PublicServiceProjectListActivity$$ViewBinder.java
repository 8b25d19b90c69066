/*
 * Wires the project list screen: it finds the search box, search button, title, back button, list
 * view and publish button by id and stores each in the activity's matching field. The search, back
 * and publish buttons get debouncing listeners that all forward to the activity's one onClick.
 * unbind nulls the same six fields.
 */
package com.galravio.gysgh.ui.service.publicservice;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.mylist.XListView;

public class PublicServiceProjectListActivity$$ViewBinder<T extends com.galravio.gysgh.ui.service.publicservice.PublicServiceProjectListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The search box gets a field but no listener; the activity reads its text only when a
        // request is built.
        view = finder.findRequiredView(source, R.id.service_search, "field 'serviceSearch'");
        target.serviceSearch = finder.castView(view, R.id.service_search, "field 'serviceSearch'");
        // A missing id fails here with the quoted description instead of leaving tvSc null.
        view = finder.findRequiredView(source, R.id.tv_sc, "field 'tvSc' and method 'onClick'");
        target.tvSc = finder.castView(view, R.id.tv_sc, "field 'tvSc'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
        target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        // The list view is bound only as a field; its refresh and load-more callbacks are
        // registered by the activity itself.
        view = finder.findRequiredView(source, R.id.service_xrl_gyfw, "field 'serviceXrlGyfw'");
        target.serviceXrlGyfw = finder.castView(view, R.id.service_xrl_gyfw, "field 'serviceXrlGyfw'");
        view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
        target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the references are cleared; the listeners set in bind stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.serviceSearch = null;
        target.tvSc = null;
        target.tvTitle = null;
        target.tvBack = null;
        target.serviceXrlGyfw = null;
        target.tvConfirm = null;
    }
}
