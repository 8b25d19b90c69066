/*
 * Declares no fields of its own; everything it carries comes from BaseEntity.
 */
package com.galravio.gysgh.ui.service.wyrh.entity;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * 花名册成员删除的返回
 */
public class GhCyEntity extends BaseEntity {
    private static final long serialVersionUID = 5902617345528147209L;
}
