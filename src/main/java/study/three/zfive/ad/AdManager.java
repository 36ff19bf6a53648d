package study.three.zfive.ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * Loads and shows the interstitial. In ad mode 2 MainActivity preloads one, which the next show
 * uses.
 */
public class AdManager {
    private static final AdManager instance = new AdManager();

    private Activity activity;
    private TTFullScreenVideoAd loadedAd;

    public static AdManager getInstance() {
        return instance;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Requests an interstitial, keeping it for later or showing it at once.
     */
    public void load(boolean show) {
        load(show, null);
    }

    private void load(boolean show, Runnable onDone) {
        AdActivity.lastLoadTime = System.currentTimeMillis();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getInterstitialCodeId())
                .setExpressViewAcceptedSize(AdLayoutUtil.getScreenWidthDp(activity), 0)
                .build();
        AdManager2.getManager().createAdNative(activity).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                if (onDone != null) onDone.run();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                loadedAd = ad;
                if (show) show(onDone);
            }
        });
    }

    /**
     * Shows the loaded interstitial, or loads one first. onDone runs once it closes, or at once
     * when none loads.
     */
    public void show(Runnable onDone) {
        if (loadedAd == null) {
            load(true, onDone);
            return;
        }
        TTFullScreenVideoAd ad = loadedAd;
        loadedAd = null;
        ad.setFullScreenVideoAdInteractionListener(() -> {
            if (onDone != null) onDone.run();
            if (AdConfig.adMode == 2) load(false);
        });
        ad.showFullScreenVideoAd(activity);
        AdActivity.lastShowTime = System.currentTimeMillis();
    }
}
