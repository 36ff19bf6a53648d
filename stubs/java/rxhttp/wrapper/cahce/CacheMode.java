// Stand-in for RxHttp's CacheMode (RxHttp is not served here). Package name "cahce" is the
// library's own spelling.
package rxhttp.wrapper.cahce;

public enum CacheMode {
    /** Network only, no cache (the default). */
    ONLY_NETWORK,
    /** Cache only. This stand-in goes to the network instead. */
    ONLY_CACHE,
    /** Network, writing successful answers to the cache. This stand-in goes to the network only. */
    NETWORK_SUCCESS_WRITE_CACHE,
    /** Cache first, then network. This stand-in goes to the network only. */
    READ_CACHE_FAILED_REQUEST_NETWORK,
    /** Network; successful answers are cached and served when the network request fails. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
