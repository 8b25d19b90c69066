/*
 * Wires the result screen's views for ButterKnife: bind looks up each required view by id in the
 * source, casts it and assigns it to the matching field of the target. It also gives the back
 * label a click handler that forwards to the target's onClick. unbind nulls the same nine fields,
 * so bind must run before any of those fields is read.
 */
package com.galravio.gysgh.ui.mine.goodspawn;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;

public class MemberGoodsPawnSQJGListActivity$$ViewBinder<T extends com.galravio.gysgh.ui.mine.goodspawn.MemberGoodsPawnSQJGListActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an exception whose message includes the description string when
        // the id is absent from the layout, so every field assigned here is non-null once bind
        // returns.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
        target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
        // The debouncing listener ignores further clicks until the main thread has handled the
        // pending one, so a quick double tap on back reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
        target.icon = finder.castView(view, R.id.icon, "field 'icon'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.content, "field 'content'");
        target.content = finder.castView(view, R.id.content, "field 'content'");
        view = finder.findRequiredView(source, R.id.addtime, "field 'addtime'");
        target.addtime = finder.castView(view, R.id.addtime, "field 'addtime'");
        view = finder.findRequiredView(source, R.id.button_apply, "field 'button_apply'");
        target.button_apply = finder.castView(view, R.id.button_apply, "field 'button_apply'");
        view = finder.findRequiredView(source, R.id.buuton_finish, "field 'buuton_finish'");
        target.buuton_finish = finder.castView(view, R.id.buuton_finish, "field 'buuton_finish'");
        view = finder.findRequiredView(source, R.id.buuton_selected, "field 'buuton_selected'");
        target.buuton_selected = finder.castView(view, R.id.buuton_selected, "field 'buuton_selected'");
    }

    @Override
    public void unbind(T target) {
        // Clearing each field drops the target's references to the view hierarchy; the click
        // listener set in bind stays attached to the view itself.
        target.tvTitle = null;
        target.tvBack = null;
        target.icon = null;
        target.name = null;
        target.content = null;
        target.addtime = null;
        target.button_apply = null;
        target.buuton_finish = null;
        target.buuton_selected = null;
    }
}
