/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by the int "type"
 * extra that start puts into the Intent. Type 0 posts a form request and loads the page URL the
 * server returns, falling back to a bundled asset when the request fails or the response code is
 * not success. Any other type loads the bundled agreement asset directly. After every page
 * finishes loading, the WebViewClient runs JavaScript in the page to insert the company name and
 * app name, and on the "vivo" channel a notice text.
 */
package study.three.zfive.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.DefaultObserver;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

import study.three.zfive.R;
import study.three.zfive.base.BaseActivity;
import study.three.zfive.entity.ApiConfig;
import study.three.zfive.entity.ChannelIdConfig;
import study.three.zfive.entity.PolicyInfoModel;
import study.three.zfive.entity.PolicyModel;

public class PrivacyActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;


    /**
     * Type 0 opens the privacy policy; any other value opens the user agreement.
     */
    public static void start(Context activity, int type) {
        Intent intent = new Intent(activity, PrivacyActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    @Override
    protected void initViews() {
        // Defaults to 0, so an Intent without the extra shows the privacy policy.
        int type = getIntent().getIntExtra("type", 0);
        // JavaScript must be on for the evaluateJavascript calls in onPageFinished to run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // Set before any loadUrl call, so the first page, remote or asset, also gets the script
        // hooks.
        webView.setWebViewClient(
                new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // Calls a page-defined function with the resource string wrapped in single
                        // quotes; the empty callbacks ignore each script's return value.
                        webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {

                            }
                        });
                        webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {

                            }
                        });
                        // The channel string resource decides whether the extra notice is pushed
                        // into the page.
                        if ("vivo".equals(getString(R.string.channel))) {
                            webView.evaluateJavascript("setNotice('为向您提供更便携、更准确的信息展示、搜索及推送服务，我们会根据" +
                                    "您的设备信息和您的浏览使用信息，提取" +
                                    "您的偏好特征，并基于特征标签产出间接人群画像，用于展示、推" +
                                    "送信息和可能的商业广告。穿山甲有可能会启用定向推送向用户推送广告，用户可以在我的-个性化推荐-关闭个性化推荐。')"
                                    , new ValueCallback<String>() {
                                        @Override
                                        public void onReceiveValue(String s) {
                                        }
                                    });
                        }
                    }
                });
        // Picks the title and the source together, so the title always matches the content loaded.
        if (type == 0) {
            topBar.setTitle("隐私政策");
            loadPolicy();
        } else {
            topBar.setTitle("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        }
        topBar.addLeftBackImageButton().setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View view) {
        finish();
    }

    // Loads the remote policy page; falls back to the bundled asset on failure.
    private void loadPolicy() {
        // The indicator stays up until onComplete or onError dismisses it; onNext does not dismiss
        // it.
        showLoading("加载中...");
        RxHttpFormParam apiRequest = RxHttp.postForm(ApiConfig.getPolicyInfo);
        apiRequest.add("umengid", "study.three.zfive");
        apiRequest.add("channelId", ChannelIdConfig.getValue());
        // RxLife.toMain delivers the callbacks on the main thread, where WebView calls must run,
        // and ties the subscription to this activity's lifecycle.
        apiRequest.asClass(PolicyInfoModel.class).to(RxLife.toMain(this)).subscribe(new DefaultObserver<PolicyInfoModel>() {

            @Override
            public void onComplete() {
                System.out.println("onComplete");
                dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                System.out.println("onError: " + e.getMessage());
                dismissLoading();
                // A network or parse failure still shows content, using the bundled policy page.
                webView.loadUrl("file:///android_asset/privacy_policy.html");
            }


            @Override
            public void onNext(PolicyInfoModel model) {
                System.out.println("onNext: " + model);
                // A response that arrives with a non-success code also falls back to the asset, so
                // both failure paths end on the same page.
                if (model.getCode() == PolicyModel.SUCCESSCODE) {
                    webView.loadUrl(ApiConfig.baseUrl + model.getObj().getPageUrl());
                } else {
                    webView.loadUrl("file:///android_asset/privacy_policy.html");
                }
            }
        });

    }


}
