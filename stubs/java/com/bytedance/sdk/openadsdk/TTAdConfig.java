/*
 * Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry here serves.
 * Ad services are not rebuilt: init succeeds and every ad request answers "no ad" through its
 * failure callback, on the main thread.
 */
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {
    private String appId;
    private String appName;
    private String data;

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder data(String data) {
            config.data = data;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
