/*
 * Fills the three placeholder fields of a GHJZListAFgt from its view. bind looks up each id in
 * source and casts the image and text views to their field types; unbind sets all three fields
 * back to null.
 */
package com.galravio.gysgh.ui.activity.ghjz.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galravio.gysgh.R;

public class GHJZListAFgt$$ViewBinder<T extends GHJZListAFgt>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // findRequiredView fails, naming the quoted field, when the id is absent from source.
    View view = (View)finder.findRequiredView(source, R.id.load_layout, "field 'mLoadLayout'");
    target.mLoadLayout = view;
    View view1 = (View)finder.findRequiredView(source, R.id.null_or_failedimg, "field 'nullOrFailedimg'");
    target.nullOrFailedimg = ((ImageView)finder.castView(view1, R.id.null_or_failedimg, "field 'nullOrFailedimg'"));
    View view2 = (View)finder.findRequiredView(source, R.id.txt_neterr, "field 'txtNeterr'");
    target.txtNeterr = ((TextView)finder.castView(view2, R.id.txt_neterr, "field 'txtNeterr'"));
  }
  
  @Override
  public void unbind(T target)
  {
    target.mLoadLayout = null;
    target.nullOrFailedimg = null;
    target.txtNeterr = null;
  }
}
