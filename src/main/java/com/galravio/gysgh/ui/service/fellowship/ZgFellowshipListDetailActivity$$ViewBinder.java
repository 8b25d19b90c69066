/*
 * Looks up each of the activity's views in the given source by resource id, casts it to its
 * declared widget type and stores it in the matching target field. For nine of those views it also
 * installs a listener that forwards clicks to the target's single onClick(View) method, which
 * tells the views apart by id. bind must run before the target reads any of these fields. unbind
 * later sets all twenty-one fields back to null so the target stops holding the views.
 */
package com.galravio.gysgh.ui.service.fellowship;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.CircleImageView;
import com.galravio.gysgh.ui.widget.MyGridView;
import com.galravio.gysgh.ui.widget.MyListView;

/**
 * Typed on the activity so the binder can assign the activity's package-visible fields directly
 * from the same package.
 */
public class ZgFellowshipListDetailActivity$$ViewBinder<T extends com.galravio.gysgh.ui.service.fellowship.ZgFellowshipListDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Reuses one local view variable for every lookup. findRequiredView fails with the quoted
     * description if the id is absent from the source's hierarchy, so every id bound here must
     * exist in the layout the activity has set. castView then checks the found view against the
     * field's type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // The description names both the field and onClick because this one view serves two
        // bindings. The uncast view gets the click listener and the cast view is stored in the
        // field.
        view = (View) finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
        target.tvConfirm = (TextView) finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
        // DebouncingOnClickListener suppresses repeat clicks until it re-enables itself on the
        // main thread, so a quick double tap runs the target's handler once. doClick passes the
        // clicked view on unchanged so onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
        target.tvBack = (TextView) finder.castView(view, R.id.tv_back, "field 'tvBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The header image is stored as the project's CircleImageView, so castView fails if the
        // layout uses a different class for this id.
        view = (View) finder.findRequiredView(source, R.id.iv_headic, "field 'iv_headic'");
        target.iv_headic = (CircleImageView) finder.castView(view, R.id.iv_headic, "field 'iv_headic'");
        view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = (View) finder.findRequiredView(source, R.id.tv_data, "field 'tv_data'");
        target.tv_data = (TextView) finder.castView(view, R.id.tv_data, "field 'tv_data'");
        view = (View) finder.findRequiredView(source, R.id.tv_hdmd, "field 'tv_hdmd'");
        target.tv_hdmd = (TextView) finder.castView(view, R.id.tv_hdmd, "field 'tv_hdmd'");
        view = (View) finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
        target.tv_content = (TextView) finder.castView(view, R.id.tv_content, "field 'tv_content'");
        view = (View) finder.findRequiredView(source, R.id.tv_content_qw, "field 'tv_content_qw' and method 'onClick'");
        target.tv_content_qw = (TextView) finder.castView(view, R.id.tv_content_qw, "field 'tv_content_qw'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.linearLayout_share, "field 'linearLayout_share'");
        target.linearLayout_share = (LinearLayout) finder.castView(view, R.id.linearLayout_share, "field 'linearLayout_share'");
        view = (View) finder.findRequiredView(source, R.id.result, "field 'result'");
        target.result = (TextView) finder.castView(view, R.id.result, "field 'result'");
        view = (View) finder.findRequiredView(source, R.id.tv_result_qw, "field 'tv_result_qw' and method 'onClick'");
        target.tv_result_qw = (TextView) finder.castView(view, R.id.tv_result_qw, "field 'tv_result_qw'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // listView and gv_myGridView below are the project's own list and grid widget classes, not
        // the stock ones, and the casts depend on the layout declaring exactly those classes.
        view = (View) finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = (MyListView) finder.castView(view, R.id.listView, "field 'listView'");
        view = (View) finder.findRequiredView(source, R.id.bt_wybm, "field 'bt_wybm' and method 'onClick'");
        target.bt_wybm = (Button) finder.castView(view, R.id.bt_wybm, "field 'bt_wybm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.bt_ckxq, "field 'bt_ckxq' and method 'onClick'");
        target.bt_ckxq = (Button) finder.castView(view, R.id.bt_ckxq, "field 'bt_ckxq'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.bt_end, "field 'bt_end' and method 'onClick'");
        target.bt_end = (Button) finder.castView(view, R.id.bt_end, "field 'bt_end'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.gv_myGridView, "field 'gv_myGridView'");
        target.gv_myGridView = (MyGridView) finder.castView(view, R.id.gv_myGridView, "field 'gv_myGridView'");
        view = (View) finder.findRequiredView(source, R.id.baoming_text, "field 'baoming_text'");
        target.baoming_text = (TextView) finder.castView(view, R.id.baoming_text, "field 'baoming_text'");
        view = (View) finder.findRequiredView(source, R.id.more_text, "field 'more_text' and method 'onClick'");
        target.more_text = (TextView) finder.castView(view, R.id.more_text, "field 'more_text'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.sh_textview, "field 'sh_textview' and method 'onClick'");
        target.sh_textview = (TextView) finder.castView(view, R.id.sh_textview, "field 'sh_textview'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears only the fields. The click listeners set in bind stay on the views and still
     * reference the target.
     */
    @Override public void unbind(T target) {
        target.tvTitle = null;
        target.tvConfirm = null;
        target.tvBack = null;
        target.iv_headic = null;
        target.title = null;
        target.tv_name = null;
        target.tv_data = null;
        target.tv_hdmd = null;
        target.tv_content = null;
        target.tv_content_qw = null;
        target.linearLayout_share = null;
        target.result = null;
        target.tv_result_qw = null;
        target.listView = null;
        target.bt_wybm = null;
        target.bt_ckxq = null;
        target.bt_end = null;
        target.gv_myGridView = null;
        target.baoming_text = null;
        target.more_text = null;
        target.sh_textview = null;
    }
}
