/*
 * Connects the public welfare project list fragment to its layout for ButterKnife. bind looks up
 * the list, the load layout, the image and the message text by id and assigns them to the
 * fragment's @Bind fields. unbind sets those four fields back to null.
 */
package com.galravio.gysgh.ui.mine.minehomepage.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.mylist.XListView;

public class MineHomePubwelProjectListFBFragment$$ViewBinder<T extends MineHomePubwelProjectListFBFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if this id is absent from the layout, and the quoted field name
        // is used in the error. castView checks that the found view matches the field's declared
        // type.
        view = finder.findRequiredView(source, R.id.mine_home_pubwel_project_activity_fragment_XListView, "field 'mine_home_pubwel_project_activity_fragment_XListView'");
        target.mine_home_pubwel_project_activity_fragment_XListView = (XListView) finder.castView(view, R.id.mine_home_pubwel_project_activity_fragment_XListView, "field 'mine_home_pubwel_project_activity_fragment_XListView'");
        view = finder.findRequiredView(source, R.id.load_layout, "field 'mLoadLayout'");
        target.mLoadLayout = view;
        view = finder.findRequiredView(source, R.id.null_or_failedimg, "field 'nullOrFailedimg'");
        target.nullOrFailedimg = (ImageView) finder.castView(view, R.id.null_or_failedimg, "field 'nullOrFailedimg'");
        view = finder.findRequiredView(source, R.id.txt_neterr, "field 'txtNeterr'");
        target.txtNeterr = (TextView) finder.castView(view, R.id.txt_neterr, "field 'txtNeterr'");
    }

    @Override
    public void unbind(T target) {
        // After this, the fragment's callbacks see the list field as null and leave the views
        // alone.
        target.mine_home_pubwel_project_activity_fragment_XListView = null;
        target.mLoadLayout = null;
        target.nullOrFailedimg = null;
        target.txtNeterr = null;
    }
}
