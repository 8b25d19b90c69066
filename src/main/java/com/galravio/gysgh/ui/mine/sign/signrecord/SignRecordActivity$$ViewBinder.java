/*
 * Binds the sign-record screen's three views into the activity's package-visible fields. Each view
 * is looked up as required by id and cast to its field type, and the back view also gets a
 * debounced click listener that calls onClick. unbind nulls the same three fields.
 */
package com.galravio.gysgh.ui.mine.sign.signrecord;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.MyListView;

public class SignRecordActivity$$ViewBinder<T extends com.galravio.gysgh.ui.mine.sign.signrecord.SignRecordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string lets the finder name the field and method that needed this view
        // if the lookup or cast fails.
        view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
        target.tvBack = (TextView) finder.castView(view, R.id.tv_back, "field 'tvBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.sign_address_listView, "field 'sign_address_listView'");
        target.sign_address_listView = (MyListView) finder.castView(view, R.id.sign_address_listView, "field 'sign_address_listView'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listener set in bind stays on the view.
        target.tvBack = null;
        target.tvTitle = null;
        target.sign_address_listView = null;
    }
}
