/*
 * Looks up each view the activity uses by resource id through ButterKnife's Finder and stores it
 * in the matching field, and unbind sets every one of those fields back to null. The back label
 * and the first text label also get a click listener that forwards to the activity's onClick, so
 * both taps are handled by one switch on the view id there.
 */
package com.galravio.gysgh.ui.mine.fellowship;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;

public class FellowShipListActivity$$ViewBinder<T extends FellowShipListActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One local view is reused for every lookup, and findRequiredView fails with the given
		// description if an id is missing from the layout.
		View view;
		view = (View) finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
		target.tvBack = (TextView) finder.castView(view, R.id.tv_back, "field 'tvBack'");
		// DebouncingOnClickListener ignores a click that comes right after one it has just
		// accepted, so a quick double tap reaches onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.tv_text_view1, "field 'tv_text_view1' and method 'onClick'");
		target.tv_text_view1 = (TextView) finder.castView(view, R.id.tv_text_view1, "field 'tv_text_view1'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.tv_text_view2, "field 'tv_text_view2'");
		target.tv_text_view2 = (TextView) finder.castView(view, R.id.tv_text_view2, "field 'tv_text_view2'");
		view = (View) finder.findRequiredView(source, R.id.rb0, "field 'rb0'");
		target.rb0 = (RadioButton) finder.castView(view, R.id.rb0, "field 'rb0'");
		view = (View) finder.findRequiredView(source, R.id.rb1, "field 'rb1'");
		target.rb1 = (RadioButton) finder.castView(view, R.id.rb1, "field 'rb1'");
		view = (View) finder.findRequiredView(source, R.id.rg, "field 'rg'");
		target.rg = (RadioGroup) finder.castView(view, R.id.rg, "field 'rg'");
		view = (View) finder.findRequiredView(source, R.id.viewpage, "field 'viewpage'");
		target.viewpage = (ViewPager) finder.castView(view, R.id.viewpage, "field 'viewpage'");
	}

	@Override
	public void unbind(T target) {
		// After unbind, any use of these fields in the activity throws a NullPointerException.
		target.tvBack = null;
		target.tv_text_view1 = null;
		target.tv_text_view2 = null;
		target.rb0 = null;
		target.rb1 = null;
		target.rg = null;
		target.viewpage = null;
	}
}
