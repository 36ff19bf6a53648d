/*
 * Opens PrivacyActivity with a "type" extra and checks which URL its WebView loads and which title
 * the top bar shows. Type 0 loads the policy from ApiConfig.baseUrl, or the bundled asset when the
 * request fails. Type 1 loads the user-agreement asset. The Js shadow records every script run
 * after the page finishes, so their order can be checked. open stores the activity in a, which
 * later steps read.
 */
package study.three.zfive;

import android.app.Activity;
import android.content.Intent;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import rxhttp.wrapper.param.RxHttp;
import study.three.zfive.activity.PrivacyActivity;
import study.three.zfive.entity.ApiConfig;
import study.three.zfive.util.HttpInitializer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@Config(shadows = PrivacyActivityTest.Js.class)
public class PrivacyActivityTest extends AppTest {

    /** Keeps every script the page runs, not only the last. */
    @Implements(WebView.class)
    public static class Js extends ShadowWebView {
        /**
         * The list is static, so it keeps scripts across instances until it is cleared; the test
         * clears it just before firing onPageFinished.
         */
        static List<String> all = new ArrayList<>();

        @Implementation
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            // Scripts are only recorded; the callback is never invoked.
            all.add(script);
        }
    }

    private Activity a;

    private String open(int type, String expectUrl) {
        a = Robolectric.buildActivity(PrivacyActivity.class, new Intent().putExtra("type", type)).setup().get();
        WebView web = a.findViewById(R.id.webView);
        // The test polls until some URL has been loaded, because for type 0 the URL depends on the
        // answer to a request.
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals(expectUrl, shadowOf(web).getLastLoadedUrl());
        return ((QMUITopBarLayout) a.findViewById(R.id.topbar)).getTopBar().getTitleView().getText().toString();
    }

    @Test
    public void policyFromServerAgreementFromAssetFilledInAndBackCloses() {
        assertEquals("隐私政策", open(0, ApiConfig.baseUrl + "policy/9.html"));
        assertEquals("用户协议", open(1, "file:///android_asset/user_agreement.html"));
        WebView web = a.findViewById(R.id.webView);
        Js.all.clear();
        // Calling onPageFinished directly runs the page-filling scripts. They are asserted by
        // index, so the company, name and notice scripts must run in that order.
        shadowOf(web).getWebViewClient().onPageFinished(web, "x");
        assertEquals("setCompany('某某科技有限公司')", Js.all.get(0));
        assertEquals("textModify('英语学习助手')", Js.all.get(1));
        assertTrue(Js.all.get(2).startsWith("setNotice('为向您提供"));
        a.findViewById(R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void bundledPolicyOnRequestFailureOrNon200() {
        // the server never fails this request, so the client fails it
        RxHttp.init(new OkHttpClient.Builder().addInterceptor(c -> {
            throw new IOException("down");
        }).build());
        open(0, "file:///android_asset/privacy_policy.html");
        // Restores the app's normal client, then repeats the request with the stubs.dir property
        // changed for the non-200 case; both cases must fall back to the bundled asset.
        HttpInitializer.init(App.getInstance());
        System.setProperty("stubs.dir", "none");
        open(0, "file:///android_asset/privacy_policy.html");
    }
}
