/*
 * Wraps the ad SDK's static entry points: init starts the SDK with the app id, the app's name and
 * a personal-data string, and getManager hands out the SDK's manager. The personalised switch
 * lives in the "ad" preferences. A change is stored first and then pushed to the SDK, so
 * personalData already reads the new value.
 */
package study.three.zfive.ad;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import study.three.zfive.App;
import study.three.zfive.R;

/**
 * Starts the ad SDK and keeps the personalised-ads choice in preferences, handing it to the SDK.
 */
public class AdManager2 {
    private static final String APP_ID = "YOUR_AD_APP_ID";

    public static void init(TTAdSdk.InitCallback callback) {
        App app = App.getInstance();
        TTAdSdk.init(app, new TTAdConfig.Builder()
                .appId(APP_ID)
                .appName(app.getString(R.string.app_name))
                .data(personalData())
                .build(), callback);
    }

    public static TTAdManager getManager() {
        return TTAdSdk.getAdManager();
    }

    public static boolean isPersonalizedEnabled() {
        // Defaults to true, so personalised ads stay on until the user turns them off.
        return prefs().getBoolean("personalized", true);
    }

    public static void setPersonalizedEnabled(boolean enabled) {
        prefs().edit().putBoolean("personalized", enabled).apply();
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder().data(personalData()).build());
    }

    // personal_ads_type 1 allows personalised ads, 0 turns them off
    private static String personalData() {
        // Builds a one-element JSON array whose value is the string "1" or "0".
        return "[{\"name\":\"personal_ads_type\",\"value\":\"" + (isPersonalizedEnabled() ? 1 : 0) + "\"}]";
    }

    private static SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences("ad", Context.MODE_PRIVATE);
    }
}
