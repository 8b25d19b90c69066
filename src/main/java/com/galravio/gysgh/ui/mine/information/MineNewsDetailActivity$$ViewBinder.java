/*
 * Binds the message detail screen's five view fields by id from the source, and nulls them on
 * unbind. The back text also gets a debounced click listener that calls the target's onClick,
 * which sets the result and closes the screen.
 */
package com.galravio.gysgh.ui.mine.information;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;

public class MineNewsDetailActivity$$ViewBinder<T extends com.galravio.gysgh.ui.mine.information.MineNewsDetailActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each findRequiredView fails with its description string if the id is missing from the
        // layout, so the layout must hold all five.
        view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
        target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.sendtime, "field 'sendtime'");
        target.sendtime = finder.castView(view, R.id.sendtime, "field 'sendtime'");
        view = finder.findRequiredView(source, R.id.content, "field 'content'");
        target.content = finder.castView(view, R.id.content, "field 'content'");
    }

    /**
     * Clears exactly the fields bind set, so the target no longer holds references to the views.
     */
    @Override
    public void unbind(T target) {
        target.tvBack = null;
        target.tvTitle = null;
        target.title = null;
        target.sendtime = null;
        target.content = null;
    }
}
