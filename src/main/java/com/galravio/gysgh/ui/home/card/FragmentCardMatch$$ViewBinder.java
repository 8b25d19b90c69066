/*
 * Binds the match card fragment's layout views to its fields and releases them again. bind looks
 * up each required view in the inflated source by id, casts it to the field's declared type and
 * assigns it; one of the views also gets a click handler. unbind clears the same eight fields so
 * the fragment holds no views after its view is torn down.
 */
package com.galravio.gysgh.ui.home.card;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.widget.MyGridView;

public class FragmentCardMatch$$ViewBinder<T extends com.galravio.gysgh.ui.home.card.FragmentCardMatch> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is absent from
        // the layout, so every view listed here must exist in the card layout.
        view = finder.findRequiredView(source, R.id.card_skill_img, "field 'cardSkillImg'");
        target.cardSkillImg = finder.castView(view, R.id.card_skill_img, "field 'cardSkillImg'");
        view = finder.findRequiredView(source, R.id.card_skill_tv_title, "field 'cardSkillTvTitle'");
        target.cardSkillTvTitle = finder.castView(view, R.id.card_skill_tv_title, "field 'cardSkillTvTitle'");
        view = finder.findRequiredView(source, R.id.card_skill_tv_state, "field 'cardSkillTvState'");
        target.cardSkillTvState = finder.castView(view, R.id.card_skill_tv_state, "field 'cardSkillTvState'");
        view = finder.findRequiredView(source, R.id.card_skill_tv_data, "field 'cardSkillTvData'");
        target.cardSkillTvData = finder.castView(view, R.id.card_skill_tv_data, "field 'cardSkillTvData'");
        view = finder.findRequiredView(source, R.id.card_skill_tv_apply_num, "field 'cardSkillTvApplyNum'");
        target.cardSkillTvApplyNum = finder.castView(view, R.id.card_skill_tv_apply_num, "field 'cardSkillTvApplyNum'");
        // This view is both stored in a field and used as the click target, which is why its
        // description names the field and the method.
        view = finder.findRequiredView(source, R.id.ll_card_jnbs_detail, "field 'llCardJnbsDetail' and method 'onViewClicked'");
        target.llCardJnbsDetail = finder.castView(view, R.id.ll_card_jnbs_detail, "field 'llCardJnbsDetail'");
        // The debouncing listener collapses rapid repeated taps into one call, so the detail page
        // is not opened several times by one quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.fl_show, "field 'flShow'");
        target.flShow = finder.castView(view, R.id.fl_show, "field 'flShow'");
        view = finder.findRequiredView(source, R.id.grid_bmlist, "field 'gridBmlist'");
        target.gridBmlist = finder.castView(view, R.id.grid_bmlist, "field 'gridBmlist'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field lets the fragment's async callback tell that the view is gone
        // by checking a field against null.
        target.cardSkillImg = null;
        target.cardSkillTvTitle = null;
        target.cardSkillTvState = null;
        target.cardSkillTvData = null;
        target.cardSkillTvApplyNum = null;
        target.llCardJnbsDetail = null;
        target.flShow = null;
        target.gridBmlist = null;
    }
}
