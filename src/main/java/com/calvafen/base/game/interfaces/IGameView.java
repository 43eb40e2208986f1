/*
 * Lifecycle controls for a game view: start, resume, pause and restart.
 */
package com.calvafen.base.game.interfaces;

public interface IGameView {

    void start();
    void resume();
    void pause();
    void restart();
}
