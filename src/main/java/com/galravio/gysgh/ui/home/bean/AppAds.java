/*
 * Read-only holder of one advertisement's title and picture file name; getters only.
 */
package com.galravio.gysgh.ui.home.bean;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * One advertisement of the app config (the config's "ads" list).
 */
public class AppAds extends BaseEntity {
    /** 广告标题 */
    private String title;
    /** 广告图片，文件名在 CommonApi.Pic_BaseUrl 下 */
    private String pic;

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }
}
