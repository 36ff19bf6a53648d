/*
 * Runs the startup splash. It fetches remote configuration, turns it into global ad settings, and
 * then either shows a full-screen splash ad or goes straight to MainActivity. initViews picks one
 * of two config requests. Both write AdConfig's static flags and AdActivity's static interval,
 * retry on network errors, and end in scheduleAdSplash. That method waits 500 ms and calls
 * initAdSdk, which starts analytics and the ad SDK when ads are on and then loads the splash ad.
 * SDK init failure, ad load or render failure, and the ad's close all lead to gotoMain.
 */
package study.three.zfive.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

import rxhttp.wrapper.param.RxHttpFormParam;
import rxhttp.wrapper.param.RxHttp;

import io.reactivex.rxjava3.observers.DefaultObserver;

import study.three.zfive.MainActivity;
import study.three.zfive.R;
import study.three.zfive.ad.AdActivity;
import study.three.zfive.ad.AdConfig;
import study.three.zfive.ad.AdLayoutUtil;
import study.three.zfive.ad.AdManager2;
import study.three.zfive.base.BaseActivity;
import study.three.zfive.entity.AdConfigModel;
import study.three.zfive.entity.ApiConfig;

public class LauncherActivity extends BaseActivity {

    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    /**
     * Counts request attempts for whichever config fetch runs. It starts at 1; the first and
     * second errors raise it to 2 and 3 and retry. The third error finds 3 > 2 and moves on, so at
     * most three requests are sent.
     */
    private int retryCount = 1;

    /** Holds the delayed start of initAdSdk, dropped when the splash is destroyed. */
    private final Handler handler = new Handler();

    /**
     * Starts MainActivity before finishing, so the task always has an activity to show.
     * removeAllViews detaches any splash ad view from the container first.
     */
    private void gotoMain() {
        startActivity(new Intent(this, MainActivity.class));
        if (mSplashContainer != null)
            mSplashContainer.removeAllViews();
        finish();
    }

    /**
     * Requests the remote config for AdConfig.getConfigKey(). On a success reply with data,
     * closeAd is only ever switched on, either by status "0" together with the channel's entry
     * equal to "1.1", or by the reply's closeAd flag of 1. On any other reply, closeAd is set from
     * that flag alone, which can also switch it off.
     */
    private void fetchAdConfig() {
        RxHttpFormParam request = RxHttp.postForm(ApiConfig.queryConfigByKey);
        request.add("key", AdConfig.getConfigKey());
        request.asClass(AdConfigModel.class).to(RxLife.toMain(this))
                .subscribe(new DefaultObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel model) {
                        if (model.getCode() == AdConfigModel.SUCCESSCODE) {
                            Map<String, String> objData = model.getObj();
                            if (objData != null) {
                                String status = objData.get("status");
                                // The channel string resource is used as a key into the data map,
                                // so each build channel reads its own entry. The version match
                                // ignores case, and it only counts when status is also "0".
                                if ("0".equals(status) && "1.1".equalsIgnoreCase(objData.get(getString(R.string.channel)))) {
                                    AdConfig.closeAd = true;
                                }
                                if (model.getCloseAd() == 1) {
                                    AdConfig.closeAd = true;
                                }
                                // adMode is decided in rising priority: first the reply's vacation
                                // value, then 0 when status is "0", then an explicit "1" or "2" in
                                // adMode, which overrides both. For example, vacation 2, status
                                // "0" and adMode "1" ends as 1. Any other adMode text keeps the
                                // earlier value.
                                AdConfig.adMode = model.getVacation();
                                if ("0".equals(status)) {
                                    AdConfig.adMode = 0;
                                }
                                String adMode = objData.get("adMode");
                                if("1".equals(adMode)) {
                                    AdConfig.adMode = 1;
                                } else if("2".equals(adMode)) {
                                    AdConfig.adMode = 2;
                                }
                                // adDelay is given in minutes
                                String adDelay = objData.get("adDelay");
                                if(!TextUtils.isEmpty(adDelay)) {
                                    try {
                                        // Minutes become milliseconds; "5" gives 5 × 60 × 1000 =
                                        // 300000. The product is int arithmetic, so values above
                                        // 35791 minutes overflow before they are stored.
                                        // Non-numeric text is only logged, and the previous
                                        // interval stays.
                                        AdActivity.adIntervalMillis = Integer.parseInt(adDelay) * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                AdConfig.closeAd = model.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.closeAd = model.getCloseAd() == 1;
                        }
                        // Runs for every reply that arrives, whatever its code, so the splash flow
                        // continues even when the server reports a failure.
                        scheduleAdSplash();
                    }

                    @Override
                    public void onComplete() {}

                    @Override
                    public void onError(Throwable e) {
                        // Each retry sends the same request again from scratch. After the last
                        // attempt, the flow continues with whatever AdConfig already held.
                        if (retryCount > 2) {
                            scheduleAdSplash();
                        } else {
                            retryCount++;
                            fetchAdConfig();
                        }
                    }
                });
    }

    /**
     * Only reached through initAdSdk while ads are on, so with ads closed this analytics setup
     * does not run here. AUTO page mode lets the analytics SDK record page views without calls
     * from each screen.
     */
    private void initUmeng() {
        UMConfigure.init(this, AdConfig.umengAppKey, getString(R.string.channel),UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * Reads closeAd as scheduleAdSplash left it. If TTAdSdk already reports a successful init, for
     * example after an earlier splash in the same process, it loads the ad at once. Otherwise it
     * waits for AdManager2.init's callback. An init failure turns closeAd on before leaving for
     * the main screen.
     */
    private void initAdSdk() {
        if (!AdConfig.closeAd) {
            initUmeng();
            Log.i("广告TAG", "开始初始化");
            if(TTAdSdk.isInitSuccess()) {
                Log.i("广告TAG", "初始化成功1");
                loadSplashAd2();
            } else {
                AdManager2.init(new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                        Log.i("广告TAG", "初始化成功");
                        loadSplashAd2();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        Log.i("广告TAG", "初始化失败");
                        AdConfig.closeAd = true;
                        gotoMain();
                    }
                });
            }
        } else {
            gotoMain();
        }
    }

    /**
     * Requests one splash ad sized to the whole screen. The express size is given in dp (width
     * from getScreenWidthDp, height converted from the pixel height) and the image size in pixels.
     * The 3500 ms value is passed to loadSplashAd as its timeout.
     */
    private void loadSplashAd2() {
        // 获取屏幕实际尺寸
        final DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        int adWidth = AdLayoutUtil.getScreenWidth(this);
        int adHeight = AdLayoutUtil.getScreenHeight(this);
        float expressViewWidth = AdLayoutUtil.getScreenWidthDp(this);
        float expressViewHeight = AdLayoutUtil.pxToDp(this, adHeight);
        //创建开屏广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getSplashCodeId())
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(adWidth, adHeight)
                .build();
        //超时时间单位是ms
        int fetchDelay = 3500;
        //加载开屏广告
        //createAdNative获取广告加载对象, loadSplashAd请求开屏广告
        TTAdNative mTTAdNative = AdManager2.getManager().createAdNative(this);
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                if (ad == null) return;

                //显示SplashView
                mSplashContainer.setVisibility(View.VISIBLE);
                // The container is made visible before the ad view is placed in it, because the ad
                // is drawn inside that container.
                ad.showSplashView(mSplashContainer);
                //设置SplashView的交互监听器
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        gotoMain();
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        Log.d("广告TAG", "onAdClicked");
                    }
                });
            }

            @Override
            public void onSplashLoadSuccess() {

            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                // A failed load skips the ad and goes straight to the main screen.
                gotoMain();
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                // A render failure is handled like a load failure and goes straight to the main
                // screen.
                gotoMain();
            }
        }, fetchDelay);
    }

    /**
     * Used when the config key is "1" or there is no splash code id. It requests the fixed key
     * "study.three.zfive" and first stores the app name and the per-store values from the reply.
     * It then applies the same closeAd, adMode and adDelay handling as fetchAdConfig, but without
     * the status and channel check for turning ads off.
     */
    private void fetchAppConfig() {
        RxHttpFormParam request = RxHttp.postForm(ApiConfig.queryConfigByKey);
        request.add("key", "study.three.zfive");
        request.asClass(AdConfigModel.class).to(RxLife.toMain(this))
                .subscribe(new DefaultObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel model) {

                        if (model.getCode() == AdConfigModel.SUCCESSCODE) {
                            Map<String, String> objData = model.getObj();
                            if (objData != null) {
                                AdConfig.setAppName(objData.get("appName"));
                                AdConfig.setHuawei(objData.get("huawei"));
                                AdConfig.setVivo(objData.get("vivo"));
                                AdConfig.setXiaomi(objData.get("xiaomi"));
                                AdConfig.setOppo(objData.get("oppo"));
                                AdConfig.setThree(objData.get("three"));
                                if (model.getCloseAd() == 1) {
                                    AdConfig.closeAd = true;
                                }
                                AdConfig.adMode = model.getVacation();
                                String status = objData.get("status");
                                if ("0".equals(status)) {
                                    AdConfig.adMode = 0;
                                }
                                String adMode = objData.get("adMode");
                                if("1".equals(adMode)) {
                                    AdConfig.adMode = 1;
                                } else if("2".equals(adMode)) {
                                    AdConfig.adMode = 2;
                                }
                                // adDelay is given in minutes
                                String adDelay = objData.get("adDelay");
                                if(!TextUtils.isEmpty(adDelay)) {
                                    try {
                                        AdActivity.adIntervalMillis = Integer.parseInt(adDelay) * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }

                            } else {
                                AdConfig.closeAd = model.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.closeAd = model.getCloseAd() == 1;
                        }
                        scheduleAdSplash();
                    }

                    @Override
                    public void onComplete() {}

                    @Override
                    public void onError(Throwable e) {
                        // Shares retryCount with fetchAdConfig, but initViews starts only one of
                        // the two, so the same three-attempt limit applies.
                        if (retryCount > 2) {
                            scheduleAdSplash();
                        } else {
                            retryCount++;
                            fetchAppConfig();
                        }
                    }
                });


    }

    private void scheduleAdSplash() {
        // Without a splash code id ads are switched off
        if(TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            AdConfig.closeAd = true;
        }
        // Posted on handler so onDestroy can cancel it. By the time it runs, closeAd holds its
        // final value, including the switch-off just above.
        handler.postDelayed(() -> initAdSdk(), 500);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initViews() {

        // When the launcher intent only brought an existing task to the front, this new splash
        // instance closes at once. The screens already running are shown instead of the flow
        // restarting.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Static fields live as long as the process, so these resets stop ad timing and the
        // first-launch state from an earlier run in the same process from carrying over.
        AdActivity.lastShowTime = 0;
        AdActivity.lastLoadTime = 0;
        AdActivity.firstLaunch = true;
        // The ad-specific config request needs a config key other than "1" and a non-empty splash
        // code id. Otherwise the fixed-key app config request runs.
        if(!"1".equals(AdConfig.getConfigKey()) && !TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            fetchAdConfig();
        } else {
            fetchAppConfig();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0, 0 removes the exit animation, so both the early finish and the switch to the
        // main screen look instant.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features can only be requested before a content view is added, so both window
        // changes run before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // A splash left during the delay goes on to neither the ad nor the main screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
