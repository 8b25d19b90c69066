/*
 * Connects the fragment's four view fields to the views of a layout. bind looks up each required
 * id in the source and casts the view to the field's type, and unbind sets the same fields back to
 * null. The fragment's async callbacks check mLoadLayout for null, and that check works because
 * unbind runs from the fragment's onDestroyView.
 */
package com.galravio.gysgh.ui.mine.pubwelorg.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.galravio.gysgh.R;

public class MinePubweOrgListFBFragment$$ViewBinder<T extends MinePubweOrgListFBFragment> implements ButterKnife.ViewBinder<T>{
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mine_pubwe_org_activity_fragment_fb_XListView, "field 'mine_pubwe_org_activity_fragment_fb_XListView'");
        target.mine_pubwe_org_activity_fragment_fb_XListView = finder.castView(view, R.id.mine_pubwe_org_activity_fragment_fb_XListView, "field 'mine_pubwe_org_activity_fragment_fb_XListView'");
        view = finder.findRequiredView(source, R.id.load_layout, "field 'mLoadLayout'");
        // The field is declared as a plain View, so it is assigned without a cast.
        target.mLoadLayout = view;
        view = finder.findRequiredView(source, R.id.null_or_failedimg, "field 'nullOrFailedimg'");
        target.nullOrFailedimg = finder.castView(view, R.id.null_or_failedimg, "field 'nullOrFailedimg'");
        view = finder.findRequiredView(source, R.id.txt_neterr, "field 'txtNeterr'");
        target.txtNeterr = finder.castView(view, R.id.txt_neterr, "field 'txtNeterr'");
    }

    @Override
    public void unbind(T target) {
        target.mine_pubwe_org_activity_fragment_fb_XListView = null;
        target.mLoadLayout = null;
        target.nullOrFailedimg = null;
        target.txtNeterr = null;
    }
}
