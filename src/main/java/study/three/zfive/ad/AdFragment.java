package study.three.zfive.ad;

import study.three.zfive.base.BaseFragment;

/**
 * Pages whose taps wait for an interstitial: a tap records its choice and calls schedulePending,
 * and afterInit then opens what was tapped.
 */
public abstract class AdFragment extends BaseFragment {

    /**
     * Shows an interstitial when ads are on and adIntervalMillis has passed since the last one,
     * calling afterInit once it closes; with ads off, too soon, or no ad, afterInit runs at once.
     */
    protected void schedulePending() {
        if (AdConfig.closeAd
                || System.currentTimeMillis() - AdActivity.lastShowTime < AdActivity.adIntervalMillis) {
            afterInit();
            return;
        }
        AdManager manager = AdManager.getInstance();
        manager.setActivity(requireActivity());
        manager.show(this::afterInit);
    }

    protected void afterInit() {
    }
}
