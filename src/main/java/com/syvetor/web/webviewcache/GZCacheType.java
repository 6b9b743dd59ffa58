package com.syvetor.web.webviewcache;

/**
 * Cache mode of a web request of the offline web cache, sent as the ordinal in a request header (see GZCacheInterceptor):
 * NORMAL keeps the server's cache headers, GZ_REVIEW_FORCE replaces them so the response is kept.
 */
public enum GZCacheType {
    /**
     * The ordinal travels in a header, so reordering the constants changes what is sent.
     */
    NORMAL,
    GZ_REVIEW_FORCE
}
