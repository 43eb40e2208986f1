package com.calvafen.base.ads.service;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.calvafen.base.ads.interfaces.IAdLoadCallback;

/**
 * Reward video ad provider looked up through ARouter; uuid is the order the reward belongs to.
 */
public interface AdRewardVideoService extends IProvider {

    /**
     * Only this service's loadAd takes uuid, and uuid comes before the callback.
     */
    void loadAd(Activity activity, String adCodeId, String uuid, IAdLoadCallback callback);

    boolean isReady();

    void showAd();

    void destroy();

    void printInfo();
}
