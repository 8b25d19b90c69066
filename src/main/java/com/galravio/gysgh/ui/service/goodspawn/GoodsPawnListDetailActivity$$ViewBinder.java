/*
 * Connects each view field of GoodsPawnListDetailActivity to the view with the matching layout id,
 * and wires click handling for two of them, for ButterKnife's bind and unbind calls. bind looks up
 * eighteen required views, casts each one to its field's type and stores it on the target. The
 * back label and the submit button also get a click listener that forwards to the activity's
 * onClick. unbind clears the same eighteen fields. The activity's layout must already be inflated
 * when bind runs, because every lookup is required.
 */
package com.galravio.gysgh.ui.service.goodspawn;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.ClearEditText;
import com.galravio.gysgh.ui.widget.HorizontalListView;
import com.galravio.gysgh.ui.widget.MyListView;

/**
 * The generic bound lets this binder serve the activity or any subclass of it. The binder writes
 * the target's fields directly, so those fields cannot be private.
 */
public class GoodsPawnListDetailActivity$$ViewBinder<T extends GoodsPawnListDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception if the id is not in the layout, instead of returning
    // null. The description string only feeds that exception's message, which names the field and
    // the method that expected the view.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    // castView casts the found view to the field's declared type. If the layout holds a different
    // widget class under this id, the cast fails.
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // ButterKnife's debouncing listener filters out rapid repeat taps, so a quick double tap on
    // the back label calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.addtime, "field 'addtime'");
    target.addtime = finder.castView(view, R.id.addtime, "field 'addtime'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.intro, "field 'intro'");
    target.intro = finder.castView(view, R.id.intro, "field 'intro'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'bt_submit' and method 'onClick'");
    target.bt_submit = finder.castView(view, R.id.bt_submit, "field 'bt_submit'");
    // The submit button uses the same routing as the back label. onClick tells the two apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.book_linearLayout, "field 'book_linearLayout'");
    target.book_linearLayout = finder.castView(view, R.id.book_linearLayout, "field 'book_linearLayout'");
    // send_button and reply_button get no listener here. The activity attaches its own listeners
    // to them in initUI.
    view = finder.findRequiredView(source, R.id.send_button, "field 'send_button'");
    target.send_button = finder.castView(view, R.id.send_button, "field 'send_button'");
    view = finder.findRequiredView(source, R.id.book_editText, "field 'book_editText'");
    target.book_editText = finder.castView(view, R.id.book_editText, "field 'book_editText'");
    view = finder.findRequiredView(source, R.id.reply_linearLayout, "field 'reply_linearLayout'");
    target.reply_linearLayout = finder.castView(view, R.id.reply_linearLayout, "field 'reply_linearLayout'");
    view = finder.findRequiredView(source, R.id.reply_button, "field 'reply_button'");
    target.reply_button = finder.castView(view, R.id.reply_button, "field 'reply_button'");
    view = finder.findRequiredView(source, R.id.reply_editText, "field 'reply_editText'");
    target.reply_editText = finder.castView(view, R.id.reply_editText, "field 'reply_editText'");
    view = finder.findRequiredView(source, R.id.mHorizontalListView, "field 'mHorizontalListView'");
    target.mHorizontalListView = finder.castView(view, R.id.mHorizontalListView, "field 'mHorizontalListView'");
    view = finder.findRequiredView(source, R.id.booklistView, "field 'booklistView'");
    target.booklistView = finder.castView(view, R.id.booklistView, "field 'booklistView'");
    view = finder.findRequiredView(source, R.id.sq_linearLayout, "field 'sq_linearLayout'");
    target.sq_linearLayout = finder.castView(view, R.id.sq_linearLayout, "field 'sq_linearLayout'");
    view = finder.findRequiredView(source, R.id.ly_linearLayout, "field 'ly_linearLayout'");
    target.ly_linearLayout = finder.castView(view, R.id.ly_linearLayout, "field 'ly_linearLayout'");
  }

  @Override
  public void unbind(T target) {
    // Each field that bind set is nulled here so the activity no longer holds references to the
    // views. The listeners attached in bind stay on the views themselves.
    target.tvBack = null;
    target.tvTitle = null;
    target.title = null;
    target.addtime = null;
    target.price = null;
    target.intro = null;
    target.listView = null;
    target.bt_submit = null;
    target.book_linearLayout = null;
    target.send_button = null;
    target.book_editText = null;
    target.reply_linearLayout = null;
    target.reply_button = null;
    target.reply_editText = null;
    target.mHorizontalListView = null;
    target.booklistView = null;
    target.sq_linearLayout = null;
    target.ly_linearLayout = null;
  }
}
