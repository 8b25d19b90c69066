/*
 * Connects the user-info screen's layout to its activity. bind looks up each view by resource ID
 * in the given source, casts it to the field's declared type and stores it on the activity. For
 * eleven of those views it also installs a click listener that forwards into the activity's single
 * onClick handler. Fields are assigned in a fixed order, so a lookup that throws leaves every
 * later field unset. unbind undoes only the field assignments, and bind has to finish before any
 * code reads these fields.
 */
package com.galravio.gysgh.ui.mine.userinfo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;

/**
 * T is bound to UserUserinfoActivity or a subclass, so this class can write the activity's
 * package-private view fields directly; it can do so because both classes sit in the same package.
 */
public class UserUserinfoActivity$$ViewBinder<T extends com.galravio.gysgh.ui.mine.userinfo.UserUserinfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string goes into the exception message when the view is missing. It names
    // both the field and the handler method that depend on this ID, so either can be traced from
    // the error.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    // castView returns the same view object found above, typed as the field's declared TextView,
    // so the field and any listener set on view refer to one widget.
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // After a click, DebouncingOnClickListener disables all debounced listeners until a re-enable
    // posted to the view runs. A second tap in that window is dropped, whether it lands on this
    // view or another bound row, so a fast double tap on back calls finish once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Each listener passes the clicked view itself, so the activity's onClick tells the
          // eleven sources apart only by view.getId().
          target.onClick(p0);
        }
      });
    // The title and the 22 value TextViews after it are bound without listeners. The activity
    // writes their text and, for the editable rows, reads it back to pre-fill the edit screen.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The value TextViews are bound in the same order as the fields are declared on the activity.
    // Order matters only in that a failed lookup stops binding there.
    view = finder.findRequiredView(source, R.id.mine_userinfo_name, "field 'mine_userinfo_name'");
    target.mine_userinfo_name = finder.castView(view, R.id.mine_userinfo_name, "field 'mine_userinfo_name'");
    view = finder.findRequiredView(source, R.id.mine_userinfo_unitname, "field 'mine_userinfo_unitname'");
    target.mine_userinfo_unitname = finder.castView(view, R.id.mine_userinfo_unitname, "field 'mine_userinfo_unitname'");
    view = finder.findRequiredView(source, R.id.mine_userinfo_idnumber, "field 'mine_userinfo_idnumber'");
    target.mine_userinfo_idnumber = finder.castView(view, R.id.mine_userinfo_idnumber, "field 'mine_userinfo_idnumber'");
    view = finder.findRequiredView(source, R.id.mine_userinfo_sex, "field 'mine_userinfo_sex'");
    target.mine_userinfo_sex = finder.castView(view, R.id.mine_userinfo_sex, "field 'mine_userinfo_sex'");
    view = finder.findRequiredView(source, R.id.mine_userinfo_nation, "field 'mine_userinfo_nation'");
    target.mine_userinfo_nation = finder.castView(view, R.id.mine_userinfo_nation, "field 'mine_userinfo_nation'");
    view = finder.findRequiredView(source, R.id.mine_userinfo_birthdate, "field 'mine_userinfo_birthdate'");
    target.mine_userinfo_birthdate = finder.castView(view, R.id.mine_userinfo_birthdate, "field 'mine_userinfo_birthdate'");
    view = finder.findRequiredView(source, R.id.mine_userinfo_political, "field 'mine_userinfo_political'");
    target.mine_userinfo_political = finder.castView(view, R.id.mine_userinfo_political, "field 'mine_userinfo_political'");
    view = finder.findRequiredView(source, R.id.mine_userinfo_health, "field 'mine_userinfo_health'");
    target.mine_userinfo_health = finder.castView(view, R.id.mine_userinfo_health, "field 'mine_userinfo_health'");
    view = finder.findRequiredView(source, R.id.mine_userinfo_mobile, "field 'mine_userinfo_mobile'");
    target.mine_userinfo_mobile = finder.castView(view, R.id.mine_userinfo_mobile, "field 'mine_userinfo_mobile'");
    view = finder.findRequiredView(source, R.id.mine_userinfo_phone, "field 'mine_userinfo_phone'");
    target.mine_userinfo_phone = finder.castView(view, R.id.mine_userinfo_phone, "field 'mine_userinfo_phone'");
    view = finder.findRequiredView(source, R.id.mine_userinfo_marital, "field 'mine_userinfo_marital'");
    target.mine_userinfo_marital = finder.castView(view, R.id.mine_userinfo_marital, "field 'mine_userinfo_marital'");
    view = finder.findRequiredView(source, R.id.mine_userinfo_issingleparent, "field 'mine_userinfo_issingleparent'");
    target.mine_userinfo_issingleparent = finder.castView(view, R.id.mine_userinfo_issingleparent, "field 'mine_userinfo_issingleparent'");
    view = finder.findRequiredView(source, R.id.mine_userinfo_zipcode, "field 'mine_userinfo_zipcode'");
    target.mine_userinfo_zipcode = finder.castView(view, R.id.mine_userinfo_zipcode, "field 'mine_userinfo_zipcode'");
    view = finder.findRequiredView(source, R.id.mine_userinfo_homeaddress, "field 'mine_userinfo_homeaddress'");
    target.mine_userinfo_homeaddress = finder.castView(view, R.id.mine_userinfo_homeaddress, "field 'mine_userinfo_homeaddress'");
    view = finder.findRequiredView(source, R.id.mine_userinfo_workstatus, "field 'mine_userinfo_workstatus'");
    target.mine_userinfo_workstatus = finder.castView(view, R.id.mine_userinfo_workstatus, "field 'mine_userinfo_workstatus'");
    view = finder.findRequiredView(source, R.id.mine_userinfo_accounttype, "field 'mine_userinfo_accounttype'");
    target.mine_userinfo_accounttype = finder.castView(view, R.id.mine_userinfo_accounttype, "field 'mine_userinfo_accounttype'");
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
    // Last of the value TextViews. Every mine_userinfo_ field the activity reads in initData is
    // set once this line returns.
    view = finder.findRequiredView(source, R.id.mine_userinfo_bankcark, "field 'mine_userinfo_bankcark'");
    target.mine_userinfo_bankcark = finder.castView(view, R.id.mine_userinfo_bankcark, "field 'mine_userinfo_bankcark'");
    // From here the bound fields are the LinearLayout rows that wrap each value. Rows bound
    // without a listener in this method, such as name or unitname, get no click handling from this
    // binder.
    view = finder.findRequiredView(source, R.id.linearLayout_mine_userinfo_name, "field 'linearLayout_mine_userinfo_name'");
    target.linearLayout_mine_userinfo_name = finder.castView(view, R.id.linearLayout_mine_userinfo_name, "field 'linearLayout_mine_userinfo_name'");
    view = finder.findRequiredView(source, R.id.linearLayout_mine_userinfo_unitname, "field 'linearLayout_mine_userinfo_unitname'");
    target.linearLayout_mine_userinfo_unitname = finder.castView(view, R.id.linearLayout_mine_userinfo_unitname, "field 'linearLayout_mine_userinfo_unitname'");
    view = finder.findRequiredView(source, R.id.linearLayout_mine_userinfo_idnumber, "field 'linearLayout_mine_userinfo_idnumber'");
    target.linearLayout_mine_userinfo_idnumber = finder.castView(view, R.id.linearLayout_mine_userinfo_idnumber, "field 'linearLayout_mine_userinfo_idnumber'");
    view = finder.findRequiredView(source, R.id.linearLayout_mine_userinfo_sex, "field 'linearLayout_mine_userinfo_sex'");
    target.linearLayout_mine_userinfo_sex = finder.castView(view, R.id.linearLayout_mine_userinfo_sex, "field 'linearLayout_mine_userinfo_sex'");
    view = finder.findRequiredView(source, R.id.linearLayout_mine_userinfo_nation, "field 'linearLayout_mine_userinfo_nation'");
    target.linearLayout_mine_userinfo_nation = finder.castView(view, R.id.linearLayout_mine_userinfo_nation, "field 'linearLayout_mine_userinfo_nation'");
    view = finder.findRequiredView(source, R.id.linearLayout_mine_userinfo_birthdate, "field 'linearLayout_mine_userinfo_birthdate'");
    target.linearLayout_mine_userinfo_birthdate = finder.castView(view, R.id.linearLayout_mine_userinfo_birthdate, "field 'linearLayout_mine_userinfo_birthdate'");
    // The political row gets no listener here. The activity's initData attaches a plain
    // View.OnClickListener to it, without debouncing, as it does for the health, marital,
    // issingleparent, workstatus and accounttype rows.
    view = finder.findRequiredView(source, R.id.linearLayout_mine_userinfo_political, "field 'linearLayout_mine_userinfo_political'");
    target.linearLayout_mine_userinfo_political = finder.castView(view, R.id.linearLayout_mine_userinfo_political, "field 'linearLayout_mine_userinfo_political'");
    view = finder.findRequiredView(source, R.id.linearLayout_mine_userinfo_health, "field 'linearLayout_mine_userinfo_health'");
    target.linearLayout_mine_userinfo_health = finder.castView(view, R.id.linearLayout_mine_userinfo_health, "field 'linearLayout_mine_userinfo_health'");
    // The phone row is the first row wired to onClick. Its description names both the field and
    // the method, so a missing view is reported against both uses.
    view = finder.findRequiredView(source, R.id.linearLayout_mine_userinfo_phone, "field 'linearLayout_mine_userinfo_phone' and method 'onClick'");
    target.linearLayout_mine_userinfo_phone = finder.castView(view, R.id.linearLayout_mine_userinfo_phone, "field 'linearLayout_mine_userinfo_phone'");
    // In the activity, this click opens the phone-update screen directly instead of the edit
    // screen that the other rows use.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The mobile row's click opens the edit screen with key 1 in the activity's onClick.
    view = finder.findRequiredView(source, R.id.linearLayout_mine_userinfo_mobile, "field 'linearLayout_mine_userinfo_mobile' and method 'onClick'");
    target.linearLayout_mine_userinfo_mobile = finder.castView(view, R.id.linearLayout_mine_userinfo_mobile, "field 'linearLayout_mine_userinfo_mobile'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The marital row, like the issingleparent row after it, has its click listener set by
    // initData rather than here.
    view = finder.findRequiredView(source, R.id.linearLayout_mine_userinfo_marital, "field 'linearLayout_mine_userinfo_marital'");
    target.linearLayout_mine_userinfo_marital = finder.castView(view, R.id.linearLayout_mine_userinfo_marital, "field 'linearLayout_mine_userinfo_marital'");
    view = finder.findRequiredView(source, R.id.linearLayout_mine_userinfo_issingleparent, "field 'linearLayout_mine_userinfo_issingleparent'");
    target.linearLayout_mine_userinfo_issingleparent = finder.castView(view, R.id.linearLayout_mine_userinfo_issingleparent, "field 'linearLayout_mine_userinfo_issingleparent'");
    // The zipcode row maps to key 2 in onClick. The activity uses the same number when
    // onActivityResult writes the returned text back.
    view = finder.findRequiredView(source, R.id.linearLayout_mine_userinfo_zipcode, "field 'linearLayout_mine_userinfo_zipcode' and method 'onClick'");
    target.linearLayout_mine_userinfo_zipcode = finder.castView(view, R.id.linearLayout_mine_userinfo_zipcode, "field 'linearLayout_mine_userinfo_zipcode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The home address row maps to key 3.
    view = finder.findRequiredView(source, R.id.linearLayout_mine_userinfo_homeaddress, "field 'linearLayout_mine_userinfo_homeaddress' and method 'onClick'");
    target.linearLayout_mine_userinfo_homeaddress = finder.castView(view, R.id.linearLayout_mine_userinfo_homeaddress, "field 'linearLayout_mine_userinfo_homeaddress'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The workstatus row gets no binder listener; initData sets one that fetches a dictionary
    // list.
    view = finder.findRequiredView(source, R.id.linearLayout_mine_userinfo_workstatus, "field 'linearLayout_mine_userinfo_workstatus'");
    target.linearLayout_mine_userinfo_workstatus = finder.castView(view, R.id.linearLayout_mine_userinfo_workstatus, "field 'linearLayout_mine_userinfo_workstatus'");
    // The worktime row maps to key 4.
    view = finder.findRequiredView(source, R.id.linearLayout_mine_userinfo_worktime, "field 'linearLayout_mine_userinfo_worktime' and method 'onClick'");
    target.linearLayout_mine_userinfo_worktime = finder.castView(view, R.id.linearLayout_mine_userinfo_worktime, "field 'linearLayout_mine_userinfo_worktime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The business row maps to key 5.
    view = finder.findRequiredView(source, R.id.linearLayout_mine_userinfo_business, "field 'linearLayout_mine_userinfo_business' and method 'onClick'");
    target.linearLayout_mine_userinfo_business = finder.castView(view, R.id.linearLayout_mine_userinfo_business, "field 'linearLayout_mine_userinfo_business'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The accounttype row gets no binder listener; initData sets a dictionary-list listener for
    // it.
    view = finder.findRequiredView(source, R.id.linearLayout_mine_userinfo_accounttype, "field 'linearLayout_mine_userinfo_accounttype'");
    target.linearLayout_mine_userinfo_accounttype = finder.castView(view, R.id.linearLayout_mine_userinfo_accounttype, "field 'linearLayout_mine_userinfo_accounttype'");
    // The remark row maps to key 6.
    view = finder.findRequiredView(source, R.id.linearLayout_mine_userinfo_remark, "field 'linearLayout_mine_userinfo_remark' and method 'onClick'");
    target.linearLayout_mine_userinfo_remark = finder.castView(view, R.id.linearLayout_mine_userinfo_remark, "field 'linearLayout_mine_userinfo_remark'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The bank row maps to key 7, and the two rows after it map to 8 and 9.
    view = finder.findRequiredView(source, R.id.linearLayout_mine_userinfo_bank, "field 'linearLayout_mine_userinfo_bank' and method 'onClick'");
    target.linearLayout_mine_userinfo_bank = finder.castView(view, R.id.linearLayout_mine_userinfo_bank, "field 'linearLayout_mine_userinfo_bank'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linearLayout_mine_userinfo_bankbranch, "field 'linearLayout_mine_userinfo_bankbranch' and method 'onClick'");
    target.linearLayout_mine_userinfo_bankbranch = finder.castView(view, R.id.linearLayout_mine_userinfo_bankbranch, "field 'linearLayout_mine_userinfo_bankbranch'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The last bound field. Once its listener is set, all 46 fields that unbind clears have been
    // assigned.
    view = finder.findRequiredView(source, R.id.linearLayout_mine_userinfo_bankcark, "field 'linearLayout_mine_userinfo_bankcark' and method 'onClick'");
    target.linearLayout_mine_userinfo_bankcark = finder.castView(view, R.id.linearLayout_mine_userinfo_bankcark, "field 'linearLayout_mine_userinfo_bankcark'");
    // The target captured by this listener is the same final parameter used throughout bind, so
    // every click reaches the activity instance that was bound.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Fields are cleared in the same order bind assigned them: title bar first, then the 22 value
    // TextViews, then the 22 rows. No step depends on another, so the order carries no meaning.
    target.tvBack = null;
    target.tvTitle = null;
    target.mine_userinfo_name = null;
    target.mine_userinfo_unitname = null;
    target.mine_userinfo_idnumber = null;
    target.mine_userinfo_sex = null;
    target.mine_userinfo_nation = null;
    target.mine_userinfo_birthdate = null;
    target.mine_userinfo_political = null;
    target.mine_userinfo_health = null;
    target.mine_userinfo_mobile = null;
    target.mine_userinfo_phone = null;
    target.mine_userinfo_marital = null;
    target.mine_userinfo_issingleparent = null;
    target.mine_userinfo_zipcode = null;
    target.mine_userinfo_homeaddress = null;
    target.mine_userinfo_workstatus = null;
    target.mine_userinfo_accounttype = null;
    target.mine_userinfo_worktime = null;
    target.mine_userinfo_business = null;
    target.mine_userinfo_remark = null;
    target.mine_userinfo_bank = null;
    target.mine_userinfo_bankbranch = null;
    target.mine_userinfo_bankcark = null;
    // The row layouts follow. Clearing them does not remove the listeners that initData attached
    // to some rows.
    target.linearLayout_mine_userinfo_name = null;
    target.linearLayout_mine_userinfo_unitname = null;
    target.linearLayout_mine_userinfo_idnumber = null;
    target.linearLayout_mine_userinfo_sex = null;
    target.linearLayout_mine_userinfo_nation = null;
    target.linearLayout_mine_userinfo_birthdate = null;
    target.linearLayout_mine_userinfo_political = null;
    target.linearLayout_mine_userinfo_health = null;
    target.linearLayout_mine_userinfo_phone = null;
    target.linearLayout_mine_userinfo_mobile = null;
    target.linearLayout_mine_userinfo_marital = null;
    target.linearLayout_mine_userinfo_issingleparent = null;
    target.linearLayout_mine_userinfo_zipcode = null;
    target.linearLayout_mine_userinfo_homeaddress = null;
    target.linearLayout_mine_userinfo_workstatus = null;
    target.linearLayout_mine_userinfo_worktime = null;
    target.linearLayout_mine_userinfo_business = null;
    target.linearLayout_mine_userinfo_accounttype = null;
    target.linearLayout_mine_userinfo_remark = null;
    target.linearLayout_mine_userinfo_bank = null;
    target.linearLayout_mine_userinfo_bankbranch = null;
    target.linearLayout_mine_userinfo_bankcark = null;
  }
}
