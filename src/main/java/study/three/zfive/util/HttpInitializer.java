/*
 * Sets up RxHttp's OkHttp client with persisted cookies, 10-second timeouts and an on-disk
 * response cache. init has to run before requests go through RxHttp for these settings to apply.
 */
package study.three.zfive.util;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;

import okhttp3.OkHttpClient;

public class HttpInitializer {
    static {
        OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
    }

    public static void init(final Application application) {
        // Cookies and cache both live under the external cache dir. If getExternalCacheDir returns
        // null, new File(null, name) resolves to a relative path made of the child name alone.
        File cookie = new File(application.getExternalCacheDir(), "RxHttpCookie");
        OkHttpClient client = new OkHttpClient.Builder()
                .cookieJar(new CookieStore(cookie))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        RxHttp.init(client);
        RxHttp.setDebug(true, true);
        File cache = new File(application.getExternalCacheDir(), "RxHttpCache");
        // The cache is capped at 100000 bytes, and it is read only when the network request fails.
        // Excluding "time" from cache keys stops a changing time parameter from making every
        // request a separate entry.
        RxHttpPlugins.setCache(cache, 100000L, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        RxHttpPlugins.setExcludeCacheKeys("time");
    }
}
