/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): an ad service, not rebuilt. It lets the
 * app's ad code run: start succeeds for a non-empty app id, a load succeeds for a non-empty code
 * id, each fails otherwise, and shown ads are plain placeholder views whose events follow on the
 * main thread.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

/** A splash: shown once its view is on screen, closed by itself a few seconds later. */
public final class CSJSplashAd {
    static final long SHOW_MILLIS = 3000;
    private final View splashView;
    private SplashAdListener listener;

    CSJSplashAd(Context context) {
        splashView = Placeholder.create(context, "Splash AD", 0xFFFF9800);
        splashView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSplashAdClick(this);
            }
        });
        Placeholder.onAttached(splashView, () -> {
            if (listener != null) {
                listener.onSplashAdShow(this);
            }
            TTAdSdk.postDelayed(() -> {
                if (listener != null) {
                    listener.onSplashAdClose(this, 1);
                }
            }, SHOW_MILLIS);
        });
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        return splashView;
    }
}
