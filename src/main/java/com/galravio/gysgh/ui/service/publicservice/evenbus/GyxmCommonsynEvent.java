package com.galravio.gysgh.ui.service.publicservice.evenbus;

/**
 * 公益项目报名信息变动，项目详情重新加载
 */
public class GyxmCommonsynEvent {
}
