/*
 * Reuses GHXWLISTAdapter unchanged, so its rows are GHXWLIST articles bound by the same title and
 * time hooks.
 */
package com.galravio.gysgh.ui.activity.ghjz.fragment.adapter;

import android.content.Context;

import com.galravio.gysgh.ui.activity.ghxw.adapter.GHXWLISTAdapter;

/**
 * 工会矩阵 一个栏目的文章列表：与工会新闻列表相同的行，点击打开文章页
 */
public class GHJZListAFgtAdapter extends GHXWLISTAdapter {

    public GHJZListAFgtAdapter(Context context) {
        super(context);
    }
}
