package com.galravio.gysgh.ui.activity.entity;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * A public service entry of the home page. The home screen keeps a list of them, but its response
 * has no such section, so nothing fills it.
 */
public class GYFW extends BaseEntity {
}
