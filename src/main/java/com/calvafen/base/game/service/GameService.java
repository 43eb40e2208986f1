/*
 * ARouter-provided contract that loads a game into an Activity, reports status through a listener,
 * shows ads in a container, and forwards lifecycle calls.
 */
package com.calvafen.base.game.service;

import android.app.Activity;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.calvafen.base.game.interfaces.IOnGameStatusListener;

public interface GameService extends IProvider {

    //展示广告
    void showAd(ViewGroup viewLay);

    void loadGame(Activity activity, String gameType, IOnGameStatusListener listener);

    void onPause();//生命周期相关
    void onResume();
    void destroy();
    void printInfo();

    boolean isReady();
}
