package com.galravio.gysgh.ui.service.wyrh.evenbus;

/**
 * 花名册成员添加或修改后，成员列表重新加载
 */
public class GhaddCyEvent {
}
