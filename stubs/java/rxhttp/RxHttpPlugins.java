// Stand-in for RxHttp's RxHttpPlugins (RxHttp is not served here), as in RxHttp 2.5.x where the
// cache settings are static. Holds the cache directory, mode and the keys left out of cache keys.
package rxhttp;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cahce.DiskCache;

public final class RxHttpPlugins {

    private static DiskCache cache;
    private static CacheMode cacheMode = CacheMode.ONLY_NETWORK;
    private static Set<String> excludeCacheKeys = Collections.emptySet();

    private RxHttpPlugins() {
    }

    public static void setCache(File directory, long maxSize, CacheMode mode) {
        cache = new DiskCache(directory, maxSize);
        cacheMode = mode == null ? CacheMode.ONLY_NETWORK : mode;
    }

    /**
     * Parameters with these names are left out of the cache key (e.g. a timestamp).
     */
    public static void setExcludeCacheKeys(String... keys) {
        excludeCacheKeys = keys == null ? Collections.<String>emptySet() : new HashSet<>(Arrays.asList(keys));
    }

    /**
     * Null until setCache has been called.
     */
    public static DiskCache getCache() {
        return cache;
    }

    public static CacheMode getCacheMode() {
        return cacheMode;
    }

    /**
     * "url?k=v&k2=v2" with the parameters sorted and the excluded keys left out.
     */
    public static String buildCacheKey(String url, List<String[]> params) {
        List<String> parts = new ArrayList<>();
        for (String[] pair : params) {
            if (!excludeCacheKeys.contains(pair[0])) {
                parts.add(pair[0] + "=" + pair[1]);
            }
        }
        Collections.sort(parts);
        StringBuilder sb = new StringBuilder(url);
        for (int i = 0; i < parts.size(); i++) {
            sb.append(i == 0 ? '?' : '&').append(parts.get(i));
        }
        return sb.toString();
    }
}
