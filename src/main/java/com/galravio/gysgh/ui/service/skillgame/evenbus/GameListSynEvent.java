package com.galravio.gysgh.ui.service.skillgame.evenbus;

/**
 * 比赛报名页关闭后，比赛列表重新加载
 */
public class GameListSynEvent {
}
