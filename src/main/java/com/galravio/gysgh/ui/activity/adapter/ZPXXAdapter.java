/*
 * Binds ZPXX job postings to ArticleTitleAdapter's rows; the three hooks hand it each posting's
 * id, title and publish time unchanged, and the base class does the rest.
 */
package com.galravio.gysgh.ui.activity.adapter;

import android.content.Context;

import com.galravio.gysgh.ui.activity.entity.ZPXX;

/**
 * 首页 招聘信息：标题和时间，点击打开招聘文章页
 */
public class ZPXXAdapter extends ArticleTitleAdapter<ZPXX> {

    public ZPXXAdapter(Context context) {
        super(context);
    }

    @Override
    protected String getId(ZPXX bean) {
        return bean.getId();
    }

    @Override
    protected String getTitle(ZPXX bean) {
        return bean.getTitle();
    }

    @Override
    protected String getArttime(ZPXX bean) {
        return bean.getArttime();
    }
}
