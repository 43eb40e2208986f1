/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): an ad service, not rebuilt. It lets the
 * app's ad code run: start succeeds for a non-empty app id, a load succeeds for a non-empty code
 * id, each fails otherwise, and shown ads are plain placeholder views whose events follow on the
 * main thread.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

/** A banner: its view renders once it is on screen. */
public final class TTNativeExpressAd {
    private View view;
    private ExpressAdInteractionListener listener;

    /**
     * This stub renders once attached, with no render() call as the SDK needs, and never calls
     * onRenderFail.
     */
    TTNativeExpressAd(Context context) {
        view = Placeholder.create(context, "Banner AD", 0xFF3F51B5);
        Placeholder.onAttached(view, () -> {
            if (listener != null) {
                listener.onRenderSuccess(view, view.getWidth(), view.getHeight());
                listener.onAdShow(view, 1);
            }
        });
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderSuccess(View view, float width, float height);

        void onRenderFail(View view, String message, int code);
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
        view.setOnClickListener(v -> listener.onAdClicked(v, 1));
    }

    public View getExpressAdView() {
        return view;
    }

    public void destroy() {
        if (view != null) {
            Placeholder.remove(view);
        }
        view = null;
    }
}
