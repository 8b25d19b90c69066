/*
 * Third top page, using FragmentOne's grid.
 */
package com.galravio.gysgh.ui.home.vpTop;

import com.galravio.gysgh.ui.home.vpTop.common.ContentData;

/**
 * 首页顶部分页 第三页：四个服务入口，同第一页
 */
public class FragmentThree extends FragmentOne {

    /**
     * Assigned after FragmentOne's field initializers, so these arrays replace page one's.
     */
    public FragmentThree() {
        titles = ContentData.TITLETHREE;
        icons = ContentData.ICONTHREE;
    }
}
