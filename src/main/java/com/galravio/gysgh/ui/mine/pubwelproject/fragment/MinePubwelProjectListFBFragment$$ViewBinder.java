/*
 * Connects the four @Bind fields of MinePubwelProjectListFBFragment to views in its inflated
 * layout: bind looks each one up by resource ID and casts it to the field's type, and unbind sets
 * all four back to null. ButterKnife.bind in onCreateView and ButterKnife.unbind in onDestroyView
 * drive these two methods.
 */
package com.galravio.gysgh.ui.mine.pubwelproject.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.mylist.XListView;

public class MinePubwelProjectListFBFragment$$ViewBinder<T extends MinePubwelProjectListFBFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field when the ID is not in the
        // layout, rather than leaving the field null.
        view = finder.findRequiredView(source, R.id.mine_pubwel_project_activity_fragment_fb_XListView, "field 'mine_pubwel_project_activity_fragment_fb_XListView'");
        target.mine_pubwel_project_activity_fragment_fb_XListView = finder.castView(view, R.id.mine_pubwel_project_activity_fragment_fb_XListView, "field 'mine_pubwel_project_activity_fragment_fb_XListView'");
        view = finder.findRequiredView(source, R.id.load_layout, "field 'mLoadLayout'");
        // mLoadLayout is a plain View, so no cast is needed.
        target.mLoadLayout = view;
        view = finder.findRequiredView(source, R.id.null_or_failedimg, "field 'nullOrFailedimg'");
        target.nullOrFailedimg = finder.castView(view, R.id.null_or_failedimg, "field 'nullOrFailedimg'");
        view = finder.findRequiredView(source, R.id.txt_neterr, "field 'txtNeterr'");
        target.txtNeterr = finder.castView(view, R.id.txt_neterr, "field 'txtNeterr'");
    }

    @Override
    public void unbind(T target) {
        target.mine_pubwel_project_activity_fragment_fb_XListView = null;
        target.mLoadLayout = null;
        target.nullOrFailedimg = null;
        target.txtNeterr = null;
    }
}
