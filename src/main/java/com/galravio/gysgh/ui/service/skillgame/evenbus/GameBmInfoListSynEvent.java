package com.galravio.gysgh.ui.service.skillgame.evenbus;

/**
 * 添加参赛队员后，报名信息重新加载
 */
public class GameBmInfoListSynEvent {
}
