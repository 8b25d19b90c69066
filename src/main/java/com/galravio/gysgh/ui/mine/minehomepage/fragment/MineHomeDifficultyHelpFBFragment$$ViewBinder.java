/*
 * Binds the four view fields of MineHomeDifficultyHelpFBFragment to views found by id, and clears
 * them again in unbind. The fragment's ButterKnife.bind call in onCreateView and its unbind call
 * in onDestroyView lead here.
 */
package com.galravio.gysgh.ui.mine.minehomepage.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.galravio.gysgh.R;

public class MineHomeDifficultyHelpFBFragment$$ViewBinder<T extends MineHomeDifficultyHelpFBFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails when an id is missing, and its message names the field. castView
     * converts the view to the field's type; mLoadLayout is a plain View and needs no cast.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.load_layout, "field 'mLoadLayout'");
        target.mLoadLayout = view;
        view = finder.findRequiredView(source, R.id.null_or_failedimg, "field 'nullOrFailedimg'");
        target.nullOrFailedimg = finder.castView(view, R.id.null_or_failedimg, "field 'nullOrFailedimg'");
        view = finder.findRequiredView(source, R.id.txt_neterr, "field 'txtNeterr'");
        target.txtNeterr = finder.castView(view, R.id.txt_neterr, "field 'txtNeterr'");
        view = finder.findRequiredView(source, R.id.mine_member_difficulty_help_activity_fragment_fb_XListView, "field 'mine_member_difficulty_help_activity_fragment_fb_XListView'");
        target.mine_member_difficulty_help_activity_fragment_fb_XListView = finder.castView(view, R.id.mine_member_difficulty_help_activity_fragment_fb_XListView, "field 'mine_member_difficulty_help_activity_fragment_fb_XListView'");
    }


    /**
     * The nulls set here are what the fragment's request callbacks check before touching the list
     * view.
     */
    @Override
    public void unbind(T target) {
        target.mLoadLayout = null;
        target.nullOrFailedimg = null;
        target.txtNeterr = null;
        target.mine_member_difficulty_help_activity_fragment_fb_XListView = null;
    }
}
