/*
 * Binds GHXWLIST articles to ArticleTitleAdapter's rows: each hook returns one field of the
 * article unchanged, and the base class does the layout and binding.
 */
package com.galravio.gysgh.ui.activity.ghxw.adapter;

import android.content.Context;

import com.galravio.gysgh.ui.activity.adapter.ArticleTitleAdapter;
import com.galravio.gysgh.ui.activity.ghxw.entity.GHXWLIST;

/**
 * 工会新闻列表：标题和时间，点击打开文章页
 */
public class GHXWLISTAdapter extends ArticleTitleAdapter<GHXWLIST> {

    public GHXWLISTAdapter(Context context) {
        super(context);
    }

    @Override
    protected String getId(GHXWLIST bean) {
        return bean.getId();
    }

    @Override
    protected String getTitle(GHXWLIST bean) {
        return bean.getTitle();
    }

    @Override
    protected String getArttime(GHXWLIST bean) {
        return bean.getArttime();
    }
}
