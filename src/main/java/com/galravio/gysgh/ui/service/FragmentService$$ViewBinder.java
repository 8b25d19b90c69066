/*
 * Binds the service screen's views to a FragmentService and releases them again. bind finds each
 * of nineteen views by resource id inside the given source, casts it, and stores it in the
 * matching target field. For seventeen of them it also attaches a click listener that forwards to
 * target.onClick, so all those items share one handler that switches on the view id. unbind clears
 * the same nineteen fields. FragmentService calls bind in onCreateView and unbind in
 * onDestroyView, so the fields are non-null only between those two calls.
 */
package com.galravio.gysgh.ui.service;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;

/**
 * Generic over T so the same binder serves FragmentService or a subclass; it writes the target's
 * package-visible fields directly, which is why it sits in the same package.
 */
public class FragmentService$$ViewBinder<T extends FragmentService> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated root view, and finder resolves ids inside it. The steps run in field
   * order, and the first id missing from the layout stops the method with an exception, leaving
   * every later field unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument only feeds the error message raised when the id is absent; tv_back gets
    // no listener here, so tapping it reaches no handler through this binder.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
    // castView converts the plain View to the field's declared type, so a layout that uses an
    // incompatible widget class for this id fails at bind time rather than on first use.
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // From here on each item follows the same three steps: find it, cast it into its field, then
    // attach a listener. The description mentions the method because this id is also listed in the
    // target's click annotation.
    view = finder.findRequiredView(source, R.id.service_knbf, "field 'serviceKnbf' and method 'onClick'");
    target.serviceKnbf = finder.castView(view, R.id.service_knbf, "field 'serviceKnbf'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // released on the main thread, so a fast double tap opens one screen instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The clicked view itself is passed on, so target.onClick can tell the seventeen items
        // apart by getId().
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.service_jqzx, "field 'serviceJqzx' and method 'onClick'");
    target.serviceJqzx = finder.castView(view, R.id.service_jqzx, "field 'serviceJqzx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.service_ljswn, "field 'serviceLjswn' and method 'onClick'");
    target.serviceLjswn = finder.castView(view, R.id.service_ljswn, "field 'serviceLjswn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.service_gyfw, "field 'serviceGyfw' and method 'onClick'");
    target.serviceGyfw = finder.castView(view, R.id.service_gyfw, "field 'serviceGyfw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.service_flyz, "field 'serviceFlyz' and method 'onClick'");
    target.serviceFlyz = finder.castView(view, R.id.service_flyz, "field 'serviceFlyz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.service_jftj, "field 'serviceJftj' and method 'onClick'");
    target.serviceJftj = finder.castView(view, R.id.service_jftj, "field 'serviceJftj'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.service_jnbs, "field 'serviceJnbs' and method 'onClick'");
    target.serviceJnbs = finder.castView(view, R.id.service_jnbs, "field 'serviceJnbs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.service_ldjs, "field 'serviceLdjs' and method 'onClick'");
    target.serviceLdjs = finder.castView(view, R.id.service_ldjs, "field 'serviceLdjs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.service_jypx, "field 'serviceJypx' and method 'onClick'");
    target.serviceJypx = finder.castView(view, R.id.service_jypx, "field 'serviceJypx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.service_zgpx, "field 'serviceZgpx' and method 'onClick'");
    target.serviceZgpx = finder.castView(view, R.id.service_zgpx, "field 'serviceZgpx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.service_nzgfw, "field 'serviceNzgfw' and method 'onClick'");
    target.serviceNzgfw = finder.castView(view, R.id.service_nzgfw, "field 'serviceNzgfw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.service_nmgfw, "field 'serviceNmgfw' and method 'onClick'");
    target.serviceNmgfw = finder.castView(view, R.id.service_nmgfw, "field 'serviceNmgfw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.service_wpdd, "field 'serviceWpdd' and method 'onClick'");
    target.serviceWpdd = finder.castView(view, R.id.service_wpdd, "field 'serviceWpdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.service_zgly, "field 'serviceZgly' and method 'onClick'");
    target.serviceZgly = finder.castView(view, R.id.service_zgly, "field 'serviceZgly'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.service_zghz, "field 'serviceZghz' and method 'onClick'");
    target.serviceZghz = finder.castView(view, R.id.service_zghz, "field 'serviceZghz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.service_wyrh, "field 'serviceWyrh' and method 'onClick'");
    target.serviceWyrh = finder.castView(view, R.id.service_wyrh, "field 'serviceWyrh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.service_lsbf, "field 'serviceLsbf' and method 'onClick'");
    target.serviceLsbf = finder.castView(view, R.id.service_lsbf, "field 'serviceLsbf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field that bind set, so the fragment no longer holds the destroyed view tree. The
   * click listeners stay on the views and are discarded with them. Any code that touches these
   * fields after this and before the next bind sees null.
   */
  @Override public void unbind(T target) {
    target.tvBack = null;
    target.tvTitle = null;
    target.serviceKnbf = null;
    target.serviceJqzx = null;
    target.serviceLjswn = null;
    target.serviceGyfw = null;
    target.serviceFlyz = null;
    target.serviceJftj = null;
    target.serviceJnbs = null;
    target.serviceLdjs = null;
    target.serviceJypx = null;
    target.serviceZgpx = null;
    target.serviceNzgfw = null;
    target.serviceNmgfw = null;
    target.serviceWpdd = null;
    target.serviceZgly = null;
    target.serviceZghz = null;
    target.serviceWyrh = null;
    target.serviceLsbf = null;
  }
}
