/*
 * Binds ZPFB job postings to ArticleTitleAdapter's rows the same way ZPXXAdapter binds ZPXX: each
 * hook passes one field through unchanged, the id, the title and the publish time.
 */
package com.galravio.gysgh.ui.activity.jyfw.adapter;

import android.content.Context;

import com.galravio.gysgh.ui.activity.adapter.ArticleTitleAdapter;
import com.galravio.gysgh.ui.activity.jyfw.entity.ZPFB;

/**
 * 招聘发布列表：标题和时间，点击打开招聘文章页
 */
public class ZPFBAdapter extends ArticleTitleAdapter<ZPFB> {

    public ZPFBAdapter(Context context) {
        super(context);
    }

    @Override
    protected String getId(ZPFB bean) {
        return bean.getId();
    }

    @Override
    protected String getTitle(ZPFB bean) {
        return bean.getTitle();
    }

    @Override
    protected String getArttime(ZPFB bean) {
        return bean.getArttime();
    }
}
