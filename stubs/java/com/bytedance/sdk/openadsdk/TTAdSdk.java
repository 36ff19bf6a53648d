/*
 * Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry here serves.
 * Ad services are not rebuilt: init succeeds and every ad request answers "no ad" through its
 * failure callback, on the main thread.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {
    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    private static TTAdConfig config;
    private static boolean initSuccess;

    public static void init(Context context, TTAdConfig adConfig, InitCallback callback) {
        config = adConfig;
        initSuccess = true;
        new Handler(Looper.getMainLooper()).post(callback::success);
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }

    /** Takes the new config's data (such as the personalised-ads choice). */
    public static void updateAdConfig(TTAdConfig adConfig) {
        config = adConfig;
    }
}
