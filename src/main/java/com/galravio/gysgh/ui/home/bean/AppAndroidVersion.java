package com.galravio.gysgh.ui.home.bean;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * The Android version record of the app config ("androidversion").
 */
public class AppAndroidVersion extends BaseEntity {
}
