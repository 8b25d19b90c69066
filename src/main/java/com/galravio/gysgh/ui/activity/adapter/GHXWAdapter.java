/*
 * Maps GHXW items onto the shared article row by passing their id, title and arttime straight
 * through; all layout and click behaviour comes from ArticleTitleAdapter.
 */
package com.galravio.gysgh.ui.activity.adapter;

import android.content.Context;

import com.galravio.gysgh.ui.activity.entity.GHXW;

/**
 * 首页 工会新闻：标题和时间，点击打开文章页
 */
public class GHXWAdapter extends ArticleTitleAdapter<GHXW> {

    public GHXWAdapter(Context context) {
        super(context);
    }

    @Override
    protected String getId(GHXW bean) {
        return bean.getId();
    }

    @Override
    protected String getTitle(GHXW bean) {
        return bean.getTitle();
    }

    @Override
    protected String getArttime(GHXW bean) {
        return bean.getArttime();
    }
}
