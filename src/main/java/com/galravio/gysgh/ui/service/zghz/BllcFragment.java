/*
 * Shows the article "bllc" by overriding only the id that HzjsFragment loads.
 */
package com.galravio.gysgh.ui.service.zghz;

/**
 * 职工互助 办理流程：显示文章 "bllc" 的页面
 */
public class BllcFragment extends HzjsFragment {

    @Override
    protected String getArticleId() {
        return "bllc";
    }
}
