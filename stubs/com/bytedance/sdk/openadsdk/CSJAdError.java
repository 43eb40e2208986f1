/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): an ad service, not rebuilt. It lets the
 * app's ad code run: start succeeds for a non-empty app id, a load succeeds for a non-empty code
 * id, each fails otherwise, and shown ads are plain placeholder views whose events follow on the
 * main thread.
 */
package com.bytedance.sdk.openadsdk;

public final class CSJAdError {
    private final int code;
    private final String msg;

    public CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
