/*
 * Connects FragmentServiceActivity's layout views to its fields and click handling through
 * ButterKnife's ViewBinder interface. bind looks up each required view in the given source, casts
 * it into the matching target field and, for the service entries, attaches a listener that
 * forwards the click to target.onClick. unbind clears every field that bind set. bind must run
 * after the activity's content view exists, because each lookup is required and fails when an id
 * is absent from the source.
 */
package com.galravio.gysgh.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;

/**
 * Typed on the activity so every field assignment and the onClick call compile directly against
 * FragmentServiceActivity members, which is why those fields cannot be private.
 */
public class FragmentServiceActivity$$ViewBinder<T extends FragmentServiceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Works in one pass of find, cast, then optionally listen for each id; the single local view is
   * reused, so each listener is set on the view found just before it, not on a later one.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is only used to build the error message when the id is missing from
    // source; a missing back view stops binding here.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
    // castView assigns into a TextView field, so a layout element of another type under this id
    // fails here rather than at first use.
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The description names both the field and the method, so a missing view reports both of the
    // bindings that depend on it.
    view = finder.findRequiredView(source, R.id.service_knbf, "field 'serviceKnbf' and method 'onClick'");
    target.serviceKnbf = finder.castView(view, R.id.service_knbf, "field 'serviceKnbf'");
    // The debouncing listener lets ButterKnife drop a tap that arrives while an earlier click is
    // still pending, so a fast double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // Passes the clicked view itself, since onClick tells the entries apart by view.getId().
        target.onClick(p0);
      }
    });
    // Every service entry from here on repeats the same find, cast and forward steps; they differ
    // only in id and target field.
    view = finder.findRequiredView(source, R.id.service_jqzx, "field 'serviceJqzx' and method 'onClick'");
    target.serviceJqzx = finder.castView(view, R.id.service_jqzx, "field 'serviceJqzx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.service_ljswn, "field 'serviceLjswn' and method 'onClick'");
    target.serviceLjswn = finder.castView(view, R.id.service_ljswn, "field 'serviceLjswn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.service_gyfw, "field 'serviceGyfw' and method 'onClick'");
    target.serviceGyfw = finder.castView(view, R.id.service_gyfw, "field 'serviceGyfw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.service_flyz, "field 'serviceFlyz' and method 'onClick'");
    target.serviceFlyz = finder.castView(view, R.id.service_flyz, "field 'serviceFlyz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.service_jftj, "field 'serviceJftj' and method 'onClick'");
    target.serviceJftj = finder.castView(view, R.id.service_jftj, "field 'serviceJftj'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.service_jnbs, "field 'serviceJnbs' and method 'onClick'");
    target.serviceJnbs = finder.castView(view, R.id.service_jnbs, "field 'serviceJnbs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.service_ldjs, "field 'serviceLdjs' and method 'onClick'");
    target.serviceLdjs = finder.castView(view, R.id.service_ldjs, "field 'serviceLdjs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.service_jypx, "field 'serviceJypx' and method 'onClick'");
    target.serviceJypx = finder.castView(view, R.id.service_jypx, "field 'serviceJypx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.service_zgpx, "field 'serviceZgpx' and method 'onClick'");
    target.serviceZgpx = finder.castView(view, R.id.service_zgpx, "field 'serviceZgpx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.service_nzgfw, "field 'serviceNzgfw' and method 'onClick'");
    target.serviceNzgfw = finder.castView(view, R.id.service_nzgfw, "field 'serviceNzgfw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.service_nmgfw, "field 'serviceNmgfw' and method 'onClick'");
    target.serviceNmgfw = finder.castView(view, R.id.service_nmgfw, "field 'serviceNmgfw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.service_wpdd, "field 'serviceWpdd' and method 'onClick'");
    target.serviceWpdd = finder.castView(view, R.id.service_wpdd, "field 'serviceWpdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.service_zgly, "field 'serviceZgly' and method 'onClick'");
    target.serviceZgly = finder.castView(view, R.id.service_zgly, "field 'serviceZgly'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.service_zghz, "field 'serviceZghz' and method 'onClick'");
    target.serviceZghz = finder.castView(view, R.id.service_zghz, "field 'serviceZghz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.service_wyrh, "field 'serviceWyrh' and method 'onClick'");
    target.serviceWyrh = finder.castView(view, R.id.service_wyrh, "field 'serviceWyrh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.service_lsbf, "field 'serviceLsbf' and method 'onClick'");
    target.serviceLsbf = finder.castView(view, R.id.service_lsbf, "field 'serviceLsbf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The field here is service_jyfw, spelled with an underscore unlike the others; the name used
    // on target and in the description must match the activity's declared field exactly.
    view = finder.findRequiredView(source, R.id.service_jyfw, "field 'service_jyfw' and method 'onClick'");
    target.service_jyfw = finder.castView(view, R.id.service_jyfw, "field 'service_jyfw'");
    // Like every other entry, this one reaches the shared onClick; its id must also appear as a
    // case there, or the tap does nothing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the twenty view fields set in bind so the activity holds no view references afterwards;
   * the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    // Only fields are reset; any access to them after this and before binding again meets null.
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
    target.service_jyfw = null;
  }
}
