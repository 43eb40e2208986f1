/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): an ad service, not rebuilt. It lets the
 * app's ad code run: start succeeds for a non-empty app id, a load succeeds for a non-empty code
 * id, each fails otherwise, and shown ads are plain placeholder views whose events follow on the
 * main thread.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

/** A reward video: shown, played to the end, rewarded as valid, then closed. */
public final class TTRewardVideoAd {
    static final long VIDEO_MILLIS = 2000;
    private final String codeId;
    private final MediationManager mediationManager = new MediationManager();
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(String codeId) {
        this.codeId = codeId;
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardArrived(boolean isRewardValid, int rewardType, android.os.Bundle extraInfo);

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();
    }

    /** The shown ad's eCPM record, once it has been shown. */
    public final class MediationManager {
        private MediationAdEcpmInfo showEcpm;

        public MediationAdEcpmInfo getShowEcpm() {
            return showEcpm;
        }

        public void destroy() {
            showEcpm = null;
        }
    }

    public MediationManager getMediationManager() {
        return mediationManager;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Here every show lasts two seconds and always gives a valid reward of 1; this stub never
     * skips or errors, as the SDK can.
     */
    public void showRewardVideoAd(Activity activity) {
        View view = Placeholder.cover(activity, "Reward Video AD", 0xFFE91E63);
        mediationManager.showEcpm = new MediationAdEcpmInfo(codeId);
        TTAdSdk.post(() -> listener.onAdShow());
        TTAdSdk.postDelayed(() -> {
            listener.onVideoComplete();
            listener.onRewardArrived(true, 0, null);
            listener.onRewardVerify(true, 1, "reward", 0, "");
            Placeholder.remove(view);
            listener.onAdClose();
        }, VIDEO_MILLIS);
    }
}
