/*
 * Same grid as HYAdapter, inherited unchanged; only the type differs.
 */
package com.galravio.gysgh.ui.activity.ghjz.adapter;

import android.content.Context;

/**
 * 县区工会：与行业工会相同的单位网格，点击打开该单位的工会矩阵
 */
public class XQAdapter extends HYAdapter {

    public XQAdapter(Context context) {
        super(context);
    }
}
