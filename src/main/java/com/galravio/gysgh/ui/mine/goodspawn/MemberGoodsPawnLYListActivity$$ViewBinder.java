/*
 * Binds the list screen's views. Each view is looked up by id in the source, cast and stored in
 * the activity's fields. The back and confirm views also get click listeners that forward to the
 * activity's onClick. unbind clears the stored fields again.
 */
package com.galravio.gysgh.ui.mine.goodspawn;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.mylist.XListView;

public class MemberGoodsPawnLYListActivity$$ViewBinder<T extends MemberGoodsPawnLYListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // The back view is both stored and wired for clicks, so its description names the field
        // and the method.
        view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
        target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
        // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before calling
        // doClick, which hands the view to the shared onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);

            }
        });
        view = finder.findRequiredView(source, R.id.mine_member_goods_pawn_activity_ly_xListView, "field 'mine_member_goods_pawn_activity_ly_xListView'");
        target.mine_member_goods_pawn_activity_ly_xListView = finder.castView(view, R.id.mine_member_goods_pawn_activity_ly_xListView, "field 'mine_member_goods_pawn_activity_ly_xListView'");
        view = finder.findRequiredView(source, R.id.load_layout, "field 'mLoadLayout'");
        // load_layout is stored as a plain View, so no cast is done.
        target.mLoadLayout = view;
        view = finder.findRequiredView(source, R.id.null_or_failedimg, "field 'nullOrFailedimg'");
        target.nullOrFailedimg = finder.castView(view, R.id.null_or_failedimg, "field 'nullOrFailedimg'");
        view = finder.findRequiredView(source, R.id.txt_neterr, "field 'txtNeterr'");
        target.txtNeterr = finder.castView(view, R.id.txt_neterr, "field 'txtNeterr'");
        // The confirm view has no field; only its click is bound, and it reaches the same onClick
        // as the back view, which tells them apart by view id.
        view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);

            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are nulled; the click listeners set in bind stay attached to the views.
        target.tvTitle = null;
        target.tvBack = null;
        target.mine_member_goods_pawn_activity_ly_xListView = null;
        target.mLoadLayout = null;
        target.nullOrFailedimg = null;
        target.txtNeterr = null;
    }
}
