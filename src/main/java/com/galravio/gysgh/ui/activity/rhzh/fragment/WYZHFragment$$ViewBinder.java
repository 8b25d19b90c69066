/*
 * Binds a WYZHFragment's eight view fields to views found by id in its layout, and sends clicks on
 * the unit row and the submit button to the fragment's onClick. bind must run once the layout
 * exists, because every lookup is required. unbind clears the fields so the fragment stops holding
 * on to views.
 */
package com.galravio.gysgh.ui.activity.rhzh.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;

public class WYZHFragment$$ViewBinder<T extends WYZHFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws, rather than returning null, when source has no view with this
        // id, and castView assigns the view as the field's declared type. A layout missing any of
        // these ids therefore fails at bind time, and the quoted description only appears in that
        // exception.
        view = finder.findRequiredView(source, R.id.linearLayout1, "field 'linearLayout1'");
        target.linearLayout1 = finder.castView(view, R.id.linearLayout1, "field 'linearLayout1'");
        view = finder.findRequiredView(source, R.id.idnumber, "field 'idnumber'");
        target.idnumber = finder.castView(view, R.id.idnumber, "field 'idnumber'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
        target.phone = finder.castView(view, R.id.phone, "field 'phone'");
        view = finder.findRequiredView(source, R.id.unitname, "field 'unitname'");
        target.unitname = finder.castView(view, R.id.unitname, "field 'unitname'");
        view = finder.findRequiredView(source, R.id.id_TextView, "field 'id_TextView'");
        target.id_TextView = finder.castView(view, R.id.id_TextView, "field 'id_TextView'");
        view = finder.findRequiredView(source, R.id.id_LinearLayout, "field 'id_LinearLayout' and method 'onClick'");
        target.id_LinearLayout = finder.castView(view, R.id.id_LinearLayout, "field 'id_LinearLayout'");
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a quick double tap calls onClick once. Both listeners pass the clicked view
        // so onClick can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
        target.submit = finder.castView(view, R.id.submit, "field 'submit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners set in bind stay on the views.
        target.linearLayout1 = null;
        target.idnumber = null;
        target.name = null;
        target.phone = null;
        target.unitname = null;
        target.id_TextView = null;
        target.id_LinearLayout = null;
        target.submit = null;
    }
}
