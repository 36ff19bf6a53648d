// Stand-in for RxHttp's generated RxHttp class (RxHttp is not served here). Holds the shared
// client and debug switch, builds form requests, and turns an answer into an Observable.
package rxhttp.wrapper.param;

import android.util.Log;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cahce.DiskCache;
import study.three.zfive.entity.ApiConfig;

public abstract class RxHttp {

    static final String TAG = "RxHttp";
    private static final int LOG_SEGMENT = 3000;
    private static final Gson GSON = new Gson();

    private static OkHttpClient client;
    private static boolean debug;
    private static boolean segmentPrint;

    protected final String url;
    /** Parameters in the order added, each {key, value}. */
    protected final List<String[]> params = new ArrayList<>();

    protected RxHttp(String url) {
        this.url = url;
    }

    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /**
     * @param debug        log each request and its answer
     * @param segmentPrint split long answers over several log lines
     */
    public static void setDebug(boolean debug, boolean segmentPrint) {
        RxHttp.debug = debug;
        RxHttp.segmentPrint = segmentPrint;
    }

    /**
     * A form POST. The url may hold String.format placeholders filled from formatArgs; a path
     * without http:// or https:// is taken relative to ApiConfig.baseUrl.
     */
    public static RxHttpFormParam postForm(String url, Object... formatArgs) {
        return new RxHttpFormParam(resolve(format(url, formatArgs)));
    }

    private static String format(String url, Object... formatArgs) {
        return formatArgs == null || formatArgs.length == 0 ? url : String.format(url, formatArgs);
    }

    private static String resolve(String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        String base = ApiConfig.baseUrl;
        if (base.endsWith("/") && url.startsWith("/")) {
            return base + url.substring(1);
        }
        if (!base.endsWith("/") && !url.startsWith("/")) {
            return base + "/" + url;
        }
        return base + url;
    }

    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    protected abstract Request buildRequest();

    private String describe() {
        StringBuilder sb = new StringBuilder(url);
        for (int i = 0; i < params.size(); i++) {
            sb.append(i == 0 ? '?' : '&').append(params.get(i)[0]).append('=').append(params.get(i)[1]);
        }
        return sb.toString();
    }

    /**
     * The answer parsed with Gson into the given class. Runs on the io scheduler.
     */
    public final <T> Observable<T> asClass(Class<T> type) {
        return asString().map(body -> {
            T value = GSON.fromJson(body, type);
            if (value == null) {
                throw new IOException("empty answer from " + url);
            }
            return value;
        });
    }

    /**
     * The answer body as text. Runs on the io scheduler; a non-2xx answer is an error.
     */
    public final Observable<String> asString() {
        return Observable.fromCallable(this::execute).subscribeOn(Schedulers.io());
    }

    private String execute() throws IOException {
        Request request = buildRequest();
        if (debug) {
            Log.d(TAG, "request: " + request.method() + " " + describe());
        }
        DiskCache cache = RxHttpPlugins.getCache();
        boolean useCache = cache != null
                && RxHttpPlugins.getCacheMode() == CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE;
        String cacheKey = useCache ? RxHttpPlugins.buildCacheKey(url, params) : null;
        String body;
        try {
            body = send(request);
        } catch (IOException e) {
            String cached = useCache ? cache.get(cacheKey) : null;
            if (cached == null) {
                if (debug) {
                    Log.d(TAG, "failed: " + request.url() + " " + e);
                }
                throw e;
            }
            log("answer (from cache) " + request.url(), cached);
            return cached;
        }
        if (useCache) {
            cache.put(cacheKey, body);
        }
        log("answer " + request.url(), body);
        return body;
    }

    private static String send(Request request) throws IOException {
        try (Response response = getClient().newCall(request).execute()) {
            ResponseBody responseBody = response.body();
            String body = responseBody == null ? "" : responseBody.string();
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + response.message()
                        + " for " + request.url());
            }
            return body;
        }
    }

    private static void log(String title, String body) {
        if (!debug) {
            return;
        }
        if (!segmentPrint || body.length() <= LOG_SEGMENT) {
            Log.d(TAG, title + ": " + body);
            return;
        }
        Log.d(TAG, title + ":");
        for (int start = 0; start < body.length(); start += LOG_SEGMENT) {
            Log.d(TAG, body.substring(start, Math.min(body.length(), start + LOG_SEGMENT)));
        }
    }
}
