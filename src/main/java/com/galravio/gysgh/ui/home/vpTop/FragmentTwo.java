/*
 * Second top page: FragmentOne's grid with TITLETWO and ICONTWO.
 */
package com.galravio.gysgh.ui.home.vpTop;

import com.galravio.gysgh.ui.home.vpTop.common.ContentData;

/**
 * 首页顶部分页 第二页：四个服务入口，同第一页
 */
public class FragmentTwo extends FragmentOne {

    public FragmentTwo() {
        titles = ContentData.TITLETWO;
        icons = ContentData.ICONTWO;
    }
}
