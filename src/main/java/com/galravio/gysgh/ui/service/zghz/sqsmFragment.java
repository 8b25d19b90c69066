/*
 * Shows the article "sqsm" by overriding only the id that HzjsFragment loads.
 */
package com.galravio.gysgh.ui.service.zghz;

/**
 * 职工互助 申请说明：显示文章 "sqsm" 的页面
 */
public class sqsmFragment extends HzjsFragment {

    @Override
    protected String getArticleId() {
        return "sqsm";
    }
}
