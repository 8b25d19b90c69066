/*
 * Binds the home screen's views onto the fields of a FragmentHomeActivity and clears them again.
 * bind looks up each required view by its resource id in the given source, casts it to the field's
 * declared type and stores it on the target. unbind sets the same fields back to null. The view
 * with id iv_gg also gets a click listener that calls the target's onViewClicked. bind must run
 * once the layout that holds these ids is in place, because every lookup is a required one.
 */
package com.galravio.gysgh.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.home.view.HomelistView;
import com.galravio.gysgh.ui.widget.MyScrollView;

/**
 * The type parameter lets one binder serve FragmentHomeActivity or any subclass of it, since it
 * writes only fields declared on that class.
 */
public class FragmentHomeActivity$$ViewBinder<T extends FragmentHomeActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each pair of lines finds a view and then casts
        // and assigns it, so each cast always works on the view found just before it.
        View view;
        // findRequiredView fails when source has no view with the id, so a layout missing any of
        // these ids stops bind at that lookup; the quoted text names the field for that error
        // message.
        view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollview, "field 'scrollView'");
        // Field names and ids need not agree in kind: a field named like a text view is bound here
        // to a layout id, and castView takes its type from the field being assigned, a
        // LinearLayout.
        view = finder.findRequiredView(source, R.id.tjsh_linearLayout, "field 'tjsh_textView'");
        target.tjsh_textView = finder.castView(view, R.id.tjsh_linearLayout, "field 'tjsh_textView'");
        view = finder.findRequiredView(source, R.id.ghxw_linearLayout, "field 'ghxw_texiview'");
        target.ghxw_texiview = finder.castView(view, R.id.ghxw_linearLayout, "field 'ghxw_texiview'");
        view = finder.findRequiredView(source, R.id.ldjs_linearLayout, "field 'ldjs_textview'");
        target.ldjs_textview = finder.castView(view, R.id.ldjs_linearLayout, "field 'ldjs_textview'");
        view = finder.findRequiredView(source, R.id.zghd_linearLayout, "field 'zghd_textview'");
        target.zghd_textview = finder.castView(view, R.id.zghd_linearLayout, "field 'zghd_textview'");
        view = finder.findRequiredView(source, R.id.zpfb_linearLayout, "field 'zpfb_textview'");
        target.zpfb_textview = finder.castView(view, R.id.zpfb_linearLayout, "field 'zpfb_textview'");
        view = finder.findRequiredView(source, R.id.title_linearLayout, "field 'title_linearLayout'");
        target.title_linearLayout = finder.castView(view, R.id.title_linearLayout, "field 'title_linearLayout'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.more_title, "field 'more_title'");
        target.more_title = finder.castView(view, R.id.more_title, "field 'more_title'");
        view = finder.findRequiredView(source, R.id.id_sj_horizontal, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.id_sj_horizontal, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.home_zgly_list, "field 'home_zgly_list'");
        target.home_zgly_list = finder.castView(view, R.id.home_zgly_list, "field 'home_zgly_list'");
        // The more_ fields are bound to the section title ids rather than ids of their own; for
        // example more_zgly is read from zghd_title.
        view = finder.findRequiredView(source, R.id.zghd_title, "field 'more_zgly'");
        target.more_zgly = finder.castView(view, R.id.zghd_title, "field 'more_zgly'");
        view = finder.findRequiredView(source, R.id.home_gyfw_list, "field 'home_gyfw_list'");
        target.home_gyfw_list = finder.castView(view, R.id.home_gyfw_list, "field 'home_gyfw_list'");
        view = finder.findRequiredView(source, R.id.zpfb_title, "field 'more_gyfw'");
        target.more_gyfw = finder.castView(view, R.id.zpfb_title, "field 'more_gyfw'");
        view = finder.findRequiredView(source, R.id.home_lmjs_list, "field 'home_lmjs_list'");
        target.home_lmjs_list = finder.castView(view, R.id.home_lmjs_list, "field 'home_lmjs_list'");
        view = finder.findRequiredView(source, R.id.ldjs_title, "field 'more_lmjs'");
        target.more_lmjs = finder.castView(view, R.id.ldjs_title, "field 'more_lmjs'");
        view = finder.findRequiredView(source, R.id.home_ghxw_list, "field 'home_ghxw_list'");
        target.home_ghxw_list = finder.castView(view, R.id.home_ghxw_list, "field 'home_ghxw_list'");
        view = finder.findRequiredView(source, R.id.ghxw_title, "field 'more_ghxw'");
        target.more_ghxw = finder.castView(view, R.id.ghxw_title, "field 'more_ghxw'");
        view = finder.findRequiredView(source, R.id.weather_img, "field 'weather_img'");
        target.weather_img = finder.castView(view, R.id.weather_img, "field 'weather_img'");
        view = finder.findRequiredView(source, R.id.weather_location, "field 'weather_location'");
        target.weather_location = finder.castView(view, R.id.weather_location, "field 'weather_location'");
        view = finder.findRequiredView(source, R.id.weather_tq, "field 'weather_tq'");
        target.weather_tq = finder.castView(view, R.id.weather_tq, "field 'weather_tq'");
        view = finder.findRequiredView(source, R.id.weather_weatherwd, "field 'weather_weatherwd'");
        target.weather_weatherwd = finder.castView(view, R.id.weather_weatherwd, "field 'weather_weatherwd'");
        // The description names both the field and the method because this one view feeds both,
        // while the cast below uses the field-only text.
        view = finder.findRequiredView(source, R.id.iv_gg, "field 'mImageView' and method 'onViewClicked'");
        target.mImageView = finder.castView(view, R.id.iv_gg, "field 'mImageView'");
        // The listener goes on the found view, which is the same object just stored in mImageView;
        // DebouncingOnClickListener drops rapid repeat clicks, so a burst of taps calls
        // onViewClicked only once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                // target is final so the anonymous listener can capture it. This call is the only
                // route by which a tap reaches the activity, so renaming onViewClicked needs the
                // same change here.
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.home_dsh_LinearLayout, "field 'home_dsh_LinearLayout'");
        target.home_dsh_LinearLayout = finder.castView(view, R.id.home_dsh_LinearLayout, "field 'home_dsh_LinearLayout'");
        view = finder.findRequiredView(source, R.id.home_rhzh_LinearLayout, "field 'home_rhzh_LinearLayout'");
        target.home_rhzh_LinearLayout = finder.castView(view, R.id.home_rhzh_LinearLayout, "field 'home_rhzh_LinearLayout'");
        view = finder.findRequiredView(source, R.id.home_ghjz_LinearLayout, "field 'home_ghjz_LinearLayout'");
        target.home_ghjz_LinearLayout = finder.castView(view, R.id.home_ghjz_LinearLayout, "field 'home_ghjz_LinearLayout'");
        view = finder.findRequiredView(source, R.id.home_zxyx_LinearLayout, "field 'home_zxyx_LinearLayout'");
        target.home_zxyx_LinearLayout = finder.castView(view, R.id.home_zxyx_LinearLayout, "field 'home_zxyx_LinearLayout'");
        view = finder.findRequiredView(source, R.id.linearLayout_jfqd, "field 'linearLayout_jfqd'");
        target.linearLayout_jfqd = finder.castView(view, R.id.linearLayout_jfqd, "field 'linearLayout_jfqd'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared. The click listener added in bind stays on its view, and
        // every field set in bind has a matching null line here.
        target.scrollView = null;
        target.tjsh_textView = null;
        target.ghxw_texiview = null;
        target.ldjs_textview = null;
        target.zghd_textview = null;
        target.zpfb_textview = null;
        target.title_linearLayout = null;
        target.title = null;
        target.more_title = null;
        target.mRecyclerView = null;
        target.home_zgly_list = null;
        target.more_zgly = null;
        target.home_gyfw_list = null;
        target.more_gyfw = null;
        target.home_lmjs_list = null;
        target.more_lmjs = null;
        target.home_ghxw_list = null;
        target.more_ghxw = null;
        target.weather_img = null;
        target.weather_location = null;
        target.weather_tq = null;
        target.weather_weatherwd = null;
        target.mImageView = null;
        target.home_dsh_LinearLayout = null;
        target.home_rhzh_LinearLayout = null;
        target.home_ghjz_LinearLayout = null;
        target.home_zxyx_LinearLayout = null;
        target.linearLayout_jfqd = null;
    }
}
