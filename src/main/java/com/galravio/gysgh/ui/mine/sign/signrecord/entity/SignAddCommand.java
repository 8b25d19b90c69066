package com.galravio.gysgh.ui.mine.sign.signrecord.entity;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * Request body of a new sign-in.
 */
public class SignAddCommand extends BaseEntity {
}
