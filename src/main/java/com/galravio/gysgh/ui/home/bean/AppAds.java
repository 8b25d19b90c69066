package com.galravio.gysgh.ui.home.bean;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * One advertisement of the app config (the config's "ads" list).
 */
public class AppAds extends BaseEntity {
}
