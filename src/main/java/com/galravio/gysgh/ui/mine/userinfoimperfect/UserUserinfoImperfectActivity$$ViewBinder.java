/*
 * Connects the views of the profile-completion activity's layout to the activity's fields, and
 * sends taps on the back text to the activity's onClick. bind looks up each view by id in the
 * source, casts it to the field's declared type and stores it on the target. unbind sets the same
 * fields back to null. bind must run after the activity has set its content view, because every
 * lookup here is required and fails when the id is missing.
 */
package com.galravio.gysgh.ui.mine.userinfoimperfect;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.ClearEditText;

/**
 * T is bounded by the activity type, so the binder can write the activity's fields directly. The
 * fields therefore have to stay visible to this package for the assignments to compile.
 */
public class UserUserinfoImperfectActivity$$ViewBinder<T extends UserUserinfoImperfectActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder hides how a view is found inside source, which here is the activity passed to
   * ButterKnife.bind(this). The quoted description string only appears in the exception message
   * when a lookup or a cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws rather than returning null. A layout without one of these ids
    // therefore fails at bind time, not later with a null field inside a listener.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    // castView turns the found view into the field's declared type. If the layout holds a view of
    // another type under this id, binding fails with a message that names tvBack.
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession. A fast double
    // tap on back therefore reaches onClick once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The clicked view is passed on so that the activity's onClick can switch on its id.
        target.onClick(p0);
      }
    });
    // From here on the pairs only assign fields and attach no listener. The activity adds its own
    // listeners for the ID field, the selection rows and the submit button in initData.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.mine_userinfo_name, "field 'mine_userinfo_name'");
    target.mine_userinfo_name = finder.castView(view, R.id.mine_userinfo_name, "field 'mine_userinfo_name'");
    view = finder.findRequiredView(source, R.id.mine_userinfo_unitname, "field 'mine_userinfo_unitname'");
    target.mine_userinfo_unitname = finder.castView(view, R.id.mine_userinfo_unitname, "field 'mine_userinfo_unitname'");
    view = finder.findRequiredView(source, R.id.mine_userinfo_idnumber, "field 'mine_userinfo_idnumber'");
    target.mine_userinfo_idnumber = finder.castView(view, R.id.mine_userinfo_idnumber, "field 'mine_userinfo_idnumber'");
    // The sex row is bound like the other rows. The activity attaches dialogs to the nation,
    // political, health, marital, single-parent, work-status and account-type rows.
    view = finder.findRequiredView(source, R.id.mine_userinfo_sex_linearLayout, "field 'mine_userinfo_sex_linearLayout'");
    target.mine_userinfo_sex_linearLayout = finder.castView(view, R.id.mine_userinfo_sex_linearLayout, "field 'mine_userinfo_sex_linearLayout'");
    view = finder.findRequiredView(source, R.id.mine_userinfo_sex, "field 'mine_userinfo_sex'");
    target.mine_userinfo_sex = finder.castView(view, R.id.mine_userinfo_sex, "field 'mine_userinfo_sex'");
    view = finder.findRequiredView(source, R.id.mine_userinfo_nation_linearLayout, "field 'mine_userinfo_nation_linearLayout'");
    target.mine_userinfo_nation_linearLayout = finder.castView(view, R.id.mine_userinfo_nation_linearLayout, "field 'mine_userinfo_nation_linearLayout'");
    view = finder.findRequiredView(source, R.id.mine_userinfo_birthdate, "field 'mine_userinfo_birthdate'");
    target.mine_userinfo_birthdate = finder.castView(view, R.id.mine_userinfo_birthdate, "field 'mine_userinfo_birthdate'");
    view = finder.findRequiredView(source, R.id.mine_userinfo_political_linearLayout, "field 'mine_userinfo_political_linearLayout'");
    target.mine_userinfo_political_linearLayout = finder.castView(view, R.id.mine_userinfo_political_linearLayout, "field 'mine_userinfo_political_linearLayout'");
    view = finder.findRequiredView(source, R.id.mine_userinfo_health_linearLayout, "field 'mine_userinfo_health_linearLayout'");
    target.mine_userinfo_health_linearLayout = finder.castView(view, R.id.mine_userinfo_health_linearLayout, "field 'mine_userinfo_health_linearLayout'");
    view = finder.findRequiredView(source, R.id.mine_userinfo_mobile, "field 'mine_userinfo_mobile'");
    target.mine_userinfo_mobile = finder.castView(view, R.id.mine_userinfo_mobile, "field 'mine_userinfo_mobile'");
    view = finder.findRequiredView(source, R.id.mine_userinfo_phone, "field 'mine_userinfo_phone'");
    target.mine_userinfo_phone = finder.castView(view, R.id.mine_userinfo_phone, "field 'mine_userinfo_phone'");
    view = finder.findRequiredView(source, R.id.mine_userinfo_marital_linearLayout, "field 'mine_userinfo_marital_linearLayout'");
    target.mine_userinfo_marital_linearLayout = finder.castView(view, R.id.mine_userinfo_marital_linearLayout, "field 'mine_userinfo_marital_linearLayout'");
    view = finder.findRequiredView(source, R.id.mine_userinfo_issingleparent_linearLayout, "field 'mine_userinfo_issingleparent_linearLayout'");
    target.mine_userinfo_issingleparent_linearLayout = finder.castView(view, R.id.mine_userinfo_issingleparent_linearLayout, "field 'mine_userinfo_issingleparent_linearLayout'");
    view = finder.findRequiredView(source, R.id.mine_userinfo_zipcode, "field 'mine_userinfo_zipcode'");
    target.mine_userinfo_zipcode = finder.castView(view, R.id.mine_userinfo_zipcode, "field 'mine_userinfo_zipcode'");
    view = finder.findRequiredView(source, R.id.mine_userinfo_homeaddress, "field 'mine_userinfo_homeaddress'");
    target.mine_userinfo_homeaddress = finder.castView(view, R.id.mine_userinfo_homeaddress, "field 'mine_userinfo_homeaddress'");
    view = finder.findRequiredView(source, R.id.mine_userinfo_workstatus_linearLayout, "field 'mine_userinfo_workstatus_linearLayout'");
    target.mine_userinfo_workstatus_linearLayout = finder.castView(view, R.id.mine_userinfo_workstatus_linearLayout, "field 'mine_userinfo_workstatus_linearLayout'");
    view = finder.findRequiredView(source, R.id.mine_userinfo_accounttype_linearLayout, "field 'mine_userinfo_accounttype_linearLayout'");
    target.mine_userinfo_accounttype_linearLayout = finder.castView(view, R.id.mine_userinfo_accounttype_linearLayout, "field 'mine_userinfo_accounttype_linearLayout'");
    view = finder.findRequiredView(source, R.id.mine_userinfo_worktime, "field 'mine_userinfo_worktime'");
    target.mine_userinfo_worktime = finder.castView(view, R.id.mine_userinfo_worktime, "field 'mine_userinfo_worktime'");
    view = finder.findRequiredView(source, R.id.mine_userinfo_business, "field 'mine_userinfo_business'");
    target.mine_userinfo_business = finder.castView(view, R.id.mine_userinfo_business, "field 'mine_userinfo_business'");
    view = finder.findRequiredView(source, R.id.mine_userinfo_remark, "field 'mine_userinfo_remark'");
    target.mine_userinfo_remark = finder.castView(view, R.id.mine_userinfo_remark, "field 'mine_userinfo_remark'");
    view = finder.findRequiredView(source, R.id.mine_userinfo_bank, "field 'mine_userinfo_bank'");
    target.mine_userinfo_bank = finder.castView(view, R.id.mine_userinfo_bank, "field 'mine_userinfo_bank'");
    view = finder.findRequiredView(source, R.id.mine_userinfo_bankbranch, "field 'mine_userinfo_bankbranch'");
    target.mine_userinfo_bankbranch = finder.castView(view, R.id.mine_userinfo_bankbranch, "field 'mine_userinfo_bankbranch'");
    view = finder.findRequiredView(source, R.id.mine_userinfo_bankcark, "field 'mine_userinfo_bankcark'");
    target.mine_userinfo_bankcark = finder.castView(view, R.id.mine_userinfo_bankcark, "field 'mine_userinfo_bankcark'");
    // Each field takes one find-then-cast pair here and one null assignment in unbind. Adding a
    // bound field therefore means adding to both methods.
    view = finder.findRequiredView(source, R.id.mine_userinfo_button, "field 'mine_userinfo_button'");
    target.mine_userinfo_button = finder.castView(view, R.id.mine_userinfo_button, "field 'mine_userinfo_button'");
  }

  /**
   * Clears every field that bind assigned, so the activity no longer holds references to the
   * layout's views. The click listener set on the back view stays on that view, because only the
   * fields are touched.
   */
  @Override public void unbind(T target) {
    target.tvBack = null;
    target.tvTitle = null;
    target.mine_userinfo_name = null;
    target.mine_userinfo_unitname = null;
    target.mine_userinfo_idnumber = null;
    target.mine_userinfo_sex_linearLayout = null;
    target.mine_userinfo_sex = null;
    target.mine_userinfo_nation_linearLayout = null;
    target.mine_userinfo_birthdate = null;
    target.mine_userinfo_political_linearLayout = null;
    target.mine_userinfo_health_linearLayout = null;
    target.mine_userinfo_mobile = null;
    target.mine_userinfo_phone = null;
    target.mine_userinfo_marital_linearLayout = null;
    target.mine_userinfo_issingleparent_linearLayout = null;
    target.mine_userinfo_zipcode = null;
    target.mine_userinfo_homeaddress = null;
    target.mine_userinfo_workstatus_linearLayout = null;
    target.mine_userinfo_accounttype_linearLayout = null;
    target.mine_userinfo_worktime = null;
    target.mine_userinfo_business = null;
    target.mine_userinfo_remark = null;
    target.mine_userinfo_bank = null;
    target.mine_userinfo_bankbranch = null;
    target.mine_userinfo_bankcark = null;
    target.mine_userinfo_button = null;
  }
}
