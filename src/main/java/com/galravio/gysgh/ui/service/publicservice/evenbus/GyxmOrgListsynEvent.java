package com.galravio.gysgh.ui.service.publicservice.evenbus;

/**
 * 公益组织成员审核后，成员列表重新加载
 */
public class GyxmOrgListsynEvent {
}
