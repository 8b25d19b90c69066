/*
 * Copies views from the activity's inflated layout into its package-private fields and sends taps
 * on the failure image and on the back label to the activity's onClick. bind must run before any
 * of these fields is read. unbind sets all six fields back to null so the activity no longer holds
 * the views.
 */
package com.galravio.gysgh.ui.service.difficultyhelp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.mylist.XListView;

public class DifficultyHelpXqActivity$$ViewBinder<T extends com.galravio.gysgh.ui.service.difficultyhelp.DifficultyHelpXqActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is missing from source,
        // so every id bound here must exist in the layout.
        view = finder.findRequiredView(source, R.id.load_layout, "field 'mLoadLayout'");
        target.mLoadLayout = view;
        view = finder.findRequiredView(source, R.id.null_or_failedimg, "field 'nullOrFailedimg' and method 'onClick'");
        // castView converts the found view to the field's declared type. The click listener below
        // is attached to that same view object.
        target.nullOrFailedimg = finder.castView(view, R.id.null_or_failedimg, "field 'nullOrFailedimg'");
        // ButterKnife's debouncing listener drops taps that arrive in quick succession, so rapid
        // repeat taps on the retry image do not each start a request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_neterr, "field 'txtNeterr'");
        target.txtNeterr = finder.castView(view, R.id.txt_neterr, "field 'txtNeterr'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
        target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.service_xrl_helpxq, "field 'serviceXrlHelp'");
        target.serviceXrlHelp = finder.castView(view, R.id.service_xrl_helpxq, "field 'serviceXrlHelp'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here. The click listeners stay attached to the views.
        target.mLoadLayout = null;
        target.nullOrFailedimg = null;
        target.txtNeterr = null;
        target.tvTitle = null;
        target.tvBack = null;
        target.serviceXrlHelp = null;
    }
}
