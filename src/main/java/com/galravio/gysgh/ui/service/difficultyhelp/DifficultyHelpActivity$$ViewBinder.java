/*
 * Connects DifficultyHelpActivity's annotated fields to the views of its layout and routes their
 * clicks to its onClick. bind looks up each id through the finder, casts the view to the field's
 * type and stores it in the target. Five views (null_or_failedimg, tv_screen, tv_sc, tv_back,
 * tv_confirm) also get a DebouncingOnClickListener that passes the clicked view to target.onClick.
 * unbind clears every field that bind set. bind must run after the content view is set, because
 * every lookup is required.
 */
package com.galravio.gysgh.ui.service.difficultyhelp;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.mylist.XListView;

public class DifficultyHelpActivity$$ViewBinder<T extends DifficultyHelpActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView raises an error naming the described field when the id is not found in
        // source. A layout missing any of these ids therefore stops binding rather than leaving a
        // field null.
        view = finder.findRequiredView(source, R.id.load_layout, "field 'mLoadLayout'");
        target.mLoadLayout = view;
        // The description names both the field and onClick because this view fills a field and
        // also takes a click handler.
        view = finder.findRequiredView(source, R.id.null_or_failedimg, "field 'nullOrFailedimg' and method 'onClick'");
        target.nullOrFailedimg = (ImageView) finder.castView(view, R.id.null_or_failedimg, "field 'nullOrFailedimg'");
        // DebouncingOnClickListener ignores repeat clicks until it is re-enabled by a post to the
        // main thread after a handled click, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_neterr, "field 'txtNeterr'");
        target.txtNeterr = (TextView) finder.castView(view, R.id.txt_neterr, "field 'txtNeterr'");
        view = finder.findRequiredView(source, R.id.tv_screen, "field 'tvScreen' and method 'onClick'");
        target.tvScreen = (TextView) finder.castView(view, R.id.tv_screen, "field 'tvScreen'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.service_search, "field 'serviceSearch'");
        target.serviceSearch = (EditText) finder.castView(view, R.id.service_search, "field 'serviceSearch'");
        view = finder.findRequiredView(source, R.id.tv_sc, "field 'tvSc' and method 'onClick'");
        target.tvSc = (TextView) finder.castView(view, R.id.tv_sc, "field 'tvSc'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
        target.tvBack = (TextView) finder.castView(view, R.id.tv_back, "field 'tvBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
        target.tvConfirm = (TextView) finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.service_xrl_help, "field 'serviceXrlHelp'");
        target.serviceXrlHelp = (XListView) finder.castView(view, R.id.service_xrl_help, "field 'serviceXrlHelp'");
        view = finder.findRequiredView(source, R.id.tv_ybf, "field 'tvYbf'");
        target.tvYbf = (TextView) finder.castView(view, R.id.tv_ybf, "field 'tvYbf'");
        view = finder.findRequiredView(source, R.id.tv_wbf, "field 'tvWbf'");
        target.tvWbf = (TextView) finder.castView(view, R.id.tv_wbf, "field 'tvWbf'");
        view = finder.findRequiredView(source, R.id.tv_bfz, "field 'tvBfz'");
        target.tvBfz = (TextView) finder.castView(view, R.id.tv_bfz, "field 'tvBfz'");
    }

    @Override
    public void unbind(T target) {
        // Each field assigned in bind is reset here, so any view added to bind needs a matching
        // line here.
        target.mLoadLayout = null;
        target.nullOrFailedimg = null;
        target.txtNeterr = null;
        target.tvScreen = null;
        target.serviceSearch = null;
        target.tvSc = null;
        target.tvTitle = null;
        target.tvBack = null;
        target.tvConfirm = null;
        target.serviceXrlHelp = null;
        target.tvYbf = null;
        target.tvWbf = null;
        target.tvBfz = null;
    }
}
