/*
 * Shows one HTML text taken from the fragment arguments, or a fixed message when that text is
 * empty. newInstance stores the text under a key, and onActivityCreated reads it back through
 * getTextKey(). A subclass therefore overrides getTextKey and getEmptyText and writes the same key
 * in its own newInstance.
 */
package com.galravio.gysgh.ui.service.publicservice;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galravio.gysgh.R;
import com.galravio.gysgh.ui.base.BaseFragment;
import com.galravio.gysgh.ui.utils.CommonUtil;

/**
 * 公益组织 组织简介
 */
public class OrgnizationIntroFragment extends BaseFragment {
    public static String TAG = OrgnizationIntroFragment.class.getName();

    public static Fragment newInstance(String id, String intro) {
        return withArgs(new OrgnizationIntroFragment(), id, "intro", intro);
    }

    /** 参数 "id" 和文字（以 key 为名） */
    static Fragment withArgs(Fragment mFragment, String id, String key, String text) {
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString(key, text);
        mFragment.setArguments(args);
        return mFragment;
    }

    /** 文字参数名 */
    protected String getTextKey() {
        return "intro";
    }

    /** 没有文字时显示 */
    protected String getEmptyText() {
        return "暂无简介";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_service_gyzz_text, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so getView() already returns the inflated layout.
        TextView tvContent = (TextView) getView().findViewById(R.id.tv_content);
        // getArguments() has a value only when the fragment was built through withArgs. An absent
        // key reads as null and passes through nullToString before the comparison below.
        String text = CommonUtil.nullToString(getArguments().getString(getTextKey()));
        if (text.equals("")) {
            tvContent.setText(getEmptyText());
        } else {
            // Html.fromHtml turns markup tags in the stored text into styled text instead of
            // showing them literally.
            tvContent.setText(Html.fromHtml(text));
        }
    }
}
