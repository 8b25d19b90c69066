package com.galravio.gysgh.ui.home.bean;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * The settings record of the app config ("config").
 */
public class AppConfigs extends BaseEntity {
}
