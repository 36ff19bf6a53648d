package study.three.zfive.ad;

/**
 * Ad switches and ids. LauncherActivity fills them from the config server before the main screen
 * opens.
 */
public class AdConfig {
    /**
     * True turns every ad off: no analytics, splash, banner or interstitial.
     */
    public static boolean closeAd = false;
    /**
     * 0 as set by status "0", 1 or 2 from the server; mode 2 also preloads the interstitial.
     */
    public static int adMode = 0;
    public static String umengAppKey = "YOUR_UMENG_APP_KEY";

    private static String appName;
    private static String huawei;
    private static String vivo;
    private static String xiaomi;
    private static String oppo;
    private static String three;

    /**
     * Key of this app's ad config on the config server; "1" would take the package-name path.
     */
    public static String getConfigKey() {
        return "zfive_ad_config";
    }

    public static String getSplashCodeId() {
        return "YOUR_SPLASH_CODE_ID";
    }

    public static String getBannerCodeId() {
        return "YOUR_BANNER_CODE_ID";
    }

    public static String getInterstitialCodeId() {
        return "YOUR_INTERSTITIAL_CODE_ID";
    }

    public static void setAppName(String appName) {
        AdConfig.appName = appName;
    }

    public static void setHuawei(String huawei) {
        AdConfig.huawei = huawei;
    }

    public static void setVivo(String vivo) {
        AdConfig.vivo = vivo;
    }

    public static void setXiaomi(String xiaomi) {
        AdConfig.xiaomi = xiaomi;
    }

    public static void setOppo(String oppo) {
        AdConfig.oppo = oppo;
    }

    public static void setThree(String three) {
        AdConfig.three = three;
    }
}
