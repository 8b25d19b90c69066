/*
 * Wires the message list screen's fields to views found in the source by id, and detaches them
 * again. bind looks up each required view, casts it to the field's type and assigns it to the
 * target. It also gives the back text a debounced click listener that forwards to the target's
 * onClick. unbind nulls the same six fields.
 */
package com.galravio.gysgh.ui.mine.information;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.mylist.XListView;

public class MineNewsActivity$$ViewBinder<T extends com.galravio.gysgh.ui.mine.information.MineNewsActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description if the layout lacks the id, so each
        // listed id must exist in the bound layout.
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
        view = finder.findRequiredView(source, R.id.mine_news_activity_XListView, "field 'mine_news_activity_XListView'");
        target.mine_news_activity_XListView = finder.castView(view, R.id.mine_news_activity_XListView, "field 'mine_news_activity_XListView'");
        view = finder.findRequiredView(source, R.id.load_layout, "field 'mLoadLayout'");
        // Assigned without a cast because the field is declared as a plain View.
        target.mLoadLayout = view;
        view = finder.findRequiredView(source, R.id.null_or_failedimg, "field 'nullOrFailedimg'");
        target.nullOrFailedimg = finder.castView(view, R.id.null_or_failedimg, "field 'nullOrFailedimg'");
        view = finder.findRequiredView(source, R.id.txt_neterr, "field 'txtNeterr'");
        target.txtNeterr = finder.castView(view, R.id.txt_neterr, "field 'txtNeterr'");
    }

    @Override
    public void unbind(T target) {
        target.tvBack = null;
        target.tvTitle = null;
        target.mine_news_activity_XListView = null;
        target.mLoadLayout = null;
        target.nullOrFailedimg = null;
        target.txtNeterr = null;
    }
}
