/*
 * Connects ZgFellowshipFbActivity's annotated view fields to the views of its layout and then
 * releases them. bind looks up each id through the Finder, casts the view into the matching field
 * on the target, and wires the back label's click to the target's onClick. unbind drops the same
 * ten field references. bind needs the activity's content view to be set already, which onCreate
 * does before calling ButterKnife.bind.
 */
package com.galravio.gysgh.ui.service.fellowship;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.ClearEditText;

public class ZgFellowshipFbActivity$$ViewBinder<T extends ZgFellowshipFbActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each lookup: each pair of lines finds the view and then casts it
        // to the field's declared type.
        View view;
        view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
        target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
        // A debouncing listener filters quick repeat taps before they reach the target's onClick,
        // which finishes the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });

        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");

        view = finder.findRequiredView(source, R.id.service_zg_fellowshipfb_hdzt, "field 'service_zg_fellowshipfb_hdzt'");
        target.service_zg_fellowshipfb_hdzt = finder.castView(view, R.id.service_zg_fellowshipfb_hdzt, "field 'service_zg_fellowshipfb_hdzt'");

        view = finder.findRequiredView(source, R.id.service_zg_fellowshipfb_start_time, "field 'service_zg_fellowshipfb_start_time'");
        target.service_zg_fellowshipfb_start_time = finder.castView(view, R.id.service_zg_fellowshipfb_start_time, "field 'service_zg_fellowshipfb_start_time'");

        view = finder.findRequiredView(source, R.id.service_zg_fellowshipfb_linerlayout_sdate, "field 'service_zg_fellowshipfb_linerlayout_sdate'");
        target.service_zg_fellowshipfb_linerlayout_sdate = finder.castView(view, R.id.service_zg_fellowshipfb_linerlayout_sdate, "field 'service_zg_fellowshipfb_linerlayout_sdate'");

        view = finder.findRequiredView(source, R.id.service_zg_fellowshipfb_end_time, "field 'service_zg_fellowshipfb_end_time'");
        target.service_zg_fellowshipfb_end_time = finder.castView(view, R.id.service_zg_fellowshipfb_end_time, "field 'service_zg_fellowshipfb_end_time'");

        view = finder.findRequiredView(source, R.id.service_zg_fellowshipfb_hdmd, "field 'service_zg_fellowshipfb_hdmd'");
        target.service_zg_fellowshipfb_hdmd = finder.castView(view, R.id.service_zg_fellowshipfb_hdmd, "field 'service_zg_fellowshipfb_hdmd'");

        view = finder.findRequiredView(source, R.id.service_zg_fellowshipfb_content, "field 'service_zg_fellowshipfb_content'");
        target.service_zg_fellowshipfb_content = finder.castView(view, R.id.service_zg_fellowshipfb_content, "field 'service_zg_fellowshipfb_content'");

        view = finder.findRequiredView(source, R.id.service_zg_fellowshipfb_submit, "field 'service_zg_fellowshipfb_submit'");
        target.service_zg_fellowshipfb_submit = finder.castView(view, R.id.service_zg_fellowshipfb_submit, "field 'service_zg_fellowshipfb_submit'");

        // The layout id is recycler while the field is recyclerView; the description names the
        // field, so a missing view is reported against it.
        view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");

    }

    @Override
    public void unbind(T target) {
        target.tvBack = null;
        target.tvTitle = null;

        target.service_zg_fellowshipfb_hdzt = null;
        target.service_zg_fellowshipfb_start_time = null;
        target.service_zg_fellowshipfb_linerlayout_sdate = null;
        target.service_zg_fellowshipfb_end_time = null;
        target.service_zg_fellowshipfb_hdmd = null;
        target.service_zg_fellowshipfb_content = null;
        target.service_zg_fellowshipfb_submit = null;
        target.recyclerView = null;


    }
}
