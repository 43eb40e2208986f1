/*
 * Callback that an ad provider invokes as one ad moves through loading, showing, clicking,
 * completing or skipping, reward verification and closing; failures carry a code and a message.
 */
package com.calvafen.base.ads.interfaces;

import com.calvafen.base.entity.AdRewardInfo;

/**
 * Events of one ad, from loading to closing.
 */
public interface IAdLoadCallback {
    void onAdLoadSuccess();

    void onLoadFail(int code, String message);

    void onShow();

    void onShowFail(int errorCode, String message);

    void onClick();

    void onComplete();

    void onSkipped();

    void onRewardVerify(AdRewardInfo rewardAdInfo);

    void onClosed();

    void onError();
}
