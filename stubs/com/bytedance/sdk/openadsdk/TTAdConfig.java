/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): an ad service, not rebuilt. It lets the
 * app's ad code run: start succeeds for a non-empty app id, a load succeeds for a non-empty code
 * id, each fails otherwise, and shown ads are plain placeholder views whose events follow on the
 * main thread.
 */
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {
    public final String appId;
    public final String appName;

    private TTAdConfig(Builder b) {
        appId = b.appId;
        appName = b.appName;
    }

    public static final class Builder {
        private String appId;
        private String appName;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        /**
         * Ignored here, unlike the SDK's builder, which keeps them.
         */
        public Builder useMediation(boolean useMediation) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
