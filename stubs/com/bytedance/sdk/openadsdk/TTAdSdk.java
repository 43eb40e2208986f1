/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): an ad service, not rebuilt. It lets the
 * app's ad code run: start succeeds for a non-empty app id, a load succeeds for a non-empty code
 * id, each fails otherwise, and shown ads are plain placeholder views whose events follow on the
 * main thread.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public final class TTAdSdk {
    private static TTAdConfig config;
    private static boolean ready;

    private TTAdSdk() {
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    /**
     * This stub only stores the config and ignores the context, unlike the SDK, which sets itself
     * up with it.
     */
    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static void start(Callback callback) {
        post(() -> {
            ready = config != null && !TextUtils.isEmpty(config.appId);
            if (ready) {
                callback.success();
            } else {
                callback.fail(-1, "init first with an app id");
            }
        });
    }

    public static boolean isSdkReady() {
        return ready;
    }

    public static Manager getAdManager() {
        return new Manager();
    }

    public static final class Manager {
        public TTAdNative createAdNative(Activity activity) {
            return new TTAdNative(activity);
        }
    }

    static void post(Runnable r) {
        postDelayed(r, 0);
    }

    static void postDelayed(Runnable r, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delayMillis);
    }
}
