/*
 * Connects the views of a FragmentMine layout to the fragment's fields, and later clears them.
 * bind looks up each id in the given source through the ButterKnife finder, casts the view to the
 * field's declared type and stores it on the target. unbind sets those same fields to null. bind
 * must run before the target reads any of these fields, and after unbind they are all null until
 * bind runs again. Both methods list the same fields, so a field added to one needs a matching
 * line in the other.
 */
package com.galravio.gysgh.ui.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.galravio.gysgh.R;

public class FragmentMine$$ViewBinder<T extends com.galravio.gysgh.ui.mine.FragmentMine> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so an id that is absent from the source's view
   * tree makes the finder throw instead of leaving the field null. The quoted text names the field
   * in that failure message. castView then converts the view to the field's declared type, and a
   * view of another class fails at that step. The source is the object the finder searches;
   * FragmentMine passes its freshly inflated view.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The one local is reused for every lookup; only the target fields keep the results.
    View view;
    view = finder.findRequiredView(source, R.id.mine_sign_linearLayout, "field 'mine_sign_linearLayout'");
    target.mine_sign_linearLayout = finder.castView(view, R.id.mine_sign_linearLayout, "field 'mine_sign_linearLayout'");
    view = finder.findRequiredView(source, R.id.mine_information_linearLayout, "field 'mine_information_linearLayout'");
    target.mine_information_linearLayout = finder.castView(view, R.id.mine_information_linearLayout, "field 'mine_information_linearLayout'");
    view = finder.findRequiredView(source, R.id.mine_work_journal_linearLayout, "field 'mine_work_journal_linearLayout'");
    target.mine_work_journal_linearLayout = finder.castView(view, R.id.mine_work_journal_linearLayout, "field 'mine_work_journal_linearLayout'");
    view = finder.findRequiredView(source, R.id.mine_news_linearLayout, "field 'mine_news_linearLayout'");
    target.mine_news_linearLayout = finder.castView(view, R.id.mine_news_linearLayout, "field 'mine_news_linearLayout'");
    view = finder.findRequiredView(source, R.id.mine_system_settings_linearLayout, "field 'mine_system_settings_linearLayout'");
    target.mine_system_settings_linearLayout = finder.castView(view, R.id.mine_system_settings_linearLayout, "field 'mine_system_settings_linearLayout'");
    view = finder.findRequiredView(source, R.id.mine_update_password_linearLayout, "field 'mine_update_password_linearLayout'");
    target.mine_update_password_linearLayout = finder.castView(view, R.id.mine_update_password_linearLayout, "field 'mine_update_password_linearLayout'");
    view = finder.findRequiredView(source, R.id.mine_wxpaly_linearLayout, "field 'mine_wxpaly_linearLayout'");
    target.mine_wxpaly_linearLayout = finder.castView(view, R.id.mine_wxpaly_linearLayout, "field 'mine_wxpaly_linearLayout'");
    view = finder.findRequiredView(source, R.id.mine_update_phone_linearLayout, "field 'mine_update_phone_linearLayout'");
    target.mine_update_phone_linearLayout = finder.castView(view, R.id.mine_update_phone_linearLayout, "field 'mine_update_phone_linearLayout'");
    view = finder.findRequiredView(source, R.id.mine_photo_linearLayout, "field 'mine_photo_linearLayout'");
    target.mine_photo_linearLayout = finder.castView(view, R.id.mine_photo_linearLayout, "field 'mine_photo_linearLayout'");
    // The header views (avatar, name and the two profile links) are read by
    // FragmentMine.updateView and hideView, so they must exist in the layout.
    view = finder.findRequiredView(source, R.id.headimageView, "field 'headimageView'");
    target.headimageView = finder.castView(view, R.id.headimageView, "field 'headimageView'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'user_name'");
    target.user_name = finder.castView(view, R.id.user_name, "field 'user_name'");
    view = finder.findRequiredView(source, R.id.mine_homepage, "field 'mine_homepage'");
    target.mine_homepage = finder.castView(view, R.id.mine_homepage, "field 'mine_homepage'");
    view = finder.findRequiredView(source, R.id.mine_userinfo_imperfect, "field 'mine_userinfo_imperfect'");
    target.mine_userinfo_imperfect = finder.castView(view, R.id.mine_userinfo_imperfect, "field 'mine_userinfo_imperfect'");
    // Each of these text views gets a click listener in FragmentMine.initUI; removing one from the
    // layout breaks bind before any listener is set.
    view = finder.findRequiredView(source, R.id.mine_wpdd, "field 'mine_wpdd'");
    target.mine_wpdd = finder.castView(view, R.id.mine_wpdd, "field 'mine_wpdd'");
    view = finder.findRequiredView(source, R.id.mine_knbf, "field 'mine_knbf'");
    target.mine_knbf = finder.castView(view, R.id.mine_knbf, "field 'mine_knbf'");
    view = finder.findRequiredView(source, R.id.mine_zgly, "field 'mine_zgly'");
    target.mine_zgly = finder.castView(view, R.id.mine_zgly, "field 'mine_zgly'");
    view = finder.findRequiredView(source, R.id.mine_wtzx, "field 'mine_wtzx'");
    target.mine_wtzx = finder.castView(view, R.id.mine_wtzx, "field 'mine_wtzx'");
    view = finder.findRequiredView(source, R.id.mine_lmjs, "field 'mine_lmjs'");
    target.mine_lmjs = finder.castView(view, R.id.mine_lmjs, "field 'mine_lmjs'");
    view = finder.findRequiredView(source, R.id.mine_jnbs, "field 'mine_jnbs'");
    target.mine_jnbs = finder.castView(view, R.id.mine_jnbs, "field 'mine_jnbs'");
    view = finder.findRequiredView(source, R.id.mine_gyfw, "field 'mine_gyfw'");
    target.mine_gyfw = finder.castView(view, R.id.mine_gyfw, "field 'mine_gyfw'");
    view = finder.findRequiredView(source, R.id.mine_gyzz, "field 'mine_gyzz'");
    target.mine_gyzz = finder.castView(view, R.id.mine_gyzz, "field 'mine_gyzz'");
    view = finder.findRequiredView(source, R.id.mine_wddd, "field 'mine_wddd'");
    target.mine_wddd = finder.castView(view, R.id.mine_wddd, "field 'mine_wddd'");
    view = finder.findRequiredView(source, R.id.mine_lsbf, "field 'mine_lsbf'");
    target.mine_lsbf = finder.castView(view, R.id.mine_lsbf, "field 'mine_lsbf'");
  }

  /**
   * Drops every reference set by bind, field for field. After this, calling a method on any of
   * these fields throws NullPointerException until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.mine_sign_linearLayout = null;
    target.mine_information_linearLayout = null;
    target.mine_work_journal_linearLayout = null;
    target.mine_news_linearLayout = null;
    target.mine_system_settings_linearLayout = null;
    target.mine_update_password_linearLayout = null;
    target.mine_wxpaly_linearLayout = null;
    target.mine_update_phone_linearLayout = null;
    target.mine_photo_linearLayout = null;
    target.headimageView = null;
    target.user_name = null;
    target.mine_homepage = null;
    target.mine_userinfo_imperfect = null;
    target.mine_wpdd = null;
    target.mine_knbf = null;
    target.mine_zgly = null;
    target.mine_wtzx = null;
    target.mine_lmjs = null;
    target.mine_jnbs = null;
    target.mine_gyfw = null;
    target.mine_gyzz = null;
    target.mine_wddd = null;
    target.mine_lsbf = null;
  }
}
