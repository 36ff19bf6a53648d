package study.three.zfive.ad;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import study.three.zfive.base.BaseActivity;

/**
 * Screens that show ads. The static timing is shared by every screen and reset by LauncherActivity.
 */
public abstract class AdActivity extends BaseActivity {
    /**
     * Least time between two interstitials; the config's adDelay sets it in minutes.
     */
    public static long adIntervalMillis = 60 * 1000;
    public static long lastShowTime = 0;
    public static long lastLoadTime = 0;
    public static boolean firstLaunch = true;

    /**
     * Requests a banner into the first container while ads are on; when none loads both
     * containers are hidden.
     */
    protected void showBanner(ViewGroup bannerView, ViewGroup bannerView2) {
        if (AdConfig.closeAd || bannerView == null) {
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getBannerCodeId())
                .setExpressViewAcceptedSize(AdLayoutUtil.getScreenWidthDp(this), 60)
                .build();
        AdManager2.getManager().createAdNative(this).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                bannerView.setVisibility(View.GONE);
                if (bannerView2 != null) bannerView2.setVisibility(View.GONE);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) return;
                TTNativeExpressAd ad = ads.get(0);
                bannerView.removeAllViews();
                bannerView.addView(ad.getExpressAdView());
                bannerView.setVisibility(View.VISIBLE);
                ad.render();
            }
        });
    }
}
