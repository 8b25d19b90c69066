/*
 * Connects RhXgActivity to its layout by finding five views by resource id, casting each into the
 * matching activity field, and sending clicks on the back text, the unit row and the submit button
 * to the activity's single onClick. bind must run after the layout is in place and before the
 * fields are read. unbind sets the same five fields back to null.
 */
package com.galravio.gysgh.ui.service.wyrh;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;

public class RhXgActivity$$ViewBinder<T extends RhXgActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the given description when the id is missing from the
		// source, so a layout without one of these views stops binding here rather than leaving a
		// null field.
		view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
		target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
		view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
		target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
		// The debouncing listener drops a rapid repeat tap, so a double tap on back or submit
		// reaches onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_ghmc, "field 'tvGhmc'");
		target.tvGhmc = finder.castView(view, R.id.tv_ghmc, "field 'tvGhmc'");
		view = finder.findRequiredView(source, R.id.ll_ghmc, "field 'llGhmc' and method 'onClick'");
		target.llGhmc = finder.castView(view, R.id.ll_ghmc, "field 'llGhmc'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.bt_wyrh, "field 'btWyrh' and method 'onClick'");
		target.btWyrh = finder.castView(view, R.id.bt_wyrh, "field 'btWyrh'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.tvTitle = null;
		target.tvBack = null;
		target.tvGhmc = null;
		target.llGhmc = null;
		target.btWyrh = null;
	}
}
