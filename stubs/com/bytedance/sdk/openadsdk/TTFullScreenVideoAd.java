/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): an ad service, not rebuilt. It lets the
 * app's ad code run: start succeeds for a non-empty app id, a load succeeds for a non-empty code
 * id, each fails otherwise, and shown ads are plain placeholder views whose events follow on the
 * main thread.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

/** A full-screen video: shown, played to the end, then closed. */
public final class TTFullScreenVideoAd {
    static final long VIDEO_MILLIS = 2000;
    private FullScreenVideoAdInteractionListener listener;

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Here every show plays two seconds and always completes; the stub never reports a click or
     * skip, which the SDK can.
     */
    public void showFullScreenVideoAd(Activity activity) {
        View view = Placeholder.cover(activity, "Interstitial AD", 0xFF009688);
        TTAdSdk.post(() -> listener.onAdShow());
        TTAdSdk.postDelayed(() -> {
            listener.onVideoComplete();
            Placeholder.remove(view);
            listener.onAdClose();
        }, VIDEO_MILLIS);
    }
}
