/*
 * Callbacks a game fires on losing, passing, clicks, and ending with coins.
 */
package com.calvafen.base.game.interfaces;

public interface IOnGameStatusListener {
    void onLose();
    void onPass();
    void onClicked();//游戏中点击事件
    void onOver(int coinNum);//游戏结束
}
