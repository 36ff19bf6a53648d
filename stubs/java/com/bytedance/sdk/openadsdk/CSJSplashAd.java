/*
 * Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry here serves.
 * Ad services are not rebuilt: init succeeds and every ad request answers "no ad" through its
 * failure callback, on the main thread.
 */
package com.bytedance.sdk.openadsdk;

import android.view.ViewGroup;

public interface CSJSplashAd {
    interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    void showSplashView(ViewGroup container);

    void setSplashAdListener(SplashAdListener listener);
}
