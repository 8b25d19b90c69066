package com.galravio.gysgh.ui.service.skillgame.evenbus;

/**
 * 报名信息修改后，报名信息重新加载
 */
public class GameUpdataInfoSynEvent {
}
