/*
 * Fourth top page: FragmentOne's grid filled from TITLEFOUR and ICONFOUR.
 */
package com.galravio.gysgh.ui.home.vpTop;

import com.galravio.gysgh.ui.home.vpTop.common.ContentData;

/**
 * 首页顶部分页 第四页：四个服务入口，同第一页
 */
public class FragmentFour extends FragmentOne {

    public FragmentFour() {
        titles = ContentData.TITLEFOUR;
        icons = ContentData.ICONFOUR;
    }
}
