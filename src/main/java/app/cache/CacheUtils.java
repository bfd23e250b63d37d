/*
 * Decides whether a request may be answered from the cache, allowing only an exact, case-sensitive
 * GET method.
 */
package app.cache;

import app.request.RequestInfo;

public final class CacheUtils {
    private CacheUtils() {
    }

    /**
     * Only reads are answered from the cache.
     */
    public static boolean isCacheable(RequestInfo request) {
        return "GET".equals(request.getMethod());
    }
}
